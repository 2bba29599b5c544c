/*
 * Wires the Brand activity's views from a root view into its fields and routes taps on its two
 * back controls to Brand.onViewClicked. The constructor looks up each required view by id and
 * casts it to the field's type. It also keeps the two clickable views in private fields so that
 * unbind can detach their listeners later. unbind may run only once: it empties the Brand fields,
 * removes both listeners and refuses any further call.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.zhy.autolayout.AutoLinearLayout;

public class Brand_ViewBinding implements Unbinder {
  private Brand target;

  private View view2131297371;

  private View view2131297345;

  @UiThread
  public Brand_ViewBinding(Brand target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Brand_ViewBinding(final Brand target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.searchmore_back, "field 'searchmoreBack' and method 'onViewClicked'");
    target.searchmoreBack = Utils.castView(view, R.id.searchmore_back, "field 'searchmoreBack'", ImageView.class);
    view2131297371 = view;
    // The debouncing listener passes the tapped view to onViewClicked, which tells the two back
    // controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", AutoLinearLayout.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.searchmore_edittext, "field 'editText'", EditText.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.brand_headview, "field 'headerView'", JDHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Brand target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchmoreBack = null;
    target.searchBack = null;
    target.editText = null;
    target.recycleview = null;
    target.headerView = null;

    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
  }
}
