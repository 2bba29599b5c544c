/*
 * Builds its own header, a small spinner beside a one-line hint, and hands it to the
 * pull-to-refresh base class at 60 dp high; that height is also the pull distance needed to
 * refresh. The base class calls back on each offset change and each state change. Offsets go to
 * the optional distance listener, while states set the hint text and show the spinner only while
 * refreshing.
 */
package com.example.lenovo.medicinechildproject.jdheadview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 京东样式的下拉刷新：头部为转圈 + 提示文字，下拉距离通过 RefreshDistanceListener 告诉页面
 */
public class JDHeaderView extends PtrFrameLayout {

    private final TextView tipView;
    private final ProgressBar progressBar;
    private RefreshDistanceListener distanceListener;

    public JDHeaderView(Context context) {
        this(context, null);
    }

    public JDHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        // The spinner stays hidden until onStateChange sees the refreshing state.
        progressBar.setVisibility(View.GONE);
        header.addView(progressBar);
        tipView = new TextView(context);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tipView.setTextColor(Color.parseColor("#666666"));
        tipView.setPadding(dp(8), 0, 0, 0);
        tipView.setText("下拉刷新");
        header.addView(tipView);
        // The 60 dp passed here sets both the header height and the offset at which releasing
        // starts a refresh.
        setHeaderView(header, dp(60));
    }

    /**
     * Rounds to the nearest pixel: 8 dp at density 1.5 is 12.5, which becomes 13 after adding 0.5
     * and truncating.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnRefreshDistanceListener(RefreshDistanceListener listener) {
        this.distanceListener = listener;
    }

    @Override
    protected void onPositionChange(int currentPosY) {
        if (distanceListener != null) {
            // The value is the content's offset in px: 0 at rest and the header height while
            // refreshing.
            distanceListener.onPositionChange(currentPosY);
        }
    }

    @Override
    protected void onStateChange(int state) {
        // Visibility is set before the switch, so idle, pull and release all hide the spinner.
        // Idle and pull share the default text.
        progressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_RELEASE:
                tipView.setText("松开刷新");
                break;
            case STATE_REFRESHING:
                tipView.setText("正在刷新...");
                break;
            default:
                tipView.setText("下拉刷新");
                break;
        }
    }

    /**
     * 下拉距离监听
     */
    public interface RefreshDistanceListener {
        void onPositionChange(int currentPosY);
    }
}
