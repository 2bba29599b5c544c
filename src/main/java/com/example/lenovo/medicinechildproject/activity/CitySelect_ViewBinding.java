/*
 * Binds CitySelect's view fields to views in its layout and sends clicks from two of them to its
 * onViewClicked(View). The constructor resolves each id under the source view and assigns the
 * typed view into the activity. add_address and city_select_reset_location each get a debouncing
 * listener that passes the clicked view along, so the activity tells them apart by id. unbind()
 * may run once: it nulls every bound field and detaches both listeners through views kept in this
 * object.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CitySelect_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind(), so a second call is detected and rejected.
   */
  private CitySelect target;

  /**
   * The two clickable views are kept here because unbind() nulls the activity's fields before it
   * removes the listeners.
   */
  private View addAddressView;

  private View resetLocationView;

  @UiThread
  public CitySelect_ViewBinding(CitySelect target) {
    // Resolves ids from the decor view, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelect_ViewBinding(final CitySelect target, View source) {
    this.target = target;

    View view;
    target.pic_contact_back = Utils.findRequiredViewAsType(source, R.id.pic_contact_back, "field 'pic_contact_back'", ImageView.class);
    // Looked up as a plain View so the same object serves both the field assignment and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onViewClicked'");
    target.addAddress = Utils.castView(view, R.id.add_address, "field 'addAddress'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so onViewClicked can branch on its id; both listeners call the
        // same method.
        target.onViewClicked(p0);
      }
    });
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.citySelectCityname = Utils.findRequiredViewAsType(source, R.id.city_select_cityname, "field 'citySelectCityname'", TextView.class);
    target.citySelectSearchAddress = Utils.findRequiredViewAsType(source, R.id.city_select_search_address, "field 'citySelectSearchAddress'", TextView.class);
    target.citySelectAddress = Utils.findRequiredViewAsType(source, R.id.city_select_address, "field 'citySelectAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_select_reset_location, "field 'citySelectResetLocation' and method 'onViewClicked'");
    target.citySelectResetLocation = Utils.castView(view, R.id.city_select_reset_location, "field 'citySelectResetLocation'", TextView.class);
    resetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectCityItemOne = Utils.findRequiredViewAsType(source, R.id.select_city_item_one, "field 'selectCityItemOne'", TextView.class);
    target.selectCityItemTwo = Utils.findRequiredViewAsType(source, R.id.select_city_item_two, "field 'selectCityItemTwo'", RelativeLayout.class);
    target.selectCityItemThree = Utils.findRequiredViewAsType(source, R.id.select_city_item_three, "field 'selectCityItemThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelect target = this.target;
    // A second unbind() fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic_contact_back = null;
    target.addAddress = null;
    target.indexableLayout = null;
    target.citySelectCityname = null;
    target.citySelectSearchAddress = null;
    target.citySelectAddress = null;
    target.citySelectResetLocation = null;
    target.selectCityItemOne = null;
    target.selectCityItemTwo = null;
    target.selectCityItemThree = null;

    // Detaching the listeners removes their captured reference to the activity.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    resetLocationView.setOnClickListener(null);
    resetLocationView = null;
  }
}
