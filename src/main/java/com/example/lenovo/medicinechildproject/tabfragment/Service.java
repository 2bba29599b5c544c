/*
 * Builds a product tab with an ad banner, a grid of sub-categories and a paged, sortable product
 * grid, all filled from server responses fetched through OkGo. onCreateView binds the views, then
 * starts the banner, category and first product-page requests, and their callbacks fill the views
 * when they return. requestFillterData is the single path for product pages: the sort popup, the
 * sales toggle and load-more all call it, and it stores the sort order and page in sortNum and
 * morePage so later load-more calls continue with the same sort. The banner, category and product
 * requests all select class 24. onDestroyView unbinds the views and cancels the requests still
 * pending under this fragment's tag.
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

public class Service extends Fragment{

    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    @BindView(R.id.nodata_layout)
    AutoLinearLayout nodataLayout;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private View view;
    private PopupWindow popupWindow;
    private ChineseWesternAdapter one_adapter;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    private Shouye_PopAdapter popAdapter;
    private BannerEntity bannerEntity;
    /**
     * Second-level categories whose parent id is 24, rebuilt as a new list on every category
     * response; the expand click shows the entries from index 10 on.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data16_list;
    private BannerImage_Entity bannerImage_entity;
    private List<BannerImage_Entity> bannerImage;
    /**
     * Picture URLs handed to the banner, filled in the same loop as bannerImage so both lists
     * share an index per slide.
     */
    private List<String> banner_volume;
    private int mLastY = 0;    //滚动的Y距离
    /**
     * First ten entries of data16_list, kept as a subList view of that list.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    /**
     * True while the sort arrow shows its open icon; flipped by the sort click and set back to
     * false when the popup is dismissed.
     */
    private boolean zongheImageview = false;  //判断综合图标
    /**
     * Chooses the next sales sort: when false, the click requests sort order 4 and sets it true;
     * when true, it requests 3 and sets it false.
     */
    private boolean isClickSales = false;   //判断销量状态
    /**
     * Sort order of the latest product request, reused by load-more so extra pages keep the
     * current sort.
     */
    private int sortNum;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    /**
     * Page of the latest product request; load-more increments it, and every sort change resets it
     * by requesting page 0.
     */
    private int morePage = 0; //上拉加载的页码
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;//下拉后获取到的数据
    /**
     * All product pages shown so far, handed as the same list instance to each new grid adapter.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();// 刷新的数据集合

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        // Binding must happen before any init method below, since they all touch injected views.
        unbinder = ButterKnife.bind(this, view);
        scrollView.setNestedScrollingEnabled(false);
        initScrollview();
        // Only the banner request is gated on connectivity; the category and product requests
        // below are sent either way.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }

        initoneRecycleview();
        requestoneData();
        inittwoRecycleview();
        // First product page: class 24, sort order 0, page 0, which also clears refreshList.
        requestFillterData(24, 0, 0);

        initDropDownRecycleview();
        initRefreshLayout();
        return view;
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {
        // Pull-down refresh is disabled, so load-more from the bottom is the only gesture that
        // requests data here.
        refreshLayout.setEnableRefresh(false); //不可刷新
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The request starts after a 1000 ms delay, and the null check skips it if the
                // view was destroyed during that wait.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }
                        // Example: after page 0 under sort order 2, the first load-more requests
                        // page 1 with sort order 2; finishLoadmore runs right after the request is
                        // sent, not when it returns.
                        morePage++;
                        requestFillterData(24, sortNum, morePage);
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 请求Banner数据
     *
     * @param city
     */
    private void requestBanner(int city) {

        // The city number is appended to the query, and tag(this) lets onDestroyView cancel the
        // call.
        OkGo.<String>get("https://api.medicine.example:808/product/?op=get_pro_class&city=" + city).tag(this).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When CheckUtils.responseCheck returns false the callback stops here and
                        // no view is changed.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                        // The code is compared as the string "200"; any other value leaves the
                        // banner untouched.
                        if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                            List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                            bannerImage = new ArrayList<>();
                            banner_volume = new ArrayList<>();
                            for (BannerEntity.DataBean.ProClassOneBean bean : pro_class_one) {
                                // Only the first-level class with id 24 supplies slides; if none
                                // matches, both lists stay empty and are still passed to the
                                // banner below.
                                if (ObjectUtils.equals(bean.get_id(), 24)) {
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
                                        // An empty ad list hides the banner, yet setImages and
                                        // initBanner still run below with the empty lists.
                                        banner.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Index i of banner_volume and bannerImage describe the same slide,
                            // which the click listener relies on when it reads a goods id by
                            // position.
                            banner.setImages(banner_volume);
                            initBanner(bannerImage);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                }
        );

    }

    /**
     * 初始化拉下一级Recycleview
     */
    private void initDropDownRecycleview() {
        // Five-column grid for the categories past the first ten, filled only when the user
        // expands them.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    /**
     * 监听滚动，控制回到顶部按钮的显示
     */
    private void initScrollview() {
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button appears once the scroll passes one screen height, e.g.
                // with a 1920 px screen, scrollY 2000 shows it and 1500 hides it.
                mLastY = scrollY;
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 二级商品Recycleview
     */
    private void inittwoRecycleview() {
        // Two columns by default; the layout-switch click toggles the span between 2 and 1 on this
        // same manager.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    /**
     * 数据筛选请求
     * op;后台需要变换的值 （固定值：get_pro_page）
     * class_one; 一级筛选标签
     * stortord :筛选分类默认0
     * currentPage: 当前页码-》上拉加载
     */
    private void requestFillterData(int classOne, final int sortOrder, final int currentPage) {
        // Both values are stored before the request is sent, so a sort click (always page 0)
        // resets paging even if the call then fails.
        sortNum = sortOrder;
        morePage = currentPage;

        OkGo.<String>get("https://api.medicine.example:808/product/?op=get_pro_page&class_one=" + classOne + "&stortord=" + sortOrder + "&currentPage=" + currentPage).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                ShouYe_Chinese_Werst_Entity entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                if (ObjectUtils.equals(entity.getCode(), "200")) {

                    if (ObjectUtils.isNotEmpty(entity.getData())) {

                        // Page 0 starts refreshList afresh and each later non-empty page is
                        // appended to it, and the adapter is rebuilt over the whole list, so after
                        // page 2 the grid holds pages 0, 1 and 2 together.
                        if (currentPage == 0) {
                            refreshList.clear();
                        }
                        refreshList.addAll(entity.getData());
                        recyclerView_two.setVisibility(View.VISIBLE);
                        nodataLayout.setVisibility(View.GONE);

                        // A new adapter is built for each non-empty page, always over the whole
                        // refreshList rather than only the new page.
                        flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                        recyclerView_two.setAdapter(flillterAdapter);
                        flillterAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page hides the product grid and shows the no-data layout,
                        // and any empty page closes any running load-more or refresh footer.
                        if (currentPage == 0) {
                            recyclerView_two.setVisibility(View.GONE);
                            nodataLayout.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }
                } else {
                    // A code other than "200" only shows a short message; the grid and refreshList
                    // keep their previous contents.
                    CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // morePage keeps the value set at the start, so after page 2 fails, the next
                // load-more asks for page 3.
                super.onError(response);
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * 初始化轮播图
     *
     * @param data
     */
    private void initBanner(final List<BannerImage_Entity> data) {

        // The loader and the timing are set before start, which begins rotation with these
        // settings.
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(2000);
        //开始轮播
        banner.isAutoPlay(true);
        banner.start();
        // The listener captures data, the same list whose order matches the images given to
        // setImages.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every slide opens a detail page. Each case reads the goods id at the same index
                // in data.
                switch (position) {
                    case 0:
                        Intent intent0 = new Intent(getActivity(), Goods_Detailes.class);
                        intent0.putExtra("goodsId", data.get(0).getGoods_id());
                        startActivity(intent0);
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
                    // Positions 3 and up are handled here the same way, by reading data at that
                    // position.
                    default:
                        Intent intentMore = new Intent(getActivity(), Goods_Detailes.class);
                        intentMore.putExtra("goodsId", data.get(position).getGoods_id());
                        startActivity(intentMore);
                        break;
                }
            }
        });
    }

    /**
     * 加载分类个按钮Recycleview
     */
    private void initoneRecycleview() {
        // Five-column grid for at most the first ten categories.
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);

    }

    /**
     * 分类热卖一级请求
     */
    private void requestoneData() {
        OkGo.<String>get("https://api.medicine.example:808/product/?op=get_pro_class").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                // The list is replaced before parsing, so the expand click always works on the
                // latest response.
                data16_list = new ArrayList<>();
                Fenlei_left_entity fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                if (ObjectUtils.equals(fenlei_left_entity.getCode(), "200")) {
                    // Processing continues only when the response holds a non-empty first-level
                    // list.
                    if (ObjectUtils.isNotEmpty(fenlei_left_entity.getData().getPro_class_one()) && ObjectUtils.isNotEmpty(fenlei_left_entity)) {
                        Fenlei_left_entity.DataBean data = fenlei_left_entity.getData();
                        data.getPro_class_one();
                        data.getPro_class_two();
                        for (Fenlei_left_entity.DataBean.ProClassTwoBean bean : fenlei_left_entity.getData().getPro_class_two()) {//遍历二级分类
                            // Keeps the categories under parent 24, the same class the banner and
                            // product requests use.
                            if (bean.getParent_id() == 24) { //父级为24的二级分类
                                data16_list.add(bean);
                            }
                        }
                        LogUtils.a(data16_list.size());
                        // Example: 14 matching categories put the first 10 in the grid and show
                        // the expand layout, and expanding shows entries 10 to 13; with 10 or
                        // fewer, all are shown and the expand layout is not made visible here.
                        if (data16_list.size() > 10) {//分类个数是否大于10
                            dropDownlayout.setVisibility(View.VISIBLE);
                            interCept_data = data16_list.subList(0, 10);//截取前面十个，来展示在页面
                            one_adapter = new ChineseWesternAdapter(getActivity(), interCept_data);
                            recyclerView_one.setAdapter(one_adapter);
                            LogUtils.a(interCept_data.size());
                        } else {//不大于十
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
            }
        });
    }

    /**
     * One handler serves ten view ids; ids grouped under the same cases behave the same.
     */
    @OnClick({R.id.guess_like_totio, R.id.shouye_sales_layout, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_select_fillter, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_zonghe_Imageview, R.id.enter_droplayout, R.id.enter_toplayout, R.id.chinese_westrn_sales, R.id.shouye_sales_imageview})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.chinese_westrn_zonghe_Imageview://图片可见点击
            case R.id.chinese_westrn_paixu_layout://排序整个控件点击
            case R.id.chinese_westrn_paixu_textview://综合排序文字
                // The popup is opened only when the flag goes from false to true; a click while it
                // is true only restores the closed icon.
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }

                break;
            case R.id.shouye_sales_layout://整个销量控件
            case R.id.shouye_sales_imageview://销量图片点击
            case R.id.chinese_westrn_sales://销量文字提示
                // Both sales sorts request page 0, so refreshList is cleared and refilled with the
                // first page in the new order.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(24, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(24, 4, 0);
                }
                break;
            case R.id.chinese_westrn_select_fillter://切换商品列表的展示样式
                // The cast relies on the GridLayoutManager set in inittwoRecycleview; the same
                // manager is set back after its span changes.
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
            case R.id.enter_droplayout://展开剩余分类
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // Takes entries from index 10 to the end; the expand layout is only made visible
                // when there are more than ten. one_adapter is reassigned, but recyclerView_one
                // keeps the adapter it already holds.
                drop_intercept_data = data16_list.subList(10, data16_list.size());//第十个之后的分类
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                LogUtils.a(drop_intercept_data.size());
                break;
            case R.id.enter_toplayout://收起剩余分类
                // Collapsing only hides the views; expanding again rebuilds the dropdown adapter
                // from data16_list.
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
            case R.id.guess_like_totio://回到顶部的点击
                // Jumping to the top hides the button at once and resets mLastY rather than
                // waiting for the next scroll event.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;

        }
    }

    private void initPopwindow() {
        // The popup and its list are built once and reused; if it is already showing, it is
        // dismissed and then shown again below.
        if (popupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background is set together with setOutsideTouchable(true), which older platform
            // versions need before a touch outside dismisses the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = (RecyclerView) view.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);

            // Four labels whose list index is the position passed to the click callback.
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

        // The click listener and the dismiss listener are set again each time the popup opens,
        // replacing the previous ones.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Menu positions map to sort orders 0, 2, 1 and 5 in turn, each requesting page 0;
                // the chosen label replaces the sort text.
                switch (position) {
                    case 0:
                        requestFillterData(24, 0, 0);
                        break;
                    case 1:
                        requestFillterData(24, 2, 0);
                        break;
                    case 2:
                        requestFillterData(24, 1, 0);
                        break;
                    case 3:
                        requestFillterData(24, 5, 0);
                        break;
                }
            }
        });

        // Dismissal resets the sort icon and its flag and sets the sales icon to its neutral
        // image, but isClickSales keeps its value, so the next sales click still follows the
        // previous toggle state.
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
        //开始轮播
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the injected views, then cancels every OkGo request tagged with this fragment,
        // the tag used by all three request methods.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }


}
