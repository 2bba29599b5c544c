/*
 * Connects Repaly's annotated fields to the views under a root view and sends clicks from the two
 * back controls to onViewClicked. The list, title and right-hand text views are only looked up and
 * cast. The two clickable views also get debouncing listeners and are kept in their own fields, so
 * that unbind can remove those listeners. unbind clears the target first, so a second call throws
 * instead of running again.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Repaly_ViewBinding implements Unbinder {
  private Repaly target;

  private View searchPageBackView;

  private View helpYouFindBackView;

  @UiThread
  public Repaly_ViewBinding(Repaly target) {
    // Searches from the window's decor view, which holds the layout that Repaly sets in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Repaly_ViewBinding(final Repaly target, View source) {
    this.target = target;

    View view;
    // The list is bound before the click views; a missing id or a wrong view type raises an
    // exception that names the field.
    target.expandlistview = Utils.findRequiredViewAsType(source, R.id.expandlistview, "field 'expandlistview'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // Debounced clicks pass the view on, and onViewClicked switches on its id, finishing the
    // activity for either back control.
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
    target.helpYouFindName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'helpYouFindName'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Repaly target = this.target;
    // A null target means the bindings were already cleared, and the activity calls unbind only
    // from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandlistview = null;
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.helpYouFindName = null;
    target.helpYouFindRight = null;

    // Removing the listeners drops the anonymous classes, which hold the activity.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
  }
}
