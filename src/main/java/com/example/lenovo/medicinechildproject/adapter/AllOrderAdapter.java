/*
 * Shows a list of orders as RecyclerView rows. Each row's five action buttons change to match the
 * order state: pay, cancel, remind to ship, confirm receipt, return, track shipment, review, and a
 * menu with a delete entry. onBindViewHolder reads getOrderState, then sets the button labels,
 * their visibility and their listeners. The pay button opens PayPopwindow, and the method picked
 * there runs requestWXpay, alipay or banlancePay. All three post the order id and a payType code
 * to the same payment endpoint. The Alipay result comes back from a worker thread through
 * mHandler, and a successful balance or Alipay payment is reported to the host through
 * BanlanceFinsh, set with setBanlanceFinsh.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.ApplyRefund;
import com.example.lenovo.medicinechildproject.activity.EvaulateList;
import com.example.lenovo.medicinechildproject.activity.OrderDetailes;
import com.example.lenovo.medicinechildproject.activity.SwitchTransPort;
import com.example.lenovo.medicinechildproject.activity.TransPort;
import com.example.lenovo.medicinechildproject.base.PayResult;
import com.example.lenovo.medicinechildproject.bean.AllOrderEntity;
import com.example.lenovo.medicinechildproject.bean.ApliayBean;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.Order_WX_Pay_Bean;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.dialog.PayPopwindow;
import com.example.lenovo.medicinechildproject.popwindow.CustomPopWindow;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.AllOrderViewHolder> {

    /**
     * Host callback. banlanceFinsh() fires when the balance payment answers with code "200", and
     * alipayFinsh() fires when the Alipay result status is "9000".
     */
    private BanlanceFinsh banlanceFinsh;
    /**
     * Two flag values handed to PayPopwindow as balance_show. This adapter only compares the
     * balance with the order total to pick one of them.
     */
    private static final int SHOW = 111;
    private static final int HIDE = 222;
    /**
     * Reassigned on every pay-button click before the popup is built, so the value left by another
     * row's click is never used.
     */
    private int balance_show = SHOW;

    /**
     * Implemented by the host to react to a finished payment. requestWXpay calls neither method.
     */
    public interface BanlanceFinsh {
        void banlanceFinsh();

        void alipayFinsh();
    }

    /**
     * Rows read their entry by index, both at bind time and later inside click listeners through
     * the captured position.
     */
    private List<AllOrderEntity.DataBean> data;
    private Context context;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    private View view;
    /**
     * Account balance given at construction and never changed in this adapter. Both the show/hide
     * choice and the balance-payment guard compare it with getOrderTotalPrice.
     */
    private double surplus_banlance;
    /**
     * State for the drop-down menu of review-pending rows. It is rebuilt on each type0 click, and
     * mcustomPopWindow lets initPopview dismiss a menu that is still open.
     */
    private Order_Small_PopAdapter pop_adapter;
    private CustomPopWindow mcustomPopWindow;
    private List<String> popdata;
    private View popview;

    public void setBanlanceFinsh(BanlanceFinsh banlanceFinsh) {
        this.banlanceFinsh = banlanceFinsh;
    }
    /**
     * The list is kept by reference, so changes the caller makes show up after the adapter is
     * notified.
     */
    public AllOrderAdapter(Context ctx, List<AllOrderEntity.DataBean> data, double surplus_banlance) {
        this.context = ctx;
        this.data = data;
        this.surplus_banlance = surplus_banlance;
    }


    @Override
    public AllOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the single order_item layout, and viewType is not read.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);
        AllOrderViewHolder holder = new AllOrderViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final AllOrderViewHolder holder, final int position) {

        ControlUtil.setControlText(holder.shopName, data.get(position).getShop_name());
        // Passing a null Uri clears the image, so a recycled holder does not keep the previous
        // row's picture.
        if (ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
            holder.simpleDraweeView.setImageURI(Uri.parse(data.get(position).getPro_pic()));
        } else {
            holder.simpleDraweeView.setImageURI((Uri) null);
        }

        if (ObjectUtils.equals(data.get(position).getOrderState(), 0)) {//未支付
            ControlUtil.setControlText(holder.state, "待付款");

            // Each branch sets the visibility of all five buttons, because holders are recycled
            // and a row may have shown another state's buttons before.
            holder.type4.setVisibility(View.VISIBLE);
            ControlUtil.setControlText(holder.type4, "立即支付");

            holder.type3.setVisibility(View.VISIBLE);
            ControlUtil.setControlText(holder.type3, "取消订单");


            holder.type0.setVisibility(View.GONE);
            holder.type1.setVisibility(View.GONE);
            holder.type2.setVisibility(View.GONE);

            // The cancel button only opens a confirmation dialog. Its callback dismisses the
            // dialog when the cancel choice (isOK false) is made.
            holder.type3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new NromalDialog(context, R.style.dialog, "是否删除该订单", "取消", "确定", new NromalDialog.NormalClick() {
                        @Override
                        public void click(Dialog dialog, boolean isOK) {
                            if (!isOK) {
                                dialog.dismiss();
                            }
                        }
                    }).show();
                }
            });

            holder.type4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with surplus_banlance 50.0 and an order total of 80.0, HIDE is
                    // passed to the popup. With a total of 30.0, SHOW is passed.
                    if (surplus_banlance < data.get(position).getOrderTotalPrice()){
                        balance_show = HIDE;
                    }else{
                        balance_show = SHOW;
                    }
                    // The popup gets the total, the balance and the flag. It reports the chosen
                    // method as an int, which is matched against its WX_PAY, APLIY_PAY and
                    // SURPLUS_PAY constants.
                    final PayPopwindow payPopwindow = new PayPopwindow(context, data.get(position).getOrderTotalPrice(), surplus_banlance, balance_show, new PayPopwindow.OnClickListener() {
                        @Override
                        public void onPayclick(int paytype) {
                            switch (paytype) {
                                case PayPopwindow.WX_PAY://微信支付
                                    requestWXpay(position);

                                    break;

                                case PayPopwindow.APLIY_PAY://支付宝支付
                                    alipay(position);
                                    break;

                                case PayPopwindow.SURPLUS_PAY://余额支付
                                    // The balance is checked again at the moment of choice. An
                                    // equal amount, such as 30.0 against 30.0, is accepted; a
                                    // shortfall shows a toast and no request is made.
                                    if (surplus_banlance >= data.get(position).getOrderTotalPrice()) {
                                        banlancePay(position);
                                    } else {
                                        ToastUtils.showShort("余额不足,请选择其他支付方式");
                                        return;
                                    }

                                    break;
                            }
                        }
                    });
                    payPopwindow.show();
                }
            });

            // Tapping the whole row opens OrderDetailes with the order id under the key
            // orderinfo_id. The same wiring is repeated in states 10, 20 and 30.
            holder.total_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderDetailes.class);
                    intent.putExtra("orderinfo_id", data.get(position).getOrderInfo_id());
                    context.startActivity(intent);
                }
            });

        } else if (ObjectUtils.equals(data.get(position).getOrderState(), 10)) {//待发货
            ControlUtil.setControlText(holder.state, "待发货");
            holder.type4.setVisibility(View.VISIBLE);
            ControlUtil.setControlText(holder.type4, "提醒发货");
            holder.type0.setVisibility(View.GONE);
            holder.type1.setVisibility(View.GONE);
            holder.type2.setVisibility(View.GONE);
            holder.type3.setVisibility(View.GONE);
            // Removes the listener a previous bind may have left. Without this, a recycled holder
            // showing the remind-to-ship label could still open the payment popup.
            holder.type4.setOnClickListener(null);

            holder.total_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OrderDetailes.class);
                    intent.putExtra("orderinfo_id", data.get(position).getOrderInfo_id());
                    context.startActivity(intent);

                }
            });
        } else if (ObjectUtils.equals(data.get(position).getOrderState(), 20)) {//待收货
            ControlUtil.setControlText(holder.state, "待收货");
            holder.type4.setVisibility(View.VISIBLE);
            ControlUtil.setControlText(holder.type4, "确认收货");

            holder.type2.setVisibility(View.VISIBLE);
            ControlUtil.setControlText(holder.type2, "查看物流");

            holder.type1.setVisibility(View.VISIBLE);
            ControlUtil.setControlText(holder.type1, "退货换货");

            holder.type0.setVisibility(View.GONE);
            holder.type3.setVisibility(View.GONE);


            holder.type4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a toast is shown here; nothing is sent from this adapter.
                    CheckUtils.shortMsg("已确认收货成功");
                }
            });

            holder.type1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, ApplyRefund.class));
                }
            });
            // Shipment tracking opens TransPort with the order id under transportOrderID.
            // Review-pending rows use SwitchTransPort with the same key.
            holder.type2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, TransPort.class).putExtra("transportOrderID", data.get(position).getOrderInfo_id()));
                }
            });


            holder.total_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderDetailes.class);
                    intent.putExtra("orderinfo_id", data.get(position).getOrderInfo_id());
                    context.startActivity(intent);
                }
            });
        } else if (ObjectUtils.equals(data.get(position).getOrderState(), 30)) {//待评价

            ControlUtil.setControlText(holder.state, "待评价");
            holder.type4.setVisibility(View.VISIBLE);
            holder.type2.setVisibility(View.VISIBLE);
            holder.type1.setVisibility(View.VISIBLE);
            holder.type0.setVisibility(View.VISIBLE);
            ControlUtil.setControlText(holder.type4, "立即评论");
            ControlUtil.setControlText(holder.type2, "查看物流");
            ControlUtil.setControlText(holder.type1, "再次购买");
            ControlUtil.setControlText(holder.type0, "更多");
            holder.type3.setVisibility(View.GONE);

            holder.type2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, SwitchTransPort.class).putExtra("transportOrderID", data.get(position).getOrderInfo_id()));
                }
            });

            // The review button opens EvaulateList with the order id under the key evaulatelist.
            holder.type4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, EvaulateList.class).putExtra("evaulatelist", data.get(position).getOrderInfo_id()));
                }
            });

            holder.type0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //删除
                    popview = LayoutInflater.from(context).inflate(R.layout.popwindow_layout, null);
                    initPopview(popview);

                    mcustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                            .setView(popview)
                            .setFocusable(true)
                            .setOutsideTouchable(true)
                            .create();
                    // The menu is anchored under the type0 button, offset by -50 horizontally and
                    // 10 vertically.
                    mcustomPopWindow.showAsDropDown(holder.type0, -50, 10);
                }
            });


            holder.total_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderDetailes.class);
                    intent.putExtra("orderinfo_id", data.get(position).getOrderInfo_id());
                    context.startActivity(intent);
                }
            });


        }


        // Sets the image again only when a picture exists. The empty case was already cleared at
        // the top of the method.
        if (ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
            holder.simpleDraweeView.setImageURI(Uri.parse(data.get(position).getPro_pic()));
        }
        ControlUtil.setControlText(holder.name, data.get(position).getPro_name());

        // Cleared explicitly when the model is empty, so a recycled row does not show the previous
        // row's model text.
        if (ObjectUtils.isNotEmpty(data.get(position).getPro_model())) {
            ControlUtil.setControlText(holder.type, data.get(position).getPro_model());
        } else {
            holder.type.setText("");
        }
        // Numbers are turned into text with String.valueOf, with no rounding or fixed number of
        // decimals.
        ControlUtil.setControlText(holder.price, "¥" + String.valueOf(data.get(position).getOrderSellerPrice()));
        ControlUtil.setControlText(holder.num, "x" + String.valueOf(data.get(position).getNumber()));

        ControlUtil.setControlText(holder.total_price, "¥   " + String.valueOf(data.get(position).getOrderTotalPrice()));
        // The quantity appears twice: as "x" plus the count next to the product, and inside the
        // summary line before the total.
        ControlUtil.setControlText(holder.total_num, "共" + String.valueOf(data.get(position).getNumber()) + "件商品合计:");
    }


    /**
     * Message codes for mHandler. alipay posts SDK_PAY_FLAG, and the SDK_AUTH_FLAG branch only
     * logs.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, and PayResult reads the result status
                    // from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultInfo.equals("9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the host is notified. A failure only shows a toast.
                        banlanceFinsh.alipayFinsh();

                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.e("", "handleMessage: " + payResult.getResultStatus());
                    Log.e("", "handleMessage: " + payResult.getResult());
                    break;
                }
                default:
                    break;
            }
        }
    };

    //支付宝支付
    private void alipay(int position) {
        // payType "2" selects Alipay. The response carries the string for PayTask in the
        // biz_content of the first data entry.
        OkGo.<String>post("https://api1.shop-service.example:808/order/?op=affirm_payment")
                .tag(this)
                .params("order_id", data.get(position).getOrderInfo_id())
                .params("payType", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Processing stops when CheckUtils.responseCheck returns false, so a bad
                        // response starts no payment.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                            return;
                        LogUtils.a(response.body());
                        final ApliayBean bean = GsonUitl.GsonToBean(response.body(), ApliayBean.class);
                        // An empty data list ends the callback without starting a payment.
                        if (ObjectUtils.isNotEmpty(bean.getData())) {
                            final String orderInfo = bean.getData().get(0).getBiz_content();
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // payV2 blocks while the Alipay flow runs, so it is called on
                                    // its own thread. The cast requires context to be an Activity.
                                    PayTask alipay = new PayTask((Activity) context);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    LogUtils.a(result);
                                    // The result map is passed back through mHandler instead of
                                    // touching the UI from this worker thread.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器错误");
                    }
                });

    }

    //余额支付
    private void banlancePay(int position) {
        // payType "3" is the balance method. It is the only request that also sends member_id,
        // read from the default SPUtils store.
        OkGo.<String>post("https://api1.shop-service.example:808/order/?op=affirm_payment")
                .tag(this)
                .params("order_id", data.get(position).getOrderInfo_id())
                .params("payType", "3")
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                            return;
                        BindEntity entity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // Success is the string code "200". Any other code shows the server's
                        // message, and surplus_banlance stays unchanged in this adapter either
                        // way.
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            banlanceFinsh.banlanceFinsh();
                        } else {
                            ToastUtils.showShort(entity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("请求失败");
                    }
                });

    }

    //微信支付
    private void requestWXpay(int position) {
        // payType "1" requests a WeChat prepay order. The response fields are copied into a PayReq
        // and handed to the WeChat app through IWXAPI.
        OkGo.<String>post("https://api1.shop-service.example:808/order/?op=affirm_payment")
                .tag(this)
                .params("order_id", data.get(position).getOrderInfo_id())
                .params("payType", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                            return;
                        Order_WX_Pay_Bean bean = GsonUitl.GsonToBean(response.body(), Order_WX_Pay_Bean.class);
                        // The WeChat API is created and registered on each payment, using the app
                        // id returned by the server, so no app id is stored in this adapter.
                        IWXAPI api = WXAPIFactory.createWXAPI(context,
                                bean.getData().getAppid(), true);
                        api.registerApp(bean.getData().getAppid());

                        PayReq request = new PayReq();
                        request.appId = bean.getData().getAppid();
                        request.partnerId = bean.getData().getMch_id();
                        request.prepayId = bean.getData().getPrepay_id();
                        // packageValue is a fixed literal. The numeric timestamp is turned into a
                        // string because the PayReq fields are strings.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = bean.getData().getNonce_str();
                        request.timeStamp = String.valueOf(bean.getData().getTimestamp());
                        request.sign = bean.getData().getSign();
                        // sendReq only hands the request to WeChat, and no result comes back
                        // through this callback.
                        api.sendReq(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器错误");
                    }
                });

    }

    /**
     * Dismisses any menu still open from an earlier click. It then fills the popup list with a
     * single entry, so item index 0 is the delete choice.
     */
    private void initPopview(View popview) {

        if (mcustomPopWindow != null) {
            mcustomPopWindow.dissmiss();
        }

        RecyclerView pop_recycleview = (RecyclerView) popview.findViewById(R.id.pop_recycleview);
        pop_recycleview.setLayoutManager(new LinearLayoutManager(context));
        pop_recycleview.setHasFixedSize(true);
        popdata = new ArrayList<>();
        popdata.add("删除订单");
        pop_adapter = new Order_Small_PopAdapter(context, popdata);
        pop_recycleview.setAdapter(pop_adapter);
        pop_adapter.setOrderItemClick(new Order_Small_PopAdapter.OrderItemClick() {
            @Override
            public void onitemclick(int position) {
                if (position == 0) {
                    // Choosing delete opens the same confirmation dialog as the cancel button,
                    // which dismisses itself on the cancel choice.
                    new NromalDialog(context, R.style.dialog, "是否删除该订单", "取消", "确定", new NromalDialog.NormalClick() {
                        @Override
                        public void click(Dialog dialog, boolean isOK) {
                            if (!isOK) {
                                dialog.dismiss();
                            }
                        }
                    }).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list gives 0 rows.
        return data.size() > 0 ? data.size() : 0;

    }


    /**
     * Looks up all row views once for each inflated layout. type0 to type4 map to the ids
     * all_order_btn0 to all_order_btn4, and total_layout is the area tapped to open the order
     * details.
     */
    class AllOrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView shopName;
        private final TextView state;
        private final TextView type0;
        private final TextView type1;
        private final TextView type2;
        private final TextView type3;
        private final TextView type4;
        private final SimpleDraweeView simpleDraweeView;
        private final TextView name;
        private final TextView type;
        private final TextView price;
        private final TextView num;
        private final TextView total_num;
        private final TextView total_price;
        private final LinearLayout total_layout;

        public AllOrderViewHolder(View itemView) {
            super(itemView);
            shopName = (TextView) itemView.findViewById(R.id.all_order_shopName);
            state = (TextView) itemView.findViewById(R.id.all_order_state);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.order_goods);
            name = (TextView) itemView.findViewById(R.id.all_order_name);
            type = (TextView) itemView.findViewById(R.id.all_order_type);
            price = (TextView) itemView.findViewById(R.id.all_order_price);
            num = (TextView) itemView.findViewById(R.id.all_order_num);
            total_num = (TextView) itemView.findViewById(R.id.all_order_goodsNum);
            total_price = (TextView) itemView.findViewById(R.id.all_order_total_price);
            type0 = (TextView) itemView.findViewById(R.id.all_order_btn0);
            type1 = (TextView) itemView.findViewById(R.id.all_order_btn1);
            type2 = (TextView) itemView.findViewById(R.id.all_order_btn2);
            type3 = (TextView) itemView.findViewById(R.id.all_order_btn3);
            type4 = (TextView) itemView.findViewById(R.id.all_order_btn4);
            total_layout = (LinearLayout) itemView.findViewById(R.id.order_total_layout);
        }
    }
}
