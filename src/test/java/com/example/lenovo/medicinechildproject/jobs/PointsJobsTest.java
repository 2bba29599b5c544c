/*
 * Robolectric tests that drive the points mall, coupon redemption, points rules, membership
 * recharge and my-coupons screens through the app's own views against the test server's store.
 * Every store read or seed happens inside a block synchronized on that store. Helpers find a
 * visible view by its exact text, climb from it to the view that takes the tap, and open a screen
 * by logging in, launching the main activity and draining whatever it started. Each test seeds the
 * store, taps through the screens, and then checks the toast, the next activity and the records
 * the backend wrote.
 */
package com.example.lenovo.medicinechildproject.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.AddAddress;
import com.example.lenovo.medicinechildproject.activity.AllOrder;
import com.example.lenovo.medicinechildproject.activity.Huiyuan;
import com.example.lenovo.medicinechildproject.activity.IntegralActivity;
import com.example.lenovo.medicinechildproject.activity.IntegralShuoming;
import com.example.lenovo.medicinechildproject.activity.JiFenSubOrder;
import com.example.lenovo.medicinechildproject.activity.SubmitAddress;
import com.example.lenovo.medicinechildproject.activity.YouHuiQuan;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points mall, coupons for points, points rules, membership recharge, my coupons. */
public class PointsJobsTest extends AppTest {

    @After
    public void unpaid() {
        // Puts the Alipay PayTask stub's result back to "6001" after each test, so a test that
        // changes it does not leak into the next one.
        com.alipay.sdk.app.PayTask.resultStatus = "6001";
    }

