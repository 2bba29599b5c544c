/*
 * Builds one product category page: an ad banner, a grid of subcategories with an expandable
 * overflow grid, and a paged, sortable product list. onCreateView binds the views and sends three
 * requests tagged with this fragment, for the banner, the subcategories and the first product
 * page, and each callback fills its own view. Sort popup clicks, the sales toggle and the
 * load-more listener all go through requestFillterData, sharing sortNum, morePage and refreshList
 * so that later pages keep the last chosen sort. onDestroyView unbinds the views and cancels any
 * request still carrying this fragment's tag.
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

/**
 * Fragment for the category page; every server request here uses class id 22, and its bound views
 * exist only between onCreateView and onDestroyView.
 */
public class Nurse extends Fragment {
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    private View view;
    /**
     * Unbinder returned by ButterKnife.bind; it is released in onDestroyView, after which the
     * bound view fields must not be used.
     */
    Unbinder unbinder;
    private ChineseWesternAdapter one_adapter;
    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    private BannerEntity bannerEntity;
    private BannerImage_Entity bannerImage_entity;
    private List<BannerImage_Entity> bannerImage;
    private List<String> banner_volume;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    /**
     * Subcategories whose parent id is 22; it is rebuilt from scratch on each successful category
     * response and is the source for both the top grid and the drop-down grid.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data16_list;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    /**
     * First ten entries of data16_list, taken as a subList view backed by that list rather than as
     * a separate copy.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    /**
     * Entries from index 10 to the end of data16_list, built only when the drop-down grid is
     * opened.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    /**
     * Last vertical scroll offset seen by the scroll listener; it is set back to 0 when the to-top
     * button is used.
     */
    private int mLastY = 0;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    /**
     * True while the sort arrow shows its open icon, which is also when the sort popup has been
     * opened from it.
     */
    private boolean zongheImageview = false;
    /**
     * Sales toggle state: when false the next click asks for sort code 4 and sets it to true, and
     * when true the next click asks for code 3 and sets it to false.
     */
    private boolean isClickSales = false;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    /**
     * Page index of the last product page requested; any page-0 request resets it so that
     * load-more restarts at page 1.
     */
    private int morePage = 0;
    /**
     * Sort code of the current product list, recorded by page-0 requests and reused by load-more
     * so appended pages keep the same order.
     */
    private int sortNum;

    /**
     * Every product loaded so far for the current sort, across pages; the product adapter is
     * rebuilt over this list after each page.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        // Binding has to come before any use of the @BindView fields, and every init and request
        // method below relies on them.
        unbinder = ButterKnife.bind(this, view);
        // Nested scrolling is turned off so that the scroll view does not take part in nested
        // scroll dispatch from its child lists.
        scrollView.setNestedScrollingEnabled(false);
        initScrollview();
        // Only the banner request is guarded by the connectivity check; the category and product
        // requests below are sent either way.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }

        initoneRecycleview();
        requestoneData();
        inittwoRecycleview();
        // First product page for class 22 with sort code 0, which also records sort code 0 in
        // sortNum and resets morePage.
        requestFillterData(22, 0, 0);
        initDropDownRecycleview();
        initRefreshLayout();
        return view;
    }

    /**
     * Sets up the refresh layout for load-more only: pull-to-refresh is disabled and each
     * load-more fetches the next product page.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true); //开启加载更多
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The next page is requested one second after the load-more gesture rather than
                // immediately.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // ButterKnife's unbind sets the bound fields to null, so a null
                        // refreshLayout means the view was destroyed during the delay and no
                        // request should be sent.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Incremented before the request, so the first load-more after a page-0
                        // load asks for page 1, the next for page 2, and so on.
                        morePage++;
                        requestFillterData(22, sortNum, morePage);
                        // The load-more indicator is closed right after the request is sent, not
                        // when its response arrives.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Loads the banner ads for the given city and starts the banner with them.
     */
    private void requestBanner(int city) {
        GetRequest<String> bannerRequest = OkGo.<String>get("https://api1.pharmacy.example:808/product/?op=get_pro_class&city=" + city);
        bannerRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops here when CheckUtils.responseCheck returns false, passing it the message
                // text for a failed response.
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                // A reply whose code is not "200" leaves the banner untouched.
                if (!ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                } else {
                    List<BannerEntity.DataBean.ProClassOneBean> pro_class_two = bannerEntity.getData().getPro_class_one();
                    bannerImage = new ArrayList<>();
                    banner_volume = new ArrayList<>();
                    for (BannerEntity.DataBean.ProClassOneBean data : pro_class_two) {
                        // Only the top-level class with id 22 contributes ads; every other entry
                        // in the list is skipped.
                        if (ObjectUtils.equals(data.get_id(), 22)) {
                            List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = data.getAd_list();

                            // An empty or missing ad list for class 22 hides the banner instead of
                            // showing an empty carousel.
                            if (ObjectUtils.isNotEmpty(ad_list)) {

                                for (int i = 0; i < ad_list.size(); i++) {
                                    bannerImage_entity = new BannerImage_Entity();
                                    bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                    bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                    // banner_volume holds only the image URLs for the banner
                                    // itself, while bannerImage pairs each URL with its goods id
                                    // at the same index, which is what the click handler relies
                                    // on.
                                    banner_volume.add(ad_list.get(i).getPic_url());
                                    bannerImage.add(bannerImage_entity);
                                }
                            } else {
                                banner.setVisibility(View.GONE);
                            }
                        }
                    }
                    // If no class 22 entry was found, both lists are still empty here and the
                    // banner is started with no images.
                    banner.setImages(banner_volume);
                    initBanner(bannerImage);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }


    /**
     * The drop-down grid shows five subcategories per row and stays empty until its adapter is set
     * on the first tap of the drop-down control.
     */
    private void initDropDownRecycleview() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        dropdownRecycleview.setLayoutManager(gridLayoutManager);
        dropdownRecycleview.setHasFixedSize(true);
    }

