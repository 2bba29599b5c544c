/*
 * Connects MyFans's annotated fields and its click handler to views under a root view, which by
 * default is the activity window's decor view. Two back controls are looked up, cast and given
 * click listeners that forward to onViewClicked, and both are kept for later cleanup. The title,
 * list, refresh header and no-data layout are bound without listeners. unbind works only once: it
 * nulls the activity's fields, including headerView, which MyFans's delayed refresh runnable
 * checks, and then detaches the stored listeners.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.zhy.autolayout.AutoLinearLayout;

public class MyFans_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private MyFans target;

    /**
     * The search_page_back view, kept so that unbind can remove its click listener.
     */
    private View view2131297362;

    /**
     * The help_you_find_back view, kept for the same reason.
     */
    private View view2131296870;

    @UiThread
    public MyFans_ViewBinding(MyFans target) {
        // The decor view is the window's root, so every id in the my_fans layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFans_ViewBinding(final MyFans target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
        target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
        view2131297362 = view;
        // Clicks that follow each other too quickly are dropped, so one double tap calls finish
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
        target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
        view2131296870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click bindings are found and cast in one step, and no reference is kept in
        // this object.
        target.titile_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titile_name'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fans_recyc, "field 'recyclerView'", RecyclerView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.fans_headview, "field 'headerView'", JDHeaderView.class);
        target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFans target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchPageBack = null;
        target.helpYouFindBack = null;
        target.titile_name = null;
        target.recyclerView = null;
        // Once headerView is null, the delayed refresh runnable in MyFans returns without doing
        // anything.
        target.headerView = null;
        target.nodataLayout = null;

        // Detaching the listeners drops their reference to the activity before the views are
        // released.
        view2131297362.setOnClickListener(null);
        view2131297362 = null;
        view2131296870.setOnClickListener(null);
        view2131296870 = null;
    }
}
