/*
 * Shows the stored member's orders with orderState "0" as a paged list, with pull-to-refresh and
 * an empty-state image. The first load fetches the balance in Checkbanlance, then origationData
 * loads page 0 and builds a fresh adapter that receives that balance. Scrolling to the end calls
 * onLoadMoreRequested, which appends further pages into the list handed to the adapter. Cancelling
 * an order in the adapter posts the cancel and then reloads page 0, and a balance-payment callback
 * refetches the balance and so reloads the list too. Every request is tagged with this fragment
 * and cancelled in onDestroyView before the views are unbound.
 */
package com.example.lenovo.medicinechildproject.orderfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.New_AllOrder_Adapter;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.OrderBean;
import com.example.lenovo.medicinechildproject.bean.SurplusBanlanceBean;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class NoOrigation extends Fragment implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {

    private View view;
    @BindView(R.id.goods_collection_recyc)
    RecyclerView recyclerView;
    private Unbinder bind;
    @BindView(R.id.order_headview)
    JDHeaderView headerView;
    private New_AllOrder_Adapter adapter;
    /**
     * Set from setUserVisibleHint.
     */
    public boolean isVisible = false; // fragment是否对用户可见
    public boolean isInit = false; // fragment是否已经初始化
    public boolean isLoadOver = false; // fragment加载数据是否已经完成

    @Override
    public void setUserVisibleHint(boolean b) {
        isVisible = b;
    }
    /**
     * Page index of the last loaded page: a full reload sets it to the page it loaded, load-more
     * increments it before each request, and a failed load-more rolls it back.
     */
    private int morepage = 0;
    /**
     * Result of the last full load; load-more appends new pages into its data list, the same list
     * object passed to the adapter.
     */
    private OrderBean allOrderEntity;
    private SurplusBanlanceBean bean;
    /**
     * Balance from the last successful fetch; stays 0 until one succeeds and keeps its old value
     * when a response has no data or the request fails.
     */
    private double surplus_banlance;
    @BindView(R.id.nodata_layout)
    ImageView nodataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.goods__collection, container, false);
        bind = ButterKnife.bind(this, view);
        // initview starts the first network request, so ButterKnife must bind the views before it
        // runs.
        initview();
        initListenerLayout();
        return view;
    }

    private void initListenerLayout() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        Checkbanlance();
        initRefresh();
    }

    /**
     * Pulling down calls updateData, which refetches the balance and through it reloads page 0.
     */
    private void initRefresh() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    private void updateData() {
        // Waits 1000 ms before refetching; refreshComplete ends the pull animation right after the
        // request starts, not when its data arrives.
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be destroyed during the delay, and unbinding sets headerView to
                // null.
                if (headerView == null) {
                    return;
                }
                Checkbanlance();
                headerView.refreshComplete();
            }
        }, 1000);
    }

    /**
     * Fetches the balance for the member_id kept in SPUtils and takes the balance of the first
     * data entry. Page 0 is then loaded with that balance, but only when the code is "200"; on a
     * request error it is still loaded with the previous balance.
     */
    private void Checkbanlance() {
        PostRequest<String> request = OkGo.<String>post("https://api.pharmacy.example:808/order/?op=get_balance").tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                bean = GsonUitl.GsonToBean(response.body(), SurplusBanlanceBean.class);
                if (ObjectUtils.equals(bean.getCode(), "200")) {
                    if (ObjectUtils.isNotEmpty(bean.getData())) {
                        surplus_banlance = bean.getData().get(0).getBalance();
                    }
                    origationData(0, surplus_banlance);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // recyclerView is null once the view has been unbound, so nothing is shown or
                // loaded.
                if (recyclerView == null) return;
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                origationData(0, surplus_banlance);
            }
        });
    }

    /**
     * Same request as origationData(0, surplus_banlance); used to refresh the list after an order
     * is cancelled.
     */
    private void repeatgetData() {
        PostRequest<String> request = OkGo.<String>post("https://api.pharmacy.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", "0")
                .params("currentPage", 0);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                allOrderEntity = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                // A non-"200" code or an empty list hides the refresh header and shows the no-data
                // image instead.
                if (ObjectUtils.equals(allOrderEntity.getCode(), "200") && ObjectUtils.isNotEmpty(allOrderEntity.getData())) {
                    morepage = 0;
                    // Each reload replaces the adapter, so the action callbacks and load-more
                    // listener must be attached again to the new one.
                    adapter = new New_AllOrder_Adapter(R.layout.new_order_layout, allOrderEntity.getData(), surplus_banlance);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    intiListener();
                    loadMore();
                } else {
                    headerView.setVisibility(View.GONE);
                    nodataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    private void origationData(int i, double m) {
        PostRequest<String> request = OkGo.<String>post("https://api.pharmacy.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", "0")
                .params("currentPage", i);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                allOrderEntity = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                if (ObjectUtils.equals(allOrderEntity.getCode(), "200") && ObjectUtils.isNotEmpty(allOrderEntity.getData())) {
                    // the list restarts at this page, so paging continues from here
                    morepage = i;
                    adapter = new New_AllOrder_Adapter(R.layout.new_order_layout, allOrderEntity.getData(), m);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    intiListener();
                    loadMore();
                } else {
                    headerView.setVisibility(View.GONE);
                    nodataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * BaseQuickAdapter switches load-more off when the first page does not fill the screen.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Only the cancel and balance-finished callbacks act; the other actions are left empty.
     */
    private void intiListener() {
        adapter.setBanlanceFinsh(new New_AllOrder_Adapter.BanlanceFinsh() {

            @Override
            public void againBuy(int orderid) {

            }

            @Override
            public void querytakeover(int orderid) {

            }

            @Override
            public void deleteorder(int orderid) {

            }

            @Override
            public void remindtakeover(int orderid) {

            }

            @Override
            public void cancleorder(int posttion, int order_id) {
                goCancleOrder(order_id);
            }

            @Override
            public void banlanceFinsh() {
                // After a balance payment the balance is fetched again, which also reloads page 0
                // with the new amount.
                Checkbanlance();
            }

            @Override
            public void alipayFinsh() {

            }
        });
    }

    /**
     * Posts the order_id with orderState "60" to the order endpoint; on code "200" page 0 is
     * reloaded, otherwise the server's result message is shown.
     */
    private void goCancleOrder(int order_id) {
        PostRequest<String> request = OkGo.<String>post("https://api.pharmacy.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("order_id", order_id)
                .params("orderState", "60");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                BindEntity signEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                if (ObjectUtils.equals(signEntity.getCode(), "200")) {
                    repeatgetData();
                } else {
                    ToastUtils.showShort(signEntity.getResultMemsage());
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
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the tagged requests first keeps their callbacks from touching views that
        // unbind is about to set to null.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    private void loadMoreData() {
        // Incremented before the request, so after a reload of page 0 the first load-more asks for
        // currentPage 1, the next for 2.
        morepage++;
        PostRequest<String> request = OkGo.<String>post("https://api.pharmacy.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", "0")
                .params("currentPage", morepage);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                OrderBean orderBean = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                if (ObjectUtils.equals(orderBean.getCode(), "200")) {
                    if (ObjectUtils.isNotEmpty(orderBean.getData())) {
                        if (ObjectUtils.equals(orderBean.getData().size(), 0)) {
                            adapter.loadMoreEnd();
                        } else {
                            if (orderBean.getData().size() > 0) {
                                for (int i = 0; i < orderBean.getData().size(); i++) {
                                    allOrderEntity.getData().add(orderBean.getData().get(i));
                                }
                                // A full page of 20 means more may follow; a shorter page ends
                                // paging. For example, 20 items calls loadMoreComplete, while 7
                                // items calls loadMoreEnd.
                                if (orderBean.getData().size() == 20) {
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoing the increment makes the next attempt request the same page again;
                // loadMoreComplete lets the footer trigger that retry.
                morepage--;
                adapter.loadMoreComplete();
            }
        });
    }

    /**
     * Required by RefreshDistanceListener; pull distance is not used.
     */
    @Override
    public void onPositionChange(int i) {

    }
}
