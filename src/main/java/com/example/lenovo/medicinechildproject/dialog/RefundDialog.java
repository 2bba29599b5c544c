/*
 * Two-button confirmation dialog whose message and button labels come from the caller. Part of the
 * tip text is shown with a colored span. Each button reports to OnItemClick, with true for the
 * second button and false for the first, and passes the dialog so the callback can close it; the
 * dialog never dismisses itself.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;

public class RefundDialog extends Dialog implements View.OnClickListener {
    private TextView message;
    private TextView cancle;
    private TextView query;
    private String cancleText;
    private String queryText;
    private String tip;
    private OnItemClick onItemClick;
    public RefundDialog(Context context, int TodoNum, String cancleText, String queryText, String tip, OnItemClick onItemClick) {
        super(context,TodoNum);
        this.cancleText = cancleText;
        this.queryText = queryText;
        this.tip = tip;
        this.onItemClick=onItemClick;
    }

    /**
     * Replaces the listener given to the constructor; clicks use whichever listener was set last.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.normal_dailog);
        // Outside taps do not close the dialog, so the user must leave through one of the two
        // buttons or the back key.
        setCanceledOnTouchOutside(false);
        initview();
    }
    private void initview() {
        message = (TextView) findViewById(R.id.normal_dialog_message);
        cancle = (TextView) findViewById(R.id.normal_dialog_text_one);
        query = (TextView) findViewById(R.id.normal_dialog_text_two);
        ControlUtil.setControlText(query,queryText);
        ControlUtil.setControlText(cancle,cancleText);
        ControlUtil.setControlText(message,tip);
        SpannableString ss = null;
        ss = new SpannableString(tip);
        // Colors characters 4 through 10, because the end index 11 is exclusive. tip must be
        // non-null and at least 11 characters long, or building or spanning the text throws. The
        // styled text then replaces the plain tip set a few lines above.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6F61")), 4, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        message.setText(ss);
        cancle.setOnClickListener(this);
        query.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.normal_dialog_text_two:
                onItemClick.onitemclick(true,this);
                break;
            case R.id.normal_dialog_text_one:
                onItemClick.onitemclick(false,this);
                break;
        }
    }
    public interface OnItemClick{
        void onitemclick(boolean isQuery,Dialog dialog);
    }
}
