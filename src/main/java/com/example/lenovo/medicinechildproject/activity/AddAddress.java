/*
 * Screen for creating a new delivery address or editing an existing one, chosen by the addfrom
 * intent extra. In edit mode the passed address entry fills the form and a delete action is shown.
 * In both modes the chosen sex is kept in SPUtils under sextype, which save and addressSubmit
 * later read back. Tapping the area field fetches a province list from the server, stores it
 * through AddressDictManager and opens a BottomDialog whose selection fills the area text and the
 * area codes. The save button validates the form, then posts either a new address or an edit to
 * the same endpoint and closes the screen on code 200.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.example.lenovo.medicinechildproject.address.Areas;
import com.example.lenovo.medicinechildproject.bean.AddressManger_Entity;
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
import com.example.lenovo.medicinechildproject.utils.PermissionUtils;
import com.example.lenovo.medicinechildproject.view.AddressDictManager;
import com.example.lenovo.medicinechildproject.view.AddressSelector;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description  新增地址Activity
 */
public class AddAddress extends AppCompatActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {



    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView head_name;
    @BindView(R.id.address_radiogroup)
    RadioGroup radioGroup;
    /**
     * Created on the first area pick and reused after that; initDialog only shows it again.
     */
    private BottomDialog dialog;

    @BindView(R.id.delete_address)
    TextView delete_address;
    @BindView(R.id.addaddress_name)
    ClearEditText name;
    @BindView(R.id.addaddress_phone)
    EditText phone;
    @BindView(R.id.addaddress_dizhi)
    TextView add_address;
    @BindView(R.id.addaddress_door)
    EditText door;
    @BindView(R.id.addaddress_next)
    Button next;
    @BindView(R.id.add_address_harvest)
    LinearLayout havestlayout;
    @BindView(R.id.select_add_layout)
    LinearLayout address_layout;
    @BindView(R.id.address_image)
    ImageView imageView;

    /**
     * A single watcher instance is shared by all four text inputs.
     */
    private TextChange textChange;
    /**
     * These codes are set to -1 when an area pick starts and filled by onAddressSelected. Only
     * cityCode is sent to the server.
     */
    private int provinceCode;
    private int cityCode;
    private int countyCode;
    private int streetCode;
    /**
     * These names are used only to build the area text shown in add_address.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    private String streetName;
    /**
     * The address being edited. It is assigned only on the selectadd path and stays null when
     * adding.
     */
    private AddressManger_Entity.DataBean getData;

