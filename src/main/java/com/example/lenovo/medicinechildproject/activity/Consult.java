/*
 * Shows one after-sales refund. onCreate binds the views, sets the title and fills the detail
 * fields from the starting Intent's extras through showRefund. Tapping the address opens
 * RefundAddress for a result, and an OK result replaces the address text with the returned courier
 * and number. Cancelling the refund goes through a confirmation dialog, which can open
 * Cancle_Refund_Sucessful carrying this screen's extras. The binding made in onCreate is released
 * in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Activity;
import android.app.Dialog;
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
import com.example.lenovo.medicinechildproject.dialog.RefundDialog;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 退款售后
 */
public class Consult extends AppCompatActivity {
    /**
     * Assigned in onCreate and unbound in onDestroy. Unbinding it a second time would throw.
     */
    private Unbinder bind;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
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
    @BindView(R.id.cancle_refund)
    TextView cancleRefund;
    @BindView(R.id.consult_address)
    TextView consultAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, because
        // window features cannot be requested once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consult);
        // Binding needs the content view already set, otherwise the required views are not found
        // and bind throws.
        bind = ButterKnife.bind(this);
        titleName.setText("售后详情");
        showRefund(this);

    }

    @OnClick({R.id.help_you_find_back, R.id.search_page_back, R.id.cancle_refund, R.id.consult_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_you_find_back:
            case R.id.search_page_back:
                finish();
                break;
            case R.id.consult_address:
                // Request code 1 is not checked in onActivityResult, so any OK result from any
                // request updates the address.
                startActivityForResult(new Intent(this, RefundAddress.class), 1);
                break;
            case R.id.cancle_refund://撤销退货申请
                // When the callback reports isCancel as false, the cancel-success screen opens
                // before the dialog is dismissed. When it reports true, the dialog only closes.
                RefundDialog refundDialog = new RefundDialog(Consult.this, R.style.dialog, "确认撤销", "暂不撤销", "退款申请仅可以撤销1次,您确定要撤销申请吗?", new RefundDialog.OnItemClick() {
                    @Override
                    public void onitemclick(boolean isCancel, Dialog dia) {
                        if (isCancel) {
                            dia.dismiss();
                        } else {
                            // putExtras(getIntent()) copies every extra from this screen's Intent,
                            // so the next screen receives the same refund fields that showRefund
                            // reads.
                            startActivity(new Intent(Consult.this, Cancle_Refund_Sucessful.class).putExtras(getIntent()));
                            dia.dismiss();
                        }
                    }
                });
                refundDialog.show();

                break;
        }
    }

    /** Shows the refund handed on by Intent in the detail fields that this screen and Cancle_Refund_Sucessful share. */
    static void showRefund(Activity a) {
        // A missing string extra is passed to setControlText as null. A missing money extra gives
        // 0, shown as "¥0.0". For example, money 12.5 shows as "¥12.5".
        Intent i = a.getIntent();
        ControlUtil.setControlText((TextView) a.findViewById(R.id.consult_refund_shopname), i.getStringExtra("shop_name"));
        ControlUtil.setControlText((TextView) a.findViewById(R.id.consult_type), i.getStringExtra("type"));
        ControlUtil.setControlText((TextView) a.findViewById(R.id.consult_refund_money), "¥" + i.getDoubleExtra("money", 0));
        ControlUtil.setControlText((TextView) a.findViewById(R.id.consult_cause), i.getStringExtra("cause"));
        ControlUtil.setControlText((TextView) a.findViewById(R.id.consult_goodsName), i.getStringExtra("goods_name"));
        ControlUtil.setControlText((TextView) a.findViewById(R.id.consult_orderNum), i.getStringExtra("orderNum"));
        ControlUtil.setControlText((TextView) a.findViewById(R.id.consult_apply_time), i.getStringExtra("apply_time"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only on RESULT_OK, so a cancelled pick leaves the address unchanged. A
        // missing courier or number shows as the text "null" in the joined string.
        if (resultCode == RESULT_OK) {
            ControlUtil.setControlText(consultAddress, data.getStringExtra("courier") + " " + data.getStringExtra("number"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Butter Knife binding from onCreate. After this the bound fields are null.
        bind.unbind();
    }
}
