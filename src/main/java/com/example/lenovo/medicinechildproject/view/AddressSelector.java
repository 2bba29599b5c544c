/*
 * Builds, in code, a three-level region picker: a title bar with a close button, one tab per level
 * with an underline indicator, and a fixed-height list showing the entries of the current tab's
 * level. Entries come from AddressDictManager.getChildren, starting with parent id 0 for the top
 * level and then using each picked entry's id for the level below. levelData, selected and
 * tabIndex are the shared state. Picking an item stores its index, clears deeper levels, loads the
 * children and advances the tab, and refresh() then redraws the tabs and the list from that state.
 * When a pick has no children, or the last level is picked, the listeners receive the chosen
 * entries and their positions.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.bean.AdressBean;
import com.example.lenovo.medicinechildproject.bean.CityBean;
import com.example.lenovo.medicinechildproject.bean.County;
import com.example.lenovo.medicinechildproject.bean.Province;
import com.example.lenovo.medicinechildproject.photoface.OnAddressSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 京东样式的省、市、区县选择器：上面是三个页签（选过的显示名称，当前级显示“请选择”），
 * 下面是当前级的列表；数据来自地址字典表 address_dict
 */
public class AddressSelector {

    /**
     * Fixed depth. The arrays below are sized by it, and callbackSelected maps indices 0, 1 and 2
     * to province, city and county.
     */
    private static final int LEVELS = 3;   //省、市、区县

    private final Context context;
    private final AddressDictManager addressDictManager;
    private final LinearLayout rootView;
    private final TextView[] tabTexts = new TextView[LEVELS];
    private final View[] indicators = new View[LEVELS];
    private final ListView listView;
    private final ItemAdapter adapter = new ItemAdapter();

    /**
     * levelData[i] holds the entries listed on tab i. A generic array can only be created
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    private final List<AdressBean.ChangeRecordsBean>[] levelData = new List[LEVELS];
    /**
     * Index into levelData[i] of the picked entry, or -1 while level i has no pick. refresh and
     * callbackSelected treat any value >= 0 as a valid index into that list.
     */
    private final int[] selected = new int[LEVELS];
    /**
     * Level whose list is shown and whose tab is highlighted. ItemAdapter reads it on every call.
     */
    private int tabIndex;

    private int selectedColor = Color.parseColor("#F23030");
    private int unSelectedColor = Color.parseColor("#333333");

    private OnAddressSelectedListener onAddressSelectedListener;
    private OnDialogCloseListener dialogCloseListener;
    private onSelectorAreaPositionListener selectorAreaPositionListener;

