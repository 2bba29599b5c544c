/*
 * Fragment that lists the products of one class id, the constant 23, in three parts, each loaded
 * by its own GET request tagged with the fragment: an advertising banner, a grid of subclass
 * entries, and a pageable product grid. onCreateView binds the views with ButterKnife, wires the
 * scroll view, starts the requests and sets up the recycler views and the load-more layout. The
 * product request stores its sort code in sortNum and its page in morePage. The sort popup and the
 * sales toggle therefore restart at page 0, while load-more asks for the next page with the same
 * sort. Products build up in refreshList and are shown through a new adapter after each response,
 * and onDestroyView unbinds the views and cancels every request carrying the fragment's tag.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class Glassess extends Fragment {
    private View view;
    /**
     * Fields marked with BindView stay null until ButterKnife.bind runs in onCreateView, and they
     * are released again by unbinder.unbind in onDestroyView, so no callback may touch them
     * outside that window.
     */
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    /**
     * Product grid filled by requestFillterData; the fillter button switches its GridLayoutManager
     * between one and two columns.
     */
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    /**
     * Reused for two grids: the first ten subclass entries in recyclerView_one and, after
     * expanding, the remaining entries in dropdownRecycleview.
     */
    private ChineseWesternAdapter one_adapter;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    private List<String> banner_volume;
    private BannerImage_Entity bannerImage_entity;
    private List<BannerImage_Entity> bannerImage;
    private BannerEntity bannerEntity;
    /**
     * First ten entries of data16_list, taken as a subList view, so it reads through to
     * data16_list rather than holding its own copy.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private Shouye_PopAdapter popAdapter;
    private List<String> popwindowData;
    /**
     * True while the sort arrow shows its open image; it is set back to false by a second tap on a
     * sort control or by the popup's dismiss listener.
     */
    private boolean zongheImageview = false;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    /**
     * Chooses the next sales sort: while false the next tap sends sort code 4, while true it sends
     * sort code 3.
     */
    private boolean isClickSales = false;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    /**
     * All class-two entries whose parent id is 23, rebuilt on each accepted response in
     * requestoneData; the expand button reads entries from index 10 onward.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data16_list;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    /**
     * Last vertical scroll offset reported by the scroll view; the back-to-top button resets it to
     * 0.
     */
    private int mLastY = 0;
    Unbinder unbinder;
    /**
     * Products from page 0 up to the latest page loaded, used as the data of every product
     * adapter.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();
    /**
     * Current product page; requestFillterData writes it and load-more advances it before
     * requesting.
     */
    private int morePage = 0;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    /**
     * Sort code of the latest product request, reused by load-more so later pages keep the same
     * order.
     */
    private int sortNum;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it to container.
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        // Binding has to come before every line below that uses a bound view; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        scrollView.setNestedScrollingEnabled(false);
        initScrollview();
        // Only the banner depends on this connectivity check; the class and product requests below
        // are sent either way, and their failures only reach onError, which logs them.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        // The recycler setup runs synchronously here, before any response callback can call
        // setAdapter, so each grid already has its layout manager when its data arrives.
        initoneRecycleview();
        requestoneData();
        inittwoRecycleview();
        // Initial product load with sort code 0 at page 0, the same request the first popup item
        // sends.
        requestFillterData(23, 0, 0);
        initDropDownRecycleview();
        initRefreshLayout();
        return view;
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is turned off and load-more turned on; finishRefresh clears any refresh
        // state left in the layout.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The next page is requested after a 1000 ms delay on the layout's handler.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the fragment's view was destroyed during the delay, the request is
                        // skipped so no unbound view is touched.
                        if (getView() == null) {
                            return;
                        }
                        // Example: after sales sort 4 at page 0, the first load-more requests sort
                        // 4 page 1 and the next one page 2; requestFillterData writes the same
                        // page value back into morePage.
                        morePage++;
                        requestFillterData(23, sortNum, morePage);
                        // The footer is finished as soon as the request is sent, not when its
                        // response arrives.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);

            }
        });
    }

    /**
     * Fetches the class list for the given city and turns the ads of class 23 into banner slides;
     * onCreateView calls it with city 1 only when a network is connected.
     */
    private void requestBanner(int city) {
        OkGo.<String>get("https://api.medicine.example:808/product/?op=get_pro_class&city=" + city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // When CheckUtils.responseCheck rejects the response, the callback stops
                        // here and the banner keeps its current state.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        } else {
                            // Only a body whose code equals "200" updates the banner; any other
                            // code is ignored without a message.
                            bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                            if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                                List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                                // Both lists are new for each response, so a repeated request does
                                // not mix old slides with new ones.
                                bannerImage = new ArrayList<>();
                                banner_volume = new ArrayList<>();
                                for (BannerEntity.DataBean.ProClassOneBean data : pro_class_one) {
                                    // Only class entries whose _id equals 23 add slides; every
                                    // other entry is skipped.
                                    if (ObjectUtils.equals(data.get_id(), 23)) {
                                        final List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = data.getAd_list();

                                        if (ObjectUtils.isNotEmpty(ad_list)) {
                                            // Each ad adds its picture url to banner_volume and a
                                            // BannerImage_Entity to bannerImage in the same order.
                                            // With three ads, slide 1 shows the second url, and a
                                            // click on it reads the second goods id.
                                            for (int i = 0; i < ad_list.size(); i++) {
                                                bannerImage_entity = new BannerImage_Entity();
                                                bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                                bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                                banner_volume.add(ad_list.get(i).getPic_url());
                                                bannerImage.add(bannerImage_entity);
                                            }
                                        } else {
                                            // An entry with an empty or missing ad list hides the
                                            // banner view.
                                            banner.setVisibility(View.GONE);
                                        }

                                    }
                                }
                                // The banner receives the url list first; initBanner then sets the
                                // loader, timing and click handling and starts playback.
                                banner.setImages(banner_volume);
                                initBanner(bannerImage);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged; the banner keeps what it showed before.
                        LogUtils.a(response.body());
                    }
                });
    }

    private void initDropDownRecycleview() {
        // Five columns, the same as recyclerView_one, for subclass entries beyond the first ten.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    private void initScrollview() {
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mLastY = scrollY;
                // The back-to-top button appears once the offset passes one screen height; with a
                // height of 1920, it shows at scrollY 1921 and hides again at 1920 or less.
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void inittwoRecycleview() {
        // Two columns by default; the fillter button toggles the span count on this same manager.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        // Nested scrolling is off so the enclosing scroll view handles scrolling for this grid.
        recyclerView_two.setNestedScrollingEnabled(false);
    }


    /**
     * Requests one page of class 23 products with a sort code and either replaces or extends the
     * shown list, depending on the page.
     */
    private void requestFillterData(int merId, int sortType, final int currentPage) {
        // The sort code and page are stored before the request goes out, so a later load-more
        // continues from them even if this request fails.
        sortNum = sortType;
        morePage = currentPage;
        // The sort code travels in the stortord query parameter and the page in currentPage.
        OkGo.<String>get("https://api.medicine.example:808/product/?op=get_pro_page" + "&class_one=" + merId + "&stortord=" + sortType + "&currentPage=" + currentPage)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                } else {
                    final ShouYe_Chinese_Werst_Entity chinese_werst_entity;
                    chinese_werst_entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                    // A code other than "200" shows a short error message; a "200" with empty data
                    // changes nothing, so a page past the end leaves the list as it was.
                    if (ObjectUtils.equals(chinese_werst_entity.getCode(), "200")) {
                        if (ObjectUtils.isNotEmpty(chinese_werst_entity.getData())) {
                            // A page 0 response replaces refreshList and later pages are
                            // appended, and a new adapter is built over the whole accumulated
                            // list each time.
                            if (currentPage == 0) {
                                refreshList.clear();
                            }
                            refreshList.addAll(chinese_werst_entity.getData());
                            // A fresh adapter over the whole of refreshList is set each time
                            // instead of notifying the existing one.
                            flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                            recyclerView_two.setAdapter(flillterAdapter);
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

    private void initBanner(final List<BannerImage_Entity> data) {
        // Glide loads the slides, which change every 2000 ms with autoplay on; start() shows the
        // urls set by requestBanner.
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();

        // data is the bannerImage list built alongside the url list, so a slide position is also
        // an index into it.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every position opens a goods detail page; later slides are handled in default.
                // Positions index data, which was filled in the same order as the banner image
                // urls.
                switch (position) {
                    case 0:
                        final Intent goods_detailes = new Intent(getActivity(), Goods_Detailes.class);
                        goods_detailes.putExtra("goodsId", data.get(0).getGoods_id());
                        startActivity(goods_detailes);
                        break;
                    case 1:
                        final Intent goods_detailes1 = new Intent(getActivity(), Goods_Detailes.class);
                        goods_detailes1.putExtra("goodsId", data.get(1).getGoods_id());
                        startActivity(goods_detailes1);
                        break;
                    case 2:
                        final Intent goods_detailes2 = new Intent(getActivity(), Goods_Detailes.class);
                        goods_detailes2.putExtra("goodsId", data.get(2).getGoods_id());
                        startActivity(goods_detailes2);
                        break;

                    default:
                        final Intent goods_detailesN = new Intent(getActivity(), Goods_Detailes.class);
                        goods_detailesN.putExtra("goodsId", data.get(position).getGoods_id());
                        startActivity(goods_detailesN);
                        break;
                }
            }
        });
    }

    private void initoneRecycleview() {
        // Five columns for the first ten subclass entries; nested scrolling is left to the
        // enclosing scroll view.
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);

    }

    /**
     * Fetches all product classes and shows the class-two entries whose parent id is 23, at most
     * ten at first, with an expand button for the rest.
     */
    private void requestoneData() {
        OkGo.<String>get("https://api.medicine.example:808/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        } else {
                            // The list is recreated after every accepted response, so repeated
                            // calls never duplicate entries.
                            data16_list = new ArrayList<>();
                            final Fenlei_left_entity fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                            if (ObjectUtils.equals(fenlei_left_entity.getCode(), "200") && ObjectUtils.isNotEmpty(fenlei_left_entity.getData().getPro_class_one()) && ObjectUtils.isNotEmpty(fenlei_left_entity)) {
                                final Fenlei_left_entity.DataBean data = fenlei_left_entity.getData();
                                data.getPro_class_one();
                                data.getPro_class_two();
                                for (Fenlei_left_entity.DataBean.ProClassTwoBean getdata : fenlei_left_entity.getData().getPro_class_two()) {
                                    // 23 is the same id used for the banner entries and the
                                    // product requests.
                                    if (getdata.getParent_id() == 23) {
                                        data16_list.add(getdata);
                                    }
                                }
                                // Example: with 14 matching entries, the top grid shows entries 0
                                // to 9 and the expand button appears; expanding later shows
                                // entries 10 to 13. With ten or fewer, all are shown and the
                                // button's visibility is left unchanged.
                                if (data16_list.size() > 10) {
                                    dropDownlayout.setVisibility(View.VISIBLE);
                                    interCept_data = data16_list.subList(0, 10);
                                    one_adapter = new ChineseWesternAdapter(getActivity(), interCept_data);
                                    recyclerView_one.setAdapter(one_adapter);
                                } else {
                                    one_adapter = new ChineseWesternAdapter(getActivity(), data16_list);
                                    recyclerView_one.setAdapter(one_adapter);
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
     * One handler for ten view ids; the three sort controls share one behavior, the three sales
     * controls share another, and the rest each have their own.
     */
    @OnClick({R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_select_fillter, R.id.chinese_westrn_paixu_layout, R.id.shouye_sales_imageview, R.id.shouye_sales_layout, R.id.enter_droplayout, R.id.enter_toplayout, R.id.guess_like_totio, R.id.chinese_westrn_sales, R.id.chinese_westrn_paixu_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_select_fillter:
                // The cast holds because inittwoRecycleview installed a GridLayoutManager.
                final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView_two.getLayoutManager();
                // One column switches back to two with the pubuliu icon; any other span becomes
                // one column with the liebiaozhanshi icon.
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
            // When the flag is false, a tap shows the open arrow and opens the popup. When it is
            // true, the tap only restores the closed arrow and clears the flag.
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
            // The sales sort alternates starting from code 4: the first tap sends 4 with the
            // sales_top icon and the next sends 3 with sales_low, both at page 0, which replaces
            // the shown products.
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(23, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(23, 4, 0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(23, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(23, 4, 0);
                }
                break;
            case R.id.chinese_westrn_sales:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(23, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(23, 4, 0);
                }
                break;
            // Expanding swaps the expand button for the collapse button and fills the five-column
            // drop grid with entries from index 10 onward, building a new adapter on every expand.
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                drop_intercept_data = data16_list.subList(10, data16_list.size());
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                break;
            // Collapsing only hides the drop grid and restores the expand button; the grid's
            // adapter is kept.
            case R.id.enter_toplayout:
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
            // Returns to the top, hides the button and resets mLastY, matching the state the
            // scroll listener would reach at offset 0.
            case R.id.guess_like_totio:
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
        }
    }

    /**
     * Builds the sort popup on first use and reuses it afterwards; each call shows it below
     * paixLayout and reinstalls its click and dismiss listeners.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            // Being focusable and outside-touchable, the popup closes on a touch outside it, and
            // that close runs the dismiss listener installed below.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = (RecyclerView) view.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            // The four labels are indexed by the clicked position, and the chosen label replaces
            // paixu_textview's text.
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            popAdapter = new Shouye_PopAdapter(getActivity(), popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else {
            // On later calls, a popup that is already showing is closed before it is shown again
            // at the anchor.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        popupWindow.showAsDropDown(paixLayout);
        // A new click listener replaces the previous one on every call.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int pos) {
                popAdapter.setSelection(pos);
                paixu_textview.setText(popwindowData.get(pos));
                popupWindow.dismiss();
                // Label positions map to sort codes 0, 2, 1 and 5, each requested at page 0.
                // Choosing the second label, low-to-high price, sends sort 2, and refreshList is
                // cleared when data comes back.
                switch (pos) {
                    case 0:
                        requestFillterData(23, 0, 0);

                        break;
                    case 1:
                        requestFillterData(23, 2, 0);

                        break;
                    case 2:
                        requestFillterData(23, 1, 0);

                        break;
                    case 3:
                        requestFillterData(23, 5, 0);

                        break;

                }
            }
        });

        // Dismissing resets both the sort arrow and the sales icon images and clears the
        // zongheImageview flag, but it does not change the isClickSales flag.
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
        // Restarts the banner whenever the fragment resumes; onStop stops its autoplay.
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
        // Views are unbound first, then every banner, class and product request tagged with this
        // fragment is cancelled.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
