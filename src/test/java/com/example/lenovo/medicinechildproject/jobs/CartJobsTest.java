package com.example.lenovo.medicinechildproject.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.activity.ShopCar;
import com.example.lenovo.medicinechildproject.activity.SubmitOrder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15, jobs 48-56: cart, settlement, invoices, submit and pay a new order. */
public class CartJobsTest extends AppTest {

    /** Puts a line into a member's cart in the backend; returns its cart id. */
    private int put(int member, int shop, int pro, int n) {
        synchronized (server.store()) {
            Store st = server.store();
            return st.addToCart(st.members.get(member), shop, st.products.get(pro), n, 1, 1).i("_id");
        }
    }

    private int number(int cartId) {
        synchronized (server.store()) {
            Store.Rec c = server.store().cart.get(cartId);
            return c == null ? 0 : c.i("number");
        }
    }

    /** The row of a RecyclerView that shows the given text. */
    private View row(View parent, int rvId, String text) {
        RecyclerView rv = parent.findViewById(rvId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (visibleTexts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + visibleTexts(rv));
    }

    private void tap(View v, int id) {
        click(v.findViewById(id));
    }

    /** Answers the dialog on screen: its message, then the confirm or cancel button. */
    private String answer(boolean confirm) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String msg = ((TextView) d.findViewById(R.id.normal_dialog_message)).getText().toString();
        click(d.findViewById(confirm ? R.id.normal_dialog_text_two : R.id.normal_dialog_text_one));
        return msg;
    }

