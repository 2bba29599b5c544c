/*
 * Connects Invite_Fridends' annotated fields to views under a root view. Clicks on four views
 * (back icon, back layout, copy and poster) all go to the single onViewClicked(View), which
 * switches on the view id. Each clickable view is kept in its own field so that unbind can detach
 * its listener. The title text and the pager are bound without handlers. A second unbind throws.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Invite_Fridends_ViewBinding implements Unbinder {
  private Invite_Fridends target;

  /**
   * These four fields hold the clickable views until unbind, one per bound click target.
   */
  private View view2131296933;

  private View view2131296870;

  private View view2131296934;

  private View view2131297362;

  @UiThread
  public Invite_Fridends_ViewBinding(Invite_Fridends target) {
    // The decor view is the root here, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Invite_Fridends_ViewBinding(final Invite_Fridends target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used in two steps, because the raw view is needed again
    // for its listener.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can tell the four sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.helpYouFindName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'helpYouFindName'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.invite_friends_copy, "field 'inviteFriendsCopy' and method 'onViewClicked'");
    target.inviteFriendsCopy = Utils.castView(view, R.id.invite_friends_copy, "field 'inviteFriendsCopy'", TextView.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friends_poster, "field 'inviteFriendsPoster' and method 'onViewClicked'");
    target.inviteFriendsPoster = Utils.castView(view, R.id.invite_friends_poster, "field 'inviteFriendsPoster'", TextView.class);
    view2131296934 = view;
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
    Invite_Fridends target = this.target;
    // target is nulled right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.helpYouFindName = null;
    target.viewpager = null;
    target.inviteFriendsCopy = null;
    target.inviteFriendsPoster = null;

    // Each listener is removed before its field is cleared, which drops the anonymous listeners'
    // references to the activity.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
