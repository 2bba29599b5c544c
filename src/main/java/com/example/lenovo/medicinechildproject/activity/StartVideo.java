/*
 * Shows the start_video layout in an activity without a title bar; it does nothing beyond
 * inflating that layout and binding it.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lenovo.medicinechildproject.R;

public class StartVideo extends AppCompatActivity {
    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 隐藏标题栏（要写在setContentView前面）
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_video);
        bind = ButterKnife.bind(this);
    }

}
