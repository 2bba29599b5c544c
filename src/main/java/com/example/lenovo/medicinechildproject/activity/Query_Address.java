/*
 * Lets the user pick a delivery address from points of interest near a spot on a Baidu map, and
 * hands the chosen name back to the calling screen. onCreate binds the views, and initView starts
 * a location client, a reverse geocoder and the list adapter. The first location fix moves the map
 * to that point. Each time the map stops moving, the map centre is reverse geocoded and the
 * returned POIs replace the list contents. Tapping a row puts its name into the launching intent
 * as "address", sets RESULT_OK and finishes, and onDestroy stops the client and releases the
 * geocoder, map view and bindings.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.Poi_Adapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself receives geocoder results, which is why initView passes this to
 * setOnGetGeoCodeResultListener.
 */
public class Query_Address extends AppCompatActivity implements OnGetGeoCoderResultListener {
    // 定位相关
    private LocationClient mLocationClient;
    /**
     * Cleared by the first location fix, so the camera jumps to the user only once and later fixes
     * leave the map wherever the user has moved it.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1;
    /**
     * Registered in initView before start(), so every fix the client produces arrives in
     * MyLocationListener.onReceiveLocation.
     */
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Overwritten with the coordinates of each fix, including fixes whose type is an error.
     */
    private LatLng latLng;
    private BaiduMap baiduMap;
    private GeoCoder mSearch;
    private Unbinder bind;
    /**
     * Filled in place by onGetReverseGeoCodeResult, and read by row clicks, which index into it
     * with the adapter position.
     */
    private List<PoiInfo> mList;
    private Poi_Adapter adapter;
    /**
     * The intent that started this screen, reused as the result, so the caller gets back its own
     * extras plus "address".
     */
    private Intent intent;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView headname;
    @BindView(R.id.city_select_cityname)
    TextView citySelectCityname;
    @BindView(R.id.city_select_search_address)
    TextView citySelectSearchAddress;
    @BindView(R.id.baidu_map)
    MapView mapView;
    @BindView(R.id.poi_recycleivew)
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去除标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature request above has to come before setContentView, since window features
        // cannot be requested once content is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query__address);
        // Binding runs after setContentView, so every view field is filled before initView uses
        // mapView and recyclerView.
        bind = ButterKnife.bind(this);
        headname.setText("确认收货地址");
        intent = getIntent();
        initView();
    }

    private void initView() {
        // 隐藏比例尺
        mapView.showScaleControl(false);
        // 放大缩小按钮
        mapView.showZoomControls(false);
        // Every later map call goes through this BaiduMap handle, including the ones in the status
        // listener and in both result callbacks.
        baiduMap = mapView.getMap();
        // 地图类型，路况地图，卫星地图，空白（普通）地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        // 定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        // 设置定位参数
        initLocation();
        //注册定位监听
        mLocationClient.registerLocationListener(myListener);
        // 开启定位
        mLocationClient.start();
        // 定位搜索
        mSearch = GeoCoder.newInstance();
        // Both geocoder callbacks land in this activity, though this class only ever issues
        // reverseGeoCode.
        mSearch.setOnGetGeoCodeResultListener(this);
        // Only the finish callback does work, so a drag or an animation triggers one lookup when
        // it stops, not one per frame.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The map centre is used rather than the device location, so the list follows
                // wherever the user pans the map.
                LatLng target = baiduMap.getMapStatus().target;
                //去做逆地理编码查询
                ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(target);
                mSearch.reverseGeoCode(option);
            }
        });

        // recyclerview 获得适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows appear only after a reverse geocode result succeeds.
        mList = new ArrayList<>();
        adapter = new Poi_Adapter(this, mList);
        recyclerView.setAdapter(adapter);
        initrecycClick();
    }
    // 列表项点击，返回选中的地址
    private void initrecycClick() {
        adapter.setPoiClick(new Poi_Adapter.PoiClick() {
            @Override
            public void click(int position) {
                // Ignores taps while the list is empty.
                if (mList.size()>0) {
                    String name = mList.get(position).getName();
                    // 返回地址
                    intent.putExtra("address", name);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    /**
     * Builds every client option and then applies them together with setLocOption, before initView
     * calls start().
     */
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy
        );//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        int span = 1000;
        // With 1000 ms, a new fix arrives about once a second, and each one goes through
        // MyLocationListener.
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(false);//可选，默认false,设置是否使用gps
        option.setLocationNotify(false);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(false);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        // This later call overrides the setOpenGps(false) above, so GPS ends up enabled.
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集，即参数为false
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        mLocationClient.setLocOption(option);
    }

    /**
     * Both back controls finish without setResult, so the caller receives RESULT_CANCELED. The
     * city name opens CitySelect with startActivity, so no result comes back here from it.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.city_select_cityname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;

            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.city_select_cityname:
                startActivity(new Intent(Query_Address.this,CitySelect.class));
                break;
        }
    }

    /**
     * Forward geocode callback: it centres the map on the found point and shows that point's
     * address in a toast.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    //定位到地图中间
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(result.getLocation());
        baiduMap.animateMapStatus(update);
        //进行一个 toast 的显示
        Toast.makeText(Query_Address.this, result.getAddress(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code shows the "not found" toast and leaves the current list
        // as it was.
        if(result!=null&&result.error == SearchResult.ERRORNO.NO_ERROR) {

            // Removes the overlays on the map before the new POIs are shown.
            baiduMap.clear();
            //获取地图上面的sugest
            List<PoiInfo> poiList = result.getPoiList();
            LogUtils.a(mList.size());
            LogUtils.a(poiList.size());
            //数组不为空时，会进行添加数据
            if(ObjectUtils.isNotEmpty(mList.size())&&ObjectUtils.isNotEmpty(poiList.size())) {
                //先清除数据
                mList.clear();
                // Old rows are cleared first so POIs from the previous map position never mix with
                // the new ones, and the loop copies each POI in the order the geocoder returned
                // them.
                for (int i = 0; i < poiList.size(); i++) {
                    mList.add(poiList.get(i));
                }
                adapter.notifyDataSetChanged();
                // Recentres the map on the location the geocoder reports for this result.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
            }

        }else{
            Toast.makeText(Query_Address.this,"抱歉，"+"未能找到结果",Toast.LENGTH_LONG).show();
        }
    }

    //定位监听
    public  class  MyLocationListener implements BDLocationListener {
        /**
         * Runs for each fix delivered by the location client.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    // 方向固定设置为 100
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            // Hands the fix to the map's location data, although initView switched the location
            // layer off.
            baiduMap.setMyLocationData(locData);
            // 首次定位
            if (isFirstLoc) {
                // Cleared before the camera moves, so every later fix skips this whole block.
                isFirstLoc = false;
                //移动到定位的位置

                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 18 gives a close view. When this animation ends, the map status listener
                // fires and the first reverse geocode fills the list.
                builder.target(ll).zoom(18.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                // Only a GPS fix shows its address in a toast. Network, offline and the three
                // failure types only log a short code, and any other type does nothing.
                if (location.getLocType() == BDLocation.TypeGpsLocation){
                    // GPS 定位结果
                    Toast.makeText(Query_Address.this, location.getAddrStr(), Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    // 网络定位结果
                    LogUtils.a("0");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    // 离线定位结果
                    LogUtils.a("1");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    // 服务端定位失败
                    LogUtils.a("2");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    // 网络不通导致定位失败
                    LogUtils.a("3");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    // 无法获取有效定位依据导致定位失败
                    LogUtils.a("4");
                }
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The map view is kept in step with the activity lifecycle by forwarding these calls.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止定位并释放搜索
        mLocationClient.stop();
        // Released after the location client stops. Unbind comes last because it nulls mapView,
        // which the line before it still uses.
        mSearch.destroy();
        mapView.onDestroy();
        bind.unbind();
    }
}
