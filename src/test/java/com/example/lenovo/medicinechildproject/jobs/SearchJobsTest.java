/*
 * Robolectric tests drive the app's search flows end to end: goods search from the home screen,
 * search inside one shop, pharmacy search on the prescription screen, and opening links shared to
 * WeChat. Each test launches MainActivity and moves from screen to screen with next(...), checking
 * toasts, visible texts, started intents and the search history kept in SPUtils. Expected names,
 * counts and prices match the backend's seed data. Where a total depends on that data, the test
 * reads it from server.store() while holding the store's lock, the same lock the server holds
 * while handling a request. The openShared and names helpers are shared by these tests.
 */
package com.example.lenovo.medicinechildproject.jobs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.GoodsSearch;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.activity.ShopDetails;
import com.example.lenovo.medicinechildproject.activity.SearchPage;
import com.example.lenovo.medicinechildproject.activity.ConcreteSearch;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.activity.ShopSearch;
import com.example.lenovo.medicinechildproject.activity.Shop_Select;
import com.example.lenovo.medicinechildproject.adapter.SearchBeanAdapter;
import com.example.lenovo.medicinechildproject.adapter.ShopSearchConcertAdapter;
import com.example.lenovo.medicinechildproject.bean.ConcreteSearchBean;
import com.example.lenovo.medicinechildproject.bean.Search_page_Entity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search goods, search inside a shop, search pharmacies, open shared links. */
public class SearchJobsTest extends AppTest {

