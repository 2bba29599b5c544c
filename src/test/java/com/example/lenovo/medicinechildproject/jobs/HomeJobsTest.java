/*
 * Exercises the home screen and the browsing screens it leads to, starting from MainActivity with
 * the needed runtime permissions granted, and checks item counts, order and the intents each tap
 * starts. Several tests first grow the backend store by copying an existing record and changing
 * its id and name, so that paging past a first page of 20 can be seen. frag finds a tab fragment
 * inside ShouYe, and item forces a RecyclerView position to be bound and returns its view. started
 * pops and checks the next started intent, so taps and checks alternate. Location comes from the
 * location.lat, location.lng and location.addr system properties, which clearLocation removes
 * after each test.
 */
package com.example.lenovo.medicinechildproject.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Brand_Detailes;
import com.example.lenovo.medicinechildproject.activity.Concrete;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.activity.HelpYouFindMedicine;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.activity.Shop_Select;
import com.example.lenovo.medicinechildproject.fragment.ShouYe;
import com.example.lenovo.medicinechildproject.tabfragment.OtherTab;
import com.example.lenovo.medicinechildproject.tabfragment.Tab_GuessNeed_Mecinice;
import com.example.lenovo.medicinechildproject.tabfragment.Tab_Shouye_Fragment;
import com.youth.banner.Banner;

import backend.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home and browsing (jobs B15-B27), from the launcher through the real screens. */
public class HomeJobsTest extends AppTest {

    @After
    public void clearLocation() {
        // System properties are shared across the JVM, so a location set by one test would
        // otherwise reach later ones.
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        System.clearProperty("location.addr");
    }

