/*
 * Shows the signed-in member's shopping cart grouped by shop, and shows a grid of recommended
 * products instead when the cart is empty. Each onResume puts the stored street into the location
 * label, then starts two requests: one for the item count and one for the cart itself. A cart with
 * data has every product marked selected before it goes to a new ShopCarAdapter. That adapter's
 * callbacks drive settling, quantity edits and deletions. Deleting items reloads the cart, while
 * quantity edits and clearing send a local CART_BROADCAST and update the count or layout. Every
 * request is tagged with this activity, so onDestroy can cancel pending ones before the bound
 * views are nulled.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.EmptyShopCar_Adapter;
import com.example.lenovo.medicinechildproject.adapter.ShopCarAdapter;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.CarShopEntity;
import com.example.lenovo.medicinechildproject.bean.ProductEntity;
import com.example.lenovo.medicinechildproject.bean.ShopCarBean;
import com.example.lenovo.medicinechildproject.bean.ShopCarNumBean;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.FormatUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RefreshDistanceListener only so that it can register itself with jdheadview; the
 * position callback does nothing.
 */
public class ShopCar extends AppCompatActivity implements JDHeaderView.RefreshDistanceListener {

    private View view;
    @BindView(R.id.shopcar_head)
    TextView shopcarHead;
    @BindView(R.id.shopcar_num)
    TextView shopcarNum;
    @BindView(R.id.shopcar_empty)
    TextView shopcarEmpty;
    @BindView(R.id.shopcar_empty_layout)
    LinearLayout empty_shopcar;
    @BindView(R.id.shopcar_RV)
    RecyclerView RV;
    @BindView(R.id.shopcar_fanhui)
    ImageView back;
    @BindView(R.id.shoppingCar_lauyout)
    LinearLayout shoppingCarLauyout;
    @BindView(R.id.shopping_loaction)
    TextView location;
    @BindView(R.id.shopcar_guesslike_tv)
    TextView guessLike_TV;
    @BindView(R.id.shopcar_lines)
    TextView lines_TV;
    @BindView(R.id.shopcar_guesslike)
    RecyclerView guesslike_RV;

    @BindView(R.id.jdheadview)
    JDHeaderView jdheadview;

    /**
     * Replaced on each successful cart load, so any listeners have to be attached to the new
     * instance every time.
     */
    private ShopCarAdapter adapter;
    /**
     * Last parsed cart response; its per-shop product lists are swapped for copies with every
     * product selected.
     */
    private ShopCarBean shopCarBean;
    /**
     * Last parsed count response; only its first data element is read.
     */
    private ShopCarNumBean shopCarNumBean;
    /**
     * Returned by ButterKnife.bind and released in onDestroy, after which every bound view field
     * is null.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView installs the content, which
        // is why this line comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        // Binding has to follow setContentView so that the required views exist; the generated
        // binding throws if one is missing.
        bind = ButterKnife.bind(this);

        back.setVisibility(View.VISIBLE);

        //流失布局
        ChipsLayoutManager chipsLayoutManager2 = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build(); //      添加布局管理器
        // ChipsLayoutManager wraps recommendation cells onto new rows horizontally, like a flow
        // layout.
        guesslike_RV.setLayoutManager(chipsLayoutManager2);
        // Nested scrolling is disabled so this list scrolls together with its enclosing container
        // instead of on its own.
        guesslike_RV.setNestedScrollingEnabled(false);
        // Adds 0 horizontal and 40 px vertical spacing; initEmptyRV checks the decoration count so
        // it does not add a second one.
        guesslike_RV.addItemDecoration(new SpacingItemDecoration(0, 40));
    }

    @Override
    protected void onResume() {
        // Both the refresh handler and the data are set up on each resume, so the cart and the
        // count are fetched again whenever the user comes back to this screen.
        super.onResume();
        //刷新
        initRefresh();
        initview();
    }

    private void initRefresh() {
        // Pulling down the header calls updateData through the PtrHandler below.
        jdheadview.setOnRefreshDistanceListener(this);
        jdheadview.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    private void updateData() {
        // Closes the refresh header after 1000 ms; no data is fetched here.
        jdheadview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // unbind sets jdheadview to null in onDestroy, and this runnable can still fire
                // after that, so it returns early instead of throwing.
                if (jdheadview == null) {
                    return;
                }
                jdheadview.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onPositionChange(int position) {

    }

    /**
     * Runs every time the empty layout is shown. It installs a fresh chips layout manager and then
     * loads the recommendations.
     */
    private void initEmptyRV() {
        final ChipsLayoutManager chipsLayoutManager2 = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build(); //      添加布局管理器
        guesslike_RV.setLayoutManager(chipsLayoutManager2);
        guesslike_RV.setHasFixedSize(true);
        guesslike_RV.setNestedScrollingEnabled(false);
        // onCreate already added one decoration and this method can run many times, so the check
        // stops the spacing from stacking up.
        if (guesslike_RV.getItemDecorationCount() < 1) {
            guesslike_RV.addItemDecoration(new SpacingItemDecoration(0, 40));
        }


        //猜你喜欢
        guessLikeData();
    }

