/*
 * Shows a product-class grid, an ad banner and a paged product grid for class 20 from the pharmacy
 * API. onCreateView binds the views, sets up the scroll listener, the grids and the load-more
 * layout, then sends three GET requests whose callbacks fill the banner, the class grid and the
 * product grid. Every product request goes through requestFillterData, which records the sort code
 * and page in currentSort and morePage. The sales toggles, the sort popup and the load-more
 * listener therefore share that state, and load-more reuses whichever sort was chosen last. All
 * requests are tagged with the fragment and cancelled in onDestroyView.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BridControl extends Fragment {

    private View view;
    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Last vertical scroll offset reported by the scroll view, compared with the screen height to
     * show or hide the back-to-top button; set back to 0 when that button is tapped.
     */
    private int mLastY = 0;
    /**
     * True while the sort icon is in its raised state after opening the popup; cleared by a second
     * tap on a sort control or by any popup dismissal.
     */
    private boolean zongheImageview = false;
    /**
     * Sales sort direction for the next tap: false means the next tap requests sort code 4 and
     * true means it requests 3, flipping each time.
     */
    private boolean isClickSales = false;
    Unbinder unbinder;

    private BannerEntity bannerEntity;
    private List<BannerImage_Entity> bannerImage;
    private List<String> banner_volume;
    private ChineseWesternAdapter one_adapter;
    private BannerImage_Entity bannerImage_entity;
    /**
     * Second-level classes whose parent_id is 20, rebuilt as a new list on every successful
     * requestoneData response.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data16_list;
    /**
     * First ten entries of data16_list, as a subList view backed by it, shown in recyclerView_one
     * when there are more than ten.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    /**
     * Entries from index 10 onward of data16_list, shown in the dropdown grid when the expand
     * control is tapped.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    /**
     * Last product page requested; reset to 0 whenever a request for page 0 is made, and
     * incremented by each load-more.
     */
    private int morePage = 0;
    /**
     * Sort code of the most recent product request, reused by load-more so extra pages keep the
     * chosen order.
     */
    private int currentSort = 0;
    /**
     * All product pages loaded so far for the current sort; the product adapter is always built
     * over this list.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Nested scrolling is off here and on the inner grids, so the page scrolls as one unit and
        // the grids do not scroll on their own.
        scrollView.setNestedScrollingEnabled(false);
        initScrollview();

        // Only the banner request depends on this connectivity check; the class and product
        // requests below are sent regardless.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }

        initoneRecycleview();
        requestoneData();
        inittwoRecycleview();
        // First product page with sort 0 and page 0, which also sets currentSort and morePage to 0
        // before load-more can run.
        requestFillterData(20, 0, 0);
        initDropDownRecycleview();
        initRefreshLayout();

        return view;
    }

    /*
    Banner图
     */
    private void requestBanner(int city) {
        // The city value goes straight into the query string; onCreateView always passes 1.
        String bannerUrl = "https://api.pharmacy.example:808/product/?op=get_pro_class&city=" + city;
        OkGo.<String>get(bannerUrl).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                // The response code is compared as the string "200"; any other code leaves the
                // banner untouched.
                if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                    List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                    // Both lists are rebuilt per response and filled in step, so index i in
                    // banner_volume and bannerImage describes the same ad; the click handler
                    // relies on this.
                    bannerImage = new ArrayList<>();
                    banner_volume = new ArrayList<>();
                    for (BannerEntity.DataBean.ProClassOneBean bean : pro_class_one) {
                        // Only the class entry with _id 20 contributes ads; if none matches, both
                        // lists stay empty and the banner receives an empty image list.
                        if (ObjectUtils.equals(bean.get_id(), 20)) {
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
                                // An empty ad list hides the banner, but setImages and initBanner
                                // below still run with the empty lists.
                                banner.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Images must be set before initBanner, because initBanner calls start.
                    banner.setImages(banner_volume);
                    initBanner(bannerImage);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failures are only logged; the user sees no message.
                LogUtils.a(response.body());
            }
        });
    }

    /*
    RefreshLayout
     */
    private void initRefreshLayout() {
        // Pull-to-refresh is turned off; only pull-up load-more is active.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Waits 1000 ms before asking for the next page. Paging always uses class 20 and
                // the sort code that was last chosen.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // ButterKnife's unbind nulls the bound fields, so if the view was
                        // destroyed during the delay the task ends here.
                        if (recyclerView_two == null) {
                            return;
                        }
                        // 加载更多
                        morePage++;
                        // Example: after sorting with code 4, the first load-more requests class
                        // 20, sort 4, page 1, and the next requests page 2.
                        requestFillterData(20, currentSort, morePage);
                        // Called right after the request is sent, so the footer closes before the
                        // new page arrives.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    /*
    RecycleView 向下滑动的RecycleView
     */
    private void initDropDownRecycleview() {
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    /*
    ScrollView Scroll监听事件
     */
    private void initScrollview() {
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int gy, int nowY, int oldX, int oldY) {
                mLastY = nowY;
                // Example: on a 1920-pixel-tall screen, an offset of 2000 shows the button and
                // 1500 hides it.
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    /*
    Recycleview two控件
     */
    private void inittwoRecycleview() {
        // Starts with two columns; the filter button switches the same manager between two columns
        // and one.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    /*
       动态获取数据
     */
    private void requestFillterData(int pro_Class_id, int pro_fillter, final int page) {
        // Recording the sort here lets load-more reuse it without the caller passing it again.
        currentSort = pro_fillter;
        // A page-0 request starts a fresh list, so the load-more counter restarts as well.
        if (page == 0) {
            morePage = 0;
        }
        // Example: class 20, sort 4, page 2 gives a query ending in
        // class_one=20&stortord=4&currentPage=2.
        String fillterUrl = "https://api.pharmacy.example:808/product/?op=get_pro_page&class_one=" + pro_Class_id +
                "&stortord=" + pro_fillter + "&currentPage=" + page;
        OkGo.<String>get(fillterUrl).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                ShouYe_Chinese_Werst_Entity entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                if (ObjectUtils.equals(entity.getCode(), "200")) {
                    // An empty page leaves refreshList and the adapter unchanged, although
                    // morePage has already been advanced by the caller.
                    if (ObjectUtils.isNotEmpty(entity.getData())) {
                        // Page 0 replaces refreshList, later pages are appended, and the adapter is
                        // rebuilt over the whole list, so the grid shows every page loaded so far.
                        if (page == 0) {
                            refreshList.clear();
                        }
                        refreshList.addAll(entity.getData());
                        // A new adapter is created on every page instead of notifying the old one.
                        flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                        recyclerView_two.setAdapter(flillterAdapter);
                    }
                } else {
                    // Shown only for a non-200 code; a body that fails CheckUtils.responseCheck is
                    // handled inside that check.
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

    /*
    Banner
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置自动轮播
        banner.isAutoPlay(true);
        // Starts the carousel with the images set just before this call; onResume calls start
        // again on each resume.
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every slide opens the detail page of the goods at the same index in data.
                switch (position) {
                    case 0:
                        //跳转详情
                        Intent intent = new Intent(getActivity(), Goods_Detailes.class);
                        intent.putExtra("goodsId", data.get(0).getGoods_id());
                        startActivity(intent);
                        break;
                    case 1:
                        //跳转详情
                        Intent intent1 = new Intent(getActivity(), Goods_Detailes.class);
                        intent1.putExtra("goodsId", data.get(1).getGoods_id());
                        startActivity(intent1);
                        break;
                    case 2:
                        //跳转详情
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

    /*
    RecycleView 控件
     */
    private void initoneRecycleview() {
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    /**
     * Loads the full class tree without a city parameter and keeps only the children of class 20.
     */
    private void requestoneData() {
        String dataUrl16 = "https://api.pharmacy.example:808/product/?op=get_pro_class";
        OkGo.<String>get(dataUrl16).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                // A new list on each success, so subList views taken from an earlier response stay
                // tied to that earlier list.
                data16_list = new ArrayList<>();
                Fenlei_left_entity fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                if (ObjectUtils.equals(fenlei_left_entity.getCode(), "200") &&
                        ObjectUtils.isNotEmpty(fenlei_left_entity.getData().getPro_class_one())
                        && ObjectUtils.isNotEmpty(fenlei_left_entity)) {
                    Fenlei_left_entity.DataBean data = fenlei_left_entity.getData();
                    data.getPro_class_one();
                    data.getPro_class_two();
                    for (Fenlei_left_entity.DataBean.ProClassTwoBean bean : fenlei_left_entity.getData().getPro_class_two()) {
                        // Only second-level classes whose parent is 20 are kept, in server order.
                        if (bean.getParent_id() == 20) {
                            data16_list.add(bean);
                        }
                    }

                    LogUtils.a(data16_list.size());
                    // Example: with 23 matching classes, ten are shown here and the expand control
                    // is made visible; the other 13 go to the dropdown grid.
                    if (data16_list.size() > 10) {
                        dropDownlayout.setVisibility(View.VISIBLE);  //加载更多view显示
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

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.a(response.body());
            }
        });
    }

    /*
    点击事件
     */
    @OnClick({R.id.shouye_sales_imageview, R.id.shouye_sales_layout, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_paixu_layout,
            R.id.chinese_westrn_select_fillter, R.id.chinese_westrn_zonghe_Imageview, R.id.guess_like_totio, R.id.enter_droplayout,
            R.id.enter_toplayout, R.id.chinese_westrn_sales})
    public void onViewClicked(View view) {
        // Several ids map to the same behaviour: three sales controls share one toggle and three
        // sort controls share another.
        switch (view.getId()) {
            // First tap (isClickSales false) shows the top icon and requests sort code 4 from page
            // 0; the next tap shows the low icon and requests code 3.
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(20, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(20, 4, 0);
                }
                break;
            // Same toggle as the sales icon, so both controls flip the shared isClickSales flag.
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(20, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(20, 4, 0);
                }
                break;
            // Same toggle as the other two sales controls.
            case R.id.chinese_westrn_sales:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(20, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(20, 4, 0);
                }
                break;
            // When the flag is false, the icon is raised and the popup opens; when it is true,
            // only the icon and flag are reset and the popup is not dismissed here.
            case R.id.chinese_westrn_paixu_textview:
                //弹出 详细排序 popwindow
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
                //弹出 详细排序 popwindow
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;

            // Reuses the existing GridLayoutManager and only changes its span count, so the
            // current adapter and items stay in place.
            case R.id.chinese_westrn_select_fillter:
                //RecycleView 切换 分分区显示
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

            case R.id.chinese_westrn_zonghe_Imageview:
                //弹出 详细排序 popwindow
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
                //返回顶部
                scrollView.scrollTo(0, 0);
                // Hidden at once, without waiting for the scroll listener to report the new
                // offset.
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;

            case R.id.enter_droplayout:
                //加载更多
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // Example: with 23 entries this takes indexes 10 to 22, 13 items; it relies on
                // data16_list holding more than ten, which is when the expand control is made
                // visible.
                drop_intercept_data = data16_list.subList(10, data16_list.size());        //拦截数据
                // one_adapter now refers to the dropdown's adapter; recyclerView_one keeps the
                // adapter it was given earlier.
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                LogUtils.a(drop_intercept_data.size());
                break;

            // Only hides the dropdown grid and brings back the expand control; the dropdown
            // adapter stays attached.
            case R.id.enter_toplayout:
                //收起加载更多View
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /*
      详细排序按钮的  popwindow
    */
    private void initPopwindow() {
        // The popup, its list and adapter are built once and reused on later calls.
        if (popupWindow == null) {

            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            // Focusable, outside-touchable and with a background drawable, so a touch outside the
            // popup dismisses it and fires the dismiss listener.
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = (RecyclerView) popview.findViewById(R.id.shouye_popwindow_recycleivew);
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
        } else {
            // When the popup is already open, it is dismissed first so showAsDropDown below can
            // show it again.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        // Anchored under the sort layout, full width and as tall as its content.
        popupWindow.showAsDropDown(paixLayout);
        // The click and dismiss listeners are set again on every call.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // List positions map to sort codes 0 to 0, 1 to 2, 2 to 1 and 3 to 5; each request
                // starts again from page 0.
                switch (position) {
                    case 0:
                        requestFillterData(20, 0, 0);
                        break;
                    case 1:
                        requestFillterData(20, 2, 0);
                        break;
                    case 2:
                        requestFillterData(20, 1, 0);
                        break;
                    case 3:
                        requestFillterData(20, 5, 0);
                        break;
                }
            }
        });
        // Any dismissal, by selection or by touching outside, resets both the sort icon and the
        // sales icon, and clears the zongheImageview flag.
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
        // Restarts the carousel each time the fragment resumes, paired with stopAutoPlay in
        // onStop.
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
        // Unbinding nulls the bound views; cancelling every request tagged with this fragment
        // keeps late callbacks from reaching them.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
