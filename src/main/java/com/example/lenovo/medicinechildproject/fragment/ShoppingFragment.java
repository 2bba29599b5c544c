/*
 * Shows the signed-in member's shopping cart, grouped by shop, and switches to an empty-cart
 * screen with recommended products when there is nothing to show. Each resume wires the
 * pull-to-refresh header, fills the location label, and requests the cart count and the cart
 * itself. The cart response fills a new ShopCarAdapter with every product preselected and attaches
 * the listener that routes settle, edit-finish and delete actions to server calls. Deleting items
 * or a shop re-requests the cart on success, while an edit or a full clear sends the local cart
 * broadcast and updates the view in place. Every request is tagged with the fragment so
 * onDestroyView can cancel them together.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.SubmitOrder;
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
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the header's distance listener, but onPositionChange ignores the pull
 * distance.
 */
public class ShoppingFragment extends Fragment implements JDHeaderView.RefreshDistanceListener{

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
    @BindView(R.id.shopcar_guesslike_tv)
    TextView guessLike_TV;
    @BindView(R.id.shopcar_lines)
    TextView lines_TV;
    @BindView(R.id.shopcar_guesslike)
    RecyclerView guesslike_RV;
    @BindView(R.id.jdheadview)
    JDHeaderView jdheadview;
    @BindView(R.id.shopping_loaction)
    TextView location;
    @BindView(R.id.shoppingCar_lauyout)
    LinearLayout shoppingCarLauyout;
    /**
     * Released in onDestroyView; after that the bound view fields are null, which is why
     * updateData's delayed runnable checks jdheadview.
     */
    private Unbinder bind;
    private View view;
    /**
     * Null until the first non-empty cart response, and updateData and initListener skip their
     * work while it is null; requestShopCar replaces it with a new instance on each successful
     * load.
     */
    private ShopCarAdapter adapter;
    /**
     * Last parsed cart response; its product lists are rebuilt with every product selected before
     * they reach the adapter.
     */
    private ShopCarBean shopCarBean;
    /**
     * Member id read once when the view is created; only this snapshot decides the login branch,
     * while the requests read member_id again from SPUtils each time they run.
     */
    private String is_login;
    private ShopCarNumBean shopCarNumBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shop_car, container, false);
        bind = ButterKnife.bind(this, view);
        is_login = SPUtils.getInstance().getString("member_id");
        // Dark status bar icons so they stay readable over the light cart header.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Without a member id the recommendation list gets no layout manager and GoRegister is
        // started with no_login=shopcar, but the view is still returned and onResume still issues
        // the cart requests.
        if (ObjectUtils.isNotEmpty(is_login)) {
            //当登录了
            ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(getActivity())
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();
            guesslike_RV.setLayoutManager(manager);
            guesslike_RV.setNestedScrollingEnabled(false);
            // Chips layout lays recommendation items out horizontally and wraps them; the
            // decoration adds no horizontal spacing and 40 pixels vertically.
            guesslike_RV.addItemDecoration(new SpacingItemDecoration(0, 40));
        } else {
            //当没有登录时
            Intent intent = new Intent(getActivity(), GoRegister.class);
            intent.putExtra("no_login", "shopcar");
            startActivity(intent);
        }

        return view;
    }

    @Override
    public void onResume() {
        // Refresh wiring and all requests run on every resume, so coming back from SubmitOrder or
        // GoRegister reloads the cart and the count.
        super.onResume();
        //下拉刷新
        initRefresh();
        initview();
    }

    /**
     * Reached from the empty branch of requestShopCar and from a successful EmptyShopCar; it only
     * loads the recommendations.
     */
    private void initEmptyRV() {
        //如果为空了

        //请求猜你喜欢的数据
        guessLikeData();


    }

    //请求猜你喜欢数据
    private void guessLikeData() {
        // Requests recommended products for the stored member id; the list was given its layout
        // manager in onCreateView only for members who were signed in then.
        OkGo.<String>get("https://api.example:808/product/?op=get_pro_app_class&member_id=" +
                SPUtils.getInstance().getString("member_id") + "&pro_class_id=13&stortord0")
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When CheckUtils rejects the response, the body is not parsed and the current
                // recommendations stay.
                if (!CheckUtils.responseCheck(
                        response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                ShouYeGuessEntity sye = GsonUitl.GsonToBean(response.body(), ShouYeGuessEntity.class);
                // Only a "200" code with non-empty data installs a new adapter; any other result
                // leaves the old list in place.
                if (ObjectUtils.equals(sye.getCode(), "200") && ObjectUtils.isNotEmpty(sye.getData())) {
                    // Local adapter separate from the cart adapter field, so updateData never
                    // redraws the recommendations.
                    EmptyShopCar_Adapter adapter = new EmptyShopCar_Adapter(getActivity(), R.layout.chinest_westrn_onetype, sye.getData());
                    guesslike_RV.setAdapter(adapter);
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
     * Fills the location label from the street values stored by the home screen, joined with no
     * separator, and leaves the label unchanged when the street is empty.
     */
    private void initview() {
        //定位
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("shouye_tab_street")) &&
                ObjectUtils.isNotEmpty(ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("shouye_tab_streetNumber")))) {
            location.setText(SPUtils.getInstance().getString("shouye_tab_street") + SPUtils.getInstance().getString("shouye_tab_streetNumber"));
        }
        //改变
        shopCarNum();

        //请求shopCar数据
        requestShopCar();
    }


    private void initRefresh() {
        // Handler is set again on every resume, replacing the previous one.
        jdheadview.setOnRefreshDistanceListener(this);
        jdheadview.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh does not fetch from the server; it only redraws the existing
                // cart adapter.
                updateData();
            }
        });
    }


    private void updateData() {
        // Completes the refresh after a fixed one-second delay; by then onDestroyView may have run
        // and unbind nulled jdheadview, so the runnable returns early.
        jdheadview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (jdheadview == null) {
                    return;
                }
                // 购物车为空时没有adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Without this call the header would stay in its refreshing state.
                jdheadview.refreshComplete();
            }
        }, 1000);
    }

    /**
     * Required by RefreshDistanceListener; nothing reacts to the pull distance.
     */
    @Override
    public void onPositionChange(int distance) {

    }

    /**
     * Fetches the cart item count and uses only the first entry's number; for example 3 shows the
     * layout and sets the header to 购物车(3), because the string built is "购物车(" + "3)".
     */
    private void shopCarNum() {
        OkGo.<String>post("https://api.example:808/order/?op=car_shop_numbers").tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id")).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        // An empty data list leaves the header and the layout as they were.
                        if (ObjectUtils.isNotEmpty(shopCarNumBean.getData())) {
                            if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                shoppingCarLauyout.setVisibility(View.VISIBLE);
                                shopcarHead.setText("购物车(" + String.valueOf(shopCarNumBean.getData().get(0).getNumber() + ")"));
                            } else {
                                //购物车没有商品
                                shopcarHead.setText("购物车");
                                // A zero count resets the title, hides the cart layout and sends
                                // the local CART_BROADCAST intent.
                                shoppingCarLauyout.setVisibility(View.GONE);
                                Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            }
                        }

                    }

                    // A failed count request leaves the header unchanged and shows no message.
                    @Override
                    public void onError(Response<String> response) {

                        super.onError(response);
                    }
                });
    }

    /**
     * Layout manager is set again on each call, which also covers the reloads after a delete or a
     * failed edit.
     */
    private void requestShopCar() {
        RV.setLayoutManager(new LinearLayoutManager(getActivity()));
        RV.setNestedScrollingEnabled(false);
        OkGo.<String>post("https://api.example:808/order/?op=get_car").tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id")).
                execute(new StringDialogCallback(getActivity(), "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        shopCarBean = GsonUitl.GsonToBean(response.body(), ShopCarBean.class);
                        // The cart branch needs both code "200" and non-empty data; any other
                        // code, even with data, falls through to the empty-cart layout.
                        if (ObjectUtils.equals(shopCarBean.getCode(), "200") && ObjectUtils.isNotEmpty(shopCarBean.getData())) {
                            //改变
                            shopCarNum();

                            //设置初始是选中
                            for (int i = 0; i < shopCarBean.getData().size(); i++) {
                                // Each shop's product list is rebuilt with every product marked
                                // selected and set back on the same shop entity, so a new adapter
                                // starts with all items chosen for settling.
                                List<ProductEntity> productEntities = new ArrayList<>();
                                for (int j = 0; j < shopCarBean.getData().get(i).getProduct().size(); j++) {
                                    ProductEntity product = shopCarBean.getData().get(i).getProduct().get(j);
                                    product.setSelected(true);
                                    productEntities.add(product);
                                }
                                shopCarBean.getData().get(i).setProduct(productEntities);
                            }
                            // Cart list shown, the empty state and recommendation views hidden,
                            // and the clear-cart text made visible.
                            RV.setVisibility(View.VISIBLE);
                            empty_shopcar.setVisibility(View.GONE);
                            guessLike_TV.setVisibility(View.GONE);
                            lines_TV.setVisibility(View.GONE);
                            guesslike_RV.setVisibility(View.GONE);
                            shopcarEmpty.setVisibility(View.VISIBLE);
                            /*
                             * 创建adapter并加入数据
                             */
                            adapter = new ShopCarAdapter(getActivity(), shopCarBean.getData());
                            RV.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            initListener();
                        } else {
                            // Empty branch still refreshes the count and hides the cart list, then
                            // loads recommendations instead.
                            shopCarNum();
                            shoppingCarLauyout.setVisibility(View.GONE);
                            RV.setVisibility(View.GONE);
                            empty_shopcar.setVisibility(View.VISIBLE);
                            guessLike_TV.setVisibility(View.VISIBLE);
                            lines_TV.setVisibility(View.VISIBLE);
                            guesslike_RV.setVisibility(View.VISIBLE);
                            shopcarEmpty.setVisibility(View.GONE);
                            //如果为空了,
                            initEmptyRV();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        // On a network error the visibility of the views is left as it was.
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    //监听
    private void initListener() {
        // Does nothing before a cart adapter exists.
        if (adapter != null) {
            adapter.setOnClickListener(new ShopCarAdapter.OnClickListener() {
                @Override
                public void onEditClick(int pos) {
                    //编辑模式
                }

                @Override
                public void onSettle(int pos, CarShopEntity carShopEntity, List<ProductEntity> selected) {
                    //立即结算
                    GoSettle(carShopEntity, pos, selected);
                }

                @Override
                public void onCheckChanged(int pos) {

                }

                @Override
                public void finshAll(int pos, CarShopEntity carShopEntity, List<ProductEntity> selected) {
                    //完成编辑
                    //完成编辑,如果选中了商品就提交车子的状态
                    //遍历Selected ,拿到selected id
                    List<String> selectedGoodsId = new ArrayList<>();
                    for (int i = 0; i < selected.size(); i++) {
                        selectedGoodsId.add("" + selected.get(i).get_id());
                    }
                    String carId = FormatUtil.listToString1(selectedGoodsId);
                    //请求编辑接口,修改购物车
                    allfinsh(carShopEntity, pos, selected, carId);
                }

                @Override
                //删除店铺
                public void deleteAll(int pos, CarShopEntity carShopEntity) {
                    NromalDialog dialog = new NromalDialog(getActivity(), R.style.dialog, "确认删除该店铺所有商品?", "取消", "确认", new NromalDialog.NormalClick() {
                        @Override
                        public void click(Dialog dialog, boolean whichBtn) {
                            if (whichBtn) {
                                //确认删除所有商品
                                //拿到店铺的所有商品
                                List<ProductEntity> product = carShopEntity.getProduct();
                                //循环取出所有商品的ID
                                List<String> carId = new ArrayList<>();
                                for (int i = 0; i < product.size(); i++) {
                                    carId.add("" + product.get(i).get_id());
                                }
                                //删除所有商品
                                String carsId = FormatUtil.listToString1(carId);
                                //调用接口删除所有商品
                                DeleteGoods(carsId);
                                // The dialog is dismissed after the delete request is sent, while
                                // the item delete below dismisses first.
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }

                @Override
                //删除商品
                public void DeleteItem(int pos, ProductEntity productEntity) {
                    NromalDialog dialog = new NromalDialog(getActivity(), R.style.dialog, "确认删除该商品", "取消", "确认", new NromalDialog.NormalClick() {
                        @Override
                        public void click(Dialog dialog, boolean whichBtn) {
                            if (whichBtn) {
                                //确认删除商品的ID
                                dialog.dismiss();
                                DeleteGoods(productEntity.get_id() + "");
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }

                @Override
                public void reduceNone(ProductEntity productEntity) {
                    //当减少为0时调用删除一件商品的接口
                    DeleteGoods(productEntity.get_id() + "");
                }

            });
        }
    }

    /**
     * Sends the joined car ids with the number stored under shopcar_selectGoodsNum, a key this
     * fragment reads but never writes.
     */
    private void allfinsh(CarShopEntity carShopEntity, int pos, List<ProductEntity> selected, String carId) {
        LogUtils.a(SPUtils.getInstance().getString("shopcar_selectGoodsNum"));
        LogUtils.a(carId);
        OkGo.<String>post("https://api.example:808/order/?op=edit_car").tag(this)
                .params("number", SPUtils.getInstance().getString("shopcar_selectGoodsNum"))
                .params("car_id", carId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                // On "200" it broadcasts and refreshes only the count, leaving the list as the
                // adapter shows it.
                if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                    Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    //改变
                    shopCarNum();
                }
            }

            @Override
            public void onError(Response<String> response) {

                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                // On error the whole cart is reloaded so the list shows the server's data again.
                requestShopCar();
            }
        });
    }

    /**
     * Shared by shop delete, item delete and reduce-to-zero; on "200" the cart is re-requested,
     * which also refreshes the count, and any other code changes nothing.
     */
    private void DeleteGoods(String carsId) {
        //删除商品的接口
        OkGo.<String>post("https://api.example:808/order/?op=del_car").tag(this)
                .params("car_id", carsId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                    //重新请求数据
                    //改变
                    requestShopCar();
                }
            }

            @Override
            public void onError(Response<String> response) {

                super.onError(response);
                // The error message here differs from the one the other requests show.
                ToastUtils.showShort("服务器错误");
            }
        });
    }

    //去结算
    private void GoSettle(CarShopEntity carShopEntity, int pos, List<ProductEntity> selected) {
        //当去结算的时候,拿到所有的 car_id,shop_id
        List<String> carId = new ArrayList<>();
        // Only the selected products become car ids for the order screen.
        for (int k = 0; k < selected.size(); k++) {
            carId.add("" + selected.get(k).get_id());
        }
        String spc_carId = FormatUtil.listToString1(carId);
        Intent order_Intent = new Intent(getActivity(), SubmitOrder.class);
        // Needs at least one product in the shop, because the shop id is read from the first
        // product and not from the selection.
        order_Intent.putExtra("submit_order_shopId", carShopEntity.getProduct().get(0).getShop_id());
        order_Intent.putExtra("submit_order_carId", spc_carId);
        startActivity(order_Intent);
    }

    /**
     * Reached through the binding's debounced click listener on the clear-cart text; the cart is
     * cleared only after the confirm button.
     */
    @OnClick({R.id.shopcar_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopcar_empty:
                NromalDialog dialog = new NromalDialog(getActivity(), R.style.dialog, "您确认要清空购物车吗?", "取消", "确定", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean whichBtn) {
                        if (whichBtn) {
                            //确定清空购物车,
                            dialog.dismiss();
                            //请求接口
                            EmptyShopCar();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the whole cart with the del_car operation keyed by member_id_del instead of car_id;
     * on "200" it broadcasts, switches to the empty layout, resets the header and loads
     * recommendations without re-requesting the cart, so the adapter field keeps the old adapter.
     */
    private void EmptyShopCar() {
        OkGo.<String>post("https://api.example:808/order/?op=del_car").tag(this).params("member_id_del",
                SPUtils.getInstance().getString("member_id")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                    //清空购物车成功
                    Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    RV.setVisibility(View.GONE);
                    empty_shopcar.setVisibility(View.VISIBLE);
                    guessLike_TV.setVisibility(View.VISIBLE);
                    lines_TV.setVisibility(View.VISIBLE);
                    guesslike_RV.setVisibility(View.VISIBLE);
                    shopcarEmpty.setVisibility(View.GONE);
                    shopcarHead.setText("购物车");
                    shoppingCarLauyout.setVisibility(View.GONE);
                    //加载猜你喜欢
                    initEmptyRV();
                }

            }

            // A failed clear leaves the cart view as it was and shows no message.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so anything still running must not touch them.
        bind.unbind();
        // Cancels every request tagged with this fragment so their callbacks do not run against
        // the unbound views.
        OkGo.getInstance().cancelTag(this);
    }
}
