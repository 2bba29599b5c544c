/*
 * Collects a medicine request: a name or barcode, an optional brand, an optional producer, a phone
 * number and an optional contact name. Then it posts these values to the server. A TextWatcher on
 * the name and phone fields enables the submit button only while both hold text after trimming. On
 * a click, verificaEmpty checks the fields again and also requires an exact mobile number before
 * requestData runs. A response whose parsed code is "200" closes the screen. The request is tagged
 * with the activity so onDestroy can cancel it.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class HelpYouFindMedicine extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView back_iamgeview;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout back_layout;
    @BindView(R.id.help_you_find_name)
    TextView headName;
    @BindView(R.id.help_you_find_editone)
    EditText medicine_name;
    @BindView(R.id.help_you_find_edittwo)
    EditText medicine_pinpai;
    @BindView(R.id.help_you_find_editthree)
    EditText medicine_changjia;
    @BindView(R.id.help_you_find_editfour)
    EditText medicine_phone;
    @BindView(R.id.help_you_find_editfive)
    EditText medicine_personName;
    @BindView(R.id.help_you_need_submit)
    Button submit;
    private Unbinder bind;
    private TextChange textChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_medicine);
        bind = ButterKnife.bind(this);
        //初始化文本监听器
        textChange = new TextChange();
        //初始化表单监听
        medicine_name.addTextChangedListener(textChange);
        // Only the name and phone fields affect the button, so brand, producer and contact name
        // have no watcher. Until one of the two fields changes, the button keeps the enabled state
        // it has in the layout.
        medicine_phone.addTextChangedListener(textChange);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the tagged POST stops onSuccess from calling finish on an activity that is
        // already destroyed.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back,R.id.help_you_need_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon and the back layout fall through to the same finish call.
            case R.id.search_page_back:
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.help_you_need_submit:
                //提交数据,检查空
                if (verificaEmpty()) {
                    requestData();
                }
                break;
        }
    }

    private void requestData() {
        // Every field is trimmed before it is sent, and empty optional fields go out as empty
        // strings.
        OkGo.<String>post("https://api.medicine.example:808/product/?op=member_bnzy").tag(this)
                .params("pro_name",medicine_name.getText().toString().trim())
                .params("pro_brand",medicine_pinpai.getText().toString().trim())
                .params("pro_producer",medicine_changjia.getText().toString().trim())
                .params("mobile",medicine_phone.getText().toString().trim())
                .params("name",medicine_personName.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //进行正常返回判断
                        if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            // When the response check fails, the screen stays open so the user can
                            // try again.
                            return;
                        }
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // Any code other than "200" leaves the form open and shows no message.
                        if (ObjectUtils.equals(bindEntity.getCode(),"200")) {
                            HelpYouFindMedicine.this.finish();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器请求错误");
                    }
                });
    }

    /**
     * 检查表单数据是否为空
     */
    private boolean verificaEmpty() {
        // The checks run in order and stop at the first failure, so the user sees only one message
        // at a time. The phone format is tested only after the phone is known to be non-empty.
        if (ObjectUtils.isEmpty(medicine_name.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入条形码或药名");
            return false;
        }
        if (ObjectUtils.isEmpty(medicine_phone.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入电话号码");
            return false;
        }
        if (!RegexUtils.isMobileExact(medicine_phone.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入合法电话号码");
            return false;
        }
        return true;
    }

    /**
     * This is an inner class, not a static one, so it can read the activity's EditText fields and
     * the submit button.
     */
    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //如果搜索的字符串长度>0并且电话长度>0,提交按钮将可以使用
            if (medicine_name.getText().toString().trim().length() > 0
                    && medicine_phone.getText().toString().trim().length() > 0) {
                submit.setEnabled(true);
            }else{
                submit.setEnabled(false);
            }
        }
        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
