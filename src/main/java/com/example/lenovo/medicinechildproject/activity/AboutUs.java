/*
 * Shows an about screen: on creation it fetches a record from the member endpoint, displays that
 * record's Android version string, and opens an update dialog when that version compares above the
 * installed one. The service, guide and privacy rows each start AboutUsWeb with a web_from extra
 * that picks which document it loads. Requests are tagged with the activity, so onDestroy can
 * cancel them before the ButterKnife bindings are released.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ProtocolEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.VersonUpdateManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class AboutUs extends AppCompatActivity {

    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.mine_about_us_version)
    RelativeLayout mineAboutUsVersion;
    @BindView(R.id.mine_about_us_change)
    RelativeLayout mineAboutUsChange;
    @BindView(R.id.mine_about_us_hide)
    RelativeLayout mineAboutUsHide;
    @BindView(R.id.mine_about_us_service)
    RelativeLayout mineAboutUsService;
    @BindView(R.id.mine_about_us_guide)
    RelativeLayout mineAboutUsGuide;
    @BindView(R.id.about_us_version)
    TextView about_version;

    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it, which nulls every bound
     * view field.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
         bind = ButterKnife.bind(this);

        title_name.setText("关于药童");
        
        // Runs after binding because the success callback writes to about_version.
        initVersion();
    }

    private void initVersion() 
    {
        // The tag lets onDestroy cancel this request by the same activity reference.
        OkGo.<String>get("https://api.app.example:808/member/?op=regard_to_yaotong").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                
                // When responseCheck returns false, the callback stops here with the given message
                // and leaves the screen as it is.
                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                ProtocolEntity entity = GsonUitl.GsonToBean(response.body(), ProtocolEntity.class);
                // isNotEmpty guards the get(0) calls below against a null or empty data list; only
                // the first record is ever read.
                if (ObjectUtils.equals(entity.getCode(), "200")&&ObjectUtils.isNotEmpty(entity.getData())) {
                    
                    // Shows the version the server reports, not the installed one; for example, a
                    // server value of 1.2 gives V1.2.
                    about_version.setText("V"+entity.getData().get(0).getVersions_android());
                    // compareVersion receives the server version first and the installed version
                    // name second; only a positive result opens the dialog.
                    if (VersonUpdateManager.compareVersion(String.valueOf(entity.getData().get(0).getVersions_android()), String.valueOf(AppUtils.getAppVersionName()))>0) 
                    {
                        new VersonUpdateManager(AboutUs.this,entity.getData()
                                .get(0).getVersions_android(),entity.getData().get(0).getUrl(),true,"如不更新将无法正常使用")
                                .showUpdateDialog(AboutUs.this);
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

    /**
     * One handler serves all seven listened views; the change and version cases reach break
     * without doing anything.
     */
    @OnClick({R.id.help_you_find_back, R.id.search_page_back, R.id.mine_about_us_service, R.id.mine_about_us_guide, R.id.mine_about_us_change, R.id.mine_about_us_hide,R.id.mine_about_us_version})
    public void onViewClicked(View view) {
        switch (view.getId()) 
        {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;
            case R.id.mine_about_us_service:
               // AboutUsWeb maps web_from protocol to document type 1.
               Intent intent = new Intent(AboutUs.this,AboutUsWeb.class);
               intent.putExtra("web_from","protocol");
                startActivity(intent);
                break;
            case R.id.mine_about_us_guide:
                Intent rule = new Intent(AboutUs.this,AboutUsWeb.class);
                // AboutUsWeb maps rule to document type 3.
                rule.putExtra("web_from","rule");
                startActivity(rule);
                break;
            case R.id.mine_about_us_change:
                break;
            case R.id.mine_about_us_hide:
                Intent hide_security = new Intent(AboutUs.this,AboutUsWeb.class);
                // AboutUsWeb maps hide to document type 2.
                hide_security.putExtra("web_from","hide");
                startActivity(hide_security);
                break;
            case R.id.mine_about_us_version:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity so their callbacks no longer write to
        // views that unbind is about to null.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
