/*
 * Runs the WeChat authorization callback as a chain of OkGo GETs, each started from the previous
 * one's onSuccess. The code is traded for a token and openid, then the profile is fetched, then
 * either the registration lookup or the binding call runs. The activity finishes as soon as onResp
 * returns, so the chain outlives it. The requests are tagged with the application context and
 * report back only through toasts, SPUtils and EventBus string events. Which branch runs depends
 * on SP "from", which is read once and then removed, and a failing step stops the chain there.
 */
package com.example.lenovo.medicinechildproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.PhoneVerify_Entity;
import com.example.lenovo.medicinechildproject.utils.AddressUrl;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 微信授权（登录 / 绑定）回调。
 * 用 code 换 openid 和用户信息，存 SP wx_openId / wx_nickname / wx_headimgurl / wx_headpic，
 * 再按 SP "from"：wx_goLogin -> 查询该微信是否已注册，发 "200"(已注册) / "201"(未注册) 给 GoRegister；
 * wx_bind -> 绑定到当前账号，发 "bindsucessful" / "bindwx301"(已绑定其他账号) 给 Change。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 微信开放平台 AppSecret */
    public static final String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses what WeChat sent and calls back onReq or onResp; when wxapi was
        // never set up or the intent is not a WeChat message it returns false, and the screen is
        // closed because no callback would finish it.
        if (MyApplication.wxapi == null || !MyApplication.wxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the new intent for anything that reads it later; the
        // new intent then goes through the same handleIntent check as in onCreate.
        setIntent(intent);
        if (MyApplication.wxapi == null || !MyApplication.wxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat to the app are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only SendAuth responses start the chain; any other response type gets no toast and falls
        // through to finish().
        if (baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The one-time code is the only per-login input the exchange needs; cancel and
                // other error codes only show a toast.
                getAccessToken(((SendAuth.Resp) baseResp).code);
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showShort("已取消微信授权");
            } else {
                ToastUtils.showShort("微信授权失败");
            }
        }
        //后续请求不依赖本页面
        finish();
    }

    /** code 换 access_token 和 openid */
    private void getAccessToken(String code) {
        // The request is tagged with the application context rather than this activity, because
        // the activity finishes right after onResp calls this method.
        OkGo.<String>get(AddressUrl.ACCESS_TOKEN + "?appid=" + MyApplication.WX_APP_ID + "&secret=" + WX_APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code")
                .tag(MyApplication.applicationContext)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A false result from CheckUtils.responseCheck stops the chain before
                        // anything is stored.
                        if (!CheckUtils.responseCheck(response, "微信授权失败")) return;
                        Map<String, Object> map = GsonUitl.GsonToMaps(response.body());
                        // A body that parses but lacks openid or access_token, such as an error
                        // reply, counts as a failed authorization; ObjectUtils.isEmpty also
                        // rejects empty strings.
                        if (map == null || ObjectUtils.isEmpty(map.get("openid")) || ObjectUtils.isEmpty(map.get("access_token"))) {
                            ToastUtils.showShort("微信授权失败");
                            return;
                        }
                        getUserInfo(String.valueOf(map.get("access_token")), String.valueOf(map.get("openid")));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("微信授权失败");
                    }
                });
    }

    /** 取微信昵称、头像，存 SP 后交给登录或绑定 */
    private void getUserInfo(String accessToken, final String openId) {
        // The access token is used for this one call only and is never stored.
        OkGo.<String>get(AddressUrl.WX_PERSON_INFO + "?access_token=" + accessToken + "&openid=" + openId)
                .tag(MyApplication.applicationContext)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "获取微信信息失败")) return;
                        Map<String, Object> map = GsonUitl.GsonToMaps(response.body());
                        // The openId stored and passed on below is the one from the token reply;
                        // this reply's own openid is only checked to be present.
                        if (map == null || ObjectUtils.isEmpty(map.get("openid"))) {
                            ToastUtils.showShort("获取微信信息失败");
                            return;
                        }
                        // A missing field becomes an empty string rather than the text "null" that
                        // String.valueOf(null) would produce, so SP never holds "null" for these
                        // keys.
                        String nickname = map.get("nickname") == null ? "" : String.valueOf(map.get("nickname"));
                        String headimgurl = map.get("headimgurl") == null ? "" : String.valueOf(map.get("headimgurl"));
                        SPUtils.getInstance().put("wx_openId", openId);
                        SPUtils.getInstance().put("wx_nickname", nickname);
                        SPUtils.getInstance().put("wx_headimgurl", headimgurl);
                        // The avatar URL is written under both wx_headimgurl and wx_headpic with
                        // the same value.
                        SPUtils.getInstance().put("wx_headpic", headimgurl);

                        // The WeChat data is saved before the branch, so it is kept even when
                        // "from" matches neither value. Removing "from" right after reading means
                        // it steers only this one authorization; when it was never set, getString
                        // gives "" and no branch runs.
                        String from = SPUtils.getInstance().getString("from");
                        SPUtils.getInstance().remove("from");
                        if (ObjectUtils.equals(from, "wx_goLogin")) {
                            checkRegistered(openId);
                        } else if (ObjectUtils.equals(from, "wx_bind")) {
                            bindWx(openId, nickname, headimgurl);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("获取微信信息失败");
                    }
                });
    }

    /** 该微信是否已注册：GoRegister.getWxOpen 收到 "200" 后自己登录，"201" 时提示注册 */
    private void checkRegistered(String openId) {
        // Only "&openID=" is appended, so PASS_WX_OPENId must already end in a query string; for a
        // constant ending "?a=b" and openid abc, the URL ends "?a=b&openID=abc".
        OkGo.<String>get(AddressUrl.PASS_WX_OPENId + "&openID=" + openId)
                .tag(MyApplication.applicationContext)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        PhoneVerify_Entity entity = GsonUitl.GsonToBean(response.body(), PhoneVerify_Entity.class);
                        // The bare code strings are posted on the default EventBus, so every
                        // String subscriber receives "200" or "201" and has to compare the text
                        // itself.
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            EventBus.getDefault().post("200");
                        } else if (ObjectUtils.equals(entity.getCode(), "201")) {
                            EventBus.getDefault().post("201");
                        } else {
                            // Any other code only shows the server's message; no event is posted.
                            ToastUtils.showShort(entity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }

    /** 绑定微信到当前账号：Change.getMessage 收到 "bindsucessful" 显示已绑定，"bindwx301" 询问是否改绑 */
    private void bindWx(String openId, String nickname, String headimgurl) {
        // OkGo adds these params to the GET query; member_id is whatever the logged-in session
        // left in SP.
        OkGo.<String>get(AddressUrl.BIND_WX)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("types", "1")
                .params("openID", openId)
                .params("nickName", nickname)
                .params("head_pic", headimgurl)
                .tag(MyApplication.applicationContext)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        BindEntity entity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            // is_bind_wx is written before the event is posted, so a subscriber
                            // that reads it on receipt already sees the new value.
                            SPUtils.getInstance().put("is_bind_wx", "0");
                            ToastUtils.showShort(entity.getResultMemsage());
                            EventBus.getDefault().post("bindsucessful");
                        } else if (ObjectUtils.equals(entity.getCode(), "301")) {
                            // Code 301 gets no toast here; what the user sees is left to the
                            // subscriber.
                            EventBus.getDefault().post("bindwx301");
                        } else {
                            ToastUtils.showShort(entity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures end with a generic toast and no event.
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }
}
