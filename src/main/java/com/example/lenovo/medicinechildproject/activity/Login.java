/*
 * Signs a user in with phone number and password, then signs the same account into the Hyphenate
 * chat client and opens the main screen. onCreate binds the views, and initview wires two things:
 * a text watcher that enables the submit button only when both fields are long enough, and a
 * checkbox that toggles password masking. onViewClicked routes taps. Submit runs verifycation and
 * then toLogin, while the other links open the password-reset or SMS-login screens with any typed
 * phone number. toLogin chains three asynchronous steps: the password login request, a chat login
 * keyed on the returned member id, and a profile request that stores nickname and avatar before
 * MainActivity starts.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.example.lenovo.medicinechildproject.bean.Login_Sucessful_Entity;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.chat.DemoDBManager;
import com.example.lenovo.medicinechildproject.chat.DemoHelper;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class Login extends AppCompatActivity {

    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    @BindView(R.id.edit_phone)
    SeparatorPhoneEditView editPhone;
    @BindView(R.id.edit_password)
    ClearEditText editPassword;
    @BindView(R.id.login_eyes)
    CheckBox loginEyes;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.code_login)
    TextView codeLogin;
    @BindView(R.id.login_submit)
    Button loginSubmit;
    private Unbinder bind;
    /**
     * Parsed body of the latest password-login response; the nested chat and profile callbacks
     * read the member id from it.
     */
    private Login_Sucessful_Entity loginentity;
    /**
     * One watcher instance is shared by both fields, so an edit in either one rechecks the lengths
     * of both.
     */
    private TextChange textChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content is set, otherwise the request
        // is rejected; hence it comes before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Binding must follow setContentView so the views exist; the returned Unbinder is kept for
        // onDestroy.
        bind = ButterKnife.bind(this);
        // The right-hand header icon is hidden, and its click case in onViewClicked does nothing
        // anyway.
        loginHeadError.setVisibility(View.GONE);
        loginHeadBack.setVisibility(View.VISIBLE);
        initview();
    }

    private void initview() {
        textChange = new TextChange();
        editPhone.addTextChangedListener(textChange);
        editPassword.addTextChangedListener(textChange);
        loginEyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text through
                // HideReturnsTransformationMethod; unchecked masks it again. The button's current
                // state is read rather than the isChecked argument, but both give the same value
                // here.
                if (!loginEyes.isChecked()) {
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    @OnClick({R.id.login_head_back, R.id.login_head_error, R.id.login_submit, R.id.forget_password, R.id.code_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_head_back:
                finish();
                break;
            case R.id.login_head_error:

                break;
            // The button can only be tapped once TextChange has enabled it, and verifycation still
            // rechecks the fields before any request is sent. Both values are trimmed, but the
            // phone text can still contain inner spaces; these are stripped only for the chat user
            // name further down.
            case R.id.login_submit:
                if (verifycation()) {
                    toLogin(editPhone.getText().toString().trim(), editPassword.getText().toString().trim());
                }
                break;
            case R.id.forget_password:
                Intent intent_forgetPaddword = new Intent(Login.this, ForgetPassword.class);
                // Marks the reset screen as opened from login, and forwards the typed phone only
                // when the field is not empty.
                intent_forgetPaddword.putExtra("fromPassword", "login");
                if (ObjectUtils.isNotEmpty(editPhone.getText().toString())) {
                    intent_forgetPaddword.putExtra("login_phone", editPhone.getText().toString());
                }
                startActivity(intent_forgetPaddword);
                break;
            case R.id.code_login:
                Intent intent = new Intent(Login.this, Message_Login.class);
                // The typed phone is forwarded to the SMS login screen under the key that
                // Message_Login reads in onCreate to prefill its field.
                if (ObjectUtils.isNotEmpty(editPhone.getText().toString())) {
                    intent.putExtra("codelogin_phone", editPhone.getText().toString());
                }
                startActivity(intent);
                break;
        }
    }

    private void toLogin(String toString, String passwordString) {
        // The request is tagged with this activity so cancelTag in onDestroy drops it if it is
        // still pending. Values stored under the wx_ preference keys are sent along with the
        // credentials.
        OkGo.<String>post("https://api.medicine.example:808/member/?op=login_password")
                .tag(this)
                .params("mobile", toString)
                .params("passWord", passwordString)
                .params("openID", SPUtils.getInstance().getString("wx_openId"))
                .params("nickName", SPUtils.getInstance().getString("wx_nickname"))
                .params("head_pic", SPUtils.getInstance().getString("wx_headimgurl"))
                .execute(new StringDialogCallback(this, "") {
                    private String chatnickName;

                    @Override
                    public void onSuccess(Response<String> response) {
                        // When responseCheck rejects the response, it handles the feedback itself
                        // with the given message, and nothing else runs.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        loginentity = GsonUitl.GsonToBean(response.body(), Login_Sucessful_Entity.class);
                        // Result codes: "200" means success, "201" opens a dialog offering
                        // registration, and any other code just shows the server's resultMemsage.
                        if (ObjectUtils.equals(loginentity.getCode(), "200")) {
                            // The login flag and the member id taken from the first data element
                            // are saved first, because the profile request below reads member_id
                            // back from preferences.
                            SPUtils.getInstance().put("is_suressful", "1");
                            SPUtils.getInstance().put("member_id", loginentity.getData().get(0).get_id());
                            // Removes the spaces from the phone text for the chat helper's current
                            // user name. The chat login itself uses "yt" plus the member id as
                            // both name and password, so member id 42 becomes "yt42".
                            String userID = toString.replaceAll(" ", "");
                            DemoDBManager.getInstance().closeDB();
                            // reset current user name before login
                            DemoHelper.getInstance().setCurrentUserName(userID);
                            // call login method
                            EMClient.getInstance().login("yt" + loginentity.getData().get(0).get_id(), "yt" + loginentity.getData().get(0).get_id(), new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    /*
                                     * retrieve current nick name from server
                                     */
                                    OkGo.<String>get("https://api.medicine.example:808/member/?op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id")).tag(MyApplication.applicationContext).execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                                return;
                                            }
                                            Person_Info_Entity home_entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                                            // Nickname and avatar are saved only when both are
                                            // non-empty. They go to preferences, to
                                            // UserCacheManager under the current chat user, and to
                                            // the push nickname; a false result from
                                            // updatePushNickname is only logged.
                                            if (ObjectUtils.isNotEmpty(home_entity.getData().get(0).getNickName()) && ObjectUtils.isNotEmpty(home_entity.getData().get(0).getHead_pic())) {
                                                chatnickName = home_entity.getData().get(0).getNickName();
                                                String image_url = home_entity.getData().get(0).getHead_pic();
                                                SPUtils.getInstance().put("login_nickName", chatnickName);
                                                SPUtils.getInstance().put("login_headPic", image_url);
                                                UserCacheManager.save(EMClient.getInstance().getCurrentUser(), chatnickName, image_url);
                                                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(chatnickName);
                                                if (!updatenick) {
                                                    Log.e("LoginActivity", "update current user nick fail");
                                                }
                                            }
                                            // MainActivity starts whether or not a profile was
                                            // saved, but not when the profile request fails, since
                                            // onError only shows a toast. The login screen itself
                                            // is not finished here.
                                            startActivity(new Intent(Login.this, MainActivity.class));
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            ToastUtils.showShort("服务器出错啦~~");
                                        }
                                    });
                                    // manually load all local groups and conversations
                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                    try {
                                        // The returned display nickname is discarded, and a
                                        // HyphenateException is only printed.
                                        EMClient.getInstance().pushManager().getPushConfigsFromServer().getDisplayNickname();
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(int i, String s) {
                                    // If the chat login fails, the user only gets a toast; the
                                    // is_suressful and member_id values saved above stay stored.
                                    ToastUtils.showShort("环信登录失败");
                                }

                                @Override
                                public void onProgress(int i, String s) {

                                }
                            });

                        } else if (ObjectUtils.equals(loginentity.getCode(), "201")) {
                            new NromalDialog(Login.this, R.style.dialog, loginentity.getResultMemsage(), "取消", "去注册", new NromalDialog.NormalClick() {
                                @Override
                                public void click(Dialog dialog, boolean is_true) {
                                    // is_true selects the register button, which dismisses the
                                    // dialog and opens GoRegister; the cancel button only
                                    // dismisses it.
                                    if (is_true) {
                                        dialog.dismiss();
                                        startActivity(new Intent(Login.this, GoRegister.class));
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
                        } else {
                            CheckUtils.shortMsg(loginentity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦");
                    }
                });
    }

    private boolean verifycation() {
        // The phone is checked after trimming, but the password is checked as typed. Any password
        // shorter than 6 characters is rejected: "12345" fails and "123456" passes.
        if (ObjectUtils.isEmpty(editPhone.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入手机号码");
            return false;
        }
        if (ObjectUtils.isEmpty(editPassword.getText().toString())) {
            CheckUtils.shortMsg("请输入密码");
            return false;
        }
        if (editPassword.getText().toString().length() < 6) {
            CheckUtils.shortMsg("请输入大于6位的密码");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound views and their click listeners, and cancelTag stops any
        // requests still pending under this activity's tag.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields are read in full, whichever one changed. The button is enabled only for
            // at least 13 phone characters, counting any separator spaces, and at least 6 password
            // characters; for example, 13 and 5 keeps it disabled.
            if (editPhone.getText().toString().length() > 12 && editPassword.getText().toString().length() > 5) {
                loginSubmit.setEnabled(true);
            } else {
                loginSubmit.setEnabled(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
