/*
 * Lists the coupons that belong to the logged-in member. onCreate binds the views, sets the title,
 * and attaches an empty QuanAdapter to the list before the request starts. initData then fetches
 * every coupon, keeps only the entries whose holder list includes the member_id stored in SPUtils,
 * and gives that subset to the adapter. A failed request shows a toast and leaves the list empty.
 * Tapping the header's back container closes the screen.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.QuanAdapter;
import com.example.lenovo.medicinechildproject.bean.HuanQuanBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen titled "我的券", listing the logged-in member's coupons through QuanAdapter.
 */
public class YouHuiQuan extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView name;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Created once in onCreate and reused; each reply replaces its rows instead of building a new
     * adapter.
     */
    private QuanAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏头部
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_hui_quan);
        ButterKnife.bind(this);
        name.setText("我的券");
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached while still empty, so the list is wired before the asynchronous
        // reply arrives.
        adapter = new QuanAdapter(R.layout.adapter_quan);
        recycleview.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // The request is tagged with this activity so that it can be cancelled by tag.
        GetRequest<String> getRequest = OkGo.<String>get("https://api1.pharmacy.example:808/help/city/?op=get_sys_voucher").tag(this);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                boolean result = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
                if (!result) {
                    return;
                }
                // user_json names the holders of each coupon, e.g. "1,12"; only this member's rows stay.
                HuanQuanBean bean = GsonUitl.GsonToBean(response.body(), HuanQuanBean.class);
                // Filtering happens on the client: the server returns every coupon, and only
                // matching entries are copied into this list.
                List<HuanQuanBean.DataBean> mine = new ArrayList<>();
                for (HuanQuanBean.DataBean item : bean.getData()) {
                    // The match needs an exact piece after splitting on commas: for member "12", a
                    // user_json of "112" or "1, 12" gives the pieces "112", or "1" and " 12", so
                    // neither entry is kept.
                    if (Arrays.asList(item.getUser_json().split(",")).contains(SPUtils.getInstance().getString("member_id"))) {
                        mine.add(item);
                    }
                }
                // setNewData replaces the whole list; if no coupon matches, the list shows no
                // rows.
                adapter.setNewData(mine);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(YouHuiQuan.this, "网络错误,请稍后再试~~", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the back container is bound to this handler; tapping the back image itself is not
     * handled here.
     */
    @OnClick(R.id.help_you_find_back)
    public void onViewClicked() {
        finish();
    }
}
