/*
 * Collects return-shipping details: a courier picked from a fixed list of eight courier names, and
 * the text typed into editAddress. Tapping the courier row opens SelectDialog over that list and
 * writes the chosen name into address_text. Submit returns both texts to the caller with
 * RESULT_OK, under "courier" and "number", and finishes.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.dialog.SelectDialog;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RefundAddress extends AppCompatActivity {
    private Unbinder bind;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.refund_select_address)
    LinearLayout refundSelectAddress;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.refund_money)
    EditText refundMoney;
    @BindView(R.id.apply_surplus_textnum)
    TextView applySurplusTextnum;
    @BindView(R.id.refund_input_edit)
    EditText refundInputEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.apply_submit)
    Button applySubmit;
    @BindView(R.id.refund_select_add_text)
    TextView address_text;
    /**
     * Filled in onCreate in display order, and handed whole to SelectDialog each time the courier
     * row is tapped.
     */
    private List<String> refund_address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去除标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_address);
        bind = ButterKnife.bind(this);
        title_name.setText("填写退货信息");
        refund_address = new ArrayList<>();
        refund_address.add("中通快递");
        refund_address.add("韵达快递");
        refund_address.add("圆通快递");
        refund_address.add("申通快递");
        refund_address.add("百世快递");
        refund_address.add("天天快递");
        refund_address.add("顺丰快递");
        refund_address.add("邮政快递");

    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.refund_select_address, R.id.apply_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back controls finish with no result set, so the caller receives
            // RESULT_CANCELED.
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.refund_select_address:
                // Each pick overwrites address_text, so the last pick is the one submit sends.
                new SelectDialog(RefundAddress.this, R.style.dialog, refund_address, new SelectDialog.Selectonitem() {
                    @Override
                    public void ontiemClick(String data) {
                        ControlUtil.setControlText(address_text,data);
                    }
                }).show();
                break;
            case R.id.apply_submit:
                // Both values are read from the views at the moment of submit, and nothing here
                // checks them first. An unpicked courier or an empty number is passed on exactly
                // as ControlUtil reads it.
                setResult(RESULT_OK, new Intent().putExtra("courier", ControlUtil.getControlText(address_text)).putExtra("number", ControlUtil.getControlText(editAddress)));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields once the activity is destroyed, and a second call would throw.
        bind.unbind();
    }
}
