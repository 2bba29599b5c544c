/*
 * Fills MainActivity's annotated view fields by finding each id under a root view and casting it
 * to the field's type, and clears them again on unbind. When only the activity is given, the root
 * is the window's decor view.
 */
package com.example.lenovo.medicinechildproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.view.CircleTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has the wrong type,
    // so the layout must contain all six views.
    target.shouye = Utils.findRequiredViewAsType(source, R.id.shouye, "field 'shouye'", RadioButton.class);
    target.fenlei = Utils.findRequiredViewAsType(source, R.id.fenlei, "field 'fenlei'", RadioButton.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", RadioButton.class);
    target.wode = Utils.findRequiredViewAsType(source, R.id.wode, "field 'wode'", RadioButton.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'carNum'", CircleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.shouye = null;
    target.fenlei = null;
    target.shop = null;
    target.wode = null;
    target.framelayout = null;
    target.carNum = null;
  }
}
