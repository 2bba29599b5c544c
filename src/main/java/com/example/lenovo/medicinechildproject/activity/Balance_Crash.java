/*
 * Lets the member withdraw balance to a linked payment account. On creation it fetches the
 * member's homepage data to fill current_balance and the balance label, while the amount field's
 * filter and watcher control the submit button. On submit, the typed amount is compared with
 * current_balance. An amount above it swaps in the over-limit label and disables submit; otherwise
 * the amount is posted to the withdraw endpoint and the response code decides whether to close,
 * offer account binding through Change, or just show the server message. Both requests are tagged
 * with the activity so onDestroy can cancel them along with the view bindings.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.CashierInputFilter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class Balance_Crash extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.crash_type)
    ImageView crashType;
    @BindView(R.id.input_crash_money)
    EditText Editmoney;
    @BindView(R.id.crash_all)
    TextView crashAll;
    @BindView(R.id.crash_submit)
    Button crashSubmit;
    /**
     * Stays 0.0 until the homepage request succeeds, so until then "withdraw all" fills in 0.0 and
     * any positive amount counts as over the limit.
     */
    private double current_balance;
    @BindView(R.id.balance_money)
    TextView banlanceMoney;
    @BindView(R.id.tagerMoney)
    TextView tagerMoney;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this has to run ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balance__crash);
        // Binding needs the inflated layout, so it must follow setContentView; the Unbinder is
        // kept so onDestroy can release the views.
        bind = ButterKnife.bind(this);
        title_name.setText("余额提现");
        InputFilter[] filters =
                {new CashierInputFilter()};
        // setFilters replaces any existing filters, leaving CashierInputFilter as the only filter
        // on the amount field.
        Editmoney.setFilters(filters);
        initData();
        initEdit();
    }

    private void initEdit() {
        Editmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty text enables submit whatever its value, so "0" enables it too;
                // clearing the field disables it again.
                if (s.length() > 0) {
                    crashSubmit.setEnabled(true);
                } else {
                    crashSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //  第一先请求当前用户的余额
    private void initData() {
        // The member id comes from the default SPUtils store and is appended to the query string
        // as is.
        OkGo
                .<String>get("https://api1.medicine.example:808/member/?" +
                        "op=my_homepage" + "&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Person_Info_Entity entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                        // The balance is updated only for code "200" with a non-empty data list,
                        // and it comes from the first element; any other reply leaves it unchanged
                        // without a message.
                        if (ObjectUtils.isNotEmpty(entity.getData()) && ObjectUtils.equals(entity.getCode(), "200")) {
                            current_balance = entity.getData().get(0).getBalance();
                            // A balance of 12.5, for example, produces the label text
                            // "当前余额12.5元,".
                            banlanceMoney.setText("当前余额" + String.valueOf(entity.getData().get(0).getBalance() + "元,"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }


    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.crash_submit, R.id.crash_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            // 全部提现
            case R.id.crash_all:
                // Double.toString formatting applies, so 100 becomes "100.0". setText also passes
                // the text through the field's filter and fires the watcher, which enables submit.
                Editmoney.setText(String.valueOf(current_balance));
                break;
            case R.id.crash_submit:

                // 提现
                Double aDouble = new Double(Editmoney.getText().toString().trim());
                Double aDouble1 = new Double(String.valueOf(current_balance));
                // The sign of i drives the branches. With a balance of 50.0, "80" gives i > 0 and
                // the over-limit path, while "30" or "50" gives i <= 0 and the request is sent.
                int i = aDouble.compareTo(aDouble1);
                // 等于
                if (ObjectUtils.equals(aDouble, aDouble1) && aDouble1 <= 0) {
                    ToastUtils.showShort("余额不足");
                    return;
                }
                // 输入超过
                else if (i > 0) {
                    // The labels stay swapped even after editing re-enables submit through the
                    // watcher; only a later in-range submit restores them.
                    banlanceMoney.setVisibility(View.GONE);
                    crashAll.setVisibility(View.GONE);
                    tagerMoney.setVisibility(View.VISIBLE);
                    crashSubmit.setEnabled(false);
                } else {
                    crashSubmit.setEnabled(true);
                    banlanceMoney.setVisibility(View.VISIBLE);
                    crashAll.setVisibility(View.VISIBLE);
                    tagerMoney.setVisibility(View.GONE);
                    // The trimmed text is sent as typed rather than the parsed double.
                    crashData(Editmoney.getText().toString().trim());
                }
                break;
        }
    }

    // 提现的接口
    private void crashData(String editmoney) {
        OkGo
                .<String>post("https://api1.medicine.example:808/member/?" +
                        "op=alipay_withdraw_deposit")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("money", editmoney)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // 每一次请求服务器返回数据的判断
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }

                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // 提现成功
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            // Code "200" closes the screen and shows the server's message.
                            finish();
                            ToastUtils.showShort(bindEntity.getResultMemsage());
                        }
                        // 未绑定账号
                        else if (ObjectUtils.equals(bindEntity.getCode(), "201")) {
                            // Code "201" keeps the activity open. Both dialog buttons dismiss it,
                            // and confirming also opens Change.
                            new NromalDialog(Balance_Crash.this,
                                    R.style.dialog,
                                    "您尚未绑定支付宝账号",
                                    "取消",
                                    "去绑定", new NromalDialog.NormalClick() {
                                @Override
                                public void click(Dialog dialog, boolean ok) {
                                    if (ok) {
                                        dialog.dismiss();
                                        startActivity(new Intent(Balance_Crash.this, Change.class));
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
                        }
                        else if (ObjectUtils.equals(bindEntity.getCode(), "205")) {
                            // Code "205" shows the message and closes; any other code only shows
                            // the message and leaves the form open for another try.
                            ToastUtils.showShort(bindEntity.getResultMemsage());
                            finish();
                        }
                        // 其他错误
                        else {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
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
        bind.unbind();
        // Cancels every request tagged with this activity so no pending callback runs after the
        // views are unbound.
        OkGo.getInstance().cancelTag(this);
    }
}
