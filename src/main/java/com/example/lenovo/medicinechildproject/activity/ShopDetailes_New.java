/*
 * Shows one shop's page: a header with the shop's logo, name, counts and follow state, a
 * horizontal strip of categories, and a product list that can be sorted, filtered by category,
 * paged and switched between a two-column grid and a single-column list. Control runs as a chain:
 * onCreate takes the shop id from the launching intent or a deep-link URI, initView calls
 * requestData for the header, its success calls requestHorizontal for the categories, and that
 * success makes the first product request through repeatFinalData. The chosen category lives in
 * SPUtils under "shopdetailes_classid", so sort taps and load-more requests filter by it. moreSort
 * and morePage carry the sort and page between a reload and the load-more requests that follow it.
 * Load-more appends to the list held in repeat_data. Every request is tagged with the activity,
 * and onDestroy cancels that tag.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.chat.Chat;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.example.lenovo.medicinechildproject.dialog.ShareDialog;
import com.example.lenovo.medicinechildproject.dialog.TwoCodeDialog;
import com.example.lenovo.medicinechildproject.itemdecoration.SpaceItemDecoration;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.RoundBackGroundColorSpan;
import com.example.lenovo.medicinechildproject.utils.ShareUtils;
import com.example.lenovo.medicinechildproject.utils.StatusBarUtils;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Each network call below passes tag(this), so the single cancelTag in onDestroy stops every
 * pending request that this screen started.
 */
public class ShopDetailes_New extends AppCompatActivity {

    @BindView(R.id.searchmore_edittext)
    TextView editText;
    @BindView(R.id.open_chufang)
    LinearLayout openChufang;
    @BindView(R.id.shop_detailes_guidance)
    LinearLayout medicist_person;
    @BindView(R.id.scrollview)
    ListenNestScrollView scrollview;
    @BindView(R.id.shopdetailes_linLayout)
    LinearLayout backgroundLayout;
    @BindView(R.id.shopDetailes_code)
    ImageView two_code;
    private Unbinder bind;
    @BindView(R.id.toorbar)
    Toolbar toorbar;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private Shouye_PopAdapter popAdapter;
    private List<String> popwindowData;
    //搜索
    @BindView(R.id.shopDetailes_search)
    LinearLayout shopDetailes_search;

    @BindView(R.id.shop_detailes_text_delete)
    ImageView shopDetailesTextDelete;
    private String is_login;
    /**
     * Set from the first cart-count entry each time ShopcarData succeeds.
     */
    private int service_carNum;
    private String shopLogoUrl;
    private String shopNameCode;
    private String shopTwoCodeImage;
    private ShopCarNumBean shopCarNumBean;
    @BindView(R.id.shop_detailes_total_view)
    RelativeLayout total_view;
    @BindView(R.id.shop_detailes_total_bg)
    ImageView total_bg;
    @BindView(R.id.shop_detailes_simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    //店铺名字
    @BindView(R.id.shop_detailes_shopname)
    TextView shopName;
    //全部商品
    @BindView(R.id.shop_detailes_total_goods)
    TextView total_goods;
    //粉丝
    @BindView(R.id.shop_detailes_total_fans)
    TextView total_fans;
    /**
     * Header data from the last successful requestData. Only element 0 is read, both here and by
     * the share links.
     */
    private List<Shop_DetailesEntity.DataBean> shopdata;
    /**
     * The server's focus flag for the shop. "0" is shown as not followed, and any other value as
     * followed.
     */
    private String isfocus;
    //添加关注layout
    @BindView(R.id.shop_detailes_addfollow)
    TextView shop_follow;
    //点击关注
    private boolean isCollect = false;
    @BindView(R.id.horizontal_recycleview)
    RecyclerView horizontalRecycleview;
    @BindView(R.id.horizontal_finally)
    RecyclerView horizontalFinally;
    @BindView(R.id.searchmore_back)
    ImageView imageview_backj;
    @BindView(R.id.search_back)
    LinearLayout layout_back;
    @BindView(R.id.shop_detailes_text_select)
    TextView select_textvoew;
    /**
     * Cleared when the to-top button is used.
     */
    private int mLastY = 0;
    //接受店铺首页数据
    private Shop_DetailesEntity shop_detailesEntity;
    //店铺首页适配器
    private Shop_Horinal_Adapter horizontalAdapter;
    private ShopDetails.ShopDetailes_Switch_Adapter adapter_final;
    //最终数据
    private Shop_Detailes_Finally_Entity entity;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    //隐藏
    @BindView(R.id.shop_detailes_deletelayout)
    RelativeLayout delete_layout;
    //图头部
    @BindView(R.id.shop_detailes_header)
    LinearLayout header;
    //zongheImage
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView sort_imageview;
    //综合排序
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView sort_textview;
    //销量
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_imageview;
    //销量
    @BindView(R.id.shouye_sales_layout)
    LinearLayout sales_layout;
    @BindView(R.id.shop_detailes_seay_layout)
    TextView seat_layout;
    //销量layout排序
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    //综合排序
    @BindView(R.id.chinese_westrn_paixu_layout)
    LinearLayout sort_layout;

    //刷新加载
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    //最终数据重复使用
    private Shop_Detailes_Finally_Entity repeat_data;
    //最终数据返回的重复使用
    private List<Shop_Detailes_Finally_Entity.DataBean> data;
    //流式动画加入购物车
    @BindView(R.id.shop_detailes_shopcard_pic)
    ImageView addShopCar;
    @BindView(R.id.shop_detailes_bottom_layout)
    LinearLayout shopDetailesBottomLayout;
    @BindView(R.id.shop_detailes_shopCar_bottom)
    LinearLayout bottom_shopcar;
    //分享
    @BindView(R.id.shop_detailes_share)
    LinearLayout shopDetailesShare;
    @BindView(R.id.shop_detailes_small_layout)
    LinearLayout shopDetailesSmallLayout;
    @BindView(R.id.shop_detailes_messageNum)
    TextView carNum_tv;
    @BindView(R.id.toTop)
    ImageView toTop;
    //切换item
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView swich_imageview;
    //初始状态
    private boolean zongheImageview = false;
    /**
     * Alternates the sales sort: a tap while false sends sort 4, and a tap while true sends sort
     * 3.
     */
    private boolean isClickSales = false;
    /**
     * True for the two-column grid and false for the single-column list. repeatFinalData reads it
     * to choose which ShopNewAdapter layout to build.
     */
    private boolean mIsGridManager = true;
    private ShopNewAdapter adapter;
    //更多页数
    private int morePage = 0;
    /**
     * Sort code of the most recent repeatFinalData call, reused by load-more so that appended
     * pages keep the same order.
     */
    private int moreSort = 0;
    /**
     * Defaults to 0 when the launching intent has no "shopId" extra. A deep-link "shop_id"
     * parameter overrides it.
     */
    private int shopIdnum;
    /**
     * Scroll distance in pixels over which the header background fades from transparent to
     * R.color.bg.
     */
    private int height = 404;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before the content view is set, so this comes ahead
        // of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_details);
        bind = ButterKnife.bind(this);
        Intent intent = getIntent();
        shopIdnum = intent.getIntExtra("shopId", 0);
        // Turns off nested scrolling on the outer scroll view.
        scrollview.setNestedScrollingEnabled(false);

        // Read only once, here. Later checks for sharing and adding to cart use this copy, so a
        // login made on another screen is not seen until the activity is created again.
        is_login = SPUtils.getInstance().getString("member_id");

        StatusBarUtils.immersiveStatusBar(this, toorbar, 0.1f);
        ImmersionBar.with(this)
                .statusBarDarkFont(true).init();

        // Clears the category left from an earlier shop page, so sort and load-more requests start
        // unfiltered. This runs before initstartGoodsDetailes, which may store a deep-link
        // category under the same key.
        SPUtils.getInstance().remove("shopdetailes_classid");
        initScrollview();


        // Runs before initView because initView requests the header with shopIdnum, which a deep
        // link may have just replaced.
        initstartGoodsDetailes();

        initView();

        initRefreshLayout();

    }

