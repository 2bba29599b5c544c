/*
 * Shows the details of one shop. onCreate reads the shop id from the Intent, and requestData
 * fetches that shop with a GET that also carries the stored member id and selected city. The first
 * record of the response fills the header image and text fields. When the record has them, it also
 * builds a horizontal chip list of "active" entries and a four-column grid of aptitude images
 * whose taps open Mango's image viewer at that position. The large list is built next to that grid
 * and shared with its click handler. ButterKnife binds the views in onCreate; onDestroy unbinds
 * them and cancels requests tagged with this activity.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.AptitudeAdapter;
import com.example.lenovo.medicinechildproject.adapter.Shop_Full_Adapter;
import com.example.lenovo.medicinechildproject.bean.Shop_DetailesEntity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.Mango;
import com.jelly.mango.MultiplexImage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Shop_Detailes_Goods extends AppCompatActivity {
    @BindView(R.id.search_page_back)
    ImageView back;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout layout_back;
    @BindView(R.id.help_you_find_name)
    TextView name;
    @BindView(R.id.shop_goods_imageview)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.shop_goods_name)
    TextView shopGoodsName;
    @BindView(R.id.shop_goods_describe)
    TextView describe;
    @BindView(R.id.shop_goods_check_story)
    TextView shopGoodsCheckStory;
    @BindView(R.id.shop_goods_startTime)
    TextView shopGoodsStartTime;
    @BindView(R.id.shop_goods_location)
    TextView shopGoodsLocation;
    @BindView(R.id.shop_goods_phone)
    TextView phone;
    @BindView(R.id.shop_goods_express)
    TextView shopGoodsExpress;
    @BindView(R.id.shop_goods_report)
    TextView shopGoodsReport;
    @BindView(R.id.shop_goods_aptitude_recycleview)
    RecyclerView aptitude;
    @BindView(R.id.shop_goods_salf)
    TextView shopGoodsSalf;
    @BindView(R.id.shop_goods_favourable_pic)
    ImageView shopGoodsFavourablePic;
    @BindView(R.id.shop_goods_online_pay)
    ImageView shopGoodsOnlinePay;
    @BindView(R.id.shop_full_rv)
    RecyclerView full_RV;
    private int shopId;
    private Unbinder bind;
    /**
     * Holds one MultiplexImage per aptitude image URL, in the same order as the grid, so a grid
     * position is also an index into this list; it stays null until a response with aptitude
     * images arrives.
     */
    private List<MultiplexImage> large;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop__detailes__goods);
        bind = ButterKnife.bind(this);
        name.setText("店铺详情");
        // Defaults to 0 when the Intent has no extra.
        shopId = getIntent().getIntExtra("shopdetailesId", 0);
        requestData(shopId);
    }

    private void requestData(int shopId) {
        // The query string is built by concatenation. For shopId 7 and no city stored, it ends in
        // "shop_id=7&member_id=<stored id>&city=1", because 1 is the default city.
        // StringDialogCallback receives this activity and a loading message.
        OkGo.<String>get("https://api1.shopapp.example:808/shop/?op=get_shop_one&shop_id=" + shopId + "&member_id=" + SPUtils.getInstance().getString("member_id") + "&city=" + SPUtils.getInstance().getInt("city_select_cityID", 1)).tag(this)
                .execute(new StringDialogCallback(this, "正在加载数据中,请稍后...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        Shop_DetailesEntity gsonToBean = GsonUitl.GsonToBean(response.body(),
                                Shop_DetailesEntity.class);
                        // Everything below depends on the code being the string "200"; any other
                        // code leaves the screen as the layout shows it.
                        if (ObjectUtils.equals(gsonToBean.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(gsonToBean)) {
                                List<Shop_DetailesEntity.DataBean> data = gsonToBean.getData();
                                if (ObjectUtils.isNotEmpty(data)) {
                                    // Only the first record is used. The header image is set only
                                    // when its URL is non-empty, so an empty URL leaves the view
                                    // as it was.
                                    if (ObjectUtils.isNotEmpty(data.get(0).getPic_header())) {
                                        simpleDraweeView.setImageURI(Uri.parse(data.get(0).getPic_header()));
                                    }
                                    ControlUtil.setControlText(shopGoodsName, data.get(0).getShop_name());
                                    ControlUtil.setControlText(describe, data.get(0).getIntroduce());
                                    // Joins the two day values with an underscore, so begin 8 and
                                    // last 22 become "8_22"; if either getter returns null, the
                                    // text shows "null" in its place.
                                    String startText = data.get(0).getSet_day_begin() + "_" + data.get(0).getSet_day_last();
                                    ControlUtil.setControlText(shopGoodsStartTime, startText);
                                    ControlUtil.setControlText(phone, data.get(0).getShop_tel());
                                    //动态创建full控件
                                    if (ObjectUtils.isNotEmpty(data.get(0).getActive())) {
                                        // Runs once per successful response, and requestData is
                                        // called only from onCreate, so the layout manager and the
                                        // spacing decoration are added only once.
                                        full_RV.setHasFixedSize(true);
                                        ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(Shop_Detailes_Goods.this)
                                                .setOrientation(ChipsLayoutManager.HORIZONTAL).build();
                                        full_RV.setLayoutManager(manager);
                                        Shop_Full_Adapter fullAdapter = new Shop_Full_Adapter(R.layout.full_item,
                                                data.get(0).getActive());
                                        full_RV.setAdapter(fullAdapter);
                                        // Adds 5 by 5 spacing between the chips laid out by
                                        // ChipsLayoutManager.
                                        full_RV.addItemDecoration(new SpacingItemDecoration(5, 5));
                                    }
                                    //aptitude动态创建
                                    if (ObjectUtils.isNotEmpty(data.get(0).getAptitude_imgs())) {
                                        // Four images fit in each row, so 6 aptitude images give
                                        // one full row of 4 and a second row of 2.
                                        aptitude.setLayoutManager(new
                                                GridLayoutManager(
                                                Shop_Detailes_Goods.this,
                                                4
                                        ));
                                        aptitude.setHasFixedSize(true);
                                        AptitudeAdapter aptitudeAdapter = new AptitudeAdapter(R.layout.aptitude,
                                                data.get(0).getAptitude_imgs(),
                                                Shop_Detailes_Goods.this);
                                        aptitude.setAdapter(aptitudeAdapter);
                                        // The list is rebuilt from the same getAptitude_imgs list
                                        // the adapter got, which keeps indexes aligned with grid
                                        // positions.
                                        large = new ArrayList<>();
                                        for (int i = 0; i < data.get(0).getAptitude_imgs().size(); i++) {
                                            large.add(new MultiplexImage(data.get(0).getAptitude_imgs().get(i),
                                                    1));
                                        }
                                        aptitudeAdapter.setAptitudeOnClick(new AptitudeAdapter.AptitudeOnClick() {
                                            @Override
                                            public void onclick(int position) {
                                                // Mango is configured through static setters before
                                                // open, so the images and the start position must be
                                                // set on every tap.
                                                Mango.setImages(large);
                                                Mango.setPosition(position);
                                                Mango.setImageSelectListener(new ImageSelectListener() {
                                                    @Override
                                                    public void select(int position) {
                                                    }
                                                });
                                                // Opening the viewer is wrapped in a try block; if
                                                // it throws, the stack trace is printed and the tap
                                                // has no other effect.
                                                try {
                                                    Mango.open(Shop_Detailes_Goods.this);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                    }

                                }
                            }
                        }
                    }

                    // On a failed request the body is only logged through LogUtils, and the user
                    // sees no message.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.a(response.body());
                    }
                });
    }


    /**
     * Both the back icon and the back layout close the page.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
