/*
 * Binds IntegralActivity's nine view fields by id under a source view. Only the back icon gets a
 * click listener, which calls the no-argument onViewClicked through a debouncing wrapper. unbind
 * nulls all nine fields, detaches that single listener and throws if it is called a second time.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.CircleImageView;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View boundPageBack;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Searches the window's decor view, so this constructor needs setContentView to have run
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming this field and method, if the layout lacks the id, so a
    // missing back icon fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.page_back, "field 'pageBack' and method 'onViewClicked'");
    target.pageBack = Utils.castView(view, R.id.page_back, "field 'pageBack'", ImageView.class);
    boundPageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view is not passed on, unlike
        // the two-argument handlers of the other bindings.
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // The cast fails at bind time if the layout places any type other than CircleImageView under
    // this id.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.jifen_pic, "field 'imageview'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.jifen_name, "field 'name'", TextView.class);
    target.lenvel = Utils.findRequiredViewAsType(source, R.id.jifen_title_lenvle, "field 'lenvel'", ImageView.class);
    target.jifen_number = Utils.findRequiredViewAsType(source, R.id.jifen_number, "field 'jifen_number'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.duihuan_recykcleview, "field 'recyclerView'", RecyclerView.class);
    target.huanquanRv = Utils.findRequiredViewAsType(source, R.id.huanquan_rv, "field 'huanquanRv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.integral_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // The guard lets unbind run only once. A second call throws, because target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageBack = null;
    target.titleName = null;
    target.imageview = null;
    target.name = null;
    target.lenvel = null;
    target.jifen_number = null;
    target.recyclerView = null;
    target.huanquanRv = null;
    target.toolbar = null;

    // Detaching drops the anonymous listener and its captured target from the view.
    boundPageBack.setOnClickListener(null);
    boundPageBack = null;
  }
}
