/*
 * Runs the home screen: a tab bar and ViewPager with two fixed pages, followed by one page per
 * product class fetched over HTTP, plus a header with location text, search, scan and a category
 * drop-down. onCreateView binds the views, registers with EventBus, seeds the two fixed tabs and
 * starts the fetch. When the fetch returns, initFragmentList appends the class pages, wires the
 * adapter to the TabLayout and lets reflex resize each tab to its text. The drop-down popup
 * fetches the same class list again, and a cell click selects the matching pager page, offset by
 * the two fixed tabs. EventBus tags also select tabs by fixed index, a local broadcast refreshes
 * the city label while the fragment is resumed, and the scan button checks camera permission
 * before opening the capture activity.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.CustomCaptureActivity;
import com.example.lenovo.medicinechildproject.activity.OftenUser_Ad;
import com.example.lenovo.medicinechildproject.activity.SearchPage;
import com.example.lenovo.medicinechildproject.adapter.MyFragmentPagerAdapter;
import com.example.lenovo.medicinechildproject.adapter.ShouYeOneAdapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_Tab_Adapter;
import com.example.lenovo.medicinechildproject.bean.EventBean;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.bean.ShouyeOneEntity;
import com.example.lenovo.medicinechildproject.tabfragment.OtherTab;
import com.example.lenovo.medicinechildproject.tabfragment.Tab_GuessNeed_Mecinice;
import com.example.lenovo.medicinechildproject.tabfragment.Tab_Shouye_Fragment;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.PermissionUtils;
import com.example.lenovo.medicinechildproject.utils.StatusBarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouYe extends Fragment {

    /**
     * Extra keys and request codes; startScan puts KEY_TITLE and KEY_IS_CONTINUOUS on the capture
     * Intent and starts it with REQUEST_CODE_SCAN.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final int REQUEST_CODE_SCAN = 0X01;
    public static final String KEY_TITLE = "key_title";
    public static final int REQUEST_CODE_PHOTO = 0X02;

    private View view;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets every
     * bound view field below to null.
     */
    Unbinder unbinder;

    @BindView(R.id.tablayout_select)
    LinearLayout tablayoutSelect;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.shouye_location_text)
    TextView location_text;
    @BindView(R.id.shouye_search_layout)
    LinearLayout search_layout;
    @BindView(R.id.shouye_search_saomiao)
    ImageView saomiao;
    @BindView(R.id.shouye_drop_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.shouye_shadow)
    TextView shadow;
    @BindView(R.id.shouye_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    TabLayout tableLayout;

    /**
     * Grid inside the category popup, assigned in initPopwindow in the same call that starts
     * requestData, whose response fills it with an adapter.
     */
    private RecyclerView recyclerView1;
    /**
     * Lets MyLocationListener save coordinates and province only on the first fix; later fixes
     * only rebuild latLng and a MyLocationData.
     */
    private boolean isFirstLoc = true;
    /**
     * Created on the first drop-down click and then kept; initPopwindow treats null as the signal
     * to inflate the popup and fetch its data.
     */
    private PopupWindow popupWindow;

    private List<ShouyeOneEntity> one_data;
    private ShouYeOneAdapter one_adapter;

    private MyFragmentPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titleName;
    private LatLng latLng;
    /**
     * Class list saved by initFragmentList; initClick looks up ids in this copy, while requestData
     * parses its own local one.
     */
    private Fenlei_left_entity fenlei_left_entity;
    private Shouye_Tab_Adapter adapter1;
    /**
     * Target activity and title set by the scan click, so the permission callback in
     * checkPermission can hand them to startScan later.
     */
    private Class<?> cls;
    private String title;
    private LinearLayout pop_layout;
    /**
     * Not assigned in this class, so startScan sends its default value, false.
     */
    private boolean isContinuousScan;

    /**
     * Rebuilt in every onResume and unregistered in onPause, so the city label changes only while
     * the fragment is resumed.
     */
    BroadcastReceiver mReceiver;
    LocalBroadcastManager broadcastManager;
    IntentFilter intentFilter;
    private LocationClient mLocationClient;
    public BDLocationListener myListener = new MyLocationListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shou_ye,container,false);
        // Binding must follow inflation and come before the steps below, which use toolbar,
        // tableLayout and the other bound fields.
        unbinder = ButterKnife.bind(this, view);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The check keeps a recreated view from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            StatusBarUtils.immersiveStatusBar(getActivity(),toolbar,0.20f);
        }else {
            StatusBarUtils.immersiveStatusBar(getActivity(),toolbar,0.20f);
        }
        // Only seeds the lists and starts the request; the pager has no adapter until the response
        // arrives.
        initTabLayout();
        // Requests coarse location; granting does nothing more here, while denial shows a toast
        // and opens the permission settings.
        AndPermission.with(this)
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                ToastUtils.showLong("您未开启定位权限,请开启定位权限");
                PermissionUtils.gopermissionManger(getActivity());
            }
        }).start();

        return view;
    }

    /**
     * Runs on the main thread because it selects tabs; five tags map to fixed indices 14 to 18,
     * and any other tag is ignored. The indices count the two fixed tabs first, so index 14 is the
     * thirteenth server class (14 - 2 = 12, zero-based).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTabSelect(EventBean eventBean){
        if (ObjectUtils.equals(eventBean.getTag(),"commonMedicine_tab")){
            tableLayout.getTabAt(14).select();
        }else if (ObjectUtils.equals(eventBean.getTag(),"heartMedicine_tab")){
            tableLayout.getTabAt(15).select();
        }else if (ObjectUtils.equals(eventBean.getTag(),"musicMedicine_tab")){
            tableLayout.getTabAt(16).select();
        }else if (ObjectUtils.equals(eventBean.getTag(),"foodMedicine_tab")){
            tableLayout.getTabAt(17).select();
        }else if (ObjectUtils.equals(eventBean.getTag(),"lvtong_tab")){
            tableLayout.getTabAt(18).select();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume, and onPause unregisters the current one, so at
        // most one is registered at a time.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        intentFilter = new IntentFilter();
        intentFilter.addAction("change_city_broadcast");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The name is read from SPUtils, not from the intent, so the sender must store
                // city_select_name before broadcasting.
                location_text.setText(SPUtils.getInstance().getString("city_select_name"));
            }
        };
        broadcastManager.registerReceiver(mReceiver,intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (broadcastManager != null && mReceiver != null) {
            broadcastManager.unregisterReceiver(mReceiver);
        }
    }

    private void initMap() {
        mLocationClient = new LocationClient(getActivity());
    }

    /**
     * Dismisses the popup if it is open; initClick can call it because its adapter exists only
     * after initPopwindow has created popupWindow.
     */
    private void IsShowing() {
        if (popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
    /**
     * Seeds two parallel lists with the fixed pages; index i of titleName must label index i of
     * fragments, since both go to MyFragmentPagerAdapter together.
     */
    private void initTabLayout() {
        titleName = new ArrayList<>();
        titleName.add("首页");
        titleName.add("猜你需药");

        fragments = new ArrayList<>();
        fragments.add(new Tab_Shouye_Fragment());
        fragments.add(new Tab_GuessNeed_Mecinice());

        initFragmentList();

    }

    /**
     * Fetches the product classes and appends one title and one OtherTab per class after the two
     * fixed entries. For example, three classes give five pages: 首页, 猜你需药, then the three names in
     * server order.
     */
    private void initFragmentList() {
        OkGo.<String>get("https://api1.medshop.example:808/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If CheckUtils.responseCheck rejects the response, nothing is appended
                        // and the pager keeps no adapter.
                        if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            return;
                        }
                        fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                        // The code is compared as a string, so only the literal "200" goes on.
                        if (ObjectUtils.equals(fenlei_left_entity.getCode(),"200")){
                            if (ObjectUtils.isNotEmpty(fenlei_left_entity.getData())){
                                List<Fenlei_left_entity.DataBean.ProClassOneBean> pro_class_one = fenlei_left_entity.getData().getPro_class_one();
                                for (int i = 0; i < pro_class_one.size(); i++) {
                                    titleName.add(pro_class_one.get(i).getName_app());
                                    fragments.add(OtherTab.newInstance(pro_class_one.get(i).get_id()+""));
                                }

                                // The response can arrive after onDestroyView has cleared the
                                // bound views; this stops before wiring the adapter, though the
                                // lists have already grown.
                                if (viewpager == null) {
                                    return;
                                }
                                // getChildFragmentManager nests the tab fragments under this
                                // fragment.
                                MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titleName);
                                viewpager.setAdapter(adapter);
                                tableLayout.setupWithViewPager(viewpager);
                                // Keeps every page alive: n titles need n - 1 offscreen pages
                                // besides the current one, so 5 titles give a limit of 4.
                                viewpager.setOffscreenPageLimit(titleName.size()-1);
                                // Shows the drop-down trigger once the tabs it selects from exist.
                                tablayoutSelect.setVisibility(View.VISIBLE);
                                // Called after setupWithViewPager because only then does TabLayout
                                // hold one tab view per title to resize.
                                reflex(tableLayout);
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
     * Handles the four bound clicks by view id; the binding class attaches it through a debouncing
     * listener.
     */
    @OnClick({R.id.shouye_location_text, R.id.shouye_search_layout, R.id.shouye_search_saomiao, R.id.tablayout_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shouye_location_text:
                startActivity(new Intent(getActivity(),OftenUser_Ad.class));
                break;
            case R.id.shouye_search_layout:
                startActivity(new Intent(getActivity(),SearchPage.class));
                break;
            case R.id.shouye_search_saomiao:
                // Stored in fields because the permission callback runs later and reads them back.
                cls = CustomCaptureActivity.class;
                title = "扫一扫";
                checkPermission();
                break;
            case R.id.tablayout_select:
                initPopwindow();
                break;

        }
    }

    /**
     * Runtime permissions are only requested from API 23 on. Otherwise the scan starts at once.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // The scan starts only from onGranted; denial shows a toast and opens the permission
            // settings instead.
            AndPermission.with(this)
                    .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            startScan(cls,title);
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            ToastUtils.showLong("您未开启摄像机权限,请开启摄像机权限");
                            PermissionUtils.gopermissionManger(getActivity());
                        }
                    })
                    .start();
        }else {
            startScan(cls,title);
        }
    }

    /**
     * Starts the capture activity for a result, using the in and out animations. Because
     * ActivityCompat is given getActivity() rather than this fragment, the result is delivered to
     * the host activity.
     */
    private void startScan(Class<?> cls, String title) {
        ActivityOptionsCompat compat = ActivityOptionsCompat.
                //转场 -- 1.不做跳转 2.在原来的跳转基础上 添加一个动态的效果
                        makeCustomAnimation(getActivity(),//当前页面 上下文
                        R.anim.in,//开始
                        R.anim.out//结束
                );
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, compat.toBundle());

    }

    /**
     * On the first call it inflates the popup, starts requestData and shows the shadow. Later
     * calls dismiss an open popup and hide the shadow, or show the shadow again when the popup is
     * closed. In every branch the popup is then anchored below tablayoutSelect.
     */
    private void initPopwindow() {
        if (popupWindow==null){
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_popwindow, null);
            requestData();
            recyclerView1 = (RecyclerView) view.findViewById(R.id.tablayout_recycleview);
            pop_layout = view.findViewById(R.id.shouye_popwindow);
            // Four categories per row.
            recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView1.setHasFixedSize(true);
            shadow.setVisibility(View.VISIBLE);
            // Being focusable, with a non-null background, lets an outside tap or Back close it,
            // which fires the dismiss listener below.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            popupWindow.setAnimationStyle(R.style.pop_animal);
        }else if (popupWindow.isShowing()){
            popupWindow.dismiss();
            shadow.setVisibility(View.GONE);
        }else {
            shadow.setVisibility(View.VISIBLE);

        }
        popupWindow.showAsDropDown(tablayoutSelect);
        // Set again on every call; it hides the shadow whenever the popup closes, whether by an
        // outside tap or by IsShowing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shadow.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Fetches the same class list as initFragmentList and fills the popup grid; the grid and its
     * container are shown only when the list is not empty.
     */
    private void requestData() {
        OkGo.<String>get("https://api1.medshop.example:808/product/?op=get_pro_class")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            return;
                        }
                        Fenlei_left_entity fenlei_left_entity = GsonUitl.GsonToBean(response.body(), Fenlei_left_entity.class);
                        if (fenlei_left_entity.getData() == null) {
                            return;
                        }
                        final List<Fenlei_left_entity.DataBean.ProClassOneBean> pro_class_one = fenlei_left_entity.getData().getPro_class_one();
                        if (ObjectUtils.isNotEmpty(pro_class_one)){
                            adapter1 = new Shouye_Tab_Adapter(getActivity(), pro_class_one);
                            recyclerView1.setAdapter(adapter1);
                            pop_layout.setVisibility(View.VISIBLE);
                            // Grid positions are used as pager offsets, so the popup and the pager
                            // must list the classes in the same order.
                            initClick(pro_class_one);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Maps a grid cell to a pager page: position p becomes tab p + 2 because the first two tabs
     * are fixed, so cell 0 selects tab 2, the first server class. The loop checks that the clicked
     * id also appears in the list saved by initFragmentList; on a match it dismisses the popup and
     * moves both the TabLayout and the ViewPager.
     */
    private void initClick(final List<Fenlei_left_entity.DataBean.ProClassOneBean> pro_class_one) {
        adapter1.setShouYeTabClick(new Shouye_Tab_Adapter.ShouYeTabClick() {
            @Override
            public void onclick(int position) {

                int typeID = pro_class_one.get(position).get_id();

                for (Fenlei_left_entity.DataBean.ProClassOneBean ed : fenlei_left_entity.getData().getPro_class_one()){
                    if (ObjectUtils.equals(typeID,ed.get_id())){
                        IsShowing();
                        tableLayout.getTabAt(position+2).select();
                        viewpager.setCurrentItem(position+2);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//解注册eventBus
        }
        // Unbinding sets all bound views to null; the viewpager null check in initFragmentList's
        // callback depends on this.
        unbinder.unbind();
    }

    private void initLocation() {

    }

    /**
     * On every fix it rebuilds latLng and a MyLocationData. On the first fix only, it stores
     * longitude as "x" and latitude as "y" strings in SPUtils, stores the province, and shows the
     * province in the header, or 定位中.. when it is empty.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                Double longitude = location.getLongitude();
                // Coordinates are stored as strings, so readers must parse them back to doubles.
                SPUtils.getInstance().put("x", String.valueOf(longitude));
                Double latitude = location.getLatitude();
                SPUtils.getInstance().put("y", String.valueOf(latitude));
                String prov = location.getProvince();
                SPUtils.getInstance().put("map_province", prov);
                if (ObjectUtils.isNotEmpty(prov)) {
                    location_text.setText(prov);
                    // A non-empty province also sets city_select_cityID to 1.
                    SPUtils.getInstance().put("city_select_cityID",1);
                } else {
                    location_text.setText("定位中..");
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {

                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {

                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {

                } else if (location.getLocType() == BDLocation.TypeServerError) {

                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {

                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {

                }
            }
        }
    }

    /**
     * Posts to the tab bar so the work runs after layout. It then reads TabLayout's private
     * mTabStrip and each tab view's mTextView by reflection, and sizes each tab to its text width
     * with 10dp margins on each side. A missing field ends the loop with a printed stack trace;
     * tabs resized before that keep their new size.
     */
    public  void reflex( final TabLayout tabLayout ) {

        tabLayout.post(new Runnable() {

            @Override

            public void run() {

                try {

                    //拿到tabLayout的mTabStrip属性

                    Field tabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");

                    tabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) tabStripField.get(tabLayout);

                    int dp10 = dip2px( tabLayout.getContext(), 10);

                    for ( int i = 0; i < mTabStrip.getChildCount(); i++) {

                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性

                        Field textViewField = tabView.getClass().getDeclaredField( "mTextView");

                        textViewField.setAccessible( true);

                        TextView mTextView = (TextView) textViewField.get(tabView);

                        // Zero padding makes the tab's layout width equal its text width exactly.
                        tabView.setPadding(0, 0, 0, 0);

                        //字多宽线就多宽，测量mTextView的宽度

                        int width = mTextView.getWidth();

                        // The width is 0 before layout; measure(0, 0) passes UNSPECIFIED specs, so
                        // the text reports its natural width.
                        if (width == 0) {

                            mTextView.measure(0, 0);

                            width = mTextView.getMeasuredWidth();

                        }

                        //设置tab左右间距为10dp

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();

                        params. width = width;

                        params.leftMargin = dp10;

                        params.rightMargin = dp10;

                        tabView.setLayoutParams(params);

                        tabView.invalidate();

                    }

                } catch (NoSuchFieldException e) {

                    e.printStackTrace();

                } catch (IllegalAccessException e) {

                    e.printStackTrace();

                }

            }

        });

    }

    /**
     * Converts dp to pixels by display density, rounding to the nearest pixel: 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);

    }

}
