/*
 * Shows one product category tab: an ad banner, a grid of subcategories that can expand, and a
 * sortable product grid that grows page by page on load-more. onCreateView binds the views and
 * sends three separate GET requests (banner, subcategories, first product page). Each callback
 * fills its own view whenever its answer arrives, so they may finish in any order. The product
 * grid keeps its state in sortNum, morePage and refreshList, which requestFillterData, the
 * load-more listener, the sales toggle and the sort popup all share. Every request is tagged with
 * the fragment so onDestroyView can cancel whatever is still pending.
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

public class MontherAndBaby extends Fragment {
    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    private View view;
    private BannerEntity bannerEntity;
    private BannerImage_Entity bannerImage_entity;
    private List<BannerImage_Entity> bannerImage;
    private List<String> banner_volume;
    /**
     * Last vertical offset reported by the scroll view. It decides whether the back-to-top button
     * shows, and is set back to 0 when that button is pressed.
     */
    private int mLastY = 0;
    /**
     * True from a click that opens the sort popup until the popup's dismiss listener clears it.
     * The three sort views read it to choose between opening the popup and only resetting the
     * arrow icon.
     */
    private boolean zongheImageview = false;
    /**
     * Chooses the next sales sort. When false, a sales click sends sortId 4 and sets it true; when
     * true, the click sends sortId 3 and sets it false.
     */
    private boolean isClickSales = false;
    private PopupWindow popupWindow;
    Unbinder unbinder;
    private RecyclerView popwindow_recyclerView;
    private Shouye_PopAdapter popAdapter;
    private List<String> popwindowData;
    /**
     * Subcategories whose parent id is 26, in response order. The first ten go to recyclerView_one
     * and the rest to the drop-down grid.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data16_list;
    private ChineseWesternAdapter one_adapter;
    /**
     * subList view over data16_list holding its first ten entries, so it depends on that list not
     * being changed structurally.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    /**
     * Sort id of the most recent product request. The load-more listener reuses it so later pages
     * keep the current order.
     */
    private int sortNum;
    /**
     * Index of the last page requested by load-more. It is 0 after any page-0 request.
     */
    private int morePage = 0;
    /**
     * All product items loaded so far for the current sort. Each adapter built for
     * recyclerView_two wraps this same list.
     */
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        // Must run before any bound field is used below. The Unbinder is kept so onDestroyView can
        // release the views.
        unbinder = ButterKnife.bind(this, view);
        //解决scrollview嵌套RecycleView产生两次滑动事件问题
        scrollView.setNestedScrollingEnabled(false);
        //初始化scrollview控件
        initScrollview();
        //Banner
        if (NetworkUtils.isConnected()) {
            // Sends 1 as the city parameter. Only the banner request depends on the connectivity
            // check; the two list requests below are sent either way.
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        //初始化第一个Recycleview
        initoneRecycleview();
        //请求第一个Recycleview的数据
        requestoneData();
        //初始化第二RecycleView
        inittwoRecycleview();
        //请求第二个recycleview的数据
        requestFillterData(26, 0, 0);
        //下拉展开更多条目的RecycleView
        initDropDownRecycleview();
        //初始化smartRefreshLayout
        initRefreshLayout();
        // The view is returned before any request answers; the adapters are set later from the
        // callbacks.
        return view;
    }

    /**
     * 初始化SmartRefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);//禁用刷新的效果
        refreshLayout.finishRefresh();//完成刷新
        refreshLayout.setEnableLoadmore(true);//启用加载更多
        refreshLayout.setEnableOverScrollBounce(true);//启用越界回弹效果
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is requested one second after the load-more gesture, on the
                // refresh layout's own handler.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // ButterKnife's unbind sets the bound fields to null, so if the view was
                        // destroyed during the delay this returns without requesting.
                        if (recyclerView_two == null) {
                            return;
                        }
                        // The page number goes up before the request, so the first load-more asks
                        // for page 1 after the initial page 0. morePage is reset whenever page 0
                        // is requested for a sort.
                        morePage++;
                        // Example: after the first page (0) has loaded under sort 2, the first
                        // load-more sends page 1 with sortId 2 and the second sends page 2.
                        requestFillterData(26, sortNum, morePage);
                        // Closes the footer as soon as the request is sent, not when it answers,
                        // so the new items can appear after the footer has closed.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 请求Bannar数据
     */
    private void requestBanner(int i) {
        // Tagged with this fragment so cancelTag in onDestroyView drops it if it is still running.
        OkGo.<String>get("https://api.pharmacy.example:808/product/?op=get_pro_class&city=" + i).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Returns early whenever CheckUtils.responseCheck rejects the response, passing it
                // the message to show.
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                LogUtils.a(response.body());
                bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                // The status code is compared as the string "200"; any other code leaves the
                // banner untouched.
                if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                    List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                    // Two lists filled in the same order: banner_volume holds only picture URLs
                    // for the banner to display, and bannerImage pairs each URL with its goods id
                    // for clicks.
                    bannerImage = new ArrayList<>();
                    banner_volume = new ArrayList<>();
                    for (BannerEntity.DataBean.ProClassOneBean bean : pro_class_one) {
                        // Only the class-one entry whose id equals 16 contributes ads; every other
                        // entry is skipped.
                        if (ObjectUtils.equals(bean.get_id(), 16)) {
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
                                // An empty or missing ad list hides the banner, but the code below
                                // still passes the empty lists to it.
                                banner.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Images are set before initBanner installs the loader and calls start.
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

    /**
     * 初始化下拉展开全部条目的RecycleView
     */
    private void initDropDownRecycleview() {
        // Five columns, matching recyclerView_one, so the expanded items line up as if they
        // continued the first grid.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    /**
     * 初始化监听滑动的scrollview
     */
    private void initScrollview() {
        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int x, int y, int oldx, int oldy) {
                mLastY = y;
                // Example: with a screen height of 1920 px, an offset of 2000 shows the button and
                // 1500 hides it.
                if (mLastY > CheckUtils.getScreenHeight(getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化第二RecycleView
     */
    private void inittwoRecycleview() {
        // Starts as a two-column grid. The layout toggle in onViewClicked changes this same
        // manager between one and two columns.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        // Nested scrolling is off so the outer scroll view does all the scrolling, as with the
        // first grid.
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    /**
     * 请求第二 个RecycleView的数据
     */
    private void requestFillterData(int parent_Id, int sortId, int page) {
        // Recorded before the request is sent, so a load-more that follows continues with this
        // sort even if this request fails.
        sortNum = sortId;
        if (page == 0) {
            // A new sort always starts at page 0, and this makes the next load-more ask for page
            // 1.
            morePage = 0;
        }
        // Captured as final so the callback, which runs later, knows whether to clear the list.
        final boolean firstPage = page == 0;
        // class_one carries the parent id, stortord the sort id and currentPage the page index.
        OkGo.<String>get("https://api.pharmacy.example:808/product/?op=get_pro_page&class_one=" + parent_Id + "&stortord=" + sortId + "&currentPage=" + page).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        LogUtils.a(response.body());
                        ShouYe_Chinese_Werst_Entity entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                        // A parsed response with a non-200 code shows a short message and leaves
                        // the list as it was.
                        if (!ObjectUtils.equals(entity.getCode(), "200")) {
                            CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                        } else {
                            // An empty data array changes nothing, so a page past the end adds no
                            // items and keeps the current adapter.
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                // Every successful response is appended to refreshList; page 0
                                // clears the list first. A new adapter over the whole list
                                // replaces the old one each time.
                                if (firstPage) {
                                    refreshList.clear();
                                }
                                refreshList.addAll(entity.getData());
                                flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                                recyclerView_two.setAdapter(flillterAdapter);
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
     * 初始化bannar
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        // Glide loads each image URL, slides change every 2000 ms, and start begins the show with
        // the images set earlier.
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(2000);//延时
        banner.isAutoPlay(true);//自动播放
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Each banner position opens a goods detail. Position i maps to data.get(i)
                // because bannerImage and banner_volume are filled in the same order.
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
                        Intent intent3 = new Intent(getActivity(), Goods_Detailes.class);
                        // Positions from 3 upward use the position directly as the index into
                        // data.
                        intent3.putExtra("goodsId", data.get(position).getGoods_id());
                        startActivity(intent3);
                        break;
                }
            }
        });

    }

    /**
     * 初始化第一个RecycleView
     */
    private void initoneRecycleview() {
        // Five columns, so the ten entries shown before expanding fill two rows.
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }

    /**
     * 请求第一个RecycleView的数据
     */
    private void requestoneData() {
        // Same operation as the banner request but without the city parameter.
        OkGo.<String>get("https://api.pharmacy.example:808/product/?op=get_pro_class").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                // A fresh list on each success, so a repeated request never adds duplicates to an
                // earlier result.
                data16_list = new ArrayList<>();
                Fenlei_left_entity fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                if (ObjectUtils.equals(fenlei_left_entity.getCode(), "200")) {
                    if (ObjectUtils.isNotEmpty(fenlei_left_entity.getData().getPro_class_one())) {
                        Fenlei_left_entity.DataBean data = fenlei_left_entity.getData();
                        data.getPro_class_one();
                        data.getPro_class_two();
                        if (ObjectUtils.isNotEmpty(fenlei_left_entity)) {
                            for (Fenlei_left_entity.DataBean.ProClassTwoBean bean : fenlei_left_entity.getData().getPro_class_two()) {
                                // Keeps only subcategories whose parent id is 26, the same value
                                // passed as class_one in every product request.
                                if (bean.getParent_id() == 26) {
                                    data16_list.add(bean);
                                }
                            }
                            LogUtils.a(data16_list.size());
                            // Example: 14 matches show the first 10 here and make the expand
                            // handle visible; the other 4 appear only after expanding. With 10 or
                            // fewer, all of them show and the handle keeps its layout visibility.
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
     * One handler serves every listed id. Several ids share the same branch body so that the text,
     * the icon and the surrounding layout all respond alike.
     */
    @OnClick({R.id.guess_like_totio, R.id.chinese_westrn_paixu_textview
            , R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_paixu_layout, R.id.chinese_westrn_sales,
            R.id.shouye_sales_layout, R.id.shouye_sales_imageview, R.id.chinese_westrn_select_fillter
            , R.id.enter_toplayout, R.id.enter_droplayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //回到顶部
            case R.id.guess_like_totio:
                // Jumps to the top, hides the button and resets the stored offset to match.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            //展开下拉更多条目
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                //箭头上
                dropToplayout.setVisibility(View.VISIBLE);
                //箭头下
                dropDownlayout.setVisibility(View.GONE);
                // The handle only becomes visible when there are more than ten entries, so this
                // range is non-empty; with 14 entries it covers indices 10 to 13.
                drop_intercept_data = data16_list.subList(10, data16_list.size());
                // Replaces the reference held in one_adapter, while recyclerView_one keeps the
                // adapter it already has.
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                LogUtils.a(drop_intercept_data.size());
                break;
            //箭头上,不展开
            case R.id.enter_toplayout:
                //箭头上
                dropToplayout.setVisibility(View.GONE);
                // Collapsing only hides the grid. Expanding again builds a new adapter over the
                // same sublist.
                dropdownRecycleview.setVisibility(View.GONE);
                //箭头下
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
            //综合
            case R.id.chinese_westrn_paixu_textview:
                // When the flag is false, the click flips the arrow up, sets the flag and shows
                // the popup. When it is true, the click only turns the arrow back down.
                if (zongheImageview) {
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            //综合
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
            //综合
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
            //销量
            case R.id.chinese_westrn_sales:
                // Each click flips between sortId 4 and 3 and asks for page 0, which clears
                // refreshList and resets morePage.
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(26, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(26, 4, 0);
                }
                break;
            case R.id.shouye_sales_layout:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(26, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(26, 4, 0);
                }
                break;
            //销量
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(26, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(26, 4, 0);
                }
                break;
            //切换布局
            case R.id.chinese_westrn_select_fillter:
                //获取Recycleview的布局管理器
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView_two.getLayoutManager();
                // Switches between one and two columns on the existing manager. The icon shows the
                // mode the next click will switch to.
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
     * 初始化自定义的popwindow
     */
    private void initPopwindow() {
        // The popup, its list and its adapter are built on the first call only; later calls reuse
        // them.
        if (popupWindow == null) {
            // Inflated with a null parent because the PopupWindow supplies the window it is shown
            // in.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // setOutsideTouchable together with a background drawable lets a touch outside the
            // popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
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
        // Anchored below the sort layout so the list drops down under the sort bar.
        popupWindow.showAsDropDown(paixLayout);
        // Set again on every show, replacing the listener from the previous show.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int i) {
                popAdapter.setSelection(i);
                paixu_textview.setText(popwindowData.get(i));
                popupWindow.dismiss();
                // Index to sortId: 0 to 0, 1 to 2, 2 to 1, 3 to 5. Each choice asks for page 0 of
                // the new order.
                switch (i) {
                    case 0:
                        //综合排序
                        requestFillterData(26, 0, 0);
                        break;
                    case 1:
                        //价格由低到高
                        requestFillterData(26, 2, 0);
                        break;
                    case 2:
                        //价格由高到低
                        requestFillterData(26, 1, 0);
                        break;
                    case 3:
                        //好评最多优先
                        requestFillterData(26, 5, 0);
                        break;
                }

            }
        });
        // Any dismissal, whether by a choice, an outside touch or the reshow step above, resets
        // the sort arrow and the sales icon.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing resets both arrow icons and clears zongheImageview. The isClickSales
                // flag keeps its value.
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                sales_iamgeview.setImageResource(R.mipmap.sales_normal);
                zongheImageview = false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner, which onStop paused. This also runs on the first show, which may be
        // before the banner data has arrived.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止Banner的渲染
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; the delayed load-more runnable checks for this.
        unbinder.unbind();
        // Cancels every request tagged with this fragment so no callback tries to fill the views
        // after they are released.
        OkGo.getInstance().cancelTag(this);
    }
}
