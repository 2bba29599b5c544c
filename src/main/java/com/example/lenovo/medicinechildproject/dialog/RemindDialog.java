/*
 * Single-button notice dialog that cannot be closed by touching outside. Tapping the remind_query
 * button passes the dialog to ReMindonclick, which is responsible for dismissing it.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

public class RemindDialog extends Dialog implements View.OnClickListener {
    private TextView know;
    ReMindonclick onclick;
    public RemindDialog(Context context,ReMindonclick onclick) {
        super(context,R.style.dialog);
        this.onclick=onclick;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remind_iten);
        setCanceledOnTouchOutside(false);
        initview();
    }
    private void initview() {
        know = (TextView)findViewById(R.id.remind_query);
        know.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.remind_query:
                // There is no null check, so the listener given to the constructor must be
                // non-null.
                onclick.onitemclick(this);
                break;
        }
    }

    public interface ReMindonclick{
        void onitemclick(Dialog dialog);
    }
}
