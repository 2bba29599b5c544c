/*
 * Shows one shop's page: a header with the shop's name, logo, counts and follow state, a
 * horizontal row of categories, and a paged product list that can be filtered by category,
 * re-sorted and switched between one and two columns. onCreate reads the shop id from the intent
 * and resets the stored category id to 0. It then asks for the cart count, the shop header and the
 * first product page; the categories are requested only once the header has loaded. Product
 * requests share the fields sortOrder and page and the category id kept in SPUtils under
 * "shopdetailes_classid", so load-more pages keep the current filter and order. The inner adapter
 * picks its row layout from the grid's span count, and its cart buttons post the item, then fetch
 * the cart count again to animate the badge. Every request is tagged with the activity and
 * cancelled in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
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
import com.example.lenovo.medicinechildproject.adapter.Shop_Horinal_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.animotorutil.AddShopCar;
import com.example.lenovo.medicinechildproject.animotorutil.Goods_AddShopCar_Drawee;
import com.example.lenovo.medicinechildproject.bean.AddShopEntity;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.ShopCarNumBean;
import com.example.lenovo.medicinechildproject.bean.Shop_DetailesEntity;
import com.example.lenovo.medicinechildproject.bean.Shop_Detailes_Finally_Entity;
import com.example.lenovo.medicinechildproject.bean.Shop_Detailes_HorizontalEntity;
import com.example.lenovo.medicinechildproject.bean.Shop_Medicist_Phone_Bean;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.dialog.PhoneDialog;
import com.example.lenovo.medicinechildproject.dialog.TwoCodeDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.RoundBackGroundColorSpan;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the bound views, the paging and sort state, and the list the product adapter shows; the
 * network callbacks below read and write these fields.
 */
public class ShopDetails extends AppCompatActivity {

