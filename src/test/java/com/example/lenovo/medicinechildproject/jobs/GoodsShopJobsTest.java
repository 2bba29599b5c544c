package com.example.lenovo.medicinechildproject.jobs;

import android.content.Intent;
import android.view.View;

import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.flowlayout.AutoFlowLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import org.junit.Test;

import java.util.List;

import backend.Store.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 14: goods and shops (jobs D32-D47). */
public class GoodsShopJobsTest extends AppTest {

    private Goods_Detailes goods(int goodsId, int shopId) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Goods_Detailes.class);
        i.putExtra("goodsId", goodsId);
        if (shopId != 0) i.putExtra("shopid", shopId);
        return launch(Goods_Detailes.class, i);
    }

    private List<String> seen(android.app.Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    @Test
    public void job32_goodsDetailWithAndWithoutShop() {
        loginAs("1");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.shouye_juhuasuan_imageview));
        Goods_Detailes d = next(main);
        int id = d.getIntent().getIntExtra("goodsId", 0);
        Rec p;
        synchronized (server.store()) { p = server.store().products.get(id); }
        List<String> t = seen(d);
        System.out.println(t);
        assertTrue(t.toString(), t.contains(p.s("pro_name")));
        synchronized (server.store()) {
            assertEquals(id, server.store().footprints.get(0).i("pro_id"));
        }
        Goods_Detailes s = goods(2, 1);
        t = seen(s);
        System.out.println(t);
        assertTrue(t.toString(), t.contains("康宁大药房(旗舰店)"));
        assertTrue(t.toString(), t.contains("健胃消食片"));
    }

    @Test
    public void job33_switchSize() {
        loginAs("1");
        Goods_Detailes d = goods(1, 0);
        assertTrue(seen(d).contains("感冒灵颗粒 10g*9袋"));
        AutoFlowLayout sizes = d.findViewById(R.id.goods_detailes_flowlayout);
        assertEquals(2, sizes.getChildCount());
        click(sizes.getChildAt(1));
        assertEquals("¥ 19.8", text(d, R.id.goods_foamat_price));
        assertEquals("感冒灵颗粒 10g*12袋", text(d, R.id.goods_name));
        click(sizes.getChildAt(0));
        assertEquals("¥ 15.8", text(d, R.id.goods_foamat_price));
        assertEquals("感冒灵颗粒 10g*9袋", text(d, R.id.goods_name));
    }

    @Test
    public void job34_playVideo() {
        Goods_Detailes d = goods(1, 0);
        View play = d.findViewById(R.id.goods_foamat_vodeo);
        assertEquals(View.VISIBLE, play.getVisibility());
        click(play);
        JzvdStd player = d.findViewById(R.id.jzStd);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals("http://vod.medstore.example:808/video/ganmaoling.mp4", player.jzDataSource.getCurrentUrl());
        assertTrue(player.state != Jzvd.STATE_NORMAL);
        assertEquals(View.GONE, goods(2, 0).findViewById(R.id.goods_foamat_vodeo).getVisibility());
    }

    @Test
    public void job35_collectAndUncollect() {
        Goods_Detailes guest = goods(1, 0);
        click(guest, R.id.goodes_collect);
        assertEquals(GoRegister.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        loginAs("1");
        Goods_Detailes d = goods(1, 0);
        click(d, R.id.goodes_collect);
        assertEquals("收藏成功", toast());
        synchronized (server.store()) { assertTrue(server.store().focused(server.store().members.get(1), "pro", 1)); }
        click(d, R.id.goodes_collect);
        assertEquals("已取消收藏", toast());
        Goods_Detailes s = goods(2, 1);
        click(s, R.id.goodes_collect);
        assertEquals("收藏成功", toast());
        synchronized (server.store()) {
            assertTrue(!server.store().focused(server.store().members.get(1), "pro", 1));
            assertTrue(server.store().focused(server.store().members.get(1), "pro", 2));
        }
    }
}
