/*
 * Runs a product category screen for first-level class 21: a banner of that class's ads, a
 * five-column grid of its second-level classes with extra entries behind a drop-down, and a paged
 * product grid that can be re-sorted. onCreateView binds the views, sets each list's layout
 * manager and sends three OkGo requests whose callbacks fill the banner and the adapters. The
 * product list is driven by requestFillterData, which shares sortNum, morePage and refreshList
 * with the load-more listener and the sort controls so that late or outdated pages are dropped.
 * Every request is tagged with the fragment and cancelled by tag in onDestroyView.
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

public class Machine extends Fragment {


    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are only usable between those two calls.
     */
    Unbinder unbinder;
    private BannerEntity bannerEntity;
    private List<BannerImage_Entity> bannerImage;
    private BannerImage_Entity bannerImage_entity;
    /**
     * Image URLs handed to the banner, kept in the same order as bannerImage so one slide position
     * indexes both lists.
     */
    private List<String> banner_volume;
    /**
     * Every second-level class whose parent id is 21, in server order; the first ten go to
     * recyclerView_one and the rest to the drop-down grid.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data16_list;
    private RecyclerView popwindow_recyclerView;
    private ChineseWesternAdapter one_adapter;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    /**
     * Last vertical scroll offset reported by the scroll view; set back to 0 when the back-to-top
     * button is used.
     */
    private int mLastY = 0;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    /**
     * True while the sort icon shows its pressed state; it is set on opening the popup and cleared
     * by a second click or by the popup's dismiss listener.
     */
    private boolean zongheImageview = false;
    private PopupWindow popupWindow;
    /**
     * Sort code of the latest product request; later-page responses sent under a different code
     * are ignored.
     */
    private int sortNum;
    /**
     * Picks which sales sort code the next sales click sends: false sends 4 and flips to true,
     * true sends 3 and flips to false.
     */
    private boolean isClickSales = false;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    /**
     * Highest page requested for the current sort, counting from 0; reset on each page-0 request
     * and lowered again when that page's request fails.
     */
    private int morePage = 0;
    private View view;
    /**
     * Products from all loaded pages of the current sort; a page-0 response replaces it and later
     * pages append to it.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        unbinder = ButterKnife.bind(this, view);
        scrollView.setNestedScrollingEnabled(false);
        // The scroll listener is registered before any data arrives, so the back-to-top button
        // follows the offset from the start.
        initScrollview();
        // Only the banner request is gated on connectivity; the category and product requests
        // below are sent either way.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        // Each list's layout manager is set before its request goes out, because the callbacks
        // only attach adapters.
        initoneRecycleview();
        requestoneData();
        inittwoRecycleview();
        // First page of class 21 in sort code 0, the same request the first popup entry sends.
        requestFillterData(21, 0, 0);
        initDropDownRecycleview();
        initRefershLayout();
        return view;
    }

    private void initRefershLayout() {
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        // Only load-more is wired; each pull-up asks for the next page in the current sortNum.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The request runs after a one second delay. The page counter rises before the
                // request is sent and drops back if the request fails.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view can be destroyed during the delay; unbind clears the bound
                        // fields, so a null list means the view is gone and no request is made.
                        if (recyclerView_two == null) {
                            return;
                        }
                        morePage++;
                        requestFillterData(21, sortNum, morePage);
                        // The loading indicator is finished as soon as the request is queued, not
                        // when its response arrives.
                        refreshlayout.finishLoadmore();

                    }
                }, 1000);
            }
        });
    }

    /**
     * Fetches the class tree for the given city and builds the banner from the ad list of
     * first-level class 21. Each ad becomes one BannerImage_Entity holding its image URL and
     * product id, plus one URL in banner_volume, in the same order, so initBanner can map a slide
     * position back to its product.
     */
    private void requestBanner(int city) {
        OkGo.<String>get("https://api.example:808/product/?op=get_pro_class&city=" + city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When responseCheck returns false the callback stops here, leaving the
                        // banner unset.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                        // The code is compared as the string "200"; any other code leaves the
                        // banner unset and shows no message.
                        if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                            List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                            bannerImage = new ArrayList<>();
                            banner_volume = new ArrayList<>();
                            for (BannerEntity.DataBean.ProClassOneBean bean : pro_class_one) {
                                // Only the entry with id 21 contributes slides; other first-level
                                // classes are skipped.
                                if (ObjectUtils.equals(Integer.valueOf(bean.get_id()), Integer.valueOf(21))) {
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
                                        // With no ads the banner is hidden, yet setImages and
                                        // initBanner below still run with the empty lists.
                                        banner.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Images are set before initBanner calls start, so the banner starts
                            // with these URLs.
                            banner.setImages(banner_volume);
                            initBanner(bannerImage);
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
        // Five columns, matching recyclerView_one, for the classes past the first ten.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    private void initScrollview() {
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int x, int y, int oldx, int oldy) {
                // Example: with a screen height of 1920 pixels, the button shows once the content
                // has scrolled past 1920 pixels and hides again at or below that.
                mLastY = y;
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void inittwoRecycleview() {
        // Starts at two columns; the filter button flips the span count between 2 and 1.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);

    }

    /**
     * Sends one page request for a first-level class and sort code. On success it either replaces
     * refreshList (page 0) or appends to it, then sets a new adapter over the whole list on
     * recyclerView_two. sortNum is written at call time, so a later call with another sort makes
     * earlier non-zero-page responses stale.
     */
    private void requestFillterData(int classOne, final int sortOrder, final int page) {
        // a request for the first page starts a new listing in the given order
        sortNum = sortOrder;
        if (page == 0) {
            morePage = 0;
        }
        OkGo.<String>get("https://api.example:808/product/?op=get_pro_page&class_one=" + classOne + "&stortord=" + sortOrder + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        // Drops late pages: a non-zero page is ignored if the sort changed after
                        // it was sent, or if a newer first-page request has reset morePage below
                        // it. Example: page 2 is pending, a sales click sends page 0 and resets
                        // morePage to 0, and page 2's response then fails page > morePage. Page-0
                        // responses are not filtered here.
                        if (page != 0 && (sortOrder != sortNum || page > morePage)) {
                            return;
                        }
                        ShouYe_Chinese_Werst_Entity entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                            if (ObjectUtils.equals(entity.getCode(), "200")) {
                                    // An empty data list changes nothing, so the products already
                                    // shown stay in place.
                                    if (ObjectUtils.isNotEmpty(entity.getData())) {
                                        if (page == 0) {
                                            // Clearing only after the first page succeeds keeps
                                            // the old products visible until their replacement
                                            // arrives.
                                            refreshList.clear();
                                        }
                                        refreshList.addAll(entity.getData());
                                        // A new adapter over the shared refreshList is set each
                                        // time, so the grid shows the whole accumulated list.
                                        flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                                        recyclerView_two.setAdapter(flillterAdapter);
                                    }
                        } else {
                            CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                        // Only the most recent load-more page rolls the counter back, so the next
                        // pull-up asks for the same page again. Example: morePage is 3, page 3
                        // fails, morePage becomes 2, and the next pull-up requests page 3 once
                        // more. A failed page 0 or an older page leaves it unchanged.
                        if (page > 0 && page == morePage) {
                            morePage--;
                        }
                    }
                });
    }

    /**
     * Sets the Glide loader and a 2000 ms autoplay interval, starts the banner, then turns a slide
     * click into a Goods_Detailes launch carrying that slide's product id under the "goodsId"
     * extra. The data list must be in slide order, as requestBanner builds it.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The first three slides have their own cases, and later slides use the default.
                switch (position) {
                    case 0:
                        Intent intent_one = new Intent(getActivity(), Goods_Detailes.class);
                        intent_one.putExtra("goodsId", data.get(0).getGoods_id());
                        startActivity(intent_one);
                        break;
                    case 1:
                        Intent intent_two = new Intent(getActivity(), Goods_Detailes.class);
                        intent_two.putExtra("goodsId", data.get(1).getGoods_id());
                        startActivity(intent_two);
                        break;
                    case 2:
                        Intent intent_three = new Intent(getActivity(), Goods_Detailes.class);
                        intent_three.putExtra("goodsId", data.get(2).getGoods_id());
                        startActivity(intent_three);
                        break;
                    default:
                        Intent intent_more = new Intent(getActivity(), Goods_Detailes.class);
                        intent_more.putExtra("goodsId", data.get(position).getGoods_id());
                        startActivity(intent_more);
                        break;
                }
            }
        });

    }

    /**
     * Five columns for the first ten second-level classes; nested scrolling is off, leaving
     * scrolling to the outer scroll view.
     */
    private void initoneRecycleview() {
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }


    /**
     * Fetches the class tree without a city and collects the second-level classes whose parent id
     * is 21 into data16_list. Up to ten are shown directly; when there are more, the first ten are
     * shown and the drop-down toggle is made visible, leaving the rest for the enter_droplayout
     * click.
     */
    private void requestoneData() {
        OkGo.<String>get("https://api.example:808/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        // A fresh list for each response, so a repeated callback does not add the
                        // same classes twice.
                        data16_list = new ArrayList<>();
                        Fenlei_left_entity fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                        if (ObjectUtils.equals(fenlei_left_entity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(fenlei_left_entity.getData().getPro_class_one())) {
                                if (ObjectUtils.isNotEmpty(fenlei_left_entity)) {
                                    Fenlei_left_entity.DataBean data = fenlei_left_entity.getData();
                                    List<Fenlei_left_entity.DataBean.ProClassOneBean> pro_class_one = data.getPro_class_one();
                                    List<Fenlei_left_entity.DataBean.ProClassTwoBean> pro_class_two = data.getPro_class_two();
                                    for (Fenlei_left_entity.DataBean.ProClassTwoBean bean : fenlei_left_entity.getData().getPro_class_two()) {
                                        if (bean.getParent_id() == 21) {
                                            data16_list.add(bean);
                                        }
                                    }
                                    LogUtils.a(data16_list.size());
                                    if (data16_list.size() > 10) {
                                        dropDownlayout.setVisibility(View.VISIBLE);
                                        // subList is a view of data16_list, not a copy. Example:
                                        // with 14 matches, indices 0 to 9 are shown here and 10 to
                                        // 13 go to the drop-down grid.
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
     * One handler for every bound click. The sales text, layout and icon behave the same, as do
     * the three sort-popup controls; the filter button switches the product grid between one and
     * two columns, and the drop-down pair shows or hides the classes past the tenth.
     */
    @OnClick({R.id.chinese_westrn_sales, R.id.guess_like_totio, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_select_fillter, R.id.shouye_sales_layout, R.id.shouye_sales_imageview,R.id.enter_droplayout,R.id.enter_toplayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_sales:
                // Alternates sort codes 4 and 3, starting with 4, each time from page 0, and swaps
                // the icon to match.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(21, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(21, 4, 0);
                }
                break;
            case R.id.guess_like_totio:
                // Scrolls to the top and hides the button at once instead of waiting for the next
                // scroll callback.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            case R.id.chinese_westrn_paixu_layout:
                // A click while the flag is set only resets the icon and the flag; it does not
                // dismiss the popup itself.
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
            case R.id.chinese_westrn_select_fillter:
                // The same layout manager is kept and only its span count changes: a span of 1
                // becomes 2, anything else becomes 1, with the icon swapped to match.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView_two.getLayoutManager();
                if (ObjectUtils.equals(Integer.valueOf(layoutManager.getSpanCount()), Integer.valueOf(1))) {
                    fillter.setImageResource(R.mipmap.pubuliu);
                    layoutManager.setSpanCount(2);
                    recyclerView_two.setLayoutManager(layoutManager);
                } else {
                    fillter.setImageResource(R.mipmap.liebiaozhanshi);
                    layoutManager.setSpanCount(1);
                    recyclerView_two.setLayoutManager(layoutManager);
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
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(21, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(21, 4, 0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(21, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(21, 4, 0);
                }
                break;
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // Items from index 10 onward; this control is only made visible when there are
                // more than ten classes, so the range has at least one item.
                drop_intercept_data = data16_list.subList(10, data16_list.size());
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                LogUtils.a(drop_intercept_data.size());
                break;
            case R.id.enter_toplayout:
                // Hides the extra grid again; its adapter stays attached for the next time it is
                // opened.
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds the sort popup on first use with four labels, or dismisses it if it is already
     * showing, then shows it below paixLayout. The click and dismiss listeners are set again on
     * every call, replacing the previous ones.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A PopupWindow needs a background for outside touches to dismiss it on older Android
            // versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = (RecyclerView) view1.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(getActivity(), popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(paixLayout);
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // Marks the chosen row, shows its label in the sort text and closes the popup
                // before requesting page 0 in the matching sort code.
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Popup positions 0 to 3 send sort codes 0, 2, 1 and 5; any other position sends
                // nothing.
                switch (position) {
                    case 0:
                        requestFillterData(21, 0, 0);
                        break;
                    case 1:
                        requestFillterData(21, 2, 0);
                        break;
                    case 2:
                        requestFillterData(21, 1, 0);
                        break;
                    case 3:
                        requestFillterData(21, 5, 0);
                        break;
                }
            }
        });
        // Dismissing resets both sort icons and clears zongheImageview, while isClickSales keeps
        // its value.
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
        // Starts the banner on each resume, pairing with stopAutoPlay in onStop.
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
        // Unbinding clears the bound view fields; after that, pending requests tagged with this
        // fragment are cancelled.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
