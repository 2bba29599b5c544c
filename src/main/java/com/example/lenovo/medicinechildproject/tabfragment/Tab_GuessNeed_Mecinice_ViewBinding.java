/*
 * Attaches the fragment's annotated fields to the views found by id in the given layout, and
 * routes clicks on the back-to-top image to onViewClicked(). unbind() sets those fields to null
 * and removes the click listener. A second unbind() throws IllegalStateException because target is
 * already null.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;

public class Tab_GuessNeed_Mecinice_ViewBinding implements Unbinder {
  private Tab_GuessNeed_Mecinice target;

  /**
   * Holds the clickable view so that unbind() can remove its listener after the fragment's own
   * field is cleared.
   */
  private View view2131296856;

  @UiThread
  public Tab_GuessNeed_Mecinice_ViewBinding(final Tab_GuessNeed_Mecinice target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shouye_guesslike_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.scrollivew = Utils.findRequiredViewAsType(source, R.id.scrollivew, "field 'scrollivew'", ListenNestScrollView.class);
    // The description names both the field and the method, because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.guess_like_totio, "field 'layoutTotop' and method 'onViewClicked'");
    target.layoutTotop = Utils.castView(view, R.id.guess_like_totio, "field 'layoutTotop'", ImageView.class);
    view2131296856 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // scrolls to the top only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headview = Utils.findRequiredViewAsType(source, R.id.guess_youlike_headview, "field 'headview'", JDHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab_GuessNeed_Mecinice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.scrollivew = null;
    target.layoutTotop = null;
    target.headview = null;

    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
