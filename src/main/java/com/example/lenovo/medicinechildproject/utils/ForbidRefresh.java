/*
 * Turns off both pull-to-refresh and load-more on a refresh layout, and ends any refresh or load
 * already running.
 */
package com.example.lenovo.medicinechildproject.utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ForbidRefresh {
    public static void finshrefresh(RefreshLayout layout){
        layout.setEnableLoadmore(false);
        layout.setEnableRefresh(false);
        layout.finishLoadmore();
        layout.finishRefresh();
    }
}
