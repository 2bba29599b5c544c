/*
 * Shows the screen for category 17: an ad banner, a five-column grid of its subcategories with a
 * grid for the rest that can be opened and closed, and a paged product grid that can be re-sorted
 * and switched between one and two columns. onCreateView binds the views with ButterKnife and
 * starts three OkGo requests tagged with the fragment. onDestroyView unbinds the views and cancels
 * those requests by the same tag. All product pages go into refreshList, which is shared by the
 * first load, load-more, the sales toggle and the sort popup. Every page-0 request resets morePage
 * and records sortNum, so later load-more pages keep the chosen sort.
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
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class  Tab_NutritionAndHealthy extends Fragment {
    private View view;
    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    Unbinder unbinder;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the adapter of whichever subcategory grid was filled last: requestoneData sets it for
     * the top grid and the expand click replaces it with the one for the lower grid.
     */
    private ChineseWesternAdapter one_adapter;
    private BannerEntity bannerEntity;
    /**
     * Filled together with banner_volume, so index i of the banner images and index i of this list
     * describe the same ad.
     */
    private List<BannerImage_Entity> bannerImage;
    private List<String> banner_volume;
    private BannerImage_Entity bannerImage_entity;
    /**
     * First ten entries of data16_list; subList returns a view backed by that list, not a copy.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    /**
     * Subcategories whose parent_id is 17, rebuilt as a new list on each successful category
     * response.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data16_list;
    /**
     * Entries of data16_list from index 10 to the end, shown in the grid that opens below the top
     * grid.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    /**
     * Last vertical scroll offset reported by the scroll listener; set back to 0 by the
     * back-to-top click.
     */
    private int mLastY = 0;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    /**
     * True between a click that opens the sort popup and the next toggle click or popup dismissal.
     */
    private boolean zongheImageview = false;
    /**
     * Chooses the next sales sort code: when false the next click requests code 4, when true it
     * requests code 3.
     */
    private boolean isClickSales = false;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    /**
     * Page index of the last product page requested; page 0 is the first load.
     */
    private int morePage = 0;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    private PopupWindow popupWindow;
    /**
     * Sort code of the most recent requestFillterData call, reused by load-more so appended pages
     * keep that sort.
     */
    private int sortNum;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    /**
     * The only list behind the product adapter; the adapter receives this same reference, so clear
     * and addAll followed by notifyDataSetChanged are enough to update it.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment adds the returned view to its container
        // itself.
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        unbinder = ButterKnife.bind(this, view);
        scrollView.setNestedScrollingEnabled(false);
        // The scroll listener is set before any data arrives, so the back-to-top button reacts
        // from the first scroll.
        initScrollview();

        // Only the banner request checks connectivity first; the other two requests always run,
        // and if they fail their onError only logs the response.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");

        }
        // Each layout manager is set before its request, because the adapters are only attached
        // later inside the async callbacks.
        initoneRecycleview();
        requestoneData();
       inittwoRecycleview();
        // The first product load uses sort code 0 and page 0, which is also what popup position 0
        // sends.
        requestFillterData(17, 0, 0);
       initDropDownRecycleview();
        initRefreshLayout();
        return view;
    }

   private void initRefreshLayout() {
        // Pull-down refresh is off; only the load-more gesture at the bottom fetches data.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Waits 1000 ms before sending the request; finishLoadmore then runs as soon as
                // the request is sent, not when its response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delay can outlast the view; after onDestroyView unbinds, the bound
                        // field is null and nothing is requested.
                        if (recyclerView_two == null) {
                            return;
                        }
                        // Increments before the request, so the first load-more asks for page 1
                        // after the initial page 0. Sort and filter clicks elsewhere request page
                        // 0, which resets this counter and records the sort code.
                        morePage++;
                        requestFillterData(17, sortNum, morePage);
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);

            }
        });


    }

    private void requestBanner(int city) {
        // City is passed as a query parameter; onCreateView calls this with 1.
        OkGo.<String>get("https://api1.medshop.example:808/product/?op=get_pro_class&city=" + city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When CheckUtils.responseCheck returns false, the handler stops before
                        // parsing.
                        if ((!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))) {
                            return;
                        }
                        LogUtils.a(response.body());
                        bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                        // The code is compared as the string "200"; any other value leaves the
                        // banner untouched.
                        if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                            List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                            // New lists on each response, so a repeated response replaces the
                            // images rather than adding to them.
                            bannerImage = new ArrayList<>();
                            banner_volume = new ArrayList<>();
                            for (BannerEntity.DataBean.ProClassOneBean bcone : pro_class_one) {
                                // Only the class-one entry with id 17 supplies ads; for each ad
                                // its picture URL and product id are added at the same index of
                                // the two lists.
                                if (ObjectUtils.equals(bcone.get_id(), 17)) {
                                    List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = bcone.getAd_list();
                                    if (ObjectUtils.isNotEmpty(ad_list)) {
                                        for (int i = 0; i < ad_list.size(); i++) {
                                            bannerImage_entity = new BannerImage_Entity();
                                            bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                            bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                            banner_volume.add(ad_list.get(i).getPic_url());
                                            bannerImage.add(bannerImage_entity);
                                        }
                                    }else{
                                            // An empty ad list hides the banner, but setImages and
                                            // initBanner below still run with empty lists.
                                            banner.setVisibility(View.GONE);
                                    }
                                }
                            }

                                // Images are set before initBanner, which sets the image loader
                                // and starts playback.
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
        // Five columns, the same as the top grid, so the rest of the subcategories line up under
        // it.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);

    }

    private void initScrollview() {
        //监听
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                mLastY = t;
                // The button appears once the offset exceeds one screen height: with a 1920 px
                // screen, t = 2000 shows it and t = 1500 hides it.
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void inittwoRecycleview() {
        // Starts with two columns; the filter button switches the span count between 1 and 2.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);
    }


    /**
     * Fetches one page of category classOne with the given sort code. A successful non-empty
     * page-0 response replaces the whole list: the shared list is cleared and refilled, and a new
     * adapter is attached. A later page is appended to the list. An empty data list leaves
     * the current items in place.
     */
    private void requestFillterData(int classOne, int sortType, final int page) {
        // sortNum is recorded before the request is sent, so load-more uses this sort even if the
        // request fails.
        sortNum = sortType;
        if (page == 0) {
            // Resetting here means the next load-more increments morePage to 1.
            morePage = 0;
        }
        // The category, sort code and page go into the query as class_one, stortord and
        // currentPage.
        OkGo.<String>get("https://api1.medshop.example:808/product/?op=get_pro_page&class_one=" + classOne + "&stortord=" + sortType + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if ((!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))) {
                            return;
                        }
                        LogUtils.a(response.body());
                        ShouYe_Chinese_Werst_Entity flillterBean = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                        if (ObjectUtils.equals(flillterBean.getCode(), "200")) {
                            // An empty data list changes nothing, so a load-more past the last
                            // page leaves the list as it was.
                            if (ObjectUtils.isNotEmpty(flillterBean.getData())) {
                                 if (page == 0) {
                                     refreshList.clear();
                                 }
                                 refreshList.addAll(flillterBean.getData());
                                 // A new adapter is made for page 0 or when none exists; for
                                 // example, after page 0 a load-more for page 2 appends to
                                 // refreshList and only notifies the existing adapter.
                                 if (page == 0 || flillterAdapter == null) {
                                     flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList,recyclerView_two);
                                     recyclerView_two.setAdapter(flillterAdapter);
                                 }
                                 flillterAdapter.notifyDataSetChanged();

                            }
                        } else {
                            // A parsed response whose code is not "200" shows a short message
                            // instead of changing the list.
                            CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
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
     * Position i in the banner opens the goods id stored at data.get(i), since both lists were
     * filled in the same order.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        banner.setImageLoader(new GlideImageLoader());
        // Each image stays 2000 ms before the banner moves on.
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every position opens the goods detail screen for the matching entry in data.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getActivity(), Goods_Detailes.class);
                        intent.putExtra("goodsId", data.get(0).getGoods_id());
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), Goods_Detailes.class);
                        intent1.putExtra("goodsId", data.get(1).getGoods_id());
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), Goods_Detailes.class);
                        intent2.putExtra("goodsId", data.get(2).getGoods_id());
                        startActivity(intent2);
                        break;
                    default:
                        Intent intentMore = new Intent(getActivity(), Goods_Detailes.class);
                        intentMore.putExtra("goodsId", data.get(position).getGoods_id());
                        startActivity(intentMore);
                        break;
                }
            }
        });

    }

    private void initoneRecycleview() {
        // Five columns, so the ten items kept when there are more than ten fill two rows of five.
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    private void requestoneData() {
        OkGo.<String>get("https://api1.medshop.example:808/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if ((!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))) {
                            return;
                        }
                        // A fresh list per response, so a repeated response does not duplicate
                        // subcategories.
                        data16_list = new ArrayList<>();
                        Fenlei_left_entity fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                        if (ObjectUtils.equals(fenlei_left_entity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(fenlei_left_entity.getData().getPro_class_one()) && ObjectUtils.isNotEmpty(fenlei_left_entity)) {
                                Fenlei_left_entity.DataBean data = fenlei_left_entity.getData();
                                data.getPro_class_one();
                                data.getPro_class_two();
                                for (Fenlei_left_entity.DataBean.ProClassTwoBean twoBean : fenlei_left_entity.getData().getPro_class_two()) {
                                    // Keeps only subcategories whose parent_id is 17, the same
                                    // category the banner and products use.
                                    if (twoBean.getParent_id() == 17) {
                                        data16_list.add(twoBean);
                                    }

                                }
                                LogUtils.a(data16_list.size());
                                // With more than ten, the expand row appears and the top grid gets
                                // the first ten; for example, 13 subcategories give 10 on top and
                                // 3 in the lower grid after expanding. With ten or fewer all go to
                                // the top grid and the expand row keeps its layout visibility.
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

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                    }
                });


    }

    @OnClick({R.id.shouye_sales_layout, R.id.shouye_sales_imageview, R.id.enter_droplayout, R.id.enter_toplayout, R.id.guess_like_totio,R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_select_fillter,R.id.chinese_westrn_paixu_textview,R.id.chinese_westrn_paixu_layout,R.id.chinese_westrn_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The sales layout, its icon and its text behave the same: the first click shows
            // sales_top and requests sort code 4, the next shows sales_low and requests code 3,
            // then it repeats, always from page 0.
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(17, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(17, 4, 0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(17, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(17, 4, 0);
                }
                break;
            case R.id.chinese_westrn_sales:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(17, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(17, 4, 0);
                }
                break;


            case R.id.enter_droplayout:
                // Shows the lower grid and the collapse row, hides the expand row, and fills the
                // lower grid with entries 10 onward; with 13 subcategories that is indices 10, 11
                // and 12.
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                drop_intercept_data = data16_list.subList(10, data16_list.size());
                // one_adapter now points at the lower grid's adapter; the top grid keeps the
                // adapter it already has.
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                LogUtils.a(drop_intercept_data.size());
                break;
            case R.id.enter_toplayout:
                // Collapsing only hides the lower grid and brings back the expand row; its adapter
                // stays attached until the next expand replaces it.
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);

                break;
            case R.id.guess_like_totio:
                // Scrolls to the top and hides the button directly, and resets mLastY to match the
                // new offset.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;

            case R.id.chinese_westrn_zonghe_Imageview:
                // The sort icon, its layout and its text share this toggle: when the flag is false
                // the icon switches to its clicked state and the popup opens; when true only the
                // icon and the flag are reset.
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

            case R.id.chinese_westrn_select_fillter:
                // The cast relies on inittwoRecycleview having set a GridLayoutManager; the span
                // count alternates between 1, shown with the liebiaozhanshi icon, and 2, shown
                // with the pubuliu icon.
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
     * Builds the popup and its list on the first call and reuses them later; a later call
     * dismisses the popup if it is showing, then shows it again below paixLayout.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // With setOutsideTouchable, a background drawable lets a tap outside close the popup,
            // which then runs the dismiss listener.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = view.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            // The order of these labels is the order of positions handled by the click switch
            // below.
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
        popupWindow.showAsDropDown(paixLayout);
        // The click and dismiss listeners are set again on every call, each time replacing the
        // previous ones.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                // The label goes into the sort text, then dismissing the popup runs the dismiss
                // listener before the new request is sent.
                paixu_textview.setText(popwindowData.get(position));
                (popupWindow).dismiss();
                // Position maps to sort code as 0 to 0, 1 to 2, 2 to 1 and 3 to 5, each requested
                // from page 0 so the list is replaced.
                switch (position) {
                    case 0:
                        requestFillterData(17, 0, 0);
                        break;
                    case 1:
                        requestFillterData(17, 2, 0);
                        break;
                    case 2:
                        requestFillterData(17, 1, 0);
                        break;
                    case 3:
                        requestFillterData(17, 5, 0);
                        break;
                }
            }
        });
        // Any dismissal resets the sort icon and the sales icon, including a tap outside or a
        // selection, and clears zongheImageview. isClickSales keeps its value.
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
        // Restarts the banner each time the fragment resumes, balancing the stopAutoPlay in
        // onStop.
        super.onResume();
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops auto-play while the fragment is not visible.
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null; cancelling by this fragment's tag stops pending
        // requests from all three request methods.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
