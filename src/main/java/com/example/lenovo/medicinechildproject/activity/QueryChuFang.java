/*
 * Shows a shop's prescription H5 page in a com.tencent.smtt WebView under a fixed title. onCreate
 * builds the URL from the shop id extra and the stored member_id, then hands it and the view to
 * AndroidWeb.initWebview. The back key steps through the page history before leaving, and
 * onDestroy releases the WebView.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.AddressUrl;
import com.example.lenovo.medicinechildproject.utils.AndroidWeb;
import com.tencent.smtt.sdk.WebView;

/**
 * 处方笺：门店的处方页面（H5），入参 "chufang_shopID"（门店 _id）
 */
public class QueryChuFang extends AppCompatActivity {

    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        TextView name = findViewById(R.id.help_you_find_name);
        name.setText("处方笺");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.help_you_find_back).setOnClickListener(back);
        findViewById(R.id.search_page_back).setOnClickListener(back);

        // A missing extra yields 0, so the URL then carries shop_id=0.
        int shopId = getIntent().getIntExtra("chufang_shopID", 0);
        webview = findViewById(R.id.webview);
        // The values are concatenated without encoding. Example: shopId 12 and a stored member_id
        // of 34 give ONEPAGE + "?shop_id=12&member_id=34".
        AndroidWeb.initWebview(this, webview, AddressUrl.ONEPAGE + "?shop_id=" + shopId
                + "&member_id=" + SPUtils.getInstance().getString("member_id"));
    }

    @Override
    public void onBackPressed() {
        // While the page has history, back goes one page back in the WebView instead of closing
        // the activity.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy. The null check covers a destroy that happens before
        // onCreate assigned the view.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }
}
