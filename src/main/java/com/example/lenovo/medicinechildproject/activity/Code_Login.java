/*
 * Runs the first step of phone registration: the user types a phone number, and Next becomes
 * usable when the text is exactly 13 characters long. A click checks that the field is not empty
 * and that the network is up. It then posts the number with an empty code, the invite code from
 * the "invitecode" extra and the stored WeChat values to the register operation. On code 200 it
 * asks the server to send a verification code and opens CodeLoginTwo with the number and invite
 * code; on 203 it offers a dialog leading to Login, and other codes show the server message.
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Code_Sucessful;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class Code_Login extends AppCompatActivity implements TextWatcher {
    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    @BindView(R.id.edit_code_login)
    SeparatorPhoneEditView editCodeLogin;
    @BindView(R.id.code_login_next)
    Button codeLoginNext;
    private Unbinder bind;
    /**
     * Holds the last parsed reply from both the register and the verification request; whichever
     * reply arrives later overwrites it.
     */
    private MessageCode_Entity code;
    private String pageFrom;
    private Code_Sucessful code_entity;
    /**
     * Invite code from the "invitecode" extra, forwarded to the register request and to the next
     * screen.
     */
    private String invitecode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code__login);
        bind = ButterKnife.bind(this);
        invitecode=getIntent().getStringExtra("invitecode");
        loginHeadError.setVisibility(View.GONE);
        loginHeadBack.setVisibility(View.VISIBLE);
        // The activity itself watches the field so onTextChanged can toggle Next.
        editCodeLogin.addTextChangedListener(this);

    }

    @OnClick({R.id.code_login_next, R.id.login_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_login_next:
                // verifycation shows its own prompt when the field is empty, so nothing else
                // happens here on false.
                if (verifycation()) {
                    if (NetworkUtils.isConnected()) {//检测网络连接状态
                        // The number is trimmed before sending, and the code parameter is empty at
                        // this step; the typed code is sent later by CodeLoginTwo.
                        requestCodeData(editCodeLogin.getText().toString().trim(), "",invitecode);
                    } else {
                        ToastUtils.showLong("网络开会小差,请稍后在试~~");
                    }
                }
                break;
            case R.id.login_head_back:
                finish();
                break;
        }
    }


    /**
     * Tagged with this activity so onDestroy cancels it; the callback reads editCodeLogin again
     * rather than the mobile argument.
     */
    private void requestCodeData(final String mobile, String verifyCode,String invitecode) {

        OkGo.<String>post("https://api.example:808/member/?op=register")
                .tag(this)
                .params("mobile",mobile)
                .params("code",verifyCode)
                .params("invite_ID",invitecode)
                .params("openID", SPUtils.getInstance().getString("wx_openId"))
                .params("nickName",SPUtils.getInstance().getString("wx_nickname"))
                .params("head_pic",SPUtils.getInstance().getString("wx_headimgurl"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        code=GsonUitl.GsonToBean(response.body(), MessageCode_Entity.class);
                        if (ObjectUtils.equals(code.getCode(), "200")) {
                            // The verification request is started and CodeLoginTwo opened at once,
                            // without waiting for the SMS reply; the extra keys "phone_number" and
                            // "inviet_code" are the ones CodeLoginTwo reads.
                            requestPhoneCode(editCodeLogin.getText().toString().trim());
                            Intent intent = new Intent(Code_Login.this, CodeLoginTwo.class);
                            intent.putExtra("phone_number",editCodeLogin.getText().toString().trim());
                            intent.putExtra("inviet_code",invitecode);
                            startActivity(intent);
                        } else if (ObjectUtils.equals(code.getCode(), "203")) {
                            // Code 203 shows a two-button dialog; the login choice dismisses it
                            // and opens Login, the other choice only dismisses it.
                            NromalDialog dialog = new NromalDialog(Code_Login.this, R.style.dialog, code.getResultMemsage(), "取消", "去登录", new NromalDialog.NormalClick() {
                                @Override
                                public void click(Dialog dialog, boolean isLogin) {
                                    if (isLogin) {
                                        dialog.dismiss();
                                        startActivity(new Intent(Code_Login.this, Login.class));
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            dialog.show();
                        } else if (ObjectUtils.equals(code.getCode(), "201")) {
                            CheckUtils.shortMsg(code.getResultMemsage());
                        } else {
                            CheckUtils.shortMsg(code.getResultMemsage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");

                    }
                });

    }

    private void requestPhoneCode(String phoneNumber) {
        // The number is concatenated into the query string, and the verification reply's message
        // is shown whatever its code.
        OkGo.<String>get("https://api.example:808/member/?op=get_verification&mobile="+phoneNumber)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        code=GsonUitl.GsonToBean(response.body(), MessageCode_Entity.class);
                        // Both branches show the server's message, so success and failure differ
                        // only in the text.
                        if (ObjectUtils.equals(code.getCode(),"200")){
                            CheckUtils.shortMsg(code.getResultMemsage());
                        }else {
                            CheckUtils.shortMsg(code.getResultMemsage());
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
     * 验证
     * 验证非空
     */
    private boolean verifycation() {
        // Returns true for any non-empty field text; the text is checked untrimmed, so spaces
        // alone pass and are trimmed away by the caller.
        boolean codeCheck = false;
        if (ObjectUtils.isEmpty(editCodeLogin.getText().toString())) {
            CheckUtils.shortMsg("请输入手机号码");
        } else {
            codeCheck = true;
        }

        return codeCheck;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // cancelTag stops both register and verification requests of this screen, so their
        // callbacks do not run after the views are unbound.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Next is enabled only at exactly 13 characters of field text; 12 or 14 disables it again,
        // and this is rechecked on every change.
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
