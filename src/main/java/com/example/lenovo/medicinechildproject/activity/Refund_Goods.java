/*
 * Return-and-refund form on the shared refund_money layout. Two fixed string lists feed
 * SelectDialog pickers, and each pick is written straight into its TextView. On submit, only the
 * type TextView's current text is read back. Depending on that text, the after-sale detail screen
 * is opened either alone or with the return-info screen stacked above it. This activity is not
 * finished on submit, so it stays under the opened screens.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.dialog.SelectDialog;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货退款：同"仅退款"（RefundMoney）的表单，类型默认"我要退货退款"；
 * 提交后进入售后详情（Consult），并接着填写退货信息（RefundAddress）。售后不走网络。
 */
public class Refund_Goods extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the chosen application type. Its text is compared with type_list.get(0) on submit.
     */
    private TextView type;
    private TextView cause;
    //申请类型
    private final List<String> type_list = new ArrayList<>();
    //退款原因
    private final List<String> refund_causeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_money);
        TextView titlename = findViewById(R.id.help_you_find_name);
        titlename.setText("退货退款");
        type = findViewById(R.id.apply_type);
        cause = findViewById(R.id.apply_cause);
        // Order matters: index 0 is both the default shown and the value submit tests for.
        type_list.add("我要退货退款");
        type_list.add("我要退款(无需退货)");
        refund_causeList.add("多拍,拍错,不想要");
        refund_causeList.add("商品质量问题");
        refund_causeList.add("商品与描述不符");
        refund_causeList.add("协商一致退款");
        refund_causeList.add("其他");
        // Pre-fills the first type, so submit takes the return branch when the picker is never
        // opened.
        ControlUtil.setControlText(type, type_list.get(0));
        findViewById(R.id.search_page_back).setOnClickListener(this);
        findViewById(R.id.help_you_find_back).setOnClickListener(this);
        type.setOnClickListener(this);
        cause.setOnClickListener(this);
        View submit = findViewById(R.id.apply_submit);
        submit.setEnabled(true);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every clickable view registers this activity as its listener, so all clicks are routed
        // by id here.
        switch (view.getId()) {
            case R.id.search_page_back:
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.apply_type:
                // Each tap builds a new dialog. Choosing an item overwrites the type text.
                new SelectDialog(this, R.style.dialog, type_list, new SelectDialog.Selectonitem() {
                    @Override
                    public void ontiemClick(String string) {
                        ControlUtil.setControlText(type, string);
                    }
                }).show();
                break;
            case R.id.apply_cause:
                new SelectDialog(this, R.style.dialog, refund_causeList, new SelectDialog.Selectonitem() {
                    @Override
                    public void ontiemClick(String string) {
                        ControlUtil.setControlText(cause, string);
                    }
                }).show();
                break;
            case R.id.apply_submit:
                // Exact text match. Choosing "我要退款(无需退货)" makes this false and only Consult is
                // opened.
                if (type_list.get(0).equals(type.getText().toString())) {
                    //退货：售后详情之上先填写退货信息
                    startActivities(new Intent[]{new Intent(this, Consult.class), new Intent(this, RefundAddress.class)});
                } else {
                    // Refund without return: only the after-sale detail screen opens.
                    startActivity(new Intent(this, Consult.class));
                }
                break;
        }
    }
}
