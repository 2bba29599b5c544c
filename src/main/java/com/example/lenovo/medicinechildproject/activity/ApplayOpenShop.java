/*
 * Collects a shop application. The user picks a province, city and county from a bottom dialog,
 * fills in the detailed address, shop name, owner name, phone and an introduction of up to 300
 * characters, and then submits everything in one POST. Tapping the address row resets the area
 * codes, clears the local address table, downloads the area list, stores it through
 * AddressDictManager and opens the dialog. The dialog calls back onAddressSelected, which writes
 * the chosen ids to SPUtils and shows the joined names; applayData later reads those ids back from
 * SPUtils. The ApplayText watcher keeps the submit button enabled only while all six fields hold
 * text.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.address.Areas;
import com.example.lenovo.medicinechildproject.bean.AdressBean;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.CityBean;
import com.example.lenovo.medicinechildproject.bean.County;
import com.example.lenovo.medicinechildproject.bean.Province;
import com.example.lenovo.medicinechildproject.dialog.BottomDialog;
import com.example.lenovo.medicinechildproject.photoface.OnAddressSelectedListener;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.DBUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.AddressDictManager;
import com.example.lenovo.medicinechildproject.view.AddressSelector;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the dialog's listener interfaces itself, so BottomDialog calls back into this
 * activity for selection, closing and tab positions.
 */
