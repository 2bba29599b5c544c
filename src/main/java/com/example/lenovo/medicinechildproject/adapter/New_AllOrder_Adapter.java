/*
 * Binds each order to a list row. It fills in the shop name and either a cash price or a points
 * total, then sets the state label and up to four action buttons from the order's numeric state,
 * and nests a list of the order's products whose taps open the order detail screen. Payment starts
 * from the pay button: a points order first asks the server to check the member's points, then a
 * pay popup offers WeChat, Alipay or balance, and each asks the server to confirm payment with
 * payType 1, 2 or 3. Alipay runs PayTask on a new thread and posts its result map to mHandler,
 * while Alipay success and balance success both deduct points when jifen_allOrder is non-zero and
 * then notify the host. Cancel, remind, confirm receipt, delete and buy-again are only forwarded
 * to the BanlanceFinsh listener, so setBanlanceFinsh must be called before any of those taps or
 * payment results arrive.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.EvaulateList;
import com.example.lenovo.medicinechildproject.activity.InstanceEvaulate;
import com.example.lenovo.medicinechildproject.activity.OrderDetailes;
import com.example.lenovo.medicinechildproject.activity.SwitchTransPort;
import com.example.lenovo.medicinechildproject.activity.TransPort;
import com.example.lenovo.medicinechildproject.base.PayResult;
import com.example.lenovo.medicinechildproject.bean.ApliayBean;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.DuiHuanBean;
import com.example.lenovo.medicinechildproject.bean.JiFenBean;
import com.example.lenovo.medicinechildproject.bean.OrderBean;
import com.example.lenovo.medicinechildproject.bean.Order_WX_Pay_Bean;
import com.example.lenovo.medicinechildproject.bean.TransBean;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.dialog.PayPopwindow;
import com.example.lenovo.medicinechildproject.dialog.RemindDialog;
import com.example.lenovo.medicinechildproject.popwindow.CustomPopWindow;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each row is an OrderBean.DataBean. The member's balance is fixed when the adapter is built, and
 * the order state chosen in convert decides which buttons show and what they send.
 */
public class New_AllOrder_Adapter extends BaseQuickAdapter<OrderBean.DataBean, BaseViewHolder> {


    /**
     * Holds the most recently built "more" popup, so initPopview can dismiss it before a new one
     * replaces it and the delete dialog can close it.
     */
    private CustomPopWindow mcustomPopWindow;

    /**
     * Rebuilt on every initPopview call with a single entry, so index 0 in the popup click handler
     * is always the delete action.
     */
    private List<String> popdata;
    private Order_Small_PopAdapter pop_adapter;

    /**
     * Inflated again on every "more" tap, so each popup gets its own view tree.
     */
    private View popview;
    /**
     * Points total of the order whose pay button was tapped last, shared by all rows. It is read
     * only after a payment result comes back, so the value in effect is whatever the last pay tap
     * stored before that result arrived.
     */
    private int jifen_allOrder;
    /**
     * The what codes of messages handled by mHandler. SDK_PAY_FLAG is the code the Alipay worker
     * thread posts with its result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Assigned only in the constructor, so it keeps the same value after a balance payment until a
     * new adapter is created.
     */
    private double surplus_banlance;
    /**
     * SHOW and HIDE are passed to PayPopwindow as balance_show. They are recomputed before each
     * popup, so the SHOW default never reaches a popup unchanged.
     */
    private static final int SHOW = 111;
    private static final int HIDE = 222;
    private int balance_show = SHOW;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the adapter.
     * Messages posted from the Alipay thread are therefore handled there, where toasts and the
     * host callback can run.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> result;
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the raw map returned by PayTask.payV2, and PayResult pulls the
                    // status code out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // On success the points deduction runs before the host is told, so points
                        // are deducted even if the host's alipayFinsh refreshes or leaves the
                        // screen.
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // 积分订单支付成功后扣除积分
                        if (jifen_allOrder != 0) {
                            initKouChuJiFen();
                        }
                        // Throws NullPointerException if no listener was set with
                        // setBanlanceFinsh.
                        banlanceFinsh.alipayFinsh();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Nothing in this adapter posts SDK_AUTH_FLAG. If such a message arrives, its
                // status and result are only logged.
                case SDK_AUTH_FLAG:
                    result = (Map<String, String>) msg.obj;

