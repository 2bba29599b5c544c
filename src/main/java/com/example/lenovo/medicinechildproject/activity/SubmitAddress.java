/*
 * Lets the user pick a delivery address. Each time the screen resumes, it fetches the member's
 * saved addresses by GET, using the member_id stored in SPUtils. It shows them in a list, or shows
 * the empty view when there are none. Tapping a row puts that address into the launching Intent
 * and returns it with RESULT_OK, so a caller that started this screen for a result receives the
 * choice. The right title button opens AddAddress, and because loading runs in onResume, returning
 * from there refreshes the list.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Activity;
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

import java.util.List;

public class SubmitAddress extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView right_btn;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.address_nodata)
    LinearLayout nodata;
    /**
     * Holds the last parsed response. The click handler reads rows from the list passed to
     * initClick, which is this entity's data at the time of that response.
     */
    private AddressManger_Entity entity;
    private TakeAddressAdapter adapter;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 隐藏标题栏（要写在setContentView前面）
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_address);
        bind = ButterKnife.bind(this);
        title_name.setText("收货地址");
        right_btn.setVisibility(View.VISIBLE);
        // The right-hand title button is hidden by default in the shared layout and is shown here
        // as the add-address entry.
        right_btn.setText("新增地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the layout manager is set again and a new adapter is built
        // whenever a request returns data.
        initView();

    }

    private void initView() {
        recycleview.setHasFixedSize(true);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        requestData();
    }

    private void requestData() {
        OkGo.<String>get("https://api1.app.example:808/member/?op=Manage_receiving_address&member_id="
                + SPUtils.getInstance().getString("member_id")).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //返回json为空
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        entity = GsonUitl.GsonToBean(response.body(), AddressManger_Entity.class);
                        // A non-200 code leaves the views as they were and shows no message.
                        if (ObjectUtils.isNotEmpty(entity)&& ObjectUtils.equals(entity.getCode(),"200")){
                            if (ObjectUtils.isNotEmpty(entity.getData())){
                                nodata.setVisibility(View.GONE);
                                recycleview.setVisibility(View.VISIBLE);
                                adapter = new TakeAddressAdapter(entity.getData(),SubmitAddress.this);
                                recycleview.setAdapter(adapter);
                                // The listener can only be attached once the adapter exists. A
                                // fresh adapter on each reload needs a fresh listener, which this
                                // call provides.
                                initClick(entity.getData());
                            }else {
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

    private void initClick(List<AddressManger_Entity.DataBean> data) {
        adapter.setTakeOnItemClick(new TakeAddressAdapter.TakeOnItemClick() {
            @Override
            public void onitemclick(int postion) {
                // Reusing the Intent that started this activity returns its original extras along
                // with the chosen address fields.
                Intent intent = getIntent();
                intent.putExtra("divername",data.get(postion).getFullname());
                intent.putExtra("divernphone",data.get(postion).getMobile());
                intent.putExtra("diveraddress",data.get(postion).getAddress());
                // Concatenation turns the id into a String extra, so the caller reads it with
                // getStringExtra.
                intent.putExtra("diveraddress_Id",""+data.get(postion).get_id());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }


    /**
     * Both back views close the page without calling setResult, so a caller waiting for a result
     * gets RESULT_CANCELED.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.help_you_find_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_right:
                startActivity(new Intent(SubmitAddress.this, AddAddress.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Pending address requests tagged with this activity are cancelled so their callbacks do
        // not reach the cleared views.
        OkGo.getInstance().cancelTag(this);
    }
}
