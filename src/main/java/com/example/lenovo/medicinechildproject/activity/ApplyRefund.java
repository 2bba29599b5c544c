/*
 * Shows the refund-request screen: after binding its views it sets the title, and taps either
 * leave the screen or open one of two refund flows, Refund_Goods or RefundMoney.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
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

/**
 * 申请退款
 */
public class ApplyRefund extends AppCompatActivity {

    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView righkt;
    @BindView(R.id.apply_refund_goods)
     LinearLayout refund_oney;
    @BindView(R.id.apply_refund_moey)
     LinearLayout refund_goods;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is installed, so this comes
        // ahead of super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_refund);
        // Binding has to follow setContentView because the lookups search the inflated layout.
        bind = ButterKnife.bind(this);
        title_name.setText("申请退款");

    }

    /**
     * Both back views just finish the activity; the field named refund_oney holds the
     * apply_refund_goods row, which opens Refund_Goods.
     */
    @OnClick({R.id.help_you_find_back,R.id.apply_refund_goods,R.id.apply_refund_moey,R.id.search_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;
            case R.id.apply_refund_goods://退货退款
                startActivity(new Intent(ApplyRefund.this, Refund_Goods.class));
                break;
            case R.id.apply_refund_moey://仅退款
                startActivity(new Intent(ApplyRefund.this, RefundMoney.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references; the unbinder allows only one unbind call.
        bind.unbind();
    }
}
