/*
 * Builds a product category screen for category id 19, made of an ad banner, a grid of its
 * subcategories and a paged, sortable product list. onCreateView binds the views, sets up the
 * lists and load-more, and sends three requests; the banner request goes out only when the network
 * is connected. requestFillterData stores the sort code and page it was called with in sortNum and
 * morePage, and the load-more listener reads them to fetch the next page. Page 0 replaces the
 * shared refreshList, while later pages append to it. The sort, sales and layout buttons change
 * icon flags and request page 0 again with another sort code. onDestroyView unbinds the views and
 * cancels requests tagged with this fragment, so late callbacks find null view fields.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Nutritious extends Fragment {

    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    /**
     * Product list filled by requestFillterData; it shows two columns or one, switched by the
     * filter button.
     */
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    /**
     * Expand control for the subcategory grid; requestoneData makes it visible only when more than
     * ten subcategories arrive.
     */
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    /**
     * Collapse control shown while the drop-down grid of extra subcategories is open.
     */
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    private View view;
    Unbinder unbinder;
    /**
     * Last vertical scroll offset reported by the scroll listener; back-to-top resets it to 0.
     */
    private int mLastY = 0;
    private ChineseWesternAdapter one_adapter;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    /**
     * True while the sort arrow shows its pressed icon; the popup's dismiss listener sets it back
     * to false.
     */
    private boolean zongheImageview = false;
    /**
     * Sales sort direction; each tap flips it and picks sort code 4 when it turns true and 3 when
     * it turns false.
     */
    private boolean isClickSales = false;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    private List<String> banner_volume;
    private List<BannerImage_Entity> bannerImage;
    private BannerEntity bannerEntity;
    /**
     * First ten entries of data16_list, taken as a subList view of that list.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    private BannerImage_Entity bannerImage_entity;
    /**
     * Subcategories whose parent_id is 19, rebuilt on each successful requestoneData response;
     * stays null until the first one arrives.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data16_list;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    /**
     * Page index of the last product request; load-more raises it by one and requestFillterData
     * overwrites it on every call.
     */
    private int morePage = 0;
    /**
     * Products from page 0 up to the last loaded page, shared by every adapter that
     * requestFillterData creates.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();
    /**
     * Sort code of the last product request, reused by load-more so further pages keep the same
     * order.
     */
    private int sortNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        unbinder = ButterKnife.bind(this, view);
        scrollView.setNestedScrollingEnabled(false);
        initScrollview();

        // Only the banner request depends on this check; the subcategory and product requests
        // below are sent either way.
        if (NetworkUtils.isConnected()) {
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        initoneRecycleview();
        requestoneData();
        //通过此可以判断这个Fragment初始化是哪一个,是营养保健还是中西成药
        inittwoRecycleview();
        // First product page: category 19, sort code 0, page 0.
        requestFillterData(19, 0, 0);
        //初始化下拉展开的分类列表
        initDropDownRecycleview();
        //上拉加载更多
        initRefreshLayout();
        return view;
    }
    //只设置了上拉
    private void initRefreshLayout() {
        // Pull-down refresh is turned off, so the layout only offers load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Waits 1000 ms before asking for the next page; finishLoadmore runs as soon as
                // the request is sent, not when its response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unbinding in onDestroyView sets the bound fields to null, so a delayed
                        // run after that point returns without requesting.
                        if (recyclerView_two == null) {
                            return;
                        }
                        // Example: after page 0 with sort 4, morePage becomes 1 and page 1 is
                        // requested with sort 4. The page still advances even when a response
                        // brings no data.
                        morePage++;
                        requestFillterData(19, sortNum, morePage);
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);

            }
        });


    }

    private void requestBanner(int city) {
        // The city argument is appended to the query; the only call passes 1.
        OkGo.<String>get("https://api.shop.example:808/product/?op=get_pro_class&city=" + city).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // responseCheck is given the message to show; when it returns false the
                        // banner is left as it is.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        } else {
                            bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                            if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                                List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                                bannerImage = new ArrayList<>();
                                banner_volume = new ArrayList<>();
                                // Only the category with _id 19 contributes ads, and each ad adds
                                // its picture URL and product id at the same index. That keeps
                                // banner slide n matched to bannerImage entry n for the click
                                // handler.
                                for (BannerEntity.DataBean.ProClassOneBean one : pro_class_one) {
                                    if (ObjectUtils.equals(one.get_id(), 19)) {
                                        List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = one.getAd_list();
                                        if (ObjectUtils.isNotEmpty(ad_list)) {
                                            for (int i = 0; i < ad_list.size(); i++) {
                                                bannerImage_entity = new BannerImage_Entity();
                                                bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                                bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                                banner_volume.add(ad_list.get(i).getPic_url());
                                                bannerImage.add(bannerImage_entity);
                                            }
                                        } else {
                                            //后台没数据,可以去显示也可以不显示
                                            banner.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                //设置bannner 的图片
                                banner.setImages(banner_volume);
                                //开始初始化
                                initBanner(bannerImage);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void initDropDownRecycleview() {
        // Five-column grid for subcategories beyond the first ten.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    private void initScrollview() {

        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                mLastY = t;
                // The back-to-top button shows once the offset passes one screen height; with a
                // 1920 px screen, t = 2000 shows it and t = 1500 hides it.
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });

    }

    private void inittwoRecycleview() {
        // Starts with two columns; the filter button later switches the span count between 2 and 1
        // on this same manager.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    /**
     * classOne is the category id, sortType the server sort code, and currentPage is zero-based.
     */
    private void requestFillterData(final int classOne, final int sortType, final int currentPage) {
        //记住当前排序和页码,供上拉加载使用
        sortNum = sortType;
        morePage = currentPage;
        // The request is tagged with this fragment so that onDestroyView can cancel it.
        OkGo.<String>get("https://api.shop.example:808/product/?op=get_pro_page&class_one=" + classOne + "&stortord=" + sortType + "&currentPage=" + currentPage).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        } else {

                            ShouYe_Chinese_Werst_Entity entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                            if (ObjectUtils.equals(entity.getCode(), "200")) {
                                // An empty data list changes nothing, so the products already
                                // shown stay in place.
                                if (ObjectUtils.isNotEmpty(entity.getData())) {
                                    // Example: page 0 returning 10 items leaves 10 in refreshList,
                                    // and page 1 returning 10 more leaves 20.
                                    if (currentPage == 0) {
                                        refreshList.clear();
                                    }
                                    refreshList.addAll(entity.getData());
                                    // A new adapter is made on every response but wraps the same
                                    // refreshList, so all pages loaded so far are shown.
                                    flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                                    recyclerView_two.setAdapter(flillterAdapter);
                                    flillterAdapter.notifyDataSetChanged();

                                }
                            } else {
                                // Only a code other than "200" shows this message; a response
                                // rejected by responseCheck returns earlier.
                                CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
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
     * data is the bannerImage list built in requestBanner, so slide positions follow the order of
     * banner_volume.
     */
    private void initBanner(final List<BannerImage_Entity> data) {

        banner.setImageLoader(new GlideImageLoader());// 设置图片加载器
        banner.setDelayTime(2000);
        // Autoplay switches slides every 2000 ms; onResume restarts the banner and onStop stops
        // autoplay.
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every banner position opens a detail page. Each position reads data at the same
                // index, so data must contain that many entries.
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
                    default:
                        Intent intentN = new Intent(getActivity(), Goods_Detailes.class);
                        intentN.putExtra("goodsId", data.get(position).getGoods_id());
                        startActivity(intentN);
                        break;

                }
            }
        });
    }

    private void initoneRecycleview() {
        // Five-column grid showing up to ten subcategories of category 19.
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    private void requestoneData() {
        // Fetches every class without a city parameter and filters the second-level classes
        // locally by parent id.
        OkGo.<String>get("https://api.shop.example:808/product/?op=get_pro_class").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        } else {
                            data16_list = new ArrayList<>();

                            Fenlei_left_entity fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                            // The code must be "200" and the first-level class list must not be
                            // empty before the second-level list is read.
                            if (ObjectUtils.equals(fenlei_left_entity.getCode(), "200") && ObjectUtils.isNotEmpty(fenlei_left_entity.getData().getPro_class_one()) && ObjectUtils.isNotEmpty(fenlei_left_entity)) {
                                List<Fenlei_left_entity.DataBean.ProClassOneBean> pro_class_one = fenlei_left_entity.getData().getPro_class_one();
                                List<Fenlei_left_entity.DataBean.ProClassTwoBean> pro_class_two = fenlei_left_entity.getData().getPro_class_two();
                                for (Fenlei_left_entity.DataBean.ProClassTwoBean two : fenlei_left_entity.getData().getPro_class_two()) {
                                    if (two.getParent_id() == 19) {
                                        data16_list.add(two);
                                    }
                                }
                                // Example: 14 matching entries put indices 0–9 in this grid and
                                // show the expand control; indices 10–13 go to the drop-down when
                                // it opens. With ten or fewer entries all are shown here and the
                                // expand control is left alone.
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
                    }
                });
    }

    @OnClick({R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_sales, R.id.chinese_westrn_select_fillter, R.id.guess_like_totio, R.id.shouye_sales_imageview, R.id.enter_droplayout, R.id.enter_toplayout, R.id.shouye_sales_layout, R.id.chinese_westrn_paixu_layout})
    public void onViewClicked(View view) {
        // Three ids share the sort toggle and three share the sales toggle, so each group acts the
        // same whichever of its views is tapped.
        switch (view.getId()) {
            case R.id.chinese_westrn_paixu_layout:
                // Only the change from false to true opens the popup; a tap while true just swaps
                // the icon back.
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
            case R.id.chinese_westrn_sales:

                // First tap requests sort 4 and sets the flag, the next requests sort 3, always
                // from page 0 so the list is replaced.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(19, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(19, 4, 0);

                }
                break;
            case R.id.chinese_westrn_select_fillter:
                // The cast relies on the GridLayoutManager set in inittwoRecycleview; the existing
                // manager is reconfigured and reattached, not replaced.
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
                // Scrolls to the top and hides the button at once, without waiting for the scroll
                // listener.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(19, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(19, 4, 0);

                }
                break;

            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(19, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(19, 4, 0);

                }
                break;
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                // Reads entries from index 10 on, so data16_list must already hold more than ten
                // entries; requestoneData shows this control only in that case.
                drop_intercept_data = data16_list.subList(10, data16_list.size());
                // Overwrites the one_adapter field, while the top grid keeps the adapter it
                // already has.
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                break;

            case R.id.enter_toplayout:
                // Collapsing hides the drop-down grid but keeps its adapter; opening again builds
                // a new one.
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Builds the sort popup on first use and shows it under the sort layout on every call.
     */
    private void initPopwindow() {

        // The window, its list and its four labels are created only once and reused afterwards.
        if (popupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A non-null background lets touches outside the window dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

            //初始化popwindow
            popwindow_recyclerView = (RecyclerView) view.findViewById(R.id.shouye_popwindow_recycleivew);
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
        // Both listeners are set again on each call and replace the earlier ones.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int postion) {
                popAdapter.setSelection(postion);
                paixu_textview.setText(popwindowData.get(postion));
                popupWindow.dismiss();
                // Positions map to sort codes 0→0, 1→2, 2→1 and 3→5, and each choice requests page
                // 0.
                switch (postion) {
                    case 0:
                        requestFillterData(19, 0, 0);
                        break;
                    case 1:
                        requestFillterData(19, 2, 0);

                        break;
                    case 2:
                        requestFillterData(19, 1, 0);

                        break;
                    case 3:
                        requestFillterData(19, 5, 0);

                        break;


                }

            }
        });
        // Any dismissal resets both icons and the sort flag, but isClickSales keeps its value, so
        // the next sales tap continues its alternation.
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
        // Restarts the banner each time the fragment resumes, including the first time after
        // onCreateView.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops slide changes while the fragment is not visible.
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why the delayed load-more checks
        // recyclerView_two.
        unbinder.unbind();
        // Cancels pending requests tagged with this fragment so their callbacks do not touch the
        // unbound views.
        OkGo.getInstance().cancelTag(this);

    }
}
