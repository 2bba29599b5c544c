/*
 * Sets up an order-submission screen and receives payment outcomes through a main-thread Handler.
 * onCreate drops the window title, inflates the submit_order layout, binds its views with
 * ButterKnife, sets the header text and calls initView, whose body is empty. Payment outcomes
 * arrive as Messages. Each has a what of SDK_PAY_FLAG or SDK_AUTH_FLAG and an obj holding a
 * Map<String, String>, which is wrapped in a PayResult. A pay result shows a toast and opens
 * AllOrder, while an auth result is only logged.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.ShopCar_SubmitOrder_Adapter;
import com.example.lenovo.medicinechildproject.base.PayResult;
import com.example.lenovo.medicinechildproject.bean.SubmitEntity;
import com.example.lenovo.medicinechildproject.bean.SurplusBanlanceBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Map;

public class Again_Buy extends AppCompatActivity {
    private SubmitEntity submitEntity;
    private Unbinder bind;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titleName;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.submit_order_lines)
    TextView submitOrderLines;
    @BindView(R.id.submitOrder_address)
    TextView address;
    @BindView(R.id.submitOrder_nameAndphone)
    TextView address_name;
    @BindView(R.id.submitOrder_address_layout)
    RelativeLayout address_layout;
    @BindView(R.id.physical_time)
    TextView physicalTime;
    @BindView(R.id.submit_physical_type)
    TextView submitPhysicalType;
    @BindView(R.id.shopcar_order_shopName)
    TextView shopName;
    @BindView(R.id.shopcar_submit_RV)
    RecyclerView recyclerView;
    @BindView(R.id.shopcar_order_transportMoney)
    TextView transport_money;
    @BindView(R.id.shopcar_order_transport_youhui)
    TextView full_youhui;
    @BindView(R.id.shopcar_order_have_money)
    TextView shopcarOrderHaveMoney;
    @BindView(R.id.shopcar_order_small_price)
    TextView small_price;
    @BindView(R.id.submit_order_toplayout)
    LinearLayout submitOrderToplayout;
    @BindView(R.id.submit_bottom_text)
    TextView submitBottomText;
    @BindView(R.id.submit_youhui_price)
    TextView have_youhui;
    @BindView(R.id.submit_pay_price)
    TextView go_pay;
    @BindView(R.id.submit_bottom_pay)
    LinearLayout submitBottomPay;
    @BindView(R.id.submit_bottom)
    RelativeLayout submitBottom;
    @BindView(R.id.submit_need_receipt)
    RelativeLayout submitNeedReceipt;
    @BindView(R.id.bill_message)
    TextView bill_message;
    private ShopCar_SubmitOrder_Adapter adapter;

    /**
     * Starts as SHOW; the only other value it is meant to hold is HIDE.
     */
    private int balance_show = SHOW;
    /**
     * Message.what values that handleMessage switches on; any other what falls to default and is
     * ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SHOW = 0x6f;
    private static final int HIDE = 0xde;
    private double surplus_banlance;
    private SurplusBanlanceBean bean;
    private int submit_order_shopId;
    private String submit_order_carId;


    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * activity, the main thread, so handleMessage may show toasts and start activities. The
     * anonymous subclass keeps a reference to the activity, which is what the suppressed lint
     * check reports.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultInfo.equals("9000")) {
                        Toast.makeText(Again_Buy.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success and failure both end on AllOrder; only the toast text differs,
                        // so the user lands on the order list either way.
                        startActivity(new Intent(Again_Buy.this, AllOrder.class));
                    } else {
                        Toast.makeText(Again_Buy.this, "支付失败", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(Again_Buy.this, AllOrder.class));
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Logged with an empty tag; nothing else reacts to an auth result.
                    Log.e("", "handleMessage: "+payResult.getResultStatus() );
                    Log.e("", "handleMessage: "+payResult.getResult() );
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_order);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout; the returned Unbinder is kept in bind.
        bind = ButterKnife.bind(this);
        titleName.setText("提交订单");
        initView();
    }

    private void initView() {

    }
}
