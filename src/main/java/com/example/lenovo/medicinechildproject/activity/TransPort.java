/*
 * Shows the logistics of one order. onCreate reads a delivery address and an order id from the
 * launching Intent, binds the views, sets up the list, and then posts the order id to the server.
 * A reply passes only if its code is "200" and its data list is non-empty. The first entry of that
 * list then fills the company and number fields and the address text, and its nested records
 * become the rows of a LogisticeAdapter. The getNu() value is also kept so the copy button can put
 * it on the clipboard; until a reply arrives, that button does nothing.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.LogisticeAdapter;
import com.example.lenovo.medicinechildproject.bean.TransBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 *物流立即界面
 */
public class TransPort extends AppCompatActivity {

    @BindView(R.id.switch_transport_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_name)
    TextView titlename;

    @BindView(R.id.transport_type)
    TextView transportType;
    @BindView(R.id.transport_number)
    TextView transportNumber;
    @BindView(R.id.transport_copy)
    TextView transportCopy;
    @BindView(R.id.transport_take_address)
    TextView trans_add;
    @BindView(R.id.transport_phone)
    TextView phone;
    @BindView(R.id.transport_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.transport_lines)
    TextView lines;

    private String logisticsaddress; //收货地址
    private int transportOrderID;    //订单id
    private Unbinder bind;

    private String transport_daima;  //物流代码
    private String logisticsphone;   //物流电话
    /**
     * Holds the first entry's getNu() value once a reply has loaded; while it is null or empty,
     * the copy tap is ignored.
     */
    private String logisticscompanyNm;
    private String logisticscompanyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before super.onCreate and setContentView,
        // because once the window decor exists the request can no longer take effect.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏头部
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_port);
        // The Unbinder is kept so that onDestroy can release the bound views.
        bind = ButterKnife.bind(this);
        titlename.setText("查看物流");
        lines.setVisibility(View.VISIBLE);
        logisticsaddress = getIntent().getStringExtra("logisticsaddress"); //收货地址
        // A missing extra gives 0, and 0 is still sent as order_id.
        transportOrderID = getIntent().getIntExtra("transportOrderID", 0);  //订单id
        // initview runs before the request, so the list already has its layout manager when the
        // reply sets the adapter.
        initview();
        transPortData();  //请求物流信息
    }

    private void transPortData() {
        // The tag lets onDestroy cancel this request with cancelTag(this).
        PostRequest<String> post = OkGo.<String>post("https://api1.pharmacy.example:808/order/?op=check_the_logistics").tag(this);
        post.params("order_id", transportOrderID);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When responseCheck returns false, the method stops here and the screen keeps its
                // empty fields.
                boolean result = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                if (!result) {
                    return;
                } else {
                    TransBean transBean = GsonUitl.GsonToBean(response.body(), TransBean.class);
                    // Only the first data entry is shown; a reply with any other code, or with an
                    // empty list, leaves the screen unchanged and shows no message.
                    if (ObjectUtils.equals(transBean.getCode(), "200") && ObjectUtils.isNotEmpty(transBean.getData())) {
                        logisticscompanyNm = transBean.getData().get(0).getNu();
                        ControlUtil.setControlText(transportType, transBean.getData().get(0).getLogisticscompanyName());
                        ControlUtil.setControlText(transportNumber, transBean.getData().get(0).getNu());
                        ControlUtil.setControlText(trans_add, logisticsaddress);  //收货地址
                        // Each successful reply builds a new adapter from the nested records of
                        // the first entry.
                        LogisticeAdapter transportAdapter = new LogisticeAdapter(R.layout.logistic_item, transBean.getData().get(0).getData(),0);
                        recyclerView.setAdapter(transportAdapter);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }

    private void initview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size tells RecyclerView that changes to its items do not resize the list itself,
        // and turning off nested scrolling lets the list scroll along with its parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the tagged request before unbinding keeps a late reply from reaching views
        // that unbind is about to set to null.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    @OnClick({R.id.switch_transport_back, R.id.transport_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_transport_back:
                finish();
                break;
            case R.id.transport_copy:
                // If nothing has loaded yet, the tap does nothing and shows no toast.
                if (ObjectUtils.isNotEmpty(logisticscompanyNm)) {
                    ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setText(logisticscompanyNm);
                    ToastUtils.showShort("复制成功");
                }
                break;
        }
    }
}