public class ApplayOpenShop extends AppCompatActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {

    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_name)
    TextView title;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.mine_business_service)
    TextView content_tv;
    @BindView(R.id.applay_shop_selectAdd)
    LinearLayout select_layout;
    @BindView(R.id.applay_select_address)
    TextView select_address;
    @BindView(R.id.applay_address)
    ClearEditText detailes_address;
    @BindView(R.id.applay_shopName)
    ClearEditText shopName;
    @BindView(R.id.applay_name)
    ClearEditText name;
    @BindView(R.id.applay_phone)
    ClearEditText phone;
    @BindView(R.id.applay_input_tv)
    EditText input_tv;
    @BindView(R.id.applay_banlance_num)
    TextView tv_num;
    @BindView(R.id.bind_apliay_btn)
    Button submit;
    /**
     * The upper bound used by the remaining-character counter for the introduction field.
     */
    private int MAX_NUM = 300;

    private Unbinder bind;
    private AddressDictManager addressDictManager;
    /**
     * The area codes are set to -1 before each new selection, then to the chosen ids in
     * onAddressSelected, or to -1 for a null level.
     */
    private int provinceCode;
    private String provinceName;
    private int cityCode;
    private String cityName;
    private int countyCode;
    private String countyName;
    private BottomDialog dialog;
    private int streetCode;
    private String streetName;
    /**
     * One shared watcher is attached to every editable field, because it rechecks all fields no
     * matter which one changed.
     */
    private ApplayText textwatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置没有TitleBar
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applay_open_shop);
        bind = ButterKnife.bind(this);
        title.setText("申请开店");
        String str = "官方客服电话:  010-55501234";//电话号码部分标红
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF6F61"));
        // The text is 官方客服电话 at indices 0 to 5, a colon at 6 and two spaces at 7 and 8. The
        // twelve-character number therefore runs from 9 to 20, and the exclusive end 21 colours
        // exactly the number.
        builder.setSpan(span, 9, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content_tv.setText(builder);
        initView();
        textwatcher = new ApplayText();
        // select_address is a TextView the user cannot type into, so it gets no watcher here;
        // onAddressSelected runs the check by hand instead.
        detailes_address.addTextChangedListener(textwatcher);
        shopName.addTextChangedListener(textwatcher);
        name.addTextChangedListener(textwatcher);
        phone.addTextChangedListener(textwatcher);
        input_tv.addTextChangedListener(textwatcher);
    }

    private void initView() {
        // Both this counter watcher and ApplayText are attached to input_tv, so each edit updates
        // the count and also rechecks the form.
        input_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, 120 typed characters give 300 - 120 = 180 remaining. This watcher
                // only updates the label and never changes the field's text.
                tv_num.setText("您还能输入" + String.valueOf(MAX_NUM - charSequence.length()) + "字");
                // The toast appears only when the length is exactly 300.
                if (ObjectUtils.equals(charSequence.length(), 300)) {
                    CheckUtils.shortMsg("最多只能输入300字!!!");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @OnClick({R.id.help_you_find_back, R.id.search_page_back, R.id.mine_business_service, R.id.bind_apliay_btn, R.id.applay_shop_selectAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_you_find_back:
            case R.id.search_page_back:
                finish();
                break;
            case R.id.mine_business_service:
                callPhone("010-55501234");
                break;
            case R.id.applay_shop_selectAdd:
                // These fields are reset before reloading. The ids stored in SPUtils are
                // overwritten only by onAddressSelected.
                provinceCode = -1;
                cityCode = -1;
                countyCode = -1;
                streetCode = -1;
                AddressSelector addressSelector = new AddressSelector(this);
                // The database instance is obtained before the address table is cleared. The table
                // is emptied before the download so that the later insert does not add to old
                // rows.
                DBUtils.getDBInstance(this);
                addressDictManager = addressSelector.getAddressDictManager();
                addressDictManager.delAllAddress();
                provinceData();
                break;
            case R.id.bind_apliay_btn:
                applayData();
                break;
        }
    }

    /**
     * @param phoneNum 拨打电话
     */
    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    //获取省市区
    private void provinceData() {
        OkGo.<String>get("https://api1.example:808/help/city/?op=get_city")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When responseCheck rejects the response, the method stops here, so
                        // nothing is stored and no dialog opens.
                        if (!CheckUtils.responseCheck(response, "")) return;
                        Areas areas = GsonUitl.GsonToBean(response.body(), Areas.class);
                        //将省市区储存到数据库
                        List<AdressBean.ChangeRecordsBean> strList = new ArrayList<>();
                        // An empty area list also skips both the insert and the dialog.
                        if (ObjectUtils.isNotEmpty(areas.getData())) {
                            for (int i = 0; i < areas.getData().size(); i++) {
                                AdressBean.ChangeRecordsBean bean = new AdressBean.ChangeRecordsBean();
                                // Only the id and name of each area are copied into the rows
                                // passed to insertAddress.
                                bean.id = areas.getData().get(i).getID();
                                bean.name = areas.getData().get(i).getNAME();
                                strList.add(bean);
                            }
                            addressDictManager.insertAddress(strList);
                            // The dialog opens only after the insert, so it reads a filled address
                            // table.
                            initDialog();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //初始化dialog
    private void initDialog() {
        // The dialog is built once with its listeners and colours; later calls just show it again.
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(this);
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(this);
            dialog.setSelectorAreaPositionListener(this);
            dialog.setIndicatorBackgroundColor(R.color.red);
            dialog.setTextSelectedColor(R.color.color_txt2);
            dialog.setTextUnSelectedColor(R.color.color_txt2);
            dialog.show();
        }
    }

    //提交数据
    private void applayData() {
        // The four area ids come from SPUtils, not from this activity's code fields, so they hold
        // whatever was last stored under those keys. area is the displayed province-city-county
        // text.
        OkGo.<String>post("https://api1.example:808/shop/?op=apply_set_shop")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_tel", phone.getText().toString().trim())
                .params("shop_Shopowner", name.getText().toString().trim())
                .params("shop_name", shopName.getText().toString().trim())
                .params("area_one", SPUtils.getInstance().getInt("open_shop_provinceId"))
                .params("area_two", SPUtils.getInstance().getInt("open_shop_cityId"))
                .params("area_three", SPUtils.getInstance().getInt("open_shop_countyId"))
                .params("area_four", SPUtils.getInstance().getInt("open_shop_streetId"))
                .params("address", detailes_address.getText().toString().trim())
                .params("area", select_address.getText().toString().trim())
                .params("introduce", input_tv.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) return;
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // A code of "200" in the body closes the screen. Any other code shows the
                        // server's message and keeps the form for another try.
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            finish();
                        } else {
                            CheckUtils.shortMsg(bindEntity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * 选择地址
     *
     * @param province 省份
     * @param city     城市
     * @param county   乡镇地区
     */
    @Override
    public void onAddressSelected(Province province, CityBean city, County county) {
        // A null level becomes id -1 and an empty name. For example, picking only a province named
        // X gives the label "X--".
        provinceCode = (province == null ? -1 : province.id);
        // Each id is saved to SPUtils at once, because applayData reads the ids from there and not
        // from these fields.
        SPUtils.getInstance().put("open_shop_provinceId", provinceCode);
        cityCode = (city == null ? -1 : city.id);
        SPUtils.getInstance().put("open_shop_cityId", cityCode);
        countyCode = (county == null ? -1 : county.id);
        SPUtils.getInstance().put("open_shop_countyId", countyCode);
        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        countyName = county == null ? "" : county.name;
        LogUtils.a("省id" + provinceCode + "城市id" + cityCode + "县id" + countyCode);
        String formatAddress = String.format("%s-%s-%s", provinceName, cityName, countyName);
        select_address.setText(formatAddress);
        // setText on the TextView does not notify ApplayText, so the watcher is called directly.
        // Its arguments are ignored, since it reads every field itself.
        textwatcher.onTextChanged(formatAddress, 0, 0, 0);
        // Closes the dialog once the choice has been applied to the label.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels any area download or submit request still tagged with this activity, so their
        // callbacks do not touch unbound views.
        OkGo.getInstance().cancelTag(this);
    }

    //dialog 关闭回调
    @Override
    public void dialogclose() {

    }

    /**
     * 各个地址的位置信息
     */
    @Override
    public void selectorAreaPosition(int provinceTabPosition, int cityTabPosition, int countyTabPosition, int streetTabPosition) {

    }

    //判断是否填写全部
    public class ApplayText implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Every field must be non-empty. Only the phone is trimmed, so a phone made of spaces
            // alone keeps the button disabled, while the other fields count whitespace as text.
            if (select_address.getText().toString().length() > 0
                    && detailes_address.getText().toString().length() > 0 && shopName.getText().toString().length() > 0
                    && name.getText().toString().length() > 0 && phone.getText().toString().trim().length() > 0
                    && input_tv.getText().toString().length() > 0) {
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
