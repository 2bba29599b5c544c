/*
 * Shows the signed-in member's orders with orderState "30" in a paged list, with pull-to-refresh
 * and pull-up loading, fetched over HTTP using the member id read from shared preferences. Loading
 * is lazy: setUserVisibleHint and onCreateView both call setParam, which starts initview only once
 * the view exists and the page is visible, and only once per view. initview asks for the balance
 * and the first page. Each successful page response rebuilds the adapter with the current balance
 * and rewires its callbacks and load-more listener. Later pages are appended to the list held in
 * allOrderEntity, and morepage tracks the last page requested; every request is tagged with the
 * fragment so onDestroyView can cancel them.
 */
package com.example.lenovo.medicinechildproject.orderfragment;

import android.content.Intent;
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
import com.example.lenovo.medicinechildproject.activity.ShopCar;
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

/*
 * 交易完成
 * */

public class NoEvaulate extends Fragment implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled in by the generated binding class when ButterKnife.bind runs, and set back to null on
     * unbind; the other two bound fields follow the same rule.
     */
    @BindView(R.id.goods_collection_recyc)
    RecyclerView recyclerView;
    @BindView(R.id.order_headview)
    JDHeaderView headerView;
    @BindView(R.id.nodata_layout)
    ImageView nodataLayout;

    private Unbinder bind;
    private SurplusBanlanceBean bean;
    /**
     * Balance from the last successful balance response, 0.0 until one arrives; it is handed to
     * each newly built adapter, so an order response that lands before the balance response builds
     * the list with the older value.
     */
    private double surplus_banlance;
    private View view;
    private New_AllOrder_Adapter adapter;
    /**
     * Holds the response whose data list the load-more path appends to; it is replaced on every
     * successful first-page or reload response.
     */
    private OrderBean allOrderEntity;
    /**
     * These three flags gate setParam: isVisible follows the visibility hint, isInit marks that
     * views are bound, and isLoadOver stops a second load until onDestroyView clears it.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May be called by the pager before onCreateView; isInit is then still false, so setParam
        // does nothing until the view is built.
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so only the first call inflates; every
        // call rebinds the views because onDestroyView unbinds them.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.goods__collection, null);
            isInit = true;
            bind = ButterKnife.bind(this, view);
            setParam();
        }
        bind = ButterKnife.bind(this, view);
        isInit = true;
        setParam();

        return view;
    }

    private void setParam() {
        // Example: if the page is shown before its view exists, isVisible is true and isInit
        // false, so nothing loads; the next onCreateView sets isInit and the load runs once, after
        // which isLoadOver blocks repeats.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            initview();
        }

    }


    /**
     * Reloads page 0 after an order is deleted; on success it resets morepage to 0 and rebuilds
     * the adapter, the same steps noEvaulateData takes, but it shows no toast on a network error.
     */
    private void repeatData() {
        OkGo.<String>post("https://api1.medicine.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", "30")
                .params("currentPage", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        /*检查返回的内容是不是符合规则*/
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        final OrderBean bean_ = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                        // A code other than "200" or an empty data list is treated as no orders:
                        // the refresh header is hidden and the empty-state image shown.
                        if (ObjectUtils.equals(bean_.getCode(), "200") && ObjectUtils.isNotEmpty(bean_.getData())) {
                            allOrderEntity = bean_;
                            morepage = 0;
                            adapter = new New_AllOrder_Adapter(R.layout.new_order_layout, bean_.getData(), surplus_banlance);

                            // Setting a new adapter leaves the old one's listeners and load-more
                            // state behind, so initListener and loadMore are rerun right after.
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            initListener();
                            loadMore();/*上拉加载更多*/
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
     * Runs once per view via setParam; the layout manager is set here before any adapter is
     * attached by the page responses.
     */
    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // The balance and order requests run at the same time, with no ordering between their
        // responses.
        Checkbanlance();/*获取余额*/
        noEvaulateData(0);/*未评价数据*/
        initRefreshLayout();

    }

    private void initRefreshLayout() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                updateData();
            }
        });
    }

    private void updateData() {
        // The reload starts after a one second delay, and the header is closed right after the
        // request is sent, not when the response arrives.
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may have been destroyed and unbound during the delay, which leaves
                // headerView null.
                if (headerView == null) {
                    return;
                }
                noEvaulateData(0);
                headerView.refreshComplete();
            }
        }, 1000);
    }

    /*查询余额*/
    private void Checkbanlance() {
        OkGo.<String>post("https://api1.medicine.example:808/order/?op=get_balance")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        /*检查返回的内容是不是符合规则*/
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        bean = GsonUitl.GsonToBean(response.body(), SurplusBanlanceBean.class);
                        // Only the first entry of the data list is read; a failed or empty
                        // response leaves the previous balance in place.
                        if (ObjectUtils.equals(bean.getCode(), "200") && ObjectUtils.isNotEmpty(bean.getData())) {
                            surplus_banlance = bean.getData().get(0).getBalance();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /*未评价数据*/
    private void noEvaulateData(final int currentPage) {
        // currentPage is sent to the server and also becomes morepage on success, so load-more
        // continues from the page just loaded; the callers here all pass 0.
        OkGo.<String>post("https://api1.medicine.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", "30")/*未评价  完成状态*/
                .params("currentPage", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        /*检查返回的内容是不是符合规则*/
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        allOrderEntity = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                        if (ObjectUtils.equals(allOrderEntity.getCode(), "200") && ObjectUtils.isNotEmpty(allOrderEntity.getData())) {
                            adapter = new New_AllOrder_Adapter(R.layout.new_order_layout, allOrderEntity.getData(), surplus_banlance);
                            /*列表重新加载后分页从当前页继续*/
                            morepage = currentPage;

                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            initListener();
                            loadMore();/*上拉加载更多*/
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

    private void loadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Turns load-more off when the first page does not fill the screen, so the callback does
        // not fire for a short list.
        adapter.disableLoadMoreIfNotFullPage();


    }

    private void initListener() {
        // Only three callbacks act here: banlanceFinsh reloads the balance and the first page,
        // againBuy reorders, and deleteorder deletes; the rest are left empty.
        adapter.setBanlanceFinsh(new New_AllOrder_Adapter.BanlanceFinsh() {
            @Override
            public void banlanceFinsh() {
                Checkbanlance();/*查询余额*/
                noEvaulateData(0);/*未评价数据*/
            }

            @Override
            public void alipayFinsh() {

            }

            @Override
            public void cancleorder(int order_id, int pos) {

            }

            @Override
            public void remindtakeover(int order_id) {

            }

            @Override
            public void querytakeover(int order_id) {

            }

            @Override
            public void againBuy(int order_id) {
                envulate_againBuy(order_id);

            }

            @Override
            public void deleteorder(int order_id) {
                delteOrder(order_id);
            }
        });
    }

    //评价再次购买
    private void envulate_againBuy(int order_id) {
        // Sends the order id with city_id fixed at 1; a "200" reply opens the shopping cart
        // screen, and any other code does nothing.
        OkGo.<String>post("https://api1.medicine.example:808/order/?op=buy_again")
                .tag(this)
                .params("order_id", order_id)
                .params("city_id", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        /*检查返回的内容是不是符合规则*/
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        BindEntity bean = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(bean.getCode(), "200")) {
                            startActivity(new Intent(getActivity(), ShopCar.class));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });

    }

    //订单列表删除订单
    private void delteOrder(int order_id) {
        // Sends the order id with orderState "50" to the order endpoint; a "200" reply reloads the
        // first page through repeatData.
        OkGo.<String>post("https://api1.medicine.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("order_id", order_id)
                .params("orderState", "50")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        /*检查返回的内容是不是符合规则*/
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        BindEntity bean = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(bean.getCode(), "200")) {
                            repeatData();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /*解绑*/
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every pending request tagged with this fragment so no callback reaches the views
        // that are about to be unbound.
        OkGo.getInstance().cancelTag(this);
        // Clearing both flags lets the next onCreateView load the list again.
        isInit = false;
        isLoadOver = false;
        bind.unbind();
    }

    /*上拉加载*/
    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    /*加载更多数据*/
    private int morepage = 0;

    private void loadMoreData() {
        // morepage is raised before the request and lowered again on failure, so the same page is
        // requested next time: from 0, a request for page 1 fails and morepage returns to 0.
        morepage++;
        OkGo.<String>post("https://api1.medicine.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", "30")/*未评价  完成状态*/
                .params("currentPage", morepage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        /*检查返回的内容是不是符合规则*/
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            morepage--;
                            adapter.loadMoreComplete();
                            return;
                        }
                        OrderBean bean_ = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                        // A full batch of 20 keeps load-more enabled, while a shorter batch, such
                        // as 7 rows, is appended and then ends loading. A non-"200" code or empty
                        // data also ends loading, without lowering morepage.
                        if (ObjectUtils.equals(bean_.getCode(), "200") && ObjectUtils.isNotEmpty(bean_.getData())) {
                            if (bean_.getData().size() > 0) {
                                for (int i = 0; i < bean_.getData().size(); i++) {
                                    // Rows are appended to allOrderEntity's list, and the adapter
                                    // is then told to redraw.
                                    allOrderEntity.getData().add(bean_.getData().get(i));
                                }
                                if (bean_.getData().size() == 20) {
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
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        morepage--;
                        adapter.loadMoreComplete();
                    }
                });


    }

    @Override
    public void onPositionChange(int position) {

    }
}
