/*
 * Builds a product category screen with three parts: an ad banner, a grid of subcategories whose
 * parent id is 18, and a paged product list for class 18 that the server sorts by a numeric sort
 * code. onCreateView binds the views and then starts three independent OkGo requests, each tagged
 * with the fragment so onDestroyView can cancel them. The product list shares state across calls:
 * refreshList collects items page by page, and sortNum and morePage record the last request so
 * load-more can fetch the next page with the same sort. Clicks open a sort popup, switch between
 * the two sales orders, toggle one or two columns, and expand or collapse the subcategories past
 * the tenth.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.adapter.ChineseWesternAdapter;
import com.example.lenovo.medicinechildproject.adapter.Chinese_Wernst_FlillterAdapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.bean.BannerEntity;
import com.example.lenovo.medicinechildproject.bean.BannerImage_Entity;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.bean.ShouYe_Chinese_Werst_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GlideImageLoader;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

//营养品
public class Tab_Nutrition extends Fragment {
    /**
     * Ad carousel filled by requestBanner; onResume starts it again and onStop stops its autoplay.
     */
    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    /**
     * Its scroll listener, set in initScrollview, is the only thing that shows or hides the
     * back-to-top button.
     */
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    /**
     * Back-to-top button, shown only while the scroll offset is more than one screen height.
     */
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    /**
     * Expand control; requestoneData makes it visible only when more than ten subcategories
     * arrive.
     */
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    /**
     * Collapse control, shown together with the dropdown grid after an expand click.
     */
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    /**
     * Second five-column grid that holds the subcategories from index 10 onward.
     */
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    /**
     * Product list; two columns by default, and the filter icon switches it between one and two.
     */
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    /**
     * Used for load-more only; pull-to-refresh is turned off in initRefreshLayout.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    /**
     * Shared by both subcategory grids, so it refers to whichever adapter was created last.
     */
    private ChineseWesternAdapter one_adapter;
    Unbinder unbinder;
    /**
     * Subcategories with parent id 18, in server order; null until the first successful
     * requestoneData response.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data16_list;
    private BannerEntity bannerEntity;
    private List<BannerImage_Entity> bannerImage;
    private BannerImage_Entity bannerImage_entity;
    private List<String> banner_volume;
    /**
     * View of the first ten entries of data16_list, used only when the list has more than ten.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    /**
     * View of data16_list from index 10 to its end, built on each expand click.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    /**
     * Last vertical scroll offset; the back-to-top click resets it to 0.
     */
    private int mLastY = 0;
    private View view;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    /**
     * Sort code of the latest product request; load-more sends it again.
     */
    private int sortNum;
    /**
     * True while the sort arrow shows the opened icon; clicks flip it and a popup dismiss resets
     * it to false.
     */
    private boolean zongheImageview = false;
    /**
     * True after a sales click requested code 4, false after one requested code 3.
     */
    private boolean isClickSales = false;
    /**
     * Page index of the latest product request; each sort change restarts it at 0.
     */
    private int morePage = 0;
    /**
     * Products gathered across pages; every adapter built in requestFillterData shows this same
     * list.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        // Binding must come before anything below, because every @BindView field stays null until
        // then.
        unbinder = ButterKnife.bind(this, view);
        // Nested scrolling is turned off here, and on the inner lists in their init methods.
        scrollView.setNestedScrollingEnabled(false);
        initScrollview();
        // Only the banner request depends on a connectivity check; the requests below go out
        // regardless, and their failures only reach onError.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        initoneRecycleview();
        requestoneData();
        inittwoRecycleview();
        // First product page: class 18, sort code 0, page 0.
        requestFillterData(18, 0, 0);
        initDropDownRecycleview();
        initRefreshLayout();
        return view;
    }

    /**
     * Load-more waits 1000 ms and then asks for the page after morePage, keeping the current
     * sortNum.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After onDestroyView, ButterKnife's unbind has cleared the bound fields,
                        // so the delayed task ends here without sending a request.
                        if (recyclerView_two == null) {
                            return;
                        }
                        // Example: after page 0 with sort code 2, this asks for page 1 with sort
                        // code 2, and requestFillterData stores 1 back into morePage.
                        morePage++;
                        requestFillterData(18, sortNum, morePage);
                        // The spinner stops as soon as the request is sent, not when its response
                        // arrives.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Fetches the class list for a city and builds banner entries from the ad list of the class
     * whose id is 18.
     */
    private void requestBanner(int city) {
        OkGo.<String>get("https://api1.shop.example:808/" + "product/?op=get_pro_class" + "&city=" + city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parsing only happens when CheckUtils.responseCheck accepts the response.
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            LogUtils.a(response.body());
                            bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                            // The result code is compared as the string "200".
                            if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                                List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                                bannerImage = new ArrayList<>();
                                banner_volume = new ArrayList<>();
                                // Every class is checked, but only those with id 18 add entries.
                                for (BannerEntity.DataBean.ProClassOneBean bean : pro_class_one) {
                                    if (ObjectUtils.equals(bean.get_id(), 18)) {
                                        List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = bean.getAd_list();
                                        if (ObjectUtils.isNotEmpty(ad_list)) {
                                            for (int i = 0; i < ad_list.size(); i++) {
                                                bannerImage_entity = new BannerImage_Entity();
                                                bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                                bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                                banner_volume.add(ad_list.get(i).getPic_url());
                                                bannerImage.add(bannerImage_entity);
                                            }
                                        } else {
                                            // An empty ad list for the matching class hides the
                                            // banner.
                                            banner.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // banner_volume and bannerImage are filled in the same order, so
                                // banner position i shows the picture of bannerImage entry i and
                                // opens its product.
                                banner.setImages(banner_volume);
                                initBanner(bannerImage);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                    }
                });
    }

    private void initDropDownRecycleview() {
        // Five columns, the same as the first subcategory grid.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    private void initScrollview() {
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int scrollX, int scrollY, int oldX, int oldY) {
                mLastY = scrollY;
                // Example: with a screen height of 1920, an offset of 2000 shows the button and an
                // offset of 1500 hides it.
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void inittwoRecycleview() {
        // The span count set here is the one the filter icon later switches between 2 and 1.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    /**
     * Requests one page of class classOne products in sortOrder and shows them in
     * recyclerView_two; page 0 replaces the list and later pages append to it.
     */
    private void requestFillterData(int classOne, int sortOrder, final int page) {
        // keep the current sort and page so that loading more continues with them
        sortNum = sortOrder;
        morePage = page;
        // Class, sort code and page are passed as query parameters.
        OkGo.<String>get("https://api1.shop.example:808/" + "product/?op=get_pro_page" + "&class_one=" + classOne + "&stortord=" + sortOrder + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            LogUtils.a(response.body());
                            ShouYe_Chinese_Werst_Entity myBean = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                            // A result code other than "200" shows an error message; a "200"
                            // response with empty data leaves the list as it was.
                            if (ObjectUtils.equals(myBean.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(myBean.getData())) {
                                    // the first page starts a new list
                                    if (page == 0) {
                                        refreshList.clear();
                                    }
                                    // Example: page 0 returns 20 items and page 1 returns 20 more,
                                    // so refreshList holds 40.
                                    refreshList.addAll(myBean.getData());
                                    // A new adapter is built over the same refreshList on every
                                    // successful response.
                                    flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                                    recyclerView_two.setAdapter(flillterAdapter);
                                    flillterAdapter.notifyDataSetChanged();
                                }
                            } else {
                                CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                    }
                });
    }

    /**
     * Sets up and starts the banner whose images requestBanner already set, and maps each click to
     * a product detail screen.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        banner.setImageLoader(new GlideImageLoader());
        // Autoplay moves to the next slide every 2000 ms.
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every banner position opens the product at the same index in data.
                switch (position) {
                    // Cases 0 to 2 and the default branch all do the same thing; position must
                    // stay below data's size.
                    case 0:
                        // The product id is passed to Goods_Detailes under the key "goodsId".
                        Intent intent = new Intent(getActivity(), Goods_Detailes.class);
                        intent.putExtra("goodsId",data.get(0).getGoods_id());
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), Goods_Detailes.class);
                        intent1.putExtra("goodsId",data.get(1).getGoods_id());
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), Goods_Detailes.class);
                        intent2.putExtra("goodsId",data.get(2).getGoods_id());
                        startActivity(intent2);
                        break;
                    default:
                        Intent intentMore = new Intent(getActivity(), Goods_Detailes.class);
                        intentMore.putExtra("goodsId",data.get(position).getGoods_id());
                        startActivity(intentMore);
                        break;
                }

            }
        });
    }

    private void initoneRecycleview() {
        // Five columns; when the list is cut down to ten, that fills two rows.
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches the class list with no city parameter and fills the subcategory grids with the
     * second-level classes whose parent id is 18.
     */
    private void requestoneData() {
        OkGo.<String>get("https://api1.shop.example:808/" + "product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            LogUtils.a(response.body());
                            // The list is built again on each successful response, so the subList
                            // views created earlier belong to the old list.
                            data16_list = new ArrayList<>();
                            Fenlei_left_entity fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                            if (ObjectUtils.equals(fenlei_left_entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(fenlei_left_entity.getData().getPro_class_one()) && ObjectUtils.isNotEmpty(fenlei_left_entity)) {
                                    Fenlei_left_entity.DataBean data = fenlei_left_entity.getData();
                                    List<Fenlei_left_entity.DataBean.ProClassOneBean> pro_class_one = data.getPro_class_one();
                                    List<Fenlei_left_entity.DataBean.ProClassTwoBean> pro_class_two = data.getPro_class_two();
                                    for (Fenlei_left_entity.DataBean.ProClassTwoBean bean : fenlei_left_entity.getData().getPro_class_two()) {
                                        // Only second-level classes whose parent id is 18 are
                                        // kept.
                                        if (bean.getParent_id() == 18) {
                                            data16_list.add(bean);
                                        }
                                    }
                                    LogUtils.a(data16_list.size());
                                    // Example: with 14 matches, the first 10 go in the top grid
                                    // and the expand control appears, and expanding shows the
                                    // other 4; with 10 or fewer, all of them go in the top grid.
                                    if (data16_list.size() > 10) {
                                        dropDownlayout.setVisibility(View.VISIBLE);
                                        interCept_data = data16_list.subList(0, 10);
                                        one_adapter = new ChineseWesternAdapter(getActivity(), interCept_data);
                                        recyclerView_one.setAdapter(one_adapter);
                                        LogUtils.a(interCept_data.size());
                                    } else {
                                        one_adapter = new ChineseWesternAdapter(getActivity(), data16_list);
                                        recyclerView_one.setAdapter(one_adapter);
                                        LogUtils.a(data16_list.size());
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                    }
                });
    }

    /**
     * Handles every bound click; the three sort controls share one toggle, and the three sales
     * controls share another.
     */
    @OnClick({R.id.enter_droplayout, R.id.enter_toplayout, R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_paixu_layout
            , R.id.guess_like_totio, R.id.chinese_westrn_sales, R.id.shouye_sales_imageview, R.id.shouye_sales_layout, R.id.chinese_westrn_select_fillter
            , R.id.chinese_westrn_paixu_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // The expand control is shown only when the list has more than ten entries, so
                // this range is never empty.
                drop_intercept_data = data16_list.subList(10, data16_list.size());
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                LogUtils.a(drop_intercept_data.size());
                break;
            case R.id.enter_toplayout:
                // Collapse only hides the dropdown grid and keeps its adapter; the next expand
                // builds a new one.
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
            case R.id.chinese_westrn_paixu_textview:
                // The first click shows the opened arrow and the sort popup; the next click only
                // resets the arrow and flag.
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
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
            case R.id.guess_like_totio:
                // Jumps to the top and hides the button at once rather than waiting for the scroll
                // listener.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            case R.id.chinese_westrn_sales:
                // Clicks alternate between sales_top with code 4 and sales_low with code 3, and
                // each one reloads from page 0.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(18, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(18, 4, 0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(18, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(18, 4, 0);
                }
                break;
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(18, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(18, 4, 0);
                }
                break;
            case R.id.chinese_westrn_select_fillter:
                // The cast depends on inittwoRecycleview having set a GridLayoutManager; the same
                // manager is reused with its span count changed.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView_two.getLayoutManager();
                if (ObjectUtils.equals(layoutManager.getSpanCount(), 1)) {
                    fillter.setImageResource(R.mipmap.pubuliu);
                    layoutManager.setSpanCount(2);
                    recyclerView_two.setLayoutManager(layoutManager);
                } else {
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    layoutManager.setSpanCount(1);
                    recyclerView_two.setLayoutManager(layoutManager);
                }
                break;
        }
    }

    /**
     * The sort popup is built once and reused; a later call dismisses it if it is showing and then
     * shows it again below the sort row.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            // The popup fills the width, wraps its content's height, and takes focus.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            // Outside touches are allowed and a background drawable is set, so a tap outside the
            // popup can dismiss it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            //初始化recycleview
            popwindow_recyclerView = view.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            // The index of each label here is the position that the click handler below maps to a
            // sort code.
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(getActivity(), popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        // Anchored just below paixLayout.
        popupWindow.showAsDropDown(paixLayout);
        // The click listener is set again each time the popup is shown, replacing the previous
        // one.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // The selection is marked and the label copied into the sort text before the popup
                // closes.
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Positions do not match codes one to one: position 1 sends code 2, position 2
                // sends code 1, and position 3 sends code 5.
                switch (position) {
                    case 0://综合排序
                        requestFillterData(18, 0, 0);
                        break;
                    case 1://价格由低到高
                        requestFillterData(18, 2, 0);
                        break;
                    case 2://价格由高到低
                        requestFillterData(18, 1, 0);
                        break;
                    case 3://好评最多优先
                        requestFillterData(18, 5, 0);
                        break;
                }
            }
        });
        // Any dismissal, whether by a pick or by a tap outside, resets the sort arrow, the flag
        // and the sales icon.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                sales_iamgeview.setImageResource(R.mipmap.sales_normal);
                zongheImageview = false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner each time the fragment resumes, pairing with stopAutoPlay in onStop.
        banner.start();
    }


    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first, and then pending requests tagged with this fragment are
        // cancelled, so none of their callbacks run afterward.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