    public AddressSelector(Context context) {
        this.context = context;
        addressDictManager = new AddressDictManager(context);

        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        //标题和关闭
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text("所在地区", 16, Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        TextView close = text("×", 22, Color.parseColor("#999999"));
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCloseListener != null) dialogCloseListener.dialogclose();
            }
        });
        titleBar.addView(close, new LinearLayout.LayoutParams(dp(48), dp(48)));
        rootView.addView(titleBar);

        //页签
        LinearLayout tabs = new LinearLayout(context);
        for (int i = 0; i < LEVELS; i++) {
            // The level is copied into a final local so each tab's handler jumps to its own level
            // without changing any selection.
            final int level = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tabTexts[i] = text("请选择", 14, unSelectedColor);
            tabTexts[i].setGravity(Gravity.CENTER);
            tab.addView(tabTexts[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
            indicators[i] = new View(context);
            indicators[i].setBackgroundColor(selectedColor);
            tab.addView(indicators[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching tabs keeps the deeper picks. The list just shows that level's
                    // stored entries, with the picked one highlighted.
                    tabIndex = level;
                    refresh();
                }
            });
            tabs.addView(tab);
        }
        rootView.addView(tabs);
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A height of 1 is in raw pixels, not dp.
        rootView.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemSelected(position);
            }
        });
        rootView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        // Loads the top level so the view shows data as soon as it is built.
        reset();
    }

    /**
     * Converts dp to pixels for this screen and truncates the result; for example, 48 at density
     * 2.0 gives 96.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private TextView text(String text, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * 从省重新选（重新读取地址字典）
     */
    public void reset() {
        // Parent id 0 yields the top-level entries. Deeper levels are emptied so no stale lists or
        // picks survive a reset.
        levelData[0] = addressDictManager.getChildren(0);
        for (int i = 0; i < LEVELS; i++) {
            selected[i] = -1;
            if (i > 0) levelData[i] = new ArrayList<>();
        }
        tabIndex = 0;
        refresh();
    }

    /**
     * A pick on tab k discards every pick and list below k, because they depended on the old
     * choice. Example: picking index 4 on tab 0, when that entry has children, sets selected to
     * {4,-1,-1}, fills levelData[1] and moves to tab 1. On the last tab, the empty list ends the
     * selection.
     */
    private void onItemSelected(int position) {
        selected[tabIndex] = position;
        for (int i = tabIndex + 1; i < LEVELS; i++) {
            selected[i] = -1;
            levelData[i] = new ArrayList<>();
        }
        List<AdressBean.ChangeRecordsBean> children = tabIndex + 1 < LEVELS
                ? addressDictManager.getChildren(levelData[tabIndex].get(position).id) : new ArrayList<AdressBean.ChangeRecordsBean>();
        // With no children the chain ends here, so the current tab stays put and the result is
        // reported. Deeper levels stay -1 and are passed on as null.
        if (children.isEmpty()) {
            refresh();
            callbackSelected();
        } else {
            // The pre-increment advances the tab and stores the children in one step, and refresh
            // then shows the new level.
            levelData[++tabIndex] = children;
            refresh();
        }
    }

    /**
     * Turns each picked index back into its entry and copies the id and name into the
     * level-specific beans; a level without a pick gives null. The position listener receives the
     * three indices, with -1 for unpicked levels, plus a constant -1 as the fourth argument.
     */
    private void callbackSelected() {
        AdressBean.ChangeRecordsBean[] picked = new AdressBean.ChangeRecordsBean[LEVELS];
        for (int i = 0; i < LEVELS; i++) {
            picked[i] = selected[i] >= 0 ? levelData[i].get(selected[i]) : null;
        }
        Province province = null;
        CityBean city = null;
        County county = null;
        if (picked[0] != null) {
            province = new Province();
            province.id = picked[0].id;
            province.name = picked[0].name;
        }
        if (picked[1] != null) {
            city = new CityBean();
            city.id = picked[1].id;
            city.name = picked[1].name;
        }
        if (picked[2] != null) {
            county = new County();
            county.id = picked[2].id;
            county.name = picked[2].name;
        }
        if (selectorAreaPositionListener != null) {
            selectorAreaPositionListener.selectorAreaPosition(selected[0], selected[1], selected[2], -1);
        }
        if (onAddressSelectedListener != null) {
            onAddressSelectedListener.onAddressSelected(province, city, county);
        }
    }

    private void refresh() {
        for (int i = 0; i < LEVELS; i++) {
            // A tab is shown only when the level above it has a pick, so right after reset only
            // the first tab is visible.
            boolean reached = i == 0 || selected[i - 1] >= 0;
            ((View) tabTexts[i].getParent()).setVisibility(reached ? View.VISIBLE : View.GONE);
            tabTexts[i].setText(selected[i] >= 0 ? levelData[i].get(selected[i]).name : "请选择");
            tabTexts[i].setTextColor(i == tabIndex ? selectedColor : unSelectedColor);
            indicators[i].setVisibility(i == tabIndex ? View.VISIBLE : View.INVISIBLE);
        }
        // The adapter reads levelData[tabIndex], so notifying it switches the list to the current
        // level.
        adapter.notifyDataSetChanged();
    }

    public View getView() {
        return rootView;
    }

    public AddressDictManager getAddressDictManager() {
        return addressDictManager;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.dialogCloseListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        this.selectorAreaPositionListener = listener;
    }

    /**
     * Recolors the existing indicator views directly, so no refresh is needed.
     */
    public void setIndicatorBackgroundColor(@ColorRes int colorRes) {
        for (View indicator : indicators) {
            indicator.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        }
    }

    /**
     * The new color reaches the tabs at once through refresh, and reaches list rows as they are
     * rebound.
     */
    public void setTextSelectedColor(@ColorRes int colorRes) {
        selectedColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    public void setTextUnSelectedColor(@ColorRes int colorRes) {
        unSelectedColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    /**
     * Always lists levelData[tabIndex], so the list content follows tabIndex without any copying.
     */
    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return levelData[tabIndex] == null ? 0 : levelData[tabIndex].size();
        }

        @Override
        public AdressBean.ChangeRecordsBean getItem(int position) {
            return levelData[tabIndex].get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the dictionary entry's id, not its position.
            return getItem(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is offered and creates a new TextView otherwise.
            TextView textView = convertView instanceof TextView ? (TextView) convertView : text("", 14, unSelectedColor);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(dp(16), dp(12), dp(16), dp(12));
            textView.setText(getItem(position).name);
            // The picked row of the current level is drawn in the selected color.
            textView.setTextColor(position == selected[tabIndex] ? selectedColor : unSelectedColor);
            return textView;
        }
    }

    /**
     * 关闭选择框
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    /**
     * 选好后各级在列表里的位置
     */
    public interface onSelectorAreaPositionListener {
        /**
         * Called from callbackSelected with the picked indices of the three levels in order and -1
         * as the last argument.
         */
        void selectorAreaPosition(int parentLeftPostion, int parentRightPosition, int childLeftPostion, int childRightPosition);
    }
}