                    PayResult authResult = new PayResult(result);

                    Log.e("", "handleMessage: " + authResult.getResultStatus());
                    Log.e("", "handleMessage: " + authResult.getResult());

                    break;
            }
        }
    };

    /**
     * 支付成功之后 扣除积分
     */
    private void initKouChuJiFen() {

        OkGo.<String>post("https://api1.medapp.example:808/order/?op=ex_integral")
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("integral", jifen_allOrder)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // When responseCheck rejects the response, handling stops here and the
                        // body is never parsed.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {

                            return;
                        }
                        DuiHuanBean date = GsonUitl.GsonToBean(response.body(), DuiHuanBean.class);
                        if (ObjectUtils.equals(date.getCode(), "200")) {
                            com.beloo.widget.chipslayoutmanager.util.log.Log.e("扣除积分成功", "扣除积分成功");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }


    /**
     * Callbacks the hosting screen implements. The adapter only collects ids and positions and
     * leaves the server calls for cancel, remind, confirm receipt, delete and buy-again to the
     * host.
     */
    public interface BanlanceFinsh {
        /**
         * Receives the row's layout position read at click time, plus the order id.
         */
        void cancleorder(int pisition, int orderID);

        void remindtakeover(int orderID);

        void querytakeover(int OrderId);

        /**
         * Called only after a balance payment returns code "200".
         */
        void banlanceFinsh();

        /**
         * Called only after an Alipay result status of "9000". WeChat results never reach this
         * adapter.
         */
        void alipayFinsh();

        void deleteorder(int OrderId);

        void againBuy(int OrderId);
    }

    private BanlanceFinsh banlanceFinsh;

    /**
     * Must be called before any row button is tapped or any payment result arrives, because every
     * path through the listener uses the field without a null check.
     */
    public void setBanlanceFinsh(BanlanceFinsh banlanceFinsh) {
        this.banlanceFinsh = banlanceFinsh;
    }

    /**
     * surplus is the member's balance. It decides whether the popup offers balance payment and
     * whether a balance payment is attempted.
     */
    public New_AllOrder_Adapter(int layoutResId, List<OrderBean.DataBean> data, double surplus) {
        super(layoutResId, data);
        surplus_banlance = surplus;
    }

    /**
     * Runs for every bound row, including recycled ones. Each listed state branch sets the
     * visibility of all four buttons, so no button's state carries over from a previous row.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean item) {
        TextView shopName = helper.getView(R.id.all_order_shopName);
        TextView goodsnum = helper.getView(R.id.all_order_goodsNum);
        TextView total_price = helper.getView(R.id.all_order_total_price);

        // A points total of zero marks a cash order, shown as "¥" plus the payment amount.
        // Otherwise the label switches to a points wording, the total shows the points number, and
        // the shop name ends up INVISIBLE, which still keeps its space in the layout.
        if (item.getTotal_integral() == 0) {
            shopName.setVisibility(View.VISIBLE);
            helper.setText(R.id.all_order_shopName, item.getShop_name());
            total_price.setText("¥" + String.valueOf(item.getOrderPayment()));
        } else {
            shopName.setVisibility(View.VISIBLE);
            goodsnum.setText("共一件商品,积分:");
            shopName.setVisibility(View.INVISIBLE);
            total_price.setText(item.getTotal_integral() + "");
        }

        // State 0 shows only the cancel and pay buttons.
        if (ObjectUtils.equals(item.getOrderState(), 0)) {
            // 待付款
            helper.setText(R.id.all_order_state, "待付款");
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setText("取消订单");
            btn2.setVisibility(View.VISIBLE);

            // Cancelling needs confirmation. Only the confirm button forwards the order, and both
            // choices dismiss the dialog.
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new NromalDialog(mContext, R.style.dialog, "是否取消该订单", "取消", "确定", new NromalDialog.NormalClick() {
                        @Override
                        public void click(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                // getLayoutPosition is read when the user confirms, not at bind
                                // time, so it reflects the row's current place in the list.
                                banlanceFinsh.cancleorder(helper.getLayoutPosition(), item.getOrderInfo_id());
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).show();
                }
            });
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.VISIBLE);
            btn3.setText("立即支付");
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before branching so a later Alipay or balance success knows whether
                    // points must be deducted.
                    jifen_allOrder = item.getTotal_integral();
                    if (item.getTotal_integral() == 0) {

                        // For example, a balance of 50.0 and a payment of 80.0 gives HIDE, while a
                        // balance of 80.0 and a payment of 80.0 gives SHOW, because the test is
                        // strictly less-than.
                        if (surplus_banlance < item.getOrderPayment()) {
                            balance_show = HIDE;
                        } else {
                            balance_show = SHOW;
                        }

                        // The popup receives the amount, the balance and the visibility flag. It
                        // reports the chosen method back through onPayclick.
                        PayPopwindow payPopwindow = new PayPopwindow(mContext, item.getOrderPayment(), surplus_banlance, balance_show
                                , new PayPopwindow.OnClickListener() {


                            @Override
                            public void onPayclick(int i) {


                                switch (i) {
                                    case PayPopwindow.WX_PAY:
                                        requestWXpay(helper.getLayoutPosition(), item);
                                        break;
                                    case PayPopwindow.APLIY_PAY:
                                        alipay(item);
                                        break;
                                    case PayPopwindow.SURPLUS_PAY:
                                        // The balance is checked again here, so a balance option
                                        // picked without enough funds only shows a toast.
                                        if (surplus_banlance >= item.getOrderPayment()) {
                                            banlancePay(item);
                                        } else {
                                            ToastUtils.showShort("余额不足,请选择其他支付方式");
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        payPopwindow.show();

                    } else {

                        if (item.getTotal_integral() != 0) {
                            jifen_allOrder = item.getTotal_integral();
                        }

                        // For a points order the server first checks the member's points. Code
                        // "201" shows the server message and stops, and any other code opens the
                        // same pay popup as a cash order.
                        OkGo.<String>post("https://api1.medapp.example:808/order/?op=computers_integral")
                                .tag(this)
                                .params("member_id", SPUtils.getInstance().getString("member_id"))
                                .params("computers_integral", item.getTotal_integral())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {

                                            return;
                                        }
                                        JiFenBean date = GsonUitl.GsonToBean(response.body(), JiFenBean.class);
                                        if (ObjectUtils.equals(date.getCode(), "201")) {
                                            ToastUtils.showShort(date.getMsg());
                                        } else {

                                            // Uses the same rule as the cash branch, comparing the
                                            // balance with the order's payment amount.
                                            if (surplus_banlance < item.getOrderPayment()) {
                                                balance_show = HIDE;
                                            } else {
                                                balance_show = SHOW;
                                            }

                                            PayPopwindow payPopwindow = new PayPopwindow(mContext, item.getOrderPayment(), surplus_banlance, balance_show
                                                    , new PayPopwindow.OnClickListener() {


                                                @Override
                                                public void onPayclick(int i) {


                                                    switch (i) {
                                                        case PayPopwindow.WX_PAY:
                                                            requestWXpay(helper.getLayoutPosition(), item);
                                                            break;
                                                        case PayPopwindow.APLIY_PAY:
                                                            alipay(item);
                                                            break;
                                                        case PayPopwindow.SURPLUS_PAY:
                                                            if (surplus_banlance >= item.getOrderPayment()) {
                                                                banlancePay(item);
                                                            } else {
                                                                ToastUtils.showShort("余额不足,请选择其他支付方式");
                                                            }
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            });
                                            payPopwindow.show();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                                    }
                                });

                    }

                }
            });

        } else if (ObjectUtils.equals(item.getOrderState(), 10)) {
            // 待发货
            helper.setText(R.id.all_order_state, "待发货");
            // State 10 offers only the remind button.
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.GONE);
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.VISIBLE);
            btn3.setText("提醒发货");
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The remind dialog has a single action, and it forwards only the order id
                    // after dismissing.
                    new RemindDialog(mContext, new RemindDialog.ReMindonclick() {
                        @Override
                        public void onitemclick(Dialog dialog) {
                            dialog.dismiss();
                            banlanceFinsh.remindtakeover(item.getOrderInfo_id());
                        }
                    }).show();
                }
            });
        } else if (ObjectUtils.equals(item.getOrderState(), 20)) {
            // 待收货
            helper.setText(R.id.all_order_state, "待收货");
            // State 20 can offer logistics and confirm receipt.
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);

            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.GONE);
            // Reads the first product, so an order with an empty product list throws here. When
            // that product's Order_for_b_c is 2, the logistics button is hidden.
            if (ObjectUtils.equals(item.getProduct().get(0).getOrder_for_b_c(), 2)) {
                btn1.setVisibility(View.GONE);
            } else {
                btn1.setVisibility(View.VISIBLE);
                btn1.setText("查看物流");
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The op=check_the_logistics query chooses the screen by how many entries
                        // come back: 1 opens TransPort and 2 opens SwitchTransPort, both with the
                        // consignee address and order id. Any other count opens nothing.
                        OkGo.<String>post("https://api1.medapp.example:808/order/?op=check_the_logistics")
                                .tag(this)
                                .params("order_id", item.getOrderInfo_id())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {

                                            return;
                                        }
                                        TransBean date = GsonUitl.GsonToBean(response.body(), TransBean.class);
                                        if (ObjectUtils.equals(date.getCode(), "200") && ObjectUtils.isNotEmpty(date.getData())) {

                                            if (ObjectUtils.equals(date.getData().size(), 1)) {
                                                Intent intent = new Intent(mContext, TransPort.class);
                                                intent.putExtra("logisticsaddress", item.getConsignee_address());
                                                intent.putExtra("transportOrderID", item.getOrderInfo_id());
                                                mContext.startActivity(intent);
                                            } else if (ObjectUtils.equals(date.getData().size(), 2)) {
                                                Intent intent = new Intent(mContext, SwitchTransPort.class);
                                                intent.putExtra("logisticsaddress", item.getConsignee_address());
                                                intent.putExtra("transportOrderID", item.getOrderInfo_id());
                                                mContext.startActivity(intent);
                                            }
                                        } else {
                                            // Shown when the code is not "200" or the data list is
                                            // empty.
                                            ToastUtils.showShort("暂未查看快递单号");
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                                    }
                                });

                    }
                });
            }
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.VISIBLE);
            btn3.setText("确认收货");
            // Confirm receipt is forwarded straight to the host with no confirmation dialog in
            // this adapter.
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 确认收货
                     */
                    banlanceFinsh.querytakeover(item.getOrderInfo_id());
                }
            });
        } else if (ObjectUtils.equals(item.getOrderState(), 30)) {
            // 待评价
            helper.setText(R.id.all_order_state, "待评价");
            // State 30 offers more, buy again, logistics and review.
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.VISIBLE);
            btn0.setText("更多");
            btn0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is built on every tap and shown below btn0, offset 50 px to the
                    // left and 10 px down.
                    popview = LayoutInflater.from(mContext).inflate(R.layout.popwindow_layout, null);
                    // initPopview runs before the new popup is assigned to mcustomPopWindow, so it
                    // dismisses the previous popup, if any, rather than this one.
                    initPopview(popview, item.getOrderInfo_id());
                    mcustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                            .setView(popview)
                            .setFocusable(true)
                            .setOutsideTouchable(true).create();
                    mcustomPopWindow.showAsDropDown(btn0, -50, 10);
                }
            });
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.VISIBLE);
            btn1.setText("再次购买");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    banlanceFinsh.againBuy(item.getOrderInfo_id());

                }
            });
            TextView btn2 = helper.getView(R.id.all_order_btn2);

            // Uses the same first-product Order_for_b_c rule as state 20, with the logistics
            // button in the btn2 slot.
            if (ObjectUtils.equals(item.getProduct().get(0).getOrder_for_b_c(), 2)) {
                btn2.setVisibility(View.GONE);
            } else {
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("查看物流");
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OkGo.<String>post("https://api1.medapp.example:808/order/?op=check_the_logistics")
                                .tag(this)
                                .params("order_id", item.getOrderInfo_id())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {

                                            return;
                                        }
                                        TransBean date = GsonUitl.GsonToBean(response.body(), TransBean.class);
                                        if (ObjectUtils.equals(date.getCode(), "200") && ObjectUtils.isNotEmpty(date.getData())) {

                                            if (ObjectUtils.equals(date.getData().size(), 1) && ObjectUtils.equals(date.getCode(), "200")) {
                                                Intent intent = new Intent(mContext, TransPort.class);
                                                intent.putExtra("logisticsaddress", item.getConsignee_address());
                                                intent.putExtra("transportOrderID", item.getOrderInfo_id());
                                                mContext.startActivity(intent);
                                            } else if (ObjectUtils.equals(date.getData().size(), 2) && ObjectUtils.equals(date.getCode(), "200")) {
                                                Intent intent = new Intent(mContext, SwitchTransPort.class);
                                                intent.putExtra("logisticsaddress", item.getConsignee_address());
                                                intent.putExtra("transportOrderID", item.getOrderInfo_id());
                                                mContext.startActivity(intent);
                                            }
                                        } else {
                                            // This state uses its own toast text when no logistics
                                            // data comes back.
                                            ToastUtils.showShort("查询无结果，请隔段时间再查");
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                                    }
                                });

                    }
                });
            }
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.VISIBLE);
            btn3.setText("立即评论");
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     *  立即评论
                     *  有一件商品时,跳转到单独评论界面
                     * */
                    if (item.getProduct().size() == 1) {

                        Intent intent = new Intent(mContext, InstanceEvaulate.class);
                        // The extra named evaulate_list_orderid carries the product's pro_id, not
                        // the order id, which goes in evaulate_list_neworder.
                        intent.putExtra("evaulate_list_orderid", item.getProduct().get(0).getPro_id());
                        intent.putExtra("evaulate_list_shopId", item.getProduct().get(0).getShop_ID());
                        intent.putExtra("evaulate_list_pic", item.getProduct().get(0).getPro_pic());


                        intent.putExtra("evaulate_list_goodsID", item.getProduct().get(0).get_id());
                        intent.putExtra("evaulate_list_neworder", item.getProduct().get(0).getOrderInfo_id());
                        intent.putExtra("evaulate_list_size", 1);
                        mContext.startActivity(intent);


                    } else {
                        Intent intent = new Intent(mContext, EvaulateList.class);
                        intent.putExtra("evaulatelist", item.getOrderInfo_id());
                        mContext.startActivity(intent);

                    }


                }
            });
        } else if (ObjectUtils.equals(item.getOrderState(), 40)) {
            // 交易完成
            helper.setText(R.id.all_order_state, "交易完成");
            // State 40 hides every button.
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.GONE);
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.GONE);
        } else if (ObjectUtils.equals(item.getOrderState(), 50)) {
            // State 50 clears the state label and hides every button.
            helper.setText(R.id.all_order_state, "");
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.GONE);
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.GONE);
        } else if (ObjectUtils.equals(item.getOrderState(), 60)) {
            // State 60 hides every button.
            helper.setText(R.id.all_order_state, "交易已取消");
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.GONE);
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.GONE);
        } else if (ObjectUtils.equals(item.getOrderState(), 11)) {
            // 部分发货
            helper.setText(R.id.all_order_state, "部分发货");
            // State 11 offers only logistics, following the same first-product rule, and hides the
            // main action button.
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.GONE);
            if (ObjectUtils.equals(item.getProduct().get(0).getOrder_for_b_c(), 2)) {
                btn1.setVisibility(View.GONE);
            } else {
                btn1.setVisibility(View.VISIBLE);
                btn1.setText("查看物流");
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OkGo.<String>post("https://api1.medapp.example:808/order/?op=check_the_logistics")
                                .tag(this)
                                .params("order_id", item.getOrderInfo_id())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {

                                            return;
                                        }
                                        TransBean date = GsonUitl.GsonToBean(response.body(), TransBean.class);
                                        if (ObjectUtils.equals(date.getCode(), "200") && ObjectUtils.isNotEmpty(date.getData())) {

                                            if (ObjectUtils.equals(date.getData().size(), 1)) {
                                                Intent intent = new Intent(mContext, TransPort.class);
                                                intent.putExtra("logisticsaddress", item.getConsignee_address());
                                                intent.putExtra("transportOrderID", item.getOrderInfo_id());
                                                mContext.startActivity(intent);
                                            } else if (ObjectUtils.equals(date.getData().size(), 2)) {
                                                Intent intent = new Intent(mContext, SwitchTransPort.class);
                                                intent.putExtra("logisticsaddress", item.getConsignee_address());
                                                intent.putExtra("transportOrderID", item.getOrderInfo_id());
                                                mContext.startActivity(intent);
                                            }
                                        } else {
                                            // This state uses its own toast text when no logistics
                                            // data comes back.
                                            ToastUtils.showShort("您的订单暂未发货");
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                                    }
                                });


                    }
                });
            }
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.GONE);
        }
        // A new child adapter is created on every bind. Nested scrolling is turned off so the
        // outer list handles all scrolling.
        RecyclerView childRecyclerview = helper.getView(R.id.order_child_rv);
        childRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        childRecyclerview.setHasFixedSize(true);
        childRecyclerview.setNestedScrollingEnabled(false);
        // The child list shows item.getProduct() directly, one row per product.
        OrderChild_Adapter adapter = new OrderChild_Adapter(R.layout.order_child_item, item.getProduct());
        childRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The detail screen gets order-level data plus the Order_for_b_c and name of the
                // product that was tapped.
                Intent intent = new Intent(mContext, OrderDetailes.class);
                intent.putExtra("orderinfo_id", item.getOrderInfo_id());
                intent.putExtra("bcoro2o", item.getProduct().get(position).getOrder_for_b_c());
                intent.putExtra("bcoro2o_orderState", item.getOrderState());
                intent.putExtra("shop_name", item.getShop_name());
                intent.putExtra("goods_name", item.getProduct().get(position).getPro_name());
                intent.putExtra("money", item.getOrderPayment());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Asks the op=affirm_payment endpoint for WeChat prepay data with payType "1", then copies the
     * returned fields into a PayReq and hands it to the WeChat app. Nothing in this adapter
     * receives the WeChat result, so this path never calls alipayFinsh or initKouChuJiFen.
     */
    private void requestWXpay(int pisition, OrderBean.DataBean item) {
        OkGo.<String>post("https://api1.medapp.example:808/order/?op=affirm_payment")
                .tag(this)
                .params("order_id", item.getOrderInfo_id())
                .params("payType", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {

                            return;
                        }
                        Order_WX_Pay_Bean date = GsonUitl.GsonToBean(response.body(), Order_WX_Pay_Bean.class);

                        // The app id comes from the server response. The API is created and
                        // registered with it before sendReq.
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, date.getData().getAppid(), true);
                        api.registerApp(date.getData().getAppid());
                        PayReq request = new PayReq();
                        request.appId = date.getData().getAppid();//由微信申请的凭证id。
                        request.partnerId = date.getData().getMch_id();//商户号。
                        request.prepayId = date.getData().getPrepay_id();// 预支付订单号，由微信服务器生成，然后返回给商户，由商户传递过来。
                        request.packageValue = "Sign=WXPay";// 按照文档，此处值固定为："Sign=WXPay"
                        request.nonceStr = date.getData().getNonce_str();// 随机字符串，使用服务器返回的值。
                        // The server's timestamp is turned into a String because PayReq holds it
                        // as text.
                        request.timeStamp = String.valueOf(date.getData().getTimestamp());
                        request.sign = date.getData().getSign();// 服务器返回的签名。

                        // The points total is saved under "totla_jifen" in SPUtils before the
                        // WeChat app is launched, because jifen_allOrder is not used on this path.
                        SPUtils.getInstance().put("totla_jifen", item.getTotal_integral());
                        api.sendReq(request);//将请求传递给微信客户端，拉起微信支付界面。

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }

    /**
     * Requests Alipay order data with payType "2". Only the first data entry's biz_content is used
     * as the order string. An empty data list ends the call with no message.
     */
    private void alipay(OrderBean.DataBean data) {

        OkGo.<String>post("https://api1.medapp.example:808/order/?op=affirm_payment")
                .tag(this)
                .params("order_id", data.getOrderInfo_id())
                .params("payType", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {

                            return;
                        }
                        LogUtils.a(response.body());
                        ApliayBean date = GsonUitl.GsonToBean(response.body(), ApliayBean.class);
                        if (ObjectUtils.isNotEmpty(date.getData())) {
                            final String orderInfo = date.getData().get(0).getBiz_content();


                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // The cast needs the adapter's context to be an Activity and
                                    // throws ClassCastException otherwise. payV2 blocks until the
                                    // payment UI returns its result map.
                                    PayTask alipay = new PayTask((Activity) mContext);
                                    final Map<String, String> result = alipay.payV2(orderInfo, true);
                                    LogUtils.a(result);
                                    // The result crosses back to mHandler's thread as a message
                                    // with code SDK_PAY_FLAG.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }

    /**
     * Pays from the balance with payType "3" and the stored member_id. On code "200" it deducts
     * points when jifen_allOrder is non-zero, then asks the host to refresh. Any other code shows
     * the server's result message.
     */
    private void banlancePay(OrderBean.DataBean item) {

        OkGo.<String>post("https://api1.medapp.example:808/order/?op=affirm_payment")
                .tag(this)
                .params("order_id", item.getOrderInfo_id())
                .params("payType", "3")
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {

                            return;
                        }
                        BindEntity date = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(date.getCode(), "200")) {
                            // 积分订单支付成功后扣除积分
                            if (jifen_allOrder != 0) {
                                initKouChuJiFen();
                            }
                            // 刷新数据
                            banlanceFinsh.banlanceFinsh();
                        }else {
                            ToastUtils.showShort(date.getResultMemsage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }

    /**
     * Dismisses any earlier popup, then fills the popup's list with the single delete entry.
     * Deletion needs confirmation, and either choice closes both the dialog and the popup.
     */
    private void initPopview(View popupView, int OrderID) {
        if (mcustomPopWindow != null) {
            mcustomPopWindow.dissmiss();
        }
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.pop_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        popdata = new ArrayList<>();
        popdata.add("删除订单");
        pop_adapter = new Order_Small_PopAdapter(mContext, popdata);
        recyclerView.setAdapter(pop_adapter);
        pop_adapter.setOrderItemClick(new Order_Small_PopAdapter.OrderItemClick() {
            @Override
            public void onitemclick(int position) {

                if (position == 0) {
                    new NromalDialog(mContext, R.style.dialog, "是否删除该订单", "取消", "确定", new NromalDialog.NormalClick() {
                        @Override
                        public void click(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // OrderID is the id captured when "more" was tapped, not the row's
                                // current item, and the host does the deletion.
                                banlanceFinsh.deleteorder(OrderID);
                                dialog.dismiss();
                                // At this point the field holds the popup created right after this
                                // initPopview call, so this closes the popup that owns the tapped
                                // entry.
                                mcustomPopWindow.dissmiss();
                            } else {
                                dialog.dismiss();
                                mcustomPopWindow.dissmiss();
                            }
                        }
                    }).show();
                }


            }
        });
    }


}
