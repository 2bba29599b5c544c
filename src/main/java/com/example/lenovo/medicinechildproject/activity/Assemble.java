/*
 * Fetches group-buy data for the stored city page by page and shows it in a RecyclerView. The
 * first page is requested from initView and each load-more gesture requests the next one; every
 * successful response is appended to three lists that feed one adapter. The pull-down header does
 * not fetch anything: after a one-second delay it only redraws the current data. morePage records
 * the last page asked for and is stepped back when that request fails. All requests are tagged
 * with the activity and cancelled in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.Shouye_HotAssemble_Adapter;
import com.example.lenovo.medicinechildproject.bean.AssemmBleEntity;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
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

public class Assemble extends AppCompatActivity implements JDHeaderView.RefreshDistanceListener {

    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    @BindView(R.id.head_name)
    TextView name;
    @BindView(R.id.gouwuche_right)
    ImageView right;
    @BindView(R.id.assemble_RV)
    RecyclerView rv;
    @BindView(R.id.assemble_headview)
    JDHeaderView headerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Null until the first successful response; a fresh adapter replaces it on every success.
     */
    private Shouye_HotAssemble_Adapter hotadapter;
    private List<AssemmBleEntity.DataBean> pro_shop;
    private Unbinder bind;
    private AssemmBleEntity assemmbleData;
    /**
     * Starts at 0 because initView already requests page 0; load-more increments it before each
     * request.
     */
    private int morePage=0;


    /**
     * 三种数据不同的适配器的数据源
     */
    List<AssemmBleEntity.DataBean> oneRefersh=new ArrayList<>();
    /**
     * The three lists only grow: each page adds to them and nothing clears them, so the adapter
     * shows every page loaded so far.
     */
    List<AssemmBleEntity.ShopBean>  twoRefeersh=new ArrayList<>();
    List<AssemmBleEntity.HeadPicBean>  threeRefersh=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assemble);
        bind = ButterKnife.bind(this);
        right.setVisibility(View.GONE);
        name.setText("热门拼团");
        initView();
        initRefreshLayout();
        initLoadMore();
    }

    private void initLoadMore() {
        // The layout's own pull-down refresh is turned off; refreshing is left to headerView, and
        // this layout only supplies load-more.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // After a one-second delay the page advances and the request starts;
                // finishLoadmore runs right after the request is sent, so the footer closes before
                // any response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        morePage++;
                        assembleData(morePage);

                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }

        });

    }

    private void initRefreshLayout() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down only schedules a redraw of the data already held.
                updateData();
            }
        });
    }

    private void updateData() {
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after onDestroy has unbound the views, when headerView
                // is null.
                if (headerView == null) {
                    return;
                }
                // No adapter exists yet if no page has loaded successfully.
                if (hotadapter != null) {
                    hotadapter.notifyDataSetChanged();
                }
                headerView.refreshComplete();
            }
        }, 1000);
    }

    /**
     * Required by RefreshDistanceListener; header position changes are not used.
     */
    @Override
    public void onPositionChange(int currentPos) {

    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        assembleData(0);
    }

    private void assembleData(final int page) {
        // City id read from preferences, defaulting to 1 when none was saved.
        int city = SPUtils.getInstance().getInt("city_select_cityID", 1);
        OkGo.<String>get("https://api.pharmacy.example:808/product/?op=get_shop_pro_pin_page&city="+city+"&currentPage="+page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                       // When the check fails, the lists are left untouched and only the page
                       // counter may be rolled back.
                       boolean flag=CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~");
                        if(!flag){
                            // Example: load-more raises morePage from 0 to 1, page 1 fails,
                            // morePage returns to 0, and the next load-more asks for page 1 again.
                            // The initial page 0 never rolls back, and a failure for an older page
                            // after morePage has moved on leaves the counter alone.
                            if (page > 0 && page == morePage) {
                                morePage--;
                            }
                            return;
                        }
                        assemmbleData = GsonUitl.
                                GsonToBean(response.body(), AssemmBleEntity.class);
                        pro_shop = assemmbleData.getData();
                        oneRefersh.addAll(pro_shop);

                        List<AssemmBleEntity.ShopBean> shop =
                                assemmbleData.getShop();
                        twoRefeersh.addAll(shop);

                        List<AssemmBleEntity.HeadPicBean> head_pic =
                                assemmbleData.getHead_pic();
                        threeRefersh.addAll(head_pic);

                        // The adapter is rebuilt over the same accumulated lists on each success.
                        hotadapter=
                        new Shouye_HotAssemble_Adapter(Assemble.this,oneRefersh,twoRefeersh,threeRefersh);
                        rv.setAdapter(hotadapter);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 0 && page == morePage) {
                            morePage--;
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
        super.onDestroy();
        bind.unbind();
        // Cancels pending requests tagged with this activity, so their callbacks do not reach
        // views that unbind has just released.
        OkGo.getInstance().cancelTag(this);
    }
}
