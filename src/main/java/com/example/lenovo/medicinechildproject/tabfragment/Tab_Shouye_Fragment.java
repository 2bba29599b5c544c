/*
 * Builds the home tab. On view creation it checks for an app update and, if the network is up,
 * starts a chain of requests in which each success starts the next: banner, then the ten-entry
 * category grid and the headline notices, then the hot ranking row, then the brand grid. On each
 * resume it logs into the chat client when a member_id is saved, requests runtime permissions,
 * starts location, then loads the group-buy list and, from that callback, the nearby shop list.
 * The shop list shares morePage and currentSort with the sort bar, the sort popup and load-more
 * paging. When the server returns no shops, a two-column recommendation grid replaces the list.
 * Location fixes are saved under the SPUtils keys x and y, which every shop request reads back.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Assemble;
import com.example.lenovo.medicinechildproject.activity.Brand;
import com.example.lenovo.medicinechildproject.activity.Concrete;
import com.example.lenovo.medicinechildproject.activity.DoctorConsult;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.activity.HelpYouFindMedicine;
import com.example.lenovo.medicinechildproject.activity.IntegralActivity;
import com.example.lenovo.medicinechildproject.activity.Invite_Fridends;
import com.example.lenovo.medicinechildproject.activity.Shop_Select;
import com.example.lenovo.medicinechildproject.adapter.HotRakingAdapter;
import com.example.lenovo.medicinechildproject.adapter.ShouYeNew_Adapter;
import com.example.lenovo.medicinechildproject.adapter.ShouYe_Guess_Like_Adapter;
import com.example.lenovo.medicinechildproject.adapter.ShouYe_Pic_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_Choice_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_HotAssemble_Adapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.bean.AssemmBleEntity;
import com.example.lenovo.medicinechildproject.bean.BannerEntity;
import com.example.lenovo.medicinechildproject.bean.BannerImage_Entity;
import com.example.lenovo.medicinechildproject.bean.EventBean;
import com.example.lenovo.medicinechildproject.bean.HotRankingEntity;
import com.example.lenovo.medicinechildproject.bean.IndexShopEntity;
import com.example.lenovo.medicinechildproject.bean.ProtocolEntity;
import com.example.lenovo.medicinechildproject.bean.ShouYeChoiceEntity;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;
import com.example.lenovo.medicinechildproject.bean.ShouYe_GroupEntity;
import com.example.lenovo.medicinechildproject.bean.ShouyeOneEntity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.dialog.ChangeCity;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.recycleview.RecycleviewDecorRation;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GlideImageLoader;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.PermissionUtils;
import com.example.lenovo.medicinechildproject.view.NoticeView;
import com.example.lenovo.medicinechildproject.view.VersonUpdateManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 首页fragment
*
* */

public class Tab_Shouye_Fragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, JDHeaderView.RefreshDistanceListener {
    Unbinder unbinder;

    //首页分类标题数组
    private String[] shouyeTitle={"家庭医生","普药","心药","乐药","食药","帮你找药","积分商城","开处方","绿通","童公益"};
    //图标数组
    private int[] pic={R.mipmap.yaoshi,R.mipmap.puyao,R.mipmap.xinyao,R.mipmap.leyao,R.mipmap.shiyao,
                        R.mipmap.yaodian,R.mipmap.jifenshangcheng,R.mipmap.chufang,R.mipmap.lvtong,R.mipmap.tonggongyi};
    //百度定位监听
    public BDLocationListener myListener = new MyLocationListener();
    //经纬度
    private LatLng latLng;
    //百度地图获取地址
    private LocationClient mLocationClient;

    //下拉刷新
    @BindView(R.id.index_headview)
    JDHeaderView indexHeadview;
    //banner图
    @BindView(R.id.banner)
    Banner banner;
    //button
    @BindView(R.id.shouye_assemble)
    TextView assemble_tv;
    /**
     * A tap on this view reaches onViewClicked through its id R.id.shouye_choice and opens Brand.
     */
    @BindView(R.id.shouye_choice)
    AutoRelativeLayout jingxuan_layout;
    //超级明星推荐
    @BindView(R.id.shouye_hotAssemble_recycleview)
    RecyclerView recyclerViewTwo;
    //分类入口
    @BindView(R.id.recycleview_one)
    RecyclerView recycleviewOne;
    //药童头条
    @BindView(R.id.shouye_noticeView)
    NoticeView noticeView;
    //热点榜
    @BindView(R.id.shouye_hotRaking)
    RecyclerView recyclerView_hotraking;
    @BindView(R.id.shouye_choice_image)
    ImageView shouyeChoiceImage;
    //精选品牌
    @BindView(R.id.shouye_choice_recycleview)
    RecyclerView recyclerView_choice;
    //排序布局
    @BindView(R.id.sort_layout)
    AutoLinearLayout sort_layout;
    //区域
    @BindView(R.id.shouye_layout_area_layout)
    AutoRelativeLayout area_shop_layout;
    //综合排序textview
    @BindView(R.id.shouye_zonghe_paixu)
    TextView zhonghe_textview;
    //销量
    @BindView(R.id.shouye_sales)
    TextView shouyeSales;
    //综合排序布局
    @BindView(R.id.shouye_paixu_layout)
    AutoLinearLayout shouyePaixuLayout;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout shouyeSalesLayout;
    //销量指示图标
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_imageview;
    //综合排序指示图标
    @BindView(R.id.shouye_zonghe_imageview)
    ImageView zonghe_imageview;
    //距离
    @BindView(R.id.shouye_distance)
    TextView shouyeDistance;
    //门店数量
    @BindView(R.id.shouye_shopNum)
    TextView shouyeShopNum;
    //推荐排序
    @BindView(R.id.shouye_recommend)
    TextView shouyeRecommend;
    /**
     * Nearby-shop list filled by requestAreaShop. It gets its LinearLayoutManager in
     * initAssemble's success callback, just before requestAreaShop is called there. Load-more
     * paging is attached to this list.
     */
    @BindView(R.id.shouye_explandListview)
    RecyclerView shop_recycleview;
    /**
     * Two-column recommendation grid shown in place of the shop list when requestAreaShop returns
     * no shops. Its item decoration is added once in onCreateView, while its layout manager is set
     * again each time that empty case runs.
     */
    @BindView(R.id.shouye_noshop_rv)
    RecyclerView noshop_rv;
    //猜你喜欢的布局
    @BindView(R.id.shouye_guesslike_layout)
    LinearLayout guessLike_layout;

