/*
 * Connects EvaulateList's annotated fields and click handler to the views in its layout and
 * disconnects them again. The constructors find each required view by id and cast it into the
 * matching field; the back icon and the back layout also get a debouncing listener that forwards
 * to onViewClicked. Only those two views are kept, since they are the only ones with listeners to
 * remove. unbind nulls the fields and listeners and may be called only once.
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

public class EvaulateList_ViewBinding implements Unbinder {
  private EvaulateList target;

  private View searchPageBackView;
  private View helpYouFindBackView;

  @UiThread
  public EvaulateList_ViewBinding(EvaulateList target) {
    // The decor view is the search root, so setContentView must have run before binding, as
    // EvaulateList does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaulateList_ViewBinding(final EvaulateList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked, which tells the two views apart by id.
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
    // The title, right-hand text and list are bound without listeners, so unbind has nothing but
    // the fields to clear for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaulateList target = this.target;
    // Calling unbind twice throws; target is cleared before the fields so this check keeps
    // working.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title = null;
    target.helpYouFindRight = null;
    target.rv = null;

    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
  }
}
