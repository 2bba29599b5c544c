/*
 * Connects DoctorConsult's fields to views in the given root. A click on the back layout is routed
 * to DoctorConsult.onViewClicked(). That view is stored so unbind() can detach its listener after
 * the activity's fields have been nulled. Lookups throw with the field's name if an id is missing
 * or a view has the wrong type.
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
import com.zhy.autolayout.AutoLinearLayout;

public class DoctorConsult_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(). Null means the bindings were already released.
   */
  private DoctorConsult target;

  /**
   * The only view with a listener, so unbind() has exactly one listener to detach.
   */
  private View helpYouFindBackClickView;

  @UiThread
  public DoctorConsult_ViewBinding(DoctorConsult target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorConsult_ViewBinding(final DoctorConsult target, View source) {
    this.target = target;

    View view;
    target.searchPageBack = Utils.findRequiredViewAsType(source, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'name'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.doctor_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorConsult target = this.target;
    // The first call nulls target, so a repeat call throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.name = null;
    target.helpYouFindRight = null;
    target.rv = null;

    helpYouFindBackClickView.setOnClickListener(null);
    helpYouFindBackClickView = null;
  }
}