    private MainActivity cartTab() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.shop);
        return main;
    }

    @Test
    public void job48_viewCart() {
        loginAs("1");
        put(1, 2, 1, 2);   // 2 x 15.5
        put(1, 2, 6, 1);   // 24.0 -> 55.0, best tier 满50减5
        put(1, 1, 3, 1);   // 29.9, no tier reached
        synchronized (server.store()) {   // a shop without 满减 selling a goods that also costs points
            server.store().shops.get(4).put("active", new ArrayList<>());
            server.store().products.get(21).put("pro_price_integral", 50);
        }
        put(1, 4, 21, 2);
        MainActivity main = cartTab();
        View root = main.getWindow().getDecorView();
        assertEquals("购物车(6)", text(main, R.id.shopcar_head));
        View shop2 = row(root, R.id.shopcar_RV, "仁心大药房(东四店)");
        List<String> t2 = visibleTexts(shop2);
        assertTrue(t2.toString(), t2.containsAll(List.of("满50减5", "满100减15", "感冒灵颗粒 10g*9袋", "x2", "电子体温计 软头", "x1", "¥50.0", "结算")));
        assertEquals("¥29.9", ((TextView) row(root, R.id.shopcar_RV, "康宁大药房(旗舰店)").findViewById(R.id.shopcar_total_price)).getText().toString());
        List<String> t4 = visibleTexts(row(root, R.id.shopcar_RV, "百姓健康药房(中关村店)"));
        assertTrue(t4.toString(), t4.contains("积分:100") && t4.contains("¥38.0+需积分:100"));

        click(row(shop2, R.id.shopcar_goods_RV, "感冒灵颗粒 10g*9袋"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(Goods_Detailes.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("goodsId", 0));
        assertEquals(2, detail.getIntExtra("shopid", 0));

        // the cart activity (cart icons elsewhere) shows the same cart
        ShopCar car = launch(ShopCar.class);
        assertTrue(visibleTexts(car.getWindow().getDecorView()).contains("¥50.0"));

        // an empty cart shows the guess-you-like goods
        loginAs("2");
        MainActivity empty = cartTab();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.shopcar_empty_layout).getVisibility());
        RecyclerView guess = empty.findViewById(R.id.shopcar_guesslike);
        assertTrue(guess.getAdapter() != null && guess.getAdapter().getItemCount() > 0);
    }

    @Test
    public void job49_selectLinesAndShops() {
        loginAs("1");
        int flu = put(1, 2, 1, 2);
        put(1, 2, 6, 1);
        MainActivity main = cartTab();
        View shop = row(main.getWindow().getDecorView(), R.id.shopcar_RV, "仁心大药房(东四店)");
        CheckBox shopBox = shop.findViewById(R.id.shopcar_checkbox);
        View settle = shop.findViewById(R.id.shopcar_settle);

        tap(row(shop, R.id.shopcar_goods_RV, "电子体温计 软头"), R.id.shopcar_goods_checkbox);
        assertEquals("¥31.00", ((TextView) shop.findViewById(R.id.shopcar_total_price)).getText().toString());
        assertFalse(shopBox.isChecked());
        tap(row(shop, R.id.shopcar_goods_RV, "感冒灵颗粒 10g*9袋"), R.id.shopcar_goods_checkbox);
        assertFalse(settle.isEnabled());

        click(shopBox);   // the shop's box selects all its lines again
        assertTrue(shopBox.isChecked());
        assertTrue(settle.isEnabled());
        tap(row(shop, R.id.shopcar_goods_RV, "电子体温计 软头"), R.id.shopcar_goods_checkbox);
        click(settle);
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(SubmitOrder.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("submit_order_shopId", 0));
        assertEquals(String.valueOf(flu), order.getStringExtra("submit_order_carId"));
    }

    @Test
    public void job50_changeQuantities() {
        loginAs("1");
        int flu = put(1, 2, 1, 2);
        int thermo = put(1, 2, 6, 1);
        MainActivity main = cartTab();
        View shop = row(main.getWindow().getDecorView(), R.id.shopcar_RV, "仁心大药房(东四店)");
        tap(shop, R.id.shopcar_checkbox);   // unselect and select the shop again, then edit
        tap(shop, R.id.shopcar_checkbox);
        tap(shop, R.id.txt_edit);
        assertEquals("完成", text(main, R.id.txt_edit));
        tap(row(shop, R.id.shopcar_goods_RV, "感冒灵颗粒 10g*9袋"), R.id.shopcar_add);
        View t = row(shop, R.id.shopcar_goods_RV, "电子体温计 软头");
        tap(t, R.id.shopcar_add);
        tap(t, R.id.shopcar_jian);
        tap(t, R.id.shopcar_jian);   // stays at 1
        assertEquals("1", ((TextView) t.findViewById(R.id.shopcar_goods_num)).getText().toString());
        assertEquals("¥65.5", ((TextView) shop.findViewById(R.id.shopcar_total_price)).getText().toString());
        tap(shop, R.id.txt_edit);
        assertEquals(3, number(flu));
        assertEquals(1, number(thermo));
        assertEquals("购物车(4)", text(main, R.id.shopcar_head));
    }

    @Test
    public void job51_deleteLinesAndShop() {
        loginAs("1");
        int flu = put(1, 2, 1, 2);
        int thermo = put(1, 2, 6, 1);
        int vc = put(1, 1, 3, 1);
        int vc2 = put(1, 1, 19, 1);
        MainActivity main = cartTab();
        View root = main.getWindow().getDecorView();
        View shop = row(root, R.id.shopcar_RV, "仁心大药房(东四店)");
        tap(shop, R.id.txt_edit);
        tap(row(shop, R.id.shopcar_goods_RV, "电子体温计 软头"), R.id.shopcar_delete);
        assertEquals("确认删除该商品", answer(false));
        assertEquals(1, number(thermo));
        tap(row(shop, R.id.shopcar_goods_RV, "电子体温计 软头"), R.id.shopcar_delete);
        answer(true);
        assertEquals(0, number(thermo));
        assertEquals(2, number(flu));
        assertFalse(visibleTexts(root).contains("电子体温计 软头"));

        View other = row(root, R.id.shopcar_RV, "康宁大药房(旗舰店)");
        tap(other, R.id.txt_edit);
        tap(other, R.id.shopcar_settle);   // 全部删除
        assertEquals("确认删除该店铺所有商品?", answer(true));
        assertEquals(0, number(vc) + number(vc2));
        assertFalse(visibleTexts(root).contains("康宁大药房(旗舰店)"));
        assertEquals(2, number(flu));
    }

    @Test
    public void job52_emptyCart() {
        loginAs("1");
        put(1, 2, 1, 2);
        put(1, 1, 3, 1);
        MainActivity main = cartTab();
        click(main, R.id.shopcar_empty);
        assertEquals("您确认要清空购物车吗?", answer(true));
        synchronized (server.store()) {
            assertTrue(server.store().cartOf(1).isEmpty());
        }
        assertEquals("购物车", text(main, R.id.shopcar_head));
        assertEquals(View.VISIBLE, main.findViewById(R.id.shopcar_empty_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shopcar_RV).getVisibility());
    }
}
