/*
 * Shows one product's detail page and lets the user add it to the cart. onCreate reads the product
 * id, shop id and type from the intent extras, or from the query of the Uri that opened the
 * activity. It then loads the product from one of two server requests: a shop request when the
 * shop id is non-zero, otherwise a general one. Each response fills the banner, the web pages,
 * price, specifications and comments, and installs the collect, share, consult and scroll
 * listeners. The methods share fields such as guigeID, shopint_type and goodsShop_int_type, plus
 * SPUtils keys such as "addshopcar_shopid", "shopcar_animator" and the two collect-state keys.
 * Adding to the cart either posts at once or first opens a shop-picker popup; either way the cart
 * count is fetched again and an image flies into the cart icon.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.AddShopCar_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Comment_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Pop_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Server_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shop_Comment_Adapter;
import com.example.lenovo.medicinechildproject.animotorutil.AddToCartHelper;
import com.example.lenovo.medicinechildproject.base.ShareEntity;
import com.example.lenovo.medicinechildproject.bean.AddShopEntity;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.GoodsEntity;
import com.example.lenovo.medicinechildproject.bean.Goods_RefreshEntity;
import com.example.lenovo.medicinechildproject.bean.PhycistBean;
import com.example.lenovo.medicinechildproject.bean.ShopCarNumBean;
import com.example.lenovo.medicinechildproject.bean.ShopEntity;
import com.example.lenovo.medicinechildproject.bean.Shop_DetailesEntity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.chat.Chat;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.example.lenovo.medicinechildproject.dialog.PhoneDialog;
import com.example.lenovo.medicinechildproject.dialog.ShareDialog;
import com.example.lenovo.medicinechildproject.flowlayout.AutoFlowLayout;
import com.example.lenovo.medicinechildproject.popwindow.CustomPopWindow;
import com.example.lenovo.medicinechildproject.utils.AndroidWeb;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GlideImageLoader;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.ShareUtils;
import com.example.lenovo.medicinechildproject.utils.StatusBarUtils;
import com.example.lenovo.medicinechildproject.view.CircleTextView;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.Mango;
import com.jelly.mango.MultiplexImage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/*商品详情*/
public class Goods_Detailes extends AppCompatActivity implements View.OnClickListener {

    /**
     * Base address put in front of every request path, and in front of the relative page paths the
     * server returns for parameters, instructions and details, before they are loaded into the web
     * views.
     */
    private static final String URL_ROOT = "https://api1.medstore.example:808/";

    @BindView(R.id.goodesNum_layout)
    RelativeLayout goodesNum_layout;
    /*滑动控件*/
    @BindView(R.id.scrollview)
    ListenNestScrollView scrollView;
    /*webview*/
    @BindView(R.id.product_detailes_web)
    WebView productDetailesWeb;
    /*标题栏渐变*/
    @BindView(R.id.goods_detailes_title_view)
    View gradientview;
    /**
     * One viewer entry per product picture, rebuilt each time product data loads in either load
     * method.
     */
    List<MultiplexImage> mangoImageview;
    /*轮播*/
    @BindView(R.id.goods_banner)
    Banner banner;
    /*收藏*/
    @BindView(R.id.goodes_collect)
    ImageView goodesCollect;
    @BindView(R.id.goodes_more)
    ImageView goodesMore;
    @BindView(R.id.toorbar)
    Toolbar toorbar;
    @BindView(R.id.goodes_zhuanfa)
    ImageView goods_share;
    @BindView(R.id.goodes_back)
    ImageView goodesBack;
    @BindView(R.id.product_pic_image)
    ImageView productPicImage;
    @BindView(R.id.product_web)
    android.webkit.WebView productWeb;
    @BindView(R.id.yaopin_image)
    ImageView yaopinImage;
    /*所属商家*/
    @BindView(R.id.goods_foamat_total_shop)
    LinearLayout shop_total;
    /*购物车*/
    @BindView(R.id.goods_foamat_shopcar)
    LinearLayout goodsFoamatShopcar;
    /*商品名称*/
    @BindView(R.id.goods_name)
    TextView goodsName;
    /*商品描述*/
    @BindView(R.id.goods_describe)
    TextView goodsDescribe;
    /*各种价格*/
    @BindView(R.id.goods_foamat_price)
    TextView price;
    /*积分*/
    @BindView(R.id.jifen_tv)
    TextView jifen_tv;
    /*商品参数*/
    @BindView(R.id.goods_detailes_paramers)
    TextView paramers;
    /*服务保证*/
    @BindView(R.id.goods_foamat_service_recycleview)
    RecyclerView serve_recycle;
    /*购物车红点*/
    @BindView(R.id.goods_foamat_messageNum)
    CircleTextView shopCar_num;
    /*标题栏控件*/
    @BindView(R.id.goods_detailes_total_layout)
    RelativeLayout total_layout;
    @BindView(R.id.goods_foamat_headLayout)
    RelativeLayout head_total_layout;
    /*店铺logo*/
    @BindView(R.id.goods_format_simpleDraweeView)
    SimpleDraweeView shop_logo;
    /*商品店名*/
    @BindView(R.id.goods_format_name)
    TextView shop_name;
    /*商家商品数量*/
    @BindView(R.id.goods_foamat_totalNum)
    TextView shop_goods_num;
    /*商家粉丝数量*/
    @BindView(R.id.goods_foamat_fansNum)
    TextView shop_fans;
    /*进入商家*/
    @BindView(R.id.goods_enter_shop)
    TextView enter_shop;
    /*展开/收起*/
    @BindView(R.id.chanpin_relative)
    RelativeLayout chanpinRelative;
    @BindView(R.id.chanpin_detalies_relative)
    RelativeLayout chanpinDetaliesRelative;
    @BindView(R.id.goods_format_enter)
    ImageView goodsFormatEnter;


    //shopcar_animator
    @BindView(R.id.goods_foamat_add_shopcar)
    LinearLayout add_shopcarAnimaoor;
    @BindView(R.id.goods_foamat_shopcard_pic)
    ImageView shopcar_imageview;
    /* 规格总布局*/
    @BindView(R.id.shop_size_total)
    LinearLayout size_total_layout;
    @BindView(R.id.goods_foamat_all_comment)
    TextView evaluate_All;

    @BindView(R.id.final_comment_layout)
    LinearLayout comment_layout;
    @BindView(R.id.goods_detailes_bottom)
    LinearLayout bottomlayout;

    //goods_detailes_seat
    @BindView(R.id.goods_detailes_seat)
    ImageView seat_layout;
    @BindView(R.id.line_commend)
    TextView line_commend;
    @BindView(R.id.goods_foamat_guidance)
    LinearLayout guide_teacher;

    @BindView(R.id.jzStd)
    JzvdStd mJzvdStd;
    @BindView(R.id.goods_detailes_stance)
    LinearLayout stance;
    @BindView(R.id.goods_foamat_vodeo)
    ImageView video;
    @BindView(R.id.goods_foamat_comment_listview)
    RecyclerView comment_recyc;
    /*总布局*/
    @BindView(R.id.goods_title_layout)
    FrameLayout goodsTitleLayout;
    @BindView(R.id.goods_detailes_flowlayout)
    AutoFlowLayout flowLayout;
    @BindView(R.id.goods_foamat_total)
    RelativeLayout goodsFoamatTotal;
    @BindView(R.id.goods_foamat_comment_num)
    TextView comment_num;
    @BindView(R.id.goods_foamat_prefect)
    TextView goods_perfect;
    /**
     * Handle returned by ButterKnife.bind in onCreate. It is released in onDestroy, after which
     * the bound view fields must not be used.
     */
    private Unbinder bind;
    /**
     * Banner height in pixels, measured once on the first layout pass. It stays 0 until then; with
     * 0, any positive scroll fails the "nowY <= viewPagerHeight * 8" test, so the scroll listeners
     * take the else branch and never divide by it.
     */
    private int viewPagerHeight;
    /**
     * Collapse flag for the parameter/instructions web view: false means shown. onViewClicked
     * flips it on each tap of the row or its arrow.
     */
    private boolean parameter = false;//详细
    /**
     * Same collapse flag for the long product-details web view; false means the page is shown.
     */
    private boolean product_detailes = false;//商品详情是否收起
    /**
     * Plus and minus buttons of the add-to-cart popup. findPopView assigns them each time the
     * popup is built, and the activity's onClick handles them.
     */
    private ImageView add, descrase;
    /**
     * goodsId and is_have_shopId come from the extras or the opening link, and shop_int_type from
     * the extra or the link's int_type. shopint_type is set by the link or by the shop response
     * and is sent as int_type by addshopCar. sid is only forwarded to the shop request.
     */
    private int goodsId, is_have_shopId, shop_int_type, sid, shopint_type;//商品ID，店铺ID，商品类型
    /**
     * Last parsed general product response. requestData or requestAddShopData sets it, and
     * findPopView reads the picture, price and name from it, so it must be assigned before the
     * popup is built.
     */
    private GoodsEntity entity;
    /**
     * Shop-picker popup created by requestAddShopData. The confirm button dismisses it before
     * posting the order.
     */
    private PopupWindow popupWindow;
    /**
     * Quantity field in the popup. Its text, not buynum, is what the confirm button sends.
     */
    private EditText edit_num;

