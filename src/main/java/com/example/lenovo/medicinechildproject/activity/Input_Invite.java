/*
 * Lets a user enter an invitation code and looks up who issued it. The code can be typed, taken
 * from the clipboard on start, scanned with the camera, or decoded from a QR code in a photo
 * picked from the album. Every route ends by setting inviteEdit's text. Once the watcher is
 * attached, each text change sends a lookup whose callback shows the inviter's avatar and nickname
 * and arms the next button, which opens Code_Login with the code. Camera and album routes ask for
 * runtime permissions first and return through onActivityResult under the two request codes, and
 * an EventBus string can also start the album route.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.InviteCode_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.PermissionUtils;
import com.example.lenovo.medicinechildproject.utils.UriUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.king.zxing.util.CodeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Input_Invite extends AppCompatActivity {


    /**
     * Holds the last parsed lookup response; each successful callback overwrites it and reads it
     * only within that callback.
     */
    private InviteCode_Entity code_entity;
    private Unbinder bind;
    /**
     * The target activity and title are kept in fields because checkPermission's grant callback
     * runs later and reads them from here.
     */
    private Class<?> cls;//判断开启哪个界面
    private String title;// 扫描页面标题
    /**
     * Nothing in this class assigns it, so startScan always passes false.
     */
    private boolean isContinuousScan;//是否连续扫描
    /**
     * These extra keys carry the screen title and the continuous-scan flag to the scan activity.
     */
    public static final String KEY_TITLE = "key_title";//屏幕title的key值
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";//是否连续扫描的key值
    /**
     * onActivityResult uses these request codes to tell a scan result from an album pick.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_PHOTO = 2; //开启相册
    private String clip_content;

    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    @BindView(R.id.invite_edit)
    ClearEditText inviteEdit;
    @BindView(R.id.invite_sao)
    ImageView inviteSao;
    @BindView(R.id.invite_describe_one)
    TextView nickName;
    @BindView(R.id.invite_describe_two)
    TextView inviteDescribeTwo;
    @BindView(R.id.invite_next)
    Button inviteNext;
    @BindView(R.id.invite_code_pic)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.input_invite_logo_message)
    LinearLayout logo_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content view is set, so this comes
        // ahead of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input__invite);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout.
        bind = ButterKnife.bind(this);
        //第一步   注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //判断剪贴板

        initClip();

        // initClip may fill the field before the watcher below exists, and that setText fires no
        // watcher, so the lookup for a pasted code is started here.
        if (ObjectUtils.isNotEmpty(inviteEdit.getText().toString().trim())) {
            requestInviteData(inviteEdit.getText().toString().trim());
        }
        loginHeadBack.setVisibility(View.VISIBLE);
        loginHeadError.setVisibility(View.GONE);
        //输入框监听文本变化
        inviteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                // Every change sends one lookup with the full current text, whether it comes from
                // a keystroke or from a later programmatic setText; when offline, only a toast is
                // shown.
                if (NetworkUtils.isConnected()) {
                    requestInviteData(s.toString());
                } else {
                    ToastUtils.showShort("网络开会小差,请稍后在试~~");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    //判断剪贴板内容是否包含   = 号
    private void initClip() {
        // Only the first clip item is read. Whichever branch fills the field, the clipboard is
        // then replaced with empty text so the same code is not picked up on the next launch.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // 获取剪贴板数据
        ClipData clipData = cm.getPrimaryClip();
        // 判断剪贴板是否有内容
        if (ObjectUtils.isNotEmpty(cm.getPrimaryClip())) {
            // A clip without text (an image or a link) counts as empty.
            clip_content = ObjectUtils.isNotEmpty(clipData.getItemAt(0).getText()) ? clipData.getItemAt(0).getText().toString() : "";
            if (ObjectUtils.isNotEmpty(clip_content)) {
                // With both separators present, the code is the part after the first '∞'; for
                // example, "x=1∞ABC∞y" splits into ["x=1", "ABC", "y"] and gives "ABC".
                if (clip_content.contains("=") && clip_content.contains("∞")) {
                    String[] split_code = clip_content.split("∞", -1);
                    String invite_code = split_code[1];
                    inviteEdit.setText(invite_code);
                    cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                } else {
                    if (clip_content.contains("=")) {
                        // Limit -1 keeps trailing empty parts, so index 1 exists even for "code=",
                        // which yields an empty code, while "code=ABC" yields "ABC".
                        String[] split_code = clip_content.split("=", -1);
                        String invite_code = split_code[1];
                        inviteEdit.setText(invite_code);
                        cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                    } else {
                        // Clipboard text without '=' is taken whole as the code.
                        inviteEdit.setText(clip_content);
                        cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                    }
                }
            }
        }

    }


    //注册eventbus后创建一个接受消息的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(String message) {
        // Only the string "parsephoto" is acted on; any other String posted on the bus is ignored.
        if (ObjectUtils.equals(message, "parsephoto")) {
            checkphotopermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void requestInviteData(String s) {
        // Tagging the request with this activity lets OkGo group or cancel it by that object.
        OkGo.<String>get("https://api1.pharmacy.example:808/member/?op=get_invite_code&invite_code=" + s).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When CheckUtils.responseCheck returns false, the callback stops here without
                // touching any view.
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                code_entity = GsonUitl.GsonToBean(response.body(), InviteCode_Entity.class);
                // Only code "200" with a non-empty data list fills the card, using its first
                // entry; "200" with an empty list leaves the views as they were.
                if (ObjectUtils.equals(code_entity.getCode(), "200")) {
                    if (ObjectUtils.isNotEmpty(code_entity.getData())) {
                        logo_message.setVisibility(View.VISIBLE);
                        if (ObjectUtils.isNotEmpty(code_entity.getData().get(0).getHead_pic())) {
                            simpleDraweeView.setImageURI(Uri.parse(code_entity.getData().get(0).getHead_pic()));
                        }
                        nickName.setText(code_entity.getData().get(0).getNickName());
                        inviteDescribeTwo.setText("邀请您加入药童");
                        inviteNext.setEnabled(true);
                        inviteNext.setText("下一步");
                        // The listener reads the field at click time, so it passes on the current
                        // text, not necessarily the text this response matched.
                        inviteNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //携带邀请码跳登录界面
                                Intent intent = new Intent(Input_Invite.this, Code_Login.class);
                                intent.putExtra("invitecode", inviteEdit.getText().toString());
                                startActivity(intent);
                            }
                        });


                    }
                } else {
                    // Any other code hides the inviter card and disables the next button until a
                    // later lookup succeeds.
                    logo_message.setVisibility(View.GONE);
                    inviteNext.setEnabled(false);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // A failed request only shows a toast; the card and the button keep their current
                // state.
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }

    /**
     * This is reached through the EventBus message and asks for storage access before the album
     * opens; when access is refused, PermissionUtils is called and no album is opened.
     */
    private void checkphotopermission() {
        // API 23 and later grant these permissions at run time, so they ask first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //申请存储权限,被拒绝时跳转权限管理
            AndPermission.with(this).
                    permission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            startPhotoCode();

                        }
                    }).onDenied(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                    PermissionUtils.gopermissionManger(Input_Invite.this);
                }
            }).start();
        } else {
            startPhotoCode();
        }
    }

    private void startPhotoCode() {
        // The picked image comes back to onActivityResult under REQUEST_CODE_PHOTO.
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); //调用选取相册的action
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(innerIntent, REQUEST_CODE_PHOTO);
    }


    @OnClick({R.id.login_head_back, R.id.invite_sao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_head_back:
                finish();
                break;
            case R.id.invite_sao:
                //打开自定义的扫码界面
                cls = CustomCaptureActivity.class;
                title = "扫一扫";
                //扫码功能
                checkPermission();
                break;
        }
    }

    /**
     * 扫码首先检查权限
     */
    private void checkPermission() {
        // On API 23 and later, camera and storage access are requested first, and the scan screen
        // opens only once both are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this)
                    .permission(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            startScan(cls, title);

                        }
                    }).onDenied(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                    PermissionUtils.gopermissionManger(Input_Invite.this);
                }
            }).start();
        } else {

            startScan(cls, title);

        }
    }

    private void startScan(Class<?> cls, String title) {
        // The custom enter and exit animations travel as the options bundle of the launch.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.in, R.anim.out);

        Intent intent = new Intent(this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        // The scan result returns to onActivityResult under REQUEST_CODE_SCAN.
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, options.toBundle());
    }

    /**
     * 扫描结果与相册选图结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or scans, and results without an Intent, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SCAN:
                    String result = data.getStringExtra("SCAN_RESULT");

                    // 二维码内容须含 "=" 才能取出邀请码
                    if (result != null) {
                        // The code is the text between the first and second '='; for example,
                        // "...?invite_code=ABC" gives "ABC", and text with no '=' changes nothing.
                        // Setting the text fires the watcher, which starts the lookup.
                        String[] split = result.split("=");
                        if (split.length > 1) {
                            String invite_code = split[1];
                            inviteEdit.setText(invite_code);
                        }
                    }

                    break;
                case REQUEST_CODE_PHOTO:

                    parsePhoto(data);
                    break;
            }
        }
    }

    /**
     * Each call starts a new, unpooled thread.
     */
    private void asyncThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    /**
     * 解析照片中的二维码
     */
    private void parsePhoto(Intent data) {
        // When no image path can be resolved from the result, the method returns without decoding.
        final String path = UriUtils.INSTANCE.getImagePath(this, data);
        Log.d("Robin", "path:" + path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        //异步解析
        asyncThread(new Runnable() {
            @Override
            public void run() {

                // Decoding runs off the main thread, and the result is posted back with
                // runOnUiThread because views may only be changed on the main thread.
                final String result = CodeUtils.parseCode(path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // 图片中没有可用的二维码时不处理
                        if (result == null) {
                            return;
                        }
                        // This follows the same rule as a scan result: the text after the first
                        // '=' becomes the code, and setText starts the lookup.
                        String[] split = result.split("=");
                        if (split.length > 1) {
                            String invite_code = split[1];
                            inviteEdit.setText(invite_code);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        //第三步    结束时解绑
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering here pairs with the registration in onCreate, so the bus keeps no
            // reference to a destroyed activity.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