    /**
     * Taken from a new AddressSelector each time an area pick starts. The provinceData callback
     * writes into it, so it must be set before that request is sent.
     */
    private AddressDictManager addressDictManager;
    private Unbinder bind;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.radio_boy)
    RadioButton radioBoy;
    @BindView(R.id.radio_giril)
    RadioButton radioGiril;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must come before super.onCreate and setContentView, because a window feature cannot be
        // requested once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address);
        // Views are bound here, so no code that touches the form can run before this line.
        bind = ButterKnife.bind(this);
        // ObjectUtils.equals tolerates a missing extra. With no addfrom value, the screen takes
        // the new-address branch.
        if (ObjectUtils.equals(getIntent().getStringExtra("addfrom"), "selectadd")) {
            delete_address.setVisibility(View.VISIBLE);
            head_name.setText("修改地址");
            getData = (AddressManger_Entity.DataBean) getIntent().getSerializableExtra("takeaddress_list");
            // Runs before initview attaches the watcher and radio listener, so the values it sets
            // trigger neither of them.
            voluation();

        } else {
            // Clears a sex value left by an earlier form, so a new address does not pick it up.
            SPUtils.getInstance().remove("sextype");
            head_name.setText("新增地址");
        }
        initview();
    }

    private void initview() {

        textChange = new TextChange();
        name.addTextChangedListener(textChange);
        phone.addTextChangedListener(textChange);
        add_address.addTextChangedListener(textChange);
        door.addTextChangedListener(textChange);
        // Stores 1 for radio_boy and 2 for radio_giril under sextype. save and addressSubmit send
        // this value as sex.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_boy:
                        SPUtils.getInstance().put("sextype", 1);
                        break;
                    case R.id.radio_giril:
                        SPUtils.getInstance().put("sextype", 2);
                        break;
                }
            }
        });
        // Covers the form prefilled by voluation, whose text was set before the watcher existed.
        // The area text is not part of this check.
        if (ObjectUtils.isNotEmpty(name.getText().toString().trim()) && ObjectUtils.isNotEmpty(phone.getText().toString().trim()) && ObjectUtils.isNotEmpty(door.getText().toString().trim())) {
            next.setEnabled(true);
        }
    }

    /**
     * Copies the edited entry into the form. The radio listener is not attached yet, so checking a
     * radio does not store sex; sextype is written here directly. A sex other than 1 or 2 leaves
     * both radios unchecked. cityCode is seeded from citys, so saving an edit without a new area
     * pick keeps the old city.
     */
    private void voluation() {

        if (ObjectUtils.isNotEmpty(getData)) {
            name.setText(getData.getFullname());
            if (ObjectUtils.equals(getData.getSex(), 1)) {
                radioBoy.setChecked(true);
                SPUtils.getInstance().put("sextype", getData.getSex());
            } else if (ObjectUtils.equals(getData.getSex(), 2)) {
                radioGiril.setChecked(true);
                SPUtils.getInstance().put("sextype", getData.getSex());
            }
            phone.setText(getData.getMobile());
            add_address.setText(getData.getAddress());
            door.setText(getData.getAddress_area());
            cityCode = getData.getCitys();

        }
    }

    /**
     * Some handled views are listed by numeric id rather than by R.id constant. All of them
     * dispatch through the switch on view.getId().
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back, 2131296337, 2131296332, 2131296334, 2131296693, 2131297373, 2131296339})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addaddress_dizhi:        //选择收货地址
                // All four codes are reset before the pick, so afterwards they hold only values
                // from the coming selection.
                provinceCode = -1;
                cityCode = -1;
                countyCode = -1;
                streetCode = -1;
                AddressSelector selector = new AddressSelector(AddAddress.this);
                DBUtils.getDBInstance(AddAddress.this);
                addressDictManager = selector.getAddressDictManager();
                // Empties the stored area table before provinceData refills it with a fresh
                // province list.
                addressDictManager.delAllAddress();
                provinceData();

                break;
            case R.id.addaddress_next:        //点击保存
                // Uses the same addfrom test as onCreate to choose between editing and creating.
                // verifycation must pass in either branch before any request is sent.
                if (ObjectUtils.equals(getIntent().getStringExtra("addfrom"), "selectadd")) {
                    //编辑
                    if (verifycation()) {
                        addressSubmit("1");
                    }
                } else if (verifycation()) {
                    save("1");
                }
                break;
            case R.id.search_page_back:        //取消返回
                finish();
                break;
            case R.id.help_you_find_back:        //返回
                finish();
                break;
            case R.id.delete_address:        //删除地址
                cancleAddress();
                break;
            case R.id.address_image:        //获取当前位置
                // Location permission is requested first. If granted, Query_Address opens with
                // request code 2, which onActivityResult matches. If denied, a toast is shown and
                // PermissionUtils.gopermissionManger is called.
                AndPermission.with(this)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                startActivityForResult(new Intent(AddAddress.this, Query_Address.class), 2);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showLong("您未开启定位权限,请开启定位权限");
                                PermissionUtils.gopermissionManger(AddAddress.this);
                            }
                        })
                        .start();
                break;
        }
    }

    /**
     * Fetches the province list and turns each entry's ID and NAME into a ChangeRecordsBean. The
     * list is stored through addressDictManager before initDialog runs, so the dialog finds the
     * data already in place. If CheckUtils.responseCheck rejects the response, or the data list is
     * empty or missing, nothing is stored and no dialog opens.
     */
    private void provinceData() {

        OkGo.<String>get("https://api1.app.example:808/help/city/?op=get_city")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("3", response.body());
                        if (!CheckUtils.responseCheck(response, "")) {
                            return;
                        }
                        //json解析
                        Areas sitesEntity = GsonUitl.GsonToBean(response.body(), Areas.class);
                        List<AdressBean.ChangeRecordsBean> list = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(sitesEntity.getData())) {
                            for (int y = 0; y < sitesEntity.getData().size(); y++) {
                                AdressBean.ChangeRecordsBean bean = new AdressBean.ChangeRecordsBean();
                                bean.id = sitesEntity.getData().get(y).getID();
                                bean.name = sitesEntity.getData().get(y).getNAME();
                                list.add(bean);
                            }
                            LogUtils.a(list.size());
                            addressDictManager.insertAddress(list);
                            initDialog();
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
     * The first call builds the dialog and registers this activity for selection, close and
     * position callbacks. Later calls only show the same instance again, so listeners and colours
     * are set once.
     */
    private void initDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(AddAddress.this);
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(this);
            dialog.setSelectorAreaPositionListener(this);
            dialog.setIndicatorBackgroundColor(R.color.red);
            dialog.setTextSelectedColor(R.color.color_txt2);
            dialog.setTextUnSelectedColor(R.color.color_txt2);
            dialog.show();
        }
    }

    /**
     * 后台存储接口
     */
    private void save(String address) {
        // Creates a new address: no address_id is sent. It posts cityCode, member_id and sex from
        // SPUtils, the trimmed form text, and x and y read from SPUtils.
        OkGo.<String>post("https://api1.app.example:808/member/?op=address_change")
                .tag(this)
                .params("citys", cityCode)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("fullname", name.getText().toString().trim())
                .params("sex", SPUtils.getInstance().getInt("sextype"))
                .params("mobile", phone.getText().toString().trim())
                .params("address", add_address.getText().toString().trim())
                .params("address_area", door.getText().toString().trim())
                .params("x", SPUtils.getInstance().getString("x"))
                .params("y", SPUtils.getInstance().getString("y"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        //json解析
                        BindEntity sitesEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // The code is compared as the string "200". Success shows the server
                        // message and closes the screen; any other code only shows the message and
                        // keeps the form open.
                        if (ObjectUtils.equals(sitesEntity.getCode(), "200")) {
                            ToastUtils.showShort(sitesEntity.getResultMemsage());
                            finish();
                        } else {
                            ToastUtils.showShort(sitesEntity.getResultMemsage());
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
     * 删除地址
     */
    private void cancleAddress() {

        // Uses the same endpoint as save, with del_address set to 1 and the edited entry's id.
        // onCreate makes delete_address visible only on the edit path, where getData is assigned.
        OkGo.<String>post("https://api1.app.example:808/member/?op=address_change")
                .tag(this)
                .params("del_address", "1")
                .params("address_id", getData.get_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        //json解析
                        BindEntity sitesEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(sitesEntity.getCode(), "200")) {
                            ToastUtils.showShort(sitesEntity.getResultMemsage());
                            finish();
                        } else {
                            ToastUtils.showShort(sitesEntity.getResultMemsage());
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
     * 编辑地址
     */
    private void addressSubmit(String address) {
        // Sends the same fields as save, plus address_id from the edited entry, but without x and
        // y.
        OkGo.<String>post("https://api1.app.example:808/member/?op=address_change")
                .tag(this)
                .params("address_id", getData.get_id())
                .params("citys", cityCode)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("fullname", name.getText().toString().trim())
                .params("sex", SPUtils.getInstance().getInt("sextype"))
                .params("mobile", phone.getText().toString().trim())
                .params("address", add_address.getText().toString().trim())
                .params("address_area", door.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        //json解析
                        BindEntity sitesEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        if (ObjectUtils.equals(sitesEntity.getCode(), "200")) {
                            ToastUtils.showShort(sitesEntity.getResultMemsage());
                            finish();
                        } else {
                            ToastUtils.showShort(sitesEntity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    //验证数据完整性
    private boolean verifycation() {
        // Checks name, phone, area and door in that order and stops at the first empty field, so
        // each tap shows one message. Sex is not checked.
        if (ObjectUtils.isEmpty(name.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入您的姓名");
            return false;
        } else if (ObjectUtils.isEmpty(phone.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入您的联系方式");
            return false;
        } else if (ObjectUtils.isEmpty(add_address.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入您的收货地址");
            return false;
        } else if (ObjectUtils.isEmpty(door.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入您的门牌号");
            return false;
        }
        return true;
    }


    @Override
    public void onAddressSelected(Province province, CityBean city, County county) {

        // A missing level becomes -1 with an empty name. For example, a province A and city B with
        // no county give countyCode -1 and the area text "A-B-".
        provinceCode = (null == province ? -1 : province.id);
        cityCode = (null == city ? -1 : city.id);
        countyCode = (null == county ? -1 : county.id);
        provinceName = (null == province ? "" : province.name);
        cityName = (null == city ? "" : city.name);
        countyName = (null == county ? "" : county.name);
        LogUtils.a("省id" + provinceCode + "城市id" + cityCode + "县id" + countyCode);

        String provice = String.format("%s-%s-%s", provinceName, cityName, countyName);
        add_address.setText(provice);
        // The dialog is closed once the selection is applied to the form.
        if (dialog != null) {
            dialog.dismiss();
        }


    }

    @Override
    public void dialogclose() {
        // Close requests from the selector only dismiss the dialog and leave the codes as they
        // are.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int parentLeftPostion, int parentRightPosition, int childLeftPostion, int childRightPosition) {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从地址查询页返回的地址填入门牌号
        if (resultCode == RESULT_OK && requestCode == 2) {
            String address = data.getExtras().getString("address");
            if (ObjectUtils.isNotEmpty(address)) {
                door.setText(address);
            }
        }

    }

    //监听输入
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after any of the four inputs changes and enables save once name, phone and door
            // are non-empty. The area text is watched but not tested here; verifycation checks it
            // on save.
            if (ObjectUtils.isNotEmpty(name.getText().toString().trim()) && ObjectUtils.isNotEmpty(phone.getText().toString().trim()) && ObjectUtils.isNotEmpty(door.getText().toString().trim())) {
                next.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate once the activity is destroyed.
        bind.unbind();
    }
}
