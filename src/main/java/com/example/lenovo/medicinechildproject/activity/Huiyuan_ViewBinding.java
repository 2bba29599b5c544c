/*
 * Connects each @BindView field of Huiyuan to the view with the matching id and clears those
 * fields again. The single-argument constructor searches from the window's decor view, so it only
 * works after setContentView has run, as in Huiyuan.onCreate. unbind may be called once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class Huiyuan_ViewBinding implements Unbinder {
  private Huiyuan target;

  @UiThread
  public Huiyuan_ViewBinding(Huiyuan target) {
    // The decor view is the search root, so any view in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Huiyuan_ViewBinding(Huiyuan target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type. The layout must therefore contain all nine ids.
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.right_btn = Utils.findRequiredViewAsType(source, R.id.gouwuche_right, "field 'right_btn'", ImageView.class);
    target.chongzhiFrist = Utils.findRequiredViewAsType(source, R.id.chongzhi_frist, "field 'chongzhiFrist'", ImageView.class);
    target.huangjinLayout = Utils.findRequiredViewAsType(source, R.id.huangjin_layout, "field 'huangjinLayout'", ConstraintLayout.class);
    target.chongzhiBaiyinFrist = Utils.findRequiredViewAsType(source, R.id.chongzhi_baiyin_frist, "field 'chongzhiBaiyinFrist'", ImageView.class);
    target.baiyinLayout = Utils.findRequiredViewAsType(source, R.id.baiyin_layout, "field 'baiyinLayout'", ConstraintLayout.class);
    target.chongzhiQingtongFrist = Utils.findRequiredViewAsType(source, R.id.chongzhi_qingtong_frist, "field 'chongzhiQingtongFrist'", ImageView.class);
    target.qingtongLayout = Utils.findRequiredViewAsType(source, R.id.qingtong_layout, "field 'qingtongLayout'", ConstraintLayout.class);
    target.recycleivew = Utils.findRequiredViewAsType(source, R.id.recycleivew, "field 'recycleivew'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Huiyuan target = this.target;
    // Clearing target the first time makes a second unbind fail instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.headName = null;
    target.right_btn = null;
    target.chongzhiFrist = null;
    target.huangjinLayout = null;
    target.chongzhiBaiyinFrist = null;
    target.baiyinLayout = null;
    target.chongzhiQingtongFrist = null;
    target.qingtongLayout = null;
    target.recycleivew = null;
  }
}
