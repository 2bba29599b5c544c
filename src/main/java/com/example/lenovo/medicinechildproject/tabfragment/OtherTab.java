/*
 * Shows one product category tab: a header with an ad banner, a grid of subcategories and sort and
 * layout controls, above a paged product list. Creating the view starts a chain of requests. The
 * banner request, on success, fetches the subcategory list; that response attaches the header and
 * loads the first product page, which then turns on load-more. A sort choice reloads page zero
 * with a new sort code and saves that code in store, which later load-more requests reuse with the
 * page counter morepage. The product adapter is rebuilt whenever the layout toggles, so code that
 * touches the list goes through the current filtterAdapter field.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.adapter.ChineseWesternAdapter;
import com.example.lenovo.medicinechildproject.adapter.Chinese_Wernst_FlillterAdapter;
import com.example.lenovo.medicinechildproject.adapter.OtherTab_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.bean.BannerEntity;
import com.example.lenovo.medicinechildproject.bean.BannerImage_Entity;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.bean.ShouYe_Chinese_Werst_Entity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.itemdecoration.SpaceItemDecoration;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GlideImageLoader;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for clicks on the header controls, pull-to-refresh distance and adapter load-more
 * requests. The tab argument is also the category id: two responses parse it with Integer.parseInt
 * and every product request sends it as class_one, so it must be a decimal integer string.
 */
