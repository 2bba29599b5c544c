/*
 * Lists the member's delivery addresses and opens AddAddress, either for a tapped entry or for a
 * new one. The list is fetched again on every onResume, so returning from AddAddress shows any
 * change. Each reply either fills the RecyclerView with a fresh adapter or swaps in the
 * empty-state layout. Requests are tagged with the activity and cancelled in onDestroy.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.TakeAddressAdapter;
import com.example.lenovo.medicinechildproject.bean.AddressManger_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.List;

public class TakeAddress extends AppCompatActivity{
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.help_you_find_right)
    TextView right_btn;
    @BindView(R.id.address_nodata)
    LinearLayout nodata;
    private Unbinder bind;
    private AddressManger_Entity entity;
    private TakeAddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, which is why this
        // comes before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_address);
        bind = ButterKnife.bind(this);
        title_name.setText("收货地址");
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setText("新增地址");
    }

    /**
     * Runs on first show and on every return. Each time it sets a new layout manager and requests
     * the list again.
     */
    @Override
    protected void onResume()  {
        super.onResume();
        initView();
    }

    private void initView() {
        recycleview.setHasFixedSize(true);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        requestData();

    }

    private void requestData() {
        // The member id is read from SPUtils preferences and appended to the query string.
        OkGo.<String>get("https://api1.pharmacy.example:808/member/?op=Manage_receiving_address&member_id="+ SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        boolean b = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                        // A failed check returns before touching the views, so the previous list
                        // or empty state stays on screen.
                        if (!b) {
                            return;
                        }
                        entity = GsonUitl.GsonToBean(response.body(), AddressManger_Entity.class);
                        // A reply with a code other than 200 also leaves the views unchanged.
                        if(ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(),"200")){
                            if(ObjectUtils.isNotEmpty(entity.getData())){
                                recycleview.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.GONE);
                                // A new adapter is built on every successful load, so the item
                                // listener must be attached again; initClick does this.
                                adapter = new TakeAddressAdapter(entity.getData(),TakeAddress.this);
                                recycleview.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                initClick(entity.getData());
                            }else {
                                // Empty data hides the list and shows the empty-state layout
                                // instead.
                                nodata.setVisibility(View.VISIBLE);
                                recycleview.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("网络错误,请稍后再试~~");
                    }
                });
    }

    /**
     * The position indexes the same list that was passed to this adapter.
     */
    private void initClick(final List<AddressManger_Entity.DataBean> addressData) {
        adapter.setTakeOnItemClick(new TakeAddressAdapter.TakeOnItemClick() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(TakeAddress.this, AddAddress.class);
                // The cast succeeds only if DataBean implements Serializable. This launch sends
                // addfrom set to selectadd, while the add button below sends no extras, so the two
                // launches of AddAddress carry different intents.
                intent.putExtra("takeaddress_list", (Serializable) addressData.get(position));
                intent.putExtra("addfrom","selectadd");
                startActivity(intent);
            }

        });
    }

    /**
     * Cancelling the requests tagged with this activity stops a late onSuccess from reaching the
     * fields that unbind has set to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        bind.unbind();
        OkGo.getInstance().cancelTag(this);//取消以此为标签的请求

    }
    /**
     * Both back controls close the screen. The right-hand text button opens AddAddress with no
     * extras.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.help_you_find_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.help_you_find_right:
                startActivity(new Intent(TakeAddress.this, AddAddress.class));
                break;
        }
    }
}
