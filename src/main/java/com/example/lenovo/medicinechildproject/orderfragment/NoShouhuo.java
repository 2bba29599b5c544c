/*
 * Shows one member's orders in a single fixed state as a paged list, with pull-to-refresh,
 * load-more and per-order actions such as paying from balance, reminding delivery and confirming
 * receipt. Loading is lazy: setParam runs from both setUserVisibleHint and onCreateView, and
 * starts the first load only once the view exists and the page is visible. initview then requests
 * the balance and the first order page. The order response builds the adapter, using whatever
 * balance has arrived, and attaches the item callbacks and load-more. Confirming receipt posts
 * state "70"; on success a handler message reloads page 0 into the existing adapter. Requests
 * tagged with the fragment are cancelled in onDestroyView.
 */
package com.example.lenovo.medicinechildproject.orderfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.lenovo.medicinechildproject.activity.InstanceEvaulate;
import com.example.lenovo.medicinechildproject.adapter.New_AllOrder_Adapter;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.EvaulateList_Bean;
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

import java.util.List;

/**
 * Receives load-more requests from the adapter through onLoadMoreRequested and refresh-distance
 * callbacks from the header view.
 */
public class NoShouhuo extends Fragment implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.goods_collection_recyc)
    RecyclerView recyclerView;
    @BindView(R.id.order_headview)
    JDHeaderView headerView;
    @BindView(R.id.nodata_layout)
    ImageView nodataLayout;
    /**
     * Holds the result of the latest ButterKnife.bind, which onDestroyView releases.
     */
    private Unbinder bind;
    /**
     * Inflated root, cached across onCreateView calls so a recreated view reuses the same layout
     * and does not reload.
     */
    private View view;
    /**
     * Stays null until the first non-empty order page arrives, and is replaced by a new instance
     * on each page-0 load from noshouhuoData.
     */
    private New_AllOrder_Adapter adapter;
    private SurplusBanlanceBean bean;
    /**
     * Latest page-0 order response; load-more appends to its data list, the same list handed to
     * the adapter.
     */
    private OrderBean allOrderEntity;
    /**
     * Stays 0.0 until the balance response arrives; it is passed to the adapter when the adapter
     * is constructed.
     */
    private double surplus_banlance;
    public boolean isVisible = false;
    public boolean isInit = false;
    /**
     * Set by the first initview so that later visibility changes do not load again.
     */
    public boolean isLoadOver = false;

    /* 这一页列出的订单状态: 20 待收货 */
    String orderState = "20";

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public NoShouhuo() {
    }

    /**
     * This may run before onCreateView; then isInit is still false and the load waits until the
     * view is created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate and attempt the first load only once, while the cached view is null.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.goods__collection, null);
            isInit = true;
            bind = ButterKnife.bind(this, view);
            setParam();
        }
        // Rebinding on every call is needed because onDestroyView unbinds and nulls the view
        // fields while the cached view survives.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Loads only when all three hold: the view is inflated, the page is visible, and nothing has
     * loaded yet. Example: a visible hint arriving before inflation returns early; onCreateView
     * then sets isInit and calls here again, which loads.
     */
    private void setParam() {
        if (!isInit)
            return;
        if (isLoadOver) {
            return;
        }
        if (isVisible) {
            isLoadOver = true;
            initview();
        }
    }

    /**
     * The balance and order requests run in parallel, so either response may arrive first; both
     * paths handle building the adapter.
     */
    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        Checkbanlance();
        noshouhuoData(0);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        headerView.setOnRefreshDistanceListener(this);
        // Pulling down the header triggers updateData.
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    /**
     * Required by the listener interface; offset changes are ignored.
     */
    @Override
    public void onPositionChange(int offset) {
    }

    /**
     * After one second this reloads page 0 and ends the refresh animation. refreshComplete runs
     * right after the request is issued, not when it answers.
     */
    private void updateData() {
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards the case where the view was destroyed during the delay, since unbind sets
                // headerView to null.
                if (headerView == null) {
                    return;
                }
                noshouhuoData(0);
                headerView.refreshComplete();
            }
        }, 1000);
    }

    /**
     * Reads the balance of the first data entry. If an adapter already exists, a new one is built
     * over the current order data so the rows show the new balance. Otherwise the balance is only
     * stored, for the order response to use.
     */
    private void Checkbanlance() {
        OkGo.<String>post("https://api1.medicine.example:808/order/?op=get_balance").tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                            return;
                        bean = GsonUitl.GsonToBean(response.body(), SurplusBanlanceBean.class);
                        if (ObjectUtils.equals(bean.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(bean.getData())) {
                                surplus_banlance = bean.getData().get(0).getBalance();
                                if (adapter != null) {
                                    adapter = new New_AllOrder_Adapter(R.layout.new_order_layout, allOrderEntity.getData(), surplus_banlance);
                                    recyclerView.setAdapter(adapter);
                                    initListenere();
                                    loadMore();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Index of the last page requested: reset to 0 by page-0 loads, incremented by load-more and
     * rolled back when load-more fails.
     */
    int morepage = 0;

    /**
     * Every call shown passes 0. Each non-empty response gets a new adapter, so listeners and
     * load-more are attached again. An empty list hides the header and shows the no-data image. A
     * non-200 code leaves the screen unchanged.
     */
    private void noshouhuoData(int currentPage) {
        morepage = currentPage;
        OkGo.<String>post("https://api1.medicine.example:808/order/?op=get_orderinfo").tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", orderState)
                .params("currentPage", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                            return;
                        allOrderEntity = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                        if (ObjectUtils.equals(allOrderEntity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(allOrderEntity.getData())) {
                                adapter = new New_AllOrder_Adapter(R.layout.new_order_layout, allOrderEntity.getData(), surplus_banlance);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                initListenere();
                                //加载更多
                                loadMore();
                            } else {
                                headerView.setVisibility(View.GONE);
                                nodataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Makes this fragment the load-more listener. disableLoadMoreIfNotFullPage turns load-more off
     * when the first page does not fill the list.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Of the adapter callbacks, only balance payment, delivery reminder and receipt confirmation
     * act; the rest are empty.
     */
    private void initListenere() {
        adapter.setBanlanceFinsh(new New_AllOrder_Adapter.BanlanceFinsh() {
            @Override
            public void banlanceFinsh() {
                // 余额支付付款后刷新界面,同时重新查余额数量
                Checkbanlance();
                noshouhuoData(0);
            }

            @Override
            public void alipayFinsh() {
            }

            @Override
            public void cancleorder(int orderId, int location) {
            }

            @Override
            public void deleteorder(int orderId) {
            }

            @Override
            public void remindtakeover(int orderId) {
                // Sends only the order id and shows the server's result message as a toast.
                OkGo.<String>post("https://api1.medicine.example:808/order/?op=Remind_delivery").tag(this)
                        .params("order_id", orderId)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                                    return;
                                ToastUtils.showShort(GsonUitl.GsonToBean(response.body(), BindEntity.class).getResultMemsage());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                            }
                        });
            }

            @Override
            public void querytakeover(int orderId) {
                // Confirming receipt from a row goes straight to gotakeover, without the
                // comment-list check in orderList.
                gotakeover(orderId);
            }

            @Override
            public void againBuy(int order_id) {
            }
        });
    }

    /**
     * Message code 1 is sent by gotakeover after a successful confirmation and triggers a list
     * reload.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                repeatData();
            }
        }
    };

    // 更新完成后重新刷新界面
    private void repeatData() {
        // Unlike noshouhuoData, this keeps the existing adapter and swaps its data with
        // setNewData, so callbacks and load-more stay attached. A non-200 code here also shows the
        // empty state.
        morepage = 0;
        OkGo.<String>post("https://api1.medicine.example:808/order/?op=get_orderinfo").tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("currentPage", 0)
                .params("orderState", orderState)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                            return;
                        allOrderEntity = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                        if (ObjectUtils.equals(allOrderEntity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(allOrderEntity.getData())) {
                                adapter.setNewData(allOrderEntity.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                headerView.setVisibility(View.GONE);
                                nodataLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            headerView.setVisibility(View.GONE);
                            nodataLayout.setVisibility(View.VISIBLE);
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
     * Fetches the order's product comment list. With exactly one entry it confirms receipt and
     * opens the single-item evaluation screen; with two or more it only confirms. An empty list
     * does nothing.
     */
    private void orderList(int order_id) {
        OkGo.<String>post("https://api1.medicine.example:808/comment/page/?op=product_comment").tag(this)
                .params("order_id", order_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                            return;
                        EvaulateList_Bean bean = GsonUitl.GsonToBean(response.body(), EvaulateList_Bean.class);
                        if (ObjectUtils.equals(bean.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(bean.getData())) {
                                List<EvaulateList_Bean.DataBean> data = bean.getData();
                                if (bean.getData().size() == 1) {
                                    singTakeOver(order_id, data);
                                } else {
                                    gotakeover(order_id);
                                }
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
     * Sends the same confirm request as gotakeover, but on success opens InstanceEvaulate for the
     * first comment entry instead of reloading the list. That entry's product id goes under the
     * "evaulate_list_orderid" key.
     */
    private void singTakeOver(int order_id, List<EvaulateList_Bean.DataBean> data) {
        OkGo.<String>post("https://api1.medicine.example:808/order/?op=get_orderinfo").tag(this)
                .params("order_id", order_id)
                .params("orderState", "70")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                            return;
                        BindEntity entity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            //跳转到评价单个界面
                            Intent intent = new Intent(getActivity(), InstanceEvaulate.class);
                            intent.putExtra("evaulate_list_orderid", data.get(0).getPro_id());
                            intent.putExtra("evaulate_list_shopId", data.get(0).getShop_ID());
                            intent.putExtra("evaulate_list_pic", data.get(0).getPro_pic());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(entity.getResultMemsage());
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
     * Posts the order id with state "70". On code 200 it schedules a reload through the handler
     * and shows a success toast; otherwise it shows the server's message.
     */
    private void gotakeover(int order_id) {
        OkGo.<String>post("https://api1.medicine.example:808/order/?op=get_orderinfo").tag(this)
                .params("order_id", order_id)
                .params("orderState", "70")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                            return;
                        BindEntity entity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            ToastUtils.showShort("已确认收货成功");
                        } else {
                            ToastUtils.showShort(entity.getResultMemsage());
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
     * Cancelling the tagged requests keeps their callbacks from touching views after unbind sets
     * them to null. The cached root survives, and onCreateView binds it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    @Override
    public void onLoadMoreRequested() { loadMoreData(); }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // The page advances before the request and is decremented on failure, so the next attempt
        // asks for the same page again.
        morepage++;
        OkGo.<String>post("https://api1.medicine.example:808/order/?op=get_orderinfo").tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", orderState)
                .params("currentPage", morepage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // loadMoreComplete after a failed check lets the adapter offer load-more
                        // again instead of ending it.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            morepage--;
                            adapter.loadMoreComplete();
                            return;
                        }
                        OrderBean bean = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                        if (ObjectUtils.equals(bean.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(bean.getData())) {
                                if (bean.getData().size() > 0) {
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        // Appends to the page-0 response's list, the list the
                                        // adapter was given, then notifies the adapter.
                                        allOrderEntity.getData().add(bean.getData().get(i));
                                    }
                                    // Twenty items are taken as a full page, so more may follow;
                                    // fewer end load-more. Example: 20 items call
                                    // loadMoreComplete, 7 call loadMoreEnd. A last page of exactly
                                    // 20 leads to one more request, whose empty result ends
                                    // load-more.
                                    if (bean.getData().size() == 20) {
                                        adapter.loadMoreComplete();
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.loadMoreEnd();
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
                        // A network error rolls back the page the same way as a failed check.
                        morepage--;
                        adapter.loadMoreComplete();
                    }
                });
    }
}
