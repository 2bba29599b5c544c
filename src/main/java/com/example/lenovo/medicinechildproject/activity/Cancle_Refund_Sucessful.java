/*
 * Shows a refund or after-sales detail screen: it binds the header and refund fields, sets the
 * title, and passes itself to Consult.showRefund to fill the screen. Both back controls simply
 * finish the activity, and onDestroy releases the bindings.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Cancle_Refund_Sucessful extends AppCompatActivity {

    private Unbinder bind;

    @BindView(R.id.search_page_back)
    ImageView searchPageBack; //返回
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titleName;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.consult_talk)
    LinearLayout consultTalk;
    @BindView(R.id.consult_refund_shopname)
    TextView consultRefundShopname;
    @BindView(R.id.consult_type)
    TextView consultType;
    @BindView(R.id.consult_refund_money)
    TextView consultRefundMoney;
    @BindView(R.id.consult_cause)
    TextView consultCause;
    @BindView(R.id.consult_goodsName)
    TextView consultGoodsName;
    @BindView(R.id.consult_orderNum)
    TextView consultOrderNum;
    @BindView(R.id.consult_apply_time)
    TextView consultApplyTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancle__refund__sucessful);
        bind = ButterKnife.bind(this);
        titleName.setText("退款/售后详情");
        // Called after binding, so the activity's consult fields are already set when
        // Consult.showRefund receives it.
        Consult.showRefund(this);
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the view fields, so any later use of them in this
        // activity would see null.
        bind.unbind();
    }
}