    private void guessLikeData() {
        // GET for product class 13 of the current member; the member id is appended directly to
        // the query string.
        OkGo.<String>get("https://api.example:808/product/?op=get_pro_app_class&member_id=" + SPUtils.getInstance().getString("member_id") + "&pro_class_id=13&stortord=0")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the response check fails, the method stops and the recommendation
                        // list keeps whatever adapter it had before.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        ShouYeGuessEntity shouYeGuessEntity = GsonUitl.GsonToBean(response.body(), ShouYeGuessEntity.class);
                        // A new adapter is set only when the code is "200" and the data list is
                        // not empty; otherwise the grid is left unchanged.
                        if (ObjectUtils.equals("200", shouYeGuessEntity.getCode())) {
                            if (ObjectUtils.isNotEmpty(shouYeGuessEntity.getData())) {
                                // Each recommended product is drawn with the
                                // chinest_westrn_onetype cell layout.
                                EmptyShopCar_Adapter emptyShopCar_adapter = new EmptyShopCar_Adapter(ShopCar.this, R.layout.chinest_westrn_onetype, shouYeGuessEntity.getData());
                                guesslike_RV.setAdapter(emptyShopCar_adapter);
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
     * Refreshes the location label, then requests the count and the cart; the two requests run at
     * the same time.
     */
    private void initview() {
        //定位
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("shouye_tab_street"))
                && ObjectUtils.isNotEmpty(ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("shouye_tab_streetNumber"))))
            location.setText(SPUtils.getInstance().getString("shouye_tab_street")
                    + SPUtils.getInstance().getString("shouye_tab_streetNumber"));

        shopCarNum();
        requestShopCar();
    }

