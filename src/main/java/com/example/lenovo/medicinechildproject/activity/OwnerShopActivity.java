/*
 * Merchant page: onCreate only inflates the owner_shop layout and binds no views, loads no data
 * and sets no listeners.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.lenovo.medicinechildproject.R;

//商户页

public class OwnerShopActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_shop);

    }
}