public class OtherTab extends Fragment implements View.OnClickListener, JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the tab argument that onCreateView reads back.
     */
    private static final String TYPE = "param1";
    private Banner banner;
    private RecyclerView rv;
    private View headview;
    private RecyclerView recyclerView_one;
    private ImageView sort_icon;
    private JDHeaderView jdHeaderView;
    private TextView sort_tv;
    private ImageView sales_icon;
    private ImageView fillter_icon;
    /**
     * Holds the same value as mTabName; only loadMoreData reads it when building its URL.
     */
    String classoneId;
    private LinearLayout dropDownlayout;
    private RecyclerView dropdownRecycleview;
    private LinearLayout dropToplayout;
    private TextView sales_tv;
    private int mLastY = 0;
    private PopupWindow popupWindow;
    /**
     * True while the sort popup is meant to be open; a tap on the sort label flips it, and the
     * popup's dismiss listener sets it back to false.
     */
    private boolean zongheImageview = false;
    /**
     * Direction of the sales sort: when false the next tap sends code 4 and sets it true; when
     * true the next tap sends code 3 and sets it false.
     */
    private boolean isClickSales = false;
    private Shouye_PopAdapter popAdapter;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private LinearLayout sort_layout;
    /**
     * Every subcategory whose parent_id equals the tab id, in response order; the first ten go to
     * the header grid and the rest to the drop-down grid.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data16_list;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    private ChineseWesternAdapter one_adapter;
    private OtherTab_Adapter filtterAdapter;
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    private String mTabName = "分类";
    /**
     * True means a two-column grid, false a single-column list; the layout icon toggles it.
     */
    private boolean mIsGridManager = true;
    private List<String> banner_volume;
    private List<BannerImage_Entity> bannerImage;
    private BannerEntity bannerEntity;
    private BannerImage_Entity bannerImage_entity;
    /**
     * Latest product response; load-more appends into its data list, which is the list the
     * adapters show.
     */
    ShouYe_Chinese_Werst_Entity listingData;
    /**
     * Page index of the last page requested; a successful sort request resets it to 0.
     */
    int morepage;
    /**
     * Sort code reused by load-more; it starts at 0 and changes only after a sort request
     * succeeds.
     */
    int store;

    /**
     * Stores strArgs under TYPE; onCreateView reads it back as both the tab name and the category
     * id.
     */
    public static OtherTab newInstance(String strArgs) {
        OtherTab fragment = new OtherTab();
        Bundle args = new Bundle();
        args.putString(TYPE, strArgs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.other_layout, container, false);
        // Without arguments, mTabName keeps its default label and classoneId stays null.
        if (getArguments() != null) {
            mTabName = getArguments().getString(TYPE);
            classoneId = mTabName;
        }
        // The header is inflated but not attached here; it only reaches the screen when
        // listingOneData or a layout toggle adds it to the product adapter.
        headview = getLayoutInflater().inflate(R.layout.othertab_headview, container, false);
        rv = mRootView.findViewById(R.id.other_rv);
        jdHeaderView = mRootView.findViewById(R.id.jdheadview);
        banner = headview.findViewById(R.id.other_banner);
        recyclerView_one = headview.findViewById(R.id.chinese_westrn_recycleview_one);
        dropDownlayout = headview.findViewById(R.id.enter_droplayout);
        dropDownlayout.setOnClickListener(this);
        dropdownRecycleview = headview.findViewById(R.id.dropdown_recycleview);
        dropToplayout = headview.findViewById(R.id.enter_toplayout);
        dropToplayout.setOnClickListener(this);
        sort_tv = headview.findViewById(R.id.sort_tv);
        sort_tv.setOnClickListener(this);
        sort_icon = headview.findViewById(R.id.sort_icon);
        sort_icon.setOnClickListener(this);
        sales_tv = headview.findViewById(R.id.sales_tv);
        sales_tv.setOnClickListener(this);
        sales_icon = headview.findViewById(R.id.sales_icon);
        sales_icon.setOnClickListener(this);
        fillter_icon = headview.findViewById(R.id.icon);
        fillter_icon.setOnClickListener(this);
        sort_layout = headview.findViewById(R.id.sort_layout);
        // The header views above must be found before initview, because its request callbacks
        // write into them.
        initview();
        initRefresh();
        return mRootView;
    }

    private void initRefresh() {
        morepage = 0;//点击tab刷新时变为0
        jdHeaderView.setOnRefreshDistanceListener(this);
        jdHeaderView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A pull triggers no request; the list keeps its current data.
                updateData();
            }
        });
    }

    private void updateData() {
        // Only ends the pull animation, 1000 ms after the pull starts.
        jdHeaderView.postDelayed(new Runnable() {
            @Override
            public void run() {
                jdHeaderView.refreshComplete();
            }
        }, 1000);

    }


    private void initview() {
        // The starting layout is a two-column grid with spacing, which matches mIsGridManager
        // starting as true; the layout toggle removes and re-adds this decoration.
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.addItemDecoration(new SpaceItemDecoration(3));
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // Starts with no data (type 2, grid item layout); the list stays empty until listingData
        // succeeds.
        filtterAdapter = new OtherTab_Adapter(getContext(), 2, R.layout.chindes_weserntypetwo, null);
        rv.setAdapter(filtterAdapter);
        //banner请求
        bannerdata(1);
    }

    /**
     * 轮播数据
     */
    private void bannerdata(final int i) {
        // The city id comes from preferences, with 1 as the fallback when none was saved.
        OkGo.<String>get("https://api.shop.example:808/product/?op=get_pro_class&city=" + SPUtils.getInstance().getInt("city_select_cityID", 1) + "").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When the check fails the method returns, so the subcategory grid, the
                        // header and the product list are never loaded.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                        // The chain continues to listingOneData only on a 200 code with data.
                        if (ObjectUtils.equals(bannerEntity.getCode(), "200") && ObjectUtils.isNotEmpty(bannerEntity.getData())) {
                            List<BannerEntity.DataBean.ProClassOneBean> datas = bannerEntity.getData().getPro_class_one();
                            bannerImage = new ArrayList<>();
                            banner_volume = new ArrayList<>();
                            // Scans every top-level class, and only the one whose _id equals the
                            // tab id adds slides. If none matches, both lists stay empty and the
                            // banner's visibility is left as it was.
                            for (BannerEntity.DataBean.ProClassOneBean data : datas) {
                                if (ObjectUtils.equals(data.get_id(), Integer.parseInt(mTabName))) {
                                    List<BannerEntity.DataBean.ProClassOneBean.AdListBean> data_banner = data.getAd_list();
                                    if (ObjectUtils.isNotEmpty(data_banner)) {
                                        banner.setVisibility(View.VISIBLE);
                                        // Each ad adds one URL for the banner and one entity
                                        // holding that URL and its product id, at the same index.
                                        // For example, two ads give URLs at 0 and 1, and entities
                                        // at 0 and 1 with the matching goods ids.
                                        for (int i = 0; i < data_banner.size(); i++) {
                                            bannerImage_entity = new BannerImage_Entity();
                                            bannerImage_entity.setImageUrl(data_banner.get(i).getPic_url());
                                            bannerImage_entity.setGoods_id(data_banner.get(i).getPro_id());
                                            banner_volume.add(data_banner.get(i).getPic_url());
                                            bannerImage.add(bannerImage_entity);
                                        }
                                    } else {
                                        banner.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // The images are set before initBanner calls start, and start must
                            // come after all setup calls.
                            banner.setImages(banner_volume);
                            initBanner(bannerImage);
                            // The chain goes on even when no slides were found.
                            listingOneData();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }


    //一级列表
    private void listingOneData() {
        // Requests all classes, with no city parameter.
        OkGo.<String>get("https://api.shop.example:808/product/?op=get_pro_class").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                // A new list is built for each response, so a repeated call does not duplicate
                // entries.
                data16_list = new ArrayList<>();
                Fenlei_left_entity fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                // Only pro_class_two entries are collected, and only those whose parent_id equals
                // the tab id.
                if (ObjectUtils.equals(fenlei_left_entity.getCode(), "200") && ObjectUtils.isNotEmpty(fenlei_left_entity.getData().getPro_class_one()) && ObjectUtils.isNotEmpty(fenlei_left_entity)) {
                    for (Fenlei_left_entity.DataBean.ProClassTwoBean proClassTwoBean : fenlei_left_entity.getData().getPro_class_two()) {
                        if (proClassTwoBean.getParent_id() == Integer.parseInt(mTabName)) {
                            data16_list.add(proClassTwoBean);
                        }
                    }
                    LogUtils.a(data16_list.size());
                    // Example: with 14 matches, the first 10 fill two rows of the 5-column header
                    // grid and the expand bar is shown; the other 4 appear when the bar is tapped.
                    // With 10 or fewer, all of them show and the bar is left as it was.
                    if (data16_list.size() > 10) {
                        dropDownlayout.setVisibility(View.VISIBLE);
                        // subList returns a view backed by data16_list, not a copy.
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
                // This runs even when the 200 check above fails, so the sort and layout controls
                // appear whenever the response passes the basic check.
                if (filtterAdapter != null) {
                    filtterAdapter.addHeaderView(headview);
                }
                // Loads the first page with sort code 0 and page 0.
                listingData(mTabName, 0, 0);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });

    }

    /**
     * Sets the image loader, a 2000 ms interval and autoplay, then starts the banner and attaches
     * the click handler.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播间隔时间
        banner.setDelayTime(2000);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // data is the list built in bannerdata, with the same order as the slide URLs.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Each slide position opens the goods detail for the goods id at the same index.
                switch (position) {
                    case 0:
                        Intent i = new Intent(getActivity(), Goods_Detailes.class);
                        i.putExtra("goodsId", data.get(0).getGoods_id());
                        startActivity(i);
                        break;
                    case 1:
                        Intent i1 = new Intent(getActivity(), Goods_Detailes.class);
                        i1.putExtra("goodsId", data.get(1).getGoods_id());
                        startActivity(i1);
                        break;
                    case 2:
                        Intent i2 = new Intent(getActivity(), Goods_Detailes.class);
                        i2.putExtra("goodsId", data.get(2).getGoods_id());
                        startActivity(i2);
                        break;
                    default:
                        Intent in = new Intent(getActivity(), Goods_Detailes.class);
                        in.putExtra("goodsId", data.get(position).getGoods_id());
                        startActivity(in);
                }
            }
        });
    }

    //    商品列表的数据加载
    private void listingData(String listingid, int gochange, int morepage) {
        // Loads one page of products for listingid with sort code gochange; the morepage parameter
        // shadows the field and leaves it unchanged.
        OkGo.<String>get("https://api.shop.example:808/product/?op=get_pro_page&class_one=" + listingid + "&stortord=" + gochange + "&currentPage=" + morepage + "").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        listingData = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                        if (ObjectUtils.equals(listingData.getCode(), "200") && ObjectUtils.isNotEmpty(listingData.getData())) {
                            // Replaces the adapter's contents instead of appending.
                            filtterAdapter.setNewData(listingData.getData());
                            filtterAdapter.notifyDataSetChanged();
                            //设置上拉加载
                            loadMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    //    商品类型的数据加载没有设置上拉加载和刷新
    private void select_listingData(String listingid, final int gochange, int morepage) {
        // Sends the same request as listingData, but on success it resets paging and records the
        // sort code, so later load-more pages keep that sort. Its onError shows no toast.
        OkGo.<String>get("https://api.shop.example:808/product/?op=get_pro_page&class_one=" + listingid + "&stortord=" + gochange + "&currentPage=" + morepage + "").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        listingData = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                        if (ObjectUtils.equals(listingData.getCode(), "200") && ObjectUtils.isNotEmpty(listingData.getData())) {
                            filtterAdapter.setNewData(listingData.getData());
                            filtterAdapter.notifyDataSetChanged();
                            //重置上拉加载页码
                            OtherTab.this.morepage = 0;
                            // The code is saved only on success, so a failed sort request leaves
                            // load-more on the previous sort.
                            OtherTab.this.store = gochange;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Shows items from index 10 onward in the drop-down grid. The bar is made visible only
            // when there are more than ten subcategories, so index 10 is in range.
            case R.id.enter_droplayout:
                dropdownRecycleview.setVisibility(View.VISIBLE);
                dropToplayout.setVisibility(View.VISIBLE);
                dropDownlayout.setVisibility(View.GONE);
                drop_intercept_data = data16_list.subList(10, data16_list.size());
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                break;
            // Collapsing only hides the drop-down grid; its adapter stays set.
            case R.id.enter_toplayout:
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
            case R.id.sort_icon://综合排序
            case R.id.sort_tv:
                // With the flag already true, only the icon and the flag change here; the popup is
                // not dismissed by this branch.
                if (zongheImageview) {
                    sort_icon.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    //popwindow
                    sort_icon.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            case R.id.sales_icon://销量排序
            case R.id.sales_tv:
                // Taps alternate the request: the first sends sort code 4, the next code 3, and so
                // on, each at page 0.
                if (isClickSales) {
                    sales_icon.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    select_listingData(mTabName, 3, 0);
                } else {
                    sales_icon.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    select_listingData(mTabName, 4, 0);
                }
                break;
            case R.id.icon:
                // Switches to a single-column list.
                if (mIsGridManager) {
                    mIsGridManager = false;
                    // The header must leave the old adapter before the new adapter adds it,
                    // because an Android view can have only one parent.
                    filtterAdapter.removeAllHeaderView();
                    // Removes the grid spacing. It is at index 0 because initview and the grid
                    // branch each add it only after any earlier one was removed, so at most one
                    // exists.
                    if (rv.getItemDecorationCount() > 0 && rv.getItemDecorationAt(0) != null) {
                        rv.removeItemDecoration(rv.getItemDecorationAt(0));
                    }
                    rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    // The new adapter is built from listingData's current items so the rows
                    // already loaded survive the switch. It starts empty if nothing has loaded
                    // yet.
                    filtterAdapter = new OtherTab_Adapter(getActivity(), 1, R.layout.chinest_westrn_onetype, listingData == null ? null : listingData.getData());
                    filtterAdapter.addHeaderView(headview);
                    // The old adapter is dropped, and its load-more listener goes with it.
                    rv.setAdapter(filtterAdapter);
                    fillter_icon.setImageResource(R.mipmap.liebiaozhanshi);
                    //设置上拉加载
                    loadMore();
                } else {
                    // Switches back to the grid: restores two columns and re-adds the spacing
                    // removed for the list.
                    mIsGridManager = true;
                    filtterAdapter.removeAllHeaderView();
                    rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    rv.addItemDecoration(new SpaceItemDecoration(3));
                    filtterAdapter = new OtherTab_Adapter(getActivity(), 2, R.layout.chindes_weserntypetwo, listingData == null ? null : listingData.getData());
                    filtterAdapter.addHeaderView(headview);
                    rv.setAdapter(filtterAdapter);
                    fillter_icon.setImageResource(R.mipmap.pubuliu);
                    //设置上拉加载
                    loadMore();
                }
                break;
        }
    }

    /**
     * Builds the popup once on first use and reuses it. The four rows, in order, request sort
     * codes 0, 2, 1 and 5.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = contentView.findViewById(R.id.shouye_popwindow_recycleivew);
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
        // Anchored just below the sort bar.
        popupWindow.showAsDropDown(sort_layout);
        // Set on every call, replacing the previous listener.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // Marks the chosen row and puts its label in the sort bar. Example: tapping
                // position 1 shows the second label and requests code 2 at page 0.
                popAdapter.setSelection(position);
                sort_tv.setText(popwindowData.get(position));
                popupWindow.dismiss();
                //排序请求数据
                switch (position) {
                    case 0:
                        //综合排序
                        select_listingData(mTabName, 0, 0);
                        break;
                    case 1:
                        //价格由低到高
                        select_listingData(mTabName, 2, 0);
                        break;
                    case 2:
                        //价格由高到低
                        select_listingData(mTabName, 1, 0);
                        break;
                    case 3:
                        //好评最多优先
                        select_listingData(mTabName, 5, 0);
                        break;
                }
            }
        });
        // On any dismissal both icons return to their default images and the sort flag is cleared;
        // isClickSales is left unchanged.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sort_icon.setImageResource(R.mipmap.zonghexia);
                sales_icon.setImageResource(R.mipmap.sales_normal);
                zongheImageview = false;
            }
        });
    }

    /**
     * Required by RefreshDistanceListener; the pull distance is not used.
     */
    @Override
    public void onPositionChange(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tagged with this fragment, so their callbacks do not touch
        // views after the view is gone.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Registers this fragment as the load-more listener of the current adapter, bound to rv, and
     * turns load-more off while the loaded rows do not fill the page. It must be called again
     * after the adapter is replaced.
     */
    public void loadMore() {
        filtterAdapter.setOnLoadMoreListener(this, rv);
        filtterAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    //上拉加载
    private void loadMoreData() {
        // The page advances before the request. Example: after a sort resets it to 0, the first
        // load-more asks for page 1.
        morepage = ++morepage;
        // Uses classoneId and store, so it follows the last successful sort rather than any choice
        // whose request failed.
        OkGo.<String>get("https://api.shop.example:808/product/?op=get_pro_page&class_one=" + classoneId + "&stortord=" + store + "&currentPage=" + morepage + "")
                .tag(this).execute(new StringDialogCallback(getContext(), "") {
            @Override
            public void onSuccess(Response<String> response) {
                // Marks loading complete so the adapter can ask again, but the page counter keeps
                // its advanced value.
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    filtterAdapter.loadMoreComplete();
                    return;
                }
                ShouYe_Chinese_Werst_Entity loadmoreentity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                if (ObjectUtils.equals(loadmoreentity.getCode(), "200") && ObjectUtils.isNotEmpty(loadmoreentity.getData())) {
                    if (loadmoreentity.getData().size() > 0) {
                        for (int i = 0; i < loadmoreentity.getData().size(); i++) {
                            // Appends into the list held by listingData, which is the list the
                            // adapter shows; notifyDataSetChanged below redraws it.
                            listingData.getData().add(loadmoreentity.getData().get(i));
                        }
                        // A full page of 20 means more may exist. Example: 20 items mark loading
                        // complete and wait for the next scroll, while 7 items end the list.
                        if (loadmoreentity.getData().size() == 20) {
                            filtterAdapter.loadMoreComplete();
                        } else {
                            filtterAdapter.loadMoreEnd();
                        }
                        filtterAdapter.notifyDataSetChanged();
                    } else {
                        filtterAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code or empty data ends loading for this adapter.
                    filtterAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls the page back so the next load-more asks for the same page again.
                morepage--;
                filtterAdapter.loadMoreComplete();
            }
        });
    }
}
