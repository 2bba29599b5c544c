package com.example.lenovo.medicinechildproject.jobs;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.GoodsSearch;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.activity.ShopDetails;
import com.example.lenovo.medicinechildproject.activity.SearchPage;
import com.example.lenovo.medicinechildproject.adapter.SearchBeanAdapter;
import com.example.lenovo.medicinechildproject.bean.Search_page_Entity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: search goods, search inside a shop, search pharmacies, open shared links. */
public class SearchJobsTest extends AppTest {

    @Test
    public void job28_searchGoodsByKeyword() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.shouye_search_layout);
        SearchPage page = next(main);
        List<String> hot = visibleTexts(page.findViewById(R.id.hot_flowlayout));
        assertTrue(hot.toString(), hot.contains("感冒灵") && hot.contains("体温计"));

        click(page, R.id.search_page_textview);
        assertEquals("请输入需要搜索的关键字", toast());
        click(page, R.id.search_page_empty);
        assertEquals("您暂时没有要清理的历史记录", toast());

        type(page, R.id.search_page_edittext, "康宁");
        click(page, R.id.search_page_textview);
        assertEquals("康宁,", SPUtils.getInstance().getString("search_content"));
        GoodsSearch res = next(page);
        List<String> texts = visibleTexts(res.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("康宁大药房(旗舰店)") && texts.contains("感冒灵颗粒 10g*9袋"));
        tap(res.findViewById(R.id.search_shop_rv), "康宁大药房(旗舰店)");
        Intent shop = shadowOf(res).getNextStartedActivity();
        assertEquals(ShopDetails.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("shopId", 0));
        tap(res.findViewById(R.id.search_goods_recycleview), "感冒灵颗粒 10g*9袋");
        assertEquals(Goods_Detailes.class.getName(), shadowOf(res).getNextStartedActivity().getComponent().getClassName());

        // 销量 sorts by monthly sales, high to low, then low to high; the list switch keeps the rows
        RecyclerView goods = res.findViewById(R.id.search_goods_recycleview);
        click(res, R.id.chinese_westrn_sales);
        List<Search_page_Entity.DataBean> rows = ((SearchBeanAdapter) goods.getAdapter()).getData();
        assertEquals(8, rows.size());
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1).getInt_sale_month() >= rows.get(i).getInt_sale_month());
        click(res, R.id.chinese_westrn_sales);
        rows = ((SearchBeanAdapter) goods.getAdapter()).getData();
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1).getInt_sale_month() <= rows.get(i).getInt_sale_month());
        click(res, R.id.chinese_westrn_select_fillter);
        assertFalse(goods.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(visibleTexts(goods).contains(rows.get(0).getPro_name()));

        // a wider key fills a page: load more brings the rest, by the key in the box
        type(res, R.id.search_page_edittext, "用于");
        click(res, R.id.search_page_textview);
        assertEquals(20, goods.getAdapter().getItemCount());
        goods.scrollToPosition(19);
        settle();
        int all;
        synchronized (server.store()) {
            all = (int) server.store().products.values().stream().filter(p -> !server.store().isPointsGoods(p) && server.store().matches(p, "用于")).count();
        }
        assertEquals(all, goods.getAdapter().getItemCount());

        // back on the search page: the history holds the key, a tap re-searches, clearing empties it
        res.finish();
        page.finish();
        click(main, R.id.shouye_search_layout);
        SearchPage again = next(main);
        RecyclerView history = again.findViewById(R.id.history_recycleivew);
        assertEquals("[康宁]", visibleTexts(history).toString());
        tap(history, "康宁");
        assertEquals("康宁", shadowOf(again).getNextStartedActivity().getStringExtra("goodsname"));
        click(again, R.id.search_page_empty);
        assertEquals("", SPUtils.getInstance().getString("search_content", ""));
        assertTrue(visibleTexts(history).isEmpty());
    }

    /** Taps the text as a finger would: the touch lands on the nearest view that handles clicks. */
    private void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + visibleTexts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
