/*
 * Login entry screen that offers phone login, registration through an invite screen, and WeChat
 * authorization. The WeChat path is asynchronous: init_wx_login sends a SendAuth request, and the
 * outcome comes back later as a String EventBus event to getWxOpen. A "200" event triggers
 * bindone, which logs in to the backend by openID, saves member_id, logs in to the Hyphenate chat
 * client, then fetches the profile to cache nickname and avatar before opening MainActivity.
 * EventBus registration in onCreate must be paired with the unregister in onDestroy. The no_login
 * extra decides what the close button and Back do.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.bean.PhoneVerify_Entity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.chat.DemoDBManager;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoRegister extends AppCompatActivity {
    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    @BindView(R.id.go_register)
    TextView goRegister;
    @BindView(R.id.phone_login)
    LinearLayout phoneLogin;
    @BindView(R.id.wx_login)
    LinearLayout wxLogin;
    /**
     * Handle returned by ButterKnife.bind; released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Last parsed backend login reply, overwritten by each successful login request.
     */
    private PhoneVerify_Entity entity;
    private String chatnickName;
    /**
     * Intent extra naming where the user came from; null or empty means "just finish", while
     * "mine" and "shopcar" both lead to MainActivity on close or Back.
     */
    private String no_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView add content,
        // or the request fails.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.go_register);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        bind = ButterKnife.bind(this);
        no_login = getIntent().getStringExtra("no_login");
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeated register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.go_register, R.id.phone_login, R.id.login_head_back, R.id.wx_login, R.id.login_head_error})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.wx_login:
                init_wx_login();
                break;
            case R.id.go_register:
                intent = new Intent(GoRegister.this, Input_Invite.class);
                startActivity(intent);
                break;
            case R.id.phone_login:
                intent = new Intent(GoRegister.this, Login.class);
                startActivity(intent);
                break;
            case R.id.login_head_back:
                finish();
                break;
            case R.id.login_head_error:
                // Trace: no_login null finishes this screen; "mine" starts MainActivity without
                // finishing this one; any other non-empty value does nothing.
                if (!ObjectUtils.isNotEmpty(no_login)) {
                    finish();
                } else {
                    if (ObjectUtils.equals(no_login, "mine")) {
                        startActivity(new Intent(GoRegister.this, MainActivity.class));
                    } else if (ObjectUtils.equals(no_login, "shopcar")) {
                        startActivity(new Intent(GoRegister.this, MainActivity.class));
                    }
                }
                break;
        }
    }

    private void init_wx_login() {
        // Records under key "from" in SharedPreferences that this WeChat request started from this
        // screen.
        SPUtils.getInstance().put("from", "wx_goLogin");
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for user-info permission; state is echoed back in the
        // authorization response.
        req.scope = "snsapi_userinfo";
        req.state = "weichat_sdk_onlinelern";
        // sendReq does not return the login result; this screen only learns the outcome through
        // the String events handled by getWxOpen.
        MyApplication.wxapi.sendReq(req);
    }

    //微信登录后返回的结果码
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxOpen(String openId) {
        if (ObjectUtils.equals(openId, "200")) {
            // The openID must already be stored under "wx_openId" before the "200" event arrives;
            // bindone sends whatever is stored.
            bindone(SPUtils.getInstance().getString("wx_openId"));
        } else if (ObjectUtils.equals(openId, "201")) {
            // Both buttons dismiss the dialog; only the confirm button moves on to Input_Invite
            // for registration.
            new NromalDialog(this, R.style.dialog, "你还没有注册或者未绑定微信哦!", "取消", "立即注册", new NromalDialog.NormalClick() {
                @Override
                public void click(Dialog dialog, boolean ok) {
                    if (ok) {
                        dialog.dismiss();
                        Intent intent = new Intent(GoRegister.this, Input_Invite.class);
                        startActivity(intent);
                    } else {
                        dialog.dismiss();
                    }
                }
            }).show();
        }
    }

    /**
     * Chained login: backend login by openID, then chat login, then profile fetch. Each step
     * starts only inside the previous step's success callback.
     */
    private void bindone(String wxopenid) {
        OkGo.<String>get("https://api.host.example:808/member/?op=login_wechat&openID=" + wxopenid)
                .tag(this)
                .execute(new StringDialogCallback(this, "正在登陆中...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply code is compared as the string "200"; any other code shows the
                        // server's message.
                        entity = GsonUitl.GsonToBean(response.body(), PhoneVerify_Entity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            //登录成功存储 id
                            SPUtils.getInstance().put("member_id", entity.getData().get(0).get_id());
                            // The chat database is closed before the chat login switches accounts.
                            DemoDBManager.getInstance().closeDB();
                            // The chat username and password are both "yt" plus the member id; for
                            // member id 42 both are "yt42".
                            EMClient.getInstance().login("yt" + entity.getData().get(0).get_id(), "yt" + entity.getData().get(0).get_id(), new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    // This request is tagged with the application context, not
                                    // this activity, so it is not grouped with the activity-tagged
                                    // login request.
                                    OkGo.<String>get("https://api.host.example:808/member/?op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id"))
                                            .tag(MyApplication.applicationContext)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    // Returns early, with no navigation, when
                                                    // CheckUtils.responseCheck rejects the response.
                                                    if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                                                    Person_Info_Entity information_abt = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                                                    if (ObjectUtils.equals(information_abt.getCode(), "200")) {
                                                        // The chat cache and push nickname are updated only
                                                        // when both nickname and head picture are non-empty;
                                                        // otherwise that step is skipped, but navigation
                                                        // still happens.
                                                        if (ObjectUtils.isNotEmpty(information_abt.getData().get(0).getNickName()) && ObjectUtils.isNotEmpty(information_abt.getData().get(0).getHead_pic())) {
                                                            chatnickName = information_abt.getData().get(0).getNickName();
                                                            String headpicPath = information_abt.getData().get(0).getHead_pic();
                                                            UserCacheManager.save(EMClient.getInstance().getCurrentUser(), chatnickName, headpicPath);
                                                            // A false return only writes a log line; login
                                                            // continues.
                                                            boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(chatnickName);
                                                            if (!updatenick) {
                                                                Log.e("LoginActivity", "update current user nick fail");
                                                            }
                                                        }
                                                        // MainActivity is started without finishing this
                                                        // screen.
                                                        Intent intent = new Intent(GoRegister.this, MainActivity.class);
                                                        startActivity(intent);
                                                    } else {
                                                        ToastUtils.showShort(information_abt.getResultMemsage());
                                                    }
                                                }

                                                @Override
                                                public void onError(Response<String> response) {
                                                    super.onError(response);
                                                    ToastUtils.showShort("服务器出错啦~~");
                                                }
                                            });
                                    // OkGo runs the profile request asynchronously, so group and
                                    // conversation loading start right after that request is
                                    // queued, not after it finishes.
                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                    try {
                                        // The returned nickname is discarded; a HyphenateException
                                        // is only printed.
                                        EMClient.getInstance().pushManager().getPushConfigsFromServer().getDisplayNickname();
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(int code, String message) {
                                    // Runs after member_id has already been saved, so a chat
                                    // failure leaves the backend id stored.
                                    ToastUtils.showShort("环信登录失败");
                                }

                                @Override
                                public void onProgress(int progress, String status) {
                                }
                            });
                        } else {
                            ToastUtils.showShort(entity.getResultMemsage());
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
     * Same backend login as bindone, but with no chat login or progress dialog. "200" saves
     * member_id and opens MainActivity, "201" offers registration, and other codes do nothing.
     */
    private void passWXOpenId(String wxopenid) {
        OkGo.<String>get("https://api.host.example:808/member/?op=login_wechat&openID=" + wxopenid)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        entity = GsonUitl.GsonToBean(response.body(), PhoneVerify_Entity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            //登录成功存储 id
                            SPUtils.getInstance().put("member_id", entity.getData().get(0).get_id());
                            Intent intent = new Intent(GoRegister.this, MainActivity.class);
                            startActivity(intent);
                        } else if (ObjectUtils.equals(entity.getCode(), "201")) {
                            new NromalDialog(GoRegister.this, R.style.dialog, "你还没有注册或者未绑定微信哦!", "取消", "立即注册", new NromalDialog.NormalClick() {
                                @Override
                                public void click(Dialog dialog, boolean ok) {
                                    if (ok) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(GoRegister.this, Input_Invite.class);
                                        startActivity(intent);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops String events from reaching a destroyed activity; unbind then
        // releases the bound views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        bind.unbind();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes by default; after that, "mine" or "shopcar" starts
        // MainActivity, and an empty extra calls finish again.
        super.onBackPressed();
        if (ObjectUtils.isNotEmpty(no_login)) {
            if (ObjectUtils.equals(no_login, "mine")) {
                startActivity(new Intent(GoRegister.this, MainActivity.class));
            } else if (ObjectUtils.equals(no_login, "shopcar")) {
                startActivity(new Intent(GoRegister.this, MainActivity.class));
            }
        } else {
            finish();
        }
    }
}
