/*
 * Runs the settings screen for the logged-in member. onCreate shows the local cache size,
 * registers with EventBus for String events and loads the member's homepage record to fill the
 * avatar, nickname and the WeChat and Alipay binding labels; onResume reloads the nickname and
 * Alipay state. One ButterKnife click handler handles clearing the cache, opening the password or
 * nickname screens, logging out, WeChat and Alipay binding, and changing the avatar. An avatar
 * change runs permission check, then camera or gallery, then onActivityResult, then compression,
 * upload and a profile update. Every OkGo request is tagged with this activity so onDestroy can
 * cancel them together.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.HeadPic_Entity;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.chat.DemoHelper;
import com.example.lenovo.medicinechildproject.dialog.ChangeHeadDialog;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CacheDataManager;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.CircleImageView;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.PermissionUtils;
import com.hyphenate.EMCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Settings activity whose member requests read the member id from SPUtils, and whose Alipay and
 * WeChat flags are kept both in view labels and in SPUtils keys.
 */
public class Change extends AppCompatActivity {

    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.change_clearCache_layout)
    RelativeLayout changeClearCacheLayout;
    @BindView(R.id.change_changePhone_layout)
    RelativeLayout changeChangePhoneLayout;
    @BindView(R.id.change_changePass_layout)
    RelativeLayout changeChangePassLayout;
    @BindView(R.id.change_message_layout)
    RelativeLayout changeMessageLayout;
    @BindView(R.id.change_zhifuPay_layout)
    RelativeLayout changeZhifuPayLayout;
    @BindView(R.id.change_wxpay_layout)
    RelativeLayout changeWxpayLayout;
    @BindView(R.id.change_nick_layout)
    RelativeLayout changeNickLayout;
    @BindView(R.id.change_clear_num)
    TextView changeClearNum;
    @BindView(R.id.change_quit_login)
    TextView changeQuitLogin;
    @BindView(R.id.change_head_pic)
    CircleImageView head_pic;
    /**
     * Unbinder returned by ButterKnife.bind in onCreate; onDestroy releases it, so bound views
     * must not be touched after that.
     */
    private Unbinder bind;
    /**
     * Latest parsed homepage response, written by both initNickName and requestPersonInfo; the
     * nickname click reads its first data item to prefill the edit screen, and it stays null until
     * one of those requests succeeds.
     */
    private Person_Info_Entity entity;
    @BindView(R.id.change_nickName)
    TextView nick_Name;
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells camera results from
     * gallery results only by these two differing values.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 0x110;
    private static final int REQUEST_CODE_TAKE_SELECTPIC = 0x220;
    @BindView(R.id.change_clearCache_one)
    TextView changeClearCacheOne;
    private String mCurrentPhotoPath;
    private String filename;
    /**
     * Full path the camera is told to write to; takePhone sets it before launching the camera and
     * onActivityResult reads it back, because the camera result carries no file path of its own.
     */
    protected String takePicPath = "";
    /**
     * Last parsed upload response from upLoadImage; its picture URL is passed on to sumbit.
     */
    private HeadPic_Entity headPic_entity;
    @BindView(R.id.change_wxbind)
    TextView wx_bind;
    @BindView(R.id.bind_apliay_tv)
    TextView bind_apliay;
    /**
     * Response holder shared by repeatBindWx and sumbit, overwritten by whichever response arrives
     * last.
     */
    private BindEntity bindEntity;
    @BindView(R.id.change_clear_btn) TextView changeClearBtn;
    @BindView(R.id.change_pic_text) TextView changePicText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView; requesting it afterwards throws at runtime.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change);
        // Views must be bound before the title and cache label below are written.
        bind = ButterKnife.bind(this);
        title_name.setText("设置");
        // Computing the cache size may throw; the exception is only logged and the label keeps the
        // text from the layout.
        try {
            String totalCacheSize = CacheDataManager.getTotalCacheSize(this);
            changeClearNum.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Loads avatar, nickname and both binding labels once; onResume, which runs right after
        // onCreate, sends a second, narrower request.
        requestPersonInfo();
    }

    //初始化昵称
    private void initNickName() {
        // Fetches the homepage record and refreshes only the nickname and Alipay state, so these
        // labels are current after returning from the nickname or Alipay binding screens.
        OkGo.<String>get("https://api.shop.example:808/member/?op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                        // Each check guards the next: a failed parse, a code other than "200" or
                        // an empty data list leaves every label unchanged, and only the first data
                        // item is ever read.
                        if (ObjectUtils.isNotEmpty(entity)) {
                            if (ObjectUtils.equals(entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(entity.getData())) {
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getNickName())) {
                                        nick_Name.setText(entity.getData().get(0).getNickName());
                                    }
                                    //绑定支付宝
                                    if (ObjectUtils.equals(entity.getData().get(0).getAlipay(), "0")) {
                                        bind_apliay.setText("未绑定");
                                        // The Alipay flag is mirrored into SPUtils because the
                                        // Alipay click decides between binding and unbinding from
                                        // this stored value, not from the label; an alipay value
                                        // other than "0" or "1" leaves both untouched.
                                        SPUtils.getInstance().put("bind_apliay", "0");
                                    } else if (ObjectUtils.equals(entity.getData().get(0).getAlipay(), "1")) {
                                        bind_apliay.setText("已绑定");
                                        SPUtils.getInstance().put("bind_apliay", "1");
                                    }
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

    //已经绑定了微信，是否添加绑定
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(String message) {
        if (ObjectUtils.equals(message, "bindsucessful")) {
            wx_bind.setText("已绑定");
        } else if (ObjectUtils.equals(message, "bindwx301")) {
            // When the server reports the WeChat account is already bound elsewhere, the user must
            // confirm before repeatBindWx re-binds it to this member; cancelling only closes the
            // dialog.
            new NromalDialog(this, R.style.dialog, "该微信已绑定其他账号,是否绑定此账号", "取消", "去绑定", new NromalDialog.NormalClick() {
                @Override
                public void click(Dialog dialog, boolean is_ok) {
                    if (is_ok) {
                        dialog.dismiss();
                        repeatBindWx();
                    } else {
                        dialog.dismiss();
                    }
                }
            }).show();
        }
    }


    private void repeatBindWx() {
        // Re-binds WeChat with types=2 using the openID, nickname and head picture stored in
        // SPUtils; the picture is read from the wx_headpic key, while bindWx reads wx_headimgurl.
        OkGo.<String>get("https://api.shop.example:808/member/?op=" +
                "binding_wechat" +
                "&member_id=" + SPUtils.getInstance().getString("member_id") +
                "&types=2" +
                "&openID=" + SPUtils.getInstance().getString("wx_openId") +
                "&nickName=" + SPUtils.getInstance().getString("wx_nickname") +
                "&head_pic=" + SPUtils.getInstance().getString("wx_headpic"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // Only code "200" changes anything, setting the label and resetting
                        // is_bind_wx to "0"; other codes are dropped without a message.
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            wx_bind.setText("已绑定");
                            SPUtils.getInstance().put("is_bind_wx", "0");
                            ToastUtils.showShort(bindEntity.getResultMemsage());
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
    protected void onResume() {
        super.onResume();
        // Runs on first start as well as on each return to this screen, so changes made on the
        // nickname or Alipay screens appear here without restarting the activity.
        initNickName();
    }

    private void requestPersonInfo() {
        // Same homepage endpoint as initNickName, but this one also loads the avatar through
        // GlideUtils and sets the WeChat label from the wxtypes field.
        OkGo.<String>get("https://api.shop.example:808/member/?op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                        if (ObjectUtils.isNotEmpty(entity)) {
                            if (ObjectUtils.equals(entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(entity.getData())) {
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getHead_pic())) {
                                        GlideUtils.getInstance().shop(entity.getData().get(0).getHead_pic(), head_pic, Change.this);
                                    }
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getNickName())) {
                                        nick_Name.setText(entity.getData().get(0).getNickName());
                                    }
                                    // Alipay handling matches initNickName: "0" and "1" set both
                                    // the label and the SPUtils flag, and any other value leaves
                                    // them as they were.
                                    if (ObjectUtils.equals(entity.getData().get(0).getAlipay(), "0")) {
                                        bind_apliay.setText("未绑定");
                                        SPUtils.getInstance().put("bind_apliay", "0");
                                    } else if (ObjectUtils.equals(entity.getData().get(0).getAlipay(), "1")) {
                                        bind_apliay.setText("已绑定");
                                        SPUtils.getInstance().put("bind_apliay", "1");
                                    }
                                    // The WeChat state is kept only in the label text, which the
                                    // WeChat click later compares against to pick between binding
                                    // and unbinding.
                                    String types = entity.getData().get(0).getWxtypes();
                                    if (ObjectUtils.equals(types, "0")) {
                                        wx_bind.setText("未绑定");
                                    } else if (ObjectUtils.equals(types, "1")) {
                                        wx_bind.setText("已绑定");
                                    }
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

    @OnClick({R.id.help_you_find_back, R.id.search_page_back, R.id.change_clearCache_layout, R.id.change_clear_btn,
            R.id.change_changePass_layout, R.id.change_changePhone_layout, R.id.change_message_layout,
            R.id.change_nick_layout, R.id.change_quit_login, R.id.change_head_pic, R.id.change_pic_text,
            R.id.change_wxpay_layout, R.id.change_zhifuPay_layout})
    public void onViewClicked(View view) {
        // Two pairs of ids share behaviour: both back views finish, and both cache views clear.
        // Ids in the annotation without a case below reach no branch, so clicking them does
        // nothing.
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;
            case R.id.change_clearCache_layout:
                // After clearing, the label is set to "0M" directly rather than recomputed through
                // CacheDataManager.
                CacheDataManager.clearAllCache(this);
                changeClearNum.setText("0M");
                ToastUtils.showShort("清理完成");
                break;
            case R.id.change_clear_btn:
                CacheDataManager.clearAllCache(this);
                changeClearNum.setText("0M");
                ToastUtils.showShort("清理完成");
                break;
            case R.id.change_changePass_layout:
                Intent intent = new Intent(this, ForgetPassword.class);
                // The extra marks the password screen as opened for a change rather than for
                // recovery.
                intent.putExtra("fromPassword", "changePassword");
                startActivity(intent);
                break;
            case R.id.change_nick_layout:
                Intent intent2 = new Intent(this, Change_NickName.class);
                // The nickname is passed only once a homepage response has loaded; before that the
                // edit screen opens without the extra.
                if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.isNotEmpty(entity.getData()))
                    intent2.putExtra("nickName", entity.getData().get(0).getNickName());
                startActivity(intent2);
                break;
            case R.id.change_quit_login:
                new NromalDialog(this, R.style.dialog, "确定退出登录吗?", "暂不退出", "确认退出", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean is_ok) {
                        if (is_ok) {
                            dialog.dismiss();
                            // Removing member_id logs the member out locally; MainActivity is then
                            // started and the chat session logged out. This activity is not
                            // finished here.
                            SPUtils.getInstance().remove("member_id");
                            startActivity(new Intent(Change.this, MainActivity.class));
                            loginOutChat();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).show();
                break;
            case R.id.change_head_pic:
                new ChangeHeadDialog(this, R.style.dialog, new ChangeHeadDialog.TakePhoneInterFace() {
                    @Override
                    public void takephone(Dialog dialog, String type) {
                        // The dialog reports the chosen action as a string: "album" goes through
                        // the storage permission check, "takephone" through the camera permission
                        // check, and "cancle" only closes the dialog.
                        switch (type) {
                            case "album":
                                dialog.dismiss();
                                storagePermission();
                                break;
                            case "takephone":
                                dialog.dismiss();
                                checkPerssion();
                                break;
                            case "cancle":
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.change_wxpay_layout:
                // The branch is chosen by the label text. Unbound starts WeChat authorization,
                // marking is_bind_wx "1" and from "wx_bind" in SPUtils first; getMessage changes
                // the label only when a matching String event arrives. Bound sets is_bind_wx to
                // "0" and passes it to bindWx as the types value.
                if (ObjectUtils.equals(wx_bind.getText().toString(), "未绑定")) {
                    SPUtils.getInstance().put("is_bind_wx", "1");
                    //标志从绑定微信
                    SPUtils.getInstance().put("from", "wx_bind");
                    //微信绑定
                    SendAuth.Req req = new SendAuth.Req();
                    // Asks WeChat for an authorization with user-info scope; the state string is
                    // sent along with the request.
                    req.scope = "snsapi_userinfo";
                    req.state = "weichat_sdk_onlinelern";
                    MyApplication.wxapi.sendReq(req);
                } else if (ObjectUtils.equals(wx_bind.getText().toString(), "已绑定")) {
                    SPUtils.getInstance().put("is_bind_wx", "0");
                    bindWx(SPUtils.getInstance().getString("is_bind_wx"));
                }
                break;
            case R.id.change_zhifuPay_layout:
                // The decision uses the SPUtils flag set by the homepage requests; if neither "0"
                // nor "1" has been stored yet, the click does nothing.
                if (ObjectUtils.equals(SPUtils.getInstance().getString("bind_apliay"), "0")) {
                    startActivity(new Intent(this, BindApliay.class));
                } else if (ObjectUtils.equals(SPUtils.getInstance().getString("bind_apliay"), "1")) {
                    unbindApliay();
                }
                break;
        }
    }

    private void loginOutChat() {
        // Logs out of the chat session; every callback body is empty, so neither success nor
        // failure changes this screen.
        DemoHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private void storagePermission() {
        // Runtime permissions exist only from Android 6.0 (M); older versions grant them at
        // install, so the gallery opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            album();
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // On denial the user is sent to permission management through
                            // PermissionUtils, and the gallery is not opened.
                            PermissionUtils.gopermissionManger(Change.this);
                        }
                    })
                    .start();
        } else {
            album();
        }
    }

    //支付宝解除绑定
    private void unbindApliay() {
        // Posts the member id to the Alipay binding operation. If CheckUtils.responseCheck returns
        // false the handler stops there; code "300" triggers bindAlipay to re-read the state, and
        // every other parsed code only shows the server message.
        OkGo.<String>post("https://api.shop.example:808/member/?op=" + "binding_alipay")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                            return;
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(bindEntity.getCode(), "300")) {
                            bindAlipay();
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                        } else {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void bindAlipay() {
        // Reloads the homepage record only to refresh the Alipay label and SPUtils flag after
        // unbinding.
        OkGo.<String>get("https://api.shop.example:808/member/?op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // This local variable hides the entity field, so the field keeps the
                        // earlier response used for nickname prefill; failures in this request
                        // show nothing.
                        Person_Info_Entity entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                        if (ObjectUtils.isNotEmpty(entity)) {
                            if (ObjectUtils.equals(entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(entity.getData())) {
                                    if (ObjectUtils.equals(entity.getData().get(0).getAlipay(), "0")) {
                                        bind_apliay.setText("未绑定");
                                        SPUtils.getInstance().put("bind_apliay", "0");
                                    } else if (ObjectUtils.equals(entity.getData().get(0).getAlipay(), "1")) {
                                        bind_apliay.setText("已绑定");
                                        SPUtils.getInstance().put("bind_apliay", "1");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //绑定微信
    private void bindWx(String is_bind) {
        // types comes from the caller, here the "0" set by the WeChat click. The stored WeChat
        // values are URI-encoded so characters like & or spaces in a nickname or URL cannot break
        // the query string.
        OkGo.<String>get("https://api.shop.example:808/member/?op=" +
                "binding_wechat" +
                "&member_id=" + SPUtils.getInstance().getString("member_id") +
                "&types=" + is_bind +
                "&openID=" + Uri.encode(SPUtils.getInstance().getString("wx_openId")) +
                "&nickName=" + Uri.encode(SPUtils.getInstance().getString("wx_nickname")) +
                "&head_pic=" + Uri.encode(SPUtils.getInstance().getString("wx_headimgurl")))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // "200" marks the label bound and "300" marks it unbound; any other code
                        // only shows the server's message and leaves the label.
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                            wx_bind.setText("已绑定");
                        } else if (ObjectUtils.equals(bindEntity.getCode(), "300")) {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                            wx_bind.setText("未绑定");
                        } else {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void album() {
        // 选择图片
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back in onActivityResult under the gallery request code as a
        // content URI, which getPhotoAlbumPicPath turns into a file path.
        startActivityForResult(intent, REQUEST_CODE_TAKE_SELECTPIC);
    }

    private void checkPerssion() {
        // Same permission pattern as storagePermission, but asking for camera and storage read
        // before the camera is launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            takePhone();
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            PermissionUtils.gopermissionManger(Change.this);
                        }
                    })
                    .start();
        } else {
            takePhone();
        }
    }

    /**
     * 调起照相机
     */
    private void takePhone() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, resolveActivity returns null and nothing happens,
        // with no message to the user.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The file name is the current time in milliseconds plus ".png"; getPath ends with a
            // slash, so takePicPath and new File(getPath(), photoName) name the same file.
            String photoName = System.currentTimeMillis() + ".png";
            this.takePicPath = getPath() + photoName;
            Uri takePhotoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, new File(getPath(), photoName).getAbsolutePath());
                takePhotoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                takePhotoUri = Uri.fromFile(new File(getPath(), photoName));
            }
            // Because of EXTRA_OUTPUT the camera writes the full image to that location, and
            // onActivityResult reads takePicPath instead of the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or picker, are ignored for both
        // request codes.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // 获取照相机数据并显示
            startLuban(takePicPath);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_SELECTPIC) {
            // 获取相册数据并显示
            String picPath = getPhotoAlbumPicPath(data);
            // A null path, from a missing cursor, an empty result or a missing DATA column, skips
            // compression silently.
            if (picPath != null)
                startLuban(picPath);
        }
    }

    private void startLuban(String takePicPath) {
        // Compresses the picture with Luban; files under the ignoreBy size of 100 (kilobytes in
        // Luban) are returned without compression, and output is written to getPath().
        Luban.with(this)
                .load(takePicPath)                                   //传人要压缩的图片path
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(getPath())                        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is handed on for upload; the avatar view is only
                        // updated later, after the server accepts the profile change.
                        showImage(file,head_pic);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CheckUtils.shortMsg("压缩失败");
                    }
                }).launch();
    }

    private void upLoadImage(File imgfile) {
        // Multipart upload of the compressed file together with fixed user, password and type
        // fields. Only code "200" continues to sumbit with the returned picture URL; other codes
        // and network errors end silently.
        OkGo.<String>post("https://pic.shop.example/up_file.aspx")
                .tag(this)
                .params("user", "upfile")
                .params("pwd", "YOUR_UPLOAD_PASSWORD")
                .params("type", "appimg")
                .params("imgfile", imgfile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        headPic_entity = GsonUitl.GsonToBean(response.body(), HeadPic_Entity.class);
                        if (ObjectUtils.equals(headPic_entity.getCode(), "200")) {
                            sumbit("1", headPic_entity.getPicurl(), head_pic, imgfile);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    //提交头像到服务器
    private void sumbit(String types, String head_pic, CircleImageView head_pic1, File imgfile) {
        // Updates the member's profile with types "1" and the uploaded picture URL. On code "200"
        // the local compressed file is decoded and shown in the avatar view with center crop, so
        // the avatar changes only after the server accepts it; other codes show the server message
        // and keep the old picture.
        OkGo.<String>get("https://api.shop.example:808/member/?op=" +
                "Modify_personal_information" +
                "&member_id=" + SPUtils.getInstance().getString("member_id") +
                "&types=" + types +
                "&head_pic=" + head_pic)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                            Bitmap bitmap = BitmapFactory.decodeFile(imgfile.getAbsolutePath());
                            head_pic1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            head_pic1.setImageBitmap(bitmap);
                        } else {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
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
     * 文件夹的路径
     */
    protected String getPath() {
        // mkdirs returns false both when the folder already exists and when creation fails, so
        // both branches return the same path, which may not exist if creation failed. The trailing
        // slash lets callers append a file name directly.
        String path = Environment.getExternalStorageDirectory() + "/ts/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }


    protected String getPhotoAlbumPicPath(Intent data) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        // Looks up the file path of the picked image through the DATA column of the content
        // resolver.
        Cursor cursor = getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        if (cursor == null)
            return null;
        try {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // An empty cursor or a missing DATA column yields null, which onActivityResult treats
            // as nothing picked.
            if (!cursor.moveToFirst() || columnIndex < 0)
                return null;
            return cursor.getString(columnIndex);
        } finally {
            // The finally block closes the cursor on every return path, including both null
            // returns inside the try.
            cursor.close();
        }
    }



    /**
     * The image is not shown here: upLoadImage leads to sumbit, which sets head_pic from the file
     * once the server accepts the change.
     */
    protected void showImage(File imgFile,CircleImageView imageView) {
        //将图片的压缩包提交到服务器上去
        upLoadImage(imgFile);
    }


    @Override
    protected void onDestroy() {
        // Unregistering first means no EventBus events reach getMessage while the activity is
        // being torn down.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Cancelling every request tagged with this activity keeps late callbacks from writing to
        // views after they are unbound below.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        bind.unbind();
    }
}
