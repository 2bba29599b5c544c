/*
 * Bottom payment sheet for a top-up: it shows the amount on the submit button and lets the user
 * pick WeChat or Alipay by toggling two check images. Submit reports the chosen type constant to
 * OnClickListener and then dismisses. Cancel, or a touch outside, dismisses without reporting.
 * Window size and position are set in show() rather than onCreate.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;

public class ChongzhiPayPop extends Dialog implements View.OnClickListener{


    private TextView cancle, time, submit;
    private RelativeLayout apliy_layout, wx_pay;
    private ImageView wx_select_pic, alipay_pic, surplus_pic;
    public static final int WX_PAY = 1;
    public static final int APLIY_PAY = 2;
    public static final int QUERY_PAY = 999;
    private OnClickListener onClickListener;
    /**
     * Starts as WX_PAY to match the initial visibility set in initview, where only the WeChat
     * check image is shown.
     */
    private int payType = WX_PAY;
    private int showType;
    /**
     * Rendered as a whole number on the submit label; for example, 30 becomes "确认支付 30元".
     */
    private int price;

    public ChongzhiPayPop(Context context, int price,OnClickListener onClickListener) {

        // The theme is fixed here, unlike the other dialogs, which take a theme id from the
        // caller.
        super(context, R.style.dialog);
        this.onClickListener = onClickListener;
        this.price= price;


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chongzhi_pay);
        initview();

    }

    private void initview() {

        cancle = findViewById(R.id.pay_item_cancle);
        apliy_layout = findViewById(R.id.apliay_pay);
        alipay_pic = findViewById(R.id.alipay_select);
        wx_pay = findViewById(R.id.wx_pay);
        wx_select_pic = findViewById(R.id.wx_select);
        submit = findViewById(R.id.pay_submit);

        ControlUtil.setControlText(submit,"确认支付 "+String.valueOf(price)+"元");

        // Sets up the same state that the wx_pay click produces, keeping the visible check mark
        // consistent with payType before any tap.
        wx_select_pic.setVisibility(View.VISIBLE);
        alipay_pic.setVisibility(View.GONE);

        cancle.setOnClickListener(this);
        wx_pay.setOnClickListener(this);
        submit.setOnClickListener(this);
        apliy_layout.setOnClickListener(this);
    }

    /**
     * The window attributes are applied after super.show(), so they are re-applied on every show;
     * the bottom gravity and full width take effect each time the dialog is shown.
     */
    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 设置弹出框的宽与父类一样宽
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
            getWindow().setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Moves the check mark to Alipay and records APLIY_PAY, which is what submit will
            // report.
            case R.id.apliay_pay:

                alipay_pic.setVisibility(View.VISIBLE);
                wx_select_pic.setVisibility(View.GONE);

                payType = APLIY_PAY;

                break;


            case R.id.pay_item_cancle:

                this.dismiss();

                break;

            case R.id.pay_submit:

                // The listener is called before dismiss, so it still sees the dialog showing; the
                // type reported is the last row tapped, or WX_PAY if none was tapped.
                onClickListener.onPayclick(payType);
                this.dismiss();

                break;

            // Mirror of the Alipay branch; the two rows keep exactly one check image visible at a
            // time.
            case R.id.wx_pay:

                alipay_pic.setVisibility(View.GONE);
                wx_select_pic.setVisibility(View.VISIBLE);
                payType = WX_PAY;

                break;



        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    public interface OnClickListener {

        /**
         * type is WX_PAY or APLIY_PAY, the only values payType is ever given.
         */
        void onPayclick(int type);
    }
}
