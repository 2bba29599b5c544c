/*
 * Lets the user edit a nickname, with a counter that shows the current length against 15, and
 * sends the trimmed result to the server. onCreate prefills the field and the counter from the
 * "nickName" intent extra. It then attaches a TextChange watcher that rewrites the counter on each
 * edit. Tapping submit sends a GET with types "2", the stored member_id and the new nickname, and
 * the screen closes only if the parsed reply's code is "200". Both back controls just finish the
 * activity.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class Change_NickName extends AppCompatActivity {

    private Unbinder bind;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.change_nickName)
    ClearEditText nickName_edit;
    @BindView(R.id.change_nickname_submit)
    Button changeNicknameSubmit;
    @BindView(R.id.change_nick_layout_surplus)
    TextView surplus;
    private TextChange textChange;
    private String nickName;
    private BindEntity bindEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change__nick_name);
        bind = ButterKnife.bind(this);
        title_name.setText("设置昵称");
        nickName = getIntent().getStringExtra("nickName");
        // When the extra is missing or empty, the field stays empty and the counter keeps its
        // layout text.
        if (ObjectUtils.isNotEmpty(nickName)) {
            nickName_edit.setText(nickName);
            // The counter is set by hand here because the watcher is attached only afterwards; for
            // "Tom" it reads "3/15".
            surplus.setText(nickName.length() + "/15");
        }

        textChange = new TextChange();
        nickName_edit.addTextChangedListener(textChange);
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.change_nickname_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.change_nickname_submit:
                // A name made only of spaces trims to empty and shows the prompt instead of
                // sending a request.
                if (ObjectUtils.isEmpty(nickName_edit.getText().toString().trim())) {
                    ToastUtils.showLong("请设置修改昵称");
                } else {
                    submit("2", nickName_edit.getText().toString().trim());
                }
                break;
        }
    }

    private void submit(String types, String newNickName) {
        // member_id and types are joined straight into the URL string, while the nickname goes
        // through params.
        OkGo.<String>get("https://api.example:808/member/?op=Modify_personal_information&member_id="
                + SPUtils.getInstance().getString("member_id") + "&types=" + types)
                .tag(this)
                // added as a request param so the user's text is URL-encoded
                .params("nickName", newNickName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // Any code other than "200" leaves the activity open with the edited text.
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Counts the untrimmed text in UTF-16 chars, so a trailing space adds one: "Tom "
            // shows "4/15".
            surplus.setText(charSequence.length() + "/15");
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