    /**
     * Shows the back-to-top button only after the page has scrolled more than one screen height;
     * for example, with a 1920 px screen, scrollY 2000 shows it and scrollY 1500 hides it.
     */
    private void initScrollview() {
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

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
     * The product list starts as a two-column grid; the layout-toggle icon switches the same
     * manager between one and two columns.
     */
    private void inittwoRecycleview() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView_two.setLayoutManager(gridLayoutManager);
        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    /**
     * Requests one page of products for a top-level class, sort code and page, then shows the list
     * in recyclerView_two.
     */
    private void requestFillterData(int fatherId, int orderId, int page) {
        GetRequest<String> filletRequest = OkGo.<String>get("https://api1.pharmacy.example:808/product/?op=get_pro_page&class_one=" + fatherId + "&stortord=" + orderId + "&currentPage=" + page);
        // A page-0 request starts a new listing, so its sort code becomes the one load-more reuses
        // and the page counter starts over.
        if (page == 0) {
            sortNum = orderId;
            morePage = 0;
        }
        // Captured as a final local so the callback knows whether to clear the list, whatever
        // morePage holds by the time the response arrives.
        final boolean firstPage = page == 0;
        filletRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                ShouYe_Chinese_Werst_Entity entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                // A reply whose code is not "200" shows a short message and leaves the current
                // list as it is.
                if (!ObjectUtils.equals(entity.getCode(), "200")) {
                    CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                    return;
                } else {
                    if (ObjectUtils.isNotEmpty(entity.getData())) {
                        // Page 0 replaces refreshList and later pages are appended to it; a new
                        // adapter is built over the whole list, so earlier pages stay above the
                        // new ones. An empty or null data array leaves both list and adapter
                        // untouched.
                        if (firstPage) {
                            refreshList.clear();
                        }
                        refreshList.addAll(entity.getData());
                        flillterAdapter = new Chinese_Wernst_FlillterAdapter
                                (getActivity(), refreshList, recyclerView_two);
                        recyclerView_two.setAdapter(flillterAdapter);
                        flillterAdapter.notifyDataSetChanged();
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
     * Configures and starts the banner; data must hold the goods ids in the same order as the
     * images given to banner.setImages.
     */
    private void initBanner(final List<BannerImage_Entity> data) {

        banner.setImageLoader(new GlideImageLoader());
        // Each slide stays for 2000 ms before auto-play moves to the next one.
        banner.setDelayTime(2000);
        //设置自动轮播
        banner.isAutoPlay(true);
        //启动
        banner.start();

        // The click listener maps a banner position straight to data, so position n opens the
        // goods id stored at index n.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every banner position opens a detail page. Each case reads the goods id at the
                // same index in data.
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
                        Intent intentN = new Intent(getActivity(), Goods_Detailes.class);
                        intentN.putExtra("goodsId", data.get(position).getGoods_id());
                        startActivity(intentN);
                        break;
                }
            }
        });
    }

