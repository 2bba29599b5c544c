/*
 * Shows the membership top-up screen and runs the two payment flows for it. On creation it loads
 * the membership tiers for the stored member_id and fills the RecyclerView; only after that load
 * succeeds are item clicks wired to a ChongzhiPayPop where the user picks WeChat or Alipay. Both
 * payment paths post the chosen tier id to the same order endpoint and differ only in payType and
 * how the reply is used. The WeChat path hands a PayReq to the WeChat SDK and closes at once. The
 * Alipay path runs the blocking SDK call on a worker thread and sends the result back through
 * mHandler, which shows the outcome and closes the screen.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.HuiYuanAdapter;
import com.example.lenovo.medicinechildproject.base.PayResult;
import com.example.lenovo.medicinechildproject.bean.ApliayBean;
import com.example.lenovo.medicinechildproject.bean.HuiYuanBean;
import com.example.lenovo.medicinechildproject.bean.Order_WX_Pay_Bean;
import com.example.lenovo.medicinechildproject.dialog.ChongzhiPayPop;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.WxContret;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class Huiyuan extends AppCompatActivity {

    /**
     * Message code the Alipay worker thread puts on its result so mHandler runs the success or
     * failure branch.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Messages with this code are only logged, as their status and result text.
     */
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.head_name)
    TextView headName;
    @BindView(R.id.gouwuche_right)
    ImageView right_btn;
    @BindView(R.id.chongzhi_frist)
    ImageView chongzhiFrist;
    @BindView(R.id.huangjin_layout)
    ConstraintLayout huangjinLayout;
    @BindView(R.id.chongzhi_baiyin_frist)
    ImageView chongzhiBaiyinFrist;
    @BindView(R.id.baiyin_layout)
    ConstraintLayout baiyinLayout;
    @BindView(R.id.chongzhi_qingtong_frist)
    ImageView chongzhiQingtongFrist;
    @BindView(R.id.qingtong_layout)
    ConstraintLayout qingtongLayout;
    @BindView(R.id.recycleivew)
    RecyclerView recycleivew;
    /**
     * Last parsed tier list response; it is replaced on each successful load.
     */
    private HuiYuanBean bean;
    private HuiYuanAdapter adapter;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // 判断resultStatus 为9000则代表支付成功
                    switch (payResult.getResultStatus()) {
                        case "9000":
                            Toast.makeText(Huiyuan.this, "支付成功", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        // Every status other than 9000 is reported as a failure, including a
                        // cancelled or pending payment. Both branches close the screen.
                        default:
                            Toast.makeText(Huiyuan.this, "支付失败", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView installs the
        // content.
        supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuan);
        // This must run before initView, because initView uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headName.setText("会员充值");
        // The button is hidden, but the listener that closes the screen is still attached to it.
        right_btn.setVisibility(View.GONE);
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycleivew.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and gets its data when initData succeeds.
        adapter = new HuiYuanAdapter(R.layout.adapter_huiyuan);
        recycleivew.setAdapter(adapter);
        /*初始化数据*/
        initData();
    }

    /**
     * 从服务器获取会员卡充值等级
     */
    private void initData() {
        // The request is tagged with this activity so OkGo can cancel it by tag. member_id is the
        // value that Input_Code stores after a successful login.
        OkGo.<String>post("https://api1.shop.example:808/member/?op=get_member_ship")
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the shared response check fails, processing stops here and the list
                        // stays empty.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        bean = GsonUitl.GsonToBean(response.body(), HuiYuanBean.class);
                        // The list is filled and click handling is attached only when the code is
                        // "200" and the data is not empty. Any other reply leaves no tier
                        // clickable.
                        if (ObjectUtils.equals(bean.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(bean.getData())) {
                                adapter.setNewData(bean.getData());
                                // The listener is attached after the data is set, so a click
                                // always refers to a loaded tier.
                                initClick();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the base callback runs here. No message is shown to the user.
                        super.onError(response);

                    }
                });
    }

    /**
     * RecycleView 中item 的点击事件1
     */
    private void initClick() {
        adapter.setOnItemClickListener(new HuiYuanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, int amount, final int id) {
                ChongzhiPayPop pop = new ChongzhiPayPop(Huiyuan.this, amount, new ChongzhiPayPop.OnClickListener() {
                    @Override
                    public void onPayclick(int payType) {
                        // Any payType other than these two constants does nothing.
                        switch (payType) {
                            case ChongzhiPayPop.WX_PAY:
                                wxPay(id);
                                break;
                            case ChongzhiPayPop.APLIY_PAY:
                                alipay(id);
                                break;
                        }
                    }
                });
                pop.show();
            }
        });
    }

    /*会员卡微信支付*/
    private void wxPay(int id) {
        // payType "1" asks the server for WeChat prepay fields, which are read from
        // bean.getData().
        OkGo.<String>post("https://api1.shop.example:808//order/?op=ship_payment")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("payType", "1")
                .params("member_ship_id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        Order_WX_Pay_Bean bean = GsonUitl.GsonToBean(response.body(), Order_WX_Pay_Bean.class);

                        // The app id comes from the server reply. It is registered before sendReq
                        // so the SDK accepts the request.
                        IWXAPI api = WXAPIFactory.createWXAPI(Huiyuan.this, bean.getData().getAppid(), true);
                        api.registerApp(bean.getData().getAppid());
                        PayReq request = new PayReq();
                        request.appId = bean.getData().getAppid();
                        request.partnerId = bean.getData().getMch_id();
                        request.prepayId = bean.getData().getPrepay_id();
                        // The package field is a fixed literal and is not taken from the server.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = bean.getData().getNonce_str();
                        // PayReq.timeStamp is a String, so the numeric timestamp is converted.
                        request.timeStamp = String.valueOf(bean.getData().getTimestamp());
                        request.sign = bean.getData().getSign();
                        // The shared static flag is set before the request is sent, so it is
                        // already in place when control passes to WeChat.
                        WxContret.WXSTATUS = 1;
                        api.sendReq(request);
                        // The screen closes right after the hand-off, so the WeChat payment result
                        // is not handled in this activity.
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }

    /*会员卡支付宝支付*/
    private void alipay(int id) {
        // payType "2" requests an Alipay order string from the same endpoint.
        OkGo.<String>post("https://api1.shop.example:808//order/?op=ship_payment")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("payType", "2")
                .params("member_ship_id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        ApliayBean bean = GsonUitl.GsonToBean(response.body(), ApliayBean.class);
                        // If the reply has no data entries, the method returns without any
                        // message.
                        if (!ObjectUtils.isNotEmpty(bean.getData())) {
                            return;
                        }
                        // Only the first entry's biz_content is used, as the order string passed
                        // to payV2.
                        final String orderInfo = bean.getData().get(0).getBiz_content();
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // payV2 blocks until the user finishes in Alipay. OkGo calls
                                // onSuccess on the main thread, so the payment runs on a new
                                // thread to keep the UI responsive.
                                PayTask alipay = new PayTask(Huiyuan.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                LogUtils.a(result);

                                // The result map goes back to the main thread as SDK_PAY_FLAG,
                                // because the toast and finish must run there.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network-level failure gets the same toast text as a failed response
                        // check.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }


}
