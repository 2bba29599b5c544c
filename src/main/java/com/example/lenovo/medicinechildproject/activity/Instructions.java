/*
 * Shows a product's instruction page inside a WebView. onCreate binds the views, sets the title
 * and passes the web view, with a URL built from the intent's goodsId extra, to
 * AndroidWeb.initWebview; either back control closes the screen.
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

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.AndroidWeb;
import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.AutoLinearLayout;

public class Instructions extends AppCompatActivity {
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView name;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉系统的title
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        ButterKnife.bind(this);
        name.setText("说明书");
        // getIntExtra falls back to the fixed default id when the caller sends no goodsId, so the
        // page always loads some product.
        AndroidWeb.initWebview(Instructions.this, webview, "https://api.medshop.example/h5/instructions/?pro_id=" + getIntent().getIntExtra("goodsId", 6953));

    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back ids fall through to the same finish, so the icon and the surrounding row
            // behave the same.
            case R.id.search_page_back:
            case R.id.help_you_find_back:
                finish();
                break;
        }
    }
}
