/*
 * Shows a business-cooperation form made of four ClearEditText fields and one multi-line EditText,
 * and posts their trimmed contents to the server when submit is tapped. One BusinessTextWatcher
 * instance is attached to all five fields and decides on every edit whether the submit button is
 * enabled. submitFormer sends the form with OkGo, tagged with the activity, and closes the screen
 * only when the parsed reply's code is "200". onDestroy cancels requests with that tag before the
 * views are unbound. The back icon and the back layout both just finish the activity.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class Business_Work extends AppCompatActivity {

    private Unbinder bind;

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titleName;
    @BindView(R.id.mine_business_wokr_companyName)
    ClearEditText company_name;
    @BindView(R.id.mine_business_wokr_name)
    ClearEditText name;
    @BindView(R.id.mine_business_station)
    ClearEditText station;
    @BindView(R.id.mine_business_phone)
    ClearEditText phone;
    @BindView(R.id.mine_business_feed)
    EditText content_edit;
    @BindView(R.id.mine_business_num)
    TextView testNum;
    @BindView(R.id.mine_business_submit)
    Button submit_btn;
    @BindView(R.id.mine_business_service)
    TextView customService;

    private int MAX_NUM = 300;
    private BindEntity bindEntity;
    private BusinessTextWatcher textWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this call comes
        // first.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business__work);
        // Binding must happen right after setContentView because every line below uses the bound
        // fields.
        bind = ButterKnife.bind(this);
        titleName.setText("商务合作");

        SpannableStringBuilder builder = new SpannableStringBuilder("官方客服电话:  010-55501234");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF6F61"));
        // Colors characters 9 up to but not including 21, which is the number after the colon and
        // the two spaces, and leaves the label in the default color.
        builder.setSpan(redSpan, 9, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        customService.setText(builder);

        // One watcher instance can serve all five fields because it rereads every field rather
        // than using the changed text it is handed.
        textWatcher = new BusinessTextWatcher();
        company_name.addTextChangedListener(textWatcher);
        name.addTextChangedListener(textWatcher);
        station.addTextChangedListener(textWatcher);
        phone.addTextChangedListener(textWatcher);
        content_edit.addTextChangedListener(textWatcher);
        initView();
    }

    private void initView() {
        content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.mine_business_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.mine_business_submit:
                // The city value sent with the form is always the fixed string "1".
                String city = "1";
                submitFormer(city);
                break;
        }
    }

    private void submitFormer(String city) {
        // tag(this) links the request to this activity so that onDestroy can cancel it by tag.
        OkGo.<String>post("https://api.example:808/help/city/?op=cooperation")
                .tag(this)
                .params("city", city)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("company", company_name.getText().toString().trim())  //公司名称
                .params("name", name.getText().toString().trim())
                .params("position", station.getText().toString().trim())
                .params("tel", phone.getText().toString().trim())
                .params("content", content_edit.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When CheckUtils.responseCheck rejects the response, the body is not
                        // parsed and the form stays open.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) { //数据错误判断
                            return;
                        }
                        bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // Only the string code "200" counts as success; any other code leaves the
                        // screen open without a message.
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            ToastUtils.showShort("提交成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP errors arrive here instead of onSuccess; the user sees a
                        // short failure toast and can submit again.
                        ToastUtils.showShort("提交失败,请稍后再试");
                    }
                });
    }

    class BusinessTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Enables submit only when all five fields are non-empty after trimming; for example, a
         * company name of three spaces counts as empty and keeps the button disabled.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (company_name.getText().toString().trim().length() > 0 &&
                    name.getText().toString().trim().length() > 0 && station.getText().toString().trim().length() > 0
                    && phone.getText().toString().trim().length() > 0 && content_edit.getText().toString().trim().length() > 0) {
                submit_btn.setEnabled(true);
            } else {
                submit_btn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any submit still in flight, which submitFormer tagged with this activity, before
        // the activity is torn down and its views are unbound.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        bind.unbind();
    }
}
