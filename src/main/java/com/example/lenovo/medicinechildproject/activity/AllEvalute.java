/*
 * Shows a product's comments one page at a time with load-more paging. onCreate reads the product
 * id from the "allevalute" extra, sets up the list and asks for page 0 with shop_id 1. Each
 * load-more waits two seconds, advances page and requests that page. Successful non-empty pages
 * are appended to refreshList and shown through a new adapter, while a failed request steps page
 * back. Requests carry the activity as their tag and are cancelled in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.example.lenovo.medicinechildproject.adapter.All_Evaulate_Adapter;
import com.example.lenovo.medicinechildproject.bean.All_Evaluate_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AllEvalute extends AppCompatActivity {

    private Unbinder bind;
    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    @BindView(R.id.head_name)
    TextView headName;
    @BindView(R.id.gouwuche_right)
    ImageView gouwucheRight;
    @BindView(R.id.all_evaulate)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Index of the latest page requested, sent as currentPage, so the first request asks for page
     * 0.
     */
    private int page = 0;
    private All_Evaluate_Entity entity;
    /**
     * Grows with every accepted page and is never cleared here, so the list shows all pages loaded
     * so far.
     */
    List<All_Evaluate_Entity.DataBean> refreshList = new ArrayList<>();
    private All_Evaulate_Adapter adapter;
    private int allevalute;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_evalute);
        bind = ButterKnife.bind(this);
        headName.setText("全部评论");
        // Without the extra the id is 0, and that value is sent as pro_id.
        allevalute = getIntent().getIntExtra("allevalute", 0);

        gouwucheRight.setVisibility(View.GONE);

        initRecyc();
        requestData(allevalute, 0, 1);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page advances on every load-more, whether or not the previous page
                        // returned data. A request that fails steps it back in onError, so that
                        // page is asked for again.
                        page++;
                        requestData(allevalute, page, 1);
                        // The loading indicator is closed as soon as the request is queued, not
                        // when its response arrives.
                        refreshlayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }


    private void initRecyc() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The page parameter shadows the field; the callback compares the two to tell whether this
     * request is still the latest.
     */
    private void requestData(int alleval, final int page, int shop_id) {
        OkGo.<String>get("https://api1.medicine-shop.example:808/comment/page/?op=get_comment&pro_id=" + alleval + "&currentPage=" + page + "&shop_id=" + shop_id).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                    return;
                entity = GsonUitl.GsonToBean(response.body(), All_Evaluate_Entity.class);
                // Only code "200" with non-empty data is appended. An empty page adds nothing and
                // leaves page advanced, so the next load-more asks for the page after it.
                if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                    List<All_Evaluate_Entity.DataBean> data = entity.getData();
                    refreshList.addAll(data);
                    // On every accepted page, a new adapter over the full list replaces the old
                    // one.
                    adapter = new All_Evaulate_Adapter(refreshList, AllEvalute.this);
                    recyclerView.setAdapter(adapter);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls back only when this request's page is above 0 and still current. Example:
                // page goes from 2 to 3 and the request for 3 fails, so page returns to 2 and the
                // next load-more asks for 3 again. If another load-more had already moved page to
                // 4, nothing changes.
                if (page > 0 && AllEvalute.this.page == page) {
                    AllEvalute.this.page--;
                }
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });


    }


    @OnClick(R.id.head_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels any requests still queued under this activity's tag before teardown.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
