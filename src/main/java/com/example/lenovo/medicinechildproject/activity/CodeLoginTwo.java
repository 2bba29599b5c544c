/*
 * Runs the second step of phone registration. It takes the phone number and invite code passed by
 * the previous screen and lets the user fill a verification code. It posts these to the register
 * operation together with the WeChat openID, nickname and avatar URL read from SPUtils. A 200
 * reply stores a login flag and the member id in SPUtils, and initChat then logs into the
 * Hyphenate chat client as "yt" plus that id. After the chat login it loads the member's homepage
 * profile, caches the nickname and avatar for chat, and opens MainActivity, while other reply
 * codes only show the server's message.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.bean.Message_Sucessful;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.bean.Register_Sucessful;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.chat.DemoDBManager;
import com.example.lenovo.medicinechildproject.chat.DemoHelper;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.example.lenovo.medicinechildproject.sms.SmsVerifyCodeFilter;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.VerifyCodeView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMPushConfigs;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CodeLoginTwo extends AppCompatActivity{
    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    @BindView(R.id.input_phoneode)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.input_code_next)
    Button inputCodeNext;
    private Unbinder bind;
    /**
     * Phone number from the "phone_number" extra, sent unchanged as the mobile parameter.
     */
    private String phone_number;
    private MessageCode_Entity code;
    /**
     * Last parsed register reply; read only inside the register success handler.
     */
    private Register_Sucessful sucessful;
    /**
     * Invite code from the "inviet_code" extra, sent as invite_ID; the key must match the one the
     * previous screen puts.
     */
    private String inviet_code;
    /**
     * Nickname taken from the homepage reply, also pushed to the chat push settings.
     */
    private String chatnickName;
    private Message_Sucessful entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, since window
        // features must be set before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input__code);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // the returned Unbinder is released in onDestroy.
        bind = ButterKnife.bind(this);
        loginHeadError.setVisibility(View.GONE);
        loginHeadBack.setVisibility(View.VISIBLE);
        // Either extra is null if the caller omits it.
        phone_number = getIntent().getStringExtra("phone_number");
        inviet_code = getIntent().getStringExtra("inviet_code");
        initview();


    }

    private void initview() {
        SmsVerifyCodeFilter smsVerifyCodeFilter = new SmsVerifyCodeFilter();
        smsVerifyCodeFilter.setVerifyCodeCount(verifyCodeView.getVcTextCount());
        VerifyCodeView.OnAllFilledListener onAllFilledListener = new VerifyCodeView.OnAllFilledListener() {
            @Override
            public void onAllFilled(String s) {
                // The filled code is saved under "phone_code" before the length check, so a code
                // of any length is stored; the request itself reads the view's text, not this
                // value.
                SPUtils.getInstance().put("phone_code",s);
                // Next is enabled once the code is exactly six characters, e.g. "123456"; nothing
                // here disables it again.
                if (s.length()==6) {
                    inputCodeNext.setEnabled(true);
                }
            }
        };
        verifyCodeView.setOnAllFilledListener(onAllFilledListener);
    }

    @OnClick({R.id.input_code_next, R.id.login_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_code_next:
                // Without a connection no request is sent and only a toast appears.
                if (NetworkUtils.isConnected()) {
                    requestCodeData(phone_number, verifyCodeView.getText().toString(), inviet_code);
                }else {
                    ToastUtils.showLong("网络开会小差,请稍后在试~~");
                }
                break;
            case R.id.login_head_back:
                finish();
                break;
        }
    }

    /**
     * The request is tagged with this activity so onDestroy can cancel it; the activity and a
     * loading text are handed to StringDialogCallback.
     */
    private void requestCodeData(final String mobile, String code, String inviteCode) {
        OkGo.<String>post("https://api.example:808/member/?op=register")
                .tag(this)
                .params("mobile",mobile)
                .params("code",code)
                .params("invite_ID",inviteCode)
                .params("openID", SPUtils.getInstance().getString("wx_openId"))
                .params("nickName",SPUtils.getInstance().getString("wx_nickname"))
                .params("head_pic",SPUtils.getInstance().getString("wx_headimgurl"))
                .execute(new StringDialogCallback(CodeLoginTwo.this,"正在登陆中...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When responseCheck returns false, handling stops here; the toast text is
                        // passed to it.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        sucessful = GsonUitl.GsonToBean(response.body(), Register_Sucessful.class);
                        // Only "200" moves on; 202, 203 and any other code show the server's
                        // resultMemsage and leave the user on this screen.
                        if (ObjectUtils.equals(sucessful.getCode(), "200")) {
                            /**
                             * 注册成功更新登录状态
                             */
                            SPUtils.getInstance().put("is_suressful","1");
                            // The member id comes from the first element of data, so the reply
                            // must carry at least one element; initChat reads it back from
                            // SPUtils.
                            SPUtils.getInstance().put("member_id", sucessful.getData().get(0).get_id());
                            initChat();
                        } else if (ObjectUtils.equals(sucessful.getCode(), "202")) {
                            CheckUtils.shortMsg(sucessful.getResultMemsage());
                        } else if (ObjectUtils.equals(sucessful.getCode(), "203")) {
                            CheckUtils.shortMsg(sucessful.getResultMemsage());
                        } else {
                            CheckUtils.shortMsg(sucessful.getResultMemsage());
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs first so StringDialogCallback's own error handling
                        // happens before the toast.
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");

                    }
                });

    }

    /**
     * Logs into the chat service with a user name and password both built from the stored member
     * id, e.g. member_id "42" gives "yt42" for both; must run after member_id has been stored.
     */
    private void initChat() {
        // The chat database is closed before the current user name is changed and the new login
        // starts.
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName("yt" + SPUtils.getInstance().getString("member_id"));
        EMClient.getInstance().login("yt" + SPUtils.getInstance().getString("member_id"), "yt" + SPUtils.getInstance().getString("member_id"), new EMCallBack() {//回调
            @Override
            public void onSuccess() {

                // Tagged with the application context rather than this activity, so the
                // cancelTag(this) in onDestroy does not cancel this request.
                OkGo.<String>get("https://api.example:808/member/?op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id"))
                        .tag(MyApplication.applicationContext)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                    return;
                                }
                                Person_Info_Entity entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                                // Only a non-null entity with code "200" leads to MainActivity.
                                if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(), "200")) {
                                    //保存本地的nickname和headIcon
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getNickName()) && ObjectUtils.isNotEmpty(entity.getData().get(0).getHead_pic())) {
                                        chatnickName = entity.getData().get(0).getNickName();
                                        String headImg = entity.getData().get(0).getHead_pic();
                                        // The cached profile is keyed by the chat client's current
                                        // user, which is "yt" plus the member id after the login
                                        // above.
                                        UserCacheManager.save(EMClient.getInstance().getCurrentUser(),chatnickName,headImg);
                                        // A false result is only logged; the flow continues to
                                        // MainActivity.
                                        boolean updateSucessful = EMClient.getInstance().pushManager().updatePushNickname(chatnickName);
                                        if (!updateSucessful) {
                                            Log.e("LoginActivity", "update current user nick fail");
                                        }
                                    }
                                    //跳转到主界面
                                    startActivity(new Intent(CodeLoginTwo.this, MainActivity.class));

                                } else {
                                    ToastUtils.showShort(entity.getResultMemsage());
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                ToastUtils.showShort("服务器出错啦~~");
                            }
                        });
                // These run right after the profile request is queued, without waiting for its
                // reply.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                EMPushConfigs retrievedConfigs = null;
                try {
                    // Fetching push configs from the server can throw HyphenateException, which is
                    // caught and printed so the callback still completes.
                    retrievedConfigs = EMClient.getInstance().pushManager().getPushConfigsFromServer();
                    retrievedConfigs.getDisplayNickname();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int code, String message) {
                // By this point the login flag and member_id are already saved in SPUtils; only
                // the chat login failed.
                ToastUtils.showShort("环信登录失败");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields and click listeners; cancelTag then stops register
        // requests still tagged with this activity.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
