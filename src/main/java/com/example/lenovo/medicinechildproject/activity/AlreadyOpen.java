/*
 * Shows a screen telling the user that a shop application is already open. Its title bar's back
 * controls close the screen, and a text view opens the phone dialer. Views are bound in onCreate
 * and released in onDestroy, and onViewClicked picks the action by the clicked view's id.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.net.Uri;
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

import com.example.lenovo.medicinechildproject.R;
import com.lzy.okgo.OkGo;
import com.zhy.autolayout.AutoLinearLayout;

public class AlreadyOpen extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.openshop_tv)
    TextView openshopTv;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;

    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置没有TitleBar
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested before super.onCreate and setContentView, because
        // window features cannot be requested once content has been added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.already_open);
        bind = ButterKnife.bind(this);
        // The shared title bar layout is reused, so its title text is set per screen here.
        title.setText("申请开店");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels any OkGo request tagged with this activity, so no callback reaches a destroyed
        // screen.
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick({R.id.help_you_find_back, R.id.search_page_back, R.id.openshop_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_you_find_back:
            // Both back controls fall through to the same finish call.
            case R.id.search_page_back:
                finish();
                break;
            case R.id.openshop_tv:
                callPhone("010-55501234");
                break;
        }
    }

    /**
     * @param phoneNum 拨打电话
     */
    private void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
