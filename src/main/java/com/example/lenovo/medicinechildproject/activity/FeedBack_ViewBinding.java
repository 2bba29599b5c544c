/*
 * Connects a FeedBack screen to its layout. The constructor looks up each required view by id and
 * stores it in the target's fields. It also routes clicks on the back image, the back layout and
 * the submit button to the target's onViewClicked. unbind undoes both steps and may run only once
 * per binding.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FeedBack_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private FeedBack target;

  /**
   * The clickable views are kept here so that unbind can reach them to remove their listeners.
   */
  private View searchPageBackView;
  private View helpYouFindBackView;
  private View submitView;

  @UiThread
  public FeedBack_ViewBinding(FeedBack target) {
    // Searching from the window's decor view lets any view in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBack_ViewBinding(final FeedBack target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout mismatch
    // fails at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so one tap reaches
    // onViewClicked once.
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
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    target.mineFeed = Utils.findRequiredViewAsType(source, R.id.mine_feed, "field 'mineFeed'", EditText.class);
    target.mineFeedNum = Utils.findRequiredViewAsType(source, R.id.mine_feed_num, "field 'mineFeedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_feed_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.mine_feed_submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBack target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titleName = null;
    target.mineFeed = null;
    target.mineFeedNum = null;
    target.submit = null;
    target.recyclerView = null;

    // Clearing the listeners drops the anonymous classes' references to the target.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
