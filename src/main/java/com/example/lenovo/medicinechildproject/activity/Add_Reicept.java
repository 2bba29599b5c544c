/*
 * Screen for creating, editing or deleting an invoice record, either an organisation invoice with
 * a title and taxpayer number or a personal one. onCreate binds the views and, when started with
 * bill_type "1" and a bill_data extra, enters edit mode: it chooses the form from whether the
 * stored taxpayer number is empty, fills the fields and shows a delete button. The type tabs keep
 * BillType and isClick in step. Save validates and posts state 2, delete posts state 3, and either
 * one finishes the activity when the server answers code "200". Requests are tagged with the
 * activity and cancelled in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BillEntity;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class Add_Reicept extends AppCompatActivity {
    @BindView(R.id.shopcar_fanhui)
    ImageView fanhui;
    @BindView(R.id.shopcar_head)
    TextView title;
    @BindView(R.id.shopcar_empty)
    TextView receipt_save;
    @BindView(R.id.bill_unit)
    TextView billUnit;
    @BindView(R.id.bill_person)
    TextView billPerson;
    @BindView(R.id.untl_bill_banlanceNum)
    TextView banlanceNum;
    @BindView(R.id.nashuiren_number)
    EditText edit_number;
    @BindView(R.id.receipt_util)
    LinearLayout util_layout;
    @BindView(R.id.receipt_person_layout)
    LinearLayout person_layout;
    @BindView(R.id.bill_edit)
    EditText editText;
    @BindView(R.id.delete_bill)
    TextView delete_bill;
    private Unbinder bind;
    /**
     * True while the personal form is shown; the tab handlers use it to ignore a tap on the tab
     * already selected.
     */
    private boolean isClick = false;
    /**
     * Holds UTIL_TYPE or PERSON_TYPE and decides which fields saveBillData sends and whether
     * validation runs.
     */
    private int BillType = 1;
    /**
     * onViewClicked compares BillType with the literals 1 and 2, which equal the starting values
     * of these two fields.
     */
    public static int UTIL_TYPE = 1;
    public static int PERSON_TYPE = 2;
    /**
     * Invoice passed in for editing; null when the extra is missing, in which case a save creates
     * a new record.
     */
    private BillEntity.DataBean bill_data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this comes before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add__reicept);
        // Bound fields are null until this runs, so every view access below must follow it.
        bind = ButterKnife.bind(this);
        title.setText("新增发票");
        fanhui.setVisibility(View.VISIBLE);
        receipt_save.setText("保存");
        receipt_save.setTextColor(Color.parseColor("#FF6F61"));
        initEdit();
        bill_data = (BillEntity.DataBean) getIntent().getSerializableExtra("bill_data");
        // Edit mode needs both the "1" flag and a non-empty bill_data; if either is missing, the
        // default organisation form stays up with no delete button.
        boolean isgo = ObjectUtils.equals(getIntent().getStringExtra("bill_type"), "1") && ObjectUtils.isNotEmpty(bill_data);
        //不为空需要修改发票信息
        if (isgo) {
            // An empty stored taxpayer number selects the personal form; isClick is set so a tap
            // on the personal tab is ignored and a tap on the organisation tab switches forms.
            if (ObjectUtils.isEmpty(bill_data.getMember_invoicecol())) {//说明是个人发票
                BillType = PERSON_TYPE;
                isClick = true;
                util_layout.setVisibility(View.GONE);
                person_layout.setVisibility(View.VISIBLE);
                billPerson.setTextColor(Color.parseColor("#FF6F61"));
                billPerson.setBackgroundResource(R.drawable.bill_util_bg);
                billUnit.setBackgroundResource(R.drawable.full_bg);
                billUnit.setTextColor(Color.parseColor("#666666"));
                delete_bill.setVisibility(View.VISIBLE);
                // Delete is offered only in edit mode and sends the id taken from bill_data.
                delete_bill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deletebillData(bill_data.get_id());
                    }
                });
            } else if (!ObjectUtils.isEmpty(bill_data.getMember_invoicecol())) {//说明是单位发票
                // This test is the exact negation of the first, so whenever isgo holds one of the
                // two branches runs; isClick stays false here, matching the organisation tab being
                // selected.
                BillType = UTIL_TYPE;
                util_layout.setVisibility(View.VISIBLE);
                person_layout.setVisibility(View.GONE);
                billUnit.setTextColor(Color.parseColor("#FF6F61"));
                billUnit.setBackgroundResource(R.drawable.bill_util_bg);
                billPerson.setBackgroundResource(R.drawable.full_bg);
                billPerson.setTextColor(Color.parseColor("#666666"));
                // Only the organisation branch fills the inputs from the stored record; the
                // personal branch leaves them empty.
                ControlUtil.setControlText(editText, bill_data.getInvoiceTitle());
                ControlUtil.setControlText(edit_number, bill_data.getMember_invoicecol());
                delete_bill.setVisibility(View.VISIBLE);
                delete_bill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deletebillData(bill_data.get_id());
                    }
                });
            }
        }
    }

    /**
     * Sends the record id with state 3 and no member id; the screen finishes only on code "200"
     * and otherwise stays open without a message.
     */
    private void deletebillData(int billId) {
        OkGo.<String>post("https://api1.app.example:808/order/?op=invoice_information")
                .tag(this)
                .params("invoice_id", billId)//发票ID
                .params("state", 3)//将该发票信息的状态改成3
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When responseCheck returns false this callback stops without parsing the
                        // body.
                        boolean isError = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                        if (!isError) return;
                        BillEntity gson = GsonUitl.GsonToBean(response.body(), BillEntity.class);
                        if (ObjectUtils.equals(gson.getCode(), "200")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }

    /**
     * The counter shows the current length over 100; for example, typing "ABC" gives "3/100".
     * Nothing here stops input beyond 100 characters.
     */
    private void initEdit() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged fires on every edit, including deletions, so the count always
                // tracks the current text.
                banlanceNum.setText(charSequence.length() + "/" + "100");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.shopcar_empty, R.id.shopcar_fanhui,R.id.bill_unit,R.id.bill_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopcar_fanhui:
                finish();
                break;
            case R.id.shopcar_empty:
                // Organisation invoice: the title and taxpayer number must both be non-empty, and
                // the trimmed title is sent.
                if (ObjectUtils.equals(BillType, 1)) {
                    if (verifycation()) {
                        saveBillData(editText.getText().toString().trim());
                    }
                } else if (ObjectUtils.equals(BillType, 2)) {
                    // Personal invoice skips validation and sends the fixed title "个人".
                    saveBillData("个人");
                }
                break;
            case R.id.bill_person:
                // Already on the personal form, so repeated taps do nothing and the styling is not
                // reapplied.
                if (isClick) {
                    return;
                }
                util_layout.setVisibility(View.GONE);
                person_layout.setVisibility(View.VISIBLE);
                billPerson.setTextColor(Color.parseColor("#FF6F61"));
                billPerson.setBackgroundResource(R.drawable.bill_util_bg);
                billUnit.setBackgroundResource(R.drawable.full_bg);
                billUnit.setTextColor(Color.parseColor("#666666"));
                isClick = true;
                BillType = PERSON_TYPE;
                break;
            case R.id.bill_unit:
                // Mirrors the personal case and acts only while the personal form is showing.
                if (!isClick) {
                    return;
                }
                util_layout.setVisibility(View.VISIBLE);
                person_layout.setVisibility(View.GONE);
                billUnit.setTextColor(Color.parseColor("#FF6F61"));
                billUnit.setBackgroundResource(R.drawable.bill_util_bg);
                billPerson.setBackgroundResource(R.drawable.full_bg);
                billPerson.setTextColor(Color.parseColor("#666666"));
                isClick = false;
                BillType = UTIL_TYPE;
                break;
        }
    }

    //单位发票信息
    private boolean verifycation() {
        // The title is checked first, so if both inputs are empty only the title prompt appears.
        if (ObjectUtils.isEmpty(editText.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入发票抬头");
            return false;
        }
        if (ObjectUtils.isEmpty(edit_number.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入纳税人识别号");
            return false;
        }
        return true;
    }

    /**
     * 保存新增或修改的发票信息
     */
    private void saveBillData(String invoiceTitle) {
        // Sends state 2 with the stored member_id. invoice_id is bill_data's id whenever bill_data
        // exists, even if bill_type was not "1", and an empty string otherwise. The taxpayer
        // number is sent only for organisation invoices.
        OkGo.<String>post("https://api1.app.example:808/order/?op=invoice_information")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("state", 2)
                .params("invoice_id", ObjectUtils.isNotEmpty(bill_data) ? String.valueOf(bill_data.get_id()) : "")//修改时的发票ID
                .params("invoiceTitle", invoiceTitle)
                .params("member_invoicecol", BillType == UTIL_TYPE ? edit_number.getText().toString().trim() : "")//纳税人识别号
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        boolean isError = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                        if (!isError) return;
                        // Parsed as BindEntity here, while delete parses BillEntity; in both cases
                        // only getCode is read.
                        BindEntity gson = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(gson.getCode(), "200")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or server failures only show a toast and leave the screen open
                        // so the user can retry.
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the views are released, cancelTag cancels any pending save or delete request,
        // since both are tagged with this activity.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
