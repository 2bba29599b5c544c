/*
 * Shows the member's balance history as a paged list. Each onResume reloads page 0 from the
 * balance-details endpoint and builds a new adapter over the data list in entity. Reaching the end
 * of the list triggers onLoadMoreRequested, which fetches the next page and appends its rows to
 * that same list. Tapping a row opens a detail screen chosen by bill type, the title's right
 * button opens Balance_Crash, and pull-to-refresh only redraws after one second without fetching.
 * Requests are tagged with the activity so onDestroy can cancel them.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.example.lenovo.medicinechildproject.adapter.BalanceAdapter;
import com.example.lenovo.medicinechildproject.adapter.NewBanlanceAdapter;
import com.example.lenovo.medicinechildproject.bean.Balance_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;

public class Balance_Detail extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView right_btn;
    @BindView(R.id.foot_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays null until page 0 loads successfully, which is why onRefresh checks it.
     */
    private NewBanlanceAdapter adapter;

    /**
     * Index of the last page requested. requestData resets it to 0, load-more increments it before
     * each request, and a failure rolls it back.
     */
    private int morePage = 0;
    /**
     * Holds the page-0 reply. Its data list is the one the adapter displays, and later pages are
     * appended to it.
     */
    private Balance_Entity entity;
    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_foot);
        bind = ButterKnife.bind(this);
        title_name.setText("余额明细");
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setText("提现");

    }

    @Override
    protected void onResume() {
        // This also runs when returning from Balance_Crash or a detail screen, so page 0 is
        // fetched again and any rows from later pages are dropped.
        super.onResume();
        initRefreshLayout();
        initView();
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        requestData();

    }

    private void requestData() {
        // 重新从第一页开始加载
        morePage = 0;
        OkGo
                .<String>get("https://api1.medicine.example:808/member/?"
                        + "op=Check_balance_details"
                        + "&member_id=" + SPUtils.getInstance().getString("member_id") + "&"
                        + "currentPage=" + 0)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        entity = GsonUitl.GsonToBean(response.body(), Balance_Entity.class);
                        // Code "200" with rows shows the list; anything else shows the empty view.
                        // A network error changes neither view.
                        if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.GONE);
                            adapter = new NewBanlanceAdapter(R.layout.balance_item, entity.getData());
                            recyclerView.setAdapter(adapter);
                            // Each new adapter needs the listener registered again. Load-more is
                            // switched off when the first page does not fill the screen.
                            adapter.setOnLoadMoreListener(Balance_Detail.this, recyclerView);
                            adapter.disableLoadMoreIfNotFullPage();
                            // The click handler captures this entity, whose list also receives
                            // appended pages, so positions past page 0 still resolve.
                            initClick(entity);
                        } else {
                            swipeRefreshLayout.setVisibility(View.GONE);
                            nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void initClick(Balance_Entity entity) {
        adapter.setOnItemClick(new BalanceAdapter.OnItemClick() {
            @Override
            public void itemclick(int currentPosition) {
                // Bill type "5" opens BanlanceDetailes_Crash with the row as "crashdata". Types
                // "2" and "3" open Account with the type and the row, and any other type does
                // nothing.
                if (ObjectUtils.equals(entity.getData().get(currentPosition).getBill_types(), "5")) {
                    Intent intent = new Intent(Balance_Detail.this, BanlanceDetailes_Crash.class);
                    intent.putExtra("crashdata", (Serializable) entity.getData().get(currentPosition));
                    startActivity(intent);
                } else if (ObjectUtils.equals(entity.getData().get(currentPosition).getBill_types(), "2") || ObjectUtils.equals(entity.getData().get(currentPosition).getBill_types(), "3")) {
                    Intent intent = new Intent(Balance_Detail.this, Account.class);
                    intent.putExtra("balance_type", entity.getData().get(currentPosition).getBill_types());
                    intent.putExtra("balancedata", (Serializable) entity.getData().get(currentPosition));
                    startActivity(intent);
                }
            }
        });
    }


    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.help_you_find_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            // 余额提现
            case R.id.help_you_find_right:
                // Returning from the withdraw screen triggers onResume, which reloads the list.
                startActivity(new Intent(Balance_Detail.this, Balance_Crash.class));
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    private void loadMoreData() {

        // Incremented before the request, so the first load-more after page 0 asks for
        // currentPage=1.
        morePage += 1;
        OkGo
                .<String>get("https://api1.medicine.example:808/member/?"
                        + "op=Check_balance_details"
                        + "&member_id=" + SPUtils.getInstance().getString("member_id") + "&"
                        + "currentPage=" + morePage)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // 每一次请求服务器返回数据的判断
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            // Rolling back lets the next load-more request the same page again,
                            // and loadMoreComplete allows the adapter to fire once more.
                            morePage -= 1;
                            adapter.loadMoreComplete();
                            return;
                        }

                        Balance_Entity balance_entity = GsonUitl.GsonToBean(response.body(), Balance_Entity.class);
                        if (ObjectUtils.equals(balance_entity.getCode(), "200") && ObjectUtils.isNotEmpty(balance_entity.getData())) {
                            for (int i = 0; i < balance_entity.getData().size(); i++) {
                                // The rows are added to entity's list, the same list the adapter
                                // shows, so notifyDataSetChanged is enough to display them.
                                entity.getData().add(balance_entity.getData().get(i));
                            }
                            // 返回的数据在满足的情况下每次20条数据不满足就代表数据加载完毕
                            if (balance_entity.getData().size() == 20) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-"200" code or an empty list ends loading for good; morePage
                            // keeps the page that was just requested.
                            adapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // As with a failed check, the page is rolled back so the same page is
                        // retried.
                        morePage -= 1;
                        adapter.loadMoreComplete();
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    @Override
    public void onRefresh() {
        // No data is fetched. After 1000 ms the spinner is cleared and the current rows are
        // redrawn on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                if (adapter != null) adapter.notifyDataSetChanged();// 刷新界面
            }
        }, 1000);// 1秒后执行Runnable中的run方法
    }
}
