/*
 * Lets a user reset or change a password using a phone number. Tapping send-code asks the server
 * to check the number; on success it starts a 60-second resend countdown and requests an SMS
 * verification code. The submit button then posts the number, the new password and the code. A
 * TextWatcher keeps submit disabled until all three fields have text, and verifycation() checks
 * them again before submitting. The countdown runs on a background thread that posts messages to a
 * main-thread Handler; only that Handler updates the send-code view, and both share the volatile
 * timer field. Requests are tagged with the activity so onDestroy can cancel them before the views
 * are unbound.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ChangePassWord_Entity;
import com.example.lenovo.medicinechildproject.bean.Code_Sucessful;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 忘记密码
 * 修改密码
 */
public class ForgetPassword extends AppCompatActivity {
  @BindView(R.id.login_head_back)
  ImageView loginHeadBack;
  @BindView(R.id.headname)
  TextView headname;
  @BindView(R.id.login_head_error)
  ImageView loginHeadError;
  @BindView(R.id.forget_password_phone)
  SeparatorPhoneEditView phone;
  @BindView(R.id.forget_code)
  ClearEditText code;
  @BindView(R.id.send_code)
  TextView sendCode;
  @BindView(R.id.forget_password)
  ClearEditText forgetPassword;
  @BindView(R.id.login_eyes)
  CheckBox loginEyes;
  /**
   * Caller tag read from the intent; only "login" and "changePassword" change the header text.
   */
  private String fromPassword;
  @BindView(R.id.forget_submit)
  Button button;
  private TextChange textChange;
  private ChangePassWord_Entity entity;
  /**
   * Seconds left in the resend countdown. The countdown thread decrements it and the handler reads
   * it and resets it to 60, so it is volatile.
   */
  private volatile int timer = 60;
  /**
   * The current countdown thread, checked in sendPhoneCode so that a second tap while it runs does
   * not start another.
   */
  private Thread countThread;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before the content view is installed, so this comes before
    // super.onCreate and setContentView.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.forget_password);
    // Keeps the Unbinder so onDestroy can release the bound views.
    bind = ButterKnife.bind(this);
    headname.setVisibility(View.VISIBLE);
    //判断是那个页面
    fromPassword = getIntent().getStringExtra("fromPassword");
    // Any other or missing value leaves the header text from the layout.
    if (ObjectUtils.equals(fromPassword, "login")) {
      headname.setText("忘记密码");
    } else if (ObjectUtils.equals(fromPassword, "changePassword")) {
      headname.setText("修改密码");

    }
    String login_phone = getIntent().getStringExtra("login_phone");
    // Fills in the phone field only when the caller passes a number; an empty or null extra leaves
    // it blank.
    if (ObjectUtils.isNotEmpty(login_phone)) {
      phone.setText(login_phone);
    }
    loginHeadError.setVisibility(View.GONE);
    loginHeadBack.setVisibility(View.VISIBLE);
    // One watcher instance is shared by all three inputs, since its check reads every field no
    // matter which one changed.
    textChange = new TextChange();
    initview();


  }

  private void initview() {
    //编辑框输入监听
    phone.addTextChangedListener(textChange);
    code.addTextChangedListener(textChange);
    forgetPassword.addTextChangedListener(textChange);
    //eye眼睛
    loginEyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When checked, the password shows as plain text; when unchecked, it is masked again.
        if (!loginEyes.isChecked()) {
          forgetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
          forgetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
      }
    });
  }

  @OnClick({R.id.login_head_back})
  public void onViewClicked() {
    // Bound to the same back view as the case below, so a back click reaches both handlers.
    finish();
  }

  @OnClick({R.id.login_head_back, R.id.forget_submit, R.id.send_code})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.login_head_back:
        finish();
        break;
      case R.id.forget_submit:
        // Submits only after verifycation passes, and sends trimmed values.
        if (verifycation())
          requestSubmit(phone.getText().toString().trim(), forgetPassword.getText().toString().trim(), code.getText().toString().trim());
        break;
      case R.id.send_code:
        // The code request needs only a phone number, so the password and code are sent empty.
        if (ObjectUtils.isNotEmpty(phone.getText().toString().trim())) {
          requestSubmit_new(phone.getText().toString().trim(), "", "");
        } else {
          CheckUtils.shortMsg("请输入手机号码");
        }

        break;
    }

  }

  /**
   * On a 200 code the server's message is shown and the screen closes. Any other code just shows
   * the message and keeps the form open.
   */
  private void requestSubmit(String mobile, String passWord, final String verification) {
    OkGo.<String>post("https://api1.medapp.example:808/member/?op=forget_password")
      .tag(this)
      .params("mobile", mobile)
      .params("passWord", passWord)
      .params("code", verification)
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          // A false result from responseCheck means it has already reported the problem, so
          // nothing else runs.
          if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
          entity = GsonUitl.GsonToBean(response.body(), ChangePassWord_Entity.class);
          if (ObjectUtils.equals(entity.getCode(), 200)) {
            CheckUtils.shortMsg(entity.getResultMemsage());
            finish();
          } else {
            CheckUtils.shortMsg(entity.getResultMemsage());
          }

        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          ToastUtils.showShort("服务器出错啦~~");
        }
      });
  }

  //发送验证码，同时获取验证码
  private void requestSubmit_new(final String mobile, String passWord, final String verification) {
    // Posts to the same endpoint as requestSubmit but with only the phone number. The response
    // code decides whether the countdown and code request start, a register dialog appears, or a
    // message is shown.
    OkGo.<String>post("https://api1.medapp.example:808/member/?op=forget_password")
      .tag(this)
      .params("mobile", mobile)
      .params("passWord", passWord)
      .params("code", verification)
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;

          entity = GsonUitl.GsonToBean(response.body(), ChangePassWord_Entity.class);
          if (ObjectUtils.equals(entity.getCode(), 200)) {
            // Shows the starting count at once, before the thread's first message arrives.
            sendCode.setText(timer + "秒后重新发送");
            sendPhoneCode();
            //请求验证码
            requestCode(mobile);

          } else if (ObjectUtils.equals(entity.getCode(), 204)) {
            //用户不存在,去注册弹窗
            new NromalDialog(ForgetPassword.this, R.style.dialog, entity.getResultMemsage(), "取消", "去注册", new NromalDialog.NormalClick() {
              @Override
              public void click(Dialog dialog, boolean fromLeft) {
                // Choosing the left option opens GoRegister; either choice dismisses the dialog.
                if (fromLeft) {
                  startActivity(new Intent(ForgetPassword.this, GoRegister.class));
                  dialog.dismiss();
                } else {
                  dialog.dismiss();
                }
              }
            }).show();
          } else {
            CheckUtils.shortMsg(entity.getResultMemsage());
          }


        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          ToastUtils.showShort("服务器出错啦~~");
        }
      });
  }

  //用于获取验证码
  private void requestCode(String phone) {
    OkGo.<String>get("https://api1.medapp.example:808/member/?op=get_verification&mobile=" + phone)
      .tag(this)
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;

          Code_Sucessful successful = GsonUitl.GsonToBean(response.body(), Code_Sucessful.class);
          // The server's message is shown whether or not the code equals "200".
          if (ObjectUtils.equals(successful.getCode(), "200")) {
            CheckUtils.shortMsg(successful.getResultMemsage());
          } else {
            CheckUtils.shortMsg(successful.getResultMemsage());
          }

        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          ToastUtils.showShort("服务器出错啦~~");
        }
      });

  }

  private void sendPhoneCode() {
    //发送验证码
    if (countThread != null && countThread.isAlive()) {
      return;
    }
    countThread = new Thread(new Runnable() {
      @Override
      public void run() {
        // Worked through, timer starts at 60, so the handler is told to show 60, the thread sleeps
        // one second and decrements, and so on. After the update for 1 and its sleep, timer
        // reaches 0, the loop ends and the reset message is posted: 60 updates over about 60
        // seconds.
        while (timer > 0) {
          handler.sendEmptyMessage(RESEND_VERIFICATION_CODE);
          if (timer < 0) {
            break;
          }
          try {
            //每隔1秒发送
            Thread.currentThread().sleep(1000);
          } catch (InterruptedException e) {
            e.printStackTrace();
            // An interrupt from onDestroy ends the thread here without posting the reset message.
            return;
          }
          timer--;
        }
        handler.sendEmptyMessage(RECEIVE_VERIFICATION_CODE);

      }
    });
    countThread.start();
  }


  private final int RESEND_VERIFICATION_CODE = -9;
  private final int RECEIVE_VERIFICATION_CODE = -8;

  /**
   * Runs on the main thread and is the only place the countdown touches views.
   */
  @SuppressLint("HandlerLeak")
  Handler handler = new Handler() {
    @SuppressLint("SetTextI18n")
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == RESEND_VERIFICATION_CODE) {
        sendCode.setText("" + timer + "秒后重新发送");
        sendCode.setTextColor(Color.parseColor("#FF6F61"));
        // Disables the send-code view so it cannot be tapped again mid-countdown.
        sendCode.setEnabled(false);
      } else if (msg.what == RECEIVE_VERIFICATION_CODE) {
        sendCode.setText("重新发送");
        sendCode.setEnabled(true);
        // Resetting to 60 here makes the next countdown start from the full count.
        timer = 60;
      }
    }
  };


  //判断输入情况,设置button是否可用
  class TextChange implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Lengths are not trimmed, so a field holding only spaces still enables the button;
      // verifycation then rejects it after trimming.
      if (phone.getText().toString().length() > 0 &&
        code.getText().toString().length() > 0 &&
        forgetPassword.getText().toString().length() > 0) {
        button.setEnabled(true);
      } else {
        button.setEnabled(false);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }

  /**
   * Checks run in order and stop at the first failure, so only one message is shown.
   */
  private boolean verifycation() {
    if (ObjectUtils.isEmpty(phone.getText().toString().trim())) {
      CheckUtils.shortMsg("请输入手机号码");
      return false;
    }
    if (ObjectUtils.isEmpty(code.getText().toString().trim())) {
      CheckUtils.shortMsg("请输入验证码");
      return false;
    }
    if (ObjectUtils.isEmpty(forgetPassword.getText().toString())) {
      CheckUtils.shortMsg("请输入新密码");
      return false;
    }
    // The length test uses the trimmed text and passes at 6 characters: "abc12" is rejected and
    // "abc123" is accepted.
    if (forgetPassword.getText().toString().trim().length() < 6) {
      CheckUtils.shortMsg("请输入大于6位数的新密码");
      return false;
    }

    return true;
  }

  private Unbinder bind;

  @Override
  protected void onDestroy() {
    // Cancelling the tagged requests keeps their callbacks from touching views after the unbind
    // below.
    OkGo.getInstance().cancelTag(this);
    if (countThread != null) {
      countThread.interrupt();
    }
    // Clears queued countdown messages before unbind nulls the views they would update.
    handler.removeCallbacksAndMessages(null);
    if (bind != null) {
      bind.unbind();
    }
    super.onDestroy();
  }
}
