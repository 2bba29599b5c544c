/*
 * Shows the fans of the member whose id is stored under "member_id" in SPUtils, in a
 * pull-to-refresh list fed by paged GET requests. onCreate binds the views, sets up the
 * RecyclerView and requests page 0, then registers a refresh handler that reloads page 0 after one
 * second. A first-page response with code "200" and data builds a new adapter and enables
 * load-more; any other response shows the no-data layout and hides the refresh header. Load-more
 * moves the shared page counter and appends to the stored entity's list. onDestroy cancels tagged
 * requests before it releases the bindings.
 */
package com.example.lenovo.medicinechildproject.activity;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.NewFansAdapter;
import com.example.lenovo.medicinechildproject.bean.Fans_Entity;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class MyFans extends AppCompatActivity implements JDHeaderView.RefreshDistanceListener,BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Base address; the member id and "&currentPage=" plus the page number are appended to it.
     */
    private static final String MYFANS_URL = "https://api.medicine-app.example:808/member/?op=get_person_fans&member_id=";

    private Unbinder bind;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_name)
    TextView titile_name;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.fans_recyc)
    RecyclerView recyclerView;
    @BindView(R.id.fans_headview)
    JDHeaderView headerView;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    /**
     * Result of the latest first-page request; its data list is the one passed to NewFansAdapter,
     * and load-more appends to that list.
     */
    private Fans_Entity fans_entity;
    private NewFansAdapter fansadapter;
    /**
     * Number of the last page requested: it starts at 0, rises before each load-more request, goes
     * back to 0 on refresh and drops by one when a load-more fails.
     */
    private int page=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_fans);
        bind = ButterKnife.bind(this);
        titile_name.setText("我的粉丝");
        initRecycleview();
        ininRefresh();
    }

    private void ininRefresh() {
        headerView.setOnRefreshDistanceListener(this);
        // onRefreshBegin runs when the user pulls the header down far enough to start a refresh.
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }
    private void updateData() {
        // The runnable runs one second later, possibly after onDestroy has called unbind, which
        // sets headerView to null; the null check stops it from using views that have been torn
        // down.
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (headerView == null) {
                    return;
                }
                // reloading from the first page restarts paging
                page = 0;
                requestFansData(0);
                // The header stops refreshing as soon as the request is queued, without waiting
                // for the response.
                headerView.refreshComplete();
            }
        }, 1000);
    }
    /**
     * Required by RefreshDistanceListener; the pull distance is not used.
     */
    @Override
    public void onPositionChange(int currentY) {

    }

    private void initRecycleview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        requestFansData(0);
    }

    /**
     * The parameter shadows the page field, so this method only builds the URL and never changes
     * the counter.
     */
    private void requestFansData(int page) {
        // The URL is member_id from SPUtils plus currentPage. For example, member_id 15 and page 2
        // give "...member_id=15&currentPage=2". The tag groups requests under this activity.
        OkGo.<String>get(MYFANS_URL+SPUtils.getInstance().getString("member_id")+"&currentPage="+page).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                fans_entity = GsonUitl.GsonToBean(response.body(), Fans_Entity.class);
                // A response counts as content only when its code is "200" and its data list is
                // not empty; anything else falls to the no-data branch.
                if (ObjectUtils.equals(fans_entity.getCode(),"200")&&ObjectUtils.isNotEmpty(fans_entity.getData())){
                    nodataLayout.setVisibility(View.GONE);
                    headerView.setVisibility(View.VISIBLE);
                    // Each successful first-page load builds a new adapter, so a refresh replaces
                    // the rows instead of adding to them.
                    fansadapter=new NewFansAdapter(R.layout.fans_item,fans_entity.getData());
                    recyclerView.setAdapter(fansadapter);
                    fansadapter.notifyDataSetChanged();
                    // Load-more calls come back to this activity; disableLoadMoreIfNotFullPage
                    // turns load-more off when the first page does not fill the list.
                    fansadapter.setOnLoadMoreListener(MyFans.this,recyclerView);
                    fansadapter.disableLoadMoreIfNotFullPage();
                }else {
                    nodataLayout.setVisibility(View.VISIBLE);
                    headerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure only a toast is shown, and the list and the no-data layout
                // keep their current state.
                ToastUtils.showLong("服务器请求失败");
            }
        });
    }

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
        // Cancelling by tag stops any outstanding fans request from calling back into this
        // activity after its views are unbound below.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
     onLoadMoreData();
    }

    private void onLoadMoreData() {
        // The counter rises before the request, so after page 0 the first load-more asks for
        // currentPage=1.
        page++;
        OkGo.<String>get(MYFANS_URL+SPUtils.getInstance().getString("member_id")+"&currentPage="+page).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Fans_Entity fans_entity = GsonUitl.GsonToBean(response.body(), Fans_Entity.class);
                if (ObjectUtils.equals(fans_entity.getCode(),"200")&&ObjectUtils.isNotEmpty(fans_entity.getData())){
                    if (fans_entity.getData().size()>0){
                        for (int i=0;i<fans_entity.getData().size();i++){
                            // Each item is added to the first-page entity's list, not to the local
                            // response object, which is discarded afterwards.
                            MyFans.this.fans_entity.getData().add(fans_entity.getData().get(i));
                        }
                        // Exactly 20 new items keeps load-more active for another page; any other
                        // count, for example 7, marks the end.
                        if (fans_entity.getData().size()==20){
                            fansadapter.loadMoreComplete();
                        }else {
                            fansadapter.loadMoreEnd();
                        }
                        fansadapter.notifyDataSetChanged();
                    }else {
                        fansadapter.loadMoreEnd();
                    }
                }else {
                    // A non-"200" code or empty data also ends load-more, so no more pages are
                    // requested.
                    fansadapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // the failed page is requested again on the next load
                page--;
                // loadMoreComplete keeps load-more active, so the user can trigger the same page
                // again.
                fansadapter.loadMoreComplete();
                ToastUtils.showLong("服务器请求失败");
            }
        });

    }
}
