/*
 * Connects ShopSearch's annotated fields to the views in its layout and sends clicks on four views
 * to ShopSearch.onViewClicked. The constructor looks up each id under the source view, casts it to
 * the field's type and stores it into the activity; each clickable view is also kept here so
 * unbind can detach its listener. unbind clears the activity's fields and those listeners and
 * works only once, because a second call throws IllegalStateException. ButterKnife.bind creates
 * this object, and ShopSearch calls unbind in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class ShopSearch_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ShopSearch target;

    /**
     * These references exist only so unbind can remove the click listeners later.
     */
    private View searchPageBackClick;
    private View searchBackClick;
    private View searchTvClick;
    private View allGoodsClick;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * window.
     */
    @UiThread
    public ShopSearch_ViewBinding(ShopSearch target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopSearch_ViewBinding(final ShopSearch target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // names the field and method in its message.
        view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
        target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
        searchPageBackClick = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // previous one, so a fast double tap does not start ConcreteSearch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
        target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", LinearLayout.class);
        searchBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.editText = Utils.findRequiredViewAsType(source, R.id.search_page_edittext, "field 'editText'", EditText.class);
        target.shouyeSearchLayout = Utils.findRequiredViewAsType(source, R.id.shouye_search_layout, "field 'shouyeSearchLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_page_textview, "field 'search_TV' and method 'onViewClicked'");
        target.search_TV = Utils.castView(view, R.id.search_page_textview, "field 'search_TV'", TextView.class);
        searchTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_search_allgoods, "field 'shopSearchAllgoods' and method 'onViewClicked'");
        target.shopSearchAllgoods = Utils.castView(view, R.id.shop_search_allgoods, "field 'shopSearchAllgoods'", RelativeLayout.class);
        allGoodsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.RV = Utils.findRequiredViewAsType(source, R.id.shop_search_rv, "field 'RV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopSearch target = this.target;
        // Guards against a second unbind; target is taken into a local first so the fields can
        // still be cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchPageBack = null;
        target.searchBack = null;
        target.editText = null;
        target.shouyeSearchLayout = null;
        target.search_TV = null;
        target.shopSearchAllgoods = null;
        target.RV = null;

        // Each anonymous listener captures the activity, so removing it stops the views from
        // keeping the activity reachable.
        searchPageBackClick.setOnClickListener(null);
        searchPageBackClick = null;
        searchBackClick.setOnClickListener(null);
        searchBackClick = null;
        searchTvClick.setOnClickListener(null);
        searchTvClick = null;
        allGoodsClick.setOnClickListener(null);
        allGoodsClick = null;
    }
}
