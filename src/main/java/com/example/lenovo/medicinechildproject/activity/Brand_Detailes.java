/*
 * Shows one brand's page: a header with background, logo, slogan and follow state from one
 * request, a paged product list from another, and a cart-count badge. The brand id is read from
 * the launching Intent in onCreate and used by every product, header and follow request.
 * requestData resets the sort and page and builds a new adapter over the response list, while
 * loadMoreData bumps the page and appends into that same list, so loading more depends on a first
 * page having built the adapter. Tapping a product's cart icon chains an add_car POST, a
 * cart-count POST and an animation toward the badge. Every request is tagged with the activity so
 * onDestroy can cancel them all.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.animotorutil.AddShopCar;
import com.example.lenovo.medicinechildproject.animotorutil.Goods_AddShopCar_Drawee;
import com.example.lenovo.medicinechildproject.bean.AddShopEntity;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.BrandLogo_Entity;
import com.example.lenovo.medicinechildproject.bean.Brand_Detailes_Entity;
import com.example.lenovo.medicinechildproject.bean.ShopCarNumBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.StatusBarUtils;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌详情页界面
 */
public class Brand_Detailes extends AppCompatActivity {
    /**
     * The return layout and the return icon inside it both just finish the activity.
     */
    @BindView(R.id.brand_detailes_retrun_layout)
    LinearLayout brandDetailesRetrunLayout;
    @BindView(R.id.brand_detailes_retrun)
    ImageView brandDetailesRetrun;
    @BindView(R.id.brand_car)
    ImageView brandCar;
    @BindView(R.id.brand_detailes_share)
    ImageView brandDetailesShare;
    /**
     * Passed to StatusBarUtils in onCreate to lay the toolbar under an immersive status bar.
     */
    @BindView(R.id.toorbar)
    Toolbar toolbar;
    @BindView(R.id.brand_detailes_shop_pic)
    ImageView brand_bg_pic;
    /**
     * Follow icon. Its background is white_collect when the brand is not followed (focus "0") and
     * brand_center when it is.
     */
    @BindView(R.id.brand_detailes_collect)
    ImageView brand_centre;
    @BindView(R.id.brand_simpleDrawwView_logo)
    SimpleDraweeView brand_logo;
    @BindView(R.id.brand_detailes_tips)
    TextView brand_tip;
    /**
     * Root view handed to the add-to-cart animations as the layer they draw in.
     */
    @BindView(R.id.brand_detailes_total_view)
    RelativeLayout total_view;

    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout shouyeSalesLayout;

    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_imageview;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout sort_layout;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView sort_textview;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView sort_imageview;
    /**
     * Toggles the product list between one and two columns by changing the grid's span count.
     */
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView switch_imageview;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;