    @Test
    public void job15_browseHomePage() {
        MainActivity main = home();
        View home = frag(main, Tab_Shouye_Fragment.class).getView();
        List<String> t = visibleTexts(home);
        // notices (class 14), group-buys with their shop, brand grid (8)
        assertTrue(t.toString(), t.contains("拼团") && t.contains("康宁堂") && t.contains("百草园") && t.contains("仁心大药房(东四店)"));
        // The brand grid and the hot ranking show 8 entries each, the hot group-buys 3.
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.shouye_choice_recycleview)).getAdapter().getItemCount());
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.shouye_hotRaking)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.shouye_hotAssemble_recycleview)).getAdapter().getItemCount());
        // group-buy rows count what has been bought together
        assertTrue(t.toString(), t.contains("36"));
        // banner: 4 images from the backend; tapping the second opens its goods
        Banner banner = home.findViewById(R.id.banner);
        // Pager index 2 holds the second banner image, as index 5 holds the fifth in
        // homeBannersOfAnotherLength; jumping without animation lets currentPage find the page by
        // scroll position.
        banner.getViewPager().setCurrentItem(2, false);
        click(currentPage(banner.getViewPager()));
        // started consumes the intent, so each check sees the start caused by the tap just before
        // it.
        assertEquals(3, started(main, Goods_Detailes.class).getIntExtra("goodsId", 0));
        click(home.findViewById(R.id.shouye_juhuasuan_imageview));
        assertEquals(3, started(main, Goods_Detailes.class).getIntExtra("goodsId", 0));
        // hot ranking item -> goods, brand -> brand page, notice -> headlines list
        click(item((RecyclerView) home.findViewById(R.id.shouye_hotRaking), 1));
        assertEquals(9, started(main, Goods_Detailes.class).getIntExtra("goodsId", 0));
        click(item((RecyclerView) home.findViewById(R.id.shouye_choice_recycleview), 1));
        assertEquals(2, started(main, Brand_Detailes.class).getIntExtra("brandId", 0));
        ViewGroup notices = home.findViewById(R.id.shouye_noticeView);
        // There are four notices; the first opens the headlines list, which holds 4 entries.
        assertEquals(4, notices.getChildCount());
        click(notices.getChildAt(0));
        Concrete headlines = next(main);
        assertEquals("药童头条", text(headlines, R.id.head_name));
        assertEquals(4, ((RecyclerView) headlines.findViewById(R.id.concrete_recycleivew)).getAdapter().getItemCount());
        click(notices.getChildAt(3));   // the 4th headline opens the list too
        assertEquals("药童头条", started(main, Concrete.class).getStringExtra("headname"));
    }

    /** Banners of another length: five upper ones, each opening its goods, and no lower one. */
    @Test
    public void homeBannersOfAnotherLength() {
        synchronized (server.store()) {
            // Leaves only upper banners, five of them, the fifth opening goods 7.
            server.store().banners.removeIf(b -> "down".equals(b.s("slot")));
            server.store().banners.add(new Store.Rec("slot", "up", "pro_id", 7));
        }
        MainActivity main = home();
        View home = frag(main, Tab_Shouye_Fragment.class).getView();
        // The shortcut icons still number 10 with no lower banner.
        assertEquals(10, ((RecyclerView) home.findViewById(R.id.recycleview_one)).getAdapter().getItemCount());
        Banner banner = home.findViewById(R.id.banner);
        banner.getViewPager().setCurrentItem(5, false);
        // settle lets the pager lay out the new page before currentPage compares scroll positions.
        settle();
        click(currentPage(banner.getViewPager()));
        assertEquals(7, started(main, Goods_Detailes.class).getIntExtra("goodsId", 0));
    }

    @Test
    public void job16_homeShortcutIcons() {
        MainActivity main = home();
        RecyclerView icons = frag(main, Tab_Shouye_Fragment.class).getView().findViewById(R.id.recycleview_one);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        // At least 19 tabs exist, enough for the icon shortcuts below to select tabs by their
        // text.
        assertTrue(tabs.getTabCount() >= 19);
        // Icons 1 and 8 select category tabs, and icon 5 opens the medicine finder.
        click(item(icons, 1));
        assertEquals("普药", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        click(item(icons, 8));
        assertEquals("绿通", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        click(item(icons, 5));
        started(main, HelpYouFindMedicine.class);
        // logged out, the family doctor asks to log in first
        click(item(icons, 0));
        started(main, GoRegister.class);
        // After login, icon 7 opens shop selection.
        loginAs("1");
        click(item(icons, 7));
        started(main, Shop_Select.class);
    }

    @Test
    public void job17_nearbyPharmacies() {
        // The location is placed so that the distance sort puts one particular shop first.
        System.setProperty("location.lat", "39.9290");
        System.setProperty("location.lng", "116.4160");
        synchronized (server.store()) {   // 8 more shops in the city: two pages of 10
            // Eight copies of shop 4 with ids 100 to 107 and a score of 3.0 are added in the same
            // city.
            for (int i = 0; i < 8; i++) {
                Store.Rec s = new Store.Rec();
                s.putAll(server.store().shops.get(4));
                s.put("_id", 100 + i);
                s.put("shop_name", "郊区药房" + i);
                s.put("int_score", 3.0);
                server.store().shops.put(100 + i, s);
            }
        }
        MainActivity main = home();
        View home = frag(main, Tab_Shouye_Fragment.class).getView();
        RecyclerView shops = home.findViewById(R.id.shouye_explandListview);
        // With the added shops the list holds 12 rows.
        assertEquals(12, shops.getAdapter().getItemCount());
        click(home.findViewById(R.id.shouye_distance));
        assertTrue(visibleTexts(item(shops, 0)).contains("仁心大药房(东四店)"));
        click(home.findViewById(R.id.shouye_zonghe_paixu));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Sort menu entry 2 sorts by lowest minimum order, and its label replaces the sort
        // button's text.
        click(item((RecyclerView) pop.getContentView().findViewById(R.id.shouye_popwindow_recycleivew), 2));
        assertEquals("起送价最低", text(main, R.id.shouye_zonghe_paixu));
        assertTrue(visibleTexts(item(shops, 0)).contains("康宁大药房(旗舰店)"));
        // The third row is shop 4, whose id travels in the "shopId" extra.
        click(item(shops, 2));
        Intent shop = started(main, ShopDetailes_New.class);
        assertEquals(4, shop.getIntExtra("shopId", 0));
        // Pausing and resuming MainActivity, as a return from another screen does, checks that the
        // chosen order survives onResume.
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(main);   // back from the shop: the list keeps the order chosen
        in.callActivityOnResume(main);
        settle();
        assertEquals("起送价最低", text(main, R.id.shouye_zonghe_paixu));
        assertTrue(visibleTexts(item(shops, 0)).contains("康宁大药房(旗舰店)"));
    }

    @Test
    public void job18_categoryTab() {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        // Tab 2 is a category tab shown by OtherTab; settle lets the pager create and attach it
        // before frag looks for it.
        tabs.getTabAt(2).select();
        settle();
        View v = frag(main, OtherTab.class).getView();
        Banner banner = v.findViewById(R.id.other_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        click(currentPage(banner.getViewPager()));
        assertEquals(1, started(main, Goods_Detailes.class).getIntExtra("goodsId", 0));
        RecyclerView subs = v.findViewById(R.id.chinese_westrn_recycleview_one);
        assertEquals(2, subs.getAdapter().getItemCount());
        RecyclerView goods = v.findViewById(R.id.other_rv);
        // One extra row comes before the 3 goods, so the goods begin at position 1.
        assertEquals(1 + 3, goods.getAdapter().getItemCount());
        View gridOrList = v.findViewById(R.id.icon);
        click(v.findViewById(R.id.sort_tv));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Sort entry 1 puts this goods at the top.
        click(item((RecyclerView) pop.getContentView().findViewById(R.id.shouye_popwindow_recycleivew), 1));
        assertTrue(visibleTexts(item(goods, 1)).contains("健胃消食片 0.8g*32片"));
        click(gridOrList);
        // The list is looked up again after the grid/list toggle, and only then is its layout
        // manager checked.
        goods = v.findViewById(R.id.other_rv);
        assertFalse(goods.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager);
        assertEquals(4, goods.getAdapter().getItemCount());
        click(item(goods, 3));
        // Position 3 is goods 35; the second subcategory opens its goods list with classId 41.
        assertEquals(35, started(main, Goods_Detailes.class).getIntExtra("goodsId", 0));
        click(item(subs, 1));
        Intent sub = started(main, Concrete.class);
        assertEquals(41, sub.getIntExtra("classId", 0));
    }

    @Test
    public void job19_guessYouNeed() {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        settle();
        View v = frag(main, Tab_GuessNeed_Mecinice.class).getView();
        RecyclerView grid = v.findViewById(R.id.shouye_guesslike_recycleview);
        // the first page of 20 and, loading more, the last 2 of the 22 goods in list 13
        assertEquals(22, grid.getAdapter().getItemCount());
        // The first visible text of each of the 22 cells must differ, so the next page adds new
        // goods rather than repeating the first ones.
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < 22; i++) names.add(visibleTexts(item(grid, i)).get(0));
        assertEquals(22, names.size());
        click(item(grid, 21).findViewById(R.id.guess_like_layout));
        assertEquals(7, started(main, Goods_Detailes.class).getIntExtra("goodsId", 0));
        // scrolled down past a screen, the back-to-top button shows and takes the grid back up
        View scroll = v.findViewById(R.id.scrollivew);
        // Scrolling far past one screen makes the back-to-top button show; tapping it returns the
        // scroll to 0 and hides the button.
        scroll.scrollTo(0, 100000);
        View toTop = v.findViewById(R.id.guess_like_totio);
        assertEquals(View.VISIBLE, toTop.getVisibility());
        click(toTop);
        assertEquals(0, scroll.getScrollY());
        assertEquals(View.GONE, toTop.getVisibility());
    }

    @Test
    public void job20_categoriesTab() {
        MainActivity main = home();
        // The categories tab has 17 top-level entries, and the right side starts with 2
        // subcategories.
        click(main, R.id.fenlei);
        RecyclerView left = main.findViewById(R.id.fenlei_left_recycleview);
        RecyclerView right = main.findViewById(R.id.fenlei_right_recycleview);
        assertEquals(17, left.getAdapter().getItemCount());
        assertEquals(2, right.getAdapter().getItemCount());
        // Picking the second entry fills the right side with its subcategories; the first of them
        // opens a goods list titled with its name.
        click(item(left, 1));
        assertEquals("营养保健", visibleTexts(item(left, 1)).get(0));
        assertTrue(visibleTexts(right).toString(), visibleTexts(right).containsAll(java.util.Arrays.asList("维生素", "钙铁锌")));
        click(item(right, 0));
        Concrete c = next(main);
        assertEquals("维生素", text(c, R.id.head_name));
        assertEquals(2, ((RecyclerView) c.findViewById(R.id.concrete_recycleivew)).getAdapter().getItemCount());
    }

    @Test
    public void job21_goodsOfSubCategory() {
        synchronized (server.store()) {   // 20 more vitamins: a second page in class 42
            for (int i = 0; i < 20; i++) {
                Store.Rec p = new Store.Rec();
                // Copies of product 36 with ids 200 to 219 and monthly sales of 1, so the original
                // sells more and stays first when sorted by sales.
                p.putAll(server.store().products.get(36));
                p.put("_id", 200 + i);
                p.put("pro_name", "复合维生素 " + i);
                p.put("int_sale_month", 1);
                server.store().products.put(200 + i, p);
            }
        }
        MainActivity main = home();
        click(main, R.id.fenlei);
        RecyclerView left = main.findViewById(R.id.fenlei_left_recycleview);
        click(item(left, 1));
        click(item((RecyclerView) main.findViewById(R.id.fenlei_right_recycleview), 0));
        Concrete c = next(main);
        RecyclerView goods = c.findViewById(R.id.concrete_recycleivew);
        assertEquals(20, goods.getAdapter().getItemCount());
        // Reaching position 19, the end of the first page, loads the second: the 2 goods the class
        // held before plus 20 copies make 22.
        item(goods, 19);
        assertEquals(22, goods.getAdapter().getItemCount());
        click(c, R.id.chinese_westrn_sales);   // best sellers first
        assertTrue(visibleTexts(item(goods, 0)).contains("维生素C咀嚼片 100片"));
        click(c, R.id.chinese_westrn_paixu_layout);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Sort entry 2 also keeps that goods at the top.
        click(item((RecyclerView) pop.getContentView().findViewById(R.id.shouye_popwindow_recycleivew), 2));
        assertTrue(visibleTexts(item(goods, 0)).contains("维生素C咀嚼片 100片"));
        click(c, R.id.chinese_westrn_paixu_layout);   // closing the popup turned the arrow down: one tap opens it
        assertTrue(pop.isShowing());
        // Entry 1 sorts prices low to high.
        click(item((RecyclerView) pop.getContentView().findViewById(R.id.shouye_popwindow_recycleivew), 1));
        // After switching the layout twice and scrolling to the end, the second page arrives in
        // price order, with the original goods last at position 21.
        click(c, R.id.chinese_westrn_select_fillter);   // to the list and back; scrolled down, the rest in price order
        click(c, R.id.chinese_westrn_select_fillter);
        item(goods, 19);
        assertEquals(22, goods.getAdapter().getItemCount());
        assertTrue(visibleTexts(item(goods, 21)).contains("维生素C咀嚼片 100片"));
        // The cart icon opens ShopCar.
        click(c, R.id.gouwuche_right);
        started(c, com.example.lenovo.medicinechildproject.activity.ShopCar.class);
    }

    @Test
    public void job22_hotGroupBuys() {
        synchronized (server.store()) {   // 20 more group-buy offers with fewer buyers: a second page
            // The first group-buy listing is copied 20 times with sids 500 to 519, goods 1 to 20
            // and one buyer each, so the copies sort after the seeded offers.
            Store.Rec first = server.store().listings.values().stream().filter(l -> l.i("bit_pin") == 1).findFirst().get();
            for (int i = 0; i < 20; i++) {
                Store.Rec l = new Store.Rec();
                l.putAll(first);
                l.put("sid", 500 + i);
                l.put("pro_id", 1 + i);
                l.put("pin_count", 1);
                server.store().listings.put(500 + i, l);
            }
        }
        MainActivity main = home();
        click(frag(main, Tab_Shouye_Fragment.class).getView().findViewById(R.id.shouye_assemble));
        Activity a = next(main);
        assertEquals("热门拼团", text(a, R.id.head_name));
        RecyclerView rows = a.findViewById(R.id.assemble_RV);
        assertEquals(20, rows.getAdapter().getItemCount());
        // The list is scrolled to its end first because this pullUp only drags; the looper is
        // idled afterwards so the next page can arrive.
        rows.scrollBy(0, 100000);   // at the end, pulled further up: the next page
        pullUp(a.findViewById(R.id.refreshLayout));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        settle();
        rows = a.findViewById(R.id.assemble_RV);
        // After paging, all 23 offers are listed, with the one that has the most buyers first.
        assertEquals(23, rows.getAdapter().getItemCount());
        List<String> t = visibleTexts(item(rows, 0));
        assertTrue(t.toString(), t.contains("仁心大药房(东四店)") && t.contains("58"));
        click(item(rows, 0));
        Intent g = started(a, Goods_Detailes.class);
        // Opening a group-buy passes the goods id, the shop id and shop_int_type.
        assertEquals(25, g.getIntExtra("goodsId", 0));
        assertEquals(2, g.getIntExtra("shopid", 0));
        assertEquals(2, g.getIntExtra("shop_int_type", 0));
    }

    @Test
    public void job23_brandsListAndSearch() {
        synchronized (server.store()) {   // 15 more brands: a second page
            for (int i = 0; i < 15; i++) {
                Store.Rec b = new Store.Rec();
                // Copies of brand 8 with ids 300 to 314 and new Chinese and English names.
                b.putAll(server.store().brands.get(8));
                b.put("_id", 300 + i);
                b.put("brand_name", "新品牌" + i);
                b.put("brand_name_En", "Brand" + i);
                server.store().brands.put(300 + i, b);
            }
        }
        MainActivity main = home();
        click(frag(main, Tab_Shouye_Fragment.class).getView().findViewById(R.id.shouye_choice));
        Activity a = next(main);
        RecyclerView list = a.findViewById(R.id.recycleview);
        assertEquals(20, list.getAdapter().getItemCount());
        item(list, 19);
        // Reaching position 19 loads the next page: 23 brands, with the last one added at the end.
        assertEquals(23, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(item(list, 22)).contains("新品牌14"));
        android.widget.EditText key = a.findViewById(R.id.searchmore_edittext);
        // An empty search is refused with a toast, and a word with no match gets a no-result
        // toast.
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入搜索内容", toast());
        key.setText("zzz");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("查询无结果", toast());
        // The ten added brands, ids 315 to 324, carry only an id and a name; with the 15 copies
        // they give the search 25 matches.
        synchronized (server.store()) {   // 25 found: at the end of the first 20, the search's next page
            for (int i = 15; i < 25; i++) server.store().brands.put(300 + i, new Store.Rec().with("_id", 300 + i, "brand_name", "新品牌" + i));
        }
        key.setText("新品牌");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        item(list, 19);
        assertEquals(25, list.getAdapter().getItemCount());
        key.setText("康宁");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        // A search that narrows to one brand shows one row, and that row opens brand 1.
        assertEquals(1, list.getAdapter().getItemCount());
        click(item(list, 0));
        assertEquals(1, started(a, Brand_Detailes.class).getIntExtra("brandId", 0));
    }

    @Test
    public void job24_brandPage() {
        loginAs("1");
        synchronized (server.store()) {
            // Seeds 3 units in the cart so the brand page's badge shows 3 on load.
            server.store().addToCart(server.store().members.get(1), 2, server.store().products.get(1), 3, 1, 1);
        }
        MainActivity main = home();
        click(item((RecyclerView) frag(main, Tab_Shouye_Fragment.class).getView().findViewById(R.id.shouye_choice_recycleview), 0));
        Brand_Detailes b = next(main);
        // The collect button's background resource shows the follow state: white_collect before
        // following, brand_center after.
        assertEquals(R.mipmap.white_collect, shadowOf(b.findViewById(R.id.brand_detailes_collect).getBackground()).getCreatedFromResId());
        assertEquals("百年药企 品质守护", text(b, R.id.brand_detailes_tips));
        assertEquals("3", text(b, R.id.brand_shopcar_add_view));
        RecyclerView goods = b.findViewById(R.id.brand_detailes_recycleview);
        assertEquals(8, goods.getAdapter().getItemCount());
        click(b, R.id.brand_detailes_collect);
        synchronized (server.store()) {
            // Following stores a focus record of kind "brand" for member 1 and brand 1.
            assertTrue(server.store().focus.stream().anyMatch(f -> f.i("member_id") == 1 && f.s("kind").equals("brand") && f.i("target_id") == 1));
        }
        Brand_Detailes again = launch(Brand_Detailes.class, b.getIntent());   // opened again, it shows as followed
        assertEquals(R.mipmap.brand_center, shadowOf(again.findViewById(R.id.brand_detailes_collect).getBackground()).getCreatedFromResId());
        click(b, R.id.shouye_sales_layout);   // best sellers first
        // Sorting by sales puts the top seller, with 930 sold a month, first.
        assertTrue(visibleTexts(item(goods, 0)).contains("930"));
        assertTrue(visibleTexts(item(goods, 0)).contains("布洛芬缓释胶囊 0.3g*20粒"));   // the grid card shows its name
        click(b, R.id.brand_car);
        started(b, com.example.lenovo.medicinechildproject.activity.ShopCar.class);
    }

    @Test
    public void job25_chooseLocationAndCity() {
        loginAs("1");
        // The activity is built before grant and set up after it, so the permissions are in place
        // when onCreate runs.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class);
        grant();
        MainActivity main = home.setup().get();
        settle();
        click(main, R.id.shouye_location_text);
        Activity ad = next(main);
        assertEquals("河南省郑州市金水区花园路1号", text(ad, R.id.city_select_address));
        // After a new address is put in the property, the reset button shows that new fix.
        System.setProperty("location.addr", "河南省郑州市金水区金水路8号");   // moved: 重新定位 shows the new fix
        click(ad, R.id.city_select_reset_location);
        assertEquals("河南省郑州市金水区金水路8号", text(ad, R.id.city_select_address));
        assertTrue(visibleTexts(ad.findViewById(R.id.often_use_ad)).contains("张三"));
        click(ad, R.id.city_select_cityname);
        // The city picker is started for a result; the test launches it from that intent and hands
        // its result back by hand with receiveResult.
        Intent toCity = shadowOf(ad).getNextStartedActivityForResult().intent;
        Activity city = launch(com.example.lenovo.medicinechildproject.activity.CitySelect.class, toCity);
        List<String> t = visibleTexts(city.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("上海", "安庆", "包头")));
        android.widget.GridView hot = city.findViewById(R.id.item_header_city_gridview);
        // Item 1 of the hot-city grid is chosen, which finishes the picker.
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        assertTrue(city.isFinishing());
        shadowOf(ad).receiveResult(toCity, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("上海", text(ad, R.id.city_select_cityname));
        // The chosen city's id, 31, is kept in SPUtils under city_select_cityID.
        assertEquals(31, SPUtils.getInstance().getInt("city_select_cityID"));
        // back home: no pharmacy in that city, so "guess you like" takes the place of the shops
        home.pause().resume();
        settle();
        View v = frag(main, Tab_Shouye_Fragment.class).getView();
        assertEquals(View.GONE, v.findViewById(R.id.shouye_explandListview).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.shouye_guesslike_layout).getVisibility());
        RecyclerView guess = v.findViewById(R.id.shouye_noshop_rv);
        // With no pharmacy in the city, the guess list shows a first page of 20, and the first
        // entry opens goods 3.
        assertEquals(20, guess.getAdapter().getItemCount());
        click(item(guess, 0));
        assertEquals(3, started(main, Goods_Detailes.class).getIntExtra("goodsId", 0));
    }

    @Test
    public void job26_scanFromHome() {
        MainActivity main = home();
        click(main, R.id.shouye_search_saomiao);
        // The scan screen is started for a result and launched here from that intent.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        com.king.zxing.CaptureActivity cap = launch(com.example.lenovo.medicinechildproject.activity.CustomCaptureActivity.class, scan);
        assertTrue(visibleTexts(cap.getWindow().getDecorView()).contains("扫一扫"));
        // the camera sees a code: it is read and handed back
        assertTrue(cap.scanBitmap(com.king.zxing.util.CodeUtils.createQRCode("https://example.org/i?invite=AB12", 300)));
        settle();
        assertTrue(cap.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cap).getResultCode());
        assertEquals("https://example.org/i?invite=AB12", shadowOf(cap).getResultIntent().getStringExtra(com.king.zxing.CaptureActivity.KEY_RESULT));
    }

    @Test
    public void job27_versionCheck() {
        home();
        // With the seeded config, no update dialog shows.
        assertEquals(null, updateDialog());
        synchronized (server.store()) {
            // A higher required Android version in the config makes the next home launch show the
            // update dialog.
            server.store().config.put("versions_android", "3.1");
        }
        home();
        android.app.AlertDialog d = updateDialog();
        assertNotNull(d);
        List<String> t = visibleTexts(d.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("如不更新将无法正常使用") && t.contains("立即更新"));
        assertFalse(t.contains("以后再说"));   // forced: no way to put it off
        // Pressing update leaves the dialog showing, so the app stays blocked until it is updated.
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(d.isShowing());
    }

    /** The other sort choices of a category tab and what the backend does with their codes (1 price down, 5 praise, 4/3 sales). */
    @Test
    public void categoryTabSortChoicesOrderTheGoods() {
        MainActivity main = home();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();
        settle();
        View v = frag(main, OtherTab.class).getView();
        View sort = v.findViewById(R.id.sort_tv), sales = v.findViewById(R.id.sales_tv);
        RecyclerView goods = v.findViewById(R.id.other_rv);
        // The array is indexed by menu choice; entries 0 and 1 stay null because only choices 2
        // and 3 run, and the goods start at position 1 after the extra top row.
        String[] firstAfter = {null, null, "感冒灵颗粒 10g*12袋", "感冒灵颗粒 10g*9袋"};
        for (int choice = 2; choice <= 3; choice++) {
            click(sort);
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            click(item((RecyclerView) pop.getContentView().findViewById(R.id.shouye_popwindow_recycleivew), choice));
            assertEquals(3 + 1, goods.getAdapter().getItemCount());
            assertTrue(choice + " " + visibleTexts(item(goods, 1)), visibleTexts(item(goods, 1)).contains(firstAfter[choice]));
            goods.scrollToPosition(0);
            settle();
        }
        // Tapping sales twice flips the order, so a different goods leads each time.
        click(sales);   // best sellers first, then the other way round
        assertTrue(visibleTexts(item(goods, 1)).contains("感冒灵颗粒 10g*9袋"));
        goods.scrollToPosition(0);
        settle();
        click(sales);
        assertTrue(visibleTexts(item(goods, 1)).contains("感冒灵颗粒 10g*12袋"));
    }

    /** A category tab sorted by sales loads its next page in that order. */
    @Test
    public void categoryTabLoadsMoreInTheSortChosen() {
        synchronized (server.store()) {   // 20 more cold remedies in class 1, selling 1 to 20 a month
            // Twenty copies of product 1 with ids 200 to 219, selling 1 to 20 a month.
            for (int i = 0; i < 20; i++) {
                Store.Rec p = new Store.Rec();
                p.putAll(server.store().products.get(1));
                p.put("_id", 200 + i);
                p.put("pro_name", "感冒灵 " + i);
                p.put("int_sale_month", i + 1);
                server.store().products.put(200 + i, p);
            }
        }
        MainActivity main = home();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();
        settle();
        View v = frag(main, OtherTab.class).getView();
        click(v.findViewById(R.id.sales_tv));   // best sellers first
        RecyclerView goods = v.findViewById(R.id.other_rv);
        // Position 20 is the end of the first page, counting the extra row, and reaching it loads
        // the next page.
        item(goods, 20);   // the end of the first page loads the next one
        // 23 goods plus the extra row; the copy that sells only 1 a month comes last in
        // best-seller order.
        assertEquals(1 + 23, goods.getAdapter().getItemCount());
        assertTrue(visibleTexts(item(goods, 23)).contains("感冒灵 0"));
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity home() {
        // Permissions are granted before launch so MainActivity's first onCreate finds them.
        grant();
        return launch(MainActivity.class);
    }

    /**
     * Grants camera, storage, audio and location on the application shadow in one call.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * The tabs live in ShouYe's child fragment manager, where the pager can keep several instances
     * of one class alive; the resumed, user-visible instance is preferred, then any instance, and
     * an AssertionError is thrown if there is none.
     */
    private static Fragment frag(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShouYe) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(c) && c.isResumed() && c.getUserVisibleHint()) return c;
                }
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return c;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The item view at an adapter position, laid out as a scroll would bring it on screen. */
    private View item(RecyclerView rv, int pos) {
        // Scrolling to the position can also start loading the next page, which the tests use to
        // page their lists.
        rv.scrollToPosition(pos);
        settle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        // A RecyclerView that has not been given a size binds nothing; measuring it at no less
        // than 480 by 800 and laying it out again lets the holder appear.
        if (h == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(Math.max(rv.getWidth(), 480), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(rv.getHeight(), 800), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + rv.getMeasuredWidth(), rv.getTop() + rv.getMeasuredHeight());
            settle();
            h = rv.findViewHolderForAdapterPosition(pos);
        }
        // Fails, naming the position, if there is still no holder.
        assertNotNull("no item " + pos, h);
        return h.itemView;
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View c = pager.getChildAt(i);
            // The child whose left edge equals the pager's scroll offset is the page on screen.
            if (c.getLeft() == pager.getScrollX()) return c;
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Drags upward from 10 pixels above the bottom centre in five steps of 80 pixels, then lifts
     * 400 pixels above the start; it neither scrolls the content nor runs the looper, so callers
     * do both.
     */
    private static void pullUp(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        int x = v.getWidth() / 2, y = v.getHeight() - 10;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x, y - 80 * i, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    private static android.app.AlertDialog updateDialog() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // ProgressDialog is a subclass of AlertDialog, so it is excluded to find the update
            // dialog; null is returned if none is showing.
            if (d.isShowing() && d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog)) return (android.app.AlertDialog) d;
        }
        return null;
    }

    private static Intent started(Activity from, Class<?> cls) {
        // Pops the next started intent, so two calls in a row check two successive starts; the
        // call fails if nothing started or a different class did.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, wanted " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }
}
