/*
 * Starts a login by SMS code from a phone number. onCreate binds the views, registers the activity
 * itself as the phone field's text watcher, and prefills any number passed under
 * "codelogin_phone". The next button is enabled only at exactly 13 characters. Tapping it checks
 * for an empty field and for network connectivity, then requestPhoneCode posts the number. Code
 * "200" triggers an SMS request through PhoneCode and opens Input_Code with the number, "201"
 * offers registration, and "203" shows the server message. Requests are tagged with the activity
 * and cancelled in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Code_Sucessful;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.bean.PhoneVerify_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class Message_Login extends AppCompatActivity implements TextWatcher {

    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    @BindView(R.id.edit_code_login)
    SeparatorPhoneEditView editCodeLogin;
    @BindView(R.id.code_login_next)
    Button codeLoginNext;
    private Unbinder bind;
    private String invitecode;
    private PhoneVerify_Entity code;
    private Code_Sucessful code_entity;
    private String pageFrom;
    private MessageCode_Entity phoneCodeEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code__login);
        bind = ButterKnife.bind(this);
        invitecode = getIntent().getStringExtra("invitecode");
        loginHeadError.setVisibility(View.GONE);
        loginHeadBack.setVisibility(View.VISIBLE);
        // The watcher is added before the prefill below, so setText runs onTextChanged and a
        // prefilled 13-character number enables the button straight away.
        editCodeLogin.addTextChangedListener(this);
        String codelogin_phone = getIntent().getStringExtra("codelogin_phone");
        if (ObjectUtils.isNotEmpty(codelogin_phone)) {
            editCodeLogin.setText(codelogin_phone);
        }
    }

    @OnClick({R.id.login_head_back, R.id.code_login_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_head_back:
                finish();
                break;
            case R.id.code_login_next:
                if (verifycation()) {
                    // Connectivity is checked only here, and the user gets a toast instead of a
                    // request when the device is offline.
                    if (NetworkUtils.isConnected()) {
                        // An empty string is passed as imgCode, so the request's "code" parameter
                        // is sent empty from this screen.
                        requestPhoneCode(editCodeLogin.getText().toString().trim(),"");
                    } else {
                        ToastUtils.showLong("网络开会小差,请稍后在试~~");
                    }
                }
                break;
        }
    }

    private void requestPhoneCode(String codeString,String imgCode) {
        OkGo.<String>post("https://api.medicine.example:808/member/?op=login_mobile")
                .tag(this)
                .params("mobile", codeString)
                .params("code", imgCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        code = GsonUitl.GsonToBean(response.body(), PhoneVerify_Entity.class);
                        if (ObjectUtils.equals(code.getCode(), "200")) {
                            //去请求验证码
                            PhoneCode(editCodeLogin.getText().toString().trim());
                            Intent intent = new Intent(Message_Login.this, Input_Code.class);
                            intent.putExtra("message_phone", editCodeLogin.getText().toString());
                            startActivity(intent);
                        } else if (ObjectUtils.equals(code.getCode(), "201")) {
                            new NromalDialog(Message_Login.this, R.style.dialog, code.getResultMemsage(), "取消", "去注册", new NromalDialog.NormalClick() {
                                @Override
                                public void click(Dialog dialog, boolean is_true) {
                                    if (is_true) {
                                        dialog.dismiss();
                                        startActivity(new Intent(Message_Login.this, GoRegister.class));
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
                        } else if (ObjectUtils.equals(code.getCode(), "203")) {
                            ToastUtils.showShort(code.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void PhoneCode(String phone) {
        // The phone number is appended straight into the query string. The request is tagged with
        // this activity, so it can be cancelled in onDestroy like the login request.
        OkGo.<String>get("https://api.medicine.example:808/member/?op=get_verification&mobile=" + phone)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        phoneCodeEntity = GsonUitl.GsonToBean(response.body(), MessageCode_Entity.class);
                        // Both branches show the server's resultMemsage, so the user sees the
                        // message whether or not the code is 200.
                        if (ObjectUtils.equals(phoneCodeEntity.getCode(), "200")) {

                            CheckUtils.shortMsg(phoneCodeEntity.getResultMemsage());
                        } else {
                            CheckUtils.shortMsg(phoneCodeEntity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private boolean verifycation() {
        // Only emptiness is checked here; the length rule is enforced by the button's enabled
        // state in onTextChanged.
        if (ObjectUtils.isEmpty(editCodeLogin.getText().toString())) {
            CheckUtils.shortMsg("请输入手机号码");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole field text, so the button is enabled only at exactly 13 characters and
        // disabled again at 12 or 14.
        if (s.toString().length() == 13) {
            codeLoginNext.setEnabled(true);
        } else {
            codeLoginNext.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
