// Stand-in for indexablerecyclerview (me.yokeyword.indexablerv), written from the app's calls: setLayoutManager,
// setAdapter, setOverlayStyle_Center, setCompareMode, addHeaderAdapter. A FrameLayout holding a RecyclerView, a
// side bar of index letters and an overlay showing the touched letter. It really indexes: each item's
// getFieldIndexBy() text is spelled in Latin letters (pinyin for Chinese), items are grouped by that first letter
// (A-Z, then '#'), sorted, and each group gets a title row; header adapters' rows come first.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {

    /** Within a letter group, order by the spelling of the first character only (otherwise keep setDatas order). */
    public static final int MODE_FAST = 0;
    /** Within a letter group, order by the whole spelling. */
    public static final int MODE_ALL_LETTERS = 1;
    /** Within a letter group, keep the order of setDatas. */
    public static final int MODE_NONE = 2;

    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView overlay;
    private final FrameLayout stickyContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<IndexableHeaderAdapter<?>> headerAdapters = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final Map<String, Integer> letterPositions = new LinkedHashMap<>();

    private IndexableAdapter<? extends IndexableEntity> adapter;
    private RecyclerView.LayoutManager layoutManager;
    private int compareMode = MODE_FAST;
    /**
     * In this stub, showAllLetter and stickyEnable have no setter. The side bar therefore always
     * lists A to Z and # after any header letters, and the pinned title stays on. The library lets
     * both be turned off with showAllLetter(false) and setStickyEnable(false).
     */
    private boolean showAllLetter = true;
    private boolean stickyEnable = true;
    /**
     * Nothing in this stub sets this to true, so the overlay always keeps the centred square
     * style. The library's setOverlayStyle_MaterialDesign, which places the overlay next to the
     * touched letter, is not imitated here.
     */
    private boolean materialOverlay;
    private RecyclerView.ViewHolder stickyHolder;
    private String stickyTitle;

    private final Runnable changeCallback = new Runnable() {
        @Override
        public void run() {
            rebuild();
        }
    };

    private final Runnable hideOverlay = new Runnable() {
        @Override
        public void run() {
            overlay.setVisibility(GONE);
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setId(View.generateViewId());
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        stickyContainer = new FrameLayout(context);
        stickyContainer.setVisibility(GONE);
        addView(stickyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        indexBar = new IndexBar(context);
        LayoutParams barLp = new LayoutParams(dp(24), LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        addView(indexBar, barLp);

        overlay = new TextView(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setVisibility(GONE);
        setOverlayStyle_Center();
        addView(overlay);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                updateSticky();
            }
        });
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    // ---- public API ----

    /** The layout manager of the list (e.g. a LinearLayoutManager); a GridLayoutManager gets full-width titles. */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        this.layoutManager = manager;
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = rowAdapter.getItemViewType(position);
                    return type == TYPE_CONTENT ? 1 : grid.getSpanCount();
                }
            });
        }
        recyclerView.setLayoutManager(manager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.setChangeCallback(null);
        }
        this.adapter = adapter;
        if (layoutManager == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        adapter.setChangeCallback(changeCallback);
        stickyHolder = null;
        stickyContainer.removeAllViews();
        recyclerView.setAdapter(rowAdapter);
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headerAdapters.add(headerAdapter);
        headerAdapter.setChangeCallback(changeCallback);
        rebuild();
    }

    /** One of MODE_FAST, MODE_ALL_LETTERS, MODE_NONE. */
    public void setCompareMode(int mode) {
        this.compareMode = mode;
        rebuild();
    }

    /** Shows the touched letter in a large square in the middle of the layout. */
    public void setOverlayStyle_Center() {
        materialOverlay = false;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xAA000000);
        bg.setCornerRadius(dp(8));
        overlay.setBackground(bg);
        overlay.setLayoutParams(new LayoutParams(dp(72), dp(72), Gravity.CENTER));
        overlay.setTranslationY(0f);
    }

    /** Scrolls so the title row of the given letter ("A".."Z", "#" or a header's index) is at the top. */
    public void scrollToLetter(String letter) {
        Integer pos = letterPositions.get(letter);
        if (pos == null) {
            return;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(pos, 0);
        } else {
            recyclerView.scrollToPosition(pos);
        }
        post(new Runnable() {
            @Override
            public void run() {
                updateSticky();
            }
        });
    }

    // ---- indexing ----

    private static final class Row {
        int type;
        String title;
        String letter;
        Object entity;
        int originalPosition = -1;
        IndexableHeaderAdapter<?> header;
    }

    private static final class Keyed {
        final Object entity;
        final int originalPosition;
        final String pinyin;
        final String first;
        final String letter;

        Keyed(Object entity, int originalPosition, String pinyin, String first, String letter) {
            this.entity = entity;
            this.originalPosition = originalPosition;
            this.pinyin = pinyin;
            this.first = first;
            this.letter = letter;
        }
    }

    private void rebuild() {
        rows.clear();
        letterPositions.clear();

        for (IndexableHeaderAdapter<?> header : headerAdapters) {
            if (header.hasIndex() && !letterPositions.containsKey(header.getIndex())) {
                letterPositions.put(header.getIndex(), rows.size());
            }
            if (header.getIndexTitle() != null) {
                Row title = new Row();
                title.type = TYPE_TITLE;
                title.title = header.getIndexTitle();
                title.letter = header.getIndex();
                title.header = header;
                rows.add(title);
            }
            List<?> items = header.getDatas();
            for (int i = 0; i < items.size(); i++) {
                Row row = new Row();
                row.type = header.getItemViewType();
                row.entity = items.get(i);
                row.letter = header.getIndex();
                row.header = header;
                rows.add(row);
            }
        }

        List<String> barLetters = new ArrayList<>();
        for (IndexableHeaderAdapter<?> header : headerAdapters) {
            if (header.hasIndex() && !barLetters.contains(header.getIndex())) {
                barLetters.add(header.getIndex());
            }
        }

        TreeMap<String, List<Keyed>> groups = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                if (a.equals(b)) {
                    return 0;
                }
                if ("#".equals(a)) {
                    return 1;
                }
                if ("#".equals(b)) {
                    return -1;
                }
                return a.compareTo(b);
            }
        });
        if (adapter != null) {
            List<? extends IndexableEntity> items = adapter.rawItems();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity entity = items.get(i);
                if (entity == null) {
                    continue;
                }
                String field = entity.getFieldIndexBy();
                field = field == null ? "" : field.trim();
                String pinyin = PinyinUtil.toPinyin(field);
                String letter = PinyinUtil.letterOf(pinyin);
                entity.setFieldPinyinIndexBy(pinyin != null ? pinyin : field);
                List<Keyed> group = groups.get(letter);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(letter, group);
                }
                String first = field.isEmpty() ? "" : PinyinUtil.toPinyin(field.substring(0, 1));
                group.add(new Keyed(entity, i, pinyin != null ? pinyin : field, first != null ? first : field, letter));
            }
        }

        for (Map.Entry<String, List<Keyed>> e : groups.entrySet()) {
            List<Keyed> group = e.getValue();
            sortGroup(group);
            letterPositions.put(e.getKey(), rows.size());
            Row title = new Row();
            title.type = TYPE_TITLE;
            title.title = e.getKey();
            title.letter = e.getKey();
            rows.add(title);
            for (Keyed k : group) {
                Row row = new Row();
                row.type = TYPE_CONTENT;
                row.entity = k.entity;
                row.letter = k.letter;
                row.title = e.getKey();
                row.originalPosition = k.originalPosition;
                rows.add(row);
            }
        }

        if (showAllLetter) {
            for (char c = 'A'; c <= 'Z'; c++) {
                barLetters.add(String.valueOf(c));
            }
            barLetters.add("#");
        } else {
            barLetters.addAll(groups.keySet());
        }
        indexBar.setLetters(barLetters);
        rowAdapter.notifyDataSetChanged();
        post(new Runnable() {
            @Override
            public void run() {
                updateSticky();
            }
        });
    }

    private void sortGroup(List<Keyed> group) {
        if (compareMode == MODE_NONE) {
            return;
        }
        final boolean all = compareMode == MODE_ALL_LETTERS;
        Collections.sort(group, new Comparator<Keyed>() {
            @Override
            public int compare(Keyed a, Keyed b) {
                String ka = all ? a.pinyin : a.first;
                String kb = all ? b.pinyin : b.first;
                int c = ka.compareTo(kb);
                return c != 0 ? c : Integer.compare(a.originalPosition, b.originalPosition);
            }
        });
    }

    // ---- sticky title ----

    private void updateSticky() {
        if (!stickyEnable || adapter == null || rows.isEmpty() || !(layoutManager instanceof LinearLayoutManager)) {
            stickyContainer.setVisibility(GONE);
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int first = lm.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION || first >= rows.size()) {
            stickyContainer.setVisibility(GONE);
            return;
        }
        Row row = rows.get(first);
        String title = row.header == null ? row.title : null;
        if (title == null) {
            stickyContainer.setVisibility(GONE);
            return;
        }
        if (stickyHolder == null) {
            stickyHolder = adapter.onCreateTitleViewHolder(stickyContainer);
            stickyContainer.addView(stickyHolder.itemView);
        }
        if (!title.equals(stickyTitle)) {
            adapter.onBindTitleViewHolder(stickyHolder, title);
            stickyTitle = title;
        }
        stickyContainer.setVisibility(VISIBLE);
        // Push the pinned title up when the next group's title reaches it.
        float offset = 0f;
        int next = first + 1;
        if (next < rows.size() && rows.get(next).type == TYPE_TITLE) {
            View nextView = lm.findViewByPosition(next);
            int h = stickyContainer.getHeight();
            if (nextView != null && h > 0 && nextView.getTop() < h) {
                offset = nextView.getTop() - h;
            }
        }
        stickyContainer.setTranslationY(offset);
    }

    // ---- the list ----

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter<?> header : headerAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no adapter for view type " + viewType);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The IndexableAdapter stub has no setter for the title listener or the
                        // long-press listener, so this lookup and the one for long presses always
                        // find null and those gestures do nothing. The library's adapter offers
                        // setOnItemTitleClickListener and setOnItemContentLongClickListener.
                        IndexableAdapter.OnItemTitleClickListener l = adapter.getOnItemTitleClickListener();
                        int pos = holder.getAdapterPosition();
                        if (l != null && pos != RecyclerView.NO_POSITION) {
                            l.onItemClick(v, pos, row.title);
                        }
                    }
                });
            } else if (row.type == TYPE_CONTENT) {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row.entity);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener l = adapter.getOnItemContentClickListener();
                        int pos = holder.getAdapterPosition();
                        if (l != null && pos != RecyclerView.NO_POSITION) {
                            l.onItemClick(v, row.originalPosition, pos, row.entity);
                        }
                    }
                });
                holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        IndexableAdapter.OnItemContentLongClickListener l = adapter.getOnItemContentLongClickListener();
                        int pos = holder.getAdapterPosition();
                        return l != null && pos != RecyclerView.NO_POSITION
                                && l.onItemLongClick(v, row.originalPosition, pos, row.entity);
                    }
                });
            } else {
                final IndexableHeaderAdapter header = row.header;
                header.onBindContentViewHolder(holder, row.entity);
                // The IndexableHeaderAdapter stub has no setter for its listener, so this test is
                // never true and header rows ignore taps. In the library,
                // setOnItemHeaderClickListener sets it.
                if (header.getOnItemHeaderClickListener() != null) {
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IndexableHeaderAdapter.OnItemHeaderClickListener l = header.getOnItemHeaderClickListener();
                            int pos = holder.getAdapterPosition();
                            if (l != null && pos != RecyclerView.NO_POSITION) {
                                l.onItemClick(v, pos, row.entity);
                            }
                        }
                    });
                }
            }
        }
    }

    // ---- the side bar ----

    private final class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> letters = new ArrayList<>();
        private final float letterHeight;
        private int touched = -1;

        IndexBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    getResources().getDisplayMetrics()));
            letterHeight = dp(17);
        }

        void setLetters(List<String> list) {
            letters.clear();
            letters.addAll(list);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int wanted = Math.round(letterHeight * letters.size()) + getPaddingTop() + getPaddingBottom();
            int h = resolveSize(wanted, heightMeasureSpec);
            setMeasuredDimension(resolveSize(dp(24), widthMeasureSpec), h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (letters.isEmpty()) {
                return;
            }
            float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.size();
            Paint.FontMetrics fm = paint.getFontMetrics();
            for (int i = 0; i < letters.size(); i++) {
                paint.setColor(i == touched ? 0xFF1E90FF : 0xFF666666);
                float cy = getPaddingTop() + cell * i + cell / 2f;
                canvas.drawText(letters.get(i), getWidth() / 2f, cy - (fm.ascent + fm.descent) / 2f, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.size();
                int idx = (int) ((event.getY() - getPaddingTop()) / Math.max(1f, cell));
                idx = Math.max(0, Math.min(letters.size() - 1, idx));
                if (idx != touched) {
                    touched = idx;
                    String letter = letters.get(idx);
                    showOverlay(letter, getTop() + event.getY());
                    scrollToLetter(letter);
                    invalidate();
                }
                return true;
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touched = -1;
                invalidate();
                handler.removeCallbacks(hideOverlay);
                handler.postDelayed(hideOverlay, 300);
                return true;
            }
            return super.onTouchEvent(event);
        }
    }

    private void showOverlay(String letter, float y) {
        if (TextUtils.isEmpty(letter)) {
            return;
        }
        handler.removeCallbacks(hideOverlay);
        overlay.setText(letter);
        overlay.setVisibility(VISIBLE);
        if (materialOverlay) {
            overlay.setTranslationY(Math.max(0f, y - overlay.getHeight() / 2f));
        }
    }
}
