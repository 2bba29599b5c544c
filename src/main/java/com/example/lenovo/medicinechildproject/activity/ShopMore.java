/*
 * Shows a paged shop list that can be re-sorted, pulled to refresh, extended by load-more, or
 * replaced by a keyword search. requestData builds a fresh NewShopMoreAdapter for page 0.
 * selectData swaps new data into that adapter when the sort changes. loadMoreData appends later
 * pages using morepage and currentSort. The sort buttons and the sort popup all end in selectData.
 * The shared state is shouYe_groupEntity (the list behind the adapter), morepage and currentSort,
 * and each response handler updates them. Every request is tagged with the activity, so onDestroy
 * can cancel them all after the views are unbound.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.example.lenovo.medicinechildproject.adapter.NewShopMoreAdapter;
import com.example.lenovo.medicinechildproject.adapter.ShopSearAdapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.base.ShopMoreSearchBean;
import com.example.lenovo.medicinechildproject.bean.ShopList_Bean;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopMore extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, JDHeaderView.RefreshDistanceListener {
    @BindView(R.id.shopmore_recycleview)
    RecyclerView recyclerView;
    //声明店铺集合
    private ShopList_Bean shouYe_groupEntity;
    @BindView(R.id.searchmore_back)
    ImageView searchmoreBack;
    @BindView(R.id.search_back)
    AutoLinearLayout searchBack;
    @BindView(R.id.shopmore_headview)
    JDHeaderView headerView;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.shouye_zonghe_paixu)
    TextView zhonghe_textview;
    @BindView(R.id.shouye_paixu_layout)
    AutoLinearLayout shouyePaixuLayout;
    @BindView(R.id.shouye_sales)
    TextView shouyeSales;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout shouyeSalesLayout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_imageview;
    @BindView(R.id.shouye_distance)
    TextView shouyeDistance;
    @BindView(R.id.shouye_recommend)
    TextView shouyeRecommend;
    @BindView(R.id.shouye_zonghe_imageview)
    ImageView sort_pic;
    @BindView(R.id.searchmore_edittext)
    EditText searchmoreEdittext;
    /**
     * Page index of the last load-more request; requestData leaves it alone, while a pull refresh
     * and a successful selectData reset it to 0.
     */
    private int morepage=0;
    /**
     * Sort code sent by load-more, taken from the last successful list or sort request.
     */
    private int currentSort=0;
    /**
     * True while the sort arrow shows its open state; the popup's dismiss listener sets it back to
     * false.
     */
    private boolean zongheImageview=false;//默认为false
    /**
     * Sales sort direction toggle: false means the next sales click sends code 4, true means it
     * sends code 3.
     */
    private boolean isClickSales=false;//默认为false
    private NewShopMoreAdapter adapter;
    private Unbinder bind;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before super.onCreate and setContentView, because
        // features cannot be added once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_more);
        // Binding has to happen first because initRefreshLayout and initRecycleivew both use the
        // bound views.
        bind = ButterKnife.bind(this);
        initRefreshLayout();
        initRecycleivew();
    }

    private void initEdit() {
        searchmoreEdittext.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action, and every other action falls through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    CheckUtils.hideKeyboard(searchmoreEdittext);
                    // Trimmed text, so input made only of spaces gets the toast and sends no
                    // request.
                    if (ObjectUtils.isNotEmpty(searchmoreEdittext.getText().toString().trim())) {
                        initSearch(searchmoreEdittext.getText().toString().trim());
                    } else {
                        ToastUtils.showShort("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Posts the keyword as "key" and, on a code "200" reply with shops, shows them through a
     * ShopSearAdapter in the same RecyclerView.
     */
    private void initSearch(String s) {
        OkGo.<String>post("https://api.medicine-shop.example:808/product/?op=search_shop").tag(this)
                .params("key", s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }

                        ShopMoreSearchBean shopMoreSearchBean = GsonUitl.GsonToBean(response.body(), ShopMoreSearchBean.class);
                        if (ObjectUtils.isNotEmpty(shopMoreSearchBean.getShop()) && ObjectUtils.equals(shopMoreSearchBean.getCode(), "200")) {
                            // This local adapter shadows the field, so the adapter field still
                            // holds the NewShopMoreAdapter that selectData and loadMoreData work
                            // on.
                            ShopSearAdapter adapter = new ShopSearAdapter(R.layout.search_shop_tv_item, shopMoreSearchBean.getShop(), ShopMore.this);
                            recyclerView.setVisibility(View.VISIBLE);
                            nodataLayout.setVisibility(View.GONE);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }else{
                            // Empty shop data with a "200" code also lands here, so the toast
                            // shows whatever message the server sent.
                            ToastUtils.showShort(shopMoreSearchBean.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void initRefreshLayout() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    /**
     * Runs one second after the pull starts and always reloads page 0 with sort code 0, whatever
     * sort is selected. refreshComplete is called right after the request is sent, not when the
     * reply arrives.
     */
    private void updateData() {
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The posted task can run after onDestroy, when unbind has set headerView to null.
                if (headerView == null) {
                    return;
                }
                morepage=0;
                requestData(0,0);
                headerView.refreshComplete();
            }
        }, 1000);
    }

    /**
     * Sets up the list, sends the first page-0 request with sort 0, and attaches the search
     * listener.
     */
    private void initRecycleivew() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        requestData(0,0);
        initEdit();
    }

    /**
     * Loads page 0 with the given sort code, together with member_id, city (1 if none is stored)
     * and the stored x/y. On success it replaces the whole adapter; otherwise it shows the no-data
     * layout.
     */
    private void requestData(int page,final int stortord) {
        OkGo.<String>post("https://api.medicine-shop.example:808/shop/?op=get_shop_page").tag(this)
                .params("stortord", stortord)
                .params("currentPage", page)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("city", SPUtils.getInstance().getInt("city_select_cityID",1))
                .params("x", SPUtils.getInstance().getString("x"))
                .params("y", SPUtils.getInstance().getString("y"))
                .execute(new com.example.lenovo.medicinechildproject.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }

                        shouYe_groupEntity = GsonUitl.GsonToBean(response.body(), ShopList_Bean.class);
                        // The code is compared as the string "200"; a failed code and an empty
                        // list are treated the same way.
                        if ((ObjectUtils.equals(shouYe_groupEntity.getCode(), "200")) && ObjectUtils.isNotEmpty(shouYe_groupEntity.getData())) {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodataLayout.setVisibility(View.GONE);
                            adapter = new NewShopMoreAdapter(R.layout.shop_more_adapter, shouYe_groupEntity.getData());
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // A new adapter is created on each success, so the load-more listener
                            // is registered again each time.
                            adapter.setOnLoadMoreListener(ShopMore.this, recyclerView);
                            // This turns load-more off when the first page does not fill the
                            // screen, so a short list does not start loading page 1 right away.
                            adapter.disableLoadMoreIfNotFullPage();
                            // Load-more only uses the sort after it succeeds, so a failed request
                            // leaves the previous sort in currentSort.
                            currentSort = stortord;

                        } else {
                            nodataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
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
     * shouye_paixu_layout and shouye_zonghe_imageview are wired here but do nothing. The sales
     * control alternates codes 4 and 3. Distance sends 5 and recommend sends 6.
     */
    @OnClick({R.id.searchmore_back, R.id.search_back, R.id.shouye_zonghe_imageview, R.id.shouye_zonghe_paixu, R.id.shouye_paixu_layout, R.id.shouye_sales, R.id.shouye_distance, R.id.shouye_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchmore_back:
                finish();
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.shouye_zonghe_imageview:
                break;
            case R.id.shouye_sales:
                // Starting from false, the first click shows sales_top and sends 4; the second
                // click shows sales_low and sends 3, and so on.
                if (isClickSales) {
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales=false;
                    selectData(3);
                }else{
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales=true;
                    selectData(4);
                }

                break;
            case R.id.shouye_zonghe_paixu:
                // Closing only flips the arrow and flag here; the popup is dismissed by its own
                // item click or an outside touch.
                if (zongheImageview) {//已展开时再次点击,箭头恢复为向下的图片
                    sort_pic.setImageResource(R.mipmap.zonghexia);
                    zongheImageview=false;
                }else{
                    sort_pic.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview=true;
                    initpopwindow();
                }
                break;
            case R.id.shouye_distance:
                selectData(5);
                break;
            case R.id.shouye_recommend:
                //好评优先的时候传递6表示
                selectData(6);
                break;
        }
    }

    /**
     * Re-queries page 0 with the given sort and replaces the adapter data in place. Unlike
     * requestData, it sends no member_id. Without an adapter it loads through requestData.
     */
    private void selectData(final int stortord) {
        if (adapter == null) {
            requestData(0, stortord);
            return;
        }

        OkGo.<String>post("https://api.medicine-shop.example:808/shop/?op=get_shop_page").tag(this)
                .params("city", SPUtils.getInstance().getInt("city_select_cityID",1))
                .params("x", SPUtils.getInstance().getString("x"))
                .params("y", SPUtils.getInstance().getString("y"))
                .params("stortord", stortord)
                .params("currentPage", 0)
                .execute(new com.example.lenovo.medicinechildproject.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            // The callback calls loadMoreComplete here even though no load-more
                            // was requested; it also ends a load-more footer that may be active.
                            adapter.loadMoreComplete();
                            return;
                        }
                        shouYe_groupEntity = GsonUitl.GsonToBean(response.body(), ShopList_Bean.class);
                        // When the reply is not "200" or has no data, the current list stays as it
                        // is with no message.
                        if ((ObjectUtils.equals(shouYe_groupEntity.getCode(), "200")) && ObjectUtils.isNotEmpty(shouYe_groupEntity.getData())) {
                            adapter.setNewData(shouYe_groupEntity.getData());
                            adapter.notifyDataSetChanged();
                            // The page counter restarts so the next load-more asks for page 1 of
                            // the new sort.
                            morepage=0;
                            currentSort = stortord;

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
     * Builds the popup and its four labels only on the first call, then on every call shows it
     * under the sort bar. The item-click and dismiss listeners are attached again on each call,
     * and each new listener replaces the previous one.
     */
    private void initpopwindow() {
        if (popupWindow == null) {//定义样式
            View view = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = view.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("评分最高");
            popwindowData.add("起送费最低");
            popwindowData.add("配送费最低");
            popAdapter = new Shouye_PopAdapter(this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);

        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        //显示在排序栏下方
        popupWindow.showAsDropDown(shouyePaixuLayout);
        // Clicking an item highlights it, copies its label into the sort text, dismisses the popup
        // (which resets the arrows), and then requests the matching sort.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int pos) {
                popAdapter.setSelection(pos);
                zhonghe_textview.setText(popwindowData.get(pos));
                popupWindow.dismiss();
                // Positions do not equal their codes: 0→0, 1→6, 2→1, 3→2.
                switch (pos) {
                    case 0:
                        selectData(0);
                        break;
                    case 1:
                        selectData(6);
                        break;
                    case 2:
                        selectData(1);
                        break;
                    case 3:
                        selectData(2);
                        break;
                }
            }
        });
        //popwindow消失的时候箭头要发生变化
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismiss, whether from an item click or an outside touch, so the
                // arrow state is reset either way.
                zongheImageview=false;
                sort_pic.setImageResource(R.mipmap.zonghexia);
                // The sales arrow icon resets, but isClickSales keeps its value, so the next sales
                // click still continues the previous toggle.
                sales_imageview.setImageResource(R.mipmap.sales_normal);
            }
        });
    }

    /**
     * Called by the adapter when the list is scrolled to its end; it continues with the sort of
     * the last successful page-0 load.
     */
    @Override
    public void onLoadMoreRequested() {
        loadMoreData(currentSort);
    }

    private void loadMoreData(int stortord) {
        // The page advances before the reply arrives and steps back if the request fails.
        morepage++;
        OkGo.<String>post("https://api.medicine-shop.example:808/shop/?op=get_shop_page").tag(this)
                .params("city", SPUtils.getInstance().getInt("city_select_cityID",1))
                .params("x", SPUtils.getInstance().getString("x"))
                .params("y", SPUtils.getInstance().getString("y"))
                .params("stortord", stortord)
                .params("currentPage", morepage)
                .execute(new com.example.lenovo.medicinechildproject.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            morepage--;
                            adapter.loadMoreComplete();
                            return;
                        }
                        // Unlike the page-0 loads, this response is parsed into a separate object
                        // so that shouYe_groupEntity keeps the accumulated list.
                        ShopList_Bean dateEntity = GsonUitl.GsonToBean(response.body(), ShopList_Bean.class);

                        if (ObjectUtils.equals(dateEntity.getCode(), "200") && (ObjectUtils.isNotEmpty(dateEntity.getData()))) {
                            for (int i=0;i<dateEntity.getData().size();i++){
                                // Items are appended one by one to the list most recently handed
                                // to the adapter, and notifyDataSetChanged then redraws it.
                                shouYe_groupEntity.getData().add(dateEntity.getData().get(i));
                            }
                            // A full page of 20 means more may exist: for example, 20 items keep
                            // load-more on, while 13 items end it.
                            if (dateEntity.getData().size()==20){
                                adapter.loadMoreComplete();
                            }else{
                                adapter.loadMoreEnd();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Also reached on a non-"200" code, which ends load-more without
                            // rolling back morepage.
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // After an error load-more stays available for a retry of the same page.
                        morepage--;
                        adapter.loadMoreComplete();
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    @Override
    public void onPositionChange(int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field, so cancelling the tagged requests keeps late
        // replies from touching them.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
