/*
 * Binds AboutUs's nine view fields by id and attaches a debounced click listener to seven of them,
 * all forwarding to onViewClicked, which tells them apart by view id. title_name and about_version
 * are only looked up and get no listener. unbind nulls the target fields, strips each listener,
 * drops its own references and throws if called again.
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
import com.zhy.autolayout.AutoLinearLayout;

public class AboutUs_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; once it is null, the binding counts as spent.
   */
  private AboutUs target;

  /**
   * Holds one reference per listened view, because the target fields are nulled before the
   * listeners are removed.
   */
  private View searchPageBackView;
  private View helpYouFindBackView;
  private View mineAboutUsVersionView;
  private View mineAboutUsChangeView;
  private View mineAboutUsHideView;
  private View mineAboutUsServiceView;
  private View mineAboutUsGuideView;

  @UiThread
  public AboutUs_ViewBinding(AboutUs target) {
    // Uses the decor view as the search root, so the layout must be set first, as AboutUs does
    // before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUs_ViewBinding(final AboutUs target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails with the field name otherwise.
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // Each listener passes the clicked view along, so onViewClicked can switch on its id.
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
    // Gets no click listener, because the title is only written to.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_about_us_version, "field 'mineAboutUsVersion' and method 'onViewClicked'");
    target.mineAboutUsVersion = Utils.castView(view, R.id.mine_about_us_version, "field 'mineAboutUsVersion'", RelativeLayout.class);
    mineAboutUsVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us_change, "field 'mineAboutUsChange' and method 'onViewClicked'");
    target.mineAboutUsChange = Utils.castView(view, R.id.mine_about_us_change, "field 'mineAboutUsChange'", RelativeLayout.class);
    mineAboutUsChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us_hide, "field 'mineAboutUsHide' and method 'onViewClicked'");
    target.mineAboutUsHide = Utils.castView(view, R.id.mine_about_us_hide, "field 'mineAboutUsHide'", RelativeLayout.class);
    mineAboutUsHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us_service, "field 'mineAboutUsService' and method 'onViewClicked'");
    target.mineAboutUsService = Utils.castView(view, R.id.mine_about_us_service, "field 'mineAboutUsService'", RelativeLayout.class);
    mineAboutUsServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us_guide, "field 'mineAboutUsGuide' and method 'onViewClicked'");
    target.mineAboutUsGuide = Utils.castView(view, R.id.mine_about_us_guide, "field 'mineAboutUsGuide'", RelativeLayout.class);
    mineAboutUsGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only looked up; it receives the version text after the network call.
    target.about_version = Utils.findRequiredViewAsType(source, R.id.about_us_version, "field 'about_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the method null the field first and still clear the activity's views.
    AboutUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.mineAboutUsVersion = null;
    target.mineAboutUsChange = null;
    target.mineAboutUsHide = null;
    target.mineAboutUsService = null;
    target.mineAboutUsGuide = null;
    target.about_version = null;

    // Each anonymous listener captures the activity, so detaching it stops the views from holding
    // the activity.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    mineAboutUsVersionView.setOnClickListener(null);
    mineAboutUsVersionView = null;
    mineAboutUsChangeView.setOnClickListener(null);
    mineAboutUsChangeView = null;
    mineAboutUsHideView.setOnClickListener(null);
    mineAboutUsHideView = null;
    mineAboutUsServiceView.setOnClickListener(null);
    mineAboutUsServiceView = null;
    mineAboutUsGuideView.setOnClickListener(null);
    mineAboutUsGuideView = null;
  }
}
