/*
 * Handles the second step of phone login. It reads the phone number passed in the intent, collects
 * a six-digit code from VerifyCodeView, and posts both, together with any stored WeChat profile
 * values, to the mobile login endpoint. On code "200" it stores the login flag and member_id that
 * other screens such as Huiyuan read, then opens MainActivity. Views are bound in onCreate, and in
 * onDestroy they are unbound and pending requests tagged with this activity are cancelled.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Message_Sucessful;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.sms.SmsVerifyCodeFilter;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.VerifyCodeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class Input_Code extends AppCompatActivity {

    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    @BindView(R.id.input_phoneode)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.input_code_next)
    Button inputCodeNext;
    /**
     * Kept so onDestroy can release the bindings.
     */
    private Unbinder bind;
    /**
     * Taken from the "message_phone" extra and sent as is. It is null if the extra is missing.
     */
    private String phone_number;
    private Message_Sucessful entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 1 is Window.FEATURE_NO_TITLE. It is requested before the content is set.
        supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input__code);
        bind = ButterKnife.bind(this);
        loginHeadError.setVisibility(View.GONE);
        loginHeadBack.setVisibility(View.VISIBLE);
        phone_number = getIntent().getStringExtra("message_phone");
        initview();
    }

    private void initview() {
        // The filter is set to the same digit count the code view displays.
        new SmsVerifyCodeFilter()
                .setVerifyCodeCount(verifyCodeView.getVcTextCount()); //设置验证码位数

        VerifyCodeView.OnAllFilledListener listener = new VerifyCodeView.OnAllFilledListener() {
            @Override
            public void onAllFilled(String code) {
                // Each fill stores the code under "phone_code", whatever its length. The button is
                // enabled only at exactly six characters and is never disabled again here.
                SPUtils.getInstance().put("phone_code", code);
                if (code.length() == 6) {
                    inputCodeNext.setEnabled(true);
                }
            }
        };
        verifyCodeView.setOnAllFilledListener(listener);
    }

    @OnClick({R.id.input_code_next, R.id.login_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_code_next:
                // The text is read again at click time. For example, "12345" has length 5 and only
                // shows the six-digit prompt, while "123456" sends the request.
                String code = verifyCodeView.getText().toString();
                if (ObjectUtils.equals(code.length(), 6)) {
                    requestPhoneCode(phone_number, code);
                } else {
                    CheckUtils.shortMsg("请输入6位验证码");
                }
                break;
            case R.id.login_head_back:
                finish();
                break;
        }
    }

    /*手机验证码登录*/
    private void requestPhoneCode(String phone_number, String code) {
        // The callback is given this activity and a logging-in text. Tagging with this lets
        // onDestroy cancel the call.
        OkGo.<String>post("https://api1.shop.example:808/member/?op=login_mobile")
                .tag(this)
                .params("mobile", phone_number)
                .params("code", code)
                .params("openID", SPUtils.getInstance().getString("wx_openId"))
                .params("nickName", SPUtils.getInstance().getString("wx_nickname"))
                .params("head_pic", SPUtils.getInstance().getString("wx_headimgurl"))
                .execute(new StringDialogCallback(this, "正在登陆中...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        entity = GsonUitl.GsonToBean(response.body(), Message_Sucessful.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            // On success, "1" is stored under is_suressful and the first data
                            // entry's id under member_id.
                            SPUtils.getInstance().put("is_suressful", "1");
                            SPUtils.getInstance()
                                    .put("member_id",
                                            entity.getData().get(0).get_id());
                            // This screen is not finished, so it stays on the back stack behind
                            // MainActivity.
                            startActivity(new Intent(Input_Code.this, MainActivity.class));
                        } else if (ObjectUtils.equals(entity.getCode(), "202")) {
                            CheckUtils.shortMsg(entity.getResultMemsage());
                        } else {
                            CheckUtils.shortMsg(entity.getResultMemsage());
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops a pending login callback from running against views that have
        // just been unbound.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }


}
