/*
 * Bottom-anchored payment chooser. The constructor stores the amount, the balance and a display
 * mode. onCreate inflates the layout and wires every row to this dialog's onClick, and show
 * stretches the window across the screen. Tapping a method row moves the single visible check mark
 * and records the choice in payType. The submit button hands that value to the caller's
 * OnClickListener and closes the dialog, while cancel only closes it.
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

public class PayPopwindow extends Dialog implements View.OnClickListener{
    private TextView cancle;
    private TextView time;
    private RelativeLayout surplus_pay_layout;
    private ImageView surplus_pic;
    private ImageView alipay_pic;
    private RelativeLayout apliy_layout;
    private RelativeLayout wx_pay;
    private ImageView wx_select_pic;
    private TextView submit;
    private TextView payitem_banlance;
    private double price;
    private double banlance;
    private int showType;
    private PayPopwindow.OnClickListener onClickListener;
    /**
     * Starts as WX_PAY to match the check mark that initview makes visible first, so submitting
     * without touching any row reports WX_PAY.
     */
    private int payType=WX_PAY;
    public static final int QUERY_PAY=999;
    /**
     * These are the codes passed to onPayclick; each selection case in onClick assigns one of
     * SURPLUS_PAY, APLIY_PAY or WX_PAY.
     */
    public static final int SURPLUS_PAY=3;
    public static final int APLIY_PAY=2;
    public static final int WX_PAY=1;
    private View banlance_line;
    public PayPopwindow(Context context,double price,double banlance,int showType,OnClickListener onClickListener) {
        super(context, R.style.dialog);
        this.onClickListener=onClickListener;
        this.price=price;
        this.banlance=banlance;
        this.showType=showType;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payitem);
        initview();
    }
    private void initview() {
        cancle = (TextView) findViewById(R.id.pay_item_cancle);
        time =  (TextView) findViewById(R.id.pay_item_paytime);
        surplus_pay_layout = (RelativeLayout) findViewById(R.id.surplus_pay);
        surplus_pic = (ImageView) findViewById(R.id.surplus_select);
        apliy_layout = (RelativeLayout) findViewById(R.id.apliay_pay);
        alipay_pic = (ImageView) findViewById(R.id.alipay_select);
        wx_pay = (RelativeLayout) findViewById(R.id.wx_pay);
        wx_select_pic = (ImageView) findViewById(R.id.wx_select);
        submit =(TextView) findViewById(R.id.pay_submit);
        // String.valueOf on a double keeps the decimal form, so a price of 10 shows as "10.0" and
        // 12.5 as "12.5", followed by the 元 suffix; the balance below is formatted the same way.
        ControlUtil.setControlText(submit,"确认支付 "+String.valueOf(price)+"元");
        banlance_line = findViewById(R.id.payitem_lineone);
        payitem_banlance =(TextView) findViewById(R.id.payitem_banlance);
        ControlUtil.setControlText(payitem_banlance,String.valueOf(banlance)+"元");
        // Only the wx_pay row's indicator starts visible, which keeps the screen in step with the
        // default payType.
        wx_select_pic.setVisibility(View.VISIBLE);
        alipay_pic.setVisibility(View.GONE);
        surplus_pic.setVisibility(View.GONE);
        cancle.setOnClickListener(this);
        surplus_pay_layout.setOnClickListener(this);
        apliy_layout.setOnClickListener(this);
        wx_pay.setOnClickListener(this);
        submit.setOnClickListener(this);
        // Mode 222 hides the balance row and its divider line, so balance payment cannot be
        // chosen. Mode 111 and any other value leave every row visible.
        switch (showType){
            case 111:
                break;
            // 不显示余额支付
            case 222:
                surplus_pay_layout.setVisibility(View.GONE);
                banlance_line.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void show() {
        // The window attributes are applied after super.show(), which creates the dialog first if
        // needed. The window then spans the full width, wraps its height and sits at the bottom,
        // and an outside tap closes it.
        super.show();
        if (getWindow()!=null){
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);
        }
    }
    @Override
    public void onClick(View v) {
        // Each of the three method cases shows exactly one indicator and sets payType at the same
        // time, so the visible check mark always matches the code that will be reported.
        switch (v.getId()){
            //余额支付
            case R.id.surplus_pay:
                surplus_pic.setVisibility(View.VISIBLE);
                alipay_pic.setVisibility(View.GONE);
                wx_select_pic.setVisibility(View.GONE);
                payType=SURPLUS_PAY;
                break;
            case R.id.apliay_pay:
                surplus_pic.setVisibility(View.GONE);
                alipay_pic.setVisibility(View.VISIBLE);
                wx_select_pic.setVisibility(View.GONE);
                payType=APLIY_PAY;
                break;
            case R.id.wx_pay:
                surplus_pic.setVisibility(View.GONE);
                alipay_pic.setVisibility(View.GONE);
                wx_select_pic.setVisibility(View.VISIBLE);
                payType=WX_PAY;
                break;
            case R.id.pay_submit:
                // The listener is called without a null check, so the constructor must receive a
                // non-null one. The dialog closes only after the callback returns.
                onClickListener.onPayclick(payType);
                dismiss();
                break;
            case R.id.pay_item_cancle:
                dismiss();
                break;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Callback that receives the chosen pay code when the user submits.
     */
    public interface OnClickListener{
        void onPayclick(int payType);
    }
}
