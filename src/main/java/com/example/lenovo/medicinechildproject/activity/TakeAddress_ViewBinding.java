/*
 * Connects a TakeAddress activity to its layout. The constructor looks up six required views by id
 * and stores each one in a field of the activity. Three of those views get click listeners, and
 * all three call the one onViewClicked(View) method. The binding also keeps those three views
 * itself, so that unbind() can take their listeners off again. unbind() may run only once: it
 * clears every field it set, then detaches the listeners.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class TakeAddress_ViewBinding implements Unbinder {
  /**
   * Points to the bound activity until unbind() runs, after which it is null; unbind() uses that
   * null to catch a second call.
   */
  private TakeAddress target;

  private View view2131297362;

  private View view2131296870;

  private View view2131296877;

  @UiThread
  public TakeAddress_ViewBinding(TakeAddress target) {
    // Searches from the window's decor view, so the lookups can reach any view inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeAddress_ViewBinding(final TakeAddress target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the message names this
    // field and method, so a missing view fails at bind time instead of showing up later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
    // The listener holds target, which is why unbind() has to remove it; the debouncing base class
    // ignores a rapid second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // This view has no click handler, so it is not kept in a field of its own and needs no cleanup
    // beyond clearing the activity field.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_you_find_right, "field 'right_btn' and method 'onViewClicked'");
    target.right_btn = Utils.castView(view, R.id.help_you_find_right, "field 'right_btn'", TextView.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.address_nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeAddress target = this.target;
    // A second unbind() fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.right_btn = null;
    target.recycleview = null;
    target.nodata = null;

    // Removing the listeners cuts the reference from each view back to the activity through the
    // anonymous classes.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
  }
}
