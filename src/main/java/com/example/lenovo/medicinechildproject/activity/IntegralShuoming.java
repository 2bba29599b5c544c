/*
 * Shows the shopping-points description screen, with a header title and one text view filled from
 * a server response. onCreate binds the views, sets the title, then calls initData. initData sends
 * a GET through OkGo. On success it parses the JSON body into ShuomingBean and shows its data. On
 * error it shows a short toast. Clicking the back layout finishes the activity.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShuomingBean;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

//购物积分说明
public class IntegralShuoming extends AppCompatActivity {
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView headName;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.jifen_shuoming)
    TextView shuoming;
    private ShuomingBean shuomingBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView; requesting a window
        // feature after content is added throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_shuoming);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout; headName is null before this.
        ButterKnife.bind(this);
        headName.setText("购物积分说明");
        initData();
    }

    /**
     * The binding class attaches this through a debouncing listener on the back layout only; the
     * back icon itself has no handler here.
     */
    @OnClick(R.id.help_you_find_back)
    public void onViewClicked() {
        finish();
    }

    private void initData() {
        // Tagging with the activity groups the request under it, so OkGo can cancel it by that
        // tag.
        OkGo.<String>get("https://api.app.example:808/help/city/?op=integral_description")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        shuomingBean = GsonUitl.GsonToBean(response.body(), ShuomingBean.class);
                        // The gate is the result message, not the data: a response whose message
                        // is empty leaves the text at its layout default, even if data is present.
                        if (!TextUtils.isEmpty(shuomingBean.getResultMemsage())){
                            shuoming.setText(shuomingBean.getData());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }
}