    /**
     * Posts the member id and reads the number from the first data element only. A count of 3
     * gives the header 购物车(3) and shows the cart layout. A count of 0 or less gives the plain
     * header, hides the layout and broadcasts.
     */
    private void shopCarNum() {
        OkGo.<String>post("https://api.example:808/order/?op=car_shop_numbers")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // No response code is checked here, and when the data list is empty the
                        // header and the layout are left untouched.
                        shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                            if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                shopcarHead.setText("购物车(" + String.valueOf(shopCarNumBean.getData().get(0).getNumber() + ")"));
                                shoppingCarLauyout.setVisibility(View.VISIBLE);
                            } else {
                                shopcarHead.setText("购物车");
                                shoppingCarLauyout.setVisibility(View.GONE);
                                //发送广播
                                Intent mIntent = new Intent("android.intent.action.CART_BROADCAST");
                                LocalBroadcastManager.getInstance(ShopCar.this).sendBroadcast(mIntent);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Count errors show no message; the header keeps its previous text.
                        super.onError(response);
                    }
                });
    }

    /**
     * Sets a vertical linear layout on every call, then posts the member id to the cart endpoint
     * through a StringDialogCallback rather than a plain StringCallback.
     */
    private void requestShopCar() {
        RV.setLayoutManager(new LinearLayoutManager(this));
        RV.setNestedScrollingEnabled(false);
        OkGo.<String>post("https://api.example:808/order/?op=get_car")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringDialogCallback(this, "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        shopCarBean = GsonUitl.GsonToBean(response.body(), ShopCarBean.class);

                        // Both code "200" and a non-empty data list are required. Any other
                        // response, including an empty cart, goes to the empty-cart branch.
                        if (ObjectUtils.equals("200", shopCarBean.getCode())
                                && ObjectUtils.isNotEmpty(shopCarBean.getData())) {
                            // Fetched again here because a successful load follows adds or
                            // deletes, which change the count.
                            shopCarNum();//购物车数量

                            // Every product in every shop is marked selected and copied into a new
                            // list, so all items start checked. For example, shops holding 2 and 3
                            // products give 5 selected products.
                            for (int i = 0; i < shopCarBean.getData().size(); i++) {
                                List<ProductEntity> list = new ArrayList<>();
                                for (int i1 = 0; i1 < shopCarBean.getData().get(i).getProduct().size(); i1++) {
                                    ProductEntity productEntity = shopCarBean.getData().get(i).getProduct().get(i1);
                                    productEntity.setSelected(true);
                                    list.add(productEntity);
                                }
                                shopCarBean.getData().get(i).setProduct(list);
                            }


                            //有数据
                            RV.setVisibility(View.VISIBLE);
                            // The cart list and the clear-cart button are shown, and the empty
                            // notice and the recommendation views are hidden.
                            empty_shopcar.setVisibility(View.GONE);
                            guessLike_TV.setVisibility(View.GONE);
                            lines_TV.setVisibility(View.GONE);
                            guesslike_RV.setVisibility(View.GONE);
                            shopcarEmpty.setVisibility(View.VISIBLE);

                            // The adapter gets a new instance each time, which is why initListener
                            // has to run again right after.
                            adapter = new ShopCarAdapter(ShopCar.this, shopCarBean.getData());
                            RV.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            initListener();
                        } else {
                            // Empty cart or failed code: the count is refreshed, the cart views
                            // are hidden, and the empty notice and recommendations are shown.
                            shopCarNum();
                            shoppingCarLauyout.setVisibility(View.GONE);
                            RV.setVisibility(View.GONE);
                            empty_shopcar.setVisibility(View.VISIBLE);
                            guessLike_TV.setVisibility(View.VISIBLE);
                            lines_TV.setVisibility(View.VISIBLE);
                            guesslike_RV.setVisibility(View.VISIBLE);
                            shopcarEmpty.setVisibility(View.GONE);

                            //猜你喜欢
                            initEmptyRV();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the current layout stays as it is and only a toast
                        // appears.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * Routes the adapter's callbacks to requests. The check and edit callbacks are intentionally
     * empty, and nothing is attached while adapter is null.
     */
    private void initListener() {
        if (adapter != null) {
            adapter.setOnClickListener(new ShopCarAdapter.OnClickListener() {
                @Override
                public void onCheckChanged(int position) {
                }

                @Override
                public void onEditClick(int position) {
                }

                @Override
                public void onSettle(int position, CarShopEntity carEntity, List<ProductEntity> products) {
                    // Hands the shop group and the product list supplied by the adapter to
                    // GoSettle.
                    GoSettle(carEntity, position, products);
                }

                @Override
                public void finshAll(int position, CarShopEntity programerModel, List<ProductEntity> products) {
                    //修改数量
                    List<String> lis = new ArrayList<>();
                    // Collects the ids of the products the adapter passed in, joins them with
                    // FormatUtil.listToString1 and sends them as car_id to allfinsh.
                    for (int i = 0; i < products.size(); i++) {
                        lis.add(products.get(i).get_id() + "");
                    }
                    String shuzi = FormatUtil.listToString1(lis);
                    allfinsh(programerModel, position, products, shuzi);
                }

                @Override
                public void deleteAll(int position, CarShopEntity carEntity) {
                    // Asks for confirmation, then deletes every product of this shop in one
                    // request.
                    new NromalDialog(ShopCar.this, R.style.dialog, "确认删除该店铺所有商品?", "取消", "确认", new NromalDialog.NormalClick() {
                        @Override
                        public void click(Dialog dialog, boolean ok) {
                            if (ok) {
                                // Uses the shop group's complete product list, not only the
                                // selected products, so the whole shop is removed.
                                List<ProductEntity> products = carEntity.getProduct();
                                //清空数据
                                List<String> lis = new ArrayList<>();
                                for (int i = 0; i < products.size(); i++) {
                                    lis.add(products.get(i).get_id() + "");
                                }
                                String shuzi = FormatUtil.listToString1(lis);
                                DeleteGoods(shuzi);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).show();
                }

                @Override
                public void DeleteItem(int position, ProductEntity product) {
                    // Asks for confirmation, then deletes this single product by its id.
                    new NromalDialog(ShopCar.this, R.style.dialog, "确认删除该商品", "取消", "确认", new NromalDialog.NormalClick() {
                        @Override
                        public void click(Dialog dialog, boolean ok) {
                            if (ok) {
                                dialog.dismiss();
                                DeleteGoods(product.get_id() + "");
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).show();
                }

                @Override
                public void reduceNone(ProductEntity product) {
                    // Deletes the product's entry right away, without showing a confirmation
                    // dialog.
                    DeleteGoods(product.get_id() + "");
                }

            });
        }
    }

    /**
     * Sends the quantity stored under shopcar_selectGoodsNum as one value, together with every car
     * id in shuzi; both are logged first.
     */
    private void allfinsh(CarShopEntity programerModel, int position, List<ProductEntity> products, String shuzi) {
        LogUtils.a(SPUtils.getInstance().getString("shopcar_selectGoodsNum"));
        LogUtils.a(shuzi);
        OkGo.<String>post("https://api.example:808/order/?op=edit_car")
                .tag(this)
                .params("number", SPUtils.getInstance().getString("shopcar_selectGoodsNum"))
                .params("car_id", shuzi)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // On "200" it broadcasts and refreshes only the count; the list itself is
                        // not reloaded.
                        if (ObjectUtils.equals("200", bindEntity.getCode())) {
                            //更新UI
                            Intent mIntent = new Intent("android.intent.action.CART_BROADCAST");
                            LocalBroadcastManager.getInstance(ShopCar.this).sendBroadcast(mIntent);
                            shopCarNum();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                        // After a failed edit the whole cart is fetched again, so the list shows
                        // the server's quantities again.
                        requestShopCar();
                    }
                });
    }

    /**
     * 删除
     */
    private void DeleteGoods(String shuzi) {
        // Removes the given comma-style id list from the cart. On "200" the cart is reloaded,
        // which refreshes the count and can switch the screen to the empty layout. Other codes
        // show nothing.
        OkGo.<String>post("https://api.example:808/order/?op=del_car")
                .tag(this)
                .params("car_id", shuzi)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals("200", bindEntity.getCode())) {
                            requestShopCar();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器错误");
                    }
                });
    }

    /**
     * Opens SubmitOrder with the shop id and the joined ids of the products passed in.
     */
    private void GoSettle(CarShopEntity carEntity, int position, List<ProductEntity> products) {
        //点击结算 跳转 订单结算页面
        List<String> lis = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            lis.add(products.get(i).get_id() + "");
        }
        String shuzi = FormatUtil.listToString1(lis);
        Intent intent = new Intent(this, SubmitOrder.class);
        // The shop id is taken from the first product of the group, so the group must hold at
        // least one product, or get(0) throws.
        intent.putExtra("submit_order_shopId", carEntity.getProduct().get(0).getShop_id());
        intent.putExtra("submit_order_carId", shuzi);
        startActivity(intent);
    }

    /**
     * ShopCar_ViewBinding attaches this method to both the clear-cart button and the back icon.
     */
    @OnClick({R.id.shopcar_empty, R.id.shopcar_fanhui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopcar_empty:
                //清空购物车
                new NromalDialog(this, R.style.dialog, "您确认要清空购物车吗?", "取消", "确定", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean ok) {
                        if (ok) {
                            dialog.dismiss();
                            EmptyShopCar();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).show();
                break;
            case R.id.shopcar_fanhui:
                finish();
                break;
        }
    }

    /**
     * Clears the entire cart by posting the member id as member_id_del. On "200" it changes the
     * layout directly instead of fetching the cart again.
     */
    private void EmptyShopCar() {
        OkGo.<String>post("https://api.example:808/order/?op=del_car")
                .tag(this)
                .params("member_id_del", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals("200", bindEntity.getCode())) {
                            //更新UI
                            Intent mIntent = new Intent("android.intent.action.CART_BROADCAST");
                            LocalBroadcastManager.getInstance(ShopCar.this).sendBroadcast(mIntent);

                            RV.setVisibility(View.GONE);
                            empty_shopcar.setVisibility(View.VISIBLE);
                            guessLike_TV.setVisibility(View.VISIBLE);
                            lines_TV.setVisibility(View.VISIBLE);
                            guesslike_RV.setVisibility(View.VISIBLE);
                            shopcarEmpty.setVisibility(View.GONE);
                            // Sets the header and the cart layout by hand, because no count
                            // request is made on this path.
                            shopcarHead.setText("购物车");
                            shoppingCarLauyout.setVisibility(View.GONE);

                            //猜你喜欢
                            initEmptyRV();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * The order matters here. Cancelling the tagged requests first stops their callbacks from
     * touching views that unbind is about to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