    /**
     * The adapter and the switch click both cast this list's layout manager to GridLayoutManager,
     * so it must stay a GridLayoutManager.
     */
    @BindView(R.id.brand_detailes_recycleview)
    RecyclerView recyclerView;
    /**
     * Only load-more is enabled; pull-to-refresh is turned off in onCreate.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Its scroll Y drives whether the back-to-top button is shown.
     */
    @BindView(R.id.scrollview)
    ListenNestScrollView scrollview;
    @BindView(R.id.toTop)
    ImageView toTop;
    /**
     * Shown in place of the product list when the first page comes back empty.
     */
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.brand_relative)
    LinearLayout brandRelative;
    /**
     * Badge holding the cart item count; hidden when the server reports zero.
     */
    @BindView(R.id.brand_shopcar_add_view)
    TextView addshop_view;

    private Unbinder bind;
    /**
     * Last first-page response. loadMoreData appends into its data list, which is the very list
     * the current adapter holds.
     */
    private Brand_Detailes_Entity entity;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    private Shouye_PopAdapter popAdapter;
    /**
     * Null until a first page with data arrives; the load-more listener checks it to choose
     * between a first-page retry and appending.
     */
    private BrandDetailes_Switch_Adapter adapter;
    /**
     * Page index, starting at 0. requestData sets it, loadMoreData increments it before sending
     * and decrements it again if the request errors.
     */
    private int page = 0;
    /**
     * Sort code of the last requestData call, so load-more pages keep the same order.
     */
    private int currentSort = 0;
    /**
     * Last reported scroll Y, compared with the screen height to show or hide the back-to-top
     * button.
     */
    private int mLastY = 0;
    /**
     * Alternates the sales sort: false means the next tap asks for sort 4, true means it asks for
     * sort 3.
     */
    private boolean isClickSales = false;
    private int brandId;
    List<Brand_Detailes_Entity.DataBean> refreshLayoutList = new ArrayList<>();
    private int carNum = 0;
    /**
     * 1 when the brand is followed, 0 when not. Parsed from the server's focus field, flipped on
     * each follow tap, and mirrored to the brand_detailes_iscollect preference.
     */
    private int isCollect = 0;
    /**
     * Stored member id. A non-empty value lets follow and add-to-cart go ahead; an empty one sends
     * the user to GoRegister instead.
     */
    private String is_login;
    private ShopCarNumBean shopCarNumBean_one;
    /**
     * Cart count response from the initial badge request; shopCarNumBean_one holds the one fetched
     * after adding from a one-column row.
     */
    private ShopCarNumBean shopCarNumBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before the content view is set, so this runs ahead
        // of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand__detailes);
        // Binding must come before any annotated view is touched, and the Unbinder is kept so
        // onDestroy can release it.
        bind = ButterKnife.bind(this);
        // Defaults to 0 when the launcher passed no brandId.
        brandId = getIntent().getIntExtra("brandId", 0);//提前获取品牌id
        // Nested scrolling is off here and on the inner list, so the outer scroll view does all
        // the scrolling and reports it to initScrollview's listener.
        scrollview.setNestedScrollingEnabled(false);
        is_login = SPUtils.getInstance().getString("member_id");
        /*初始化toolbar*/
        StatusBarUtils.immersiveStatusBar(this, toolbar, 0.2f);
        // Dark status bar icons, for the light header drawn under the translucent toolbar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initScrollview();
        initView();
        // Header and first product page are requested in parallel; page is still 0 here, so this
        // is the first page in default sort 0.
        requestBrandLogo(brandId);
        requestData(0, page, brandId);
        //初始化购物车添加数量
        shopCarNum();
        // Load-more only: pull-to-refresh is disabled and any refresh state is cleared.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Waits 1000 ms before loading so the loading footer stays visible for a moment.
                refreshlayout.getLayout().postDelayed(new Runnable() {//进行延时，模仿正在刷新
                    @Override
                    public void run() {
                        // With no adapter yet (first page empty or failed), the first page is
                        // requested again in the current sort instead of appending.
                        if (adapter == null) {
                            requestData(currentSort, 0, brandId);
                        } else {
                            loadMoreData(currentSort, brandId);
                        }
                        // Closes the footer as soon as the request is sent; loadMoreData's
                        // callback may later switch it to the no-more-data state.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Appends the next page in the given sort to the current list and refreshes the adapter, which
     * must already exist.
     */
    private void loadMoreData(int sort, int brandId) {
        // Incremented before sending so the request asks for the next page; e.g. after page 0 is
        // shown this asks for page 1.
        page++;
        OkGo.<String>get("https://api1.shop.example:808/product/?op=get_brand_pro&stortord=" + sort + "&currentPage=" + page + "&pro_brand_id=" + brandId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When the response check fails, nothing is appended and page keeps its
                        // new value.
                        if (!CheckUtils.responseCheck(response, "\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef,\u8bf7\u7a0d\u540e\u5728\u8bd5~~")) {
                            return;
                        }
                        Brand_Detailes_Entity entity = GsonUitl.GsonToBean(response.body(), Brand_Detailes_Entity.class);
                        // Appends only when the server returns code "200" with a non-empty list;
                        // anything else just closes the footer.
                        if (ObjectUtils.isNotEmpty(entity.getData()) && ObjectUtils.equals(entity.getCode(), "200")) {
                            for (int i = 0; i < entity.getData().size(); i++) {
                                // Adds into the activity's entity list, not this local response,
                                // because the adapter holds that list by reference.
                                Brand_Detailes.this.entity.getData().add(entity.getData().get(i));
                            }
                            // A full page of 20 items means more may follow; a shorter page, e.g.
                            // 7 items, puts the footer into its no-more-data state.
                            if (entity.getData().size() == 20) {
                                refreshLayout.finishLoadmore();
                            } else {
                                refreshLayout.finishLoadmoreWithNoMoreData();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls page back so the next load-more asks for the same page again, e.g.
                        // 1 → 2 on send, back to 1 on error, then 2 again on retry.
                        page--;
                        ToastUtils.showShort("\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef,\u8bf7\u7a0d\u540e\u5728\u8bd5~~");
                    }
                });

    }

    /**
     * Fetches the member's cart count for the badge. Only the first data entry is read: a count
     * above 0 shows it, 0 or less hides the badge, and empty data leaves the badge as it was.
     */
    private void shopCarNum() {
        OkGo.<String>post("https://api1.shop.example:808/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                            if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                addshop_view.setText(String.valueOf(shopCarNumBean.getData().get(0).getNumber()));
                                addshop_view.setVisibility(View.VISIBLE);
                            } else {
                                addshop_view.setVisibility(View.GONE);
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
     * Loads the brand header for this member: the first data entry's focus field sets the follow
     * state, and the background image, logo and slogan fill the header.
     */
    private void requestBrandLogo(int brandId) {
        OkGo.<String>get("https://api1.shop.example:808/product/?op=get_one_brand&brand_id=" + brandId + "&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef,\u8bf7\u7a0d\u540e\u5728\u8bd5~~")) {
                            return;
                        }
                        BrandLogo_Entity entity = GsonUitl.GsonToBean(response.body(), BrandLogo_Entity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                            // focus is parsed as an int; the same value is saved to preferences so
                            // it sits alongside isCollect.
                            isCollect = Integer.parseInt(entity.getData().get(0).getFocus());
                            SPUtils.getInstance().put("brand_detailes_iscollect", isCollect);
                            // Only "0" shows the not-followed icon; any other focus value shows
                            // the followed one.
                            if (ObjectUtils.equals(entity.getData().get(0).getFocus(), "0")) {
                                brand_centre.setBackgroundResource(R.mipmap.white_collect);
                            } else {
                                brand_centre.setBackgroundResource(R.mipmap.brand_center);
                            }
                            // Images are loaded only when their URLs are non-empty, so a missing
                            // URL leaves the layout's default image in place.
                            if (ObjectUtils.isNotEmpty(entity.getData().get(0).getBrand_bgImg())) {
                                GlideUtils.getInstance().shop(entity.getData().get(0).getBrand_bgImg(), brand_bg_pic, Brand_Detailes.this);
                            }
                            if (ObjectUtils.isNotEmpty(entity.getData().get(0).getBrand_logo())) {
                                brand_logo.setImageURI(Uri.parse(entity.getData().get(0).getBrand_logo()));
                            }
                            ControlUtil.setControlText(brand_tip, entity.getData().get(0).getBrand_slogan());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef,\u8bf7\u7a0d\u540e\u5728\u8bd5~~");
                    }
                });
    }

    /*初始化样式*/
    private void initView() {
        // Starts as a two-column grid; the switch button changes this same manager between 1 and 2
        // spans.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        // Lets the outer scroll view handle scrolling while the list lays out at full height
        // inside it.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /*监听滚动的y轴*/
    private void initScrollview() {
        scrollview.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mLastY = scrollY;
                // The back-to-top button appears only after scrolling more than one screen height;
                // e.g. on a 1920-pixel screen it shows at scrollY 2000 and hides at 1500.
                if (mLastY > CheckUtils.getScreenHeight(Brand_Detailes.this)) {
                    toTop.setVisibility(View.VISIBLE);
                } else {
                    toTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /*根据传递过来的brandId和默认排序请求数据*/
    private void requestData(int sort, int currentPage, int brandId) {
        // Sort and page are stored before sending so later load-more calls continue in this sort
        // from this page; every caller passes page 0.
        currentSort = sort;
        page = currentPage;
        OkGo.<String>get("https://api1.shop.example:808/product/?op=get_brand_pro&stortord=" + sort + "&currentPage=" + currentPage + "&pro_brand_id=" + brandId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef,\u8bf7\u7a0d\u540e\u5728\u8bd5~~")) {
                            return;
                        }
                        // Replaces entity so later appends go into this response's list.
                        entity = GsonUitl.GsonToBean(response.body(), Brand_Detailes_Entity.class);
                        if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                // A new adapter is built for every successful first page, so
                                // changing the sort discards everything loaded under the old sort.
                                adapter = new BrandDetailes_Switch_Adapter(entity.getData(), recyclerView);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty first page swaps the list for the no-data layout; a
                                // non-200 code leaves whatever was shown before.
                                nodataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef,\u8bf7\u7a0d\u540e\u5728\u8bd5~~");
                    }
                });
    }

    /**
     * ButterKnife routes clicks on all listed ids here; the sort is opened from its text view, not
     * from the whole sort layout.
     */
    @OnClick({R.id.brand_detailes_retrun_layout, R.id.brand_car, R.id.brand_detailes_collect, R.id.brand_detailes_retrun, R.id.brand_detailes_share, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_select_fillter, R.id.shouye_sales_layout, R.id.toTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brand_detailes_retrun_layout:
                finish();
                break;
            case R.id.brand_detailes_retrun:
                finish();
                break;
            // Opens the cart and hides the badge at once; the hidden badge still takes up its
            // space.
            case R.id.brand_car:
                startActivity(new Intent(Brand_Detailes.this, ShopCar.class));
                addshop_view.setVisibility(View.INVISIBLE);
                break;
            // The icon, isCollect and the preference flip before the request is sent; shopCentre
            // puts them back if the request errors.
            case R.id.brand_detailes_collect://点击关注品牌
                if (ObjectUtils.isNotEmpty(is_login)) {
                    if (ObjectUtils.equals(isCollect, 1)) {
                        brand_centre.setBackgroundResource(R.mipmap.white_collect);
                        // Currently followed (1): sends state "0" to unfollow and shows the
                        // not-followed icon.
                        shopCentre("0");
                        isCollect = 0;
                        SPUtils.getInstance().put("brand_detailes_iscollect", 0);
                    } else if (ObjectUtils.equals(isCollect, 0)) {
                        brand_centre.setBackgroundResource(R.mipmap.brand_center);
                        // Currently not followed (0): sends state "1" to follow and shows the
                        // followed icon.
                        shopCentre("1");
                        isCollect = 1;
                        SPUtils.getInstance().put("brand_detailes_iscollect", 1);
                    }
                } else {
                    startActivity(new Intent(Brand_Detailes.this, GoRegister.class));
                }

                break;
            case R.id.chinese_westrn_select_fillter://切换列表样式
                // The same manager is reused with only its span count flipped between 1 and 2; the
                // adapter picks its view type from that span count, so notifyDataSetChanged
                // rebinds every item with the other layout.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (ObjectUtils.equals(layoutManager.getSpanCount(), 1)) {
                    switch_imageview.setImageResource(R.mipmap.pubuliu);
                    layoutManager.setSpanCount(2);
                    recyclerView.setLayoutManager(layoutManager);
                } else {
                    switch_imageview.setImageResource(R.mipmap.liebiaozhanshi);
                    layoutManager.setSpanCount(1);
                    recyclerView.setLayoutManager(layoutManager);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            // Each tap alternates the sales sort: the first tap requests sort 4 with the sales_top
            // icon, the next requests sort 3 with sales_low, and both restart at page 0.
            case R.id.shouye_sales_layout://按销量排序
                if (isClickSales) {
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestData(3, 0, brandId);
                } else {
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestData(4, 0, brandId);
                }
                break;
            case R.id.toTop:
                // Scrolls the outer view to the top, hides the button and resets the stored Y to
                // match.
                scrollview.scrollTo(0, 0);
                toTop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            case R.id.chinese_westrn_paixu_textview:
                initPopwindow();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the follow ("1") or unfollow ("0") state for this brand and member. Success only logs
     * the body; an error restores the state that was in place before the tap.
     */
    private void shopCentre(String state) {
        OkGo.<String>get("https://api1.shop.example:808/product/?op=brand_fans&brand_id=" + brandId + "&member_id=" + SPUtils.getInstance().getString("member_id") + "&state=" + state)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef,\u8bf7\u7a0d\u540e\u5728\u8bd5~~")) {
                            return;
                        }
                        BindEntity entity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            LogUtils.a(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                        // Reverses the optimistic flip: a failed unfollow ("0") returns to 1 with
                        // the followed icon, a failed follow returns to 0 with the not-followed
                        // icon.
                        isCollect = ObjectUtils.equals(state, "0") ? 1 : 0;
                        SPUtils.getInstance().put("brand_detailes_iscollect", isCollect);
                        brand_centre.setBackgroundResource(isCollect == 1 ? R.mipmap.brand_center : R.mipmap.white_collect);
                    }
                });
    }

    /**
     * Shows the sort menu under the sort layout and reloads the first page in the chosen order.
     */
    private void initPopwindow() {
        // The popup, its list and adapter are built once and reused; later calls dismiss it if it
        // is showing and then show it again.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            // Full-width, wrap-content height, and focusable, so it takes input while open.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background is set along with outside-touchable, so taps outside the menu dismiss
            // it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = view.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            // The order of these entries fixes the positions that the click handler maps to sort
            // codes.
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popAdapter = new Shouye_PopAdapter(this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        popupWindow.showAsDropDown(sort_layout);
        // The click listener is set again on every open, replacing the previous one.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                sort_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Position 0 requests sort 0, position 1 (price low to high) requests sort 2, and
                // position 2 (price high to low) requests sort 1, all from page 0.
                switch (position) {
                    case 0:
                        requestData(0, 0, brandId);
                        break;
                    case 1:
                        requestData(2, 0, brandId);
                        break;
                    case 2:
                        requestData(1, 0, brandId);
                        break;
                    default:
                        break;
                }
            }
        });
        /*对popwindow进行消失监听*/
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sort_imageview.setImageResource(R.mipmap.zonghexia);
                sales_imageview.setImageResource(R.mipmap.sales_normal);
            }
        });
    }


    /**
     * Binds products in one of two layouts chosen by the grid's current span count. It is an inner
     * class so its click handlers can start activities and call the add-to-cart methods.
     */
    class BrandDetailes_Switch_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The same list object as entity's data, so items appended by loadMoreData appear after
         * notifyDataSetChanged.
         */
        private List<Brand_Detailes_Entity.DataBean> data;
        private RecyclerView recyclerView;

        public BrandDetailes_Switch_Adapter(List<Brand_Detailes_Entity.DataBean> data, RecyclerView recyclerView) {
            this.data = data;
            this.recyclerView = recyclerView;
        }

        /**
         * Span 1 gives view type 0 (one-column row, BrandSwitchViewHolderOne); any other span
         * gives type 1 (grid card, BrandSwitchViewHolderTwo).
         */
        @Override
        public int getItemViewType(int position) {
            int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
            return spanCount == 1 ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == 0) {
                return new BrandSwitchViewHolderOne(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.shop_detales_one_layout, parent, false));
            } else {
                return new BrandSwitchViewHolderTwo(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.shop_detales_two_layout, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each branch reads the same product fields; they differ in views and image loader,
            // and in which add-to-cart path the cart icon takes.
            if (holder instanceof BrandSwitchViewHolderOne) {
                BrandSwitchViewHolderOne holder1 = (BrandSwitchViewHolderOne) holder;
                // The same picture is loaded into the visible image and into the hidden view that
                // the add-to-cart animation moves.
                if (ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
                    holder1.simpleDraweeView.setImageURI(Uri.parse(data.get(position).getPro_pic()));//为simpleDraweeview动态加载网络图
                    holder1.shopcar_animator.setImageURI(Uri.parse(data.get(position).getPro_pic()));//为动画组件赋值
                }
                // Any video value other than an empty string shows the play icon.
                if (!ObjectUtils.equals(data.get(position).getPro_vod(), "")) {//为视频列表添加视频播放
                    holder1.bofang_pic.setVisibility(View.VISIBLE);
                } else {
                    holder1.bofang_pic.setVisibility(View.GONE);
                }
                ControlUtil.setControlText(holder1.pintuan, data.get(position).getPro_name());//控制产品名的显示
                // The sale price is shown with a ¥ sign in front.
                ControlUtil.setControlText(holder1.price, String.valueOf("¥" + data.get(position).getPro_price_sale()));//控制售价的显示
                holder1.one.setText("月成交: ");
                holder1.num.setText(String.valueOf(data.get(position).getInt_sale_month()));//控制月成交笔数
                holder1.three.setText("笔");
                /*为产品详情添加点击事件*/
                holder1.total_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Brand_Detailes.this, Goods_Detailes.class);
                        intent.putExtra("goodsId", data.get(position).get_id());
                        startActivity(intent);
                    }
                });
                // When signed in, adds one unit with city "1" and shop 0 and passes this holder so
                // the animation starts from its image; otherwise GoRegister opens.
                holder1.shopcar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ObjectUtils.isNotEmpty(is_login)) {
                            addshopCar("1", 1, 0, data.get(position).get_id(), holder1);
                        } else {
                            startActivity(new Intent(Brand_Detailes.this, GoRegister.class));
                        }
                    }
                });
            } else if (holder instanceof BrandSwitchViewHolderTwo) {
                // Grid cards load pictures with Glide into plain ImageViews, while rows use
                // Fresco's SimpleDraweeView.
                BrandSwitchViewHolderTwo holder2 = (BrandSwitchViewHolderTwo) holder;
                if (ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
                    GlideUtils.getInstance().shop(data.get(position).getPro_pic(), holder2.pic, Brand_Detailes.this);
                    GlideUtils.getInstance().shop(data.get(position).getPro_pic(), holder2.shopcar_animator, Brand_Detailes.this);
                }
                if (!ObjectUtils.equals(data.get(position).getPro_vod(), "")) {
                    holder2.bofang_two_image.setVisibility(View.VISIBLE);
                } else {
                    holder2.bofang_two_image.setVisibility(View.GONE);
                }
                ControlUtil.setControlText(holder2.name, data.get(position).getPro_name());
                ControlUtil.setControlText(holder2.price, String.valueOf("¥" + data.get(position).getPro_price_sale()));
                holder2.chengjiao.setText("月成交: ");
                ControlUtil.setControlText(holder2.num, String.valueOf(data.get(position).getInt_sale_month()));
                holder2.bishu.setText("笔");
                holder2.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Brand_Detailes.this, Goods_Detailes.class);
                        intent.putExtra("goodsId", data.get(position).get_id());
                        startActivity(intent);
                    }
                });
                holder2.shopcar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ObjectUtils.isNotEmpty(is_login)) {
                            // Grid cards go through addshopCar_one and shopcarNum_two, which drive
                            // the AddShopCar animation.
                            addshopCar_one("1", 1, 0, data.get(position).get_id(), holder2);
                        } else {
                            startActivity(new Intent(Brand_Detailes.this, GoRegister.class));
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns the list size; a size of 0 also yields 0.
            return data.size() > 0 ? data.size() : 0;
        }

        /**
         * Views of the two-column card layout; shopcar_animator is the image the add-to-cart
         * animation moves toward the badge.
         */
        class BrandSwitchViewHolderTwo extends RecyclerView.ViewHolder {
            private final ImageView pic;
            private final ImageView bofang_two_image;
            private final TextView name;
            private final TextView price;
            private final TextView chengjiao;
            private final TextView num;
            private final TextView bishu;
            private final ImageView shopcar;
            private final LinearLayout layout;
            private final ImageView shopcar_animator;

            public BrandSwitchViewHolderTwo(View view) {
                super(view);
                pic = view.findViewById(R.id.shop_detailes_two_pic);
                bofang_two_image = view.findViewById(R.id.shop_detailes_bofang_two_imageview);
                name = view.findViewById(R.id.shop_detailes_two_name);
                price = view.findViewById(R.id.shop_detailes_two_salePrice);
                chengjiao = view.findViewById(R.id.shop_detailes_two_textone);
                num = view.findViewById(R.id.shop_detailes_two_salesNum);
                bishu = view.findViewById(R.id.shop_detailes_two_texttwo);
                shopcar = view.findViewById(R.id.shop_detailes_two_shopcar);
                layout = view.findViewById(R.id.shop_detailes_two_layout);
                shopcar_animator = view.findViewById(R.id.shopcar_animator);
            }
        }

        /*用于控制样式1显示的ViewHolder*/
        class BrandSwitchViewHolderOne extends RecyclerView.ViewHolder {
            private final SimpleDraweeView simpleDraweeView;
            private final ImageView bofang_pic;
            private final TextView pintuan;
            private final TextView price;
            private final TextView one;
            private final TextView num;
            private final TextView three;
            private final ImageView shopcar;
            private final RelativeLayout total_layout;
            private final SimpleDraweeView shopcar_animator;

            /**
             * Views of the one-column row layout; shopcar_animator here is a SimpleDraweeView,
             * matching the Goods_AddShopCar_Drawee animation.
             */
            public BrandSwitchViewHolderOne(View view) {
                super(view);
                simpleDraweeView = view.findViewById(R.id.shop_detailes_simple);
                bofang_pic = view.findViewById(R.id.shop_detailes_bofang_imageview);
                pintuan = view.findViewById(R.id.shop_detailes_pintuan);
                price = view.findViewById(R.id.shop_detailes_salePrice);
                one = view.findViewById(R.id.shop_detailes_textone);
                num = view.findViewById(R.id.shop_detailes_salesNum);
                three = view.findViewById(R.id.shop_detailes_texttwo);
                shopcar = view.findViewById(R.id.shop_detailes_shopcar);
                total_layout = view.findViewById(R.id.shop_detailes_total_layout);
                shopcar_animator = view.findViewById(R.id.shopcar_animator);
            }
        }
    }

    /*添加购物车为样式2的时候*/
    private void addshopCar_one(String cityId, int number, int shopId, int proId, BrandDetailes_Switch_Adapter.BrandSwitchViewHolderTwo holder2) {
        // Adds a product from a grid card. Code "200" goes on to fetch the new cart count and
        // animate; any other code shows the server's resultMemsage.
        OkGo.<String>post("https://api1.shop.example:808/order/?op=add_car")
                .tag(this)
                .params("pro_id", proId)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID", shopId)
                .params("city_id", cityId)
                .params("number", number)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef,\u8bf7\u7a0d\u540e\u5728\u8bd5~~")) {
                            return;
                        }
                        AddShopEntity entity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            // The holder is passed along so the animation starts from this card's
                            // image.
                            shopcarNum_two(holder2);
                        } else {
                            CheckUtils.shortMsg(entity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                    }
                });
    }

    /*添加购物车为样式2的时候*/
    private void shopcarNum_two(BrandDetailes_Switch_Adapter.BrandSwitchViewHolderTwo holder2) {
        // Fetches the cart count after a grid-card add. A positive count runs the AddShopCar
        // animation with that number and shows the badge; zero or empty data does nothing.
        OkGo.<String>post("https://api1.shop.example:808/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopCarNumBean bean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(bean.getData())) {
                            if (bean.getData().get(0).getNumber() > 0) {
                                int number = bean.getData().get(0).getNumber();
                                // The badge is passed both as the animation's target and as the
                                // view that receives the new count.
                                AddShopCar.AddToCart(holder2.shopcar_animator, addshop_view, Brand_Detailes.this, total_view, addshop_view, number, 1);
                                addshop_view.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /*添加购物车为样式1的时候*/
    private void shopcarNum_one(BrandDetailes_Switch_Adapter.BrandSwitchViewHolderOne holder1) {
        // Same as shopcarNum_two but for one-column rows: stores the response in
        // shopCarNumBean_one and runs the Goods_AddShopCar_Drawee animation from the row's drawee
        // image.
        OkGo.<String>post("https://api1.shop.example:808/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        shopCarNumBean_one = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean_one.getData())) {
                            if (shopCarNumBean_one.getData().get(0).getNumber() > 0) {
                                int number = shopCarNumBean_one.getData().get(0).getNumber();
                                Goods_AddShopCar_Drawee.AddToCart(holder1.shopcar_animator, addshop_view, Brand_Detailes.this, total_view, addshop_view, number, 1);
                                addshop_view.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /*添加购物车请求接口*/
    private void addshopCar(String cityId, int number, int shopId, int proId, BrandDetailes_Switch_Adapter.BrandSwitchViewHolderOne holder1) {
        // Adds a product from a one-column row. Code "200" goes on to shopcarNum_one with this
        // holder; any other code shows the server's resultMemsage.
        OkGo.<String>post("https://api1.shop.example:808/order/?op=add_car")
                .tag(this)
                .params("pro_id", proId)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID", shopId)
                .params("city_id", cityId)
                .params("number", number)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef,\u8bf7\u7a0d\u540e\u5728\u8bd5~~")) {
                            return;
                        }
                        AddShopEntity entity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            shopcarNum_one(holder1);
                        } else {
                            CheckUtils.shortMsg(entity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the member id so that signing in through GoRegister and coming back enables
        // follow and add-to-cart without recreating the page.
        is_login = SPUtils.getInstance().getString("member_id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        bind.unbind();
        // Cancels every request tagged with this activity, so their callbacks do not update views
        // after it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
