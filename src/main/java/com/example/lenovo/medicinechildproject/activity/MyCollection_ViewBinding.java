/*
 * Connects MyCollection's annotated fields and its click handler to views under a root view. The
 * one-argument constructor uses the activity window's decor view as that root. Each view is looked
 * up by id and cast to the field's type, and the description string names the field for the error
 * reported when the view is missing. The two back controls get click listeners that forward to
 * onViewClicked, and those views are kept so that unbind can detach the listeners. unbind works
 * only once: it nulls the activity's fields and the stored views.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyCollection_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private MyCollection target;

    /**
     * The search_page_back view, kept so that unbind can remove its click listener.
     */
    private View view2131297362;

    /**
     * The help_you_find_back view, kept for the same reason.
     */
    private View view2131296870;

    @UiThread
    public MyCollection_ViewBinding(MyCollection target) {
        // The decor view is the window's root, so every id in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollection_ViewBinding(final MyCollection target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
        target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
        view2131297362 = view;
        // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double
        // tap reaches onViewClicked, and so finish, only once.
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
        // These views have no click binding, so lookup and cast happen in one call and no
        // reference is kept here.
        target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_collection_tab, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_collection_viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollection target = this.target;
        // A null target means unbind has already run; the second call throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchPageBack = null;
        target.helpYouFindBack = null;
        target.title_name = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listeners drops their reference to the activity, and then the views
        // themselves are released.
        view2131297362.setOnClickListener(null);
        view2131297362 = null;
        view2131296870.setOnClickListener(null);
        view2131296870 = null;
    }
}
