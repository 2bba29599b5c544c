/*
 * Connects SearchPage's annotated fields to the views in its layout. Clicks on the back icon,
 * clear text, search text and back bar all go to onViewClicked, which tells them apart by id.
 * Every lookup is required, so the content view must be set before construction. unbind undoes the
 * work exactly once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.view.FlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchPage_ViewBinding implements Unbinder {
  private SearchPage target;

  /**
   * The four clickable views are kept so unbind can detach their listeners; the plain field
   * bindings need no such reference.
   */
  private View view2131297362;

  private View view2131297364;

  private View view2131297365;

  private View view2131297345;

  @UiThread
  public SearchPage_ViewBinding(SearchPage target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPage_ViewBinding(final SearchPage target, View source) {
    this.target = target;

    View view;
    // Throws an exception that names the field and method when the id is missing from the layout,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.search_page_back, "field 'back'", ImageView.class);
    view2131297362 = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding to the
    // shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_page_edittext, "field 'editText'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.shouye_search_layout, "field 'layout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_page_textview, "field 'search_textview' and method 'onViewClicked'");
    target.search_textview = Utils.castView(view, R.id.search_page_textview, "field 'search_textview'", TextView.class);
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
    target.hotFlowlayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'hotFlowlayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.search_page_empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.search_page_empty, "field 'empty'", TextView.class);
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
    target.historyFlowlayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'historyFlowlayout'", FlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycleivew, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", AutoLinearLayout.class);
    view2131297345 = view;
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
    SearchPage target = this.target;
    // A second unbind fails fast, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.back = null;
    target.editText = null;
    target.layout = null;
    target.search_textview = null;
    target.hotFlowlayout = null;
    target.empty = null;
    target.historyFlowlayout = null;
    target.recyclerView = null;
    target.searchBack = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous callback.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
  }
}
