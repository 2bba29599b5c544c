/*
 * Scan screen built on the zxing CaptureActivity base. The subclass supplies its own layout and
 * the ids of the preview surface and the viewfinder through the three getters. onCreate then sets
 * the title, wires both back controls and the album button, and sets the viewfinder hint. The
 * album action does no decoding here: it posts an event and closes the screen. The three ids must
 * exist in custom_capture_activity.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.king.zxing.CaptureActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义扫码界面：标题取 "key_title"，扫到后以 "SCAN_RESULT" 返回（RESULT_OK）。
 * "相册"：交给邀请码页（Input_Invite 订阅 "parsephoto"）自己选图解析，本页关闭。
 */
public class CustomCaptureActivity extends CaptureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the lookups below, which need the content view to be in place.
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(KEY_TITLE);
        TextView titleName = findViewById(R.id.help_you_find_name);
        // Falls back to "扫一扫" when the caller passed no KEY_TITLE extra.
        titleName.setText(title != null ? title : "扫一扫");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        // Both back controls share one listener that only finishes, without setting a result here.
        findViewById(R.id.help_you_find_back).setOnClickListener(back);
        findViewById(R.id.search_page_back).setOnClickListener(back);
        findViewById(R.id.capture_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlbumClick();
            }
        });
        // viewfinderView is a base-class field; the guard skips the hint when it was not set.
        if (viewfinderView != null) {
            viewfinderView.setLabelText("将二维码放入框内,即可自动扫描");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_capture_activity;
    }

    @Override
    public int getSurfaceViewId() {
        return R.id.capture_surface;
    }

    @Override
    public int getViewfinderViewId() {
        return R.id.capture_viewfinder;
    }

    /** 相册识别由启动本页的邀请码页完成 */
    @Override
    protected void onAlbumClick() {
        // A plain post, not a sticky one, so only a subscriber already registered when this runs
        // receives the string.
        EventBus.getDefault().post("parsephoto");
        finish();
    }
}
