/*
 * Shows details of one balance entry passed in by intent: balance_type chooses how the entry is
 * shown and balancedata supplies the values. For type 3, all seven detail fields are filled,
 * including the shop order. For type 2, the shop order row is hidden and the other six are filled.
 * Any other type, or a missing extra, leaves every field as the layout defines it.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class Account extends AppCompatActivity {

    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.account_name)
    TextView name;
    @BindView(R.id.account_money)
    TextView money;
    @BindView(R.id.account_trade_state)
    TextView accountTradeState;
    @BindView(R.id.account_instruction)
    TextView instrution;
    @BindView(R.id.account_takeover_add)
    TextView address;
    @BindView(R.id.account_create_time)
    TextView time;
    @BindView(R.id.account_order_number)
    TextView order_number;
    @BindView(R.id.account_shop_order)
    TextView shoporder;
    @BindView(R.id.shop_order_layout)
    RelativeLayout shopOrder_layout;
    /**
     * Deserialized from the starting intent and read by both fill methods, so it must be present
     * whenever balance_type is 2 or 3.
     */
    private Balance_Entity.DataBean balancedata;
    /**
     * A string code compared with ObjectUtils.equals, so a null extra matches neither branch.
     */
    private String balance_type;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account);
        bind = ButterKnife.bind(this);
        title_name.setText("账单详情");

        balance_type = getIntent().getStringExtra("balance_type");
        // getSerializableExtra returns Serializable, so the cast needs the sender to put a
        // Balance_Entity.DataBean under this key.
        balancedata = (Balance_Entity.DataBean) getIntent().getSerializableExtra("balancedata");

        // Runs after binding and after both extras are read, since the fill methods use all of
        // them.
        initView();
        
    }

    private void initView() {

        if (ObjectUtils.equals(balance_type,"3")) 
        {
            //消费
            giveconsume();
            
        }else if (ObjectUtils.equals(balance_type,"2")) 
        {
            //平台问题 
            shopOrder_layout.setVisibility(View.GONE);
            // The shop order row is hidden just above, so this path fills only six fields.
            givePlatform();
            
        }
        
        
        
        
    }

    /**
     * Fills six fields; instrution repeats the product name, as it does in giveconsume.
     */
    private void givePlatform() {
        ControlUtil.setControlText(name,balancedata.getPro_name());
        ControlUtil.setControlText(money,String.valueOf(balancedata.getValue()));
        ControlUtil.setControlText(instrution,balancedata.getPro_name());
        ControlUtil.setControlText(address,balancedata.getAddress());
        ControlUtil.setControlText(time,balancedata.getPubdate());
        ControlUtil.setControlText(order_number,balancedata.getOrder_num());
        
        
        
    }

    /**
     * Fills the same six fields as givePlatform plus the shop order number, whose row stays
     * visible for this type.
     */
    private void giveconsume() {
        ControlUtil.setControlText(name,balancedata.getPro_name());
        ControlUtil.setControlText(money,String.valueOf(balancedata.getValue()));
        ControlUtil.setControlText(instrution,balancedata.getPro_name());
        ControlUtil.setControlText(address,balancedata.getAddress());
        ControlUtil.setControlText(time,balancedata.getPubdate());
        ControlUtil.setControlText(order_number,balancedata.getOrder_num());
        ControlUtil.setControlText(shoporder,balancedata.getOrder_shop());
    }

    /**
     * Both back controls only close the screen.
     */
    @OnClick({R.id.help_you_find_back, R.id.search_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This screen issues no requests, so only the view bindings need releasing.
        bind.unbind();
    }
}
