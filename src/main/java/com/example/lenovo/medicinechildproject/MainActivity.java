/*
 * Hosts the app's four bottom tabs, switching among lazily created fragments in one container by
 * showing and hiding them, and colors the selected tab's button. It keeps a cart-count badge
 * current by posting the stored member id to the server on every resume and whenever a local cart
 * broadcast arrives. On creation it registers the member id as a push alias and a fixed tag
 * through a main-thread handler. That handler also retries those registrations and clears the
 * double-press exit flag. View fields come from the generated binding, which is released in
 * onDestroy along with pending requests and the receiver.
 */
package com.example.lenovo.medicinechildproject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.example.lenovo.medicinechildproject.bean.ShopCarNumBean;
import com.example.lenovo.medicinechildproject.fragment.FenLeiFragment;
import com.example.lenovo.medicinechildproject.fragment.MineFragment;
import com.example.lenovo.medicinechildproject.fragment.ShoppingFragment;
import com.example.lenovo.medicinechildproject.fragment.ShouYe;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.CircleTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashSet;
import java.util.Set;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.shouye)
    RadioButton shouye;
    @BindView(R.id.fenlei)
    RadioButton fenlei;
    @BindView(R.id.shop)
    RadioButton shop;
    @BindView(R.id.wode)
    RadioButton wode;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * Fragment now shown in the container; addOrShowFragment compares against it to skip redundant
     * switches, and hides it before showing the next one.
     */
    private Fragment currentFragment;
    private Unbinder bind;
    /**
     * Set by the first back press and cleared by any message the handler processes, including the
     * empty message posted two seconds later; a second press while it is true exits.
     */
    private boolean isExit;
    /**
     * Tab fragments: home is built in onCreate, the others on their first tab click, and each is
     * then reused so its state survives tab switches.
     */
    private ShouYe mShouYe;
    private FenLeiFragment mFenLeiFragment;
    private ShoppingFragment mShoppingFragment;
    private MineFragment mMineFragment;
    /**
     * Used as fragment manager tags when each fragment is first added.
     */
    public static final String SHOUYE = "SHOUYE";
    public static final String CLASSFY = "CLASSFY";
    public static final String MINE = "MINE";
    public static final String SHOP = "SHOP";
    /**
     * Handler message codes: the alias message carries the alias string in obj, while the tags
     * message relies on the tags field.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    /**
     * Shared state: onCreate fills it and the handler always registers this set rather than the
     * message payload.
     */
    Set<String> tags = new HashSet<>();
    @BindView(R.id.cart_num)
    CircleTextView carNum;
    private ShopCarNumBean shopCarNumBean;
    /**
     * Kept as fields so onDestroy can unregister the same receiver from the same manager.
     */
    LocalBroadcastManager broadcastManager;
    IntentFilter intentFilter;
    BroadcastReceiver mReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this call precedes
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding needs the inflated layout, so it follows setContentView; the returned Unbinder
        // is released in onDestroy.
        bind = ButterKnife.bind(this);
        shouye.setOnClickListener(this);
        fenlei.setOnClickListener(this);
        shop.setOnClickListener(this);
        wode.setOnClickListener(this);
        mShouYe = new ShouYe();
        // Home is shown and highlighted first, matching what a click on the home tab does.
        addOrShowFragment(mShouYe, SHOUYE);
        shouye.setTextColor(Color.parseColor("#FF6F61"));
        fenlei.setTextColor(Color.parseColor("#333333"));
        shop.setTextColor(Color.parseColor("#333333"));
        wode.setTextColor(Color.parseColor("#333333"));

        //1  创建广播管理者对象
        broadcastManager = android.support.v4.content.LocalBroadcastManager.getInstance(this);
        //2  创建意图过滤器
        intentFilter = new IntentFilter();
        //3 添加动作
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        // Any local broadcast with the cart action reruns the badge request, so other screens can
        // refresh the count without a reference to this activity.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                shopcarNum();

            }
        };
        broadcastManager.registerReceiver(mReceiver, intentFilter);
        //推送，这里是alias别名，一个用户的标识
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, SPUtils.getInstance().getString("member_id")));
        // The set holds a single fixed tag before it is handed to the handler.
        tags.add("yt_jiguang");
        handler.sendMessage(handler.obtainMessage(MSG_SET_TAGS, tags));

        //如果极光推送没启动，重启极光推送
        if (JPushInterface.isPushStopped(MyApplication.getInstance()))
            JPushInterface.resumePush(MyApplication.getInstance());


    }

    /**
     * Runs on the main looper; every message first clears isExit, and codes with no case, such as
     * the 0 sent from onKeyDown, do nothing more.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAlias(getApplicationContext(), (String) msg.obj, mAliasCallback);
                    break;
                case MSG_SET_TAGS:
                    // Registers the tags field; msg.obj is not read for this code.
                    JPushInterface.setTags(getApplicationContext(), tags, mAliasCallback);
                    break;
            }

        }
    };
    /**
     * 别名、标签设置结果回调，失败(6002)时一分钟后重试
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Codes other than 0 and 6002 are ignored, with no retry.
            switch (code) {
                case 0:
                    // Success is recorded in preferences under the alias key.
                    SPUtils.getInstance().put("alias","success");
                    break;
                case 6002:
                    // A retry is queued for the alias and for the tags only when the callback
                    // reports them as non-null.
                    if (alias != null)
                        handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    if (tags != null)
                        handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    break;
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.a( SPUtils.getInstance().getString("member_id"));
        // Refreshing on each resume updates the badge after the user returns from other screens.
        shopcarNum();
    }

    private void shopcarNum() {
        String url = "https://api1.pharmacy.example:808/order/?op=car_shop_numbers";
        // The request is tagged with this activity so onDestroy can cancel it before the badge
        // view is unbound.
        OkGo.<String>post(url)
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        shopCarNumBean = GsonUitl.GsonToBean(response.body(), ShopCarNumBean.class);
                        // Only the first data entry's number is used; an empty data list leaves
                        // the badge as it was.
                        if (!ObjectUtils.isEmpty(shopCarNumBean.getData())) {//数据不为空才去设置购物车数量
                            // For example, a number of 3 shows the badge with the text 3, while 0
                            // or less hides it.
                            if (shopCarNumBean.getData().get(0).getNumber() > 0) {
                                carNum.setVisibility(View.VISIBLE);//显示购物车数量
                                carNum.setText(String.valueOf((shopCarNumBean.getData().get(0).getNumber())));
                            } else {
                                carNum.setVisibility(View.GONE);
                            }


                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures only reach the base callback, so the badge keeps its previous
                        // state.
                        super.onError(response);

                    }
                });

    }

    @Override
    public void onClick(View view) {
        // Each case shows its fragment and recolors all four buttons, so exactly one button
        // carries the highlight color.
        switch (view.getId()) {
            case R.id.shouye:
                addOrShowFragment(mShouYe, SHOUYE);
                shouye.setTextColor(Color.parseColor("#FF6F61"));
                fenlei.setTextColor(Color.parseColor("#333333"));
                shop.setTextColor(Color.parseColor("#333333"));
                wode.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.fenlei:
                if (mFenLeiFragment == null)
                    mFenLeiFragment = new FenLeiFragment();
                addOrShowFragment(mFenLeiFragment, CLASSFY);
                shouye.setTextColor(Color.parseColor("#333333"));
                fenlei.setTextColor(Color.parseColor("#FF6F61"));
                shop.setTextColor(Color.parseColor("#333333"));
                wode.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.shop:
                if (mShoppingFragment == null)
                    mShoppingFragment = new ShoppingFragment();
                addOrShowFragment(mShoppingFragment, SHOP);
                shouye.setTextColor(Color.parseColor("#333333"));
                fenlei.setTextColor(Color.parseColor("#333333"));
                shop.setTextColor(Color.parseColor("#FF6F61"));
                wode.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.wode:
                if (mMineFragment == null)
                    mMineFragment = new MineFragment();
                addOrShowFragment(mMineFragment, MINE);
                shouye.setTextColor(Color.parseColor("#333333"));
                fenlei.setTextColor(Color.parseColor("#333333"));
                shop.setTextColor(Color.parseColor("#333333"));
                wode.setTextColor(Color.parseColor("#FF6F61"));

                break;
        }
    }

    /**
     * Switches the container to the given fragment: adds it under the tag on first use or shows it
     * if already added, hides the current one, then commits; nothing is committed when it is
     * already current.
     */
    private void addOrShowFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment == fragment) {
            return;
        }
        // Adding only once keeps each fragment's view and state alive while it is hidden.
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.framelayout, fragment, tag);
        }
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        // Allows the commit even after state has been saved, at the cost that the change may not
        // be restored with the saved state.
        fragmentTransaction.commitAllowingStateLoss();
        // Updated after the commit so the next call hides this fragment.
        currentFragment = fragment;


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press only warns; the delayed empty message clears isExit through the
            // handler, so a press more than 2000 ms later warns again.
            if (!isExit) {
                isExit = true;
                Toast.makeText(getApplicationContext(), "亲,再按一次您就退出应用了哦", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessageDelayed(0, 2000);

            } else {
                // A second press within the window sends the user to the home screen, then ends
                // the process.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                System.exit(0);
            }

            // Returning false without calling super for the back key keeps the default back
            // handling from running on either press.
            return false;


        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending badge request before unbind clears the views it writes to.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
        // Unregisters the receiver so later cart broadcasts no longer trigger requests.
        broadcastManager.unregisterReceiver(mReceiver);

    }


}
