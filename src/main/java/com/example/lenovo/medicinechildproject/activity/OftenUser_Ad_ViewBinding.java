/*
 * Connects OftenUser_Ad's annotated fields to the views in its layout and routes clicks on the
 * back icon, city name, reset-location and add-address views to its onViewClicked. The constructor
 * finds each view by id, casts it and assigns it to the activity. unbind reverses this by nulling
 * those fields and removing the four click listeners, and it may run only once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class OftenUser_Ad_ViewBinding implements Unbinder {
  private OftenUser_Ad target;

  /**
   * Kept only so that unbind can detach the click listeners; the target's own fields are cleared
   * separately.
   */
  private View picContactBackView;
  private View citySelectCityname;
  private View citySelectResetLocation;
  private View addAddress;

  @UiThread
  public OftenUser_Ad_ViewBinding(OftenUser_Ad target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OftenUser_Ad_ViewBinding(final OftenUser_Ad target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so
    // changing the layout without a matching field change fails at bind time.
    view = Utils.findRequiredView(source, R.id.pic_contact_back, "field 'picContactBack' and method 'onViewClicked'");
    target.picContactBack = Utils.castView(view, R.id.pic_contact_back, "field 'picContactBack'", ImageView.class);
    picContactBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_select_cityname, "field 'citySelectCityname' and method 'onViewClicked'");
    target.citySelectCityname = Utils.castView(view, R.id.city_select_cityname, "field 'citySelectCityname'", TextView.class);
    citySelectCityname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and keep no extra reference
    // in this class.
    target.citySelectSearchAddress = Utils.findRequiredViewAsType(source, R.id.city_select_search_address, "field 'citySelectSearchAddress'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.city_select_address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_select_reset_location, "field 'citySelectResetLocation' and method 'onViewClicked'");
    target.citySelectResetLocation = Utils.castView(view, R.id.city_select_reset_location, "field 'citySelectResetLocation'", TextView.class);
    citySelectResetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.often_use_ad, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_address, "field 'add_ad' and method 'onViewClicked'");
    target.add_ad = Utils.castView(view, R.id.add_address, "field 'add_ad'", TextView.class);
    addAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OftenUser_Ad target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picContactBack = null;
    target.citySelectCityname = null;
    target.citySelectSearchAddress = null;
    target.address = null;
    target.citySelectResetLocation = null;
    target.rv = null;
    target.add_ad = null;

    picContactBackView.setOnClickListener(null);
    picContactBackView = null;
    citySelectCityname.setOnClickListener(null);
    citySelectCityname = null;
    citySelectResetLocation.setOnClickListener(null);
    citySelectResetLocation = null;
    addAddress.setOnClickListener(null);
    addAddress = null;
  }
}