    //登录判断
    private String is_login;
    //banner图集合
    private List<BannerImage_Entity> bannerImage;
    //banner实体
    private BannerImage_Entity bannerImage_entity;
    //分类入口数据
    private List<ShouyeOneEntity> one_data;
    //精选品牌
    private List<ShouYeChoiceEntity.DataBean> shouye_choice_data;
    //药童头条通知
    private List<String> noticesData;
    //扫描页面及标题
    private Class<?> cls;
    /**
     * cls and title are read by checkPermission and passed to startScan, so both must hold the
     * scan screen and its title before checkPermission is called.
     */
    private String title;
    //接收扫描结果的请求码
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_PHOTO = 2;
    //标题
    public static final String KEY_TITLE = "key_title";
    //是否连续扫描
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    //是否连续扫描
    private boolean isContinuousScan;
    //popwindow布局
    private RecyclerView popwindow_recyclerView;
    /**
     * Built on the first initPopwindow call and reused afterwards. Its dismiss listener resets the
     * sort arrows and zongheImageview.
     */
    private PopupWindow popupWindow;
    //判断是否弹出popwindow
    private boolean zongheImageview=false;
    /**
     * Sales direction toggle. When false, the next tap requests sort 4 and shows sales_top; when
     * true, the next tap requests sort 3 and shows sales_low.
     */
    private boolean isClickSales = false;
    //popwindow中排序的Adapter
    private Shouye_PopAdapter popAdapter;
    /**
     * Labels shown in the sort popup. The popup click maps index 0–3 to sort codes 0, 6, 1 and 2
     * in that order, so the labels and that mapping must change together.
     */
    private List<String> popwindowData;
    //根布局
    private View view;
    //当前版本名
    private String appVersionName;
    //banner图上的图片
    private List<String> banner_volume;
    //超级明星适配器
    private Shouye_HotAssemble_Adapter hotadapter;
    //品牌精选适配器
    private Shouye_Choice_Adapter choiceAdapter;
    //猜你喜欢的集合
    private List<ShouYeGuessEntity.DataBean> gueess_data;
    //获取banner地址返回的实体详情
    private BannerEntity bannerEntity;
    /**
     * Holds the latest first page of nearby shops. loadMoreData appends later pages to its data
     * list, which is the list requestAreaShop or AllsortData handed to group_adapter.
     */
    private ShouYe_GroupEntity groupData;
    //组合分组的适配器
    private ShouYeNew_Adapter group_adapter;
    private List<HotRankingEntity.DataBean> hotRankingData;
    //热销热推排行的适配器
    private HotRakingAdapter rakingAdapter;
    /**
     * Shared by initNoticeview and requestHotRakingData. The second response overwrites the first,
     * and hotRankingData follows it.
     */
    private HotRankingEntity hotRanking;
    private ShouYeChoiceEntity choiceData;
    private ShouYeNew_Adapter shouYeNew_adapter;
    private AssemmBleEntity assemmbleData;
    private ShouYe_Pic_Adapter one_adapter;
    private List<IndexShopEntity> indexshopList;
    //拼团
    private List<AssemmBleEntity.DataBean> pro_shop;
    //登录的member_id
    private String is_suressful;
    //聚划算图片
    @BindView(R.id.shouye_juhuasuan_imageview)
    ImageView juhuasuan_pic;
    /**
     * Gates the location listener so that only the first fix this fragment instance receives is
     * saved. initMap does not reset it, so location restarts on later resumes keep the first
     * stored coordinates.
     */
    private boolean isFirstLoc = true;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // The inflated root is kept in view and returned, and ButterKnife binds every @BindView
         // field against it.
         view= inflater.inflate(R.layout.fragment_tab__shouye,container,false);
        unbinder=ButterKnife.bind(this,view);
         // Registered here and unregistered in onDestroyView. The guard keeps a repeated register
         // call from throwing when the object is already registered.
         if (!EventBus.getDefault().isRegistered(this)){
             EventBus.getDefault().register(this);
         }
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        //拿到版本名
        appVersionName=AppUtils.getAppVersionName();
         //拿到登录的member_id
         is_suressful= SPUtils.getInstance().getString("member_id");
         //判断网络是否连接
         if (NetworkUtils.isConnected()){
             //初始化banner图
             requestBanner(1);
         }else {
             // requestBanner is called only from here, so without a connection the banner,
             // category, notice, ranking and brand chain is not built for this view. Only the shop
             // parts are requested again, by onResume and by pull-to-refresh.
             ToastUtils.showLong("网络开会小差,请稍后在试~~");
         }
         //初始化版本
         initVersion();
         //猜你喜欢分割
         noshop_rv.addItemDecoration(new RecycleviewDecorRation(getActivity(),8, R.color.shouye_guessyou_like));
        // Pull-to-refresh reloads only the nearby shop list, not the banner chain.
        initRefresh();
         return  view;
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // This fragment is registered as the distance listener, but its onPositionChange does
        // nothing.
        indexHeadview.setOnRefreshDistanceListener(this);
        indexHeadview.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    /**
     * 刷新数据
     */
    private void updateData() {
        // Waits one second before reloading. refreshComplete is called right after the request is
        // queued rather than when it returns, so the header closes after about one second whatever
        // the network time.
        indexHeadview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view can be destroyed during the delay, and unbind sets indexHeadview to
                // null, so this check keeps the callback away from released views.
                if (indexHeadview == null) {
                    return;
                }
                // Reuses the last successfully applied sort code and the saved city id, which
                // defaults to 1 when city_select_cityID was never stored.
                requestAreaShop(currentSort,SPUtils.getInstance().getInt("city_select_cityID",1));
                indexHeadview.refreshComplete();
            }
        }, 1000);
    }

    private void initVersion() {
        // Fetches the current Android version from the server. Only a 200 code with non-empty data
        // leads to a comparison, which uses the first entry's versions_android.
        OkGo.<String>get("https://api1.app.example:808/member/?op=regard_to_yaotong")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Each request here returns early when CheckUtils.responseCheck fails, so
                        // no parsing or view work happens for that response.
                        if(!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        ProtocolEntity entity = GsonUitl.GsonToBean(response.body(), ProtocolEntity.class);
                        // The code field is compared as the string "200". Any other value is
                        // dropped here without a message.
                        if ( ObjectUtils.equals(entity.getCode(),"200")){
                            if(ObjectUtils.isNotEmpty(entity.getData())){
                                // The server version is passed first and the installed version
                                // name second. Only a positive result opens the dialog; zero or
                                // negative leaves the screen as it is.
                                int i = VersonUpdateManager.compareVersion(String.valueOf(entity.getData().get(0).getVersions_android()), String.valueOf(appVersionName));
                                if(i>0){
                                    // Passes the new version, its download url, a true flag and a
                                    // notice saying the app cannot be used normally without the
                                    // update.
                                    VersonUpdateManager updateManager = new VersonUpdateManager(getActivity(),
                                            entity.getData().get(0).getVersions_android(),
                                            entity.getData().get(0).getUrl(),
                                            true,
                                            "如不更新将无法正常使用");
                                    updateManager.showUpdateDialog(getActivity());
                                }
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

    private void ejectDialog() {
        // Offers 北京市 as the city. Confirming reloads the shop list with sort 0 and city id 1 and
        // saves 北京市 as city_select_name; cancelling only closes the dialog.
        new ChangeCity(getActivity(), R.style.dialog, "北京市", new ChangeCity.ChangeCityClick() {
            @Override
            public void click(Dialog dialog, boolean positiveClick) {
                if(positiveClick){
                    requestAreaShop(0,1);
                    SPUtils.getInstance().remove("city_select_name");
                    LogUtils.a(SPUtils.getInstance().getString("city_select_name"));
                    SPUtils.getInstance().put("city_select_name","北京市");
                    dialog.dismiss();
                }else {
                    LogUtils.a("22222");
                    dialog.dismiss();
                }
            }
        }).show();
    }

    /**
     * 逆地址解析百度地图
     */
    private void initMap() {
        // onResume reaches this on every resume, so any earlier client is detached and stopped
        // first. Otherwise a second client would also deliver fixes to the same listener.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        // A new client is built each time, and initLocation configures and starts it.
        mLocationClient = new LocationClient(getActivity());
        initLocation();
    }
    /**
     * 初始化百度地图
     */
    private void initLocation() {
         // The options below ask for high accuracy, bd09ll coordinates, reverse-geocoded address
         // and POI list, with a scan every 1000 ms.
         LocationClientOption option = new LocationClientOption();
        // 设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置坐标系类型
        option.setCoorType("bd09ll");
        // 设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(1000);
        // 设置是否需要地址信息，默认为无地址
        option.setIsNeedAddress(true);
        // 设置是否打开gps进行定位
        option.setOpenGps(false);
        // 设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(false);
        // 设置是否需要位置语义化结果
        option.setIsNeedLocationDescribe(false);
        // 设置是否需要POI结果
        option.setIsNeedLocationPoiList(true);
        // 设置stop时是否不杀死定位服务进程
        option.setIgnoreKillProcess(false);
        // 打开gps
        option.setOpenGps(true);
        // 设置是否忽略缓存异常
        option.SetIgnoreCacheException(false);
        //可选，是否判断为模拟位置
        option.setEnableSimulateGps(false);

        // setOpenGps is called twice above; the later true call is the one in effect. With a 1000
        // ms scan span, the client keeps reporting about once a second until it is stopped.
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myListener);
        // The listener must be registered before start so that the first fix is not missed.
        mLocationClient.start();
        //改变城市广播
        Intent intent = new Intent("change_city_broadcast");
        // Sent as soon as the client starts, before any fix arrives, so the broadcast does not
        // mean that new coordinates have been stored.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

    }

    /**
     * 百度地图获取地址
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * Runs on every reported fix. latLng is refreshed each time, but everything under the
         * isFirstLoc check runs only once per fragment instance.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //获取经纬度
            latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            //设置定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            if (isFirstLoc) {
                // Cleared before storing, so later fixes every second skip the writes below.
                isFirstLoc = false;
                LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                //经度
                double longitude = bdLocation.getLongitude();
                // Longitude is stored under x and latitude under y, both as strings. Every
                // get_shop_nearby request reads these keys back as its position parameters.
                SPUtils.getInstance().put("x", String.valueOf(longitude));
                //纬度
                double latitude = bdLocation.getLatitude();
                SPUtils.getInstance().put("y", String.valueOf(latitude));
                //省
                String province = bdLocation.getProvince();
                // The province, street and street number come from reverse geocoding, enabled by
                // setIsNeedAddress(true) in initLocation.
                SPUtils.getInstance().put("province",province);
                //地址信息
                String addrStr = bdLocation.getAddrStr();
                //获取详情地址
                Address address = bdLocation.getAddress();
                //街
                String street = address.street;
                //门牌号
                String streetNumber = address.streetNumber;
                SPUtils.getInstance().put("shouye_tab_street",street);
                SPUtils.getInstance().put("shouye_tab_streetNumber",streetNumber);
                // city_select_name is set to the province value on the first fix.
                SPUtils.getInstance().put("city_select_name",province);

                /**
                 * 定位结果类型
                 */
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                    //当前为GPS定位结果
                } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                    // 为网络定位结果，可获取运营商信息和反地理编码信息
                } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                    // 为离线定位结果。通过getLocType()获取定位类型，通过getLatitude()和getLongitude()获取经纬度。
                } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                    // 服务端错误，可能是请求服务失败或http请求失败

                } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                    //网络异常

                } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                    //无法获取有效定位依据，建议检查下跟定位相关的开关
                }
            }
        }




    }


    /**
     * 初始化Banner集合，取首页banner图数组中的数据
     * @param city
     */
    private void requestBanner(int city) {
        // The city parameter picks the banner set; onCreateView passes 1.
        OkGo.<String>get("https://api1.app.example:808/product/?op=get_pro_class&city="+city)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // When the check fails, nothing after it runs, so the category grid and
                        // the rest of the chain are not built for this response.
                        if(!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        bannerEntity = GsonUitl.GsonToBean(response.body(), BannerEntity.class);
                        if (ObjectUtils.equals(bannerEntity.getCode(),"200")) {
                            // up supplies the carousel. Each entry adds its pic_url to
                            // banner_volume for display and a BannerImage_Entity holding the same
                            // url and its pro_id, so index i in both lists is the same slide.
                            List<BannerEntity.DataBean.UpBean> up = bannerEntity.getData().getUp();
                            bannerImage=new ArrayList<>();
                            banner_volume=new ArrayList<>();
                            for (int i=0;i<up.size();i++){
                                 bannerImage_entity = new BannerImage_Entity();
                                bannerImage_entity.setImageUrl(up.get(i).getPic_url());
                                bannerImage_entity.setGoods_id(up.get(i).getPro_id());
                                banner_volume.add(up.get(i).getPic_url());
                                bannerImage.add(bannerImage_entity);
                            }
                            // Images are set before initBanner because initBanner calls
                            // banner.start().
                            banner.setImages(banner_volume);
                            initBanner(bannerImage);
                            // down feeds the single 聚划算 image. Only its first item is shown and
                            // used for the click.
                            final List<BannerEntity.DataBean.DownBean> juhuasuan_data = bannerEntity.getData().getDown();
                            if (ObjectUtils.isNotEmpty(juhuasuan_data)) {
                                GlideUtils.getInstance().shop(juhuasuan_data.get(0).getPic_url(),juhuasuan_pic,getActivity());
                            }

                            // Continues the chain: initview builds the category grid and then
                            // starts the notice request.
                            initview();
                            juhuasuan_pic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The listener captured juhuasuan_data, so with an empty down
                                    // list the tap is ignored.
                                    if (ObjectUtils.isEmpty(juhuasuan_data)) return;
                                    Intent intent=new Intent(getActivity(),Goods_Detailes.class);
                                    intent.putExtra("goodsId",juhuasuan_data.get(0).getPro_id());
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

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel that onStop paused. On first display this normally runs before
        // requestBanner's response arrives, so that first start has no images yet.
        banner.start();
        //判断是否登录环信
        if(ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("member_id"))){
            // Logs into the chat client only when a member_id is saved, using "yt" plus the id as
            // both user name and password; member_id 42, for example, logs in as yt42 with
            // password yt42. All three callbacks ignore the outcome.
            EMClient.getInstance().login("yt"+ SPUtils.getInstance().getString("member_id"), "yt" + SPUtils.getInstance().getString("member_id"), new EMCallBack() {
                //回调
                @Override
                public void onSuccess() {
                }
                @Override
                public void onProgress(int progress, String status) {

                }
                @Override
                public void onError(int code, String message) {
                }
            });
        }
        //动态获取权限
        AndPermission.with(this)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Location starts only from these callbacks, after the permission request
                        // finishes.
                        initMap();
                    }})
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // permissions lists the refused ones, so location still starts when only
                        // others, such as the camera, were refused. Any refusal also opens the
                        // permission settings helper.
                        if (!permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            initMap();
                        }
                        PermissionUtils.gopermissionManger(getActivity());
                    }})
                .start();
        // Runs on every resume, so the group-buy list and, through its callback, the nearby shop
        // list reload each time the fragment resumes.
        initAssemble();

    }
    private void initAssemble() {
        //垂直列表
        recyclerViewTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewTwo.setHasFixedSize(true);
        recyclerViewTwo.setNestedScrollingEnabled(false);
        //超级明星
        OkGo.<String>get("https://api1.app.example:808/product/?op=get_shop_pro_pin_top3&city="+SPUtils.getInstance().getInt("city_select_cityID",1))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        assemmbleData = GsonUitl.GsonToBean(response.body(), AssemmBleEntity.class);
                        // One response gives the adapter three sources: the products, their shops
                        // and the head pictures.
                        pro_shop = assemmbleData.getData();
                        List<AssemmBleEntity.ShopBean> shop = assemmbleData.getShop();
                        List<AssemmBleEntity.HeadPicBean> head_pic = assemmbleData.getHead_pic();
                        hotadapter = new Shouye_HotAssemble_Adapter(getActivity(), pro_shop,shop,head_pic);
                        recyclerViewTwo.setAdapter(hotadapter);
                        // The shop list gets its layout manager here, just before requestAreaShop
                        // can attach an adapter to it.
                        shop_recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
                        shop_recycleview.setNestedScrollingEnabled(false);
                        // Uses currentSort, so a resume keeps the sort code that was last applied
                        // successfully.
                        requestAreaShop(currentSort,SPUtils.getInstance().getInt("city_select_cityID",1));

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * 获取区域条目
     */
    private void requestAreaShop(int sort,int city) {
        // Requests page 0 of nearby shops for the given sort code and city, with the stored x/y
        // position and member_id. Later pages come from loadMoreData with the same parameters and
        // a higher currentPage.
        OkGo.<String>get("https://api1.app.example:808/shop/?op=get_shop_nearby&stortord="+sort+"&x="+SPUtils.getInstance().getString("x")+"&y="+SPUtils.getInstance().getString("y")+"&city="+city+"&currentPage=0"
                +"&member_id="+SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringDialogCallback(getActivity(),"") {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if(!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        // groupData is replaced only after the check passes. loadMoreData keeps
                        // appending into this object's list.
                        groupData = GsonUitl.GsonToBean(response.body(), ShouYe_GroupEntity.class);
                        if (ObjectUtils.equals(groupData.getCode(),"200")) {
                            //判断返回是否为空
                            if(ObjectUtils.isNotEmpty(groupData.getData())) {
                                // A new adapter is built on each successful call, so load-more is
                                // registered again on it and paging starts again at 0.
                                group_adapter = new ShouYeNew_Adapter(R.layout.shouye_shop_group_layout, groupData.getData());

                                shop_recycleview.setAdapter(group_adapter);
                                // Shop mode shows the list and the sort bar and hides the
                                // recommendation grid. This is the only place the sort bar becomes
                                // visible.
                                shop_recycleview.setVisibility(View.VISIBLE);
                                sort_layout.setVisibility(View.VISIBLE);
                                area_shop_layout.setVisibility(View.VISIBLE);
                                noshop_rv.setVisibility(View.GONE);
                                guessLike_layout.setVisibility(View.GONE);
                                group_adapter.notifyDataSetChanged();
                                loadMore();
                                // morePage and currentSort change only on a non-empty result, so a
                                // failed or empty reload keeps the previous paging and sort for
                                // the next load-more.
                                morePage=0;
                                currentSort=sort;
                            }else {
                                // Empty mode hides the shop area and the sort bar and loads the
                                // recommendation grid instead. Any existing group_adapter keeps
                                // its old data.
                                area_shop_layout.setVisibility(View.GONE);
                                sort_layout.setVisibility(View.GONE);
                                shop_recycleview.setVisibility(View.GONE);
                                guessLike_layout.setVisibility(View.VISIBLE);
                                noshop_rv.setVisibility(View.VISIBLE);
                                initnoshopView();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }

    //加载更多的监听
    private void loadMore() {
        // Registers this fragment as the adapter's load-more listener, so BaseQuickAdapter calls
        // onLoadMoreRequested when the list reaches its end.
        group_adapter.setOnLoadMoreListener(this, shop_recycleview);
    }


    private void initnoshopView() {
         noshop_rv.setLayoutManager(new GridLayoutManager(getActivity(),2));
        noshop_rv.setHasFixedSize(true);
        // Nested scrolling is turned off so that the grid scrolls with the outer page; the other
        // lists here do the same.
        noshop_rv.setNestedScrollingEnabled(false);
        initNoShopData();
    }

    private void initNoShopData() {
        // Loads page 0 of product class 13 with sort 0 for the recommendation grid. When no
        // member_id is saved, "0" is sent instead.
        OkGo.<String>get("https://api1.app.example:808/product/?op=get_pro_app_class&member_id="+SPUtils.getInstance().getString("member_id","0")+"&pro_class_id=13&stortord=0&currentPage="+0)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        ShouYeGuessEntity shouYeGuessEntity = GsonUitl.GsonToBean(response.body(), ShouYeGuessEntity.class);
                        if( ObjectUtils.equals(shouYeGuessEntity.getCode(),"200")){
                            gueess_data = shouYeGuessEntity.getData();
                            ShouYe_Guess_Like_Adapter shouye_guess_like_adapter = new ShouYe_Guess_Like_Adapter(getActivity(), gueess_data);
                            noshop_rv.setAdapter(shouye_guess_like_adapter);
                            shouye_guess_like_adapter.notifyDataSetChanged();
                        }else {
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
     * 获取药童头条通知
     */
    private void initNoticeview() {

        // Product class 14 supplies the headline ticker, and each item's pro_name becomes one
        // line.
        OkGo.<String>get("https://api1.app.example:808/product/?op=get_pro_app_class&pro_class_id="+14+"&stortord=1")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        hotRanking = GsonUitl.GsonToBean(response.body(), HotRankingEntity.class);
                        if (ObjectUtils.equals(hotRanking.getCode(),"200")) {
                            hotRankingData = hotRanking.getData();
                            // Rebuilt from scratch on each success, and addNotice receives the
                            // whole list.
                            noticesData = new ArrayList<>();
                            for (int i=0;i<hotRankingData.size();i++) {
                                String pro_name = hotRankingData.get(i).getPro_name();
                                noticesData.add(pro_name);
                            }
                            noticeView.addNotice(noticesData);
                            noticeView.startFlipping();
                            // Continues the chain: the hot ranking request starts only after the
                            // notices load with code 200.
                            inithotRaking();
                            noticeView.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
                                @Override
                                public void onNotieClick(int position, String notice) {
                                    // Both branches open the same Concrete screen for class 14, so
                                    // every notice position leads to the same list.
                                    switch (position){
                                        case 1:
                                            Intent  intent1=new Intent(getActivity(),Concrete.class);
                                            intent1.putExtra("classId",14);
                                            intent1.putExtra("headname","药童头条");
                                            intent1.putExtra("fromPage","topmessage");
                                            startActivity(intent1);
                                            break;
                                        default:
                                            Intent  intent=new Intent(getActivity(),Concrete.class);
                                            intent.putExtra("classId",14);
                                            intent.putExtra("headname","药童头条");
                                            intent.putExtra("fromPage","topmessage");
                                            startActivity(intent);
                                            break;
                                    }
                                }
                            });
                        }else {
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
     * 品牌精选 跳转
     */
    private void initChoice() {
         recyclerView_choice.setHasFixedSize(true);
        // Four columns, so the up to eight brands from get_brand_top8 fill two rows.
        recyclerView_choice.setLayoutManager(new GridLayoutManager(getActivity(),4));
        recyclerView_choice.setNestedScrollingEnabled(false);
        requestChoiceData();
    }

    private void requestChoiceData() {
        OkGo.<String>get("https://api1.app.example:808/product/?op=get_brand_top8")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        choiceData = GsonUitl.GsonToBean(response.body(), ShouYeChoiceEntity.class);
                        if ( ObjectUtils.equals(choiceData.getCode(),"200")) {
                            // Only a 200 code with non-empty data sets the adapter; otherwise the
                            // grid is left as it was.
                            if(ObjectUtils.isNotEmpty(choiceData.getData())) {
                                shouye_choice_data = choiceData.getData();
                                choiceAdapter = new Shouye_Choice_Adapter(getActivity(), shouye_choice_data);
                                recyclerView_choice.setAdapter(choiceAdapter);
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
     * 热销热推，每日推荐跳转
     */
    private void inithotRaking() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the ranking a single scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_hotraking.setLayoutManager(layoutManager);
        recyclerView_hotraking.setHasFixedSize(true);
        recyclerView_hotraking.setNestedScrollingEnabled(false);
        requestHotRakingData();
    }

    private void requestHotRakingData() {
        // Class 15 feeds the ranking row. On success it goes on to the brand grid through
        // initChoice, the last step of the chain.
        OkGo.<String>get("https://api1.app.example:808/product/?op=get_pro_app_class&pro_class_id="+15+"&stortord=1")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        // Overwrites hotRanking and hotRankingData, which initNoticeview had
                        // filled from class 14. The notice lines were already copied into
                        // noticesData, so the ticker keeps its text.
                        hotRanking = GsonUitl.GsonToBean(response.body(), HotRankingEntity.class);
                        if( ObjectUtils.equals(hotRanking.getCode(),"200")){
                            hotRankingData = hotRanking.getData();
                            rakingAdapter = new HotRakingAdapter(getActivity(), hotRankingData);
                            recyclerView_hotraking.setAdapter(rakingAdapter);
                            initChoice();
                         }else {
                            CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });


    }


    private void initBanner(final List<BannerImage_Entity> bannerImage) {
        banner.setImageLoader(new GlideImageLoader());
        // Slides change every 2000 ms.
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();
         banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every case opens Goods_Detailes with the goods id at the clicked index; position
                // 2, for example, uses bannerImage.get(2). The default branch does the same for
                // positions past 3.
                switch (position){
                    case 0:
                        Intent intent=new Intent(getActivity(), Goods_Detailes.class);
                        intent.putExtra("goodsId",bannerImage.get(0).getGoods_id());
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1=new Intent(getActivity(), Goods_Detailes.class);
                        intent1.putExtra("goodsId",bannerImage.get(1).getGoods_id());
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2=new Intent(getActivity(), Goods_Detailes.class);
                        intent2.putExtra("goodsId",bannerImage.get(2).getGoods_id());
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3=new Intent(getActivity(), Goods_Detailes.class);
                        intent3.putExtra("goodsId",bannerImage.get(3).getGoods_id());
                        startActivity(intent3);
                        break;
                    default:
                        Intent intentMore=new Intent(getActivity(), Goods_Detailes.class);
                        intentMore.putExtra("goodsId",bannerImage.get(position).getGoods_id());
                        startActivity(intentMore);
                        break;
                }
            }
        });

    }

    private void initview() {
        // Five columns, so the ten entries form two rows.
        recycleviewOne.setLayoutManager(new GridLayoutManager(getActivity(),5));
        recycleviewOne.setHasFixedSize(true);
        recycleviewOne.setNestedScrollingEnabled(false);

        one_adapter = new ShouYe_Pic_Adapter(getActivity());
        one_data = new ArrayList<>();
        // The loop bound is fixed at 10, one entry per index of shouyeTitle and pic. Both arrays
        // hold ten items and must grow together with this bound.
        for (int i=0;i<10;i++){
                ShouyeOneEntity entity = new ShouyeOneEntity();
                entity.setName(shouyeTitle[i]);
                entity.setPic(pic[i]);
                one_data.add(entity);
            }
            one_adapter.setNewData(one_data);
            recycleviewOne.setAdapter(one_adapter);
         // Click handling is attached after the adapter gets its data. The notice request then
         // continues the load chain.
         initClick();
        initNoticeview();


    }

    private void initClick() {
        one_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index into shouyeTitle, so the cases follow that array's order.
                switch (position){
                    //家庭医生
                    case 0:
                        // Entries 0, 7 and 9 need a saved member_id. Without one, they open
                        // GoRegister with no_login set to mine.
                        if(ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("member_id"))){
                            Intent intent=new Intent(getActivity(),DoctorConsult.class);
                            startActivity(intent);
                        }else {
                            Intent intent=new Intent(getActivity(),GoRegister.class);
                            intent.putExtra("no_login","mine");
                            startActivity(intent);
                        }
                         break;
                    //跳转普药
                    case 1:
                        // Entries 1–4 and 8 do not navigate here. They post an EventBean with a
                        // tab key to EventBus subscribers.
                        EventBus.getDefault().post(new EventBean("commonMedicine_tab"));
                        break;
                    //跳转心药
                    case 2:
                        EventBus.getDefault().post(new EventBean("heartMedicine_tab"));
                        break;
                     //跳转乐药
                    case 3:
                        EventBus.getDefault().post(new EventBean("musicMedicine_tab"));
                        break;
                    //跳转食药
                    case 4:
                        EventBus.getDefault().post(new EventBean("foodMedicine_tab"));
                        break;
                    //帮你找药
                    case 5:
                        startActivity(new Intent(getActivity(),HelpYouFindMedicine.class));
                        break;
                    //积分商城
                    case 6:
                        startActivity(new Intent(getActivity(),IntegralActivity.class));
                        break;
                    //登录跳转到开处方
                    case 7:
                        if(ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("member_id"))){
                            //开处方，先跳到药店列表界面
                            startActivity(new Intent(getActivity(),Shop_Select.class));
                        }else {
                            Intent intent=new Intent(getActivity(),GoRegister.class);
                            intent.putExtra("no_login","mine");
                            startActivity(intent);
                        }

                        break;
                        //绿通
                    case 8:
                        EventBus.getDefault().post(new EventBean("lvtong_tab"));
                        break;
                        //童公益跳转
                    case 9:
                        //获取member_id，判断是不是登录了
                        is_login = SPUtils.getInstance().getString("member_id");
                        if(ObjectUtils.isNotEmpty(is_login)){//邀请朋友
                            startActivity(new Intent(getActivity(),Invite_Fridends.class));
                        }else {
                            Intent intent=new Intent(getActivity(),GoRegister.class);
                            intent.putExtra("no_login","mine");
                            startActivity(intent);
                        }
                         break;
                }
            }
        });
    }
    private void checkPermission() {
        //摄像头权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 (M), camera and storage are requested at run time. A refusal opens the
            // permission settings helper instead of scanning.
            AndPermission.with(this)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            startScan(cls, title);
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            PermissionUtils.gopermissionManger(getActivity());
                        }
                    })
                    .start();
        } else {
            // Older platforms grant permissions at install time, so the scanner opens directly.
            startScan(cls, title);
        }
    }

    /**
     * 二维码扫描页面跳转
     * @param cls
     * @param title
     */
    private void startScan(Class<?> cls, String title) {
        //设置Activity动画
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.in, R.anim.out);
        // KEY_TITLE and KEY_IS_CONTINUOUS carry the title and isContinuousScan, which is false
        // unless assigned.
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        // Launched through ActivityCompat on the host Activity, so the result with
        // REQUEST_CODE_SCAN is delivered to that Activity's onActivityResult, not to this
        // fragment's.
        ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());
    }

    @OnClick({R.id.shouye_assemble, R.id.shouye_choice, R.id.shouye_zonghe_paixu, R.id.shouye_zonghe_imageview, R.id.shouye_sales, R.id.shouye_sales_layout,R.id.shouye_sales_imageview,
            R.id.shouye_paixu_layout,R.id.shouye_distance,R.id.shouye_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //拼团
            case R.id.shouye_assemble:
                startActivity(new Intent(getActivity(), Assemble.class));
                break;
            //品牌精选
            case R.id.shouye_choice:
                startActivity(new Intent(getActivity(), Brand.class));
                break;
            // The label, the arrow image and the whole sort layout behave alike. When
            // zongheImageview is set they only reset the arrow; otherwise they turn it up and show
            // the sort popup.
            case R.id.shouye_zonghe_paixu:
                if (zongheImageview){
                    zonghe_imageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview=false;
                }else {
                    zonghe_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview=true;
                    initPopwindow();
                }
                break;
            case R.id.shouye_zonghe_imageview:
                if (zongheImageview){
                    zonghe_imageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview=false;
                }else {
                    zonghe_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview=true;
                    initPopwindow();
                }
                break;
                //销量排序
            case R.id.shouye_sales:
                // The first tap, with isClickSales false, requests sort 4 and shows sales_top; the
                // next requests sort 3 and shows sales_low, and the two alternate after that. The
                // text and its image behave alike.
                if(isClickSales){
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales=false;
                    AllsortData(3);
                }else {
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales=true;
                    AllsortData(4);
                }
                break;
            case R.id.shouye_sales_imageview:
                if(isClickSales){
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales=false;
                    AllsortData(3);
                }else {
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales=true;
                    AllsortData(4);
                }
                break;

            case R.id.shouye_paixu_layout:
                if (zongheImageview){
                    zonghe_imageview.setImageResource(R.mipmap.zonghexia);
                    zongheImageview=false;
                }else {
                    zonghe_imageview.setImageResource(R.mipmap.zongheshang_dianji);
                    zongheImageview=true;
                    initPopwindow();
                }
                break;
                //距离排序
            case R.id.shouye_distance:
                // Distance uses sort code 5. Recommendation uses 6, the same code as the popup's
                // 评分最高 entry.
                AllsortData(5);
                break;
                //推荐排序
            case R.id.shouye_recommend:
                AllsortData(6);
                break;
        }
    }

    //综合排序数据
    private void AllsortData(int sort) {
        // Same request as requestAreaShop, but the city is read from city_select_cityID and the
        // existing group_adapter is reused instead of being rebuilt.
        OkGo.<String>get("https://api1.app.example:808/shop/?op=get_shop_nearby&stortord="+sort+"&x="+SPUtils.getInstance().getString("x")+"&y="+SPUtils.getInstance().getString("y")+"&city="+SPUtils.getInstance().getInt("city_select_cityID",1)+"&currentPage=0"+
                "&member_id="+SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringDialogCallback(getActivity(),"") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        groupData = GsonUitl.GsonToBean(response.body(), ShouYe_GroupEntity.class);
                        // A 200 code with no shops leaves the current list, morePage and
                        // currentSort unchanged.
                        if ( ObjectUtils.equals(groupData.getCode(),"200")) {
                            //判断返回是否为空
                            if(ObjectUtils.isNotEmpty(groupData.getData())) {

                                // Needs the group_adapter built by an earlier non-empty
                                // requestAreaShop. The sort bar that leads here is only made
                                // visible in that case.
                                group_adapter.setNewData(groupData.getData());
                                group_adapter.notifyDataSetChanged();
                                //加载更多监听
                                loadMore();
                                morePage=0;
                                currentSort=sort;
                            }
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
     * 初始化popwindow
     */
    private void initPopwindow() {
        // The window and its four-entry adapter are built once. Later calls close the window if it
        // is still showing and then show it again.
        if (popupWindow==null){
            //1.拿到popwindow
            final View popwindow = LayoutInflater.from(getActivity()).inflate(R.layout.shouye_popwindow, null);
             //2.新建一个popwindow
            popupWindow = new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set so that, together with setOutsideTouchable(true), a
            // touch outside closes the window.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = (RecyclerView) popwindow.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("评分最高");
            popwindowData.add("起送价最低");
            popwindowData.add("配送费最低");
            popAdapter = new Shouye_PopAdapter(getActivity(), popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        }else {
            // Dismissing here triggers the dismiss listener set by an earlier call.
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        }

        //指定位置
        popupWindow.showAsDropDown(shouyePaixuLayout);

        //recycleview 点击
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // Marks the chosen row, copies its label into the sort header and closes the
                // window before the request. Position 2, for example, shows 起送价最低 and calls
                // AllsortData(1).
                popAdapter.setSelection(position);
                zhonghe_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                switch (position){
                    case 0:
                        AllsortData(0);
                        break;
                    case 1:
                        AllsortData(6);
                        break;
                    case 2:
                        AllsortData(1);
                        break;
                    case 3:
                        AllsortData(2);
                        break;
                }
            }
        });
        // Set on every call, replacing the previous listener. Any dismissal clears
        // zongheImageview, so the next header tap opens the popup again. It also resets the sales
        // arrow image, while isClickSales keeps its value.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                zongheImageview=false;
                zonghe_imageview.setImageResource(R.mipmap.zonghexia);
                sales_imageview.setImageResource(R.mipmap.sales_normal);
            }
        });
    }

    /**
     * Index of the last loaded shop page. Each successful first-page load resets it to 0.
     */
    private int morePage = 0;
    /**
     * Sort code behind the current list. Refresh, resume reloads and load-more all reuse it.
     */
    private int currentSort = 0;

    @Override
    public void onLoadMoreRequested() {
        // Called by BaseQuickAdapter when the shop list reaches its end.
        loadMoreData();
    }

    private void loadMoreData() {
        // Incremented before the request so that the URL asks for the next page. Paths that allow
        // a retry step it back.
        morePage++;
        OkGo.<String>get("https://api1.app.example:808/shop/?op=get_shop_nearby&stortord="+currentSort+"&x="+SPUtils.getInstance().getString("x")+"&y="+SPUtils.getInstance().getString("y")+"&city="+SPUtils.getInstance().getInt("city_select_cityID",1)+"&currentPage="+morePage
                +"&member_id="+SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringDialogCallback(getActivity(),"") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On a rejected response the page number is rolled back and the footer
                        // reset with loadMoreComplete, so scrolling to the end retries the same
                        // page.
                        if(!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")){
                            morePage--;
                            group_adapter.loadMoreComplete();
                            return;
                        }
                        ShouYe_GroupEntity groupEntity = GsonUitl.GsonToBean(response.body(), ShouYe_GroupEntity.class);
                        if (ObjectUtils.equals(groupEntity.getCode(),"200")) {
                            //判断返回是否为空
                            if(ObjectUtils.isNotEmpty(groupEntity.getData())) {
                                if(groupEntity.getData().size()>0){
                                    //加入到原数据中
                                    for (int i=0;i<groupEntity.getData().size();i++){
                                        // Appends into groupData's list, the one handed to
                                        // group_adapter, and the adapter is notified afterwards.
                                        groupData.getData().add(groupEntity.getData().get(i));
                                    }
                                    LogUtils.a(groupData.getData().size());
                                    // Pages hold ten shops. A page of exactly 10 allows another
                                    // request, and any shorter page ends paging; morePage 3
                                    // returning 4 shops, for example, calls loadMoreEnd.
                                    if(groupEntity.getData().size() == 10){//满页，可以继续加载更多
                                        group_adapter.loadMoreComplete();
                                    }else {//不满页，没有更多数据
                                        group_adapter.loadMoreEnd();
                                    }
                                    group_adapter.notifyDataSetChanged();
                                }else {
                                    group_adapter.loadMoreEnd();
                                }
                            }else {
                                group_adapter.loadMoreEnd();
                            }
                        }else {
                            // A non-200 code ends paging without rolling back morePage.
                            group_adapter.loadMoreEnd();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error rolls back the page and re-arms the footer so that the
                        // same page is requested again on the next scroll.
                        morePage--;
                        group_adapter.loadMoreComplete();
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }

    @Override
    public void onStop() {
        // The carousel is paused here and restarted in onResume.
        super.onStop();
        //停止Banner
        banner.stopAutoPlay();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, which happens again when the view is
        // recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        // Cancels every request tagged with this fragment, so their callbacks do not run against
        // the views unbound above.
        OkGo.getInstance().cancelTag(this);
        // Stops location so the listener receives no fixes after the view is gone. initMap builds
        // a fresh client on the next resume.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(String message) {

    }

    /**
     * Required by JDHeaderView.RefreshDistanceListener; the pull distance is not used.
     */
    @Override
    public void onPositionChange(int position) {

    }
}
