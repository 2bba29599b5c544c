/*
 * Form for changing the linked Alipay account: real name, account number, phone and verification
 * code. One shared watcher enables the submit button only while all four fields are non-empty.
 * Tapping send-code checks the phone and starts a background countdown thread that posts a message
 * every second to a main-thread Handler, which updates the send-code label. It also requests a
 * code over HTTP; if that request fails, timer is forced to 0 to end the countdown early.
 * Submitting posts the form with the stored member_id and closes the screen when the server
 * returns code "200".
 */
package com.example.lenovo.medicinechildproject.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class BindApliay extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.alipay_name)
    ClearEditText name;
    @BindView(R.id.alipay_number)
    ClearEditText number;
    @BindView(R.id.alipay_phone)
    SeparatorPhoneEditView phone;
    @BindView(R.id.apliay_sendCode)
    TextView sendcode;
    @BindView(R.id.alipay_code)
    ClearEditText code;
    @BindView(R.id.bind_apliay_btn)
    Button submit;
    private Unbinder bind;
    /**
     * One instance is attached to all four inputs, because each callback re-checks every field
     * anyway.
     */
    private TextWatcher textWatcher;
    /**
     * This message and the next one are only compared against msg.what in the handler, one marking
     * a countdown tick and the other the countdown's end.
     */
    private final int RESEND_VERIFICATION_CODE = -9;
    private final int RECEIVE_VERIFICATION_CODE = -8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_apliay);
        bind = ButterKnife.bind(this);
        title.setText("修改支付宝");
        // The watcher is created after binding because its callback reads the bound fields.
        textWatcher = new TextWatcher();
        name.addTextChangedListener(textWatcher);
        number.addTextChangedListener(textWatcher);
        phone.addTextChangedListener(textWatcher);
        code.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        // The flag is set before pending messages are removed. The countdown thread stops at its
        // next check, and any message it posts after this point is dropped by handleMessage.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Volatile because the main thread writes it and the countdown thread reads it; timer below is
     * shared the same way.
     */
    private volatile boolean destroyed;
    //等待时间
    volatile int timer = 60;
    /**
     * The Handler is built while the activity is constructed on the main thread, so handleMessage
     * runs there and may touch views; the countdown thread only sends it messages.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            // A tick shows the remaining seconds and disables the label, which blocks a second
            // countdown. The end message re-enables the label and resets timer to 60 for the next
            // request.
            if (msg.what == RESEND_VERIFICATION_CODE) {
                sendcode.setText(timer + "");
                sendcode.setEnabled(false);
            } else if (msg.what == RECEIVE_VERIFICATION_CODE) {
                sendcode.setText("重新发送");
                sendcode.setEnabled(true);
                timer = 60;
            }
        }
    };

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.apliay_sendCode, R.id.bind_apliay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.apliay_sendCode:
                //给用户发验证码
                String cellphone = phone.getText().toString().trim();
                // An empty phone shows a toast and returns before any countdown or request starts;
                // only emptiness is checked.
                if (!ObjectUtils.isNotEmpty(cellphone)) {
                    CheckUtils.shortMsg("请输入手机号码");
                    return;
                }
                // Shows the starting count at once, before the thread's first tick arrives.
                sendcode.setText(timer + "");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Trace from 60: a tick shows 60, the thread sleeps one second and timer
                        // becomes 59. After the tick showing 1 and one more sleep, timer is 0, the
                        // loop ends and the end message is sent, about sixty seconds in all.
                        while (timer > 0 && !destroyed) {
                            handler.sendEmptyMessage(RESEND_VERIFICATION_CODE);
                            if (timer < 0) {
                                break;
                            }
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            //等待时间递减
                            timer--;
                        }
                        // This is sent even when the loop ended because the activity was
                        // destroyed; handleMessage then ignores it.
                        handler.sendEmptyMessage(RECEIVE_VERIFICATION_CODE);
                    }
                }).start();
                // The request starts right after the countdown, and the countdown runs whether or
                // not the request succeeds.
                codeData(phone.getText().toString().trim());
                break;
            case R.id.bind_apliay_btn:
                bindApliayData();
                break;
        }
    }

    private void codeData(String cellnumber) {
        // The trimmed phone number goes straight into the query string, and the request is tagged
        // with this activity.
        OkGo.<String>get("https://api1.shop-backend.example:808/member/?op=get_verification&mobile=" + cellnumber).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When CheckUtils.responseCheck returns false, the body is never parsed.
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                // The server's result message is shown whatever the code; a code of "200" only
                // returns early.
                if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                    CheckUtils.shortMsg(bindEntity.getResultMemsage());
                    return;
                }
                CheckUtils.shortMsg(bindEntity.getResultMemsage());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.a(response.body());
                // Forcing timer to 0 makes the countdown loop exit after its current sleep, so the
                // label becomes tappable again within about a second.
                timer = 0;
                ToastUtils.showShort("验证码发送失败,请稍后再试");
            }
        });
    }

    private void bindApliayData() {
        // Every text field is trimmed, types is always 1 and member_id comes from the default
        // SPUtils store. Nothing is re-validated here, because the watcher keeps the button
        // disabled until all four fields have text.
        OkGo.<String>post("https://api1.shop-backend.example:808/member/?op=binding_alipay").tag(this).params("types", 1)
                .params("RealName", name.getText().toString().trim())
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("code", code.getText().toString().trim())
                .params("alipay_mobile", phone.getText().toString().trim())
                .params("alipay_Account", number.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // Only code "200" closes the screen; any other code shows the server's
                        // message and keeps the form open for correction.
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                            finish();
                            return;
                        }
                        CheckUtils.shortMsg(bindEntity.getResultMemsage());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }


    /**
     * This class shares its name with the platform interface, so the implements clause has to name
     * android.text.TextWatcher in full.
     */
    public class TextWatcher implements android.text.TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Each edit re-checks all four fields, so the button follows the latest state. For
            // example, if name, number and phone are filled but code is empty, the button is
            // disabled until a code is typed.
            if (ObjectUtils.isNotEmpty(name.getText().toString().trim()) && ObjectUtils.isNotEmpty(number.getText().toString().trim()) && ObjectUtils.isNotEmpty(phone.getText().toString().trim())&&ObjectUtils.isNotEmpty(code.getText().toString())) {
                submit.setEnabled(true);
            } else {
                submit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