    /**
     * The top subcategory grid shows five entries per row, so its first ten entries fill two rows.
     */
    private void initoneRecycleview() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerView_one.setLayoutManager(gridLayoutManager);
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    /**
     * Loads the full category tree without a city parameter and fills the top grid with the
     * subcategories of class 22.
     */
    private void requestoneData() {
        GetRequest<String> request = OkGo.<String>get("https://api1.pharmacy.example:808/product/?op=get_pro_class");
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                // A fresh list is made for each response, so a repeated load does not append to
                // the previous subcategories.
                data16_list = new ArrayList<>();
                Fenlei_left_entity fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                // When the code is not "200" or there are no top-level classes, no adapter is set
                // and the grid stays as it was.
                if (!ObjectUtils.equals(fenlei_left_entity.getCode(), "200")
                        || ObjectUtils.isEmpty(fenlei_left_entity.getData().getPro_class_one())
                        || ObjectUtils.isEmpty(fenlei_left_entity)) {

                } else {
                    Fenlei_left_entity.DataBean data = fenlei_left_entity.getData();
                    List<Fenlei_left_entity.DataBean.ProClassOneBean> pro_class_one = data.getPro_class_one();
                    List<Fenlei_left_entity.DataBean.ProClassTwoBean> pro_class_two = data.getPro_class_two();
                    for (Fenlei_left_entity.DataBean.ProClassTwoBean pro_class_twoBean : fenlei_left_entity.getData().getPro_class_two()) {
                        // Only second-level classes whose parent id is 22 belong to this page.
                        if (pro_class_twoBean.getParent_id() == 22) {
                            data16_list.add(pro_class_twoBean);
                        }
                    }
                    // show the first 10 entries, the rest goes into the drop-down list
                    if (data16_list.size() > 10) {
                        dropDownlayout.setVisibility(View.VISIBLE);
                        // For example, with 14 matching subcategories the grid shows entries 0 to
                        // 9 and the drop-down control is made visible; opening it later shows
                        // entries 10 to 13.
                        interCept_data = data16_list.subList(0, 10);
                        one_adapter = new ChineseWesternAdapter(getActivity(), interCept_data);
                        recyclerView_one.setAdapter(one_adapter);
                    } else {
                        one_adapter = new ChineseWesternAdapter(getActivity(), data16_list);
                        recyclerView_one.setAdapter(one_adapter);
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
     * Routes every clickable control on the page: three views share the sort toggle, three share
     * the sales toggle, and the rest handle the layout toggle, the drop-down grid and back-to-top.
     */
    @OnClick({R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_paixu_layout,
            R.id.chinese_westrn_sales, R.id.shouye_sales_imageview, R.id.shouye_sales_layout, R.id.chinese_westrn_select_fillter,
            R.id.enter_droplayout, R.id.enter_toplayout, R.id.guess_like_totio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_zonghe_Imageview:
                // A tap while the flag is true only resets the icon and flag; a tap while it is
                // false sets them and opens the sort popup.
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
            case R.id.chinese_westrn_sales:
                // Each sales tap flips the icon and reloads from page 0, using code 4 on the first
                // tap and code 3 on the next, and so on.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(22, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(22, 4, 0);
                }
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(22, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(22, 4, 0);
                }
                break;
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(22, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(22, 4, 0);
                }
                break;
            case R.id.chinese_westrn_select_fillter:
                // The cast relies on inittwoRecycleview having installed a GridLayoutManager; the
                // same manager is reused with a new span count and set again to re-lay out the
                // items.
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
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // Depends on data16_list holding more than ten entries; requestoneData makes this
                // control visible only in that case.
                drop_intercept_data = data16_list.subList(10, data16_list.size());
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                break;
            // Hides the overflow grid and the collapse control and shows the drop-down control
            // again; the drop-down adapter is kept until the next expand replaces it.
            case R.id.enter_toplayout:
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
            // Jumps to the top, hides the button and clears mLastY.
            case R.id.guess_like_totio:
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
        }
    }

    /**
     * Builds the sort popup on its first call and reuses it on later ones, showing it below the
     * sort row each time.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            // The last argument makes the popup focusable, so it takes key and touch focus while
            // it is shown.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            //设置可以获得焦点
            popupWindow.setFocusable(true);
            //设置点击屏幕外关闭popupwindow
            popupWindow.setOutsideTouchable(true);
            // On older Android versions a PopupWindow without a background does not close on
            // outside touches, so an empty drawable is set for that.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = (RecyclerView) view.findViewById(R.id.shouye_popwindow_recycleivew);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            popwindow_recyclerView.setLayoutManager(manager);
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
            // A popup that is already showing is dismissed before it is shown again, which also
            // runs the dismiss listener.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        // Anchored below the sort row paixLayout.
        popupWindow.showAsDropDown(paixLayout);
        // The click listener is set again on each call and replaces the earlier one; a choice
        // highlights the row, copies its label to the sort text view, closes the popup and reloads
        // from page 0.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                paixu_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // map the chosen entry to the server's sort order code
                switch (position) {
                    case 0:
                        requestFillterData(22, 0, 0);
                        break;
                    case 1:
                        requestFillterData(22, 2, 0);
                        break;
                    case 2:
                        requestFillterData(22, 1, 0);
                        break;
                    case 3:
                        requestFillterData(22, 5, 0);
                        break;
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup, by a selection or an outside touch, resets the sort flag and
                // both the sort and the sales icons.
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                sales_iamgeview.setImageResource(R.mipmap.sales_normal);
                zongheImageview = false;
            }
        });
    }

    /**
     * Restarts the banner each time the fragment resumes, matching the auto-play stop in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner's auto-play while the fragment is not visible.
        banner.stopAutoPlay();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first; after this the bound fields are null, which is what the null
        // check in the load-more runnable looks for.
        unbinder.unbind();
        // Cancels the requests that were tagged with this fragment, so their callbacks do not run
        // against the unbound views.
        OkGo.getInstance().cancelTag(this);
    }

}
