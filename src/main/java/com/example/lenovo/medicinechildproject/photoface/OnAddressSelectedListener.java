/*
 * A single callback that delivers the chosen province, city and county together as one finished
 * choice.
 */
package com.example.lenovo.medicinechildproject.photoface;

import com.example.lenovo.medicinechildproject.bean.CityBean;
import com.example.lenovo.medicinechildproject.bean.County;
import com.example.lenovo.medicinechildproject.bean.Province;

/**
 * 省市区选好后的回调，没有下一级时后面的参数为 null
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, CityBean city, County county);
}