    /** The shown view holding exactly this text. */
    private static View withText(View v, String text) {
        // A hidden view is skipped along with its whole subtree, so text inside a gone layout
        // never matches; the search is depth-first and the first match in child order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match is on the whole text, so "积分:200" does not match a view that shows "积分:2000".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the list row (or the tappable part of it) that shows this text. */
    private void tapRow(Activity a, String text) {
        click(rowOf(a, text));
    }

    /**
     * When the text is not found, the error lists every visible text, which shows what the screen
     * held instead.
     */
    private View rowOf(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not shown: " + text + " in " + visibleTexts(a.getWindow().getDecorView()));
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps a membership card (its picture takes the tap). */
    private void tapCard(Activity a, String text) {
        // Looks up total_bg inside the card's row rather than in the whole activity, so the tap
        // lands on the right card.
        click(rowOf(a, text).findViewById(R.id.total_bg));
    }

    private int points(int member) {
        // Reads the member's current points from the "currency" field.
        synchronized (server.store()) { return server.store().members.get(member).i("currency"); }
    }

    private IntegralActivity openPointsMall(String member) {
        loginAs(member);
        MainActivity main = launch(MainActivity.class);
        tapRow(main, "积分商城");
        IntegralActivity mall = next(main);
        while (shadowOf(mall).getNextStartedActivity() != null) ; // the home screen's permission request
        return mall;
    }

    private String name(int pro) {
        synchronized (server.store()) { return server.store().products.get(pro).s("pro_name_com"); }
    }

    @Test
    public void job83_exchangeGoodsForPoints() {
        synchronized (server.store()) {
            // Gives member 1 a second, non-default address, so the chooser has 王五 to pick instead
            // of the default.
            server.store().addresses.put(3, new Rec("_id", 3, "member_id", 1, "fullname", "王五", "sex", 1, "mobile", "13700137000",
                    "address", "上海市-上海市-浦东新区", "address_area", "世纪大道100号", "lat", 31.23, "lng", 121.50, "is_default", false));
        }
        IntegralActivity mall = openPointsMall("1");
        List<String> shown = visibleTexts(mall.getWindow().getDecorView());
        // Member 1 starts with 2000 points, so product 39 (3000) is refused and product 37 (500)
        // is allowed.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("积分:2000", name(37), name(38), name(39))));

        tapRow(mall, name(39));   // 3000 points: refused
        assertEquals("您的积分不足,当前积分2000", toast());
        // A refused exchange starts no activity.
        assertEquals(null, shadowOf(mall).getNextStartedActivity());

        tapRow(mall, name(37));   // 500 points
        JiFenSubOrder order = next(mall);
        assertEquals("兑换商品", text(order, R.id.help_you_find_name));
        List<String> form = visibleTexts(order.getWindow().getDecorView());
        assertTrue(form.toString(), form.containsAll(Arrays.asList("500积分", "北京市-北京市-东城区东华门大街1号院2号楼301")));
        // deliver to another of the member's addresses
        click(order, R.id.submitOrder_address_layout);
        // Only peeks at the request, leaving it queued for next(), so it can be replayed when the
        // chooser's result is delivered.
        android.content.Intent ask = shadowOf(order).peekNextStartedActivity();
        SubmitAddress chooser = next(order);
        tapRow(chooser, "王五");
        // Robolectric does not pass results back on its own, so the chooser's result code and
        // intent are handed to the order screen by hand.
        shadowOf(order).receiveResult(ask, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("上海市-上海市-浦东新区", text(order, R.id.submitOrder_address));
        click(order, R.id.submit_bottom_pay);
        assertEquals("积分兑换成功", toast());
        assertTrue(order.isFinishing());
        AllOrder list = next(order);
        // 2000 - 500 = 1500 points left.
        assertEquals(1500, points(1));
        synchronized (server.store()) {
            Rec o = server.store().orders.values().iterator().next();
            assertEquals(500, o.i("total_integral"));
            assertEquals(37, o.recs("lines").get(0).i("pro_id"));
            assertEquals("王五", o.s("consignee_fullname"));
        }
        // The order list shows the points the order cost.
        assertTrue(visibleTexts(list.getWindow().getDecorView()).toString(), visibleTexts(list.getWindow().getDecorView()).contains("积分:500"));
    }

    private boolean holds(int member, int voucher) {
        synchronized (server.store()) {
            // True when any member-voucher record links this member to this voucher.
            return server.store().memberVouchers.stream().anyMatch(x -> x.i("member_id") == member && x.i("voucher_id") == voucher);
        }
    }

    @Test
    public void job84_redeemCouponWithPoints() {
        // 1200 points is enough for the 1000-point coupon and leaves 200, which is less than the
        // 500-point coupon.
        synchronized (server.store()) { server.store().members.get(1).put("currency", 1200); }
        IntegralActivity mall = openPointsMall("1");
        assertTrue(visibleTexts(mall.getWindow().getDecorView()).containsAll(Arrays.asList("满50减5元券", "满100减12元券", "无门槛10元券")));

        tapRow(mall, "无门槛10元券");   // 1000 points
        assertEquals("领取成功", toast());
        // Voucher 3 is the one just claimed; 1200 - 1000 = 200.
        assertTrue(holds(1, 3));
        assertEquals(200, points(1));
        assertTrue(visibleTexts(mall.getWindow().getDecorView()).contains("积分:200"));

        tapRow(mall, "满100减12元券");  // 500 points: refused on the phone
        assertEquals("您的积分不足", toast());
        // The phone refuses before asking the backend, so voucher 2 is never granted.
        assertFalse(holds(1, 2));

        tapRow(mall, "满50减5元券");    // already held: refused by the backend
        assertEquals("请勿重复领取", toast());
        // The backend's refusal leaves the balance unchanged.
        assertEquals(200, points(1));
    }

    @Test
    public void job85_readPointsRules() {
        IntegralActivity mall = openPointsMall("1");
        tapRow(mall, name(38));
        JiFenSubOrder order = next(mall);
        click(order, R.id.jifen_layout);
        IntegralShuoming rules = next(order);
        assertEquals("购物积分说明", text(rules, R.id.help_you_find_name));
        String shown = text(rules, R.id.jifen_shuoming);
        // The rules text is the config's "integral_rules" value, shown unchanged.
        synchronized (server.store()) { assertEquals(server.store().config.s("integral_rules"), shown); }
    }

    private Huiyuan openMembership() {
        loginAs("2");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.wode);
        click(main, R.id.mine_invest);
        Huiyuan cards = next(main);
        while (shadowOf(cards).getNextStartedActivity() != null) ;
        return cards;
    }

    @Test
    public void job86_rechargeMembership() {
        Huiyuan cards = openMembership();
        assertEquals("会员充值", text(cards, R.id.head_name));
        List<String> shown = visibleTexts(cards.getWindow().getDecorView());
        // The card texts are matched exactly, including the four spaces.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("铜牌会员    100元", "银牌会员    300元", "金牌会员    1000元", "赠送电子血压计一台")));

        // member 2 has never recharged: each card carries the first-recharge tag
        assertEquals(View.VISIBLE, rowOf(cards, "银牌会员    300元").findViewById(R.id.chongzhi_frist).getVisibility());
        tapCard(cards, "银牌会员    300元");
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("确认支付 300元", ((TextView) pay.findViewById(R.id.pay_submit)).getText().toString());
        // Chooses Alipay before confirming.
        click(pay.findViewById(R.id.apliay_pay));
        click(pay.findViewById(R.id.pay_submit));
        assertEquals("支付失败", toast());
        // The page closes even though the payment failed.
        assertTrue(cards.isFinishing());
        synchronized (server.store()) {
            Rec p = server.store().payments.values().iterator().next();
            assertEquals("ship", p.s("kind"));
            assertEquals(2, p.i("target"));
            // A failed Alipay payment leaves the payment record pending and the member's
            // ship_level at 0.
            assertEquals("pending", p.s("status"));
            assertEquals(0, server.store().members.get(2).i("ship_level"));
        }

        // WeChat (the default choice): the request goes to WeChat, which is not installed here
        cards = openMembership();
        tapCard(cards, "金牌会员    1000元");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pay_submit));
        assertTrue(cards.isFinishing());
        synchronized (server.store()) {
            List<Rec> ps = new ArrayList<>(server.store().payments.values());
            assertEquals(2, ps.size());
            assertEquals(1, ps.get(1).i("payType"));
            // Payments from both attempts stay in the store; the gold card attempt is the second
            // one, with payType 1 for the default choice and target 3, while the silver card's was
            // target 2.
            assertEquals(3, ps.get(1).i("target"));
        }
    }

