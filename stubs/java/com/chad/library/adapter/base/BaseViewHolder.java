// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder, written from the app's calls: getView(id) (looked
// up once, then cached), setText, addOnClickListener (routes the child's clicks to the adapter's child-click
// listener), and the RecyclerView.ViewHolder positions.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();
    private final Set<Integer> childClickViewIds = new LinkedHashSet<Integer>();
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * Marks a child view whose clicks go to the adapter's OnItemChildClickListener (with the item's position).
     * The click listener is only installed when the adapter has such a listener, so a listener the caller sets on
     * the same view afterwards stays in charge.
     */
    public BaseViewHolder addOnClickListener(final int viewId) {
        childClickViewIds.add(viewId);
        final View view = getView(viewId);
        if (view != null) {
            view.setClickable(true);
            if (adapter != null && adapter.getOnItemChildClickListener() != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseQuickAdapter.OnItemChildClickListener l =
                                adapter == null ? null : adapter.getOnItemChildClickListener();
                        int position = getLayoutPosition();
                        if (l != null && position != RecyclerView.NO_POSITION) {
                            l.onItemChildClick(adapter, v, position - adapter.getHeaderLayoutCount());
                        }
                    }
                });
            }
        }
        return this;
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }
}
