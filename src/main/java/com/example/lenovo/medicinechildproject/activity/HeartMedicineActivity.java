/*
 * Shows a header titled 心药, a six-column grid list, and the results of one product-class request
 * made when the screen is created. requestData fetches JSON with OkGo, checks the response with
 * CheckUtils, and parses it with GsonUitl into the heartData field. A HeartAdapter is attached
 * only when the parsed code is "200" and the data is not empty. Clicking the header closes the
 * screen and clicking the cart icon opens ShopCar. The request is tagged with the activity so that
 * onDestroy can cancel it after the views are unbound.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.HeartAdapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.adapter.TodayRecommendAdapter;
import com.example.lenovo.medicinechildproject.bean.HeartEntity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class HeartMedicineActivity extends AppCompatActivity {


    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    @BindView(R.id.head_name)
    TextView name;
    @BindView(R.id.gouwuche_right)
    ImageView shopCar;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private Unbinder bind;
    private int morePage = 0;
    private boolean mIsGridManager = true;//判断是否为Grid
    private HeartEntity heartData;
    private HeartAdapter heartAdapter;
    private TodayRecommendAdapter adapter;
    private Shouye_PopAdapter popAdapter;
    private RecyclerView popwindow_recyclerView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before the content view is set, so this call comes
        // ahead of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.heartmedicne_layout);
        // The @BindView fields stay null until this call, so it must run before name.setText or
        // any use of recyclerView.
        bind = ButterKnife.bind(this);
        name.setText("心药");
        //RecyclerVIew
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false));

        // The three arguments fill the pro_class_id, stortord and currentPage query parameters, so
        // this asks for class 12, sort 0, page 0.
        requestData(12,0,0);
    }

    private void requestData(int id, int stroid, int page) {
        // The query is built by plain concatenation, which needs no escaping here because all
        // three values are ints.
        String url = "https://api.medicine.example:808/product/?op=get_pro_app_class&pro_class_id="+id+"&stortord="+stroid+"&currentPage="+page;
        // Tagging with this activity lets onDestroy cancel this request through cancelTag(this).
        // The callback receives the activity and a loading message.
        OkGo.<String>get(url).tag(this).execute(new StringDialogCallback(this,"正在加载数据中,请稍后...") {
            @Override
            public void onSuccess(Response<String> response) {
                //进行正常返回判断
                if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                    // When the check fails, nothing is parsed, and any adapter set by an earlier
                    // response stays in place.
                    return;
                }
                // The parsed entity is kept in a field so it outlives this callback.
                heartData = GsonUitl.GsonToBean(response.body(), HeartEntity.class);
                //如果请求码为200 才能进入加载
                if (ObjectUtils.equals(heartData.getCode(),"200")) {
                    //如果返回结果不为空则设置adapter
                    if (ObjectUtils.isNotEmpty(heartData.getData())) {
                        // Each successful response with data makes a new adapter and replaces
                        // whatever the list showed before.
                        heartAdapter = new HeartAdapter(HeartMedicineActivity.this);
                        recyclerView.setAdapter(heartAdapter);
                        heartAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Any request error ends with the same short toast, shown after the superclass
                // handling.
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }

    /**
     * Both ids send their clicks here, and the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.head_layout, R.id.gouwuche_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            case R.id.gouwuche_right:
                startActivity(new Intent(this,ShopCar.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancelling the tagged request stops a late onSuccess from touching recyclerView, which
        // unbind has just set to null.
        OkGo.getInstance().cancelTag(this);
    }
}
