// Stand-in for indexablerecyclerview (me.yokeyword.indexablerv), written from the app's calls: the city screen's
// BannerHeaderAdapter extends this (raw), calls super(index, indexTitle, datas) and overrides getItemViewType(),
// onCreateContentViewHolder(ViewGroup) and onBindContentViewHolder(ViewHolder, Object). Its rows are shown above
// the indexed list: a title row first when indexTitle is not null, then one content row per data item.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableHeaderAdapter<T> {

    /** A content row of this header was tapped. */
    public interface OnItemHeaderClickListener<T> {
        void onItemClick(View v, int currentPosition, T entity);
    }

    private final String index;
    private final String indexTitle;
    private final List<T> datas = new ArrayList<>();
    private OnItemHeaderClickListener<T> clickListener;
    private Runnable changeCallback;

    /**
     * @param index      letter shown for this header in the side index bar (empty or null: none)
     * @param indexTitle text of the header's title row (null: no title row)
     * @param datas      one content row per item
     */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    /** View type of this header's content rows; each header adapter of a layout must use its own. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public String getIndex() {
        return index;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    boolean hasIndex() {
        return !TextUtils.isEmpty(index);
    }

    public List<T> getDatas() {
        return datas;
    }

    public void notifyDataSetChanged() {
        if (changeCallback != null) {
            changeCallback.run();
        }
    }

    OnItemHeaderClickListener<T> getOnItemHeaderClickListener() {
        return clickListener;
    }

    void setChangeCallback(Runnable callback) {
        this.changeCallback = callback;
    }
}