    @Test
    public void job87_myCoupons() {
        // member 2 claims two coupons in the points mall; member 1 holds 满50减5元券 from the start
        synchronized (server.store()) { server.store().members.get(2).put("currency", 1500); }
        IntegralActivity mall = openPointsMall("2");
        tapRow(mall, "满100减12元券");
        tapRow(mall, "无门槛10元券");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.wode);
        click(main, R.id.mine_youhuiquan);
        YouHuiQuan coupons = next(main);
        assertEquals("我的券", text(coupons, R.id.help_you_find_name));
        RecyclerView rv = coupons.findViewById(R.id.recycleview);
        // The list holds only member 2's coupons, in the order they were claimed, each with its
        // amount as a decimal; member 1's coupon does not appear.
        assertEquals(Arrays.asList("满100减12元券", "12.0", "无门槛10元券", "10.0"), visibleTexts(rv));
        click(coupons, R.id.help_you_find_back);
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void exchangeRefusedWithoutAddressOrWhenPointsRanOut() {
        // no delivery address yet: the exchange form closes and the new-address form opens
        synchronized (server.store()) {
            // Removes every address of member 1, so the exchange form has no delivery address.
            server.store().addresses.values().removeIf(a -> a.i("member_id") == 1);
        }
        IntegralActivity mall = openPointsMall("1");
        tapRow(mall, name(38));
        JiFenSubOrder order = next(mall);
        // With no address, the form finishes at once and starts AddAddress.
        assertTrue(order.isFinishing());
        assertEquals(AddAddress.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        // points spent elsewhere after the check: the backend refuses, nothing is ordered or taken
        synchronized (server.store()) {
            // A default address again, so the second attempt gets past the address check.
            server.store().addresses.put(9, new Rec("_id", 9, "member_id", 1, "fullname", "张三", "mobile", "13800138000",
                    "address", "北京市-北京市-东城区", "address_area", "东华门大街1号", "lat", 39.91, "lng", 116.40, "is_default", true));
        }
        tapRow(mall, name(38));
        order = next(mall);
        // Drops the points after the form has opened, so the phone-side check has already passed
        // and only the backend can refuse.
        synchronized (server.store()) { server.store().members.get(1).put("currency", 100); }
        click(order, R.id.submit_bottom_pay);
        assertEquals("您的积分不足", toast());
        // After the backend refuses, the form stays open, the points are untouched and no order is
        // written.
        assertFalse(order.isFinishing());
        assertEquals(100, points(1));
        synchronized (server.store()) { assertTrue(server.store().orders.isEmpty()); }
    }
}
