/*
 * Shows the member's saved delivery addresses and the device's current located address, and lets
 * the user add or edit an address, pick a city or run location again. onCreate binds the views and
 * starts the location client. onResume reloads the address list from the server and refreshes the
 * city label from SPUtils each time the screen comes to the front. The location listener writes
 * the address text only on the first fix after isFirstLoc is set, and the reset button sets that
 * flag and rebuilds the client. onDestroy stops the client, unbinds the views and cancels requests
 * tagged with this activity.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.TakeAddressAdapter;
import com.example.lenovo.medicinechildproject.bean.AddressManger_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 常用地址界面
 */

public class OftenUser_Ad extends AppCompatActivity {
    @BindView(R.id.pic_contact_back)
    ImageView picContactBack;
    @BindView(R.id.city_select_cityname)
    TextView citySelectCityname;
    @BindView(R.id.city_select_search_address)
    TextView citySelectSearchAddress;
    @BindView(R.id.city_select_address)
    TextView address;
    @BindView(R.id.city_select_reset_location)
    TextView citySelectResetLocation;
    @BindView(R.id.often_use_ad)
    RecyclerView rv;
    @BindView(R.id.add_address)
    TextView add_ad;

    /**
     * Returned by ButterKnife.bind in onCreate; calling unbind on it in onDestroy clears the bound
     * view fields.
     */
    private Unbinder bind;
    /**
     * Replaced by initmap on every reset, after the old client has been unregistered and stopped.
     */
    private LocationClient mLocationClient;
    /**
     * One listener instance serves every client that initmap creates, so the reset path can
     * unregister it from the old client and register it on the new one.
     */
    public BDLocationListener myListener = new MyLocationListener();
    private TakeAddressAdapter adapter;
    /**
     * Overwritten by each location callback, which arrives about once a second with the 1000 ms
     * scan span set in initLocation.
     */
    private LatLng latLng;
    /**
     * Set from every response that passes the CheckUtils check, even when its code is not "200".
     */
    private AddressManger_Entity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView, so this call comes first.
        supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.often_user__ad);
        bind = ButterKnife.bind(this);//绑定初始化

        // Location starts once here; onResume does not restart it, and only the reset button does.
        initmap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again after returning from AddAddress and
        // shows the address that was added or edited.
        initview();
        // A city chosen earlier and stored under city_select_name takes priority; otherwise the
        // province saved under map_province is shown, and that may be empty.
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("city_select_name"))) {//有城市则用存储的城市数据
            citySelectCityname.setText(SPUtils.getInstance().getString("city_select_name"));
        } else {
            citySelectCityname.setText(SPUtils.getInstance().getString("map_province"));
        }
    }

    private void initview() {
        rv.setHasFixedSize(true);//设置固定大小
        rv.setLayoutManager(new LinearLayoutManager(this));//纵向显示的RecyclerView布局
        requestData();
    }

    private void requestData() {
        // Requests the address list for the member_id stored in SPUtils; tag(this) is what lets
        // onDestroy cancel the request.
        OkGo.<String>get("https://api1.app.example:808/member/?op=Manage_receiving_address&member_id="
                + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        boolean b = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                        // CheckUtils decides whether the response is usable; when it returns
                        // false, nothing further happens here.
                        if (!b) {
                            return;
                        }
                        entity = GsonUitl.GsonToBean(response.body(), AddressManger_Entity.class);
                        // The list is shown only when parsing succeeded, the code equals "200" and
                        // data is non-empty; otherwise the RecyclerView keeps whatever it showed
                        // before.
                        if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(), "200")
                                && ObjectUtils.isNotEmpty(entity.getData())) {//数据请求成功并且有数据
                            rv.setVisibility(View.VISIBLE);//设置显示
                            // A new adapter is built on each successful load, so the item click
                            // handler has to be attached again through initClick.
                            adapter = new TakeAddressAdapter(entity.getData(), OftenUser_Ad.this);//适配数据
                            rv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            initClick(entity.getData());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On error the user only sees a toast, and the list stays as it was.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * Needs the adapter that requestData has just set. The list passed in is the same one the
     * adapter shows, so a clicked position indexes the matching DataBean.
     */
    private void initClick(final List<AddressManger_Entity.DataBean> list) {
        adapter.setTakeOnItemClick(new TakeAddressAdapter.TakeOnItemClick() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(OftenUser_Ad.this, AddAddress.class);
                // The row's DataBean is cast to Serializable so it can travel in the intent. The
                // addfrom value "selectadd" marks the launch as editing an existing address,
                // whereas the add button sends no extras.
                intent.putExtra("takeaddress_list",(Serializable) list.get(position));
                intent.putExtra("addfrom","selectadd");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.add_address, R.id.city_select_cityname, R.id.pic_contact_back, R.id.city_select_reset_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address://新建地址
                Intent intent = new Intent(this, AddAddress.class);
                startActivity(intent);
                break;
            case R.id.city_select_cityname:
                Intent intent1 = new Intent(this, CitySelect.class);
                // Request code 1 is the one onActivityResult checks before reading the chosen
                // city.
                startActivityForResult(intent1, 1);
                break;
            case R.id.pic_contact_back:
                this.finish();
                break;
            case R.id.city_select_reset_location:
                // Set before restarting so that the next fix rewrites the address text.
                isFirstLoc = true;
                // The old client is detached and stopped before initmap replaces it, so two
                // clients never report into the same listener.
                mLocationClient.unRegisterLocationListener(myListener);
                mLocationClient.stop();
                initmap();
                break;
        }
    }

    //获取定位当前位置信息
    private void initmap() {
        mLocationClient = new LocationClient(this);
        initLocation();
        mLocationClient.registerLocationListener(myListener);
        // Options must be applied before start, which is why initLocation runs first.
        mLocationClient.start();
    }

    //编辑属性对象
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        // With 1000 ms the client keeps reporting every second until it is stopped; only the first
        // report after isFirstLoc is set changes the UI.
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(false);//可选，默认false,设置是否使用gps
        option.setLocationNotify(false);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(false);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认不杀死
        // This later call sets GPS on, so true is the value in effect when the option is applied.
        option.setOpenGps(true);//可选，默认false，设置是否开启Gps定位
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    //实现BDLocationListener接口,BDLocationListener为结果监听接口，异步获取定位结果
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stored on every callback, not only on the first one.
            latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();

            // isFirstLoc is reset by 重新定位. Later callbacks skip the address text entirely.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                Address street = bdLocation.getAddress();
                // Either part being non-empty is enough to show the full address string.
                if (ObjectUtils.isNotEmpty(street.street) || ObjectUtils.isNotEmpty(street.streetNumber)) {//如果街道和门牌不为空
                    address.setText(bdLocation.getAddrStr());
                } else {
                    address.setText("定位中..");
                }
                // The location type only selects which marker string is logged: GPS results log
                // nothing, and types not listed here log nothing either.
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                    //GPS定位结果不输出日志
                } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                    LogUtils.a("0");
                } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                    LogUtils.a("1");
                } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                    LogUtils.a("2");
                } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                    LogUtils.a("3");
                } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                    LogUtils.a("4");
                }
            }
        }
    }

    /**
     * Starts true so the first callback after onCreate fills in the address.
     */
    private boolean isFirstLoc = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from CitySelect with request code 1 updates the label; a null
        // city string leaves the old text.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Bundle bundle = data.getExtras();
            String str = bundle.getString("city");
            if (str != null) {
                citySelectCityname.setText(str);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping location and cancelling tagged requests here keeps callbacks from writing to
        // views after unbind has cleared them.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
