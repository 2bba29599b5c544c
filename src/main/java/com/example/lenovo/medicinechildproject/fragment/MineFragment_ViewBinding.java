/*
 * Binds the views of a MineFragment's layout onto that fragment's fields and later releases them.
 * The constructor finds each view by resource id in the given root view, casts it to the declared
 * widget class and stores it in a field of the target fragment. Twenty-one of the 35 bound views
 * also get a click listener that forwards to the fragment's onViewClicked. Those clickable views
 * are also kept in this object's own View fields so unbind can detach their listeners after the
 * fragment fields are cleared. The constructor must run before the fragment reads any bound field,
 * and unbind may run only once per instance.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.CircleImageView;

/**
 * Implements Unbinder, so whoever holds this instance can release all bindings with one unbind
 * call when the fragment's view hierarchy goes away.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Each of these untyped references points to a view that received a click listener, one per
   * clickable widget. They exist only so unbind can reset the listeners, because the typed copies
   * in the fragment are nulled first.
   */
  private View mineMessangeView;
  private View mineChangeView;
  private View mineCopyView;
  private View fansView;
  private View tongbiView;
  private View mineOrigationView;
  private View mineGoodsTobeRecievewView;
  private View mineEvaluatedView;
  private View returnGoodsView;
  private View mineAllOrderView;
  private View mineFootView;
  private View mineFollowView;
  private View mineFansView;
  private View intiteFriendsView;
  private View mineBalanceDetailView;
  private View mineBusinessWokrView;
  private View mineHarvestAddressView;
  private View mineFeedbackView;
  private View mineAboutUsView;
  private View huiyuanChongzhiView;
  private View youhuiquanView;

  /**
   * Annotated to run on the main thread, since it reads and changes views. The source is the root
   * of the inflated layout. Every lookup is required, so a layout missing any of these ids, or
   * holding one under a different widget class, makes construction throw instead of leaving a null
   * field.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same instance is cast into the
    // fragment field, remembered in this object and given its listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted text only names
    // the field in the exception message if the id is missing or has the wrong type.
    target.minePic = Utils.findRequiredViewAsType(source, R.id.mine_pic, "field 'minePic'", CircleImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    // For clickable views, the lookup and cast are split. findRequiredView returns a plain View
    // that serves both the listener and the stored field, and castView then narrows it for the
    // fragment.
    view = Utils.findRequiredView(source, R.id.mine_messange, "field 'mineMessange' and method 'onViewClicked'");
    target.mineMessange = Utils.castView(view, R.id.mine_messange, "field 'mineMessange'", ImageView.class);
    mineMessangeView = view;
    // DebouncingOnClickListener ignores a click that arrives right after an accepted one, until
    // the main thread has processed its queue again, so a quick double tap reaches onViewClicked
    // once. The anonymous class captures the constructor parameter target rather than the field,
    // so it keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this class routes to this same fragment method, and the clicked
        // view is the only thing passed along to tell them apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_change, "field 'mineChange' and method 'onViewClicked'");
    target.mineChange = Utils.castView(view, R.id.mine_change, "field 'mineChange'", ImageView.class);
    mineChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // invite_code is bound without a listener, so taps on it never reach onViewClicked through
    // this class, unlike mineCopy right after it.
    target.invite_code = Utils.findRequiredViewAsType(source, R.id.mine_invite_code, "field 'invite_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_copy, "field 'mineCopy' and method 'onViewClicked'");
    target.mineCopy = Utils.castView(view, R.id.mine_copy, "field 'mineCopy'", TextView.class);
    mineCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field fans takes the id mine_fansnum, while mineFans further down takes mine_fans. They
    // are two separate views, and each has its own listener.
    view = Utils.findRequiredView(source, R.id.mine_fansnum, "field 'fans' and method 'onViewClicked'");
    target.fans = Utils.castView(view, R.id.mine_fansnum, "field 'fans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tongbi, "field 'tongbi' and method 'onViewClicked'");
    target.tongbi = Utils.castView(view, R.id.mine_tongbi, "field 'tongbi'", TextView.class);
    tongbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_origation, "field 'mineOrigation' and method 'onViewClicked'");
    target.mineOrigation = Utils.castView(view, R.id.mine_origation, "field 'mineOrigation'", TextView.class);
    mineOrigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_goods_tobe_recievew, "field 'mineGoodsTobeRecievew' and method 'onViewClicked'");
    target.mineGoodsTobeRecievew = Utils.castView(view, R.id.mine_goods_tobe_recievew, "field 'mineGoodsTobeRecievew'", TextView.class);
    mineGoodsTobeRecievewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_evaluated, "field 'mineEvaluated' and method 'onViewClicked'");
    target.mineEvaluated = Utils.castView(view, R.id.mine_evaluated, "field 'mineEvaluated'", TextView.class);
    mineEvaluatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_return_goods, "field 'returnGoods' and method 'onViewClicked'");
    target.returnGoods = Utils.castView(view, R.id.mine_return_goods, "field 'returnGoods'", TextView.class);
    returnGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_all_order, "field 'mineAllOrder' and method 'onViewClicked'");
    target.mineAllOrder = Utils.castView(view, R.id.mine_all_order, "field 'mineAllOrder'", TextView.class);
    mineAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_foot, "field 'mineFoot' and method 'onViewClicked'");
    target.mineFoot = Utils.castView(view, R.id.mine_foot, "field 'mineFoot'", TextView.class);
    mineFootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_follow, "field 'mineFollow' and method 'onViewClicked'");
    target.mineFollow = Utils.castView(view, R.id.mine_follow, "field 'mineFollow'", TextView.class);
    mineFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fans, "field 'mineFans' and method 'onViewClicked'");
    target.mineFans = Utils.castView(view, R.id.mine_fans, "field 'mineFans'", TextView.class);
    mineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invite_fridnds, "field 'intite_friends' and method 'onViewClicked'");
    target.intite_friends = Utils.castView(view, R.id.mine_invite_fridnds, "field 'intite_friends'", TextView.class);
    intiteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // banlance, month_Income and today_income get no listener. In this group only
    // mineBalanceDetail, cast as a LinearLayout, is clickable.
    target.banlance = Utils.findRequiredViewAsType(source, R.id.mine_balance, "field 'banlance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_balance_detail, "field 'mineBalanceDetail' and method 'onViewClicked'");
    target.mineBalanceDetail = Utils.castView(view, R.id.mine_balance_detail, "field 'mineBalanceDetail'", LinearLayout.class);
    mineBalanceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.month_Income = Utils.findRequiredViewAsType(source, R.id.mine_month_income, "field 'month_Income'", TextView.class);
    target.today_income = Utils.findRequiredViewAsType(source, R.id.mine_today_income, "field 'today_income'", TextView.class);
    // From here the clickable targets are cast as RelativeLayout rather than TextView. If the
    // widget class in the layout changes, the class passed to castView must change with it, or
    // construction throws.
    view = Utils.findRequiredView(source, R.id.mine_business_wokr, "field 'mineBusinessWokr' and method 'onViewClicked'");
    target.mineBusinessWokr = Utils.castView(view, R.id.mine_business_wokr, "field 'mineBusinessWokr'", RelativeLayout.class);
    mineBusinessWokrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_harvest_address, "field 'mineHarvestAddress' and method 'onViewClicked'");
    target.mineHarvestAddress = Utils.castView(view, R.id.mine_harvest_address, "field 'mineHarvestAddress'", RelativeLayout.class);
    mineHarvestAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "field 'mineFeedback' and method 'onViewClicked'");
    target.mineFeedback = Utils.castView(view, R.id.mine_feedback, "field 'mineFeedback'", RelativeLayout.class);
    mineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us, "field 'mineAboutUs' and method 'onViewClicked'");
    target.mineAboutUs = Utils.castView(view, R.id.mine_about_us, "field 'mineAboutUs'", RelativeLayout.class);
    mineAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This run binds only non-clickable views, among them the toolbar and the counters
    // origationNum through chat_unmessageNum. None of them gets a stored View field or a listener.
    target.total_layout = Utils.findRequiredViewAsType(source, R.id.mine_total_layout, "field 'total_layout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mine_title_toolbar, "field 'toolbar'", Toolbar.class);
    target.origationNum = Utils.findRequiredViewAsType(source, R.id.origation_num, "field 'origationNum'", TextView.class);
    target.takeoverNum = Utils.findRequiredViewAsType(source, R.id.takeover_num, "field 'takeoverNum'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.retrunNum = Utils.findRequiredViewAsType(source, R.id.retrun_num, "field 'retrunNum'", TextView.class);
    target.chat_unmessageNum = Utils.findRequiredViewAsType(source, R.id.chat_unmessageNum, "field 'chat_unmessageNum'", TextView.class);
    target.lenvle = Utils.findRequiredViewAsType(source, R.id.mine_title_lenvle, "field 'lenvle'", ImageView.class);
    // The field huiyuan_chongzhi is bound to the id mine_invest. The quoted message names the
    // field, not the id, so a failed lookup reports the field name.
    view = Utils.findRequiredView(source, R.id.mine_invest, "field 'huiyuan_chongzhi' and method 'onViewClicked'");
    target.huiyuan_chongzhi = Utils.castView(view, R.id.mine_invest, "field 'huiyuan_chongzhi'", RelativeLayout.class);
    huiyuanChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_youhuiquan, "field 'youhuiquan' and method 'onViewClicked'");
    target.youhuiquan = Utils.castView(view, R.id.mine_youhuiquan, "field 'youhuiquan'", RelativeLayout.class);
    youhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local first so it can still be cleared after the field is
    // nulled. Nulling this.target before the clearing makes any later call fail at the check below
    // instead of running again.
    MineFragment target = this.target;
    // A second unbind on the same instance is treated as a usage error and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // instance lives on. After this, fragment code that reads these fields without a check gets
    // null.
    target.minePic = null;
    target.mineName = null;
    target.mineMessange = null;
    target.mineChange = null;
    target.invite_code = null;
    target.mineCopy = null;
    target.fans = null;
    target.tongbi = null;
    target.mineOrigation = null;
    target.mineGoodsTobeRecievew = null;
    target.mineEvaluated = null;
    target.returnGoods = null;
    target.mineAllOrder = null;
    target.mineFoot = null;
    target.mineFollow = null;
    target.mineFans = null;
    target.intite_friends = null;
    target.banlance = null;
    target.mineBalanceDetail = null;
    target.month_Income = null;
    target.today_income = null;
    target.mineBusinessWokr = null;
    target.mineHarvestAddress = null;
    target.mineFeedback = null;
    target.mineAboutUs = null;
    target.total_layout = null;
    target.toolbar = null;
    target.origationNum = null;
    target.takeoverNum = null;
    target.commentNum = null;
    target.retrunNum = null;
    target.chat_unmessageNum = null;
    target.lenvle = null;
    target.huiyuan_chongzhi = null;
    target.youhuiquan = null;

    // Listeners are removed through the stored View references, because the fragment fields above
    // are already null. Each listener holds the fragment, so leaving them attached would keep it
    // reachable from the views. Each stored view is then dropped as well.
    mineMessangeView.setOnClickListener(null);
    mineMessangeView = null;
    mineChangeView.setOnClickListener(null);
    mineChangeView = null;
    mineCopyView.setOnClickListener(null);
    mineCopyView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    tongbiView.setOnClickListener(null);
    tongbiView = null;
    mineOrigationView.setOnClickListener(null);
    mineOrigationView = null;
    mineGoodsTobeRecievewView.setOnClickListener(null);
    mineGoodsTobeRecievewView = null;
    mineEvaluatedView.setOnClickListener(null);
    mineEvaluatedView = null;
    returnGoodsView.setOnClickListener(null);
    returnGoodsView = null;
    mineAllOrderView.setOnClickListener(null);
    mineAllOrderView = null;
    mineFootView.setOnClickListener(null);
    mineFootView = null;
    mineFollowView.setOnClickListener(null);
    mineFollowView = null;
    mineFansView.setOnClickListener(null);
    mineFansView = null;
    intiteFriendsView.setOnClickListener(null);
    intiteFriendsView = null;
    mineBalanceDetailView.setOnClickListener(null);
    mineBalanceDetailView = null;
    mineBusinessWokrView.setOnClickListener(null);
    mineBusinessWokrView = null;
    mineHarvestAddressView.setOnClickListener(null);
    mineHarvestAddressView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    mineAboutUsView.setOnClickListener(null);
    mineAboutUsView = null;
    huiyuanChongzhiView.setOnClickListener(null);
    huiyuanChongzhiView = null;
    // youhuiquanView is the last of the 21 stored views. Any clickable binding added in the
    // constructor needs a matching pair of lines here, or its listener stays attached.
    youhuiquanView.setOnClickListener(null);
    youhuiquanView = null;
  }
}
