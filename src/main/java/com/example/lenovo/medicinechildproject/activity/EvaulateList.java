/*
 * Shows the reviews posted for one order in a vertical list. onCreate reads the order id from the
 * "evaulatelist" extra, sets up the RecyclerView and posts a request for that order's product
 * comments. A "200" code with a non-empty data list fills the view through EvaulateList_Adapter.
 * Both back controls finish the screen, and onDestroy releases the bound views and cancels the
 * tagged request.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.EvaulateList_Adapter;
import com.example.lenovo.medicinechildproject.bean.EvaulateList_Bean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 晒单评价的 晒单列表页面
 */
public class EvaulateList extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Unbinder bind;
    /**
     * Set from the intent in onCreate, defaulting to 0 when the extra is absent; that 0 is then
     * sent as order_id unchanged.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaulate_list);
        bind = ButterKnife.bind(this);
        title.setText("晒单评价");
        orderId = getIntent().getIntExtra("evaulatelist", 0);
        // Loading starts here and not in onResume, so the list is fetched once per creation and
        // not refreshed on return.
        initView();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        // Turns off the list's own nested scrolling handling; the layout manager is set before any
        // adapter arrives.
        rv.setNestedScrollingEnabled(false);
        //晒单列表
        evaulatelistData();
    }

    /**
     * 晒单列表
     */
    private void evaulatelistData() {
        PostRequest<String> request = OkGo.<String>post("https://api1.pharmacy.example:808/comment/page/?op=product_comment").tag(this);
        // The order id is the only parameter; no member id is sent for this list.
        request.params("order_id", orderId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                EvaulateList_Bean evaulateList_bean = GsonUitl.GsonToBean(response.body(), EvaulateList_Bean.class);
                // A missing or empty data list, or any other code, leaves the RecyclerView with no
                // adapter, so the screen stays blank without a message.
                if (ObjectUtils.equals(evaulateList_bean.getCode(), "200")) {
                    if (ObjectUtils.isNotEmpty(evaulateList_bean.getData())) {
                        EvaulateList_Adapter evaulateList_adapter = new EvaulateList_Adapter(R.layout.evaulatelist_item, evaulateList_bean.getData());
                        rv.setAdapter(evaulateList_adapter);
                    }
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
     * The back icon and the layout around it both finish the screen, so either can be tapped.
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
        bind.unbind();
        // Cancelling the tagged request keeps a late response from setting an adapter on a view
        // that has been unbound.
        OkGo.getInstance().cancelTag(this);
    }
}
