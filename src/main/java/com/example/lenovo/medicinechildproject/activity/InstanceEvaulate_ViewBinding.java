/*
 * Connects an InstanceEvaulate screen's views to its fields and click handler, and undoes that
 * wiring on unbind. The constructor finds each required id under a source view, casts it to the
 * field's type and stores it on the target. Three views, the back icon, the back row and the
 * submit button, also get a debouncing listener that forwards the clicked view to
 * target.onViewClicked(View). Those three are kept in private fields so unbind can detach their
 * listeners. unbind must run at most once per instance.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.hedgehog.ratingbar.RatingBar;
import com.zhy.autolayout.AutoLinearLayout;

public class InstanceEvaulate_ViewBinding implements Unbinder {
  private InstanceEvaulate target;

  /**
   * Held only so unbind can remove this view's click listener; the target's own field is nulled
   * separately.
   */
  private View boundSearchPageBack;

  private View boundHelpYouFindBack;

  private View boundMineFeedSubmit;

  @UiThread
  public InstanceEvaulate_ViewBinding(InstanceEvaulate target) {
    // Searches the window's decor view, so any id in the activity's content hierarchy is found;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstanceEvaulate_ViewBinding(final InstanceEvaulate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this text,
    // when the id is absent, so a layout that lacks the id fails at bind time.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageView, so a changed layout
    // type also fails here.
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    boundSearchPageBack = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onViewClicked once; the view is passed on so the target
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    boundHelpYouFindBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept here, because
    // unbind only needs to null the target's fields.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titlename'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.instance_evaulate_pic, "field 'imageView'", ImageView.class);
    target.describe_bar = Utils.findRequiredViewAsType(source, R.id.describe_ratingbar, "field 'describe_bar'", RatingBar.class);
    target.lenve = Utils.findRequiredViewAsType(source, R.id.instance_evaulate_lenve, "field 'lenve'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.instance_evaulate_edit, "field 'edit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.evaulateCheckbox = Utils.findRequiredViewAsType(source, R.id.evaulate_checkbox, "field 'evaulateCheckbox'", CheckBox.class);
    target.shopscore = Utils.findRequiredViewAsType(source, R.id.taansport_servce_ratingbar, "field 'shopscore'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.mine_feed_submit, "field 'mineFeedSubmit' and method 'onViewClicked'");
    target.mineFeedSubmit = Utils.castView(view, R.id.mine_feed_submit, "field 'mineFeedSubmit'", Button.class);
    boundMineFeedSubmit = view;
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
    InstanceEvaulate target = this.target;
    // A second unbind finds target already null and throws, so callers must release the Unbinder
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the guard above trips even if a later step throws.
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titlename = null;
    target.helpYouFindRight = null;
    target.imageView = null;
    target.describe_bar = null;
    target.lenve = null;
    target.edit = null;
    target.recyclerView = null;
    target.evaulateCheckbox = null;
    target.shopscore = null;
    target.mineFeedSubmit = null;

    // Removing the listeners drops the anonymous listeners, and with them their captured target,
    // from views that may outlive the activity.
    boundSearchPageBack.setOnClickListener(null);
    boundSearchPageBack = null;
    boundHelpYouFindBack.setOnClickListener(null);
    boundHelpYouFindBack = null;
    boundMineFeedSubmit.setOnClickListener(null);
    boundMineFeedSubmit = null;
  }
}