    /**
     * The steps reuse one SearchPage and one GoodsSearch, and the history checks at the end depend
     * on every search made before them, so the order of the steps matters.
     */
    @Test
    public void job28_searchGoodsByKeyword() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.shouye_search_layout);
        SearchPage page = next(main);
        // The list is passed as the failure message so that a failed check shows which hot words
        // actually appeared.
        List<String> hot = visibleTexts(page.findViewById(R.id.hot_flowlayout));
        assertTrue(hot.toString(), hot.contains("感冒灵") && hot.contains("体温计"));

        // With the box still empty, the search button only shows a toast and starts no screen.
        click(page, R.id.search_page_textview);
        assertEquals("请输入需要搜索的关键字", toast());
        // Clearing the history before any search has been saved is refused with its own toast.
        click(page, R.id.search_page_empty);
        assertEquals("您暂时没有要清理的历史记录", toast());

        type(page, R.id.search_page_edittext, "康宁");
        click(page, R.id.search_page_textview);
        // The history is one comma-terminated string stored under "search_content", so a single
        // key "康宁" is saved as "康宁,".
        assertEquals("康宁,", SPUtils.getInstance().getString("search_content"));
        GoodsSearch res = next(page);
        List<String> texts = visibleTexts(res.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("康宁大药房(旗舰店)") && texts.contains("感冒灵颗粒 10g*9袋"));
        tap(res.findViewById(R.id.search_shop_rv), "康宁大药房(旗舰店)");
        Intent shop = shadowOf(res).getNextStartedActivity();
        assertEquals(ShopDetails.class.getName(), shop.getComponent().getClassName());
        // The default of 0 makes the check fail if the "shopId" extra is missing.
        assertEquals(1, shop.getIntExtra("shopId", 0));
        tap(res.findViewById(R.id.search_goods_recycleview), "感冒灵颗粒 10g*9袋");
        assertEquals(Goods_Detailes.class.getName(), shadowOf(res).getNextStartedActivity().getComponent().getClassName());

        // 销量 sorts by monthly sales, high to low, then low to high; the list switch keeps the rows
        RecyclerView goods = res.findViewById(R.id.search_goods_recycleview);
        // The first click sorts by monthly sales from high to low. Adjacent pairs are compared
        // with >=, so equal sales pass. The seed data gives 8 goods for "康宁".
        click(res, R.id.chinese_westrn_sales);
        List<Search_page_Entity.DataBean> rows = ((SearchBeanAdapter) goods.getAdapter()).getData();
        assertEquals(8, rows.size());
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1).getInt_sale_month() >= rows.get(i).getInt_sale_month());
        // A second click on the same button reverses the order to low to high. The adapter data is
        // read again after the click instead of reusing the earlier list.
        click(res, R.id.chinese_westrn_sales);
        rows = ((SearchBeanAdapter) goods.getAdapter()).getData();
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1).getInt_sale_month() <= rows.get(i).getInt_sale_month());
        // Switching away from the grid must keep the same rows, so the first sorted name must
        // still be visible in the new layout.
        click(res, R.id.chinese_westrn_select_fillter);
        assertFalse(goods.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(visibleTexts(goods).contains(rows.get(0).getPro_name()));

        // a wider key fills a page: load more brings the rest, by the key in the box
        type(res, R.id.search_page_edittext, "用于");
        click(res, R.id.search_page_textview);
        // 20 is one page, the size the backend's paged replies use, so "用于" must match more goods
        // than fit on one page.
        assertEquals(20, goods.getAdapter().getItemCount());
        // Scrolling to the last row should trigger load more; settle() gives that request time to
        // finish before the rows are counted.
        goods.scrollToPosition(19);
        settle();
        int all;
        // The expected total leaves out points goods and counts every product that matches the
        // key. It is computed under the store's lock because the server threads synchronise on the
        // same object.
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
        // Only "康宁" is expected. The "用于" search was made in the result screen's own box and must
        // not have been added to the history.
        assertEquals("[康宁]", visibleTexts(history).toString());
        tap(history, "康宁");
        // Tapping a history entry searches it again, passing the key as the "goodsname" extra.
        assertEquals("康宁", shadowOf(again).getNextStartedActivity().getStringExtra("goodsname"));
        click(again, R.id.search_page_empty);
        // Clearing the history leaves "search_content" empty or removed, so the default "" is what
        // comes back.
        assertEquals("", SPUtils.getInstance().getString("search_content", ""));
        assertTrue(visibleTexts(history).isEmpty());
    }

    /**
     * Opens shop 2's detail screen directly with a "shopId" extra, then checks the in-shop search:
     * its class list, keyboard search, sorting, a sort with no results, and browsing by class.
     */
    @Test
    public void job29_searchInsideShop() {
        launch(MainActivity.class);
        ShopDetailes_New shop = launch(ShopDetailes_New.class, new Intent().putExtra("shopId", 2));
        click(shop, R.id.shopDetailes_search);
        ShopSearch search = next(shop);
        RecyclerView classes = search.findViewById(R.id.shop_search_rv);
        List<String> rows = visibleTexts(classes);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("中西药品", "感冒发烧", "肠胃消化", "营养保健", "维生素")));

        // the keyboard's search key: empty is refused, a keyword lists the shop's matching goods
        EditText box = search.findViewById(R.id.search_page_edittext);
        // The keyboard's search action submits the query here. With an empty box it only shows a
        // toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入搜索内容", toast());
        box.setText("感冒灵");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        ConcreteSearch found = next(search);
        // The exact order is checked, so this also pins down the backend's default order for this
        // keyword.
        assertEquals(Arrays.asList("感冒灵颗粒 10g*9袋", "感冒灵颗粒 10g*12袋"), names(found));
        tap(found.findViewById(R.id.shop_concrete_RV), "感冒灵颗粒 10g*12袋");
        Intent goods = shadowOf(found).getNextStartedActivity();
        assertEquals(Goods_Detailes.class.getName(), goods.getComponent().getClassName());
        // The goods screen gets the shop as lowercase "shopid", unlike the "shopId" extra used by
        // the shop screen.
        assertEquals(2, goods.getIntExtra("shopid", 0));
        // 销量 (twice: low to high) searches the keyword again; with no result, a sort leaves the no-data view
        click(found, R.id.chinese_westrn_sales);
        click(found, R.id.chinese_westrn_sales);
        assertEquals(Arrays.asList("感冒灵颗粒 10g*12袋", "感冒灵颗粒 10g*9袋"), names(found));
        box.setText("口罩");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        ConcreteSearch none = next(search);
        // Sorting an empty result still leaves the no-data view visible.
        click(none, R.id.chinese_westrn_sales);
        assertEquals(View.VISIBLE, none.findViewById(R.id.shopsearch_nodata).getVisibility());

        // a sub-class, a whole class, then all goods of the shop
        tap(classes, "肠胃消化");
        // A sub-class opens its own ConcreteSearch that holds only that sub-class's goods.
        assertEquals(Arrays.asList("健胃消食片 0.8g*32片"), names(next(search)));
        // "查看全部" opens the whole parent class, titled with its name. Its 3 goods include items
        // from more than one sub-class.
        tap(classes, "查看全部");
        ConcreteSearch first = next(search);
        assertEquals("中西药品", text(first, R.id.help_you_find_name));
        assertEquals(3, names(first).size());
        assertTrue(names(first).containsAll(Arrays.asList("感冒灵颗粒 10g*9袋", "健胃消食片 0.8g*32片")));
        // The shop-wide list must match every listing the store holds for shop 2, read under the
        // store's lock.
        click(search, R.id.shop_search_allgoods);
        int all;
        synchronized (server.store()) {
            all = server.store().listingsOf(2).size();
        }
        assertEquals(all, names(next(search)).size());
    }

    /**
     * Logs in as user "1" and opens the pharmacy picker from the home screen's "开处方" entry, where
     * 4 pharmacies are listed before any search.
     */
    @Test
    public void job30_searchPharmacies() {
        loginAs("1");
        MainActivity main = launch(MainActivity.class);
        tap(main.getWindow().getDecorView(), "开处方");
        Shop_Select select = next(main);
        RecyclerView list = select.findViewById(R.id.chufang_shopRV);
        assertEquals(4, list.getAdapter().getItemCount());

        EditText box = select.findViewById(R.id.searchmore_edittext);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入搜索内容", toast());
        box.setText("东城区");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The visible texts alternate between a pharmacy name and its distance, so the district
        // search leaves two pharmacies in this order.
        assertEquals(Arrays.asList("康宁大药房(旗舰店)", "893m", "仁心大药房(东四店)", "2.8km"), visibleTexts(list));
        // no pharmacy matches: the backend's message, the list stays
        box.setText("上海");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // When no pharmacy matches, the toast shows the backend's message and the two earlier rows
        // stay in the list.
        assertEquals("没有找到相关药店", toast());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Shares a goods screen and a shop screen, then opens each shared link as the system would and
     * checks the screen that opens. Goods 25 is sent with shop_int_type 2, so its link must lead
     * to the group-buy price of shop 2.
     */
    @Test
    public void job31_openSharedLinks() throws Exception {
        loginAs("1");
        launch(MainActivity.class);
        Goods_Detailes shared = launch(Goods_Detailes.class, new Intent().putExtra("goodsId", 25).putExtra("shopid", 2).putExtra("shop_int_type", 2));
        Goods_Detailes goods = openShared(shared, R.id.goodes_zhuanfa);
        // the group-buy (int_type 2) of the shop in the link, at its group price
        List<String> texts = visibleTexts(goods.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("布洛芬缓释胶囊", "¥12.8", "仁心大药房(东四店)")));
        ShopDetailes_New shop = openShared(launch(ShopDetailes_New.class, new Intent().putExtra("shopId", 3)), R.id.shop_detailes_share);
        texts = visibleTexts(shop.getWindow().getDecorView());
        // The two spaces after the colon are part of the text the shop screen shows.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("康泰药店(西单店)", "全部商品:  11")));
    }

    /** Shares the screen's page to WeChat, then opens the shared link in the activity the system resolves it to. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T openShared(Activity from, int shareButton) throws Exception {
        // The request list is set up before the share, so that every request the app sends to
        // WeChat during the share is captured.
        List<BaseReq> sent = recordWeChat();
        click(from, shareButton);
        // The share button opens a dialog. Its WeChat entry is what sends the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wx_share));
        // Calls settle() for up to 10 seconds until a request is recorded. If none arrives,
        // sent.get(0) below throws IndexOutOfBoundsException.
        for (long end = System.currentTimeMillis() + 10000; sent.isEmpty() && System.currentTimeMillis() < end; ) settle();
        // The casts expect the first request to be a SendMessageToWX.Req carrying a
        // WXWebpageObject. Any other kind of request throws ClassCastException.
        String url = ((WXWebpageObject) ((SendMessageToWX.Req) sent.get(0)).message.mediaObject).webpageUrl;
        // A VIEW intent with the BROWSABLE category is what a tapped web link produces, so it only
        // resolves to an activity whose intent filter accepts links from a browser.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo to = from.getPackageManager().resolveActivity(link, 0);
        assertNotNull(url + " opens no activity", to);
        // The resolved activity is launched with the link intent itself, so it reads its ids from
        // the link's data. The cast to T is unchecked and relies on the caller expecting the right
        // screen.
        return launch((Class<T>) Class.forName(to.activityInfo.name), link);
    }

    /** Search branches: no result, re-search, the sort menu, hot words into the history without repeats. */
    @Test
    public void searchResultBranchesAndHistoryRules() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.shouye_search_layout);
        SearchPage page = next(main);
        // Tapping a hot word searches it right away and stores it in the history.
        tap(page.findViewById(R.id.hot_flowlayout), "感冒灵");
        GoodsSearch res = next(page);
        // The search page is still alive under the result screen, so the same key can be searched
        // from it again. The stored history must stay "感冒灵,".
        type(page, R.id.search_page_edittext, "感冒灵");
        click(page, R.id.search_page_textview);
        assertEquals("a key already in the history is not stored twice", "感冒灵,", SPUtils.getInstance().getString("search_content"));

        // nothing found: the no-data view, no shop chips; then an empty box is refused
        type(res, R.id.search_page_edittext, "无此商品");
        click(res, R.id.search_page_textview);
        // When nothing is found, the no-data view is shown and the goods list is hidden.
        assertEquals(View.VISIBLE, res.findViewById(R.id.nodata_layout).getVisibility());
        assertEquals(View.GONE, res.findViewById(R.id.search_goods_recycleview).getVisibility());
        // A single space is refused like an empty box, so the input is trimmed before it is
        // checked.
        type(res, R.id.search_page_edittext, " ");
        click(res, R.id.search_page_textview);
        assertEquals("请输入搜索内容", toast());

        // searching again in the same screen brings the goods and the shop chips back
        type(res, R.id.search_page_edittext, "康宁");
        click(res, R.id.search_page_textview);
        assertEquals(View.GONE, res.findViewById(R.id.nodata_layout).getVisibility());
        assertTrue(visibleTexts(res.findViewById(R.id.search_shop_rv)).contains("康宁大药房(旗舰店)"));

        // the sort menu: price low to high, for the key searched last
        click(res, R.id.chinese_westrn_paixu_textview);
        // The sort menu is a PopupWindow, found as the application's most recent popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        tap(menu.getContentView(), "价格由低到高");
        // Picking an entry closes the menu and puts its text on the sort label.
        assertFalse(menu.isShowing());
        assertEquals("价格由低到高", text(res, R.id.chinese_westrn_paixu_textview));
        List<Search_page_Entity.DataBean> rows = ((SearchBeanAdapter) ((RecyclerView) res.findViewById(R.id.search_goods_recycleview)).getAdapter()).getData();
        // Prices must not decrease from one row to the next. The 8 rows are the "康宁" results, so
        // the sort uses the last successful key, not "无此商品" or the space.
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1).getPro_price_sale() <= rows.get(i).getPro_price_sale());
        assertEquals(8, rows.size());
    }

    /**
     * Returns the product names in the order the ConcreteSearch list shows them, so tests can
     * compare exact order. Each row of the adapter's data is cast to ConcreteSearchBean.DataBean.
     */
    private static List<String> names(ConcreteSearch a) {
        List<String> out = new ArrayList<>();
        for (Object o : ((ShopSearchConcertAdapter) ((RecyclerView) a.findViewById(R.id.shop_concrete_RV)).getAdapter()).getData()) {
            out.add(((ConcreteSearchBean.DataBean) o).getPro_name());
        }
        return out;
    }
}
