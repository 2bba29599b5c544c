/*
 * Shows one product category tab: an ad banner, a grid of sub-categories, and a sortable, paged
 * grid of products, each filled by its own GET request to the product API and keyed by the
 * category id passed to newInstance. onCreateView binds the views, then sends the banner,
 * sub-category and first product-page requests. Their callbacks parse JSON with GsonUitl and fill
 * views only when the code field equals "200". The sort popup and the sales toggle call
 * requestFillterData with page 0, which resets the page counter and remembers the sort type in
 * sortNum. The load-more listener then fetches later pages with that same sort and appends them to
 * refreshList.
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

public class Tab_ChnieseAndWestrn extends Fragment {

    @BindView(R.id.chinese_westrn_banner)
    Banner banner;
    @BindView(R.id.chinese_westrn_recycleview_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView zongheimageview;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView fillter;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout paixLayout;
    @BindView(R.id.chinese_westrn_select_recycleview)
    RecyclerView recyclerView_two;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.chinese_westrn_scrollview)
    ListenNestScrollView scrollView;
    @BindView(R.id.enter_toplayout)
    AutoLinearLayout dropToplayout;
    @BindView(R.id.enter_droplayout)
    AutoLinearLayout dropDownlayout;
    @BindView(R.id.dropdown_recycleview)
    RecyclerView dropdownRecycleview;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_iamgeview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView paixu_textview;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView unbinds it to release the view bindings.
     */
    Unbinder unbinder;
    /**
     * Bundle key under which newInstance stores the category id and from which onCreateView reads
     * it back.
     */
    private static final String TYPE = "param1";

    private View view;

    /**
     * Latest vertical scroll offset from the scroll listener. It is compared with the screen
     * height to show or hide the back-to-top button, and reset to 0 when that button scrolls back.
     */
    private int mLastY = 0;
    //综合排序点击状态
    private boolean zongheImageview = false;
    //销量点击状态
    private boolean isClickSales = false;
    //轮播实体类
    private BannerEntity bannerEntity;

    /**
     * Banner items in the same order as banner_volume, so index i here is the item shown at banner
     * position i. The click listener relies on that to pick a goods id.
     */
    private List<BannerImage_Entity> bannerImage;
    /**
     * Reused for each item built in requestBanner; every loop pass assigns a fresh instance before
     * adding it to bannerImage.
     */
    private BannerImage_Entity bannerImage_entity;

    /**
     * Image URLs given to the Banner, one per ad, in ad-list order.
     */
    private List<String> banner_volume;
    /**
     * Sub-categories whose parent_id equals this tab's category id. The first ten go to
     * recyclerView_one and the rest to the drop-down grid.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data16_list;

    //适配器
    private ChineseWesternAdapter one_adapter;
    //recycleview_one截取过后的集合
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> interCept_data;
    //接收 data16_list 剩余的集合
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> drop_intercept_data;
    //过滤BannerId的唯一标识
    private String mTabName = "分类";

    //popwindow
    private PopupWindow popupWindow;

    //popwindowRecycleview
    private RecyclerView popwindow_recyclerView;
    /**
     * Adapter for the popup's four sort rows; it is created once, together with the popup window.
     */
    private Shouye_PopAdapter popAdapter;
    //popWindow弹窗集合
    private List<String> popwindowData;

    //sortNum 为正确显示recycleView 定义的全局变量；
    private int sortNum;

    //销量、 最终的response 数据
    private List<ShouYe_Chinese_Werst_Entity.DataBean> refreshList = new ArrayList<>();

    //适配器2 recycleview_two
    private Chinese_Wernst_FlillterAdapter flillterAdapter;
    //过滤页数
    private int morePage = 0;


    /**
     * @param tabName 分类Id，作为Fragment初始化时的参数传入。
     * @return 返回创建的Tab_ChnieseAndWestrn实例。
     */
    public static Tab_ChnieseAndWestrn newInstance(String tabName) {
        Tab_ChnieseAndWestrn fragment = new Tab_ChnieseAndWestrn();
        // Arguments set before the fragment is attached are kept when the system recreates the
        // fragment, which constructor parameters would not be.
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, tabName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_tab__chniese_and_westrn, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            // This id must be a decimal integer string, because requestBanner and requestoneData
            // pass it to Integer.parseInt, which throws NumberFormatException otherwise.
            mTabName = getArguments().getString(TYPE);
        }
        scrollView.setNestedScrollingEnabled(false);
        //初始化scrollview
        initScrollview();
        //网络判断
        if (NetworkUtils.isConnected()) {
            // Only the banner request depends on connectivity; the sub-category and product
            // requests below are sent either way. The product request runs before
            // initRefreshLayout, so sortNum is already 0 when the load-more listener is set up.
            requestBanner(1);
        } else {
            ToastUtils.showLong("网络开会小差,请稍后在试~~");
        }
        //初始化recycleview1
        initoneRecycleview();
        //请求分类标签数据
        requestoneData();

        //初始化recycleview2
        inittwoRecycleview();
        //请求数据进行过滤；适配到第二个recycleview
        requestFillterData(mTabName, 0, 0);

        //初始化下拉recycleView
        initDropDownRecycleview();
        //初始化RefreshLayout
        initRefreshLayout(sortNum);
        return view;
    }

    /**
     * Fetches the level-one classes for the given city, finds the class whose _id equals the tab's
     * category id, and feeds that class's ads to the banner.
     */
    private void requestBanner(int city) {
        OkGo.<String>get("https://api.example:808/product/?op=get_pro_class&city=" + city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Returns early when CheckUtils.responseCheck rejects the response,
                        // handing it the error text.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                        // Views are only changed on code "200"; any other code leaves the banner
                        // as it was and shows nothing.
                        if (ObjectUtils.equals(bannerEntity.getCode(), "200")) {
                            List<BannerEntity.DataBean.ProClassOneBean> pro_class_one = bannerEntity.getData().getPro_class_one();
                            // Both lists are recreated on every successful response, so a repeated
                            // call replaces the banner content instead of adding to it.
                            bannerImage = new ArrayList<>();
                            banner_volume = new ArrayList<>();
                            //遍历
                            for (BannerEntity.DataBean.ProClassOneBean bean : pro_class_one) {
                                // The scan does not stop at the first match, so the ads of every
                                // class carrying the tab's id are collected.
                                int proId = bean.get_id();
                                //判断 Id 标记
                                if (ObjectUtils.equals(proId, Integer.parseInt(mTabName))) {
                                    List<BannerEntity.DataBean.ProClassOneBean.AdListBean> ad_list = bean.getAd_list();
                                    if (ObjectUtils.isNotEmpty(ad_list)) {
                                        // Each ad adds one URL to banner_volume and one item to
                                        // bannerImage at the same index. For three ads, banner
                                        // position 2 shows the third URL and opens the third
                                        // item's goods id.
                                        for (int i = 0; i < ad_list.size(); i++) {
                                            //创建实体对象，进行解析
                                            bannerImage_entity = new BannerImage_Entity();
                                            //进行图片放进实体类，省去筛选图片节点
                                            bannerImage_entity.setImageUrl(ad_list.get(i).getPic_url());
                                            bannerImage_entity.setGoods_id(ad_list.get(i).getPro_id());
                                            banner_volume.add(ad_list.get(i).getPic_url());
                                            //把实体对象放进集合
                                            bannerImage.add(bannerImage_entity);
                                        }
                                    } else {
                                        // A matching class with no ads hides the banner. If no
                                        // class matches at all, the banner stays visible and is
                                        // given empty lists.
                                        banner.setVisibility(View.GONE);
                                    }
                                }
                            }
                            //添加轮播图片数据
                            banner.setImages(banner_volume);
                            //初始化banner
                            initBanner(bannerImage);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures go to the callback's default handling only, and the banner
                        // keeps whatever it showed before.
                        super.onError(response);
                    }
                });
    }

    /**
     * Enables load-more only, with pull-to-refresh off. The runnable reads the field
     * Tab_ChnieseAndWestrn.this.sortNum, so a sort chosen after this setup still applies to later
     * pages.
     */
    private void initRefreshLayout(final int sortNum) {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The 1000 ms delay runs on the refresh layout's view. By then the fragment's
                // views may be unbound, and the null check on recyclerView_two ends the callback
                // early in that case.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView_two == null) {
                            return;
                        }
                        // Example: after choosing price low-to-high (sort 2), page 0 is loaded.
                        // Two load-mores then request pages 1 and 2 with sort 2 and append them to
                        // refreshList.
                        morePage++;
                        requestFillterData(mTabName, Tab_ChnieseAndWestrn.this.sortNum, morePage);
                        // The footer closes as soon as the request is sent, not when it returns.
                        // The new page shows up later, when its callback rebuilds the adapter.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }


    private void initDropDownRecycleview() {
        // Five-column grid for the sub-categories after the first ten; it gets an adapter only
        // when the expand layout is clicked.
        dropdownRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dropdownRecycleview.setHasFixedSize(true);
    }

    /**
     * Shows the back-to-top button only while the scroll offset is more than one screen height. On
     * a 1920 px screen, an offset of 2000 shows it and 1900 hides it.
     */
    private void initScrollview() {

        scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                mLastY = t;
                int screenHeight = CheckUtils.getScreenHeight(getActivity());

                if (mLastY > screenHeight) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void inittwoRecycleview() {
        // Starts as a two-column grid. The filter button switches this same manager between one
        // and two columns.
        recyclerView_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_two.setHasFixedSize(true);
        // Nested scrolling is turned off so the list moves with the enclosing scroll view instead
        // of scrolling on its own.
        recyclerView_two.setNestedScrollingEnabled(false);
    }

    /**
     * Loads one page of products for a category and sort type. Page 0 starts a new listing: it
     * stores sortType in sortNum and resets morePage, so later load-mores continue this sort from
     * page 1.
     */
    private void requestFillterData(String tabName, final int sortType, final int page) {
        if (page == 0) {
            sortNum = sortType;
            morePage = 0;
        }
        // stortord carries the sort type and currentPage the page index. The sort values this
        // fragment sends are 0 to 5, chosen in the popup and by the sales toggle.
        OkGo.<String>get("https://api.example:808/product/?op=get_pro_page&class_one=" + tabName + "&stortord=" + sortType + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        ShouYe_Chinese_Werst_Entity entity = GsonUitl.GsonToBean(response.body(), ShouYe_Chinese_Werst_Entity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            // An empty data array changes nothing, so the list and adapter stay as
                            // they were. A load-more past the last page therefore adds no rows.
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                // A first page replaces the list held, and later pages are appended
                                // to it. A new adapter is then built over the whole
                                // accumulated list and set on recyclerView_two.
                                if (page == 0) {
                                    refreshList.clear();
                                }
                                refreshList.addAll(entity.getData());
                                LogUtils.a(refreshList.size());
                                flillterAdapter = new Chinese_Wernst_FlillterAdapter(getActivity(), refreshList, recyclerView_two);
                                recyclerView_two.setAdapter(flillterAdapter);
                                flillterAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Codes other than "200" show a short message; a response rejected by
                            // responseCheck has already returned before this point.
                            CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Configures and starts the banner. data must match, index for index, the URLs passed to
     * setImages, because clicks look up goods ids by position.
     */
    private void initBanner(final List<BannerImage_Entity> data) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置滚动
        banner.isAutoPlay(true);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // The listener is attached after start() and reads data at click time, so it always uses
        // the list passed to this call.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every banner position opens goods details. Each position reads the goods id
                // stored at the same index of data.
                switch (position) {
                    case 0:
                        // Each case opens Goods_Detailes with the selected goods id passed as the
                        // "goodsId" extra.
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
                        Intent itent2 = new Intent(getActivity(), Goods_Detailes.class);
                        itent2.putExtra("goodsId", data.get(2).getGoods_id());
                        startActivity(itent2);
                        break;
                    // Example: with four ads, tapping position 3 falls through to here and sends
                    // data.get(3)'s goods id.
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
        //创建gridlayout 网格表格样式,参数（context，spanCount）
        recyclerView_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // At most ten items are ever shown here, so the five-column grid takes at most two rows.
        recyclerView_one.setHasFixedSize(true);
        recyclerView_one.setNestedScrollingEnabled(false);
    }


    /**
     * Requests all level-one and level-two classes without a city, and keeps the level-two classes
     * whose parent_id equals the tab's category id.
     */
    private void requestoneData() {
        OkGo.<String>get("https://api.example:808/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        // A new list is created for each response that passes responseCheck.
                        data16_list = new ArrayList<>();
                        Fenlei_left_entity fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                        if (ObjectUtils.equals(fenlei_left_entity.getCode(), "200")) {
                            List<Fenlei_left_entity.DataBean.ProClassOneBean> pro_class_one = fenlei_left_entity.getData().getPro_class_one();
                            List<Fenlei_left_entity.DataBean.ProClassTwoBean> pro_class_two = fenlei_left_entity.getData().getPro_class_two();
                            if (ObjectUtils.isNotEmpty(pro_class_one) && ObjectUtils.isNotEmpty(fenlei_left_entity)) {
                                //按对应的 parentID 筛选出二级分类；
                                for (Fenlei_left_entity.DataBean.ProClassTwoBean bean : fenlei_left_entity.getData().getPro_class_two()) {
                                    // parent_id is compared as an int, so mTabName must parse as
                                    // one.
                                    if (bean.getParent_id() == Integer.parseInt(mTabName)) {
                                        data16_list.add(bean);
                                    }
                                }
                                // Example: 16 matches put items 0 to 9 here and make the expand
                                // layout visible, and the other 6 (indices 10 to 15) fill the
                                // drop-down grid when it opens. With ten or fewer, all items are
                                // shown and the expand layout's visibility is left as it was.
                                if (data16_list.size() > 10) {
                                    dropDownlayout.setVisibility(View.VISIBLE);
                                    // subList returns a view backed by data16_list rather than a
                                    // copy, so the two lists share their elements.
                                    interCept_data = data16_list.subList(0, 10);
                                    one_adapter = new ChineseWesternAdapter(getActivity(), interCept_data);
                                    //叫上面截取过后的集合，适配recycleview；
                                    recyclerView_one.setAdapter(one_adapter);
                                    LogUtils.a(interCept_data.size());
                                } else {
                                    //进行适配
                                    one_adapter = new ChineseWesternAdapter(getActivity(), data16_list);
                                    //进行适配器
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
     * Restarts the banner each time the fragment resumes; onStop stops its auto-play, so it only
     * cycles while the fragment is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the start() in onResume.
        banner.stopAutoPlay();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the views are unbound, cancelTag(this) cancels every OkGo request tagged with this
        // fragment in the three request methods.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    //综合、销量、筛选 点击事件
    @OnClick({R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_sales, R.id.chinese_westrn_select_fillter,
            R.id.guess_like_totio, R.id.enter_droplayout, R.id.enter_toplayout,
            R.id.shouye_sales_layout, R.id.shouye_sales_imageview, R.id.chinese_westrn_paixu_textview,
            R.id.chinese_westrn_paixu_layout})
    public void onViewClicked(View view) {
        // The text and the icon of each control share one case body. The sort text and icon both
        // toggle the popup, and all three sales views switch between sort 4 (flag on, sales_top
        // icon) and sort 3 (flag off, sales_low icon).
        switch (view.getId()) {
            //文本
            case R.id.chinese_westrn_paixu_textview:
                // The popup is only opened when the flag goes from false to true. Closing the
                // popup also clears this flag through onDismiss.
                if (zongheImageview) {
                    //如果点击状态true 则返回false；
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            //文本
            case R.id.chinese_westrn_sales:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    // Each page-0 request also stores its sort type in sortNum, so load-more keeps
                    // the sales order.
                    requestFillterData(mTabName, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(mTabName, 4, 0);
                }
                break;
            //图片
            case R.id.chinese_westrn_zonghe_Imageview:
                if (zongheImageview) {
                    //如果点击状态true 则返回false；
                    zongheimageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    zongheimageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            //图片
            case R.id.shouye_sales_imageview:
                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(mTabName, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(mTabName, 4, 0);
                    sortNum = 4;
                }
                break;
            //文本
            case R.id.shouye_sales_layout:

                if (isClickSales) {
                    sales_iamgeview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFillterData(mTabName, 3, 0);
                } else {
                    sales_iamgeview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFillterData(mTabName, 4, 0);
                }
                break;

            //图片
            case R.id.chinese_westrn_select_fillter:

                //修改grid的列数
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView_two.getLayoutManager();
                // Toggles between one and two columns on the existing manager, and switches the
                // icon to show the other mode.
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

            //图片
            case R.id.guess_like_totio:
                // Scrolls to the top and hides the button right away; mLastY is reset to match the
                // new offset.
                scrollView.scrollTo(0, 0);
                layoutTotop.setVisibility(View.GONE);
                mLastY = 0;
                break;

            //图片；文本
            case R.id.enter_droplayout:
                //Toplayout 显示；下拉rv也显示；下拉layout 隐藏
                    dropdownRecycleview.setVisibility(View.VISIBLE);
                    dropToplayout.setVisibility(View.VISIBLE);
                    dropDownlayout.setVisibility(View.GONE);
                // requestoneData makes the expand layout visible only when there are more than ten
                // sub-categories, and subList(10, size) needs at least ten. With 16 items this
                // view holds indices 10 to 15.
                drop_intercept_data = data16_list.subList(10, data16_list.size());
                // one_adapter is reassigned to the drop-down adapter, while recyclerView_one keeps
                // the adapter it already has.
                one_adapter = new ChineseWesternAdapter(getActivity(), drop_intercept_data);
                dropdownRecycleview.setAdapter(one_adapter);
                break;

            //图片;文本
            case R.id.enter_toplayout:
                // Collapsing only hides views; the drop-down adapter stays set and is rebuilt on
                // the next expand.
                dropToplayout.setVisibility(View.GONE);
                dropdownRecycleview.setVisibility(View.GONE);
                dropDownlayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds the sort popup on first use. Later calls reuse the same window and rows, dismissing
     * it first if it is still showing, which fires onDismiss before it reopens.
     */
    private void initPopwindow() {

        if (popupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
            // The last argument true makes the window focusable, so a touch outside it or the back
            // key closes it. The non-null background drawable lets outside touches dismiss it.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                                          ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

            popwindow_recyclerView = (RecyclerView) view.findViewById(R.id.shouye_popwindow_recycleivew);

            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            // The row index sets the sort sent below: row 0 sends 0, row 1 sends 2, row 2 sends 1,
            // row 3 sends 5.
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
        // Shows the window anchored below the sort bar. The row and dismiss listeners below are
        // set after it is shown, and are set again on every call.
        popupWindow.showAsDropDown(paixLayout);

        //点击事件
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int postion) {
                //更新视图
                popAdapter.setSelection(postion);
                // The chosen row's label replaces the sort text.
                paixu_textview.setText(popwindowData.get(postion));

                //关闭弹窗
                popupWindow.dismiss();
                // The popup is dismissed before the request is sent, so onDismiss resets the icons
                // at once. requestFillterData also stores the chosen sort in sortNum for later
                // load-mores.
                switch (postion) {
                    case 0:
                        requestFillterData(mTabName, 0, 0);
                        sortNum = 0;
                        break;
                    case 1:
                        requestFillterData(mTabName, 2, 0);
                        sortNum = 2;
                        break;
                    case 2:
                        requestFillterData(mTabName, 1, 0);
                        sortNum = 1;
                        break;
                    case 3:
                        requestFillterData(mTabName, 5, 0);
                        sortNum = 5;
                        break;
                }
            }
        });
        //点击外部及pop 弹窗消失 恢复圖片
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every close restores the default icons, whether from a row click, an outside
                // touch or the dismiss above. The sort flag is cleared; the sales flag is left.
                zongheimageview.setImageResource(R.mipmap.zonghexia);
                sales_iamgeview.setImageResource(R.mipmap.sales_normal);
                zongheImageview = false;
            }
        });
    }
}
