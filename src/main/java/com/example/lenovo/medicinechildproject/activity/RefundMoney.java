/*
 * Runs the refund application screen: onCreate binds views through ButterKnife, fills the two
 * fixed option lists and shows the amount passed in the starting Intent. Clicks on the type and
 * cause rows open a SelectDialog over the matching list, and the chosen string is written back
 * into that row. Submit starts Consult with every incoming extra plus the chosen type, cause and a
 * time stamp. The Unbinder taken in onCreate is released in onDestroy, and it must be released
 * only once.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.dialog.SelectDialog;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述：申请退款
 */
public class RefundMoney extends AppCompatActivity {
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titlename;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.apply_type)
    TextView type;
    @BindView(R.id.apply_cause)
    TextView cause;
    @BindView(R.id.apply_money)
    TextView money;
    @BindView(R.id.apply_most_money)
    TextView mostMoney;
    @BindView(R.id.apply_surplus_textnum)
    TextView textNum;
    @BindView(R.id.refund_input_edit)
    EditText edit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.apply_phone)
    EditText phone;
    @BindView(R.id.apply_submit)
    Button submit;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; calling unbind a second
     * time throws IllegalStateException.
     */
    private Unbinder bind;
    //申请类型
    private List<String> type_list;
    //退款原因
    private List<String> refund_causeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView because a window feature can no longer be
        // requested once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_money);
        // Must come before any use of the @BindView fields, since until then they are null.
        bind = ButterKnife.bind(this);
        titlename.setText("申请退款");
        type_list = new ArrayList<>();
        type_list.add("我要退货退款");
        type_list.add("我要退款(无需退货)");
        refund_causeList = new ArrayList<>();
        refund_causeList.add("多拍,拍错,不想要");
        refund_causeList.add("协商一致退款");
        refund_causeList.add("缺货");
        refund_causeList.add("发货慢");
        refund_causeList.add("其他");
        // The amount comes from the "money" double extra and falls back to 0 when the extra is
        // absent; string concatenation prints the double as it is, so 12.5 becomes "¥12.5" and 10
        // becomes "¥10.0".
        ControlUtil.setControlText(money, "¥" + getIntent().getDoubleExtra("money", 0));
        // Shows the same extra as the maximum refundable amount, so "money" = 12.5 gives
        // "最多¥12.5".
        ControlUtil.setControlText(mostMoney, "最多¥" + getIntent().getDoubleExtra("money", 0));
        submit.setEnabled(true);
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.apply_type, R.id.apply_cause, R.id.apply_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.apply_type:
                // Each click builds a new dialog over type_list, and the callback copies the
                // picked entry into the type row, where the submit branch later reads it.
                SelectDialog typeSelectDialog = new SelectDialog(this, R.style.dialog, type_list, new SelectDialog.Selectonitem() {
                    @Override
                    public void ontiemClick(String string) {
                        ControlUtil.setControlText(type, string);
                    }
                });
                typeSelectDialog.show();
                break;
            case R.id.apply_cause:
                // Works like the type picker, but over refund_causeList and writing into the cause
                // row.
                SelectDialog causeDialog = new SelectDialog(this, R.style.dialog, refund_causeList, new SelectDialog.Selectonitem() {
                    @Override
                    public void ontiemClick(String string) {
                        ControlUtil.setControlText(cause, string);
                    }
                });
                causeDialog.show();
                break;
            case R.id.apply_submit:
                // Hands the order's data and the choices on to Consult.
                startActivity(new Intent(this, Consult.class).putExtras(getIntent())
                        .putExtra("type", ControlUtil.getControlText(type)).putExtra("cause", ControlUtil.getControlText(cause))
                        .putExtra("apply_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the bound views and click listeners; the activity's view fields are null
        // afterwards.
        bind.unbind();
    }
}
