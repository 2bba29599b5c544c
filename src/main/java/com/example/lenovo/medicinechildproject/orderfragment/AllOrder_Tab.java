/*
 * Shows the signed-in member's orders in a paged list that loads lazily, once the fragment's view
 * exists and the fragment is visible. setParam gates that first load. initview then requests the
 * balance and page 0 of orders. Each successful page-0 response builds a new New_AllOrder_Adapter
 * that carries the balance, then rewires the adapter's callbacks and load-more. Adapter callbacks
 * post order-state changes or other requests to the same server, then reload page 0, open another
 * screen or show a toast. All callbacks share allOrderEntity, surplus_banlance, adapter and
 * morepage, and every request is tagged with this fragment so onDestroyView can cancel them.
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
import com.example.lenovo.medicinechildproject.activity.ShopCar;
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
 * Acts as the header's refresh-distance listener and as the adapter's load-more listener, so
 * onPositionChange and onLoadMoreRequested are called from outside this class.
 */
public class AllOrder_Tab extends Fragment implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Last value passed to setUserVisibleHint; one of the three conditions setParam checks.
     */
    public boolean isVisible = false;
    /**
     * True between onCreateView and onDestroyView, when the bound view fields are usable.
     */
    public boolean isInit = false;
    /**
     * Set once initview has run, so later visibility changes do not reload; cleared in
     * onDestroyView.
     */
    public boolean isLoadOver = false;
    @BindView(R.id.goods_collection_recyc)
    RecyclerView recyclerView;
    @BindView(R.id.order_headview)
    JDHeaderView headerView;
    @BindView(R.id.nodata_layout)
    ImageView nodataLayout;
    private Unbinder bind;
    private View view;
    private New_AllOrder_Adapter adapter;
    /**
     * Most recent page-0 order response; loadMoreData appends later pages into its data list.
     */
    private OrderBean allOrderEntity;
    /**
     * Stays 0.0 until a balance response arrives, so an adapter built before that gets 0.0.
     */
    private double surplus_banlance;
    private SurplusBanlanceBean bean;
    /**
     * Last page index requested by paging; page 0 is the first page, and a new list always starts
     * again at 0.
     */
    private int morepage = 0;

    /**
     * Distance updates from the header are ignored; only the refresh handler set in ininRefresh
     * does work.
     */
    @Override
    public void onPositionChange(int i) {

    }

    /**
     * Can run before onCreateView. In that case isInit is still false and setParam returns, and
     * onCreateView retries the load later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisible = isVisibleToUser;
        setParam();
    }

    /**
     * Built on the thread that creates the fragment. gotakeover posts what == 1 to reload page 0
     * after its own callback returns; any other what value is ignored.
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

    //订单详情更新数据
    private void repeatData() {
        OkGo.<String>post("https://api.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("currentPage", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the response check fails, the callback stops here and leaves the list
                        // as it is.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        allOrderEntity = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                        if (ObjectUtils.equals(allOrderEntity.getCode(), "200") && ObjectUtils.isNotEmpty(allOrderEntity.getData())) {
                            adapter.setNewData(allOrderEntity.getData());
                            adapter.notifyDataSetChanged();
                            morepage = 0;
                        } else {
                            // On a non-200 code or an empty list, the list and its header are
                            // hidden and the empty image is shown.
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
     * The inflated view is cached, so a recreated view reuses the same View. Binding and setParam
     * run on every call because onDestroyView unbinds and resets isInit. On first creation
     * setParam runs twice. If the fragment is visible, the first call sets isLoadOver and the
     * second returns at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.goods__collection, null);
            isInit = true;
            //绑定view
            bind = ButterKnife.bind(this, view);
            setParam();
        }
        bind = ButterKnife.bind(this, view);
        isInit = true;
        setParam();
        return view;
    }

    /**
     * Loads only when the view is bound, the fragment is visible and no load has yet run. Example:
     * visible before the view exists, so isInit is false and it returns; onCreateView then sets
     * isInit and the load runs there.
     */
    private void setParam() {
        //只有视图已创建且可见时才初始化,并且只初始化一次
        if (!isInit || isLoadOver || !isVisible) {
            return;
        }
        isLoadOver = true;
        initview();
    }

    /**
     * The balance request and the order request run at the same time and may finish in either
     * order. If the balance arrives first, adapter is null, so only surplus_banlance is stored,
     * and addOrderData uses it. If the orders arrive first, the adapter is built with 0.0 and
     * Checkbanlance rebuilds it with the real balance.
     */
    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        //检测余额
        Checkbanlance();
        addOrderData(0);
        ininRefresh();
    }

    /**
     * A pull-to-refresh on the header calls updateData.
     */
    private void ininRefresh() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    /**
     * Waits 1000 ms, then requests page 0 and closes the refresh header at once, before the
     * response arrives. The null check covers a Runnable that runs after onDestroyView has unbound
     * headerView.
     */
    private void updateData() {
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (headerView == null) {
                    return;
                }
                addOrderData(0);
                headerView.refreshComplete();
            }
        }, 1000);
    }

    //检测余额
    private void Checkbanlance() {
        OkGo.<String>post("https://api.example:808/order/?op=get_balance")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        bean = GsonUitl.GsonToBean(response.body(), SurplusBanlanceBean.class);
                        if (ObjectUtils.equals(bean.getCode(), "200") && ObjectUtils.isNotEmpty(bean.getData())) {
                            surplus_banlance = bean.getData().get(0).getBalance();
                            if (adapter != null) {
                                adapter = new New_AllOrder_Adapter(R.layout.new_order_layout, allOrderEntity.getData(), surplus_banlance);
                                recyclerView.setAdapter(adapter);
                                initListener();
                                loadMore();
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
     * The parameter shadows the field. Every caller here passes 0, so each success replaces the
     * whole list with page 0, and rows appended by paging are dropped.
     */
    private void addOrderData(int morepage) {
        OkGo.<String>post("https://api.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("currentPage", morepage) //默认每页显示20条
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        allOrderEntity = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                        if (ObjectUtils.equals(allOrderEntity.getCode(), "200") && ObjectUtils.isNotEmpty(allOrderEntity.getData())) {

                            // Saves the id of the first order under the "orderinfoId" preference
                            // key.
                            SPUtils.getInstance().put("orderinfoId", allOrderEntity.getData().get(0).getOrderInfo_id());

                            // A fresh adapter gets the current balance and the list object that
                            // loadMoreData later appends to.
                            adapter = new New_AllOrder_Adapter(R.layout.new_order_layout, allOrderEntity.getData(), surplus_banlance);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            //新列表从当前页继续加载更多
                            AllOrder_Tab.this.morepage = morepage;

                            //回调最新信息
                            initListener();
                            //上拉加载更多
                            loadMore();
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
     * Registers this fragment for load-more requests on the new adapter. The disable call keeps a
     * list too short to fill the screen from asking for more pages.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();

    }

    /**
     * Routes each adapter callback to a request. In cancleorder the first int is not used and only
     * orderid is sent. banlanceFinsh refreshes both the balance and page 0. alipayFinsh does
     * nothing.
     */
    private void initListener() {
        //设置回调
        adapter.setBanlanceFinsh(new New_AllOrder_Adapter.BanlanceFinsh() {
            @Override
            public void banlanceFinsh() {
                Checkbanlance();
                addOrderData(0);
            }

            @Override
            public void cancleorder(int i, int orderid) {
                goCancleOrder(orderid);
            }

            @Override
            public void remindtakeover(int i) {
                remindTakeOverData(i);
            }

            @Override
            public void deleteorder(int i) {
                alldelteOrder(i);
            }

            @Override
            public void querytakeover(int i) {
                gotakeover(i);
            }

            @Override
            public void againBuy(int i) {
                envulate_againBuy(i);
            }

            @Override
            public void alipayFinsh() {

            }

        });
    }

    /**
     * Fetches the products of an order for commenting. With exactly one product it confirms
     * receipt and opens the evaluation screen for that product. With more it only confirms
     * receipt. A non-200 code or an empty list does nothing.
     */
    private void orderList(int i) {
        OkGo.<String>post("https://api.example:808/comment/page/?op=product_comment")
                .tag(this)
                .params("order_id", i)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        EvaulateList_Bean bean = GsonUitl.GsonToBean(response.body(), EvaulateList_Bean.class);
                        if (ObjectUtils.equals(bean.getCode(), "200") && ObjectUtils.isNotEmpty(bean.getData())) {
                            List<EvaulateList_Bean.DataBean> data = bean.getData();
                            //判断去评价还是确认收货
                            if (bean.getData().size() == 1) {
                                singTakeOver(i, data);
                            } else {
                                gotakeover(i);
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
     * Asks the server to remind about delivery. Codes 200 and 201 both show the server's message,
     * and any other code shows nothing.
     */
    private void remindTakeOverData(int i) {
        OkGo.<String>post("https://api.example:808/order/?op=Remind_delivery")
                .tag(this)
                .params("order_id", i)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        BindEntity bean = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(bean.getCode(), "200")) {
                            ToastUtils.showShort(bean.getResultMemsage());
                        } else if (ObjectUtils.equals(bean.getCode(), "201")) {
                            ToastUtils.showShort(bean.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    //确认收货
    private void gotakeover(int i) {
        OkGo.<String>post("https://api.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("order_id", i)
                .params("orderState", "70")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            ToastUtils.showShort("已确认收货成功");
                        } else {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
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
     * Sends order state "60" for this order. On 200 it rebuilds the list from page 0; otherwise it
     * shows the server message.
     */
    private void goCancleOrder(int orderid) {
        OkGo.<String>post("https://api.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("order_id", orderid)
                .params("orderState", "60")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            addOrderData(0);
                        } else {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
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
     * Sends the same state "70" request as gotakeover, but on 200 it opens InstanceEvaulate with
     * the first product's id, shop id and picture. data must hold at least one entry.
     */
    private void singTakeOver(int orderid, List<EvaulateList_Bean.DataBean> data) {
        OkGo.<String>post("https://api.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("order_id", orderid)
                .params("orderState", "70")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            Intent intent = new Intent(getActivity(), InstanceEvaulate.class);
                            intent.putExtra("evaulate_list_orderid", data.get(0).getPro_id());
                            intent.putExtra("evaulate_list_shopId", data.get(0).getShop_ID());
                            intent.putExtra("evaulate_list_pic", data.get(0).getPro_pic());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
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
     * Asks the server to add the order's items again, with city_id fixed at 1, and opens ShopCar
     * on 200. Other codes give no feedback.
     */
    private void envulate_againBuy(int orderid) {
        OkGo.<String>post("https://api.example:808/order/?op=buy_again")
                .tag(this)
                .params("order_id", orderid)
                .params("city_id", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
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

    /**
     * Sends order state "50" for this order and rebuilds the list from page 0 on 200. Other codes
     * give no feedback.
     */
    private void alldelteOrder(int orderid) {
        OkGo.<String>post("https://api.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("order_id", orderid)
                .params("orderState", "50")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            addOrderData(0);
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
     * Cancels every request tagged with this fragment before the view fields are cleared.
     * Resetting isInit and isLoadOver makes the next visible onCreateView run the full first load
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
        isInit = false;
        isLoadOver = false;
        bind.unbind();
    }

    /**
     * Called by the adapter when the list is scrolled to its end while load-more is enabled.
     */
    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    /**
     * morepage is raised before the request, and every failure path lowers it so a retry asks for
     * the same page. Example: morepage 0, so page 1 is requested. 20 rows are appended and paging
     * stays open, and the next scroll asks for page 2. 7 rows are appended and loadMoreEnd stops
     * paging. A non-200 code or no rows sets morepage back to 1 and ends paging.
     */
    private void loadMoreData() {
        morepage += 1;
        OkGo.<String>post("https://api.example:808/order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("currentPage", morepage) //默认每页显示20条
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A failed check undoes the page step and keeps load-more enabled so
                        // scrolling again retries.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            morepage -= 1;
                            adapter.loadMoreComplete();
                            return;
                        }
                        OrderBean bean = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                        if (ObjectUtils.equals(bean.getCode(), "200") && ObjectUtils.isNotEmpty(bean.getData())) {
                            if (bean.getData().size() > 0) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    allOrderEntity.getData().add(bean.getData().get(i));
                                }
                                // 20 is taken as the full page size. A shorter page is treated as
                                // the last one.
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
                            morepage -= 1;
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error undoes the page step but keeps load-more enabled, unlike
                        // a non-200 code, which ends paging.
                        morepage -= 1;
                        adapter.loadMoreComplete();
                    }
                });
    }
}
