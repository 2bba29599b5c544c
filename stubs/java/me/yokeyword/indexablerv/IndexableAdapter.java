// Stand-in for indexablerecyclerview (me.yokeyword.indexablerv), written from the app's calls: the app's
// ContactAdapter extends IndexableAdapter<UserEntity>, implements the four create/bind methods below, and the
// screen calls setDatas(list) and setOnItemContentClickListener(...). IndexableLayout does the indexing.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    /** A content row was tapped. originalPosition: index in the list given to setDatas; currentPosition: row. */
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    /** A content row was long-pressed; return true when handled. */
    public interface OnItemContentLongClickListener<T> {
        boolean onItemLongClick(View v, int originalPosition, int currentPosition, T entity);
    }

    /** A letter title row was tapped. */
    public interface OnItemTitleClickListener {
        void onItemClick(View v, int currentPosition, String indexTitle);
    }

    private final List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    private OnItemContentLongClickListener<T> contentLongClickListener;
    private OnItemTitleClickListener titleClickListener;
    private Runnable changeCallback;

    /** Creates the view holder of a letter title row. */
    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    /** Creates the view holder of a content row. */
    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    /** Shows a letter title ("A", ..., "#") in a title row. */
    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    /** Shows one item in a content row. */
    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Replaces the items; the layout showing this adapter indexes and shows them again. */
    public void setDatas(List<T> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /** Indexes and shows the items again (e.g. after their text changed). */
    public void notifyDataSetChanged() {
        if (changeCallback != null) {
            changeCallback.run();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return contentClickListener;
    }

    OnItemContentLongClickListener<T> getOnItemContentLongClickListener() {
        return contentLongClickListener;
    }

    OnItemTitleClickListener getOnItemTitleClickListener() {
        return titleClickListener;
    }

    void setChangeCallback(Runnable callback) {
        this.changeCallback = callback;
    }

    List<T> rawItems() {
        return datas;
    }
}
