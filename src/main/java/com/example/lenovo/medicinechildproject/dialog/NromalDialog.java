/*
 * Generic two-button dialog whose message and button labels come from the caller. Any label passed
 * as null or empty keeps the text from the layout. A tap on the first button reports false and a
 * tap on the second reports true to NormalClick, along with the dialog. Outside touches are
 * ignored, and the dialog never dismisses itself, so the callback must close it.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;

public class NromalDialog extends Dialog implements View.OnClickListener {


    private Context context;
    private NormalClick normalClick;
    private String message, cancletext, querytext;
    private TextView tip, cancle, query;

    public NromalDialog(Context context, int themeResId, String
            message, String cancletext, String querytext, NormalClick normalClick) {
        super(context, themeResId);
        this.context = context;
        this.normalClick = normalClick;
        this.message = message;
        this.querytext = querytext;
        this.cancletext = cancletext;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.normal_dailog);
        // Blocks outside-touch cancellation so the user has to pick one of the two buttons.
        setCanceledOnTouchOutside(false);
        initview();
    }

    private void initview() {

        tip = this.findViewById(R.id.normal_dialog_message);
        cancle = this.findViewById(R.id.normal_dialog_text_one);
        query = this.findViewById(R.id.normal_dialog_text_two);
        // ObjectUtils.isNotEmpty is false for null and for "", so either value leaves the view's
        // existing text in place.
        if (ObjectUtils.isNotEmpty(message)) {
            tip.setText(message);
        }
        if (ObjectUtils.isNotEmpty(cancletext)) {
            cancle.setText(cancletext);

        }
        if (ObjectUtils.isNotEmpty(querytext)) {
            query.setText(querytext);
        }
        cancle.setOnClickListener(this);
        query.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {


        switch (view.getId()) {


            case R.id.normal_dialog_text_one:

                // normal_dialog_text_one is the view filled from cancletext, so it reports false.
                normalClick.click(this,false);

                break;

            case R.id.normal_dialog_text_two:

                // normal_dialog_text_two is the view filled from querytext, so it reports true.
                normalClick.click(this,true);

                break;

        }


    }


    public interface NormalClick {


        /**
         * The dialog is passed so the caller can dismiss it; b is true only for the second button.
         */
        void click(Dialog dialog, boolean b);
    }
}
