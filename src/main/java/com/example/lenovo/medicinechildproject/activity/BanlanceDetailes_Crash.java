/*
 * Shows one balance record, passed in through the launching Intent. onCreate binds the views, sets
 * the title, reads the serialized record under "crashdata" and an int under "banlanceState", then
 * calls initview. initview fills the status row from the record's status code and always fills the
 * amount, creation time and order number. Both back controls finish the activity, and onDestroy
 * releases the bindings.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Balance_Entity;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class BanlanceDetailes_Crash extends AppCompatActivity {
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    private Unbinder bind;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;

    @BindView(R.id.banlance_detailes_crash_money)
    TextView money;
    @BindView(R.id.crash_issucessful)
    TextView crashIssucessful;
    @BindView(R.id.crash_create_time)
    TextView time;
    @BindView(R.id.crash_create_orderid)
    TextView orderId;
    @BindView(R.id.crash_pic_one)
    ImageView pic_one;
    @BindView(R.id.carsh_tv_one)
    TextView tv_one;
    @BindView(R.id.crash_dealwith_sucessful_time)
    TextView time_one;
    @BindView(R.id.crash_dealwith_line)
    TextView red_line;
    @BindView(R.id.crash_pic_two)
    ImageView pic_two;
    @BindView(R.id.crash_dealwith_state)
    TextView crash_state;
    @BindView(R.id.crash_dealwith_dealwith_time)
    TextView time_two;
    private Balance_Entity.DataBean databean;
    private int banlanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added, so this call comes
        // ahead of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banlance_detailes__crash);
        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout; the Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
        title_name.setText("账单详情");
        // initview reads databean without a null check, so the launching Intent must carry a
        // Balance_Entity.DataBean under "crashdata".
        databean = (Balance_Entity.DataBean) getIntent().getSerializableExtra("crashdata");
        // Falls back to 0 when the Intent has no "banlanceState" extra.
        banlanceState = getIntent().getIntExtra("banlanceState", 0);
        initview();

        initfromBanlance();
    }

    private void initview() {
        // The status is a string parsed with Integer.valueOf. An empty status skips the whole
        // status row and leaves its views as the layout defines them.
        if (ObjectUtils.isNotEmpty(databean.getStatus())) {
            // At most one of the three independent checks can match. For example, "2" selects only
            // the processing branch, and a value such as "4" leaves the row unchanged. Statuses 1
            // and 3 share the selected icon and differ only in their label.
            if (ObjectUtils.equals(Integer.valueOf(databean.getStatus()), Integer.valueOf(1))) {
                //成功提线
                pic_one.setImageResource(R.mipmap.car_select);
                tv_one.setText("提现成功");
                time_one.setText(databean.getMonthdate());
            }
            if (ObjectUtils.equals(Integer.valueOf(databean.getStatus()), Integer.valueOf(2))) {
                //处理中
                pic_one.setImageResource(R.mipmap.dealwith);
                tv_one.setText("处理中");
                time_one.setText(databean.getMonthdate());
            }
            if (ObjectUtils.equals(Integer.valueOf(databean.getStatus()), Integer.valueOf(3))) {
                //到账成功
                pic_one.setImageResource(R.mipmap.car_select);
                tv_one.setText("到账成功");
                time_one.setText(databean.getMonthdate());
            }
        }
        // These three fields are filled whatever the status; String.valueOf turns the record's
        // value into display text.
        ControlUtil.setControlText(money, String.valueOf(databean.getValue()));
        ControlUtil.setControlText(time, databean.getPubdate());
        ControlUtil.setControlText(orderId, databean.getOrder_num());


    }


    /**
     * The back icon and the back row do the same thing, closing this screen.
     */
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
        // This is the only call to unbind, which throws if it runs a second time.
        bind.unbind();
    }

    private void initfromBanlance() {
    }
}