    @BindView(R.id.searchmore_back)
    ImageView imageview_backj;
    @BindView(R.id.searchmore_edittext)
    EditText editText;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.scrollview)
    ListenNestScrollView scrollview;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    @BindView(R.id.horizontal_recycleview)
    RecyclerView horizontalRecycleview;
    @BindView(R.id.horizontal_finally)
    RecyclerView horizontalFinally;
    @BindView(R.id.shop_detailes_simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.shop_detailes_shopname)
    TextView shopName;
    @BindView(R.id.shop_detailes_total_goods)
    TextView total_goods;
    @BindView(R.id.shop_detailes_total_fans)
    TextView total_fans;
    @BindView(R.id.shop_detailes_total_view)
    AutoRelativeLayout total_view;
    @BindView(R.id.shop_detailes_addfollow)
    TextView shop_follow;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView sort_imageview;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_imageview;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView sort_textview;
    @BindView(R.id.shop_detailes_deletelayout)
    AutoRelativeLayout delete_layout;
    @BindView(R.id.shop_detailes_text_select)
    TextView select_textvoew;
    @BindView(R.id.shop_detailes_seay_layout)
    TextView seat_layout;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout sales_layout;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout sort_layout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView swich_imageview;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.shop_detailes_guidance)
    AutoLinearLayout medicist_person;
    @BindView(R.id.shop_detailes_shopCar_bottom)
    AutoLinearLayout bottom_shopcar;
    @BindView(R.id.shop_detailes_shopcard_pic)
    ImageView addShopCar;
    @BindView(R.id.shop_detailes_messageNum)
    TextView carNum_tv;
    @BindView(R.id.shop_detailes_small_layout)
    AutoLinearLayout shopDetailesSmallLayout;
    @BindView(R.id.search_back)
    AutoLinearLayout layout_back;
    @BindView(R.id.shopDetailes_code)
    ImageView two_code;
    @BindView(R.id.toTop)
    ImageView toTop;

    /**
     * Labels for the sort popup, in the order of popup positions; initPopwindow maps each position
     * to a server sort code.
     */
    private List<String> popwindowData;
    private boolean isCollect = false;
    /**
     * Last vertical scroll offset from the scroll listener, compared with the screen height to
     * show or hide the back-to-top button; reset to 0 when that button is tapped.
     */
    private int mLastY = 0;
    private PopupWindow popupWindow;
    private Shouye_PopAdapter popAdapter;
    private RecyclerView popwindow_recyclerView;
    /**
     * True while the sort arrow shows its "open" icon; it is flipped by either sort control and
     * forced back to false when the popup is dismissed.
     */
    private boolean zongheImageview = false;
    private Shop_Horinal_Adapter horizontalAdapter;
    /**
     * Alternates the sales sort: when false the next tap sends code 4, when true it sends code 3.
     */
    private boolean isClickSales = false;
    private Shop_DetailesEntity shop_detailesEntity;
    /**
     * Shop name kept for the QR-code dialog; it stays null if the header has not loaded or came
     * back with an empty name.
     */
    private String shopNameCode;
    /**
     * Logo URL kept for the QR-code dialog; it stays null under the same conditions as the name.
     */
    private String shopLogoUrl;
    /**
     * Last parsed product-page response from requestFinalData.
     */
    private Shop_Detailes_Finally_Entity entity;
    private List<Shop_Detailes_Finally_Entity.DataBean> data;
    /**
     * Shop id from the "shopId" intent extra, or 0 when the extra is absent; it is sent with every
     * shop request.
     */
    private int shopIdnum;
    /**
     * Member id read once in onCreate; a non-empty value is treated as logged in by the follow and
     * cart handlers, and it is not read again in onResume.
     */
    private String is_login;
    private Unbinder bind;
    /**
     * Follow state from the header: "0" means not followed and "1" means followed; with any other
     * value, including null before the header loads, the follow button does nothing.
     */
    private String isfocus;
    private ShopCarNumBean shopCarNumBean;
    /**
     * Cart count taken from the first entry of the count response.
     */
    private int service_carNum;
    /**
     * Current product adapter; it is replaced by a new instance after every successful product
     * load.
     */
    private ShopDetailes_Switch_Adapter adapter_final;
    /**
     * Products shown so far across pages; a page-0 load in requestFinalData clears it first, and
     * later pages append to it.
     */
    List<Shop_Detailes_Finally_Entity.DataBean> refreshList = new ArrayList<>();
    /**
     * Current page index; each request sets it, and load-more increments it before asking for the
     * next page.
     */
    private int page = 0;
    /**
     * Sort code of the last product request, reused by load-more so later pages keep the same
     * order.
     */
    private int sortOrder = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before the content view is set, so this comes ahead
        // of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_details);
        // Binding has to follow setContentView because ButterKnife looks the ids up in the
        // inflated layout; the Unbinder is kept so onDestroy can release the views.
        bind = ButterKnife.bind(this);
        Intent intent = getIntent();
        shopIdnum = intent.getIntExtra("shopId", 0);
        // Resets the category filter to 0 (all categories) so that an id stored on an earlier
        // visit is not used by this page's load-more and sort requests.
        SPUtils.getInstance().put("shopdetailes_classid", 0);
        scrollview.setNestedScrollingEnabled(false);
        // A null or empty result here makes the follow and cart buttons send the user to
        // GoRegister.
        is_login = SPUtils.getInstance().getString("member_id");
        // The init calls run before any product response can arrive, so the adapter always finds
        // the GridLayoutManager set in initView; its getItemViewType casts to that type.
        ShopcarData();
        initRefreshLayout();//初始化刷新控件
        initScrollview();  //初始化Scrollview
        initView();
        requestData(shopIdnum);
        initFinallist();
    }

    /**
     * Gives the category row a horizontal LinearLayoutManager and the product list a
     * GridLayoutManager; nested scrolling is turned off on both so they move with the outer scroll
     * view.
     */
    private void initView() {
        LinearLayoutManager managerHorizontal = new LinearLayoutManager(this);
        managerHorizontal.setOrientation(OrientationHelper.HORIZONTAL);
        horizontalRecycleview.setLayoutManager(managerHorizontal);
        horizontalRecycleview.setHasFixedSize(true);
        horizontalRecycleview.setNestedScrollingEnabled(false);

        // Two columns is the starting mode; the switch button toggles the span between 1 and 2,
        // and the adapter reads the span to pick its row layout.
        GridLayoutManager managerFinal = new GridLayoutManager(this, 2);
        horizontalFinally.setLayoutManager(managerFinal);
        horizontalFinally.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Posts the member id to get the cart count and shows the badge when the first entry's number
     * is above 0, hiding it otherwise. An empty data list leaves the badge as it is.
     */
    private void ShopcarData() {
        PostRequest<String> post = OkGo.<String>post("https://api.medshop.example:808/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"));
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // No code check is made here; the count is read as soon as the data list is
                // non-empty.
                shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                    service_carNum = shopCarNumBean.getData().get(0).getNumber();
                    if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                        carNum_tv.setText(String.valueOf(shopCarNumBean.getData().get(0).getNumber()));
                        carNum_tv.setVisibility(View.VISIBLE);
                    } else {
                        carNum_tv.setVisibility(View.GONE);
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
     * Turns off pull-to-refresh and keeps only load-more. Each load-more waits 2000 ms, then asks
     * for the next page using the current sort and the stored category.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);//关闭下拉刷新
        refreshLayout.finishRefresh();
        refreshLayout.setEnableOverScrollBounce(true);//开启OverScrollBonus效果
        refreshLayout.setEnableLoadmore(true);//开启加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // finishLoadmore runs straight after the request is sent, so the footer closes
                // before the data arrives; the new items then come in through requestFinalData's
                // callback, which appends them because the page is above 0.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after the first load (page 0), the first load-more sends
                        // currentPage=1 and the second sends 2.
                        page++;
                        requestFinalData(sortOrder, page, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid"));
                        refreshlayout.finishLoadmore();
                    }
                }, 2000);
            }

        });
    }

    private void initScrollview() {
        scrollview.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                // t is the new vertical offset reported by ListenNestScrollView.
                mLastY = t;
                int screenHeight = CheckUtils.getScreenHeight(com.example.lenovo.medicinechildproject.activity.ShopDetails.this);//屏幕高度

                // The button appears only after scrolling more than one screen: with a 1920 px
                // screen, an offset of 2000 shows it and 1500 hides it.
                if (mLastY > screenHeight) {
                    toTop.setVisibility(View.VISIBLE);
                } else {
                    toTop.setVisibility(View.GONE);
                }
            }
        });
    }

    //初始化展示的数据
    private void initFinallist() {
        // First load: sort code 0, page 0, category 0 (no filter).
        requestFinalData(0, 0, shopIdnum, 0);
    }

    /**
     * Loads one page of products for the given sort, page, shop and category, and stores the sort
     * and page so load-more can continue from them. Page 0 replaces the list and later pages
     * append to it; the adapter is then rebuilt over refreshList. If the code is not "200" or the
     * page holds no items, the server's message goes to CheckUtils.shortMsg and the list keeps
     * what it showed before.
     */
    private void requestFinalData(int stortord, int currentPage, int shopId, int classShopTwo) {
        sortOrder = stortord;
        page = currentPage;
        // The query is built by string concatenation, with city fixed at 1; for example, sort 2,
        // page 0, shop 5, category 0 gives "stortord=2&currentPage=0&shop_ID=5&class_shop_two=0".
        GetRequest<String> get = OkGo.<String>get("https://api.medshop.example:808/shop/?op=get_shop_pro&city=1&stortord=" + stortord + "&currentPage=" + currentPage + "&shop_ID=" + shopId + "&class_shop_two=" + classShopTwo)
                .tag(this);
        get.execute(new StringDialogCallback(this, "正在加载数据中,请稍后...") {
            @Override
            public void onSuccess(final Response<String> response) {
                // responseCheck returning false ends the callback, leaving the list untouched.
                boolean isShow = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                if (!isShow) {
                    return;
                }
                entity = GsonUitl.GsonToBean(response.body(), Shop_Detailes_Finally_Entity.class);
                if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                    data = entity.getData();
                    // Only a page-0 load starts over, so a new sort or a cleared filter drops the
                    // older pages; for example, three pages of 10 items add up to 30 entries, and
                    // a page-0 load brings the list back to 10.
                    if (currentPage == 0) {
                        refreshList.clear();
                    }
                    refreshList.addAll(data);
                    if (ObjectUtils.isNotEmpty(refreshList)) {
                        // With more than 8 items the spacer row below the list is tinted and
                        // shown; nothing in this class hides it again.
                        if (refreshList.size() > 8) {
                            seat_layout.setBackgroundColor(Color.parseColor("#F7F7F7"));
                            seat_layout.setVisibility(View.VISIBLE);
                        }
                        // The new adapter wraps refreshList itself, so later clear and addAll
                        // calls change what it displays.
                        adapter_final = new ShopDetailes_Switch_Adapter(refreshList, horizontalFinally,shopId);
                        horizontalFinally.setAdapter(adapter_final);
                        adapter_final.notifyDataSetChanged();
                    } else {
                        nodata_layout.setVisibility(View.VISIBLE);
                        horizontalFinally.setVisibility(View.GONE);
                    }
                } else {
                    CheckUtils.shortMsg(entity.getResultMemsage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //初始化标题
    private void initHortinol() {
        requestHorizontal();
    }

    /**
     * Fetches the shop's categories, fills the horizontal row and attaches the tap handler. When
     * the code is not "200" or the list is empty, no adapter is set and horizontalAdapter stays
     * null.
     */
    private void requestHorizontal() {
        GetRequest<String> get = OkGo.<String>get("https://api.medshop.example:808/product/?op=get_shop_class_oneShop&shop_id=" + shopIdnum)
                .tag(this);
        get.execute(new StringCallback() {
            @Override

            public void onSuccess(final Response<String> response) {
                boolean isShow = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                if (!isShow) {
                    return;
                }
                // This local entity hides the product-page field of the same name.
                Shop_Detailes_HorizontalEntity entity = GsonUitl.GsonToBean(response.body(), Shop_Detailes_HorizontalEntity.class);
                if (ObjectUtils.equals(entity.getCode(), "200")) {
                    List<Shop_Detailes_HorizontalEntity.DataBean> data = entity.getData();
                    if (ObjectUtils.isNotEmpty(data)) {
                        horizontalAdapter = new Shop_Horinal_Adapter(com.example.lenovo.medicinechildproject.activity.ShopDetails.this, data);
                        horizontalRecycleview.setAdapter(horizontalAdapter);
                        initHoritonzalClick(data);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }

    /**
     * A category tap shows the delete bar with the category's name, highlights the tapped item and
     * reloads page 0 with the default sort filtered to that category. The id is then stored in
     * SPUtils so that load-more and the sort controls keep the same filter.
     */
    private void initHoritonzalClick(final List<Shop_Detailes_HorizontalEntity.DataBean> data) {
        horizontalAdapter.setOnClickListener(new Shop_Horinal_Adapter.OnClickListener() {
            @Override
            public void onclick(int position) {
                delete_layout.setVisibility(View.VISIBLE);
                select_textvoew.setText(data.get(position).getName_app());
                horizontalAdapter.setSelection(position);
                // The category id is passed directly here, so this request does not depend on the
                // SPUtils write that follows.
                repeatFinalData(0, 0, shopIdnum, data.get(position).getId());
                if (ObjectUtils.isNotEmpty(data.get(position).getId())) {
                    SPUtils.getInstance().put("shopdetailes_classid", data.get(position).getId());
                }
            }
        });
    }

    /**
     * Same query as requestFinalData, used for category taps: a non-empty result always replaces
     * refreshList, and an empty one changes nothing on screen.
     */
    private void repeatFinalData(int stortord, int currentPage, int shopId, int classShopTwo) {
        sortOrder = stortord;
        page = currentPage;
        GetRequest<String> get = OkGo.<String>get("https://api.medshop.example:808/shop/?op=get_shop_pro&city=1&stortord=" + stortord + "&currentPage=" + currentPage + "&shop_ID=" + shopId + "&class_shop_two=" + classShopTwo)
                .tag(this);
        get.execute(new StringDialogCallback(this, "正在加载数据中,请稍后...") {
            @Override
            public void onSuccess(final Response<String> response) {
                boolean isShow = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                if (!isShow) {
                    return;
                }
                // A local entity, so the activity's entity field keeps the last response from
                // requestFinalData.
                Shop_Detailes_Finally_Entity entity = GsonUitl.GsonToBean(response.body(), Shop_Detailes_Finally_Entity.class);
                if (ObjectUtils.equals(entity.getCode(), "200")) {
                    if (ObjectUtils.isNotEmpty(entity)) {
                        List<Shop_Detailes_Finally_Entity.DataBean> data2 = entity.getData();
                        if (ObjectUtils.isNotEmpty(data2)) {
                            refreshList.clear();
                            refreshList.addAll(data2);
                            // The spacer check counts only this response's items, since this path
                            // never appends.
                            if (data2.size() > 8) {
                                seat_layout.setBackgroundColor(Color.parseColor("#F7F7F7"));
                                seat_layout.setVisibility(View.VISIBLE);
                            }
                            // This adapter wraps the response list, while refreshList holds a copy
                            // of its items. A later load-more appends to refreshList, and
                            // requestFinalData then builds a new adapter over it.
                            adapter_final = new ShopDetailes_Switch_Adapter(data2, horizontalFinally,shopId);
                            horizontalFinally.setAdapter(adapter_final);
                            adapter_final.notifyDataSetChanged();
                        }
                    }

                } else {
                    CheckUtils.shortMsg(entity.getResultMemsage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Logs the error body through LogUtils.
                LogUtils.a(response.body());
            }
        });
    }

    /**
     * Loads the shop header for this shop and member, then sets the follow button, name, counts
     * and logo from the first data entry. On success it also starts the category request.
     */
    private void requestData(int shop_id) {
        GetRequest<String> get = OkGo.<String>get("https://api.medshop.example:808/shop/?op=get_shop_one&shop_id=" + shop_id + "&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this);
        get.execute(new StringDialogCallback(this, "正在加载..") {
            @Override
            public void onSuccess(final Response<String> response) {
                boolean isShow = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                if (!isShow) {
                    return;
                }
                shop_detailesEntity = GsonUitl.GsonToBean(response.body(), Shop_DetailesEntity.class);

                // Checks the code first; the first data entry is then read without a size check.
                if (ObjectUtils.equals(shop_detailesEntity.getCode(), "200") && ObjectUtils
                        .isNotEmpty(shop_detailesEntity)) {
                    List<Shop_DetailesEntity.DataBean> dataBeanList = shop_detailesEntity.getData();
                    // Keeps the raw follow flag for the toggle in onViewClicked; "0" draws the
                    // follow style, and any other value draws the followed style.
                    isfocus = dataBeanList.get(0).getFocus();
                    if (ObjectUtils.equals(dataBeanList.get(0).getFocus(), "0")) {
                        shop_follow.setBackgroundResource(R.drawable.shop_detailes_follow_bg);
                        shop_follow.setTextColor(Color.parseColor("#FF6F61"));
                        shop_follow.setText("+ 关注");
                    } else {
                        shop_follow.setBackgroundResource(R.drawable.shop_detailes_collect_select);
                        shop_follow.setTextColor(Color.parseColor("#999999"));
                        shop_follow.setText("已关注");
                    }

                    // The name is stored for the QR dialog only when it is non-empty.
                    if (!TextUtils.isEmpty(dataBeanList.get(0).getShop_name())) {
                        shopName.setText(dataBeanList.get(0).getShop_name());
                        shopNameCode = dataBeanList.get(0).getShop_name();
                    }

                    total_goods.setText("全部商品:  " + String.valueOf(dataBeanList.get(0).getInt_pro_count()));
                    total_fans.setText("粉丝:  " + String.valueOf(dataBeanList.get(0).getInt_Fans()));

                    // The logo is stored for the QR dialog only when it is non-empty.
                    if (ObjectUtils.isNotEmpty(dataBeanList.get(0).getShop_logo())) {
                        simpleDraweeView.setImageURI(Uri.parse(dataBeanList.get(0).getShop_logo()));
                        shopLogoUrl = dataBeanList.get(0).getShop_logo();
                    }
                    // Chaining here means the categories are never requested if the header request
                    // fails.
                    initHortinol();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }


    /**
     * One ButterKnife handler for every clickable header and toolbar view, dispatched by view id.
     */
    @OnClick({R.id.shop_detailes_addfollow, R.id.shop_detailes_guidance, R.id.shop_detailes_small_layout, R.id.shouye_sales_layout, R.id.chinese_westrn_paixu_textview, R.id.chinese_westrn_zonghe_Imageview, R.id.shop_detailes_shopCar_bottom, R.id.toTop, R.id.search_back, R.id.searchmore_back, R.id.shopDetailes_code, R.id.chinese_westrn_select_fillter, R.id.shop_detailes_text_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchmore_back:  //头部返回按钮
                finish();
                break;
            // Clears the category filter: hides the bar, removes the highlight (selection -1),
            // stores 0 and reloads page 0 with the default sort for all categories.
            case R.id.shop_detailes_text_delete:  //删除状态
                delete_layout.setVisibility(View.GONE);
                horizontalAdapter.setSelection(-1);
                SPUtils.getInstance().put("shopdetailes_classid", 0);
                requestFinalData(0, 0, shopIdnum, 0);
                adapter_final.notifyDataSetChanged();
                break;
            // Flips the grid between 1 and 2 columns and swaps the icon. Setting the adapter again
            // makes RecyclerView rebuild its rows, because getItemViewType depends on the span
            // count and holders of the old type would otherwise be reused.
            case R.id.chinese_westrn_select_fillter:  //横竖选择
                GridLayoutManager manager = (GridLayoutManager) horizontalFinally.getLayoutManager();
                if (ObjectUtils.equals(manager.getSpanCount(), 1)) {
                    swich_imageview.setImageResource(R.mipmap.pubuliu);
                    manager.setSpanCount(2);
                    horizontalFinally.setLayoutManager(manager);
                } else {
                    swich_imageview.setImageResource(R.mipmap.liebiaozhanshi);
                    manager.setSpanCount(1);
                    horizontalFinally.setLayoutManager(manager);
                }
                horizontalFinally.setAdapter(adapter_final);
                break;
            case R.id.shopDetailes_code:  //店铺二维码
                // Passes the stored logo URL, the shop name and a fixed inline PNG data URI to the
                // dialog; the first two are null if the header has not supplied them.
                new TwoCodeDialog(this, R.style.dialog, shopLogoUrl, shopNameCode, "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAATYAAAE2AQAAAADDx4MEAAACHUlEQVR4nO2aS46kMBBEXw5ItTQ36KO4bzBnmpuZA7UEe6OYhW1w16qk0biBsheIz5MgQenISGzilbH9egmDzv0bh8K+p2VQOvQLgIvlkotnj+MuHApOkhSRFMlfwUXw6Zyk0L9HS24zswmYbazT5U86Z/bTz/dO3Fjt+2XC/IIMwHD/8b6de4FzEYV1zPqRRKTFfTv3jRskLQDrQ8BmzNOQ6y4v6aef7524WjCCi8+bPLqet+JG/OFA1rHamF/YL3X/0YhL+ZGTxEXwyyD8kuewvRA+exx34XbXkWxGEozddRSP2OerVhwKZO1O777aKBvFrh+tOQUGmX1E7BNgnih79hB+uUgc1+dIMpFqKSdV6RLIOdPzox2XOlRFwPeZS5Gjs9j1ox2XU6My5ClJaqHv+dGOK/3dVEaV+cqXw1z+9nq3FVd78SfrEaD0S3p+tONy2zDJNqT+1cfeKmEzhSvEcQ9uZP79heG2UbCN4miSMESbbZDhTh/HXbhc0fpiAIuyDyr9xK4fLbmiH1Bq26P9DqRyq/evmnHoGN+tYNXT6nrekJstD2CzZDi8irLnf1QXiOM2XFlfAgxSWEfsc32UdMlu8QJx3IIbgW0E9wUpIQDNEyZWg7Ko4exx3JHzyquu8nBS+l04T6d4vnfg9tZu3DsndQ28I2eP4y5cvT4xHOeAouzq/qMh9/wVjqI35wz9/0dLzvr69lNxfwHpPLGiG626KQAAAABJRU5ErkJggg==").show();
                break;
            case R.id.search_back:  //搜索后退
                finish();
                break;
            case R.id.toTop:  //回到顶部
                // The offset is reset here as well as in the scroll listener, so the button stays
                // hidden until the user scrolls past one screen again.
                scrollview.scrollTo(0, 0);
                toTop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            case R.id.shop_detailes_shopCar_bottom:  //购物车
                startActivity(new Intent(this, ShopCar.class));
                // The badge is hidden on leaving for the cart; the count is fetched only in
                // onCreate and after adding an item, so it stays hidden on return.
                carNum_tv.setVisibility(View.INVISIBLE);
                break;

            case R.id.shop_detailes_small_layout:  //全部商品
                // Opens the shop's full product list with the shop id as the "shopdetailesId"
                // extra.
                startActivity(new Intent(this, Shop_Detailes_Goods.class).putExtra("shopdetailesId", shopIdnum));
                break;
            case R.id.shop_detailes_guidance:  //联系药师
                // Fetches the pharmacist's phone number and offers to dial it.
                medicistData();
                break;
            // The button is updated as soon as the request is sent, without waiting for the reply.
            // "1" sends state "0" (unfollow) and "0" sends state "1" (follow). A user with no
            // member id is sent to GoRegister.
            case R.id.shop_detailes_addfollow:  //添加关注
                if (ObjectUtils.isNotEmpty(is_login)) {
                    if (ObjectUtils.equals(isfocus, "1")) {
                        shopCentre("0");
                        isfocus = "0";
                        shop_follow.setBackgroundResource(R.drawable.shop_detailes_follow_bg);
                        shop_follow.setTextColor(Color.parseColor("#FF6F61"));
                        shop_follow.setText("+ 关注");
                    } else if (ObjectUtils.equals(isfocus, "0")) {
                        shopCentre("1");
                        isfocus = "1";
                        shop_follow.setBackgroundResource(R.drawable.shop_detailes_collect_select);
                        shop_follow.setTextColor(Color.parseColor("#999999"));
                        shop_follow.setText("已关注");
                    }
                } else {
                    startActivity(new Intent(com.example.lenovo.medicinechildproject.activity.ShopDetails.this, GoRegister.class));
                }
                break;
            // Each tap alternates the sales order: the first sends code 4 with the sales_top icon,
            // the next sends code 3 with sales_low. Each tap reloads page 0 and keeps the stored
            // category.
            case R.id.shouye_sales_layout:  //销量排行
                if (isClickSales) {
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    requestFinalData(3, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid"));
                } else {
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    requestFinalData(4, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid"));
                }
                break;
            // The popup opens only when the arrow moves to the "open" state; a tap while it is
            // already open only flips the icon back.
            case R.id.chinese_westrn_paixu_textview:   //排序
                if (zongheImageview) {
                    sort_imageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    sort_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
            // Same toggle as the text label, so both sort controls share one state flag.
            case R.id.chinese_westrn_zonghe_Imageview:  //排序
                if (zongheImageview) {
                    sort_imageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    sort_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;
        }
    }

    //拨打店铺药师电话
    private void medicistData() {
        PostRequest<String> post = OkGo.<String>post("https://api.medshop.example:808/shop/?op=shop_pharmacist_tel")
                .tag(this)
                .params("shop_id", shopIdnum);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                boolean isShow = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                if (!isShow) {
                    return;
                }
                final Shop_Medicist_Phone_Bean phone_bean = GsonUitl.GsonToBean(response.body(), Shop_Medicist_Phone_Bean.class);
                if (ObjectUtils.equals(phone_bean.getCode(), "200")) {
                    if (ObjectUtils.isNotEmpty(phone_bean.getData())) {

                        new PhoneDialog(com.example.lenovo.medicinechildproject.activity.ShopDetails.this,
                                phone_bean.getData().getShop_tel(),
                                new PhoneDialog.PharmacistInterface() {
                                    @Override
                                    public void pharmacistPhone(Dialog dialog, boolean isCall) {
                                        if (isCall) {
                                            // 拨号
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            intent.setData(Uri.parse("tel:" + phone_bean.getData().getShop_tel()));
                                            startActivity(intent);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });

    }

    //关注与取消关注
    private void shopCentre(String state) {
        GetRequest<String> get = OkGo.<String>get("https://api.medshop.example:808/shop/?op=shop_fans&shop_id=" + shopIdnum + "&member_id=" + SPUtils.getInstance().getString("member_id") + "&state=" + state)
                .tag(this);
        get.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                boolean isShow = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                if (!isShow) {
                    return;
                }
                BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                ToastUtils.showShort(bindEntity.getResultMemsage());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }

    //popwindow
    private void initPopwindow() {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set so that touches outside the popup can dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = (RecyclerView) contentView.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popwindowData.add("好评最多优先");
            // Created once with the label list; setSelection later marks the chosen entry.
            popAdapter = new Shouye_PopAdapter(this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);

        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();// 如果窗口存在，则将窗口消失
        }

        // Drops the popup under the sort bar.
        popupWindow.showAsDropDown(sort_layout);
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);
                sort_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Maps each popup position to a server sort code, always at page 0 with the stored
                // category: position 0 sends 0, 1 (price low to high) sends 2, 2 (price high to
                // low) sends 1, and 3 sends 0, the same code as position 0.
                switch (position) {
                    case 0:
                        requestFinalData(0, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid"));
                        break;
                    case 1:
                        requestFinalData(2, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid"));
                        break;
                    case 2:
                        requestFinalData(1, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid"));
                        break;
                    case 3:
                        requestFinalData(0, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid"));
                        break;
                }
            }
        });
        // Dismissal, by an item pick or an outside touch, resets both sort icons and the open
        // flag.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sort_imageview.setImageResource(R.mipmap.zonghexia);
                sales_imageview.setImageResource(R.mipmap.sales_normal);
                zongheImageview = false;
            }
        });

    }

    //加入购物车
    private void addshopCar(String city_id, int number1, int shop_id, int spro_ID, final ImageView shopcar_animator) {
        PostRequest<String> post = OkGo.<String>post("https://api.medshop.example:808/order/?op=add_car")
                .tag(this)
                .params("pro_id", spro_ID)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID", shop_id)
                .params("city_id", city_id)
                .params("number", number1);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                boolean isShow = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                if (!isShow) {
                    return;
                }
                AddShopEntity addShopEntity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                if (ObjectUtils.equals(addShopEntity.getCode(), "200")) {
                    // The count request is nested inside the add callback so the count it reads
                    // already includes the new item.
                    PostRequest<String> post = OkGo.<String>post("https://api.medshop.example:808/order/?op=car_shop_numbers")
                            .tag(com.example.lenovo.medicinechildproject.activity.ShopDetails.this)
                            .params("member_id", SPUtils.getInstance().getString("member_id"));
                    post.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ShopCarNumBean shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                            if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                                // The animation and badge run only when the fetched count is above
                                // 0, and the count is not stored in service_carNum here.
                                if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                    int carNumber = shopCarNumBean.getData().get(0).getNumber();
                                    AddShopCar.AddToCart(shopcar_animator, bottom_shopcar, com.example.lenovo.medicinechildproject.activity.ShopDetails.this, total_view, carNum_tv, carNumber, 1);
                                    carNum_tv.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });

                } else {
                    CheckUtils.shortMsg(addShopEntity.getResultMemsage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Logs the error body through LogUtils.
                LogUtils.a(response.body());

            }
        });
    }

    /**
     * Same flow as addshopCar, for the one-column rows: the source view is a SimpleDraweeView and
     * the animation comes from Goods_AddShopCar_Drawee.
     */
    private void addshopCarTwo(String city_id, int number1, int shop_id, int spro_ID, final SimpleDraweeView shopcar_animator) {
        PostRequest<String> post = OkGo.<String>post("https://api.medshop.example:808/order/?op=add_car")
                .tag(this)
                .params("pro_id", spro_ID)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID", shop_id)
                .params("city_id", city_id)
                .params("number", number1);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                boolean isShow = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                if (!isShow) {
                    return;
                }
                AddShopEntity addShopEntity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                if (ObjectUtils.equals(addShopEntity.getCode(), "200")) {
                    // Nested so the count includes the item just added.
                    PostRequest<String> post = OkGo.<String>post("https://api.medshop.example:808/order/?op=car_shop_numbers")
                            .tag(com.example.lenovo.medicinechildproject.activity.ShopDetails.this)
                            .params("member_id", SPUtils.getInstance().getString("member_id"));
                    post.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ShopCarNumBean shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                            if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                                if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                    int carNumber = shopCarNumBean.getData().get(0).getNumber();
                                    Goods_AddShopCar_Drawee.AddToCart(shopcar_animator, bottom_shopcar, com.example.lenovo.medicinechildproject.activity.ShopDetails.this, total_view, carNum_tv, carNumber, 1);
                                    carNum_tv.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });

                } else {
                    CheckUtils.shortMsg(addShopEntity.getResultMemsage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Logs the error body through LogUtils.
                LogUtils.a(response.body());

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Inner product adapter that shows the same list as one-column or two-column rows. Being
     * non-static, it can start activities and call the activity's add-to-cart methods and member
     * id.
     */
    class ShopDetailes_Switch_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Shop_Detailes_Finally_Entity.DataBean> data;
        private RecyclerView recyclerView;
        private int shopId;

        public ShopDetailes_Switch_Adapter(List<Shop_Detailes_Finally_Entity.DataBean> data, RecyclerView
                recyclerView, int shopId) {
            this.data = data;
            this.recyclerView = recyclerView;
            this.shopId = shopId;
            // Called from the constructor, before the adapter is attached to any RecyclerView.
            notifyDataSetChanged();
        }

        /**
         * Reads the span count from the list's GridLayoutManager each time: span 1 gives type 0
         * (one-column row), and any other span gives type 1.
         */
        @Override
        public int getItemViewType(int position) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            int spanCount = manager.getSpanCount();
            if (spanCount == 1) {
                return 0;
            }
            return 1;
        }

        /**
         * Type 0 inflates the one-column layout; every other type falls through to the two-column
         * layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {  //竖排
                OnceViewHolder onceViewHolder = new OnceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R
                        .layout.shop_detales_one_layout, parent, false));
                return onceViewHolder;
            }     //双排
            TwoViewHolder twoViewHolder = new TwoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R
                    .layout.shop_detales_two_layout, parent, false));
            return twoViewHolder;
        }

        /**
         * Fills a row from the item at this position, using the holder class to choose between the
         * one-column and two-column branch. Both branches set the image, video icon, title, price
         * and monthly sales, and wire the tap and cart listeners.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof OnceViewHolder) {
                final OnceViewHolder onceViewHolder = (OnceViewHolder) holder;   //竖排绑定
                // The image is set only when a picture URL exists, so a recycled row keeps its
                // previous image when an item has none.
                if (ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
                    onceViewHolder.simpleDraweeView.setImageURI(Uri.parse(data.get(position).getPro_pic()));
                    onceViewHolder.shopcar_animator.setImageURI(Uri.parse(data.get(position).getPro_pic()));
                }
                // The play icon shows unless pro_vod equals the empty string, so a null value also
                // shows it.
                if (!ObjectUtils.equals(data.get(position).getPro_vod(), "")) {
                    onceViewHolder.bofang_pic.setVisibility(View.VISIBLE);
                } else {
                    onceViewHolder.bofang_pic.setVisibility(View.GONE);
                }

                // With bit_pin 1 the title is prefixed with the two-character group-buy label, and
                // the span covers characters 0 to 2, exactly that prefix; for example, name "A"
                // becomes a badge over the first two characters followed by "A".
                if (ObjectUtils.equals(data.get(position).getBit_pin(), 1)) {
                    onceViewHolder.pintuan.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString("拼团" + data.get(position)
                            .getPro_name());
                    spannableString.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#FF6F61"), Color
                            .parseColor("#FFFFFF")), 0, 2, 256);
                    onceViewHolder.pintuan.setText(spannableString);
                } else {
                    onceViewHolder.pintuan.setText(data.get(position).getPro_name());
                }
                onceViewHolder.price.setText("¥" + data.get(position).getPrice_shop());
                onceViewHolder.one.setText("月成交: ");
                onceViewHolder.num.setText(String.valueOf(data.get(position).getInt_sale_month()));
                onceViewHolder.three.setText("笔");
                // Opens Goods_Detailes with the product id as "goodsId" and the adapter's shop id
                // as "shopid".
                onceViewHolder.total_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(com.example.lenovo.medicinechildproject.activity.ShopDetails.this,
                                Goods_Detailes
                                        .class);
                        intent.putExtra("goodsId", data.get(position).getPro_ID());
                        intent.putExtra("shopid", shopId);
                        startActivity(intent);
                    }
                });
                // A logged-in tap adds one unit with city "1" and the item's own shop id,
                // animating from the row's picture; without a member id it opens GoRegister.
                onceViewHolder.shopcar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ObjectUtils.isNotEmpty(is_login)) {
                            addshopCarTwo("1", 1, data.get(position)
                                    .getShop_ID(), data.get(position).getPro_ID(), onceViewHolder.shopcar_animator);
                        } else {
                            startActivity(new Intent(com.example.lenovo.medicinechildproject.activity.ShopDetails.this, GoRegister.class));
                        }
                    }
                });
            } else if (holder instanceof TwoViewHolder) {  //双排绑定
                final TwoViewHolder twoViewHolder = (TwoViewHolder) holder;
                // The two-column branch loads both images through GlideUtils instead of setting a
                // URI.
                if (ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
                    GlideUtils.getInstance().shop(data.get(position).getPro_pic(), twoViewHolder.pic, com
                            .example.lenovo.medicinechildproject.activity.ShopDetails.this);
                    GlideUtils.getInstance().shop(data.get(position).getPro_pic(),
                            twoViewHolder.shopcar_animator, com.example.lenovo.medicinechildproject.activity
                                    .ShopDetails.this);
                }
                if (!ObjectUtils.equals(data.get(position).getPro_vod(), "")) {
                    twoViewHolder.bofang_two_image.setVisibility(View.VISIBLE);
                } else {
                    twoViewHolder.bofang_two_image.setVisibility(View.GONE);
                }

                if (ObjectUtils.equals(data.get(position).getBit_pin(), 1)) {
                    twoViewHolder.name.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString("拼团" + data.get(position)
                            .getPro_name());
                    spannableString.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#FF6F61"), Color
                            .parseColor("#FFFFFF")), 0, 2, 256);
                    twoViewHolder.name.setText(spannableString);
                } else {
                    twoViewHolder.name.setText(data.get(position).getPro_name());
                }

                ControlUtil.setControlText(((TextView) twoViewHolder.price), "¥" + data.get(position)
                        .getPrice_shop());
                twoViewHolder.chengjiao.setText("月成交: ");
                ControlUtil.setControlText(((TextView) twoViewHolder.num), String.valueOf(data.get(position)
                        .getInt_sale_month()));
                twoViewHolder.bishu.setText("笔");

                // Same product-detail extras as in the one-column branch.
                twoViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(com.example.lenovo.medicinechildproject.activity.ShopDetails.this,
                                Goods_Detailes
                                        .class);
                        intent.putExtra("goodsId", data.get(position).getPro_ID());
                        intent.putExtra("shopid", shopId);
                        startActivity(intent);
                    }
                });
                // Same add-to-cart rule as in the one-column branch, but it calls addshopCar
                // because the animation view here is a plain ImageView.
                twoViewHolder.shopcar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ObjectUtils.isNotEmpty(is_login)) {
                            addshopCar("1", 1, data.get(position)
                                    .getShop_ID(), data.get(position).getPro_ID(), twoViewHolder.shopcar_animator);
                        } else {
                            startActivity(new Intent(com.example.lenovo.medicinechildproject.activity.ShopDetails
                                    .this, GoRegister.class));
                        }
                    }
                });
            }
        }

        /**
         * Returns the list size, which is 0 for an empty list.
         */
        @Override
        public int getItemCount() {
            return data.size() > 0 ? data.size() : 0;
        }

        /**
         * Holds the views of a one-column row. shopcar_animator is given the product picture and
         * handed to the fly-to-cart animation as its source.
         */
        class OnceViewHolder extends RecyclerView.ViewHolder {
            private final SimpleDraweeView simpleDraweeView;
            private final ImageView bofang_pic;
            private final TextView pintuan;  //title
            private final TextView price;   //价格
            private final TextView one;
            private final TextView num;    //月成交
            private final TextView three;
            private final SimpleDraweeView shopcar_animator;
            private final ImageView shopcar;   //购物车
            private final RelativeLayout total_layout;

            public OnceViewHolder(View v) {
                super(v);
                simpleDraweeView = (SimpleDraweeView) v.findViewById(R.id.shop_detailes_simple);
                bofang_pic = (ImageView) v.findViewById(R.id.shop_detailes_bofang_imageview);
                pintuan = (TextView) v.findViewById(R.id.shop_detailes_pintuan);
                price = (TextView) v.findViewById(R.id.shop_detailes_salePrice);
                one = (TextView) v.findViewById(R.id.shop_detailes_textone);
                num = (TextView) v.findViewById(R.id.shop_detailes_salesNum);
                three = (TextView) v.findViewById(R.id.shop_detailes_texttwo);
                shopcar = (ImageView) v.findViewById(R.id.shop_detailes_shopcar);
                total_layout = (RelativeLayout) v.findViewById(R.id.shop_detailes_total_layout);
                shopcar_animator = (SimpleDraweeView) v.findViewById(R.id.shopcar_animator);
            }
        }

        /**
         * Holds the views of a two-column row; its shopcar_animator is a plain ImageView, which is
         * why these rows use addshopCar.
         */
        class TwoViewHolder extends RecyclerView.ViewHolder {
            private final ImageView pic;
            private final ImageView bofang_two_image;
            private final TextView name;
            private final TextView price;
            private final TextView chengjiao;
            private final TextView num;
            private final TextView bishu;
            private final ImageView shopcar_animator;
            private final ImageView shopcar;
            private final LinearLayout layout;

            public TwoViewHolder(View v) {
                super(v);
                pic = (ImageView) v.findViewById(R.id.shop_detailes_two_pic);
                bofang_two_image = (ImageView) v.findViewById(R.id.shop_detailes_bofang_two_imageview);
                name = (TextView) v.findViewById(R.id.shop_detailes_two_name);
                price = (TextView) v.findViewById(R.id.shop_detailes_two_salePrice);
                chengjiao = (TextView) v.findViewById(R.id.shop_detailes_two_textone);
                num = (TextView) v.findViewById(R.id.shop_detailes_two_salesNum);
                bishu = (TextView) v.findViewById(R.id.shop_detailes_two_texttwo);
                shopcar = (ImageView) v.findViewById(R.id.shop_detailes_two_shopcar);
                layout = (LinearLayout) v.findViewById(R.id.shop_detailes_two_layout);
                shopcar_animator = (ImageView) v.findViewById(R.id.shopcar_animator);
            }

        }


    }

}
