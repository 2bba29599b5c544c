/*
 * Shows the product list for class 12 in a two-column grid, loads it in onCreate, and appends
 * later pages as the user scrolls. requestData fills taoday_entity and builds a NagivationAdapetr.
 * loadMore then hooks a listener on that adapter, and the listener reads morePage and sortOrder
 * for each request. Sales taps and popup sort choices go through nagavation_selectData, which
 * replaces the rows in the current adapter and resets paging. The filter button switches between
 * grid and list by building a new adapter over the same rows, so loadMore has to be hooked again
 * each time. Every request is tagged with the activity and cancelled in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.NagivationAdapetr;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.adapter.TodayRecommendAdapter;
import com.example.lenovo.medicinechildproject.bean.ToDayRecommendEntity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.itemdecoration.SpaceItemDecoration;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HeartActivity extends AppCompatActivity {

    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    @BindView(R.id.head_name)
    TextView name;
    @BindView(R.id.gouwuche_right)
    ImageView shopCar;
    @BindView(R.id.concrete_recycleivew)
    RecyclerView recyclerView;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    LinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.shouye_sales_layout)
    LinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    private Unbinder bind;
    /**
     * Last parsed page response. Its data list is what each adapter is built from and what
     * load-more appends to. It is replaced by each response that passes the check in requestData
     * or nagavation_selectData.
     */
    private ToDayRecommendEntity taoday_entity;
    /**
     * True while the sort popup is meant to be open. The popup's dismiss listener sets it back to
     * false, so the next tap opens the popup again.
     */
    private boolean zongheImageview = false;
    /**
     * Flips on each sales tap. From false a tap sends order 4 and sets it true; from true a tap
     * sends order 3 and sets it false. It flips before the request, so it stays flipped even if
     * the request fails.
     */
    private boolean isClickSales = false;
    /**
     * Built lazily by the first initPopwindow call and reused after that.
     */
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    private TodayRecommendAdapter adapter;
    /**
     * Page number sent by the load-more listener. It is set to the page after the one just
     * loaded, and each page appended by load-more adds 1.
     */
    private int morePage = 0;
    /**
     * Sort order of the rows shown, sent again by the load-more listener.
     */
    private int sortOrder = 0;
    /**
     * True while the list shows two columns with SpaceItemDecoration. The filter button flips it.
     */
    private boolean mIsGridManager = true;
    /**
     * Null until the first load returns code 200 with rows. It is replaced on each grid/list
     * switch, and each replacement needs its own load-more listener.
     */
    private NagivationAdapetr nagivationAdapetr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features can't be requested once content
        // is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete);
        bind = ButterKnife.bind(this);
        name.setText("心药");
        // Two columns, matching the type 2 adapter that the first load builds.
        recyclerView.setLayoutManager(new GridLayoutManager(HeartActivity.this, 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        recyclerView.setNestedScrollingEnabled(false);
        //第一次的网络请求
        requestData(12, 0,0);
    }

    /**
     * Loads one page of class pro_class_id in order stortOrd. When the response has code 200 and
     * rows, it builds a fresh grid adapter over them and starts load-more from currentPage + 1.
     * For onCreate's call (12, 0, 0) that is page 0 in order 0, and morePage becomes 1. A rejected
     * response, a non-200 code or empty rows set no adapter. stortOrd is sent but not stored, so
     * load-more uses sortOrder, which stays 0 until a re-sort succeeds.
     */
    private void requestData(int pro_class_id, int stortOrd,final int currentPage) {
        // tag(this) lets onDestroy cancel this request through OkGo's cancelTag.
        GetRequest<String> request = (GetRequest<String>) OkGo.get("https://api1.pharmacy.example:808/product/" +
                "?op=" + "get_pro_app_class" + "&pro_class_id=" + pro_class_id + "&stortord=" + stortOrd+"&currentPage="+currentPage).tag(this);
        request.execute(new StringDialogCallback(HeartActivity.this, "正在加载数据中,请稍后...") {
            @Override
            public void onSuccess(Response<String> response) {
                // Returns here when CheckUtils.responseCheck rejects the response, before any
                // field is touched.
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                taoday_entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                if (ObjectUtils.equals(taoday_entity.getCode(), "200")&&ObjectUtils.isNotEmpty(taoday_entity.getData())) {
                    nagivationAdapetr = new NagivationAdapetr(HeartActivity.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                    recyclerView.setAdapter(nagivationAdapetr);
                    nagivationAdapetr.notifyDataSetChanged();
                    // The next page to fetch is the one after this. loadMore then puts the
                    // listener on this new adapter, which starts with none from this code.
                    morePage = currentPage + 1;
                    loadMore();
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
     * Attaches to the current adapter a listener that fetches page morePage of class 12 in
     * sortOrder and appends it. Both fields are read when a scroll triggers the listener, not when
     * it is attached, so a later re-sort changes what the next load asks for. Must run after each
     * new adapter is set, since the listener lives on the adapter object.
     */
    private void loadMore() {
        //上拉加载
        nagivationAdapetr.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                GetRequest<String> request = (GetRequest<String>) OkGo.get("https://api1.pharmacy.example:808/product/" +
                        "?op=" + "get_pro_app_class" + "&pro_class_id=" + 12 + "&stortord=" + sortOrder + "&currentPage=" + morePage).tag(HeartActivity.this);
                request.execute(new StringDialogCallback(HeartActivity.this, "正在加载数据中,请稍后...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // loadMoreComplete, rather than loadMoreEnd, keeps load-more enabled, so
                        // the next scroll retries the same morePage.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            nagivationAdapetr.loadMoreComplete();
                            return;
                        }
                        ToDayRecommendEntity entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")&&ObjectUtils.isNotEmpty(entity.getData())) {
                            if (entity.getData().size()>0){
                                for (int i=0;i<entity.getData().size();i++){
                                    // Appends to the list the current adapter was built from.
                                    // notifyDataSetChanged below then redraws it.
                                    taoday_entity.getData().add(entity.getData().get(i));
                                }
                                // Advances only when rows arrive, so a page that brings no rows is
                                // never skipped.
                                morePage++;
                                // Twenty rows counts as a full page, so more may follow, and fewer
                                // ends paging. For example, loading page 1 with 20 rows moves
                                // morePage to 2 and keeps loading on, while a page of 7 rows
                                // appends them and calls loadMoreEnd.
                                if (entity.getData().size()==20){
                                    nagivationAdapetr.loadMoreComplete();
                                }else {
                                    nagivationAdapetr.loadMoreEnd();
                                }

                                nagivationAdapetr.notifyDataSetChanged();
                            }else {
                                nagivationAdapetr.loadMoreEnd();
                            }

                        }else {
                            // A non-200 code or no rows ends paging on this adapter.
                            nagivationAdapetr.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error keeps load-more on without advancing morePage, so the
                        // next scroll retries the same page.
                        nagivationAdapetr.loadMoreComplete();
                    }
                });
            }
        });
    }

    /**
     * Handles the six views the binding wires here. The two sales views share one toggle, the sort
     * layout opens or closes the popup, the cart icon opens ShopCar, the header finishes the
     * activity, and the filter icon switches between grid and list.
     */
    @OnClick({R.id.chinese_westrn_select_fillter, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_sales, R.id.head_layout,
            R.id.gouwuche_right, R.id.shouye_sales_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The first tap finds isClickSales false, so it shows the top icon and asks for order
            // 4. The next tap asks for order 3, and so on, each time from page 0.
            case R.id.chinese_westrn_sales://销量上下
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    nagavation_selectData(3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    nagavation_selectData(4, 0);
                }
                break;
            // Same toggle as the sales text, so tapping either view flips the one shared state.
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    nagavation_selectData(3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    nagavation_selectData(4, 0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    nagavation_selectData(3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    nagavation_selectData(4, 0);
                }
                break;
            case R.id.chinese_westrn_paixu_textview://综合上下
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            // Opens the popup only on the false-to-true flip. The true case just resets the icon
            // and the flag.
            case R.id.chinese_westrn_paixu_layout:
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            case R.id.gouwuche_right://购物车
                startActivity(new Intent(HeartActivity.this, ShopCar.class));
                break;
            case R.id.chinese_westrn_zonghe_Imageview:
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            case R.id.head_layout:
                finish();
                break;
            case R.id.chinese_westrn_select_fillter://筛选
                // No adapter exists until the first load succeeds, so there are no rows to lay out
                // yet.
                if (nagivationAdapetr == null) {
                    break;
                }
                if (mIsGridManager) {
                    mIsGridManager = false;
                    // Removes the spacing that was added with the grid, either in onCreate or in
                    // the grid branch below, so the list has no spacing. Index 0 is the only
                    // decoration those paths add.
                    if (recyclerView.getItemDecorationCount() > 0 && recyclerView.getItemDecorationAt(0) != null) {
                        recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
                    }
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HeartActivity.this, LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // A new type 1 adapter with the single-row layout, built over the same
                    // taoday_entity rows, so no request is made.
                    nagivationAdapetr = new NagivationAdapetr(HeartActivity.this, 1, R.layout.chinest_westrn_onetype, taoday_entity.getData());
                    recyclerView.setAdapter(nagivationAdapetr);
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    // Re-attaches load-more to the new adapter.
                    loadMore();
                } else {
                    mIsGridManager = true;
                    GridLayoutManager gr = new GridLayoutManager(HeartActivity.this, 2);
                    recyclerView.setLayoutManager(gr);
                    // Re-adds the spacing removed when switching to list. Together with the
                    // removal, this keeps exactly one decoration in grid mode.
                    recyclerView.addItemDecoration(new SpaceItemDecoration(3));
                    nagivationAdapetr = new NagivationAdapetr(HeartActivity.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                    recyclerView.setAdapter(nagivationAdapetr);
                    fillter.setImageResource(R.mipmap.pubuliu);
                    loadMore();
                }
                break;

        }
    }

    /**
     * Re-sorts the fixed class 12 by order from page currentPage. It keeps the current adapter,
     * replacing its rows, and resets load-more paging to the page after currentPage.
     */
    private void nagavation_selectData(final int order, final int currentPage) {
        // Uses the same tag as the other requests, so onDestroy cancels it too.
        GetRequest<String> request = (GetRequest<String>) OkGo.get("https://api1.pharmacy.example:808/product/" +
                "?op=" + "get_pro_app_class" + "&pro_class_id=" + 12 + "&stortord=" + order + "&currentPage=" + currentPage).tag(this);
        request.execute(new StringDialogCallback(HeartActivity.this, "正在加载数据中,请稍后...") {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                taoday_entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                if (ObjectUtils.equals(taoday_entity.getCode(), "200")&&ObjectUtils.isNotEmpty(taoday_entity.getData())) {

                    taoday_entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                    if (ObjectUtils.equals(taoday_entity.getCode(), "200")&&ObjectUtils.isNotEmpty(taoday_entity.getData())) {

                        // Reuses the current adapter, so the grid or list layout and its load-more
                        // listener stay as they are.
                        nagivationAdapetr.setNewData(taoday_entity.getData());
                        nagivationAdapetr.notifyDataSetChanged();
                        // Paging and sort order change only once rows arrive, so a failed re-sort
                        // leaves load-more on the previous order. For example, order 4 from page 0
                        // sets morePage to 1 and sortOrder to 4.
                        morePage=currentPage + 1;
                        sortOrder = order;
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
     * Builds the sort popup on the first call, reuses it afterwards, and shows it below
     * paixLayout. Its click and dismiss listeners are set again on every call.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(HeartActivity.this).inflate(R.layout.shouye_popwindow, null);
            // The last argument makes the popup focusable, so it takes touches and the back key.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set so that outside touches can dismiss the popup; older
            // Android versions need one for that.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = (RecyclerView) view.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(HeartActivity.this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            // Four options, in the order the click switch below maps to sort orders.
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(HeartActivity.this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else {
            // Dismissing first means showAsDropDown is never called on a popup that is already
            // showing.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        popupWindow.showAsDropDown(paixLayout);
        //点击事件
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // Marks the chosen row, shows its label in the sort bar, then closes the popup,
                // which also runs the dismiss listener below.
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Maps each row to a sort order: row 0 to 0, row 1 to 2, row 2 to 1, row 3 to 5.
                // Each choice reloads from page 0.
                switch (position) {
                    case 0:
                        nagavation_selectData(0, 0);
                        break;
                    case 1:
                        nagavation_selectData(2, 0);
                        break;
                    case 2:
                        nagavation_selectData(1, 0);
                        break;
                    case 3:
                        nagavation_selectData(5, 0);
                        break;
                }
            }
        });

        //popwindow消失之后的事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the icon and the flag however the popup closed: by a choice, an outside
                // touch or back.
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                zongheImageview = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears the bound view fields. Cancelling every request tagged with this activity
        // keeps a late callback from reaching those cleared views.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