    /**
     * Text view of the most recently inflated specification tag. It is reassigned for every tag,
     * so after a load it points at the last one.
     */
    private TextView tvAttrTag;
    /**
     * Picture URLs handed to the banner by both load methods.
     */
    private List<String> carousel;
    private boolean isCollect = false;//是否收藏了商品，TURE，
    /**
     * Member id read once in onCreate and not refreshed afterwards. Non-empty is treated as logged
     * in by the collect, cart and add-to-cart paths.
     */
    private String is_login;//是否登录标记
    /**
     * The "more" menu popup. A new one is built on each tap of the more icon.
     */
    private CustomPopWindow mcustomPopWindow;
    private View popview;
    private Pop_Adapter pop_adapter;
    private List<String> popdata;
    /**
     * guigeID is the id sent as pro_id when adding to the cart. It starts as goodsId once data
     * loads and is replaced by the spec id when a spec tag is tapped. select_shopId is the shop
     * picked in the popup and is also written to the "addshopcar_shopid" key the add requests
     * read.
     */
    private int guigeID, shopCar_num_service, select_shopId;//guigeID购物车传的Id
    /**
     * Product list from the general response. Only its first element is ever shown.
     */
    private List<GoodsEntity.DataBean> goods_data;//商品详情数据
    /**
     * Quantity counter behind the popup's plus and minus buttons. It never drops below 1 through
     * the minus button and is reset to 1 when the popup is dismissed.
     */
    int buynum = 1;
    /**
     * Label of the currently selected specification, compared against the tapped tag in the spec
     * click listeners.
     */
    private String attribute;
    /**
     * int_type of the shop picked in the popup, sent by addshopCarNew. It stays 0 when no shop was
     * picked.
     */
    private int goodsShop_int_type;
    /**
     * Cart count fetched after a direct add, written to the badge when the flying-image animation
     * ends.
     */
    private int shopCar_num_service_new;

    /**
     * Order matters here: the window feature request must come before the content view is set,
     * ButterKnife.bind needs the inflated layout, and the deep-link parse must run before the
     * first request uses the ids.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removes the title before super.onCreate and setContentView. Requesting window features
        // after the content is set throws at run time.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods__detailes);
        bind = ButterKnife.bind(this);
        // Missing extras default to 0. A shop id of 0 later selects the general request instead of
        // the shop request.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        is_have_shopId = getIntent().getIntExtra("shopid", 0); //店铺ID
        shop_int_type = getIntent().getIntExtra("shop_int_type", 0);//店铺类型
        sid = getIntent().getIntExtra("sid", 0);
        // Seeds the shop id that addshopCar posts as shop_ID until the popup overwrites it. This
        // runs before initstartGoodsDetailes, so for a link-opened page the stored value is the
        // extra, or 0 when absent, not the link's shop_ID.
        SPUtils.getInstance().put("addshopcar_shopid", is_have_shopId);
        SPUtils.getInstance().put("goodsDetailes_id", goodsId);
        // Makes the status bar immersive behind the toolbar, so the gradient view can fade the
        // title area in as the page scrolls.
        StatusBarUtils.immersiveStatusBar(Goods_Detailes.this, toorbar, 0.2f);

        is_login = SPUtils.getInstance().getString("member_id");//是否登录判断

        // Must precede both requests below, because it may replace goodsId, is_have_shopId and
        // shop_int_type with the link's values.
        initstartGoodsDetailes();//通过链接打开时读取参数
        initview();
        // Registers the one-shot layout listener that measures the banner for the scroll fade.
        initViewTree();

        // ObjectUtils.equals boxes both ints, so this is a plain value test. Any non-zero shop id
        // shows the shop block and uses the shop request; the city id defaults to 1 when none was
        // stored.
        if (!ObjectUtils.equals(is_have_shopId, 0)) {
            shop_total.setVisibility(View.VISIBLE);
            shop_line.setVisibility(View.VISIBLE);
            requestShopGoodsData(SPUtils.getInstance().getInt("city_select_cityID", 1), goodsId, is_have_shopId);
        } else {
            requestData(SPUtils.getInstance().getInt("city_select_cityID", 1), goodsId, is_have_shopId);
        }


    }

    /**
     * Acts only when the intent carries a data Uri, that is, when the page was opened from a link.
     * Otherwise the values read from the extras stay as they are.
     */
    private void initstartGoodsDetailes() {
        Intent intent = getIntent();
        intent.getAction();
        Uri data = intent.getData();
        if (data != null) {
            LogUtils.a(data.toString() + data.getScheme() + data.getHost() + data.getPort() + data.getQuery());
            String queryParameter = data.getQuery();
            LogUtils.a(queryParameter);
            // These logging lines already parse pro_id and shop_ID, so a missing or non-numeric
            // value throws here, before the assignments below.
            LogUtils.a((Integer.parseInt(data.getQueryParameter("pro_id"))));
            LogUtils.a(Integer.parseInt(data.getQueryParameter("shop_ID")));
            // The link must carry pro_id, shop_ID and int_type as integers. Integer.parseInt throws
            // NumberFormatException on a missing or non-numeric value, which ends onCreate.
            goodsId = Integer.parseInt(data.getQueryParameter("pro_id"));
            is_have_shopId = Integer.parseInt(data.getQueryParameter("shop_ID"));
            // The link's int_type is the shop_int_type the shop request reads (and the shared
            // link carries).
            shopint_type = shop_int_type = Integer.parseInt(data.getQueryParameter("int_type"));
        }
    }

