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
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12: home and browsing (jobs B15-B27), from the launcher through the real screens. */
public class HomeJobsTest extends AppTest {

    @After
    public void clearLocation() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    @Test
    public void job15_browseHomePage() {
        MainActivity main = home();
        View home = frag(main, Tab_Shouye_Fragment.class).getView();
        List<String> t = visibleTexts(home);
        // notices (class 14), group-buys with their shop, brand grid (8)
        assertTrue(t.toString(), t.contains("拼团") && t.contains("康宁堂") && t.contains("百草园") && t.contains("仁心大药房(东四店)"));
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.shouye_choice_recycleview)).getAdapter().getItemCount());
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.shouye_hotRaking)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.shouye_hotAssemble_recycleview)).getAdapter().getItemCount());
        // group-buy rows count what has been bought together
        assertTrue(t.toString(), t.contains("36"));
        // banner: 4 images from the backend; tapping the second opens its goods
        Banner banner = home.findViewById(R.id.banner);
        banner.getViewPager().setCurrentItem(2, false);
        click(currentPage(banner.getViewPager()));
        assertEquals(3, started(main, Goods_Detailes.class).getIntExtra("goodsId", 0));
        click(home.findViewById(R.id.shouye_juhuasuan_imageview));
        assertEquals(3, started(main, Goods_Detailes.class).getIntExtra("goodsId", 0));
        // hot ranking item -> goods, brand -> brand page, notice -> headlines list
        click(item((RecyclerView) home.findViewById(R.id.shouye_hotRaking), 1));
        assertEquals(9, started(main, Goods_Detailes.class).getIntExtra("goodsId", 0));
        click(item((RecyclerView) home.findViewById(R.id.shouye_choice_recycleview), 1));
        assertEquals(2, started(main, Brand_Detailes.class).getIntExtra("brandId", 0));
        ViewGroup notices = home.findViewById(R.id.shouye_noticeView);
        assertEquals(4, notices.getChildCount());
        click(notices.getChildAt(0));
        assertEquals("药童头条", started(main, Concrete.class).getStringExtra("headname"));
    }

    @Test
    public void job16_homeShortcutIcons() {
        MainActivity main = home();
        RecyclerView icons = frag(main, Tab_Shouye_Fragment.class).getView().findViewById(R.id.recycleview_one);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertTrue(tabs.getTabCount() >= 19);
        click(item(icons, 1));
        assertEquals("普药", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        click(item(icons, 8));
        assertEquals("绿通", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        click(item(icons, 5));
        started(main, HelpYouFindMedicine.class);
        // logged out, the family doctor asks to log in first
        click(item(icons, 0));
        started(main, GoRegister.class);
        loginAs("1");
        click(item(icons, 7));
        started(main, Shop_Select.class);
    }

    @Test
    public void job17_nearbyPharmacies() {
        System.setProperty("location.lat", "39.9290");
        System.setProperty("location.lng", "116.4160");
        synchronized (server.store()) {   // 8 more shops in the city: two pages of 10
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
        assertEquals(12, shops.getAdapter().getItemCount());
        click(home.findViewById(R.id.shouye_distance));
        assertTrue(visibleTexts(item(shops, 0)).contains("仁心大药房(东四店)"));
        click(home.findViewById(R.id.shouye_zonghe_paixu));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(item((RecyclerView) pop.getContentView().findViewById(R.id.shouye_popwindow_recycleivew), 2));
        assertEquals("起送价最低", text(main, R.id.shouye_zonghe_paixu));
        assertTrue(visibleTexts(item(shops, 0)).contains("康宁大药房(旗舰店)"));
        click(item(shops, 2));
        Intent shop = started(main, ShopDetailes_New.class);
        assertEquals(4, shop.getIntExtra("shopId", 0));
    }

    @Test
    public void job18_categoryTab() {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tablayout);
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
        assertEquals(1 + 3, goods.getAdapter().getItemCount());
        View gridOrList = v.findViewById(R.id.icon);
        click(v.findViewById(R.id.sort_tv));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(item((RecyclerView) pop.getContentView().findViewById(R.id.shouye_popwindow_recycleivew), 1));
        assertTrue(visibleTexts(item(goods, 1)).contains("健胃消食片 0.8g*32片"));
        click(gridOrList);
        goods = v.findViewById(R.id.other_rv);
        assertFalse(goods.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager);
        assertEquals(4, goods.getAdapter().getItemCount());
        click(item(goods, 3));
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
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < 22; i++) names.add(visibleTexts(item(grid, i)).get(0));
        assertEquals(22, names.size());
        click(item(grid, 21).findViewById(R.id.guess_like_layout));
        assertEquals(7, started(main, Goods_Detailes.class).getIntExtra("goodsId", 0));
    }

    @Test
    public void job20_categoriesTab() {
        MainActivity main = home();
        click(main, R.id.fenlei);
        RecyclerView left = main.findViewById(R.id.fenlei_left_recycleview);
        RecyclerView right = main.findViewById(R.id.fenlei_right_recycleview);
        assertEquals(17, left.getAdapter().getItemCount());
        assertEquals(2, right.getAdapter().getItemCount());
        click(item(left, 1));
        assertEquals("营养保健", visibleTexts(item(left, 1)).get(0));
        assertTrue(visibleTexts(right).toString(), visibleTexts(right).containsAll(java.util.Arrays.asList("维生素", "钙铁锌")));
        click(item(right, 0));
        Concrete c = next(main);
        assertEquals("维生素", text(c, R.id.head_name));
        assertEquals(2, ((RecyclerView) c.findViewById(R.id.concrete_recycleivew)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity home() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        return launch(MainActivity.class);
    }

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
        rv.scrollToPosition(pos);
        settle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        if (h == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(Math.max(rv.getWidth(), 480), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(rv.getHeight(), 800), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + rv.getMeasuredWidth(), rv.getTop() + rv.getMeasuredHeight());
            settle();
            h = rv.findViewHolderForAdapterPosition(pos);
        }
        assertNotNull("no item " + pos, h);
        return h.itemView;
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View c = pager.getChildAt(i);
            if (c.getLeft() == pager.getScrollX()) return c;
        }
        throw new AssertionError("no page shown");
    }

    private static Intent started(Activity from, Class<?> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, wanted " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }
}
