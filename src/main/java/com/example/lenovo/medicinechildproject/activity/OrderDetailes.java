/*
 * Builds a screen showing one order's details, chosen by three intent extras: an order id, an
 * order type and an order state. Type 1 posts a single request for the order and fills the
 * consignee, price, payment, invoice and logistics views. Type 2 first asks for coarse location
 * permission. On grant it sets up the map and a location client, then fetches the same order,
 * drops a marker at the user position and hands off to one helper per courier status; each helper
 * wires the chat, cancel and courier-call controls and adds a status marker. The map, the location
 * client and those controls are shared by the helpers, and every request is tagged with the
 * activity so onDestroy can cancel them together.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BikeBean;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.LatlngBean;
import com.example.lenovo.medicinechildproject.bean.MarkerInfoBean;
import com.example.lenovo.medicinechildproject.bean.OrderDetailes_Bean;
import com.example.lenovo.medicinechildproject.chat.Chat;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.example.lenovo.medicinechildproject.dialog.SelectDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.PermissionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the map click listener so that a tap on empty map hides the courier info window
 * opened from the rider marker; initMap registers it.
 */
public class OrderDetailes extends AppCompatActivity implements BaiduMap.OnMapClickListener {
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.order_map)
    MapView mapView;
    @BindView(R.id.orderO2o_cancle)
    TextView o2oCancle;//取消订单
    @BindView(R.id.orderO2o_chat)
    TextView o2ochat;//聊一聊
    @BindView(R.id.order_detailes_name)
    TextView name;
    @BindView(R.id.orderO2o_distancePersonal)
    TextView distancePersonal;
    @BindView(R.id.order_detailes_phone)
    TextView phone;
    @BindView(R.id.order_detailes_address)
    TextView address;
    @BindView(R.id.order_detailes_transport_type)
    TextView transPort_type;
    @BindView(R.id.order_detailes_kuaidi)
    LinearLayout transport_style;
    @BindView(R.id.order_detailes_total_price)
    TextView total_price;
    @BindView(R.id.order_detailes_yunfei)
    TextView yunfei;
    @BindView(R.id.order_detailes_actual_price)
    TextView actual_price;
    @BindView(R.id.order_detailes_Id)
    TextView orderId;
    @BindView(R.id.order_detailes_time)
    TextView time;
    @BindView(R.id.order_detailes_payType)
    TextView pay_type;
    @BindView(R.id.order_detailes_delete)
    TextView orderDetailesDelete;//删除当前订单
    @BindView(R.id.order_detailes_transport)
    TextView orderDetailesTransport;//查看物流
    @BindView(R.id.order_detailes_evaulate)
    TextView orderDetailesEvaulate;//评价
    @BindView(R.id.order_detailes_bill_type)
    TextView bill_type;//发票类型
    @BindView(R.id.order_detailes_head)
    TextView bill_head;//发票抬头
    @BindView(R.id.order_detailes_content)
    TextView content;//发票内容
    @BindView(R.id.order_detailes_number)
    TextView number;//发票号码
    @BindView(R.id.order_detailes_layout)
    LinearLayout layout;//发票内容

    @BindView(R.id.order_detailes_selectTime)
    TextView hope_time;
    @BindView(R.id.order_detailes_bill)
    TextView orderDetailesBill;
    @BindView(R.id.order_detailes_tuihuo)
    TextView back_goods;

    //o2o
    @BindView(R.id.oto_time_layout)
    LinearLayout o2oTimeLayout;   //o2o时间布局
    @BindView(R.id.order_detailes_o2otime)
    TextView o2oTime;        //o2o布局时间
    @BindView(R.id.map_layou)
    RelativeLayout o2omapLayou;
    @BindView(R.id.cancle_order_sucessful)
    LinearLayout cancleOrderSucessful;//取消订单按钮布局
    @BindView(R.id.o2o_order_layout)
    LinearLayout o2olayout; //订单状态

    @BindView(R.id.o2o_order_line)
    TextView o2olayoutline;
    @BindView(R.id.cancle_sucessful)
    TextView cancleSucessful;
    @BindView(R.id.cancle_time)
    TextView cancleTime;
    @BindView(R.id.cancle_toChat)
    TextView cancleToChat;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;


    /**
     * Order state from the bcoro2o_orderState extra, default 0. OtoOrderData compares it with 60
     * to choose between the cancellation layout and the timeline layout.
     */
    private int bcoro2o_orderState;
    /**
     * Order id from the orderinfo_id extra, default 0, sent as order_id by the detail request of
     * both order types.
     */
    private int orderinfo_id;
    /**
     * 1 selects the plain order path, and is also the default when the extra is missing. 2 selects
     * the map path; any other value loads nothing.
     */
    private int orderType;
    private Unbinder bind;
    private List<LatlngBean> lalng;
    /**
     * Assigned only in initMap, so it stays null on the type 1 path and when the location
     * permission is refused. OtoOrderData, the rider request and the location listener all
     * dereference it.
     */
    private BaiduMap baiduMap;
    /**
     * A single listener instance, so the same object can be registered in initMap and unregistered
     * in onDestroy.
     */
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Created in initMap and null otherwise, which is why onDestroy checks it before stopping it.
     */
    private LocationClient mLocationClient;
    /**
     * Cleared by the first location fix so that only that fix recenters the map; later fixes, one
     * about every 1000 ms, only update the location data.
     */
    private boolean isFirstLoc = true;
    /**
     * Cancellation reasons listed by SelectDialog. Filled only on the type 2 path, which is also
     * the only path that shows the cancel control.
     */
    private List<String> cancletext;//取消订单的理由
    /**
     * Info window view, inflated on the first rider-marker tap and reused for every later tap.
     */
    private ViewGroup infoView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before super.onCreate and setContentView; Android
        // rejects a feature request once content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detailes);
        bind = ButterKnife.bind(this);
        title_name.setText("订单详情");
        // Missing extras fall back to 0, 1 and 0, so an intent without bcoro2o opens the plain
        // path.
        orderinfo_id = getIntent().getIntExtra("orderinfo_id", 0);
        orderType = getIntent().getIntExtra("bcoro2o", 1);
        bcoro2o_orderState = getIntent().getIntExtra("bcoro2o_orderState", 0);
        // ObjectUtils.equals boxes both ints and compares them with equals, so this behaves like
        // orderType == 1.
        if (ObjectUtils.equals(orderType, 1)) {
            orderDetailes_Data();

        } else if (ObjectUtils.equals(orderType, 2)) {
            cancletext = new ArrayList<>();
            cancletext.add("配送慢");
            cancletext.add("不想要了");
            cancletext.add("与商家协商一致");
            cancletext.add("商品缺货");
            cancletext.add("收货人信息有误");
            cancletext.add("商品买错");
            lalng = new ArrayList<>();
            // Map setup and the order request run only from onGranted. A refusal opens the
            // permission settings helper and leaves the map, the location client and the order
            // views unfilled.
            AndPermission.with(this)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {

                            initMap();
                        }
                    }).onDenied(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                    //被拒绝的状态
                    PermissionUtils.gopermissionManger(OrderDetailes.this);
                }
            }).start();

        }


    }


    /**
     * Loads the order for the map path. It must run after initMap has assigned baiduMap, because
     * the success callback clears that map; initMap calls it as its last step.
     */
    private void OtoOrderData() {
        // Unlike orderDetailes_Data, this request sends only order_id, with no member_id.
        OkGo.<String>post("https://api1.medshop.example:808/order/?op=order_details_page")
                .tag(this)
                .params("order_id", orderinfo_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When responseCheck returns false the callback returns before parsing, so
                        // no view or map state changes.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        OrderDetailes_Bean bean = GsonUitl.GsonToBean(response.body(), OrderDetailes_Bean.class);
                        // Both a code string of "200" and a non-empty data list are required. Only
                        // the first element of the list is used, both here and in every status
                        // helper.
                        if (ObjectUtils.equals(bean.getCode(), "200") && ObjectUtils.isNotEmpty(bean.getData())) {
                            OrderDetailes_Bean.DataBean data = bean.getData().get(0);
                            // State 60 shows the cancellation-success block beside the map; any
                            // other state shows the delivery time and status blocks instead. The
                            // map and the divider line are shown in both cases.
                            if (ObjectUtils.equals(bcoro2o_orderState, 60)) {
                                o2omapLayou.setVisibility(View.VISIBLE);
                                cancleOrderSucessful.setVisibility(View.VISIBLE);
                                o2olayoutline.setVisibility(View.VISIBLE);

                            } else {
                                o2omapLayou.setVisibility(View.VISIBLE);
                                o2oTimeLayout.setVisibility(View.VISIBLE);
                                o2olayout.setVisibility(View.VISIBLE);
                                o2olayoutline.setVisibility(View.VISIBLE);
                            }
                            // Removes every overlay from an earlier load before the user marker
                            // and the status marker are added, so the map holds only this load's
                            // markers.
                            baiduMap.clear();
                            final BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.wodeweizhi);
                            // LatLng takes latitude first, so getUy serves as latitude and getUx
                            // as longitude. The status helpers do the same with getY and getX.
                            LatLng point = new LatLng(bean.getData().get(0).getPosition().getUy(), bean.getData().get(0).getPosition().getUx());
                            //构建MarkerOption ,用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
                            mapView.getMap().addOverlay(option);
                            // Order state 20 dispatches on the courier status: 0, 20, 30, 50 and
                            // 99 each go to one helper. Any other status, or an empty courier
                            // record, adds no status marker and wires no chat or cancel handler.
                            // State 10 goes to notification, and any other order state gets
                            // neither.
                            if (ObjectUtils.equals(bean.getData().get(0).getOrder().getOrderState(), 20)) {
                                if (ObjectUtils.isNotEmpty(bean.getData().get(0).getOrder().getMeituanBean())) {
                                    if (ObjectUtils.equals(bean.getData().get(0).getOrder().getMeituanBean().getStatus(), 0)) {
                                        //待调度
                                        DaiDiaodu(bean);

                                    } else if (ObjectUtils.equals(bean.getData().get(0).getOrder().getMeituanBean().getStatus(), 20)) {
                                        //骑手接单
                                        jiedan(bean);
                                    } else if (ObjectUtils.equals(bean.getData().get(0).getOrder().getMeituanBean().getStatus(), 30)) {
                                        //取货
                                        quhuo(bean);
                                    } else if (ObjectUtils.equals(bean.getData().get(0).getOrder().getMeituanBean().getStatus(), 50)) {
                                        //送达
                                        songda(bean);
                                    } else if (ObjectUtils.equals(bean.getData().get(0).getOrder().getMeituanBean().getStatus(), 99)) {
                                        //已取消
                                        cancle(bean);

                                    }

                                }

                            } else if (ObjectUtils.equals(bean.getData().get(0).getOrder().getOrderState(), 10)) {
                                //未确认支付通知
                                notification(bean);


                            }
                            // A null invoice title hides the whole invoice block. A non-null title
                            // fills type, title and number and sets the content line to an empty
                            // string.
                            if (ObjectUtils.equals(data.getOrder().getInvoiceTitle(), null)) {
                                layout.setVisibility(View.GONE);

                            } else {
                                ControlUtil.setControlText(bill_type, String.valueOf(data.getOrder().getInvoiceType()));
                                ControlUtil.setControlText(bill_head, String.valueOf(data.getOrder().getInvoiceTitle()));
                                ControlUtil.setControlText(content, "");//没有数据
                                ControlUtil.setControlText(number, String.valueOf(data.getOrder().getMember_invoicecol()));
                                layout.setVisibility(View.VISIBLE);
                            }
                            // The refund button later reads the order number back from this view,
                            // so it carries whatever this line sets.
                            ControlUtil.setControlText(orderId, data.getOrder().getOrderId());
                            ControlUtil.setControlText(time, data.getOrder().getOrderStartTime());

                            // Pay types 1, 2 and 3 map to three fixed labels. Any other value
                            // leaves the text the layout already holds.
                            if (ObjectUtils.equals(data.getOrder().getPayType(), 1)) {
                                ControlUtil.setControlText(pay_type, "微信");

                            } else if (ObjectUtils.equals(data.getOrder().getPayType(), 2)) {
                                ControlUtil.setControlText(pay_type, "支付宝");
                            } else if (ObjectUtils.equals(data.getOrder().getPayType(), 3)) {
                                ControlUtil.setControlText(pay_type, "余额支付");
                            }
                            // An empty or null logistics company name hides the logistics row;
                            // otherwise the name fills it.
                            if (!ObjectUtils.isNotEmpty(data.getOrder().getLogisticscompanyName())) {
                                transport_style.setVisibility(View.GONE);
                            } else {
                                transPort_type.setText(String.valueOf(data.getOrder().getLogisticscompanyName()));
                            }

                            ControlUtil.setControlText(name, data.getOrder().getConsignee_fullname());
                            ControlUtil.setControlText(phone, data.getOrder().getConsignee_mobile());
                            ControlUtil.setControlText(address, data.getOrder().getConsignee_address());
                            // A total_integral of 0 marks a cash order, which shows ¥ and the
                            // seller price; a non-zero value shows points instead. For example,
                            // 500 points shows 积分500 on this line, while the actual-price line
                            // below shows 积分:500 with a colon.
                            if (data.getOrder().getTotal_integral() == 0) {
                                ControlUtil.setControlText(total_price, "¥" + String.valueOf(data.getOrder().getOrderSellerPrice()));
                            } else {
                                ControlUtil.setControlText(total_price, "积分" + String.valueOf(data.getOrder().getTotal_integral()));

                            }

                            // Freight is always shown as a cash amount, even for a points order.
                            ControlUtil.setControlText(yunfei, "¥" + String.valueOf(data.getOrder().getFreightPrice()));
                            if (data.getOrder().getTotal_integral() == 0) {
                                ControlUtil.setControlText(actual_price, "¥" + String.valueOf(data.getOrder().getOrderPayment()));

                            } else {
                                ControlUtil.setControlText(actual_price, "积分" + ":" + String.valueOf(data.getOrder().getTotal_integral()));

                            }


                        }
                    }

                    // A network or server failure only shows a toast. The views stay unfilled and
                    // the map keeps whatever it had.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });

    }

    //未确认支付通知
    private void notification(OrderDetailes_Bean data) {
        // Used for order state 10. Shows both the cancel and chat controls, and its handlers act
        // on the bean captured at load time.
        o2oCancle.setVisibility(View.VISIBLE);
        o2ochat.setVisibility(View.VISIBLE);
        o2ochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only when the doctor id, nickname and picture are all non-empty. The
                // id gets a doc_ prefix, so id 12 becomes doc_12, which is both the cache key
                // given to UserCacheManager and the userId extra passed to Chat.
                if (ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_id()) && ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_nikename()) && ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_pic())) {
                    // Nickname and picture are cached under that key before Chat starts, so the
                    // chat screen can find them by the same userId.
                    UserCacheManager.save("doc_" + data.getData().get(0).getPosition().getDoctor_id(), data.getData().get(0).getPosition().getDoctor_nikename(), data.getData().get(0).getPosition().getDoctor_pic());
                    Intent intent = new Intent(OrderDetailes.this, Chat.class);
                    intent.putExtra("userId", "doc_" + data.getData().get(0).getPosition().getDoctor_id());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请上传客服头像昵称");
                }
            }
        });

        o2oCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SelectDialog lists cancletext. The chosen reason arrives as the string argument
                // named time and is posted as reason.
                new SelectDialog(OrderDetailes.this, R.style.dialog, cancletext,
                        new SelectDialog.Selectonitem() {
                            @Override
                            public void ontiemClick(String time) {


                                // Cancels by the order's _id from the response, not by the
                                // orderinfo_id extra. The activity is the tag, so onDestroy
                                // cancels this request too.
                                OkGo.<String>post("https://api1.medshop.example:808/order/?op=cancel_order")
                                        .tag(OrderDetailes.this)
                                        .params("order_id", data.getData().get(0).getOrder().get_id())
                                        .params("reason", time).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                            return;
                                        }
                                        String data1 = response.body();
                                        // Inside this callback, data names the parsed BindEntity;
                                        // it shadows the order bean captured from the enclosing
                                        // method.
                                        BindEntity data = GsonUitl.GsonToBean(data1, BindEntity.class);
                                        // On code 200 the time and status blocks hide and the
                                        // cancellation-success block shows, without reloading the
                                        // order; any other code changes nothing.
                                        if (ObjectUtils.equals(data.getCode(), "200")) {
                                            o2oTimeLayout.setVisibility(View.GONE);
                                            o2olayout.setVisibility(View.GONE);
                                            cancleOrderSucessful.setVisibility(View.VISIBLE);

                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                                    }
                                });

                            }
                        }).show();

            }
        });


        //o2o地图覆盖物
        // add marker overlay
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.otopay);
        // Marks the position from getY and getX with the payment-pending icon. This marker joins
        // the user marker that OtoOrderData added right after clearing the map.
        LatLng point = new LatLng(data.getData().get(0).getPosition().getY(), data.getData().get(0).getPosition().getX());
        //构建MarkerOption ,用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加 Marker ，并显示
        mapView.getMap().addOverlay(option);

    }

    //已取消
    private void cancle(OrderDetailes_Bean data) {
        // Status 99 wires chat only. The cancel control is neither shown nor given a handler here.
        o2ochat.setVisibility(View.VISIBLE);
        o2ochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_id()) && ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_nikename()) && ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_pic())) {
                    UserCacheManager.save("doc_" + data.getData().get(0).getPosition().getDoctor_id(), data.getData().get(0).getPosition().getDoctor_nikename(), data.getData().get(0).getPosition().getDoctor_pic());
                    Intent intent = new Intent(OrderDetailes.this, Chat.class);
                    intent.putExtra("userId", "doc_" + data.getData().get(0).getPosition().getDoctor_id());
                    startActivity(intent);
                } else {

                    ToastUtils.showShort("请上传客服头像昵称");
                }
            }
        });

        //o2o地图覆盖物
        // add marker overlay
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.yiquxiao);
        LatLng point = new LatLng(data.getData().get(0).getPosition().getY(), data.getData().get(0).getPosition().getX());
        //构建MarkerOption ,用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加 Marker ，并显示
        mapView.getMap().addOverlay(option);

    }

    //送达
    private void songda(OrderDetailes_Bean data) {
        // Status 50 wires chat and a courier-call row, and shows a fixed delivered marker.
        o2ochat.setVisibility(View.VISIBLE);
        distancePersonal.setVisibility(View.VISIBLE);
        o2ochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_id()) && ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_nikename()) && ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_pic())) {
                    UserCacheManager.save("doc_" + data.getData().get(0).getPosition().getDoctor_id(), data.getData().get(0).getPosition().getDoctor_nikename(), data.getData().get(0).getPosition().getDoctor_pic());
                    Intent intent = new Intent(OrderDetailes.this, Chat.class);
                    intent.putExtra("userId", "doc_" + data.getData().get(0).getPosition().getDoctor_id());
                    startActivity(intent);
                } else {

                    ToastUtils.showShort("请上传客服头像昵称");
                }
            }
        });

        // The courier phone is read at tap time from the bean captured when the order loaded.
        distancePersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(data.getData().get(0).getOrder().getMeituanBean().getCourier_phone());
            }
        });

        //o2o地图覆盖物
        // add marker overlay
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.songda);
        LatLng point = new LatLng(data.getData().get(0).getPosition().getY(), data.getData().get(0).getPosition().getX());
        //构建MarkerOption ,用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加 Marker ，并显示
        mapView.getMap().addOverlay(option);

    }


    //取货
    private void quhuo(OrderDetailes_Bean data) {
        // Status 30 wires chat and courier call as songda does, but instead of a fixed status
        // marker it asks the server for the rider's live position.
        o2ochat.setVisibility(View.VISIBLE);
        distancePersonal.setVisibility(View.VISIBLE);
        o2ochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_id()) && ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_nikename()) && ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_pic())) {
                    UserCacheManager.save("doc_" + data.getData().get(0).getPosition().getDoctor_id(), data.getData().get(0).getPosition().getDoctor_nikename(), data.getData().get(0).getPosition().getDoctor_pic());
                    Intent intent = new Intent(OrderDetailes.this, Chat.class);
                    intent.putExtra("userId", "doc_" + data.getData().get(0).getPosition().getDoctor_id());
                    startActivity(intent);
                } else {

                    ToastUtils.showShort("请上传客服头像昵称");
                }
            }
        });


        distancePersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(data.getData().get(0).getOrder().getMeituanBean().getCourier_phone());
            }
        });

        // Sends both the order _id and the delivery id. A marker is placed only when this second
        // request succeeds with code 200.
        OkGo.<String>post("https://api1.medshop.example:808/order/?op=get_rider_position")
                .tag(this)
                .params("order_id", data.getData().get(0).getOrder().get_id())
                .params("mt_peisong_id", data.getData().get(0).getOrder().getMeituanBean().getMt_peisong_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }

                        BikeBean bikebean = GsonUitl.GsonToBean(response.body(), BikeBean.class);
                        if (ObjectUtils.equals(bikebean.getCode(), "200")) {
                            // 骑手坐标以百万分之一度返回
                            double y = (double) bikebean.getData().getData().getLat() / 1000000;
                            double x = (double) bikebean.getData().getData().getLng() / 1000000;
                            double tongx = y + x;
                            LogUtils.a(tongx);

                            //add marker overlay
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.mipmap.quhuo);
                            // Latitude first, as elsewhere in this class.
                            LatLng point = new LatLng(y, x);
                            //构建MarkerOption ,用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(point)
                                    .icon(bitmap);
                            //在地图上添加 Marker ，并显示
                            Marker marker = (Marker) mapView.getMap().addOverlay(option);
                            MarkerInfoBean markerInfoBean = new MarkerInfoBean();
                            markerInfoBean.setNickName(data.getData().get(0).getOrder().getMeituanBean().getCourier_name());
                            markerInfoBean.setPhone(data.getData().get(0).getOrder().getMeituanBean().getCourier_phone());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("markerInfo", markerInfoBean);
                            // The click listener reads back the bundle stored under markerInfo.
                            // Markers added without extra info open no window.
                            marker.setExtraInfo(bundle);
                            MapStatusUpdate u = MapStatusUpdateFactory
                                    .newLatLng(point);
                            // Recenters on the rider. The first location fix also animates the
                            // map, to the device position, so the final center depends on which of
                            // the two arrives last.
                            baiduMap.setMapStatus(u);
                            baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    Bundle bundle1 = marker.getExtraInfo();
                                    // Returning false leaves the tap to the map's default
                                    // handling. Only the rider marker carries extra info, so taps
                                    // on every other marker end here.
                                    if (bundle1 == null) {
                                        return false;
                                    }
                                    MarkerInfoBean info = (MarkerInfoBean) bundle1.get("markerInfo");
                                    LatLng ll = marker.getPosition();
                                    Point p = baiduMap.getProjection().toScreenLocation(ll);
                                    p.y -= 47;
                                    LatLng llInfo = baiduMap.getProjection().fromScreenLocation(p);

                                    // Anchors the info window at the marker's position with a y
                                    // offset of -47, using the shared view from getInfoWindoView.
                                    InfoWindow mInfoWindow = new InfoWindow(getInfoWindoView(marker), ll, -47);
                                    //显示InfoWindow
                                    baiduMap.showInfoWindow(mInfoWindow);

                                    // True marks the tap as handled.
                                    return true;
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

    //接单
    private void jiedan(OrderDetailes_Bean data) {
        // Status 20: a rider has taken the order, so the cancel control is hidden while chat stays
        // available.
        o2oCancle.setVisibility(View.GONE);
        o2ochat.setVisibility(View.VISIBLE);
        o2ochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_id()) && ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_nikename()) && ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_pic())) {
                    UserCacheManager.save("doc_" + data.getData().get(0).getPosition().getDoctor_id(), data.getData().get(0).getPosition().getDoctor_nikename(), data.getData().get(0).getPosition().getDoctor_pic());
                    Intent intent = new Intent(OrderDetailes.this, Chat.class);
                    intent.putExtra("userId", "doc_" + data.getData().get(0).getPosition().getDoctor_id());
                    startActivity(intent);
                } else {

                    ToastUtils.showShort("请上传客服头像昵称");
                }


            }
        });

        //o2o地图覆盖物
        // add marker overlay
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.jiedan);
        LatLng point = new LatLng(data.getData().get(0).getPosition().getY(), data.getData().get(0).getPosition().getX());
        //构建MarkerOption ,用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加 Marker ，并显示
        mapView.getMap().addOverlay(option);

    }

    //待调度
    private void DaiDiaodu(OrderDetailes_Bean data) {
        // Status 0 uses the same controls and cancel flow as notification; only the status marker
        // icon differs.
        o2oCancle.setVisibility(View.VISIBLE);
        o2ochat.setVisibility(View.VISIBLE);
        o2ochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_id()) && ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_nikename()) && ObjectUtils.isNotEmpty(data.getData().get(0).getPosition().getDoctor_pic())) {
                    UserCacheManager.save("doc_" + data.getData().get(0).getPosition().getDoctor_id(), data.getData().get(0).getPosition().getDoctor_nikename(), data.getData().get(0).getPosition().getDoctor_pic());
                    Intent intent = new Intent(OrderDetailes.this, Chat.class);
                    intent.putExtra("userId", "doc_" + data.getData().get(0).getPosition().getDoctor_id());
                    startActivity(intent);
                } else {

                    ToastUtils.showShort("请上传客服头像昵称");
                }


            }
        });

        o2oCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectDialog(OrderDetailes.this, R.style.dialog, cancletext,
                        new SelectDialog.Selectonitem() {
                            @Override
                            public void ontiemClick(String time) {


                                OkGo.<String>post("https://api1.medshop.example:808/order/?op=cancel_order")
                                        .tag(OrderDetailes.this)
                                        .params("order_id", data.getData().get(0).getOrder().get_id())
                                        .params("reason", time).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                            return;
                                        }
                                        String data1 = response.body();
                                        // As in notification, data here is the BindEntity, not the
                                        // captured order bean.
                                        BindEntity data = GsonUitl.GsonToBean(data1, BindEntity.class);
                                        if (ObjectUtils.equals(data.getCode(), "200")) {
                                            o2oTimeLayout.setVisibility(View.GONE);
                                            o2olayout.setVisibility(View.GONE);
                                            cancleOrderSucessful.setVisibility(View.VISIBLE);

                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                                    }
                                });

                            }
                        }).show();

            }
        });


        //o2o地图覆盖物
        // add marker overlay
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.diaodu);
        // The dispatch-pending marker uses the same position source as the other status helpers.
        LatLng point = new LatLng(data.getData().get(0).getPosition().getY(), data.getData().get(0).getPosition().getX());
        //构建MarkerOption ,用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加 Marker ，并显示
        mapView.getMap().addOverlay(option);


    }


    /**
     * ACTION_DIAL only opens the dialer with tel: plus the number filled in. It does not place the
     * call, so no call permission is needed.
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);

    }

    // create InfoWindow
    private View getInfoWindoView(Marker marker) {
        // Inflated with the application context and no parent, then cached in infoView, so every
        // marker tap gets the same view instance.
        if (null == infoView) {
            infoView = (ViewGroup) LayoutInflater.from(getApplication()).inflate(R.layout.overlay, null);
        }

        return infoView;
    }


    /**
     * Runs on the type 2 path once the location permission is granted. baiduMap must be assigned
     * before the location client starts and before OtoOrderData runs, because both use it.
     */
    private void initMap() {
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        // Removes the child at index 1 of the MapView. The index is fixed, so the result depends
        // on the order of the view's children.
        mapView.removeViewAt(1);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(false);
        // Lets onMapClick close an open info window.
        baiduMap.setOnMapClickListener(this);
        // The client has to exist before initLocation applies options to it, and the listener is
        // registered before start() begins the requests.
        mLocationClient = new LocationClient(this.getApplicationContext());
        initLocation();
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        mLocationClient.start();
        // Loading the order comes last, after the map and the location client are ready.
        OtoOrderData();


    }

    /**
     * Called for each location fix, about every 1000 ms given initLocation's scan span. Each fix
     * updates the map's location data with a fixed direction of 100; only the first fix moves the
     * camera.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());     //定义Maker坐标点

            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据
            baiduMap.setMyLocationData(locData);
            // The first fix centers the map on the device at zoom 18. A GPS fix also shows the
            // address string in a toast, which exists because initLocation asks for addresses.
            // Other fix types only log a digit: 0 for network through 4 for a criteria error.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                if (location.getLocType() == BDLocation.TypeGpsLocation) {

                    Toast.makeText(OrderDetailes.this, location.getAddrStr(), Toast.LENGTH_SHORT)
                            .show();
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {


                    LogUtils.a("0");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    LogUtils.a("1");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    LogUtils.a("2");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    LogUtils.a("3");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    LogUtils.a("4");
                }
            }
        }
    }

    /**
     * Requests high accuracy, bd09ll coordinates to match the map, one fix every 1000 ms, and an
     * address and POI list with each fix. setOpenGps is called twice, and the later call with true
     * is the one that holds.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置定位模式，默认高精度 LocationMode.Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");
        // 设置坐标类型，默认gcj02，gcj02：国测局坐标；
        // bd09ll：百度经纬度坐标；
        // bd09：百度墨卡托坐标；
        // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(1000);
        // 设置发起定位请求的间隔，int类型，单位ms
        // 如果设置为0，则代表单次定位，即仅定位一次，默认为0
        // 如果设置非0，需设置1000ms以上才有效
        option.setIsNeedAddress(true);
        // 设置是否使用gps，默认false
        // 使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(false);
        // 设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(false);
        // 设置是否需要位置语义化结果，可以在BDLocation.
        // getLocationDescribe里得到，结果类似于“在北京天安门附近”，默认为false
        option.setIsNeedLocationDescribe(false);
        // 设置是否需要POI结果，可以在BDLocation.getPoiList里得到，默认false
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        // 设置杀死进程是否停止定位，默认为true
        option.setOpenGps(true);
        // 默认值false。设置是否开启Gps定位
        option.SetIgnoreCacheException(false);
        // 设置是否收集Crash信息，默认收集，即参数为false
        option.setEnableSimulateGps(false);
        // 设置是否需要过滤gps仿真结果，默认需要，即参数为false
        mLocationClient.setLocOption(option);
    }


    /**
     * Loads the plain type 1 order from the same endpoint as OtoOrderData, adding member_id from
     * SharedPreferences. It fills only text views and does not touch the map, so it does not
     * depend on initMap.
     */
    private void orderDetailes_Data() {

        OkGo.<String>post("https://api1.medshop.example:808/order/?op=order_details_page")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("order_id", orderinfo_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        OrderDetailes_Bean bean = GsonUitl.GsonToBean(response.body(), OrderDetailes_Bean.class);
                        if (ObjectUtils.equals(bean.getCode(), "200") && ObjectUtils.isNotEmpty(bean.getData())) {

                            // Same field rules as the map path, read from the first data element.
                            OrderDetailes_Bean.DataBean data = bean.getData().get(0);
                            if (ObjectUtils.equals(data.getOrder().getInvoiceTitle(), null)) {
                                layout.setVisibility(View.GONE);

                            } else {
                                ControlUtil.setControlText(bill_type, String.valueOf(data.getOrder().getInvoiceType()));
                                ControlUtil.setControlText(bill_head, String.valueOf(data.getOrder().getInvoiceTitle()));
                                ControlUtil.setControlText(content, "");//没有数据
                                ControlUtil.setControlText(number, String.valueOf(data.getOrder().getMember_invoicecol()));
                                layout.setVisibility(View.VISIBLE);
                            }
                            ControlUtil.setControlText(orderId, data.getOrder().getOrderId());
                            ControlUtil.setControlText(time, data.getOrder().getOrderStartTime());

                            if (ObjectUtils.equals(data.getOrder().getPayType(), 1)) {
                                ControlUtil.setControlText(pay_type, "微信");

                            } else if (ObjectUtils.equals(data.getOrder().getPayType(), 2)) {
                                ControlUtil.setControlText(pay_type, "支付宝");
                            } else if (ObjectUtils.equals(data.getOrder().getPayType(), 3)) {
                                ControlUtil.setControlText(pay_type, "余额支付");
                            }
                            if (!ObjectUtils.isNotEmpty(data.getOrder().getLogisticscompanyName())) {
                                transport_style.setVisibility(View.GONE);
                            } else {
                                transPort_type.setText(String.valueOf(data.getOrder().getLogisticscompanyName()));
                            }
                            ControlUtil.setControlText(name, data.getOrder().getConsignee_fullname());
                            ControlUtil.setControlText(phone, data.getOrder().getConsignee_mobile());
                            ControlUtil.setControlText(address, data.getOrder().getConsignee_address());
                            if (data.getOrder().getTotal_integral() == 0) {
                                ControlUtil.setControlText(total_price, "¥" + String.valueOf(data.getOrder().getOrderSellerPrice()));
                            } else {
                                // Here both the total line and the actual-price line use the 积分:
                                // form, so 500 points shows 積分:500 on both.
                                ControlUtil.setControlText(total_price, "积分" + ":" + String.valueOf(data.getOrder().getTotal_integral()));
                            }


                            ControlUtil.setControlText(yunfei, "¥" + String.valueOf(data.getOrder().getFreightPrice()));
                            if (data.getOrder().getTotal_integral() == 0) {
                                ControlUtil.setControlText(actual_price, "¥" + String.valueOf(data.getOrder().getOrderPayment()));

                            } else {
                                ControlUtil.setControlText(actual_price, "积分" + ":" + String.valueOf(data.getOrder().getTotal_integral()));

                            }

                        }

                    }

                    // Failure only shows a toast; the views keep their layout text.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });


    }

    /**
     * Both back controls finish the activity. The return-goods control passes every extra of the
     * incoming intent on to RefundMoney, plus orderNum, read from the order id view at tap time;
     * before the detail request has filled that view, orderNum carries the layout's text.
     */
    @OnClick({R.id.help_you_find_back, R.id.order_detailes_bill, R.id.order_detailes_tuihuo, R.id.search_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;
            case R.id.order_detailes_bill:
                break;
            case R.id.order_detailes_tuihuo:
                //退货
                startActivity(new Intent(OrderDetailes.this, RefundMoney.class).putExtras(getIntent()).putExtra("orderNum", ControlUtil.getControlText(orderId)));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    /**
     * A tap on empty map closes any info window opened from the rider marker. This listener is
     * registered only in initMap, which is also where baiduMap is assigned.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        baiduMap.hideInfoWindow();
    }

    /**
     * MapView needs the activity's resume, pause and destroy forwarded to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * mLocationClient is null when initMap never ran, hence the check. cancelTag(this) also covers
     * the cancel-order requests, which use the same activity as their tag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mapView.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