    /*计算图片高*/
    private void initViewTree() {
        // Banner height is 0 until layout has run, so it is read in a global layout callback
        // instead of directly in onCreate.
        ViewTreeObserver vto = banner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            //解除监听操作
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                // The listener removes itself first, so the height is captured only once and later
                // layout passes do not keep firing it.
                banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewPagerHeight = banner.getHeight();
            }

        });
    }

    /**
     * Posts the member id to the cart-count endpoint and shows the red badge only when the first
     * data entry has a positive number. An empty data list leaves the badge untouched.
     */
    private void shopCarGoodsNum() {
        OkGo.<String>post(URL_ROOT + "order/?op=car_shop_numbers").tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopCarNumBean bean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(bean.getData())) {
                            // A count of 0 hides the badge rather than showing "0".
                            if (bean.getData().get(0).getNumber() > 0) {
                                shopCar_num_service = bean.getData().get(0).getNumber();
                                shopCar_num.setVisibility(View.VISIBLE);
                                shopCar_num.setText("" + bean.getData().get(0).getNumber());
                            } else {
                                shopCar_num.setVisibility(View.GONE);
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
     * Resumes video playback and fetches the cart count again each time the page comes back to the
     * front, so the badge reflects changes made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
        shopCarGoodsNum();
    }

    /*店铺商品*/
    private void requestShopGoodsData(int city_select_cityID, int goodsId, int is_have_shopId) {
        // Shop request: besides city, product, shop and member ids, it sends shop_int_type as
        // int_type, the app's version name and sid. None of these extra parameters are sent by
        // requestData.
        OkGo.<String>get(URL_ROOT + "product/?op=get_pro_one&" +
                "city=" + city_select_cityID + "&" + "pro_id=" + goodsId + "&" +
                "shop_ID=" + is_have_shopId + "&" + "member_id=" + SPUtils.getInstance().getString("member_id")
                + "&" + "int_type=" + shop_int_type + "&" + "version=" + AppUtils.getAppVersionName() + "&" + "sid=" + sid).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A failed response check ends the callback; nothing on the page is
                        // filled.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        ShopEntity entity = GsonUitl.GsonToBean(response.body(), ShopEntity.class);
                        loadShopData(entity);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * Divider line shown together with the shop block when a shop id is present.
     */
    @BindView(R.id.shopline)
    TextView shop_line;

    /**
     * Fills the page from the shop response's first product. It is used only for pages opened with
     * a non-zero shop id. On a non-200 code or empty data, it only shows the server's result
     * message.
     */
    private void loadShopData(ShopEntity shopEntity) {

        final List<ShopEntity.DataBean> goods_data = shopEntity.getData();
        if (ObjectUtils.isNotEmpty(goods_data) && ObjectUtils.equals(shopEntity.getCode(), "200")) {
            // Without a spec tap, adding to the cart sends the product id itself as pro_id.
            guigeID = goodsId;
            // The shop response's int_type overrides any value taken from the link and is what
            // addshopCar later posts.
            shopint_type = goods_data.get(0).getInt_type();
            // Collect state lives in SPUtils under this key, not in a field. The collect click
            // handler and the scroll listener below both read it back from there.
            SPUtils.getInstance().put("goods_detailes_collect_shop", goods_data.get(0).getFocus());
            // "0" shows the empty collect icon; any other value shows the collected icon.
            if (ObjectUtils.equals(goods_data.get(0).getFocus(), "0")) {
                GlideUtils.getInstance().load(R.mipmap.goods_shoucang, goodesCollect, this);
            } else {
                GlideUtils.getInstance().load(R.mipmap.already_collecy, goodesCollect, this);
            }

            // Replaces the ButterKnife click binding for the collect icon. When logged in, it
            // swaps the icon, sends the new state, then flips the stored key; a stored value other
            // than "0" or "1" makes the tap do nothing. When not logged in, it opens registration
            // instead.
            goodesCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObjectUtils.isNotEmpty(is_login)) {
                        if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_collect_shop"), "0")) {
                            //未收藏
                            GlideUtils.getInstance().load(R.mipmap.already_collecy, goodesCollect, Goods_Detailes.this);
                            judgeCollect("1", goodsId);
                            SPUtils.getInstance().put("goods_detailes_collect_shop", "1");
                        } else if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_collect_shop"), "1")) {
                            //已经收藏
                            GlideUtils.getInstance().load(R.mipmap.goods_shoucang, goodesCollect, Goods_Detailes.this);
                            judgeCollect("0", goodsId);
                            SPUtils.getInstance().put("goods_detailes_collect_shop", "0");
                        }
                    } else {
                        startActivity(new Intent(Goods_Detailes.this, GoRegister.class));
                    }

                }
            });
            // Replaces the ButterKnife binding for the share icon. Both share targets build the
            // same link with the query keys initstartGoodsDetailes reads (pro_id, shop_ID, city
            // fixed at 1, int_type). Name, effect and the add_car picture come from the first
            // product.
            goods_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShareDialog(Goods_Detailes.this, R.style.dialog, new ShareDialog.ShareOnItemClick() {
                        @Override
                        public void onItemClick(Dialog dialog, String type) {
                            switch (type) {
                                case "wxshare":
                                    dialog.dismiss();

                                    ShareUtils.shareWeb(Goods_Detailes.this, "https://www.medstore.example:8001/demo1.html?pro_id=" + goodsId + "&" + "shop_ID=" + is_have_shopId + "&city=1&int_type=" + shop_int_type, goods_data.get(0).getPro_name_com(), goods_data.get(0).getPro_effect(), goods_data.get(0).getAdd_car(), SHARE_MEDIA.WEIXIN);
                                    break;
                                case "wx_cicle_share":
                                    dialog.dismiss();

                                    ShareUtils.shareWeb(Goods_Detailes.this, "https://www.medstore.example:8001/demo1.html?pro_id=" + goodsId + "&" + "shop_ID=" + is_have_shopId + "&city=1&int_type=" + shop_int_type, goods_data.get(0).getPro_name_com(), goods_data.get(0).getPro_effect(), goods_data.get(0).getAdd_car(), SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;
                                case "wx_cancle":
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).show();
                }
            });


            // Fades the title bar in as the page scrolls. Worked example with a 600px banner: nowY
            // 150 gives scale 0.25 and alpha 0.5, and nowY 300 already gives alpha 1. Past 4800px
            // the else branch pins alpha to 1; at the top the icons switch back to their
            // unselected look.
            scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
                @Override
                public void onChange(int nowX, int nowY, int oldX, int oldY) {
                    if (nowY <= 0) {
                        gradientview.setAlpha(0);
                        goodesBack.setSelected(false);
                        goodesMore.setSelected(false);
                        goods_share.setSelected(false);
                        // The collect icon uses separate drawables at the top and while scrolled,
                        // so the stored state is read again on every scroll event.
                        if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_collect_shop"), "1")) {
                            goodesCollect.setImageResource(R.mipmap.already_collecy);
                        } else if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_collect_shop"), "0")) {
                            goodesCollect.setImageResource(R.mipmap.final_uncollect);
                        }

                    } else if (nowY > 0 && nowY <= viewPagerHeight * 8) {
                        float scale = (float) nowY / viewPagerHeight;
                        float alpha = 2 * scale;
                        gradientview.setAlpha(alpha);
                        goodesBack.setSelected(true);
                        goodesMore.setSelected(true);
                        goods_share.setSelected(true);
                        if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_collect_shop"), "1")) {
                            goodesCollect.setImageResource(R.mipmap.shoucang_click);
                        } else if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_collect_shop"), "0")) {
                            goodesCollect.setImageResource(R.mipmap.final_collect);
                        }
                    } else {
                        gradientview.setAlpha(1);
                    }
                }
            });
            //商品logo
            SPUtils.getInstance().put("shopcar_animator", goods_data.get(0).getAdd_car());
            // The add_car URL stored just above is the image the fly-to-cart animation loads. The
            // first picture also fills the placeholder image behind the banner.
            if (ObjectUtils.isNotEmpty(goods_data.get(0).getPro_pic_arr())) {
                GlideUtils.getInstance().shop(goods_data.get(0).getPro_pic_arr().get(0), seat_layout, Goods_Detailes.this);
            }
            carousel = new ArrayList<>();
            mangoImageview = new ArrayList<>();
            // The banner is set up only when pictures exist, and it is started with auto-play off
            // and a number indicator. Without pictures, the banner is never started.
            if (ObjectUtils.isNotEmpty(goods_data.get(0).getPro_pic_arr())) {
                for (int i = 0; i < goods_data.get(0).getPro_pic_arr().size(); i++) {
                    mangoImageview.add(new MultiplexImage(goods_data.get(0).getPro_pic_arr().get(i), 1));
                    carousel.add(goods_data.get(0).getPro_pic_arr().get(i));
                }
                banner.setImages(carousel);
                banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
                banner.setImageLoader(new GlideImageLoader());
                banner.isAutoPlay(false);
                banner.start();
            }
            // Shop name, counts and logo arrive through a separate request that runs alongside the
            // rest of this method.
            requestShopdata(is_have_shopId); //店铺信息

            // An instructions value of "0" means show the parameter page. Otherwise the
            // instructions value is itself the relative page path, and the row is labelled as the
            // instructions.
            if (ObjectUtils.equals(goods_data.get(0).getInstructions(), "0")) {
                if (ObjectUtils.isNotEmpty(goods_data.get(0).getParameter())) {
                    AndroidWeb.initWebview(Goods_Detailes.this, productWeb, URL_ROOT + goods_data.get(0).getParameter());
                }

                paramers.setText("商品参数");
            } else {
                if (ObjectUtils.isNotEmpty(goods_data.get(0).getInstructions())) {
                    AndroidWeb.initWebview(Goods_Detailes.this, productWeb, URL_ROOT + goods_data.get(0).getInstructions());
                }
                paramers.setText("商品说明书");
            }
            // The details page is loaded whatever its value, with URL_ROOT in front.
            AndroidWeb.initWebview(Goods_Detailes.this, productDetailesWeb, URL_ROOT + goods_data.get(0).getDetails());

            //视频
            if (ObjectUtils.equals(goods_data.get(0).getPro_vod(), "")) {
                // Only an exact empty string hides the video button. A null URL is not equal to ""
                // and leaves the button visible.
                video.setVisibility(View.GONE);
            } else {
                video.setVisibility(View.VISIBLE);
            }
            // Tapping the video button hides the header, banner and button and shows the player.
            // Playback is set up and started only when the video URL is non-empty.
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    head_total_layout.setVisibility(View.GONE);
                    banner.setVisibility(View.GONE);
                    video.setVisibility(View.GONE);
                    mJzvdStd.setVisibility(View.VISIBLE);
                    if (ObjectUtils.isNotEmpty(goods_data.get(0).getPro_vod())) {
                        mJzvdStd.setUp(goods_data.get(0).getPro_vod(), "");
                        mJzvdStd.startVideo();
                        mJzvdStd.setVisibility(View.VISIBLE);
                    }
                }
            });

            //各种价格
            ControlUtil.setControlText(price, "¥" + String.valueOf(goods_data.get(0).getPrice_shop()));


            // An integral price of 0 makes the text INVISIBLE rather than GONE, so the line keeps
            // its space in the layout.
            if (goods_data.get(0).getPro_price_integral() != 0) {

                jifen_tv.setVisibility(View.VISIBLE);
                jifen_tv.setText("需积分:" + String.valueOf(goods_data.get(0).getPro_price_integral()));
            } else {
                jifen_tv.setVisibility(View.INVISIBLE);
            }
            //商品名称
            ControlUtil.setControlText(goodsName, goods_data.get(0).getPro_name_com());
            // The description line is the product's effect with a fixed label in front.
            ControlUtil.setControlText(goodsDescribe, "主要功效:" + goods_data.get(0).getPro_effect());

            guide_teacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //咨询中药师
                    if (ObjectUtils.isNotEmpty(goods_data.get(0).getPro_name_com()) && ObjectUtils.isNotEmpty(goods_data.get(0).getPro_pic_arr()) && ObjectUtils.isNotEmpty(goods_data.get(0).getPro_pic_arr().get(0)) && ObjectUtils.isNotEmpty(goods_data.get(0).getPrice_shop())) {


                        // The name, pictures, first picture and shop price must all be non-empty,
                        // or only a toast is shown. The product card message is addressed to
                        // "doc_" plus the doctor id, marked as coming from that doctor with status
                        // SUCCESS, and saved through the chat manager rather than sent. The chat
                        // screen therefore opens with the card already in the conversation.
                        EMMessage message = EMMessage.createTxtSendMessage(goods_data.get(0).getPro_name_com(), "doc_" + goods_data.get(0).getDoctor_id());
                        message.setAttribute("newsTitle", goods_data.get(0).getPro_name_com());
                        message.setAttribute("newsImgUrl", goods_data.get(0).getPro_pic_arr().get(0));
                        message.setAttribute("newsId", "newsId");
                        message.setAttribute("newsDesc", "¥" + String.valueOf(goods_data.get(0).getPrice_shop()));
                        message.setAttribute("own", true);
                        message.setMsgTime(System.currentTimeMillis());
                        String messageId = UUID.randomUUID().toString();
                        message.setMsgId(messageId);
                        message.setStatus(EMMessage.Status.SUCCESS);
                        message.setFrom("doc_" + goods_data.get(0).getDoctor_id());

                        // Caches the doctor's nickname and picture under the same "doc_" id that
                        // the message and the chat intent use.
                        UserCacheManager.save("doc_" + goods_data.get(0).getDoctor_id(), goods_data.get(0).getDoctor_nikename(), goods_data.get(0).getDoctor_pic());

                        Intent intent = new Intent(Goods_Detailes.this, Chat.class);
                        intent.putExtra("userId", "doc_" + goods_data.get(0).getDoctor_id());
                        EMClient.getInstance().chatManager().saveMessage(message);
                        startActivity(intent);
                    } else {

                        ToastUtils.showShort("获取服务器数据失败");
                    }
                }
            });


            /*服务*/
            if (ObjectUtils.isNotEmpty(goods_data.get(0).getServer())) {
                // Service labels go into the three-column grid set up in initview.
                List<String> server = goods_data.get(0).getServer();
                Server_Adapter adapter = new Server_Adapter(Goods_Detailes.this, server);
                serve_recycle.setAdapter(adapter);
            }
            /*规格*/
            if (ObjectUtils.isNotEmpty(goods_data.get(0).getSize()) && goods_data.size() > 0) {
                // Inflates one tag per specification into the flow layout, then selects the first
                // tag and records its label as the current attribute. The size check beside it is
                // already guaranteed by the earlier non-empty test.
                final List<ShopEntity.SizeBean> shopsizeData = goods_data.get(0).getSize();
                //动态添加View到FlowLayout中
                for (int i = 0; i < shopsizeData.size(); i++) {
                    View tag = LayoutInflater.from(Goods_Detailes.this).inflate(R.layout.stadard_item, null);
                    tvAttrTag = (TextView) tag.findViewById(R.id.standard_text);
                    tvAttrTag.setText(shopsizeData.get(i).getPro_group_model());
                    flowLayout.addView(tag);
                }
                //默认选中第一个
                flowLayout.getChildAt(0).setSelected(true);
                attribute = shopsizeData.get(0).getPro_group_model();
                //点击事件
                flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                    // Traced with specs A and B, starting with A selected: tapping B clears tag 0,
                    // does not select tag 1 (A is not B), then sets attribute to B. Tapping B
                    // again selects tag 1. Every tap also shows the spec's sale price, makes its
                    // id the cart pro_id, and reloads name and pictures for that id with city 1.
                    @Override
                    public void onItemClick(int position, View view) {
                        if (position != 0) {
                            flowLayout.getChildAt(0).setSelected(false);
                        }
                        if (attribute.equals(shopsizeData.get(position).getPro_group_model())) {
                            flowLayout.getChildAt(position).setSelected(true);
                        }
                        attribute = shopsizeData.get(position).getPro_group_model();
                        price.setText("¥ " + String.valueOf(shopsizeData.get(position).getPro_price_sale()));
                        guigeID = shopsizeData.get(position).get_id();
                        guide_refreshData(1, guigeID, is_have_shopId);
                    }
                });

            } else {
                size_total_layout.setVisibility(View.GONE);
            }
            /*全部评论*/
            if (!ObjectUtils.equals(goods_data.get(0).getComment_count(), 0)) {
                // A count of 0 leaves the default comment title and praise text in place. The
                // check just below then hides the whole comment block.
                comment_num.setText(String.valueOf("评论(" + goods_data.get(0).getComment_count() + ")"));
            }
            if (!ObjectUtils.equals(goods_data.get(0).getDegree_praise(), 0)) {
                goods_perfect.setText(goods_data.get(0).getDegree_praise() + "%");
            }

            // With a non-zero count but an empty comment list, the block stays visible with no
            // adapter set.
            if (ObjectUtils.equals(goods_data.get(0).getComment_count(), 0)) {
                line_commend.setVisibility(View.GONE);
                comment_layout.setVisibility(View.GONE);
            } else if (ObjectUtils.isNotEmpty(goods_data.get(0).getComment())) {
                List<ShopEntity.DataBean.CommentBean> comment = goods_data.get(0).getComment();
                Shop_Comment_Adapter adapter = new Shop_Comment_Adapter(Goods_Detailes.this, comment);
                comment_recyc.setAdapter(adapter);

            }

        } else {
            ToastUtils.showShort(shopEntity.getResultMemsage());
        }

    }

    /**
     * 店铺信息
     */
    private void requestShopdata(int is_have_shopId) {
        // Fetches shop details by id. On a "200" code, it fills name, product count, fans and
        // logo, and makes both the shop block and the enter button open the shop page with the
        // same shop id.
        OkGo.<String>get(URL_ROOT + "shop/?op=get_shop_one&shop_id=" + is_have_shopId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                Shop_DetailesEntity entity = GsonUitl.GsonToBean(response.body(), Shop_DetailesEntity.class);
                if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity)) {

                    final List<Shop_DetailesEntity.DataBean> data = entity.getData();

                    shop_name.setText(data.get(0).getShop_name());
                    shop_goods_num.setText("全部商品:  " + String.valueOf(data.get(0).getInt_pro_count()));
                    shop_fans.setText("粉丝:  " + String.valueOf(data.get(0).getInt_Fans()));
                    if (ObjectUtils.isNotEmpty(data.get(0).getShop_logo())) {
                        shop_logo.setImageURI(Uri.parse(data.get(0).getShop_logo()));
                    }

                    shop_total.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Goods_Detailes.this, ShopDetailes_New.class);
                            intent.putExtra("shopId", is_have_shopId);
                            startActivity(intent);
                        }
                    });
                    enter_shop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Goods_Detailes.this, ShopDetailes_New.class);
                            intent.putExtra("shopId", is_have_shopId);
                            startActivity(intent);
                        }
                    });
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
     * Service labels use a fixed three-column grid. Comments flow horizontally as chips with 10px
     * spacing both ways.
     */
    private void initview() {
        serve_recycle.setLayoutManager(new GridLayoutManager(Goods_Detailes.this, 3));
        serve_recycle.setHasFixedSize(true);

        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        comment_recyc.setLayoutManager(chipsLayoutManager);
        comment_recyc.setHasFixedSize(true);

        comment_recyc.addItemDecoration(new SpacingItemDecoration(10, 10));
    }

    //商品详情数据
    private void requestData(int cityid, int goodsId, int shopid) {

        // General request used when no shop id is present. Unlike the shop request, it sends no
        // int_type, version or sid.
        OkGo.<String>get(URL_ROOT + "product/?op=get_pro_one&" +
                "city=" + cityid + "&" + "pro_id=" + goodsId + "&" +
                "shop_ID=" + shopid + "&" + "member_id=" + SPUtils.getInstance().getString("member_id")).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        // Stored in the field, so findPopView can later read this product when no
                        // newer response has replaced it.
                        entity = GsonUitl.GsonToBean(response.body(), GoodsEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity)) {
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                loadGoodsData(entity);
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
     * Fills the page for the general product response. The steps mirror loadShopData, but collect
     * state is kept under "goods_detailes_iscollect", the name is pro_name and the price is the
     * sale price. Specifications go through fromGoodsGuide.
     */
    private void loadGoodsData(final GoodsEntity entity) {
        goods_data = entity.getData();
        if (ObjectUtils.isNotEmpty(goods_data) && ObjectUtils.equals(entity.getCode(), "200")) {
            guigeID = goodsId;
            SPUtils.getInstance().put("goods_detailes_iscollect", goods_data.get(0).getFocus());
            // Only "0" and "1" change the collect icon here; any other value leaves the layout's
            // default image.
            if (ObjectUtils.equals(goods_data.get(0).getFocus(), "0")) {
                GlideUtils.getInstance().load(R.mipmap.goods_shoucang, goodesCollect, Goods_Detailes.this);
            } else if (ObjectUtils.equals(goods_data.get(0).getFocus(), "1")) {
                GlideUtils.getInstance().load(R.mipmap.already_collecy, goodesCollect, Goods_Detailes.this);
            }

            goodesCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObjectUtils.isNotEmpty(is_login)) {
                        if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_iscollect"), "0")) {
                            //未收藏
                            GlideUtils.getInstance().load(R.mipmap.already_collecy, goodesCollect, Goods_Detailes.this);
                            judgeCollect("1", goodsId);
                            SPUtils.getInstance().put("goods_detailes_iscollect", "1");
                        } else if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_iscollect"), "1")) {
                            //已经收藏
                            GlideUtils.getInstance().load(R.mipmap.goods_shoucang, goodesCollect, Goods_Detailes.this);
                            judgeCollect("0", goodsId);
                            SPUtils.getInstance().put("goods_detailes_iscollect", "0");
                        }
                    } else {
                        startActivity(new Intent(Goods_Detailes.this, GoRegister.class));
                    }

                }
            });
            //分享
            final ShareEntity shareEntity = new ShareEntity();
            // The first share target uses this name, effect and first picture. The second builds
            // its text from the response directly and uses the add_car picture.
            shareEntity.setName(entity.getData().get(0).getPro_name());
            shareEntity.setEffec(entity.getData().get(0).getPro_effect());
            if (ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_pic_arr())) {
                shareEntity.setPic(entity.getData().get(0).getPro_pic_arr().get(0));
            }

            // The shared link uses the same pro_id, shop_ID, city=1 and int_type keys that
            // initstartGoodsDetailes parses when a link opens this page.
            goods_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShareDialog(Goods_Detailes.this, R.style.dialog, new ShareDialog.ShareOnItemClick() {
                        @Override
                        public void onItemClick(Dialog dialog, String type) {
                            switch (type) {
                                case "wxshare":
                                    dialog.dismiss();
                                    ShareUtils.shareWeb( Goods_Detailes.this,"https://www.medstore.example:8001/demo1.html?pro_id=" + goodsId + "&" + "shop_ID=" + is_have_shopId + "&city=1&int_type=" + shop_int_type,shareEntity.getName(), shareEntity.getEffec(), shareEntity.getPic(), SHARE_MEDIA.WEIXIN);
                                    break;
                                case "wx_cicle_share":
                                    dialog.dismiss();
                                    ShareUtils.shareWeb( Goods_Detailes.this,"https://www.medstore.example:8001/demo1.html?pro_id=" + goodsId + "&" + "shop_ID=" + is_have_shopId + "&city=1&int_type=" + shop_int_type,entity.getData().get(0).getPro_name(), entity.getData().get(0).getPro_effect(), entity.getData().get(0).getAdd_car(), SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;
                                case "wx_cancle":
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).show();
                }
            });


            // Same fade as in loadShopData. For example, with a 400px banner, nowY 100 gives scale
            // 0.25 and alpha 0.5; the collect state comes from "goods_detailes_iscollect".
            scrollView.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
                @Override
                public void onChange(int nowX, int nowY, int oldX, int oldY) {
                    if (nowY <= 0) {
                        gradientview.setAlpha(0);
                        goodesBack.setSelected(false);
                        goodesMore.setSelected(false);
                        goods_share.setSelected(false);
                        if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_iscollect"), "1")) {
                            goodesCollect.setImageResource(R.mipmap.already_collecy);
                        } else if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_iscollect"), "0")) {
                            goodesCollect.setImageResource(R.mipmap.final_uncollect);
                        }

                    } else if (nowY > 0 && nowY <= viewPagerHeight * 8) {
                        float scale = (float) nowY / viewPagerHeight;
                        float alpha = 2 * scale;
                        gradientview.setAlpha(alpha);
                        goodesBack.setSelected(true);
                        goodesMore.setSelected(true);
                        goods_share.setSelected(true);
                        if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_iscollect"), "1")) {
                            goodesCollect.setImageResource(R.mipmap.shoucang_click);
                        } else if (ObjectUtils.equals(SPUtils.getInstance().getString("goods_detailes_iscollect"), "0")) {
                            goodesCollect.setImageResource(R.mipmap.final_collect);
                        }
                    } else {
                        gradientview.setAlpha(1);
                    }
                }
            });
            //商品logo
            SPUtils.getInstance().put("shopcar_animator", goods_data.get(0).getAdd_car());
            // The add_car URL written just above is the image the cart animations load from
            // SPUtils later.
            if (ObjectUtils.isNotEmpty(goods_data.get(0).getPro_pic_arr())) {
                GlideUtils.getInstance().shop(goods_data.get(0).getPro_pic_arr().get(0), seat_layout, Goods_Detailes.this);
            }
            carousel = new ArrayList<>();
            mangoImageview = new ArrayList<>();
            if (ObjectUtils.isNotEmpty(goods_data.get(0).getPro_pic_arr())) {
                for (int i = 0; i < goods_data.get(0).getPro_pic_arr().size(); i++) {
                    mangoImageview.add(new MultiplexImage(goods_data.get(0).getPro_pic_arr().get(i), 1));
                    carousel.add(goods_data.get(0).getPro_pic_arr().get(i));
                }
                banner.setImages(carousel);
                banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
                banner.setImageLoader(new GlideImageLoader());
                banner.isAutoPlay(false);
                banner.start();
            }

            // Unlike loadShopData, the row label is set only when the chosen page path is
            // non-empty. With an empty path, the layout's default label stays.
            if (ObjectUtils.equals(entity.getData().get(0).getInstructions(), "0")) {
                if (ObjectUtils.isNotEmpty(entity.getData().get(0).getParameter())) {
                    AndroidWeb.initWebview(Goods_Detailes.this, productWeb, URL_ROOT + entity.getData().get(0).getParameter());
                    paramers.setText("商品参数");
                }
            } else {
                if (ObjectUtils.isNotEmpty(entity.getData().get(0).getInstructions())) {
                    AndroidWeb.initWebview(Goods_Detailes.this, productWeb, URL_ROOT + entity.getData().get(0).getInstructions());
                    paramers.setText("商品说明书");
                }

            }
            AndroidWeb.initWebview(Goods_Detailes.this, productDetailesWeb, URL_ROOT + entity.getData().get(0).getDetails());

            //视频
            if (ObjectUtils.equals(entity.getData().get(0).getPro_vod(), "")) {
                // A null video URL is not equal to "", so the button stays visible. The click then
                // shows an empty player, because playback is set up only for a non-empty URL.
                video.setVisibility(View.GONE);
            } else {
                video.setVisibility(View.VISIBLE);
            }
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    head_total_layout.setVisibility(View.GONE);
                    banner.setVisibility(View.GONE);
                    video.setVisibility(View.GONE);
                    mJzvdStd.setVisibility(View.VISIBLE);
                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_vod())) {
                        mJzvdStd.setUp(entity.getData().get(0).getPro_vod(), "");
                        mJzvdStd.startVideo();
                        mJzvdStd.setVisibility(View.VISIBLE);
                    }
                }
            });

            //各种价格
            ControlUtil.setControlText(price, "¥" + String.valueOf(entity.getData().get(0).getPro_price_sale()));


            // An integral price of 0 hides the text but keeps its space.
            if (entity.getData().get(0).getPro_price_integral() != 0) {

                jifen_tv.setVisibility(View.VISIBLE);
                jifen_tv.setText("需积分:" + String.valueOf(goods_data.get(0).getPro_price_integral()));
            } else {
                jifen_tv.setVisibility(View.INVISIBLE);
            }
            //商品名称
            ControlUtil.setControlText(goodsName, entity.getData().get(0).getPro_name());
            ControlUtil.setControlText(goodsDescribe, "主要功效:" + entity.getData().get(0).getPro_effect());

            guide_teacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //咨询中药师
                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_name()) && ObjectUtils.isNotEmpty(goods_data.get(0).getPro_pic_arr()) && ObjectUtils.isNotEmpty(goods_data.get(0).getPro_pic_arr().get(0)) && ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_price_sale())) {


                        // Builds the same locally saved product card as the shop variant, using
                        // the sale price and pro_name. It also records the chat target under
                        // "chatTodoc" before opening the chat.
                        EMMessage message = EMMessage.createTxtSendMessage(entity.getData().get(0).getPro_name(), "doc_" + goods_data.get(0).getDoctor_id());
                        message.setAttribute("newsTitle", entity.getData().get(0).getPro_name());
                        message.setAttribute("newsImgUrl", goods_data.get(0).getPro_pic_arr().get(0));
                        message.setAttribute("newsId", "newsId");
                        message.setAttribute("newsDesc", "¥" + String.valueOf(entity.getData().get(0).getPro_price_sale()));
                        message.setAttribute("own", true);
                        message.setMsgTime(System.currentTimeMillis());
                        String messageId = UUID.randomUUID().toString();
                        message.setMsgId(messageId);
                        message.setStatus(EMMessage.Status.SUCCESS);
                        message.setFrom("doc_" + entity.getData().get(0).getDoctor_id());

                        UserCacheManager.save("doc_" + entity.getData().get(0).getDoctor_id(), entity.getData().get(0).getDoctor_nikename(), entity.getData().get(0).getDoctor_pic());

                        Intent intent = new Intent(Goods_Detailes.this, Chat.class);
                        intent.putExtra("userId", "doc_" + entity.getData().get(0).getDoctor_id());
                        EMClient.getInstance().chatManager().saveMessage(message);
                        SPUtils.getInstance().put("chatTodoc", "doc_" + entity.getData().get(0).getDoctor_id());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("获取服务器失败");
                    }
                }
            });

            /*服务*/
            if (ObjectUtils.isNotEmpty(entity.getData().get(0).getServer())) {
                // Services fill the three-column grid from initview.
                List<String> server = entity.getData().get(0).getServer();
                Server_Adapter adapter = new Server_Adapter(Goods_Detailes.this, server);
                serve_recycle.setAdapter(adapter);
            }
            /*规格*/
            fromGoodsGuide(entity.getData().get(0).getSize());
            /*全部评论*/
            if (!ObjectUtils.equals(entity.getData().get(0).getComment_count(), 0)) {
                // The comment count is also written to SPUtils under "comment_num" when it is
                // non-zero.
                comment_num.setText(String.valueOf("评论(" + entity.getData().get(0).getComment_count() + ")"));
                SPUtils.getInstance().put("comment_num", entity.getData().get(0).getComment_count());
            }
            if (!ObjectUtils.equals(entity.getData().get(0).getDegree_praise(), 0)) {
                goods_perfect.setText(String.valueOf(entity.getData().get(0).getDegree_praise()) + "%");
            }

            // A count of 0 hides both the divider and the comment block.
            if (ObjectUtils.equals(entity.getData().get(0).getComment_count(), 0)) {
                line_commend.setVisibility(View.GONE);
                comment_layout.setVisibility(View.GONE);
            } else if (ObjectUtils.isNotEmpty(entity.getData().get(0).getComment())) {
                List<GoodsEntity.DataBean.CommentBean> comment = entity.getData().get(0).getComment();
                Comment_Adapter adapter = new Comment_Adapter(Goods_Detailes.this, comment);
                comment_recyc.setAdapter(adapter);

            }

        } else {
            ToastUtils.showShort(entity.getResultMemsage());
        }
    }

    /**
     * Builds the specification tags for the general product. An empty or null list hides the whole
     * spec section instead.
     */
    private void fromGoodsGuide(final List<GoodsEntity.DataBean.SizeBean> sizeData) {
        /*规格*/
        if (ObjectUtils.isNotEmpty(sizeData)) {
            //动态添加View到FlowLayout中
            for (int i = 0; i < sizeData.size(); i++) {
                View tag = LayoutInflater.from(Goods_Detailes.this).inflate(R.layout.stadard_item, null);
                tvAttrTag = (TextView) tag.findViewById(R.id.standard_text);
                tvAttrTag.setText(sizeData.get(i).getPro_group_model());
                flowLayout.addView(tag);
            }
            //默认选中第一个
            attribute = sizeData.get(0).getPro_group_model();
            flowLayout.getChildAt(0).setSelected(true);
            //点击事件
            flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // Example with specs A and B: tapping B clears tag 0 and stores B. Tag 1 is
                    // set selected only on a later tap while B is already current. Each tap
                    // updates the price, makes the spec id the cart pro_id, and refreshes the name
                    // and pictures for that spec.
                    if (position != 0) {
                        flowLayout.getChildAt(0).setSelected(false);
                    }

                    if (attribute.equals(sizeData.get(position).getPro_group_model())) {
                        flowLayout.getChildAt(position).setSelected(true);
                    }
                    attribute = sizeData.get(position).getPro_group_model();
                    price.setText("¥ " + String.valueOf(sizeData.get(position).getPro_price_sale()));
                    guigeID = sizeData.get(position).get_id();

                    guide_refreshData(1, sizeData.get(position).get_id(), is_have_shopId);

                }
            });
        } else {
            size_total_layout.setVisibility(View.GONE);
        }
    }


    /**
     * Reloads name, effect and banner pictures for a specification id. The third argument is sent
     * as shop_ID, and both callers pass is_have_shopId. The price is not touched here, because the
     * tap handler already set it.
     */
    private void guide_refreshData(int city_select_cityID, int goodsId, int shop_int_type) {

        OkGo.<String>get(URL_ROOT + "product/?op=get_pro_one&" +
                "city=" + city_select_cityID + "&pro_id=" + goodsId + "&" +
                "shop_ID=" + shop_int_type + "&member_id=" + SPUtils.getInstance().getString("member_id")).tag(this)
                .execute(new StringDialogCallback(Goods_Detailes.this, "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        Goods_RefreshEntity entity = GsonUitl.GsonToBean(response.body(), Goods_RefreshEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                            //商品名称
                            ControlUtil.setControlText(goodsName, entity.getData().get(0).getPro_name());
                            ControlUtil.setControlText(goodsDescribe, "主要功效:" + entity.getData().get(0).getPro_effect());

                            //轮播数据
                            List<String> mangoImg = new ArrayList<>();
                            // The new picture list replaces the banner images and also becomes the
                            // image-viewer list. The viewer listener is installed only here, so
                            // banner taps open the viewer only after a spec has been tapped.
                            List<MultiplexImage> multiplexImages = new ArrayList<>();
                            if (ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_pic_arr())) {
                                for (int i = 0; i < entity.getData().get(0).getPro_pic_arr().size(); i++) {
                                    mangoImg.add(entity.getData().get(0).getPro_pic_arr().get(i));
                                    multiplexImages.add(new MultiplexImage(entity.getData().get(0).getPro_pic_arr().get(i), 1));
                                }
                                banner.setImages(mangoImg);
                                banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
                                banner.setImageLoader(new GlideImageLoader());
                                banner.isAutoPlay(false);
                                banner.start();
                                initBannerClick(multiplexImages);//详图
                            }


                            final ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setName(entity.getData().get(0).getPro_name());
                            shareEntity.setEffec(entity.getData().get(0).getPro_effect());
                            if (ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_pic_arr())) {
                                shareEntity.setPic(entity.getData().get(0).getPro_pic_arr().get(0));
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

    /*轮播详图*/
    private void initBannerClick(final List<MultiplexImage> mangoImg) {
        // On a banner tap, hands the picture list and the tapped position to the Mango viewer.
        // Exceptions from opening it are printed and not rethrown.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtils.a(position);
                Mango.setImages(mangoImg);
                Mango.setPosition(position);
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int index) {
                    }
                });
                try {
                    Mango.open(Goods_Detailes.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ButterKnife routes these ids here. The collect, share and consult views have no case below,
     * so they react only after a load method has replaced their listeners.
     */
    @OnClick({R.id.goods_foamat_shopcar, R.id.goods_foamat_guidance, R.id.goods_foamat_add_shopcar,
            R.id.goodes_back, R.id.goodes_collect, R.id.goodes_zhuanfa, R.id.goodes_more,
            R.id.goods_foamat_all_comment, R.id.yaopin_image, R.id.product_pic_image,
            R.id.chanpin_relative, R.id.chanpin_detalies_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goodes_back:

                finish();
                break;
            // A new menu popup is inflated on each tap. initpopview dismisses the previous one
            // first, and the new one drops down from the more icon, offset 120px left and 20px
            // down.
            case R.id.goodes_more:
                //   设置menu弹出页
                popview = LayoutInflater.from(this).inflate(R.layout.popwindow_layout, null);
                initpopview(popview);
                mcustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(popview)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create();
                mcustomPopWindow.showAsDropDown(goodesMore, -120, 20);
                break;
            // Opens the cart when logged in, and registration otherwise.
            case R.id.goods_foamat_shopcar:
                if (ObjectUtils.isNotEmpty(is_login)) {
                    startActivity(new Intent(Goods_Detailes.this, ShopCar.class));
                } else {
                    startActivity(new Intent(Goods_Detailes.this, GoRegister.class));
                }

                break;
            // Opens all evaluations for the current product id.
            case R.id.goods_foamat_all_comment:
                //全部评论
                Intent intent = new Intent(Goods_Detailes.this, AllEvalute.class);
                intent.putExtra("allevalute", goodsId);
                startActivity(intent);
                break;
            // Toggle: with parameter false, the web view is hidden, the up arrow is shown and the
            // flag becomes true. The next tap shows the page again and resets the flag to false.
            case R.id.chanpin_relative:
            case R.id.yaopin_image:
                if (parameter) {
                    yaopinImage.setImageResource(R.mipmap.xiala);
                    productWeb.setVisibility(View.VISIBLE);
                    parameter = false;
                } else {
                    yaopinImage.setImageResource(R.mipmap.shangla);
                    productWeb.setVisibility(View.GONE);
                    parameter = true;
                }
                break;
            // Collapsing the details page also shows the stance view. Expanding it again does not
            // hide stance.
            case R.id.chanpin_detalies_relative:
            case R.id.product_pic_image:
                if (product_detailes) {
                    productPicImage.setImageResource(R.mipmap.xiala);
                    productDetailesWeb.setVisibility(View.VISIBLE);
                    product_detailes = false;
                } else {
                    productPicImage.setImageResource(R.mipmap.shangla);
                    productDetailesWeb.setVisibility(View.GONE);
                    stance.setVisibility(View.VISIBLE);
                    product_detailes = true;
                }
                break;
            // With a shop id, adds quantity 1 of guigeID straight to the cart. Without one, it
            // first fetches the product's shop list to open the shop picker.
            case R.id.goods_foamat_add_shopcar:
                if (ObjectUtils.isNotEmpty(is_login)) {


                    if (!ObjectUtils.equals(is_have_shopId, 0)) {
                        addshopCar(SPUtils.getInstance().getInt("city_select_cityID", 1), guigeID, 1);
                    } else {
                        requestAddShopData(SPUtils.getInstance().getInt("city_select_cityID", 1), guigeID, is_have_shopId);
                    }
                } else {
                    startActivity(new Intent(Goods_Detailes.this, GoRegister.class));
                }
                break;
        }
    }


    /*动画*/
    private void shopcarnewNum() {
        // Runs after a direct add succeeds. It fetches the new cart count; a positive count is
        // kept for the animation's end and starts the animation, while 0 hides the badge.
        OkGo.<String>post(URL_ROOT + "order/?op=car_shop_numbers").tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopCarNumBean bean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(bean.getData())) {
                            if (bean.getData().get(0).getNumber() > 0) {
                                shopCar_num.setVisibility(View.VISIBLE);
                                shopCar_num_service_new = bean.getData().get(0).getNumber();
                                /*添加购物车动画*/
                                Add2CartAnim();
                            } else {
                                shopCar_num.setVisibility(View.GONE);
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
     * Flies a copy of the product image from the add button to the cart icon. The badge shows the
     * new count only when the animation ends.
     */
    private void Add2CartAnim() {
        int[] start_location = new int[2];
        //一个是存放动画的位置
        add_shopcarAnimaoor.getLocationInWindow(start_location);//获取当前控价在屏幕的位置x,y

        // The start point is the horizontal centre of the add button's top edge in window
        // coordinates. For example, a button at x 300 with width 200 starts at x 400.
        start_location[0] = (add_shopcarAnimaoor.getWidth() / 2) + start_location[0];

        final int startX = start_location[0];
        final int startY = start_location[1];
        final ImageView ivAnimation = new ImageView(this);
        //图片
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("shopcar_animator"))) {
            // The flying image uses the add_car URL stored by the load methods. If none was
            // stored, an empty image view flies.
            GlideUtils.getInstance().shop(SPUtils.getInstance().getString("shopcar_animator"), ivAnimation, this);
        }

        // If no view comes back to animate, the method returns early and the badge text is not
        // updated.
        ViewGroup animLayout = AddToCartHelper.createAnimLayout(this);
        animLayout.addView(ivAnimation);
        final View view = AddToCartHelper.addViewToAnimLayout(this, animLayout, ivAnimation, start_location, true);

        if (view == null) {
            return;
        }
        View endView = shopcar_imageview;

        int[] end_location = new int[2];
        endView.getLocationInWindow(end_location);//同上
        // The end point is the cart icon's centre, shifted 48px to the left.
        final int endX = end_location[0] + (endView.getWidth() / 2) - 48;
        final int endY = end_location[1] + endView.getHeight() / 2;
        int[] mPoints = new int[2];//中间控制点的位置
        // Worked example: startX 400 and endX 100 give a control x of 250, and a 1920px screen
        // gives a control y of 384. The image therefore travels through a point high on the screen
        // between the two ends.
        mPoints[0] = (endX + startX) / 2;
        mPoints[1] = CheckUtils.getScreenHeight(this) / 5;

        AddToCartHelper.startAnimationForJd(view, 0, 0, startX, startY, mPoints[0], mPoints[1], endX, endY, new AddToCartHelper.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                // The count fetched just before the add is shown only now, then the cart icon gets
                // a short scale pulse.
                shopCar_num.setText("" + shopCar_num_service_new);
                YoYo.with(new ScaleUpAnimator()).duration(200).playOn(shopcar_imageview);

            }
        });

    }

    /**
     * Scales both axes together from 0.8 through 1, 1.4 and 1.2 back to 1. The callers run it for
     * 200ms on the cart icon.
     */
    public class ScaleUpAnimator extends BaseViewAnimator {
        @Override
        public void prepare(View target) {
            getAnimatorAgent().playTogether(
                    ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1, 1.4f, 1.2f, 1f),
                    ObjectAnimator.ofFloat(target, "scaleY", 0.8f, 1, 1.4f, 1.2f, 1f)
            );
        }
    }

    /**
     * Fetches the pharmacist's phone number. On a "200" code with data, it shows a dialog whose
     * confirm dials the number and whose cancel closes it.
     */
    private void pharmacist() {
        OkGo.<String>get(URL_ROOT + "pharmacist/").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                final PhycistBean phycistBean = GsonUitl.GsonToBean(response.body(), PhycistBean.class);
                if (ObjectUtils.equals(phycistBean.getCode(), "200") && ObjectUtils.isNotEmpty(phycistBean.getData())) {
                    new PhoneDialog(Goods_Detailes.this, phycistBean.getData().getMobile(), new PhoneDialog.PharmacistInterface() {
                        @Override
                        public void pharmacistPhone(Dialog dialog, boolean isClick) {
                            if (isClick) {
                                callPhone(phycistBean.getData().getMobile());
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).show();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /*拨打电话*/
    private void callPhone(String pharphone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + pharphone));
        startActivity(intent);
    }

    /**
     * Sends the collect state: "1" to collect and "0" to remove, as the callers pass it. On "200"
     * the server's message is toasted; the callers have already swapped the icon and stored the
     * flag, whatever the result.
     */
    private void judgeCollect(String state, int goodsId) {

        OkGo.<String>get(URL_ROOT + "product/?op=pro_fans&state=" + state + "&pro_id=" + goodsId + "&member_id=" + SPUtils.getInstance().getString("member_id")).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                BindEntity entity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                if (ObjectUtils.equals(entity.getCode(), "200")) {
                    ToastUtils.showShort(entity.getResultMemsage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Fetches the product by guigeID, without member id, to get its shop list. The field entity is
     * replaced here, so findPopView reads this response.
     */
    private void requestAddShopData(int city_select_cityID, int guigeID, int is_have_shopId) {
        OkGo.<String>get(URL_ROOT + "product/?op=get_pro_one&city=" + city_select_cityID + "&pro_id=" + guigeID + "&" + "shop_ID=" + is_have_shopId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                entity = GsonUitl.GsonToBean(response.body(), GoodsEntity.class);
                // The first data element is read before the code is checked. A non-empty shop list
                // opens the picker; otherwise it falls back to a direct add of quantity 1. There,
                // the outer guigeID field has to be named explicitly because the parameter hides
                // it.
                if (ObjectUtils.isNotEmpty(entity.getData().get(0).getShop()) && ObjectUtils.equals(entity.getCode(), "200")) {
                    List<GoodsEntity.DataBean.ShopBean> shop = entity.getData().get(0).getShop();
                    View popView = LayoutInflater.from(Goods_Detailes.this).inflate(R.layout.add_shop_car, null);
                    findPopView(popView, shop);

                    // Full-width, content-height popup that takes focus, so taps outside it close
                    // it.
                    popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    // A non-null background is what lets outside touches dismiss a PopupWindow on
                    // older Android versions.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
                    // Every way of closing the popup restores full window brightness and resets
                    // the counter to 1.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            popupWindow.dismiss();
                            backgroundAlpha(Goods_Detailes.this, 1.0f);
                            buynum = 1;

                        }
                    });
                    popupWindow.setAnimationStyle(R.style.PopWindowAnimStyle);
                    // Anchored to the bottom bar, slid up with the popup animation style, while
                    // the rest of the window is dimmed to half.
                    popupWindow.showAtLocation(bottomlayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


                    backgroundAlpha(Goods_Detailes.this, 0.5f);//0.0-1.0
                } else {
                    //没有店铺列表
                    addshopCar(SPUtils.getInstance().getInt("city_select_cityID", 1), Goods_Detailes.this.guigeID, 1);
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
     * Builds the shop-picker popup from the field entity and the given shop list. Selecting a shop
     * enables confirm, shows that shop's price, and stores the shop id and int_type that
     * addshopCarNew posts.
     */
    private void findPopView(View popView, final List<GoodsEntity.DataBean.ShopBean> popdata) {
        SimpleDraweeView logo = (SimpleDraweeView) popView.findViewById(R.id.addshop_car_logo);
        final TextView addshopcar_price = (TextView) popView.findViewById(R.id.addshop_car_begin_price);
        TextView describe = (TextView) popView.findViewById(R.id.addshop_car_describe);
        RecyclerView recycler = (RecyclerView) popView.findViewById(R.id.addshop_car_recyc);
        add = (ImageView) popView.findViewById(R.id.addshop_car_add);
        descrase = (ImageView) popView.findViewById(R.id.addshop_car_descrase);
        edit_num = (EditText) popView.findViewById(R.id.addshop_car_editnum);
        if (ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_pic_arr()) && ObjectUtils.isNotEmpty(entity.getData().get(0).getPro_pic_arr().get(0))) {
            logo.setImageURI(Uri.parse(entity.getData().get(0).getPro_pic_arr().get(0)));
        }
        ControlUtil.setControlText(addshopcar_price, entity.getData().get(0).getShop_price());
        ControlUtil.setControlText(describe, entity.getData().get(0).getPro_name());
        final TextView shopcar_query_btn = (TextView) popView.findViewById(R.id.addshop_car_query);
        // These buttons are routed to the activity's onClick, which holds the quantity logic and
        // the confirm request.
        add.setOnClickListener(this);
        descrase.setOnClickListener(this);
        shopcar_query_btn.setOnClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(Goods_Detailes.this));
        recycler.setHasFixedSize(true);

        final AddShopCar_Adapter addShopCar_adapter = new AddShopCar_Adapter(Goods_Detailes.this, popdata);
        recycler.setAdapter(addShopCar_adapter);
        // The selected shop id goes into SPUtils, because addshopCarNew reads shop_ID from there.
        // If nothing is selected before confirm, the value seeded in onCreate is sent, with
        // int_type 0.
        addShopCar_adapter.setOnItemClickLitener(new AddShopCar_Adapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                addShopCar_adapter.setSelection(position);
                shopcar_query_btn.setEnabled(true);
                addshopcar_price.setText(String.valueOf(popdata.get(position).getPrice_shop()));
                select_shopId = popdata.get(position).get_id();
                SPUtils.getInstance().put("addshopcar_shopid", select_shopId);
                goodsShop_int_type = popdata.get(position).getInt_type();

            }
        });
    }

    /**
     * Builds the three-item menu. Entry 0 closes this page, entry 1 opens collections and entry 2
     * opens the footprint list; each dismisses the menu first.
     */
    private void initpopview(View popview) {
        if (mcustomPopWindow != null) {
            mcustomPopWindow.dissmiss();
        }

        final RecyclerView recyclerView = (RecyclerView) popview.findViewById(R.id.pop_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        popdata = new ArrayList<>();
        popdata.add("首页");
        popdata.add("我的收藏");
        popdata.add("查看足迹");
        pop_adapter = new Pop_Adapter(this, popdata);
        recyclerView.setAdapter(pop_adapter);
        // mcustomPopWindow is read when an item is tapped; by then onViewClicked has assigned the
        // newly built window, so the dismiss reaches the visible menu.
        pop_adapter.setOnItemClick(new Pop_Adapter.OnItemClick() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        mcustomPopWindow.dissmiss();
                        Goods_Detailes.this.finish();
                        break;
                    case 1:
                        mcustomPopWindow.dissmiss();
                        startActivity(new Intent(Goods_Detailes.this, MyCollection.class));
                        break;
                    case 2:
                        mcustomPopWindow.dissmiss();

                        startActivity(new Intent(Goods_Detailes.this, MyFoot.class));

                        break;

                }
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets the whole window's alpha, for example 0.5 while the shop picker is open and 1.0
        // after it closes. The dim-behind flag is added on every call.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /*
    * 加入到购物车
    * */
    public void addshopCar(int city, int goodsId, int num) {
        // Direct add: the goodsId argument goes out as pro_id, and the callers pass guigeID.
        // shop_ID is read from SPUtils and int_type from shopint_type. On "200" the cart count is
        // fetched again to run the animation; other codes show the server's message.
        OkGo.<String>post(URL_ROOT + "order/?op=add_car")
                .tag(this)
                .params("pro_id", goodsId)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID", SPUtils.getInstance().getInt("addshopcar_shopid"))
                .params("city_id", city)
                .params("number", num)
                .params("int_type", shopint_type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        AddShopEntity entity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            /*添加购物车动画*/
                            shopcarnewNum();

                        } else {
                            CheckUtils.shortMsg(entity.getResultMemsage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }

    /**
     * Releases every player when the page leaves the foreground. onResume then tries to continue
     * playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Lets the video player handle Back first. The activity closes only when the player does not
     * handle it.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Handles the popup's plus, minus and confirm buttons. Text typed into the field is not copied
     * back into buynum, so plus and minus keep counting from buynum.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addshop_car_add:
                // There is no upper limit; each tap adds one and rewrites the field.
                buynum = buynum + 1;
                edit_num.setText("" + buynum);

                break;
            case R.id.addshop_car_descrase:
                // A counter of 1 blocks the decrement with a message, so the minus button never
                // reaches 0.
                if (buynum <= 1) {
                    CheckUtils.shortMsg("商品数量不能为0");
                    return;
                }
                buynum = buynum - 1;
                edit_num.setText("" + buynum);
                break;
            case R.id.addshop_car_query:
                // The popup is dismissed before the request, which also resets buynum to 1 through
                // the dismiss listener. The quantity is therefore read from the text field, not from buynum.
                String numText = edit_num.getText().toString().trim();
                if (ObjectUtils.isEmpty(numText)) {
                    CheckUtils.shortMsg("商品数量不能为0");
                    return;
                }
                popupWindow.dismiss();

                // Empty text is rejected above; otherwise the field must hold an integer, because
                // Integer.parseInt throws on non-numeric text. The city goes out as the string "1".
                addshopCarNew("1", goodsId, Integer.parseInt(numText));

                break;
        }
    }

    /**
     * Add from the shop picker. pro_id comes from the guigeID field, the goodsId argument is not
     * put in the request, and int_type is the picked shop's type. On "200" the count is fetched
     * again for the animation.
     */
    private void addshopCarNew(String city, int goodsId, int num) {
        OkGo.<String>post(URL_ROOT + "order/?op=add_car")
                .tag(this)
                .params("pro_id", guigeID)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_ID", SPUtils.getInstance().getInt("addshopcar_shopid"))
                .params("city_id", city)
                .params("number", num)
                .params("int_type", goodsShop_int_type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        AddShopEntity entity = GsonUitl.GsonToBean(response.body(), AddShopEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            /*添加购物车动画*/
                            shopcarnewNum_one();
                        } else {
                            CheckUtils.shortMsg(entity.getResultMemsage());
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
     * Same count fetch as shopcarnewNum, but the count is passed straight to the animation instead
     * of through a field.
     */
    private void shopcarnewNum_one() {
        OkGo.<String>post(URL_ROOT + "order/?op=car_shop_numbers").tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopCarNumBean bean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(bean.getData())) {
                            if (bean.getData().get(0).getNumber() > 0) {
                                shopCar_num.setVisibility(View.VISIBLE);
                                final int ShopcartNumber = bean.getData().get(0).getNumber();
                                /*添加购物车动画*/
                                Add2CartAnim_HaveShop(ShopcartNumber);
                            } else {
                                shopCar_num.setVisibility(View.GONE);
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
     * Same flight path as Add2CartAnim: from the add button's centre, through a point at a fifth
     * of the screen height, to 48px left of the cart icon's centre. At the end, the given count is
     * written to the badge.
     */
    private void Add2CartAnim_HaveShop(final int ShopcartNumber) {
        int[] start_location = new int[2];
        //一个是存放动画的位置
        add_shopcarAnimaoor.getLocationInWindow(start_location);//获取当前控价在屏幕的位置x,y

        start_location[0] = (add_shopcarAnimaoor.getWidth() / 2) + start_location[0];

        final int startX = start_location[0];
        final int startY = start_location[1];
        final ImageView ivAnimation = new ImageView(this);
        //图片
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("shopcar_animator"))) {
            GlideUtils.getInstance().shop(SPUtils.getInstance().getString("shopcar_animator"), ivAnimation, this);
        }

        ViewGroup animLayout = AddToCartHelper.createAnimLayout(this);
        animLayout.addView(ivAnimation);
        final View view = AddToCartHelper.addViewToAnimLayout(this, animLayout, ivAnimation, start_location, true);

        if (view == null) {
            return;
        }
        View endView = shopcar_imageview;

        int[] end_location = new int[2];
        endView.getLocationInWindow(end_location);//同上
        final int endX = end_location[0] + (endView.getWidth() / 2) - 48;
        final int endY = end_location[1] + endView.getHeight() / 2;
        int[] mPoints = new int[2];//中间控制点的位置
        mPoints[0] = (endX + startX) / 2;
        mPoints[1] = CheckUtils.getScreenHeight(this) / 5;
        AddToCartHelper.startAnimationForJd(view, 0, 0, startX, startY, mPoints[0], mPoints[1], endX, endY, new AddToCartHelper.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                shopCar_num.setText("" + ShopcartNumber);
                YoYo.with(new ScaleUpAnimator()).duration(200).playOn(shopcar_imageview);
            }
        });

    }

    /**
     * Releases the ButterKnife bindings, then cancels every request tagged with this activity, so
     * no pending callback updates the unbound views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