    //解析链接启动参数
    private void initstartGoodsDetailes() {
        getIntent().getAction();
        Uri data = getIntent().getData();
        // Only an activity started from a URI has data. A normal launch keeps the extra's shop id
        // and no category.
        if (data != null) {
            LogUtils.a(data.toString() + data.getScheme() + data.getHost() + data.getPort() + data.getQuery());
            String query = data.getQuery();
            LogUtils.a(query);
            LogUtils.a(Integer.parseInt(data.getQueryParameter("stortord")));
            LogUtils.a(Integer.parseInt(data.getQueryParameter("class_shop_two")));
            LogUtils.a(Integer.parseInt(data.getQueryParameter("shop_id")));
            LogUtils.a(Integer.parseInt(data.getQueryParameter("member_id")));

            // The link's shop_id replaces the id read from the intent extra.
            shopIdnum = Integer.parseInt(data.getQueryParameter("shop_id"));
            // Stores the link's category as the current filter. Sort taps and load-more read it
            // with a default of 0.
            SPUtils.getInstance().put("shopdetailes_classid", Integer.parseInt(data.getQueryParameter("class_shop_two")));

        }
    }


    private void initRefreshLayout() {
        //初始化刷新控件
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        //监听加载更多事件
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The request waits 1000 ms. Load-more asks with the sort of the last reload and the
                // category last stored under shopdetailes_classid, where 0 means all categories.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData(moreSort, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid", 0));

                        // Closes the footer as soon as the request is queued, without waiting for
                        // the response. loadMoreData later calls finishLoadmore or
                        // finishLoadmoreWithNoMoreData again on its result.
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);
            }
        });


    }

    private void initView() {

        LinearLayoutManager recycleview_manager = new LinearLayoutManager(this);
        recycleview_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The category strip scrolls sideways inside the outer scroll view. Nested scrolling is
        // off, so it does not take part in the outer view's vertical scrolling.
        horizontalRecycleview.setLayoutManager(recycleview_manager);
        horizontalRecycleview.setHasFixedSize(true);
        horizontalRecycleview.setNestedScrollingEnabled(false);

        //全部商品布局
        horizontalFinally.setLayoutManager(new GridLayoutManager(this, 2));
        horizontalFinally.setNestedScrollingEnabled(false);
        horizontalFinally.addItemDecoration(new SpaceItemDecoration(3));

        //数据请求
        requestData(shopIdnum);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cart count every time the screen comes back to the front, for example after
        // the cart screen. Opening the cart hides the badge.
        ShopcarData();

    }

    private void ShopcarData() {
        OkGo.<String>post("https://api1.shopapp.example:808/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);

                        // Only the first data entry is used. A count above 0 shows the badge with
                        // that number, and 0 or less hides it. Empty data leaves the badge as it
                        // was.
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
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void initScrollview() {
        scrollview.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                // t is the new vertical scroll offset of the outer scroll view.
                int y = 0 + t;

                //滑动时背景色渐变
                if (y <= height) {
                    // Fraction of the fade reached. For example, t = 101 gives 101 / 404 = 0.25, a
                    // quarter of the way from transparent to the background color.
                    float num = ((float) y) / (float) height;


                    // blendARGB starts from color 0, which is fully transparent, so the header
                    // shows through at the top and becomes solid as the page scrolls.
                    backgroundLayout.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(ShopDetailes_New.this, R.color.bg), num));
                } else {
                    // Any offset past 404 keeps the background fully opaque.
                    backgroundLayout.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(ShopDetailes_New.this, R.color.bg), 1.0f));


                }
            }
        });
    }

    //获取头view的数据
    private void requestData(int shopID) {
        // Uses the selected city from SPUtils, or 1 when none has been stored.
        OkGo.<String>get("https://api1.shopapp.example:808/shop/?op=get_shop_one&" +
                "shop_id=" + shopID +
                "&member_id=" + SPUtils.getInstance().getString("member_id") +
                "&city=" + SPUtils.getInstance().getInt("city_select_cityID", 1)
        )
                .tag(this)
                .execute(new StringDialogCallback(ShopDetailes_New.this, "") {


                    @Override
                    public void onSuccess(Response<String> response) {


                        // When CheckUtils.responseCheck reports a bad response, the method returns
                        // before parsing anything.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }

                        shop_detailesEntity = GsonUitl.GsonToBean(response.body(), Shop_DetailesEntity.class);
                        // The code is compared as the string "200". Any other code leaves the
                        // header blank and stops the chain, so categories and products are not
                        // requested.
                        if (ObjectUtils.equals(shop_detailesEntity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(shop_detailesEntity)) {
                                shopdata = shop_detailesEntity.getData();
                                isfocus = shopdata.get(0).getFocus();
                                // Caches the follow flag for the follow button. Its handler reads
                                // this value rather than isfocus to decide which way to toggle.
                                SPUtils.getInstance().put("shop_detailes_isfocus", isfocus);

                                if (ObjectUtils.equals(shopdata.get(0).getFocus(), "0")) {
                                    shop_follow.setBackgroundResource(R.drawable.shop_detailes_follow_bg);
                                    shop_follow.setTextColor(Color.parseColor("#FF6F61"));
                                    shop_follow.setText("+ 关注");
                                } else {
                                    shop_follow.setBackgroundResource(R.drawable.shop_detailes_collect_select);
                                    shop_follow.setTextColor(Color.parseColor("#999999"));
                                    shop_follow.setText("已关注");
                                }

                                shopName.setText(shopdata.get(0).getShop_name());
                                // shopNameCode, shopTwoCodeImage and shopLogoUrl are the three
                                // values the QR-code dialog needs. If any of them is empty, a tap
                                // on the code icon shows a toast instead.
                                shopNameCode = shopdata.get(0).getShop_name();
                                total_goods.setText("全部商品:  " + String.valueOf(shopdata.get(0).getInt_pro_count()));

                                total_fans.setText("粉丝:  " + String.valueOf(shopdata.get(0).getInt_Fans()));

                                shopTwoCodeImage = shopdata.get(0).getShop_code_img();

                                // The logo URL is stored only when it is non-empty, so a missing
                                // logo also keeps the QR dialog from opening.
                                if (ObjectUtils.isNotEmpty(shopdata.get(0).getShop_logo())) {
                                    simpleDraweeView.setImageURI(Uri.parse(shopdata.get(0).getShop_logo()));
                                    shopLogoUrl = shopdata.get(0).getShop_logo();
                                }


                                if (ObjectUtils.isNotEmpty(shopdata.get(0).getPic_header())) {
                                    GlideUtils.getInstance().shop(shopdata.get(0).getPic_header(), total_bg, ShopDetailes_New.this);
                                }
                                //联系导医
                                medicist_person.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Saves the doctor's nickname and picture under the chat
                                        // id "doc_" plus the doctor id before opening the chat.
                                        // The same id is passed as "userId".
                                        UserCacheManager.save("doc_" + shop_detailesEntity.getData().get(0).getDoctor_id(), shop_detailesEntity.getData().get(0).getDoctor_nikename(), shop_detailesEntity.getData().get(0).getDoctor_pic());


                                        Intent intent = new Intent(ShopDetailes_New.this, Chat.class);
                                        intent.putExtra("userId", "doc_" + shop_detailesEntity.getData().get(0).getDoctor_id());
                                        startActivity(intent);
                                    }
                                });

                                // Categories are requested only after a successful header load.
                                requestHorizontal();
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

    //请求头recycleview
    private void requestHorizontal() {
        OkGo.<String>get("https://api1.shopapp.example:808/product/?op=get_shop_class_oneShop&" +
                "shop_id=" + shopIdnum +
                "&member_id=" + SPUtils.getInstance().getString("member_id") +
                "&city=" + SPUtils.getInstance().getInt("city_select_cityID", 1))
                .tag(this)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }

                        Shop_Detailes_HorizontalEntity entity = GsonUitl.GsonToBean(response.body(), Shop_Detailes_HorizontalEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            // With an empty category list the adapter, the first product request
                            // and the category click handling are all skipped.
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                List<Shop_Detailes_HorizontalEntity.DataBean> data = entity.getData();
                                horizontalAdapter = new Shop_Horinal_Adapter(ShopDetailes_New.this, data);
                                horizontalRecycleview.setAdapter(horizontalAdapter);
                                //请求最终数据

                                repeatFinalData(0, 0, shopIdnum, 0);
                                // The click handler needs horizontalAdapter, which exists only
                                // from this point on.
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


    private void initHoritonzalClick(final List<Shop_Detailes_HorizontalEntity.DataBean> data) {
        horizontalAdapter.setOnClickListener(new Shop_Horinal_Adapter.OnClickListener() {
            @Override
            public void onclick(int position) {
                // Shows the selected category's name with a clear button. The clear button undoes
                // this selection.
                delete_layout.setVisibility(View.VISIBLE);
                select_textvoew.setText(data.get(position).getName_app());
                horizontalAdapter.setSelection(position);
                // Reloads from page 0 with sort 0 and the tapped category. The sort and sales
                // icons are not changed here.
                repeatFinalData(0, 0, shopIdnum, data.get(position).getId());

                // Stores the category id for later sort taps and load-more. The reload just above
                // already received the id directly.
                if (ObjectUtils.isNotEmpty(data.get(position).getId())) {
                    SPUtils.getInstance().put("shopdetailes_classid", data.get(position).getId());
                }
            }
        });
    }

    //请求店铺首页的最终数据
    private void repeatFinalData(int sort, int page, final int shopIDnum, int classshopTwo) {
        // Remembers the sort and restarts paging at 0 for every reload, so load-more continues
        // from this result.
        moreSort = sort;
        morePage = 0;
        // Clears any earlier "no more data" state on the footer, so load-more works again after
        // the sort or category changes.
        refreshLayout.resetNoMoreData();
        OkGo.<String>get("https://api1.shopapp.example:808/shop/?op=get_shop_pro&" +
                "city=1" +
                "&stortord=" + sort +
                "&currentPage=" + page +
                "&shop_ID=" + shopIDnum +
                "&class_shop_two=" + classshopTwo +
                "&city=" + SPUtils.getInstance().getInt("city_select_cityID", 1))
                .tag(this)
                .execute(new StringDialogCallback(this, "") {

                    @Override
                    public void onSuccess(Response<String> response) {

                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }

                        repeat_data = GsonUitl.GsonToBean(response.body(), Shop_Detailes_Finally_Entity.class);


                        // Only a "200" response with a non-empty list shows products. Otherwise
                        // the list is hidden and the previous repeat_data stays in place.
                        if (ObjectUtils.equals(repeat_data.getCode(), "200") && ObjectUtils.isNotEmpty(repeat_data.getData())) {//不为空


                            horizontalFinally.setVisibility(View.VISIBLE);
                            // Every successful load replaces the adapter with one matching the
                            // current layout, on the new list.
                            adapter = mIsGridManager
                                    ? new ShopNewAdapter(2, R.layout.shop_detales_two_layout, repeat_data.getData(), shopIDnum)
                                    : new ShopNewAdapter(1, R.layout.shop_detales_one_layout, repeat_data.getData(), shopIDnum);

                            if (ObjectUtils.isNotEmpty(shopIDnum)) {
                                // Saves the shop id under "shop_detailes_new". The grid and list
                                // switch reads it from there when it builds a new adapter.
                                SPUtils.getInstance().put("shop_detailes_new", shopIDnum);
                            }

                            horizontalFinally.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        } else {
                            horizontalFinally.setVisibility(View.GONE);
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });


    }

    //加入购物车
    private void addshopCar(String city, int pro_num, int shop_id, int pro_id, final ImageView shopcar_animator, int intType) {

        OkGo.<String>post("https://api1.shopapp.example:808/order/?op=add_car")
                .tag(this)
                .params("pro_id", pro_id)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID", shop_id)
                .params("city_id", city)
                .params("number", pro_num)
                .params("int_type", intType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }

                        AddShopEntity addShopEntity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                        // A non-"200" code shows the server's result message, and no count request
                        // is made.
                        if (ObjectUtils.equals(addShopEntity.getCode(), "200")) {

                            OkGo.<String>post("https://api1.shopapp.example:808/order/?op=car_shop_numbers")
                                    .tag(ShopDetailes_New.this)
                                    .params("member_id", SPUtils.getInstance().getString("member_id"))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            ShopCarNumBean bean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                                            // The animation runs only when the refreshed count is
                                            // above 0. Otherwise the badge keeps its previous
                                            // state.
                                            if (ObjectUtils.isNotEmpty(bean.getData()) && bean.getData().get(0).getNumber() > 0) {
                                                int number = bean.getData().get(0).getNumber();
                                                AddShopCar.AddToCart(shopcar_animator, bottom_shopcar, ShopDetailes_New.this, total_view, carNum_tv, number, 1);
                                                carNum_tv.setVisibility(View.VISIBLE);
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
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    //加入购物车
    private void addshopCarTwo(String city, int pro_num, int shop_id, int pro_id, final SimpleDraweeView shopcar_animator, int intType) {

        OkGo.<String>post("https://api1.shopapp.example:808/order/?op=add_car")
                .tag(this)
                .params("pro_id", pro_id)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID", shop_id)
                .params("city_id", city)
                .params("number", pro_num)
                .params("int_type", intType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }

                        AddShopEntity addShopEntity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                        if (ObjectUtils.equals(addShopEntity.getCode(), "200")) {

                            OkGo.<String>post("https://api1.shopapp.example:808/order/?op=car_shop_numbers")
                                    .tag(ShopDetailes_New.this)
                                    .params("member_id", SPUtils.getInstance().getString("member_id"))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            ShopCarNumBean bean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                                            if (ObjectUtils.isNotEmpty(bean.getData()) && bean.getData().get(0).getNumber() > 0) {
                                                int number = bean.getData().get(0).getNumber();

                                                Goods_AddShopCar_Drawee.AddToCart(shopcar_animator, bottom_shopcar, ShopDetailes_New.this, total_view, carNum_tv, number, 1);

                                                carNum_tv.setVisibility(View.VISIBLE);
                                            }

                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                                        }
                                    });


                        } else {
                            CheckUtils.shortMsg(addShopEntity.getResultMemsage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }


    //click
    @OnClick({R.id.searchmore_back, R.id.open_chufang, R.id.shopDetailes_search,
            R.id.chinese_westrn_select_fillter, R.id.chinese_westrn_sales,
            R.id.shop_detailes_addfollow, R.id.shop_detailes_shopCar_bottom, R.id.toTop,
            R.id.chinese_westrn_paixu_layout, R.id.shop_detailes_share, R.id.shop_detailes_small_layout,
            R.id.shopDetailes_code, R.id.search_back, R.id.shop_detailes_text_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //二维码
            case R.id.shopDetailes_code:
                // All three values come from the header response, so the dialog can only open
                // after requestData has succeeded with a logo, a name and a code image.
                if (ObjectUtils.isNotEmpty(shopLogoUrl) && ObjectUtils.isNotEmpty(shopNameCode) && ObjectUtils.isNotEmpty(shopTwoCodeImage)) {
                    new TwoCodeDialog(this, R.style.dialog, shopLogoUrl, shopNameCode, shopTwoCodeImage).show();
                } else {
                    ToastUtils.showShort("店铺二维码为空");
                }
                break;

            case R.id.search_back:
                finish();
                break;

            case R.id.shop_detailes_text_delete:
                // Clears the category filter: hides the chip, removes the highlight, deletes the
                // stored id and reloads with sort 0 and category 0.
                delete_layout.setVisibility(View.GONE);
                horizontalAdapter.setSelection(-1);
                SPUtils.getInstance().remove("shopdetailes_classid");
                repeatFinalData(0, 0, shopIdnum, 0);
                break;

            //处方笺
            case R.id.open_chufang:
                Intent intentquery = new Intent(this, QueryChuFang.class);
                intentquery.putExtra("chufang_shopID", shopIdnum);
                startActivity(intentquery);
                break;
            //搜索
            case R.id.shopDetailes_search:
                Intent intentShopsearch = new Intent(this, ShopSearch.class);
                intentShopsearch.putExtra("shopsearch_shopid", shopIdnum);
                startActivity(intentShopsearch);
                break;

            //返回
            case R.id.searchmore_back:
                finish();
                break;

            //销量
            case R.id.chinese_westrn_sales:
                // Each tap flips between sort 4 (the sales_top icon) and sort 3 (the sales_low
                // icon). The first tap sends 4. Both keep the stored category filter.
                if (isClickSales) {
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;

                    repeatFinalData(3, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid", 0));
                } else {
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;

                    repeatFinalData(4, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid", 0));

                }
                break;

            //fenxiang
            case R.id.shop_detailes_share:

                // Sharing requires the member id cached at creation. Without it the registration
                // screen opens instead.
                if (ObjectUtils.isNotEmpty(is_login)) {
                    ShareDialog shareDialog = new ShareDialog(this, R.style.dialog, new ShareDialog.ShareOnItemClick() {
                        @Override
                        public void onItemClick(Dialog dialog, String shareType) {
                            switch (shareType) {
                                case "wxshare":
                                    dialog.dismiss();
                                    // The shared page link carries this shop's id and the member
                                    // id. The title is the shop name and the image is the shop
                                    // logo, both from the header data.
                                    ShareUtils.shareWeb(ShopDetailes_New.this, "https://www.sharepage.example:8001/demo.html?city=1&stortord=0&class_shop_two=0&shop_id=" + shopIdnum +
                                                    "&member_id=" +
                                                    SPUtils.getInstance().getString("member_id")
                                            , shopdata.get(0).getShop_name()
                                            , "买好药,上药童"
                                            , shopdata.get(0).getShop_logo(), SHARE_MEDIA.WEIXIN);
                                    break;
                                // Same link, title and image as the previous case, sent to the
                                // other SHARE_MEDIA target.
                                case "wx_cicle_share":
                                    dialog.dismiss();
                                    ShareUtils.shareWeb(ShopDetailes_New.this, "https://www.sharepage.example:8001/demo.html?city=1&stortord=0&class_shop_two=0&shop_id=" + shopIdnum +
                                                    "&member_id=" +
                                                    SPUtils.getInstance().getString("member_id")
                                            , shopdata.get(0).getShop_name()
                                            , "买好药,上药童"
                                            , shopdata.get(0).getShop_logo(), SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;

                                case "wx_cancle":
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
                    shareDialog.show();


                } else {
                    startActivity(new Intent(this, GoRegister.class));
                }

                break;


            //综合排序
            case R.id.chinese_westrn_paixu_layout:
                // The tap only toggles the icon when the flag is already true. In practice the
                // popup's dismiss listener resets the flag, so each tap after a dismissal opens
                // the popup again.
                if (zongheImageview) {
                    sort_imageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview = false;
                } else {
                    sort_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview = true;
                    initPopwindow();
                }
                break;

            //gotop
            case R.id.toTop:
                // Jumps the outer scroll view to the top, which also returns the header fade to
                // transparent through the scroll listener.
                scrollview.scrollTo(0, 0);
                toTop.setVisibility(View.GONE);
                mLastY = 0;
                break;
            //切换商品
            case R.id.chinese_westrn_select_fillter:

                // Switches from grid to list. The grid's spacing decoration is removed because
                // only the grid adds one, which keeps exactly one decoration while in grid mode.
                if (mIsGridManager) {
                    mIsGridManager = false;
                    if (horizontalFinally.getItemDecorationCount() > 0 && horizontalFinally.getItemDecorationAt(0) != null) {
                        horizontalFinally.removeItemDecoration(horizontalFinally.getItemDecorationAt(0));
                    }
                    horizontalFinally.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    // Before any product load the adapter starts empty. The shop id comes
                    // from the value repeatFinalData stored.
                    adapter = new ShopNewAdapter(1, R.layout.shop_detales_one_layout, repeat_data == null ? null : repeat_data.getData(), SPUtils.getInstance().getInt("shop_detailes_new"));
                    // Only the adapter is replaced. The same repeat_data list is handed to it, and
                    // loadMoreData keeps appending to that list and notifying this field.
                    horizontalFinally.setAdapter(adapter);
                    swich_imageview.setImageResource(R.mipmap.liebiaozhanshi);
                    seat_layout.setBackgroundColor(getResources().getColor(R.color.bg));

                } else {
                    mIsGridManager = true;
                    // Switches from list back to grid and restores the spacing decoration that the
                    // grid-to-list branch removed.
                    horizontalFinally.setLayoutManager(new GridLayoutManager(this, 2));
                    horizontalFinally.addItemDecoration(new SpaceItemDecoration(3));
                    adapter = new ShopNewAdapter(2, R.layout.shop_detales_two_layout, repeat_data == null ? null : repeat_data.getData(), SPUtils.getInstance().getInt("shop_detailes_new"));
                    horizontalFinally.setAdapter(adapter);
                    swich_imageview.setImageResource(R.mipmap.pubuliu);
                    seat_layout.setBackgroundColor(getResources().getColor(R.color.shouye_guessyou_like));

                }
                break;

            //shopcar
            case R.id.shop_detailes_shopCar_bottom:
                Intent intent = new Intent(ShopDetailes_New.this, ShopCar.class);
                startActivity(intent);
                // Hides the badge on leaving for the cart. onResume refreshes it on return.
                carNum_tv.setVisibility(View.INVISIBLE);
                break;
            case R.id.shop_detailes_addfollow:
                // Toggles using the cached flag. "1" sends state "0" and shows the unfollowed
                // style, and "0" does the reverse. The button and the cache change right away,
                // before the server answers. When nothing is cached, for example before the header
                // loads, neither branch runs.
                if (ObjectUtils.equals(SPUtils.getInstance().getString("shop_detailes_isfocus"), "1")) {
                    shopCentre("0");
                    shop_follow.setBackgroundResource(R.drawable.shop_detailes_follow_bg);
                    shop_follow.setTextColor(Color.parseColor("#FF6F61"));
                    shop_follow.setText("+ 关注");
                    SPUtils.getInstance().put("shop_detailes_isfocus", "0");
                } else if (ObjectUtils.equals(SPUtils.getInstance().getString("shop_detailes_isfocus"), "0")) {
                    shopCentre("1");
                    shop_follow.setBackgroundResource(R.drawable.shop_detailes_collect_select);
                    shop_follow.setTextColor(Color.parseColor("#999999"));
                    shop_follow.setText("已关注");
                    SPUtils.getInstance().put("shop_detailes_isfocus", "1");


                }
                break;

            //全部商品
            case R.id.shop_detailes_small_layout:
                // Opens the full product listing for this shop.
                Intent intent_goods = new Intent(ShopDetailes_New.this, Shop_Detailes_Goods.class);
                intent_goods.putExtra("shopdetailesId", shopIdnum);
                startActivity(intent_goods);
                break;
        }
    }

    private void initPopwindow() {


        // The popup and its three fixed options are built on the first open and reused afterwards.
        // The BitmapDrawable background, together with outside-touchable, lets a touch outside the
        // popup dismiss it.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));


            popwindow_recyclerView = view.findViewById(R.id.shouye_popwindow_recycleivew);

            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);

            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popAdapter = new Shouye_PopAdapter(this, popwindowData);

            popwindow_recyclerView.setAdapter(popAdapter);


        } else if (popupWindow.isShowing()) {

            popupWindow.dismiss();

        }


        popupWindow.showAsDropDown(sort_layout);
        // The item listener and the dismiss listener are attached again on each open, replacing
        // the earlier ones.
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {

                popAdapter.setSelection(position);
                sort_textview.setText(popwindowData.get(position));


                popupWindow.dismiss();
                // Maps list position to sort code: 0 sends 0, position 1 ("价格由低到高") sends 2 and
                // position 2 ("价格由高到低") sends 1. Each keeps the stored category.
                switch (position) {
                    case 0:
                        repeatFinalData(0, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid", 0));
                        break;

                    case 1:
                        repeatFinalData(2, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid", 0));
                        break;

                    case 2:
                        repeatFinalData(1, 0, shopIdnum, SPUtils.getInstance().getInt("shopdetailes_classid", 0));
                        break;
                }

            }
        });
        //监听window的dismiss
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, by selection or by an outside touch, resets the sort and sales
                // icons. isClickSales keeps its value, so the next sales tap carries on the
                // alternation.
                sort_imageview.setImageResource(R.mipmap.zonghexia);
                sales_imageview.setImageResource(R.mipmap.sales_normal);
                zongheImageview = false;
            }
        });

    }

    //关注
    private void shopCentre(String isFocus) {
        OkGo.<String>get("https://api1.shopapp.example:808/shop/?op=shop_fans&" +
                "shop_id=" + shopIdnum +
                "&member_id=" + SPUtils.getInstance().getString("member_id") +
                "&state=" + isFocus)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }

                        BindEntity entity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            ToastUtils.showShort(entity.getResultMemsage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    //加载更多数据
    private void loadMoreData(int stortord, int shop_id, int shop_two_id) {
        // Increments before building the URL. After a reload, the first load-more asks for page 1
        // and the next one for page 2.
        morePage++;
        OkGo.<String>get("https://api1.shopapp.example:808/shop/?op=get_shop_pro&" +
                "city=1" +
                "&stortord=" + stortord +
                "&currentPage=" + morePage +
                "&shop_ID=" + shop_id +
                "&class_shop_two=" + shop_two_id)
                .tag(this)
                .execute(new StringDialogCallback(this, "正在加载数据中,请稍后...") {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }

                        Shop_Detailes_Finally_Entity entity = GsonUitl.GsonToBean(response.body(), Shop_Detailes_Finally_Entity.class);

                        // New rows are appended only when a first page exists and an adapter is
                        // bound. Otherwise the footer is closed and nothing changes.
                        if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData()) && repeat_data != null && repeat_data.getData() != null && adapter != null) {
                            for (int i = 0; i < entity.getData().size(); i++) {
                                repeat_data.getData().add(entity.getData().get(i));
                            }

                            // A full page of 20 rows means more may follow. A shorter page, for
                            // example 7 rows, marks the end and disables load-more until
                            // repeatFinalData calls resetNoMoreData.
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
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the ButterKnife views. The cancelTag on the next line stops pending requests
        // tagged with this activity, which would otherwise run callbacks that touch these views.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);

    }


    /**
     * Inner, non-static adapter, so its click handlers can use the activity's is_login, its
     * add-to-cart methods and startActivity. viewtype 1 binds the single-column layout and
     * viewtype 2 binds the grid layout. shopId is passed on to the product details screen.
     */
    class ShopNewAdapter extends BaseQuickAdapter<Shop_Detailes_Finally_Entity.DataBean, BaseViewHolder> {

        int viewtype;
        int shopId;

        public ShopNewAdapter(int viewType, int layoutResId, List<Shop_Detailes_Finally_Entity.DataBean> data, int shopId) {
            super(layoutResId, data);
            this.viewtype = viewType;
            this.shopId = shopId;
        }

        @Override
        protected void convert(BaseViewHolder holder, final Shop_Detailes_Finally_Entity.DataBean item) {
            // The list branch uses Fresco views. The URI is set to null when there is no picture,
            // so a recycled row does not keep the previous product's image.
            if (viewtype == 1) {

                SimpleDraweeView shop_detailes_simple = (SimpleDraweeView) holder.getView(R.id.shop_detailes_simple);
                ImageView shop_detailes_bofang_pic = (ImageView) holder.getView(R.id.shop_detailes_bofang_imageview);//播放

                final SimpleDraweeView shopcar_animator = (SimpleDraweeView) holder.getView(R.id.shopcar_animator);

                if (ObjectUtils.isNotEmpty(item.getPro_pic())) {

                    shop_detailes_simple.setImageURI(Uri.parse(item.getPro_pic()));
                    shopcar_animator.setImageURI(Uri.parse(item.getPro_pic()));
                } else {
                    shop_detailes_simple.setImageURI((Uri) null);
                    shopcar_animator.setImageURI((Uri) null);
                }
                // The play icon shows for any pro_vod other than the empty string, null included.
                if (!ObjectUtils.equals(item.getPro_vod(), "")) {
                    shop_detailes_bofang_pic.setVisibility(View.VISIBLE);
                } else {
                    shop_detailes_bofang_pic.setVisibility(View.GONE);
                }

                TextView shop_detailes_pintuan = (TextView) holder.getView(R.id.shop_detailes_pintuan);
                // When bit_pin is 1, the name is prefixed with the two characters "拼团". The span
                // covers indices 0 to 2, which is exactly that prefix, drawn as a rounded badge.
                if (ObjectUtils.equals(item.getBit_pin(), 1)) {
                    shop_detailes_pintuan.setVisibility(View.VISIBLE);
                    SpannableString spannableString_two = new SpannableString("拼团" + item.getPro_name());
                    spannableString_two.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#FF6F61"), Color.parseColor("#FFFFFF")), 0, 2,
                            Spanned.SPAN_COMPOSING);

                    shop_detailes_pintuan.setText(spannableString_two);
                } else {
                    shop_detailes_pintuan.setText(item.getPro_name());
                }

                holder.setText(R.id.shop_detailes_salePrice, "¥" + item.getPrice_shop());
                holder.setText(R.id.shop_detailes_textone, "月成交: ");
                holder.setText(R.id.shop_detailes_salesNum, String.valueOf(item.getInt_sale_month()));
                holder.setText(R.id.shop_detailes_texttwo, "笔");


                ImageView shop_detailes_shopcar = (ImageView) holder.getView(R.id.shop_detailes_shopcar);
                shop_detailes_shopcar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ObjectUtils.isNotEmpty(is_login)) {
                            // Adds quantity 1 with city "1", and animates the row's hidden
                            // SimpleDraweeView copy of the product image.
                            addshopCarTwo("1", 1, item.getShop_ID(), item.getPro_ID(), shopcar_animator, item.getInt_type());

                        } else {
                            startActivity(new Intent(ShopDetailes_New.this, GoRegister.class));
                        }

                    }
                });


                //商品详情
                RelativeLayout total_layout = (RelativeLayout) holder.getView(R.id.shop_detailes_total_layout);
                total_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the product details with the product id, this adapter's shopId and
                        // the item's int_type. Only this layout also passes "sid".
                        Intent intent = new Intent(ShopDetailes_New.this, Goods_Detailes.class);

                        intent.putExtra("goodsId", item.getPro_ID());
                        intent.putExtra("shopid", shopId);
                        intent.putExtra("sid", item.getSid());
                        intent.putExtra("shop_int_type", item.getInt_type());

                        ShopDetailes_New.this.startActivity(intent);
                    }
                });
            } else if (viewtype == 2) {

                ImageView shop_detailes_two_pic = (ImageView) holder.getView(R.id.shop_detailes_two_pic);
                final ImageView shopcar_animator = (ImageView) holder.getView(R.id.shopcar_animator);


                // The grid branch loads through Glide into both the visible picture and the
                // ImageView that addshopCar animates.
                if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
                    GlideUtils.getInstance().shop(item.getPro_pic(), shop_detailes_two_pic, mContext);
                    GlideUtils.getInstance().shop(item.getPro_pic(), shopcar_animator, mContext);

                }


                ImageView shop_detailes_bofang_imageview = (ImageView) holder.getView(R.id.shop_detailes_bofang_two_imageview);//播放
                if (!ObjectUtils.equals(item.getPro_vod(), "")) {
                    shop_detailes_bofang_imageview.setVisibility(View.VISIBLE);
                } else {
                    shop_detailes_bofang_imageview.setVisibility(View.GONE);
                }

                TextView shop_detailes_two_name = (TextView) holder.getView(R.id.shop_detailes_two_name);
                if (ObjectUtils.equals(item.getBit_pin(), 1)) {
                    shop_detailes_two_name.setVisibility(View.VISIBLE);
                    SpannableString spannableString_two = new SpannableString("拼团" + item.getPro_name());
                    spannableString_two.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#FF6F61"), Color.parseColor("#FFFFFF")), 0, 2,
                            Spanned.SPAN_COMPOSING);

                    shop_detailes_two_name.setText(spannableString_two);
                } else {
                    shop_detailes_two_name.setText(item.getPro_name());
                }

                holder.setText(R.id.shop_detailes_two_salePrice, "¥" + item.getPrice_shop());
                holder.setText(R.id.shop_detailes_two_textone, "月成交: ");
                holder.setText(R.id.shop_detailes_two_salesNum, String.valueOf(item.getInt_sale_month()));
                holder.setText(R.id.shop_detailes_two_texttwo, "笔");


                ImageView shop_detailes_two_shopcar = (ImageView) holder.getView(R.id.shop_detailes_two_shopcar);
                shop_detailes_two_shopcar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ObjectUtils.isNotEmpty(is_login)) {
                            // Same login gate as the list layout, but it goes through addshopCar
                            // because the grid's animation view is a plain ImageView.
                            addshopCar("1", 1, item.getShop_ID(), item.getPro_ID(), shopcar_animator, item.getInt_type());
                        } else {
                            startActivity(new Intent(ShopDetailes_New.this, GoRegister.class));
                        }

                    }
                });


                //商品详情
                LinearLayout total_layout_TWo = (LinearLayout) holder.getView(R.id.shop_detailes_two_layout);
                total_layout_TWo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same details launch as the list layout, without the "sid" extra.
                        Intent intent = new Intent(ShopDetailes_New.this, Goods_Detailes.class);
                        intent.putExtra("goodsId", item.getPro_ID());
                        intent.putExtra("shopid", shopId);
                        intent.putExtra("shop_int_type", item.getInt_type());

                        ShopDetailes_New.this.startActivity(intent);
                    }
                });

            }

        }

    }
}
