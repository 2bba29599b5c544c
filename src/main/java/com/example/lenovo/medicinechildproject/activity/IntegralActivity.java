/*
 * Points-mall screen. It shows the member's name, avatar, tier badge and point balance, a
 * three-column grid of goods bought with points and a two-column grid of vouchers exchanged for
 * points. Every onResume re-fetches the profile, builds new adapters for both grids and loads both
 * lists; item taps are wired only after a list arrives. A voucher tap checks the cached balance
 * mJiFenNumber, which the profile fetch fills, before posting a claim, and a successful claim
 * re-fetches the profile. Every request is tagged with the activity so onDestroy can cancel
 * whatever is still pending.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.HuanQuanAdapter;
import com.example.lenovo.medicinechildproject.adapter.JiFenShopAdapter;
import com.example.lenovo.medicinechildproject.bean.HuanQuanBean;
import com.example.lenovo.medicinechildproject.bean.JiFenBean;
import com.example.lenovo.medicinechildproject.bean.JiFenShopBean;
import com.example.lenovo.medicinechildproject.bean.LingQuanBean;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.utils.CircleImageView;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class IntegralActivity extends AppCompatActivity {
    @BindView(R.id.page_back)
    ImageView pageBack;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.integral_toolbar)
    Toolbar toolbar;
    @BindView(R.id.jifen_pic)
    CircleImageView imageview;
    @BindView(R.id.jifen_name)
    TextView name;
    @BindView(R.id.jifen_title_lenvle)
    ImageView lenvel;
    @BindView(R.id.jifen_number)
    TextView jifen_number;
    @BindView(R.id.duihuan_recykcleview)
    RecyclerView recyclerView;
    @BindView(R.id.huanquan_rv)
    RecyclerView huanquanRv;
    private JiFenShopAdapter adapter;
    /**
     * Most recent goods response; replaced each time the goods list loads successfully.
     */
    private JiFenShopBean shopBean;
    private HuanQuanAdapter huanQuanAdapter;
    /**
     * Point balance from the latest profile fetch; it stays 0 until one succeeds, so voucher taps
     * before then are refused unless a voucher needs 0 points.
     */
    private int mJiFenNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉系统的title
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        StatusBarUtils.immersiveStatusBar(this, toolbar, 0.2f);
        titleName.setText("积分商城");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the balance and both lists whenever the
        // screen returns to the front, for example after JiFenSubOrder closes. initData only
        // starts a request, so its reply may arrive before or after the list replies.
        initData();
        initView();
    }

    private void initView() {
        // New adapters are created on every call, so listeners on the old ones are lost and are
        // set again only when the new lists load.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new JiFenShopAdapter(R.layout.adapter_jifen_shop);
        recyclerView.setAdapter(adapter);

        huanquanRv.setLayoutManager(new GridLayoutManager(this, 2));
        huanQuanAdapter = new HuanQuanAdapter(R.layout.adapter_huanquan);
        huanquanRv.setAdapter(huanQuanAdapter);
        // The two list requests run at the same time, and their replies may arrive in either
        // order.
        initJiFenShopData();
        initChangeQuanData();
    }

    private void initJiFenShopData() {
        OkGo.<String>get("https://api1.medshop.example:808/product/?op=get_pro_integral&class_one=16&class_two=34&stortord=1&currentPage=1")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The code is compared as a string. Only "200" fills the grid and wires
                        // taps; any other code toasts the server's message and leaves the grid
                        // empty.
                        shopBean = GsonUitl.GsonToBean(response.body(), JiFenShopBean.class);
                        if (ObjectUtils.equals(shopBean.getCode(), "200")) {
                            adapter.setNewData(shopBean.getData());
                            // The goods tap listener is set only after data arrives, so each tap
                            // carries an item that came from this response.
                            initShopClick(shopBean);
                        } else {
                            ToastUtils.showShort(shopBean.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });


    }

    private void initShopClick(JiFenShopBean bean) {
        adapter.setOnItemClickListener(new JiFenShopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int computersIntegral, int jifenId) {
                // Posts the item's point cost together with the stored member_id, so the server
                // decides whether this exchange may go ahead.
                OkGo.<String>post("https://api1.medshop.example:808/order/?op=computers_integral")
                        .tag(IntegralActivity.this)
                        .params("member_id", SPUtils.getInstance().getString("member_id"))
                        .params("computers_integral", computersIntegral)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JiFenBean bean1 = GsonUitl.GsonToBean(response.body(), JiFenBean.class);
                                // A "201" reply shows the server's message and stays on this
                                // screen. Any other code opens JiFenSubOrder with the item's id
                                // under "submit_order_id".
                                if (ObjectUtils.equals(bean1.getCode(), "201")) {
                                    ToastUtils.showShort(bean1.getMsg());
                                } else {
                                    Intent intent = new Intent(IntegralActivity.this, JiFenSubOrder.class);
                                    intent.putExtra("submit_order_id", jifenId);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                            }
                        });
            }
        });
    }

    private void initChangeQuanData() {
        OkGo.<String>get("https://api1.medshop.example:808/help/city/?op=get_sys_voucher")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HuanQuanBean bean = GsonUitl.GsonToBean(response.body(), HuanQuanBean.class);
                        // On any code other than "200", the grid stays empty, no tap listener is
                        // set and nothing is shown to the user.
                        if (ObjectUtils.equals(bean.getCode(), "200")) {
                            huanQuanAdapter.setNewData(bean.getData());
                            huanQuanAdapter.setOnItemClickListener(new HuanQuanAdapter.OnItemClickListener() {
                                @Override
                                public void itemClick(int position, int voucherId, int requiredIntegral) {
                                    // Compares against the cached balance. With a balance of 120,
                                    // a voucher needing 150 shows the insufficient-points toast,
                                    // while one needing 100 goes on to initClickQuanId.
                                    if (mJiFenNumber >= requiredIntegral) {
                                        initClickQuanId(voucherId, position);
                                    } else {
                                        ToastUtils.showShort("您的积分不足");
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    private void initClickQuanId(int voucherId, int position) {
        // The claim is keyed by member_id and voucherId. position travels only so the matching
        // grid cell can be marked after a successful claim.
        OkGo.<String>post("https://api1.medshop.example:808/help/city/?op=get_securities")
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("voucher_id", voucherId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LingQuanBean bean = GsonUitl.GsonToBean(response.body(), LingQuanBean.class);
                        if (ObjectUtils.equals(bean.getCode(), "200")) {
                            // A "200" reply carrying the fixed repeat-claim message changes
                            // nothing. Any other "200" reply marks the cell through setSeletion
                            // and re-fetches the profile, so the label and mJiFenNumber reflect
                            // the spent points. The server's message is toasted either way.
                            if (!ObjectUtils.equals(bean.getMsg(), "请勿重复领取")) {
                                huanQuanAdapter.setSeletion(position);
                                initData();
                            }
                            ToastUtils.showShort(bean.getMsg());
                        } else {
                            ToastUtils.showShort(bean.getMsg());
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
     * 请求个人信息
     */
    private void initData() {
        // The member id comes from the default SPUtils store, the same key the exchange and claim
        // requests send.
        OkGo.<String>get("https://api1.medshop.example:808/member/?op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Person_Info_Entity entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                        // Each level of the reply is checked before use, and only the first entry
                        // of the data list is read.
                        if (ObjectUtils.isNotEmpty(entity)) {
                            if (ObjectUtils.equals(entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(entity.getData())) {
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getNickName())) {
                                        name.setText(entity.getData().get(0).getNickName());
                                    }
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getHead_pic())) {
                                        GlideUtils.getInstance().shop(entity.getData().get(0).getHead_pic(), imageview, IntegralActivity.this);
                                    }
                                    // The tier name is matched against four fixed names, each
                                    // mapped to its own badge image. Any other name leaves the
                                    // badge image as it is.
                                    if (ObjectUtils.equals(entity.getData().get(0).getShip_name(), "普通会员")) {
                                        lenvel.setImageResource(R.mipmap.putong);
                                    } else if (ObjectUtils.equals(entity.getData().get(0).getShip_name(), "铜牌会员")) {
                                        lenvel.setImageResource(R.mipmap.qingtong);
                                    } else if (ObjectUtils.equals(entity.getData().get(0).getShip_name(), "银牌会员")) {
                                        lenvel.setImageResource(R.mipmap.baiyin);
                                    } else if (ObjectUtils.equals(entity.getData().get(0).getShip_name(), "金牌会员")) {
                                        lenvel.setImageResource(R.mipmap.huangjin);
                                    }
                                    // This runs only when the integral field is non-empty. The
                                    // label and mJiFenNumber are then both taken from getCurrency,
                                    // so the number shown and the voucher check use the same
                                    // value.
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getIntegral())) {
                                        jifen_number.setText("积分:" + String.valueOf(entity.getData().get(0).getCurrency()));
                                        mJiFenNumber = entity.getData().get(0).getCurrency();
                                    }
                                }
                            }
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
        // Cancels every pending request tagged with this activity; each request this screen sends
        // carries that tag.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick(R.id.page_back)
    public void onViewClicked() {
        finish();
    }
}
