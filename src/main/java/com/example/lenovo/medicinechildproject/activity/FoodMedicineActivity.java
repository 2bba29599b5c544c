/*
 * Shows a paged product list for product class 12 from a remote API, starting as a two-column
 * grid. The first successful response creates the adapter and attaches load-more paging, which
 * appends further pages to the list held in taoday_entity. Sort choices from the pop-up menu or
 * the sales toggle reload page 0 with a new stortord value and replace that list. They also reset
 * the page counter, so later pages follow the same order. The filter icon swaps between grid and
 * single-column layouts, building a new adapter over the same list. Every request is tagged with
 * the activity so onDestroy can cancel it after unbinding the views.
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
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FoodMedicineActivity extends AppCompatActivity {


    @BindView(R.id.head_name)
    TextView name;
    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    @BindView(R.id.gouwuche_right)
    ImageView shopCar;
    @BindView(R.id.chinese_westrn_paixu_layout)
    LinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.concrete_recycleivew)
    RecyclerView recyclerView;
    @BindView(R.id.shouye_sales_layout)
    LinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    /**
     * True while the sort pop-up's icon is in the open state; the dismiss listener sets it back to
     * false.
     */
    private boolean zongheImageview = false;
    /**
     * Alternates the sales order: when false the next tap requests stortord 4, when true it
     * requests 3.
     */
    private boolean isClickSales = false;
    /**
     * Starts at 0, so the first load-more request asks for page 1.
     */
    private int morePage = 0;
    /**
     * Sort order sent with load-more requests; nagavation_selectData updates it only after a
     * successful reload, so appended pages match the order on screen.
     */
    private int currentStortord = 0;
    /**
     * Holds the list every adapter is built over; load-more appends into its data, and a sort
     * reload replaces the whole entity.
     */
    private ToDayRecommendEntity taoday_entity;
    private NagivationAdapetr nagivationAdapetr;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    /**
     * True while the two-column grid is active; the filter icon click flips it.
     */
    private boolean mIsGridManager = true;
    private Shouye_PopAdapter popAdapter;
    private TodayRecommendAdapter adapter;
    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView add content,
        // or Android throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete);
        // Binding needs the inflated layout, so it must follow setContentView; the Unbinder is
        // kept for onDestroy.
        bind = ButterKnife.bind(this);
        name.setText("食药");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The grid starts with one spacing decoration; the layout toggle removes it for the list
        // view and adds it back for the grid.
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        recyclerView.setNestedScrollingEnabled(false);
        // Initial load: class 12, stortord 0, page 0, which matches the starting values of
        // currentStortord and morePage.
        requestData(12, 0, 0);
    }

    private void requestData(int pro_class_id, int stortord, int currentPage) {

        // The query is built from the three arguments; tagging with the activity lets onDestroy
        // cancel the request.
        OkGo.<String>get("https://api.medicine.example:808/product/?op=get_pro_app_class&pro_class_id=" + pro_class_id + "&stortord=" + stortord + "&currentPage=" + currentPage)//当前页数，每页默认	20条
                .tag(this)
                .execute(new StringDialogCallback(this, "正在加载数据中,请稍后...") {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // When the check returns false the method stops, so no adapter is created
                        // and load-more is never attached.
                        boolean b = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                        if (!b) {
                            return;
                        }
                        taoday_entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                        // taoday_entity already holds the parsed response here, whatever its code;
                        // the adapter is only built for code "200" with non-empty data.
                        if (ObjectUtils.equals(taoday_entity.getCode(), "200") && ObjectUtils.isNotEmpty(taoday_entity.getData())) {
                            //创建Adapter
                            nagivationAdapetr = new NagivationAdapetr(FoodMedicineActivity.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                            //设置Adapter
                            recyclerView.setAdapter(nagivationAdapetr);

                            nagivationAdapetr.notifyDataSetChanged();

                            //loadMore
                            loadMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors only show a toast; the screen is left as it was.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void loadMore() {
        // morePage is the last page loaded. It is reset to 0 in nagavation_selectData and advanced
        // inside onLoadMoreRequested after each appended page.
        // The listener belongs to one adapter, so every new adapter needs this call again.
        nagivationAdapetr.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Class 12 is fixed and currentStortord keeps appended pages in the current order.
                // For example, after the sales sort with stortord 4 and two appended pages,
                // morePage is 2 and this asks for currentPage=3.
                OkGo.<String>get("https://api.medicine.example:808/product/?op=get_pro_app_class&pro_class_id=12&stortord=" + currentStortord + "&currentPage=" + (morePage + 1))
                        .tag(FoodMedicineActivity.this)
                        .execute(new StringDialogCallback(FoodMedicineActivity.this, "正在加载数据中,请稍后...") {
                            @Override
                            public void onSuccess(Response<String> response) {

                                boolean b = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                                if (!b) {
                                    // loadMoreComplete clears the adapter's loading state, so
                                    // scrolling can trigger another attempt.
                                    nagivationAdapetr.loadMoreComplete();
                                    return;
                                }
                                ToDayRecommendEntity taoday_entity2 = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                                if (ObjectUtils.equals(taoday_entity2.getCode(), "200") && ObjectUtils.isNotEmpty(taoday_entity2.getData())) {
                                    if (taoday_entity2.getData().size() > 0) {

                                        for (int i = 0; i < taoday_entity2.getData().size(); i++) {
                                            // Appends into taoday_entity's list, the list handed
                                            // to the current adapter, so the notify below shows
                                            // the new rows without a new adapter.
                                            taoday_entity.getData().add(taoday_entity2.getData().get(i));
                                        }
                                        // The counter advances only after a non-empty page has
                                        // been appended.
                                        morePage++;
                                        // A full page of 20 means more may follow, so loading
                                        // stays enabled. A shorter page, for example 13 items,
                                        // calls loadMoreEnd and the adapter stops requesting.
                                        if (taoday_entity2.getData().size() == 20) {
                                            nagivationAdapetr.loadMoreComplete();
                                        } else {
                                            nagivationAdapetr.loadMoreEnd();
                                        }
                                        nagivationAdapetr.notifyDataSetChanged();
                                    } else {
                                        nagivationAdapetr.loadMoreEnd();
                                    }
                                } else {
                                    // A non-200 code or empty data ends paging.
                                    nagivationAdapetr.loadMoreEnd();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // morePage is unchanged on error, so the next load-more retries
                                // the same page.
                                nagivationAdapetr.loadMoreComplete();
                            }
                        });
            }
        });
    }


    @OnClick({R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_sales,
            R.id.head_layout, R.id.gouwuche_right, R.id.shouye_sales_layout,
            R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_select_fillter})
    public void onViewClicked(View view) {
        // The sort icon, sort text and sort layout share one toggle, the sales ids share another,
        // and back, cart and the layout filter each have their own case.
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            case R.id.chinese_westrn_zonghe_Imageview:
                // The pop-up is opened only on the false branch; when the flag is already true the
                // tap just resets the icon and flag.
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            case R.id.shouye_sales_layout:
                // The first tap sends stortord 4 with the top icon, the next sends 3 with the low
                // icon, alternating; each reload starts from page 0.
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
            case R.id.chinese_westrn_sales:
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
            case R.id.chinese_westrn_paixu_textview:
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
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
            case R.id.gouwuche_right:
                startActivity(new Intent(this, ShopCar.class));
                break;

            case R.id.chinese_westrn_select_fillter:
                // A new adapter is built on each switch because the column count and item layout
                // are constructor arguments. The same data list is reused, so pages already loaded
                // stay visible.
                if (mIsGridManager) {
                    mIsGridManager = false;
                    // Only the decoration at index 0 is removed and the grid branch adds one, so
                    // each grid-to-list-to-grid round keeps exactly one.
                    if (recyclerView.getItemDecorationCount() > 0) {
                        if (recyclerView.getItemDecorationAt(0) != null)
                            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
                    }

                    recyclerView.setLayoutManager(new LinearLayoutManager(FoodMedicineActivity.this, LinearLayoutManager.VERTICAL, false));
                    // Reads taoday_entity's data, so this relies on an earlier load having set it.
                    nagivationAdapetr = new NagivationAdapetr(FoodMedicineActivity.this, 1, R.layout.chinest_westrn_onetype, taoday_entity.getData());
                    recyclerView.setAdapter(nagivationAdapetr);
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    loadMore();
                } else {
                    mIsGridManager = true;
                    recyclerView.setLayoutManager(new GridLayoutManager(FoodMedicineActivity.this, 2));
                    recyclerView.addItemDecoration(new SpaceItemDecoration(3));
                    nagivationAdapetr = new NagivationAdapetr(FoodMedicineActivity.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                    recyclerView.setAdapter(nagivationAdapetr);
                    fillter.setImageResource(R.mipmap.pubuliu);
                    loadMore();
                }
                break;

        }
    }

    private void nagavation_selectData(int i, int currentPage) {
        // Reloads page 0 for the chosen order. Pop-up positions 0 to 3 send stortord 0, 2, 1 and
        // 5, and the sales toggle sends 3 or 4.
        OkGo.<String>get("https://api.medicine.example:808/product/?op=get_pro_app_class&pro_class_id=12&stortord=" + i + "&currentPage=" + currentPage)
                .tag(this)
                .execute(new StringDialogCallback(FoodMedicineActivity.this, "正在加载数据中,请稍后...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        boolean b = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                        if (!b) {
                            return;
                        }
                        ToDayRecommendEntity entity = GsonUitl.GsonToBean(response.body(), ToDayRecommendEntity.class);
                        // A failed or empty response keeps the previous entity, order and page
                        // counter, so the list and later paging stay consistent.
                        if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                            taoday_entity = entity;
                            if (ObjectUtils.equals(taoday_entity.getCode(), "200") && ObjectUtils.isNotEmpty(taoday_entity.getData())) {
                                // Without a successful first load there is no adapter yet, so one
                                // is created here.
                                if (nagivationAdapetr == null) {
                                    nagivationAdapetr = new NagivationAdapetr(FoodMedicineActivity.this, 2, R.layout.chindes_weserntypetwo, taoday_entity.getData());
                                    recyclerView.setAdapter(nagivationAdapetr);
                                    loadMore();
                                } else {
                                    // setNewData swaps the adapter's list for the new one;
                                    // taoday_entity points at the same list, so later load-more
                                    // appends land in it.
                                    nagivationAdapetr.setNewData(taoday_entity.getData());
                                }
                                nagivationAdapetr.notifyDataSetChanged();
                                // Reset after the replace so the next load-more asks for page 1 of
                                // the new order.
                                morePage = 0;
                                currentStortord = i;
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


    private void initPopwindow() {
        // The pop-up and its menu are built once and reused; a call while it is showing dismisses
        // it and shows it again.
        if (popupWindow == null) {

            View inflate = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            // Focusable with outside touches enabled, so touching outside or pressing back
            // dismisses it. The background drawable below is set because older platform versions
            // only dismiss on outside touch when one is present.
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            BitmapDrawable obj = new BitmapDrawable(getResources());
            popupWindow.setBackgroundDrawable(obj);

            popwindow_recyclerView = (RecyclerView) inflate.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);

            // Menu order matters: the click handler maps these positions to stortord values.
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);


        } else if (popupWindow.isShowing()) {
            //消失
            popupWindow.dismiss();
        }
        //显示
        popupWindow.showAsDropDown(paixLayout);
        // The click and dismiss listeners are set again on every call, after the pop-up is shown.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();

                // The mapping is not the position itself: position 1 sends stortord 2 and position
                // 2 sends 1.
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
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, including an outside touch, restores the closed icon and flag.
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                zongheImageview = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancelling by the activity tag stops pending list and paging requests once the views
        // have been unbound.
        OkGo.getInstance().cancelTag(this);
    }
}
