/*
 * Confirmation dialog that shows a phone number and reports the user's answer through
 * PharmacistInterface. Tapping the number just closes the dialog. The cancel and call buttons pass
 * the dialog, with false or true, to the callback without dismissing it, so the callback must
 * close it in those cases.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;

public class PhoneDialog extends Dialog implements View.OnClickListener {
    private TextView phone;
    private TextView cancle;
    private TextView call_tv;
    private String mobile;
    public PharmacistInterface pharmacistInterface;

    public PhoneDialog(Context context, String mobile, PharmacistInterface pharmacistInterface) {
        super(context, R.style.dialog);
        this.pharmacistInterface = pharmacistInterface;
        this.mobile = mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remindphone);
        // Touching outside does not close the dialog, so the user must tap one of its three views
        // or press back to leave.
        setCanceledOnTouchOutside(false);
        initview();
    }

    private void initview() {
        phone = (TextView) findViewById(R.id.pharmacist_phone);
        ControlUtil.setControlText(phone, mobile);
        phone.setOnClickListener(this);
        cancle = (TextView) findViewById(R.id.phone_dialog_cancle);
        cancle.setOnClickListener(this);
        call_tv = (TextView) findViewById(R.id.phone_dialog_call);
        call_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pharmacist_phone:
                dismiss();
                break;
            case R.id.phone_dialog_cancle:
                // Passing the dialog lets the callback dismiss it. The flag is false here and true
                // for the call button.
                pharmacistInterface.pharmacistPhone(this, false);
                break;
            case R.id.phone_dialog_call:
                pharmacistInterface.pharmacistPhone(this, true);
                break;
        }
    }

    public interface PharmacistInterface {
        void pharmacistPhone(Dialog dialog, boolean isClickQuery);
    }
}
