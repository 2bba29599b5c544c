/*
 * Runs once per process when the application object is created: it stores itself and its context
 * in static fields, then starts each library in turn, ending with a WeChat API handle that other
 * code reads from the static wxapi.
 */
package com.example.lenovo.medicinechildproject.application;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.example.lenovo.medicinechildproject.chat.DemoHelper;
import com.example.lenovo.medicinechildproject.utils.GlideImageLoaderOne;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：初始化网络、图片、推送、地图、环信聊天、图片选择和微信
 */
public class MyApplication extends Application {

    /** 微信开放平台 AppID */
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static MyApplication instance;
    public static Context applicationContext;
    public static IWXAPI wxapi;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library calls below, so the statics are already filled while those
        // libraries start.
        instance = this;
        applicationContext = getApplicationContext();

        Utils.init(this);
        OkGo.getInstance().init(this);
        Fresco.initialize(this);
        //百度地图、定位
        SDKInitializer.initialize(applicationContext);
        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        //环信
        DemoHelper.getInstance().init(applicationContext);
        //图片选择器
        ImagePicker.getInstance().setImageLoader(new GlideImageLoaderOne());
        //微信登录、绑定
        wxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // Registers with the same WX_APP_ID the handle was created with.
        wxapi.registerApp(WX_APP_ID);
    }
}
