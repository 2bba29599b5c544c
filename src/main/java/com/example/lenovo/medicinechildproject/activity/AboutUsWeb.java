/*
 * Displays one of three server-hosted documents in a WebView, chosen by the web_from extra that
 * AboutUs sets. onCreate maps that extra to a title and a type code. requestData then fetches the
 * same member endpoint AboutUs uses, takes the protocol string from the first data record and
 * loads it with the type code appended. An extra other than hide, protocol or rule sets no title
 * and sends no request.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.example.lenovo.medicinechildproject.utils.AndroidWeb;
import com.example.lenovo.medicinechildproject.bean.ProtocolEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.AutoLinearLayout;

public class AboutUsWeb extends AppCompatActivity {

    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_name)
    TextView name;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Read once in onCreate; it is null when the starting intent has no extra, and null matches
     * none of the branches.
     */
    private String web_from;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        bind = ButterKnife.bind(this);
        web_from = getIntent().getStringExtra("web_from");
        
        if (ObjectUtils.equals(web_from,"hide")) 
        {
            name.setText("隐私政策");
            
            requestData("2");
            
            
        }else if (ObjectUtils.equals(web_from,"protocol")) 
        {
            name.setText("用户注册服务协议");
            
            requestData("1");
        }else if (ObjectUtils.equals(web_from,"rule")) 
        {
            name.setText("平台服务协议和交易规则");
            
             requestData("3");
        }
        
    }
    /**
     * Holds the last parsed response; only the success callback writes and reads it.
     */
    private ProtocolEntity protocolEntity;
    /**
     * types becomes the types query value; it is final so the anonymous callback can capture it.
     */
    private void requestData(final String types) {
        
        OkGo.<String>get("https://api.app.example:808/member/?op=regard_to_yaotong").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    return;
                }
                 protocolEntity = GsonUitl.GsonToBean(response.body(), ProtocolEntity.class);
                
                // The data list is checked first, so get(0) below runs only when there is at least
                // one record.
                if (ObjectUtils.isNotEmpty(protocolEntity.getData())&&ObjectUtils.equals(protocolEntity.getCode(),"200")) 
                {
                    // The URL is the host root, then the protocol string as returned, then &types=
                    // and the code; for example, types 2 ends the URL with &types=2.
                    AndroidWeb.initWebview(AboutUsWeb.this,webview, "https://api.app.example:808/"+protocolEntity.getData().get(0).getProtocol()+"&types="+types);
                    
                    
                }
               

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
        
        
        
        
    }

    @OnClick({ R.id.help_you_find_back, R.id.search_page_back})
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
        // Cancels requests tagged with this activity so a late response does not try to load into
        // the released webview.
        OkGo.getInstance().cancelTag(this);

    }
}
