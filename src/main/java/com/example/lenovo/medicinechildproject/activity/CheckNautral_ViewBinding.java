/*
 * Connects a CheckNautral activity's view fields to the views in its layout and releases them
 * again. The two-argument constructor looks up each view by id under the source view, checks it
 * against the field's type and assigns it into the target. The help_you_find_back view also gets a
 * click listener that calls target.onViewClicked(). unbind() may run only once: it drops the
 * target, nulls every field it filled and detaches the click listener through the saved view
 * reference.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class CheckNautral_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind(), which is how a second unbind() is
   * detected.
   */
  private CheckNautral target;

  /**
   * Kept separately because unbind() nulls target.helpYouFindBack before it removes the listener,
   * so the field can't be used for that.
   */
  private View helpYouFindBackView;

  @UiThread
  public CheckNautral_ViewBinding(CheckNautral target) {
    // Searches from the window's decor view, so ids are resolved across the whole activity layout;
    // setContentView must already have run or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckNautral_ViewBinding(final CheckNautral target, View source) {
    this.target = target;

    View view;
    target.searchPageBack = Utils.findRequiredViewAsType(source, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    // Found as a plain View first because the same object is needed both for the typed field and
    // for attaching the listener; the description string names the field and method in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a fast double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'name'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.check_nautral_pic, "field 'headPic'", SimpleDraweeView.class);
    target.doc_name = Utils.findRequiredViewAsType(source, R.id.check_nautral_name, "field 'doc_name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.check_nautral_location, "field 'location'", TextView.class);
    target.single = Utils.findRequiredViewAsType(source, R.id.check_nautral_single, "field 'single'", TextView.class);
    target.pic_one = Utils.findRequiredViewAsType(source, R.id.check_nautral_one, "field 'pic_one'", ImageView.class);
    target.pic_two = Utils.findRequiredViewAsType(source, R.id.check_nautral_two, "field 'pic_two'", ImageView.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.check_nautral_online, "field 'online'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckNautral target = this.target;
    // Calling unbind() twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.name = null;
    target.helpYouFindRight = null;
    target.headPic = null;
    target.doc_name = null;
    target.location = null;
    target.single = null;
    target.pic_one = null;
    target.pic_two = null;
    target.online = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // holds through the captured target.
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
  }
}
