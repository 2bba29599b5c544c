/*
 * Loads one product's order details for the id passed in the "submit_order_id" extra, shows its
 * delivery address and price, and posts an order for it when the pay area is tapped. initView
 * requests the details, and its success callback fills the adapter and labels, stores mGoodsId and
 * saves the address id in SPUtils under "submit_addressId". submitData later reads mGoodsId and
 * that saved id, so it relies on the load having finished; before that mGoodsId is still 0.
 * Picking another address through SubmitAddress overwrites the same preference key. Requests are
 * tagged with the activity so onDestroy can cancel them.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.JiFenSubmitAdapter;
import com.example.lenovo.medicinechildproject.bean.DuiHuanBean;
import com.example.lenovo.medicinechildproject.bean.JiFenSubmitBean;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhy.autolayout.AutoLinearLayout;

public class JiFenSubOrder extends AppCompatActivity {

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
    @BindView(R.id.shopcar_submit_RV)
    RecyclerView recyclerView;
    @BindView(R.id.jifen_layout)
    RelativeLayout jifenLayout;
    @BindView(R.id.submit_xiaoji)
    TextView submitXiaoji;
    @BindView(R.id.shopcar_order_small_price)
    TextView jifen_tv;
    @BindView(R.id.submit_order_toplayout)
    LinearLayout submitOrderToplayout;
    @BindView(R.id.submit_bottom_pay)
    LinearLayout submitBottomPay;
    @BindView(R.id.submit_bottom)
    RelativeLayout submitBottom;
    /**
     * Product id from the launching intent, 0 when the extra is absent; sent as pro_id by the load
     * request.
     */
    private int submit_order_id;

    private Unbinder bind;
    private JiFenSubmitBean bean;
    private JiFenSubmitAdapter adapter;

    /**
     * Set from the first loaded item's getPro_price_integral value; stays 0 until a load succeeds.
     */
    private int mJifen = 0;
    /**
     * The first loaded item's _id, which submitData posts as pro_id.
     */
    private int mGoodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jifen_order);
        // Binding must follow setContentView so the views exist; the returned Unbinder is released
        // in onDestroy.
        bind = ButterKnife.bind(this);
        submit_order_id = getIntent().getIntExtra("submit_order_id", 0);
        titleName.setText("兑换商品");
        // initView reads the bound recyclerView and submit_order_id, so it must run after both are
        // set.
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows arrive through setNewData when the request succeeds.
        adapter = new JiFenSubmitAdapter(R.layout.shopcar_submit_item);
        recyclerView.setAdapter(adapter);
        PostRequest<String> payNow = OkGo.<String>post("https://api.shop.example:808/order/?op=shopping_mall_list")
                .params("pro_id", submit_order_id)
                .params("member_id", SPUtils.getInstance().getString("member_id"));
        // Tagging with the activity lets onDestroy cancel this request and its callback.
        payNow.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                bean = GsonUitl.GsonToBean(response.body(), JiFenSubmitBean.class);
                // Only the first data item's address decides the branch: a non-zero _id fills the
                // screen, and a zero _id redirects. If the code is not "200" or data is empty,
                // neither branch runs and the screen stays unfilled with no message.
                if (ObjectUtils.equals(bean.getCode(), "200") && ObjectUtils.isNotEmpty(bean.getData()) &&
                        !ObjectUtils.equals(bean.getData().get(0).getAddress().get_id(), 0)) {
                    ControlUtil.setControlText(address, bean.getData().get(0).getAddress().getAddress());
                    // Name and mobile share one label, separated by a run of spaces.
                    ControlUtil.setControlText(address_name, bean.getData().get(0).getAddress().getFullname() + "              " + bean.getData().get(0).getAddress().getMobile());
                    // This saved id is what submitData posts as address_id; if it is 15, then 15
                    // is sent unless the user picks another address.
                    SPUtils.getInstance().put("submit_addressId", bean.getData().get(0).getAddress().get_id());
                    adapter.setNewData(bean.getData());
                    jifen_tv.setText(bean.getData().get(0).getPro_price_integral() + "积分");
                    mJifen = bean.getData().get(0).getPro_price_integral();
                    mGoodsId = bean.getData().get(0).get_id();
                } else if (ObjectUtils.equals(bean.getCode(), "200") && ObjectUtils.isNotEmpty(bean.getData()) &&
                        ObjectUtils.equals(bean.getData().get(0).getAddress().get_id(), 0)) {
                    // No delivery address yet: send the user to create one
                    finish();
                    // finish runs first, so this screen is off the back stack and leaving
                    // AddAddress does not return here.
                    startActivity(new Intent(JiFenSubOrder.this, AddAddress.class));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }

    /**
     * One handler serves the four clickable views wired up by the binding class.
     */
    @OnClick({R.id.help_you_find_back, R.id.jifen_layout, R.id.submit_bottom_pay, R.id.submitOrder_address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.submitOrder_address_layout:
                // Request code 4 is the value onActivityResult checks for.
                startActivityForResult(new Intent(JiFenSubOrder.this, SubmitAddress.class), 4);
                break;
            case R.id.jifen_layout:
                startActivity(new Intent(JiFenSubOrder.this, IntegralShuoming.class));
                break;
            case R.id.submit_bottom_pay:
               // Posts the order using the ids gathered by the earlier load.
               submitData();
                break;
        }
    }

    private void submitData() {
        // Sends mGoodsId, the member id and the address id saved by either the load or
        // onActivityResult.
        PostRequest<String> payNow = OkGo.<String>post("https://api.shop.example:808/order/?op=credits_order_info")
                .params("pro_id", mGoodsId)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("address_id", SPUtils.getInstance().getInt("submit_addressId"));
        payNow.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DuiHuanBean bean = GsonUitl.GsonToBean(response.body(), DuiHuanBean.class);
                // On "200" this screen closes and the order list opens; otherwise the server's own
                // message is shown.
                if(ObjectUtils.equals(bean.getCode(),"200")){
                    finish();
                    startActivity(new Intent(JiFenSubOrder.this, AllOrder.class));
                    ToastUtils.showShort("积分兑换成功");
                }else {
                    ToastUtils.showShort(bean.getResultMemsage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker or another request code leaves the shown
        // address unchanged.
        if (resultCode == RESULT_OK && requestCode == 4) {
            Bundle extras = data.getExtras();
            String divername = extras.getString("divername");
            String divernphone = extras.getString("divernphone");
            String diveraddress = extras.getString("diveraddress");
            // The id arrives as a String and is parsed so that an int is saved, matching what
            // onSuccess stores and submitData reads; "15" becomes 15.
            String diveraddressId = extras.getString("diveraddress_Id");
            ControlUtil.setControlText(address, diveraddress);
            ControlUtil.setControlText(address_name, divername + "              " + divernphone);
            SPUtils.getInstance().put("submit_addressId", Integer.parseInt(diveraddressId));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the tagged requests first keeps their callbacks from touching views after
        // they are unbound.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
