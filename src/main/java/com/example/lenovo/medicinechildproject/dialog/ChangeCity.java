/*
 * Confirmation dialog that shows a caller-supplied message with cancel and confirm buttons and
 * cannot be cancelled by touching outside. The choice is reported to ChangeCityClick as false for
 * cancel or true for confirm, together with the dialog. Nothing here dismisses it, so the callback
 * owns closing it.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;

public class ChangeCity extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tip, cancle, query;
    private ChangeCityClick changeCity;
    /**
     * Held until onCreate because the views it fills do not exist yet at construction time.
     */
    private String tip_tv;

    public ChangeCity(Context context, int themeResId, String tip_tv, ChangeCityClick changeCity) {
        super(context, themeResId);
        this.context = context;
        this.changeCity = changeCity;
        this.tip_tv = tip_tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changecity);

        setCanceledOnTouchOutside(false);

        initview();
    }

    private void initview() {

        tip = this.findViewById(R.id.changecity_two_tv);
        cancle = this.findViewById(R.id.changecity_cancle);
        query = this.findViewById(R.id.changecity_query);
        // Runs after setContentView, which makes the findViewById lookups above succeed; calling
        // initview earlier would leave these fields null.
        ControlUtil.setControlText(tip, tip_tv);
        cancle.setOnClickListener(this);
        query.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.changecity_cancle:

                changeCity.click(this,false);

                break;

            case R.id.changecity_query:

                changeCity.click(this,true);

                break;

        }
    }

    public interface ChangeCityClick{

        /**
         * The boolean is true only for the confirm view and false only for the cancel view.
         */
        void click(Dialog dialog,boolean b);
    }


}
