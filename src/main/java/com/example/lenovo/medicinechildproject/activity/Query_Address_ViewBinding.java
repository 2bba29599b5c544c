/*
 * Connects Query_Address to its layout. The constructor looks up each view by id, stores it in the
 * matching activity field, and sends clicks on the back icon, back area and city name to
 * onViewClicked. Those three clickable views are also kept here so that unbind can detach their
 * listeners. Unbind then nulls the activity fields and can succeed only once.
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

import com.baidu.mapapi.map.MapView;
import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Query_Address_ViewBinding implements Unbinder {
  private Query_Address target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View searchPageBackView;

  private View helpYouFindBackView;

  private View citySelectCitynameView;

  @UiThread
  public Query_Address_ViewBinding(Query_Address target) {
    // Searches the window's decor view, so it only finds the views once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Query_Address_ViewBinding(final Query_Address target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debouncing listener forwards the click to onViewClicked, where the view id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast.
    target.headname = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'headname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_select_cityname, "field 'citySelectCityname' and method 'onViewClicked'");
    target.citySelectCityname = Utils.castView(view, R.id.city_select_cityname, "field 'citySelectCityname'", TextView.class);
    citySelectCitynameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.citySelectSearchAddress = Utils.findRequiredViewAsType(source, R.id.city_select_search_address, "field 'citySelectSearchAddress'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'mapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.poi_recycleivew, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Query_Address target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, which is what makes the check above fail on a
    // repeat call.
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.headname = null;
    target.citySelectCityname = null;
    target.citySelectSearchAddress = null;
    target.mapView = null;
    target.recyclerView = null;

    // Listeners are removed so these views can no longer call back into the activity.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    citySelectCitynameView.setOnClickListener(null);
    citySelectCitynameView = null;
  }
}
