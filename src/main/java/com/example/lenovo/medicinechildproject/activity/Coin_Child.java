/*
 * Shows a member's coin records as a pull-to-refresh list that keeps loading pages as the user
 * scrolls. onCreate binds the views, wires the JDHeaderView refresh handler and requests page 0.
 * coin_data builds a fresh adapter from each first-page response. loadMoreData asks for later
 * pages and appends them to the list held in coinBean. The shared counter morepage tracks the last
 * page asked for and is reset to 0 on refresh. Both requests send the stored member_id and are
 * tagged with the activity, so onDestroy can cancel them.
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
import com.example.lenovo.medicinechildproject.adapter.NewCoinChildAdapter;
import com.example.lenovo.medicinechildproject.bean.CoinBean;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

///同学证
public class Coin_Child extends AppCompatActivity implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titlename;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.layout_nodata)
    LinearLayout layoutNodata;
    @BindView(R.id.coin_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.coinbean_headview)
    JDHeaderView headerView;
    /**
     * Handle from ButterKnife.bind; its unbind sets every bound view field back to null.
     */
    private Unbinder bind;
    /**
     * Holds the last first-page response; loadMoreData adds later pages into its data list, so it
     * must be filled before a load-more callback uses it.
     */
    private CoinBean coinBean;
    private NewCoinChildAdapter adapter;
    /**
     * Index of the last page requested by load-more; coin_data always fetches page 0, so the first
     * load-more asks for page 1.
     */
    private int morepage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_child);
        // Fills the @BindView fields; it must run before titlename or headerView are used below.
        bind = ButterKnife.bind(this);
        titlename.setText("同学证");
        initRefreshLaout();
        initview();
    }

    private void initRefreshLaout() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    /**
     * Pull-distance updates from the header are ignored; only the refresh start in the PtrHandler
     * acts.
     */
    @Override
    public void onPositionChange(int position) {

    }

    private void updateData() {
        // Runs the reload 1000 ms later on the header view's message queue.
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable may run after onDestroy, when unbind has already set headerView to
                // null; returning here avoids touching views that are gone.
                if (headerView == null) {
                    return;
                }
                // refreshed list starts again from the first page
                morepage = 0;
                coin_data(0);
                // Stops the refresh animation as soon as the request is sent; the list itself
                // changes later, in the callback.
                headerView.refreshComplete();
            }
        }, 1000);
    }

    /**
     * 同学证数据接口
     ***/
    private void coin_data(int page) {
        OkGo.<String>post("https://api1.pharmacy.example:808/member/?op=Check_currency_details")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("currentPage", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When CheckUtils.responseCheck returns false, the callback ends without
                        // changing the list; the message string is handed to that check.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        coinBean = GsonUitl.GsonToBean(response.body(), CoinBean.class);
                        // Only code "200" with a non-empty data list counts as content; anything
                        // else, including an empty first page, shows the no-data layout.
                        if (ObjectUtils.equals(coinBean.getCode(), "200") && ObjectUtils.isNotEmpty(coinBean.getData())) {
                            // A new adapter is built on every successful first-page load, so a
                            // refresh replaces the whole list and the load-more listener is
                            // attached again.
                            adapter = new NewCoinChildAdapter(R.layout.coin_item, coinBean.getData());
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            adapter.setOnLoadMoreListener(Coin_Child.this, recyclerView);
                            // If the first page does not fill the RecyclerView, load-more is
                            // switched off, so a short list never triggers onLoadMoreRequested.
                            adapter.disableLoadMoreIfNotFullPage();
                        } else {
                            // Hiding the header also takes pull-to-refresh off this screen.
                            headerView.setVisibility(View.GONE);
                            layoutNodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure on the first page only shows a toast; the current list
                        // and layout stay as they are.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager is set before this request, so it is in place when the callback
        // attaches the adapter.
        coin_data(0);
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
        // Cancelling tagged requests before unbinding keeps callbacks from reaching view fields
        // that unbind is about to null.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    private void loadMoreData() {
        // Incremented before the request, so the page sent is the next unseen one; after page 0,
        // the first call sends 1.
        morepage++;
        OkGo.<String>post("https://api1.pharmacy.example:808/member/?op=Check_currency_details")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("currentPage", morepage)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            // Rolling back the counter makes the next load-more ask for the same
                            // page again: with morepage at 2, the call sends 3, fails and returns
                            // to 2, and the retry sends 3.
                            morepage--;
                            adapter.loadMoreComplete();
                            return;
                        }
                        CoinBean bean = GsonUitl.GsonToBean(response.body(), CoinBean.class);
                        if (ObjectUtils.equals(bean.getCode(), "200") && ObjectUtils.isNotEmpty(bean.getData())) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // Appends to coinBean's data list, the one passed to the adapter
                                // in coin_data, and then notifies the adapter.
                                coinBean.getData().add(bean.getData().get(i));
                            }
                            // Twenty items counts as a full page. Exactly 20 keeps load-more
                            // active; a page of 13 is treated as the last, so loadMoreEnd shows
                            // the end state and stops further requests.
                            if (bean.getData().size() == 20) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-200 code or an empty page is taken as no more data, and the
                            // counter is not rolled back.
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same rollback as a failed check, so the page is retried on the next
                        // load-more.
                        morepage--;
                        adapter.loadMoreComplete();
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });

    }
}
