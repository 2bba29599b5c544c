/*
 * Lets a user rate a purchased item and its shop, write a review text and post it. The order, shop
 * and goods ids, a picture and a comment type come from the launching Intent. The two rating bars
 * report to two Handlers that turn the star count into a label and into goodsScore and shopScore,
 * and a goods rating also overwrites the shop rating. The submit button posts these values with
 * the text and member id, and a reply with code "200" opens AllOrder.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class InstanceEvaulate extends AppCompatActivity {


    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titlename;

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.instance_evaulate_pic)
    ImageView imageView;
    @BindView(R.id.instance_evaulate_lenve)
    TextView lenve;
    @BindView(R.id.describe_ratingbar)
    RatingBar describe_bar;
    @BindView(R.id.taansport_servce_ratingbar)
    RatingBar shopscore;
    @BindView(R.id.instance_evaulate_edit)
    EditText edit;
    @BindView(R.id.evaulate_checkbox)
    CheckBox evaulateCheckbox;
    @BindView(R.id.mine_feed_submit)
    Button mineFeedSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * All of these are filled from Intent extras in onCreate; missing ints default to 0, except
     * size, which defaults to 1 and is sent as comment_type. evauaulate_id comes from the orderid
     * extra and is sent as pro_id, while orderID comes from the neworder extra and is sent as
     * order_id.
     */
    private int evauaulate_id;
    private int evaulate_shopId;
    private String evaulate_pic;
    private int goodsID;
    private int orderID;
    private int size;

    /**
     * Both scores stay 0 until a rating from 1 to 5 arrives, so submitting without touching either
     * bar sends 0 for both.
     */
    int goodsScore = 0;
    int shopScore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instance_evaulate);
        ButterKnife.bind(this);
        titlename.setText("发表评论");
        evauaulate_id = getIntent().getIntExtra("evaulate_list_orderid", 0);
        evaulate_shopId = getIntent().getIntExtra("evaulate_list_shopId", 0);
        evaulate_pic = getIntent().getStringExtra("evaulate_list_pic");
        goodsID = getIntent().getIntExtra("evaulate_list_goodsID", 0);
        orderID = getIntent().getIntExtra("evaulate_list_neworder", 0);
        size = getIntent().getIntExtra("evaulate_list_size", 1);

        // The picture is loaded only when the extra is present.
        if (ObjectUtils.isNotEmpty(evaulate_pic)) {
            GlideUtils.getInstance().shop(evaulate_pic, imageView, InstanceEvaulate.this);
        }

        initRatingbar();

    }

    private void initRatingbar() {
        describe_bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                Message message = new Message();
                // The cast truncates, so 3.5 stars becomes 3, and a value outside 1 to 5 matches
                // no case in the handler.
                int score = (int) RatingCount;
                message.what = score;
                goodsScoreHandler.sendMessage(message);
            }
        });
        shopscore.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                Message message = new Message();
                int score = (int) RatingCount;
                message.what = score;
                shopScoreHandler.sendMessage(message);
            }
        });

    }

    // 商品评分同时更新店铺评分
    Handler goodsScoreHandler = new Handler() {
        // This Handler is built without an explicit Looper, so it uses the looper of the thread
        // that constructs the activity, the main thread, and its messages update the views there.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    lenve.setText("非常差");
                    goodsScore = 1;
                    shopScore = 1;
                    break;
                case 2:
                    lenve.setText("差");
                    goodsScore = 2;
                    shopScore = 2;
                    break;
                case 3:
                    lenve.setText("一般");
                    goodsScore = 3;
                    shopScore = 3;
                    break;
                case 4:
                    lenve.setText("好");
                    goodsScore = 4;
                    shopScore = 4;
                    break;
                case 5:
                    lenve.setText("非常好");
                    goodsScore = 5;
                    shopScore = 5;
                    break;
            }
            // setStar runs for every message, so an unmatched value such as 0 still moves the shop
            // bar to the previous shopScore.
            shopscore.setStar(shopScore);
        }
    };
    /**
     * This handler changes only shopScore but writes the same label view as the goods handler, so
     * the label shows whichever bar changed last.
     */
    Handler shopScoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    lenve.setText("非常差");
                    shopScore = 1;
                    break;
                case 2:
                    lenve.setText("差");
                    shopScore = 2;
                    break;
                case 3:
                    lenve.setText("一般");
                    shopScore = 3;
                    break;
                case 4:
                    lenve.setText("好");
                    shopScore = 4;
                    break;
                case 5:
                    lenve.setText("非常好");
                    shopScore = 5;
                    break;
            }
        }
    };

    /**
     * Both back views close the screen without submitting.
     */
    @OnClick({R.id.search_page_back, R.id.mine_feed_submit,R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.mine_feed_submit:
                submitcomment();
                break;
        }
    }

    private void submitcomment() {
        // member_id is read from SPUtils' default store, and images and videos are always sent
        // empty; the request is tagged with this activity so onDestroy can cancel it.
        OkGo.<String>post("https://api1.pharmacy.example:808/comment/page/?op=save_comment").tag(this)
                .params("shop_id", evaulate_shopId)
                .params("pro_id", evauaulate_id)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("content", edit.getText().toString().trim())
                .params("images", "")
                .params("videos", "")
                .params("score", goodsScore)
                .params("score_shop", shopScore)
                .params("Source", "药童Android客户端")
                .params("appVersion", AppUtils.getAppVersionName())
                .params("comment_type", size)
                .params("item_id", goodsID)
                .params("order_id", orderID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // Only code "200" opens AllOrder, and this screen stays open in the back
                        // stack; any other code returns silently.
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            startActivity(new Intent(InstanceEvaulate.this, AllOrder.class));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // A network or HTTP failure only shows a toast, and the entered review
                        // stays in place so it can be submitted again.
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag keeps pending submit callbacks from reaching this activity after it is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }


}
