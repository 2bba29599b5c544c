/*
 * Full-width red packet dialog that has two visual stages. Before it is opened, the intro texts
 * and the open image are visible. Tapping open first notifies RedPacketClick with
 * "open_redpacket", then swaps in the amount, the fourth text and the continue-invite button.
 * Every other button only reports a fixed tag (close_red, continue_invite, consume) to the same
 * callback, which decides whether to dismiss.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

public class RedPacket extends Dialog implements View.OnClickListener {
    public RedPacketClick redPacketClick;
    private TextView one;
    private TextView two;
    private TextView three;
    private TextView money;
    private TextView four;
    private TextView continue_invite;
    private ImageView open_redPacket;
    private ImageView close;
    private View view;

    public RedPacket(Context context,int theme,RedPacketClick redPacketClick) {
        super(context,theme);
        this.redPacketClick = redPacketClick;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent, which ignores the root's layout attributes,
        // so explicit MATCH_PARENT and WRAP_CONTENT params are supplied here instead.
        view = getLayoutInflater().inflate(R.layout.redpacket_item, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window win = this.getWindow();
        // Clearing the decor view padding and forcing the window width to MATCH_PARENT lets the
        // content reach the screen edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        //false点击外部弹框不退出
        setCanceledOnTouchOutside(false);
        // Views are looked up in the inflated view; after setContentView this is the same
        // hierarchy the dialog's own findViewById would search.
        initView(view);
    }

    private void initView(View view) {
        one = (TextView) view.findViewById(R.id.redpacket_one);
        two = (TextView) view.findViewById(R.id.redpacket_two);
        open_redPacket = (ImageView) view.findViewById(R.id.open_redpacket);
        open_redPacket.setOnClickListener(this);
        three = (TextView) view.findViewById(R.id.redpacket_three);
        money =  (TextView) view.findViewById(R.id.redpacket_money);
        four = (TextView) view.findViewById(R.id.redpacket_four);
        four.setOnClickListener(this);
        continue_invite = (TextView) view.findViewById(R.id.redpacket_continue_invite);
        continue_invite.setOnClickListener(this);
        close = (ImageView) view.findViewById(R.id.redpacket_close);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.open_redpacket:
                // The callback runs before the views switch, so it sees the dialog still in its
                // unopened state. The change is one-way, because no onClick case shows the intro
                // views again.
                redPacketClick.redpacket(this,"open_redpacket");
                one.setVisibility(View.GONE);
                two.setVisibility(View.GONE);
                open_redPacket.setVisibility(View.GONE);
                three.setVisibility(View.VISIBLE);
                money.setVisibility(View.VISIBLE);
                four.setVisibility(View.VISIBLE);
                continue_invite.setVisibility(View.VISIBLE);
                break;
            case R.id.redpacket_close:
                redPacketClick.redpacket(this,"close_red");
                break;
            case R.id.redpacket_continue_invite:
                redPacketClick.redpacket(this,"continue_invite");
                break;
            case R.id.redpacket_four:
                redPacketClick.redpacket(this,"consume");
                break;
        }
    }
    /**
     * Callback that receives the dialog and a tag naming the control that was tapped.
     */
    public  interface  RedPacketClick{
         void redpacket(Dialog dialog,String redstring);
    }
}
