/*
 * Binds SwitchTransPort's back image, TabLayout and ViewPager by id. Taps on the back image go
 * through a debouncing listener to onViewClicked, which takes no arguments. unbind clears the
 * three fields and the listener, and throws if it is called a second time.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class SwitchTransPort_ViewBinding implements Unbinder {
  private SwitchTransPort target;

  /**
   * Kept only so that unbind can remove the back image's click listener.
   */
  private View backView;

  @UiThread
  public SwitchTransPort_ViewBinding(SwitchTransPort target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchTransPort_ViewBinding(final SwitchTransPort target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.switch_transport_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.switch_transport_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.transport_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first is what makes a repeat call throw. The local copy is still used to
    // clear the fields.
    SwitchTransPort target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
