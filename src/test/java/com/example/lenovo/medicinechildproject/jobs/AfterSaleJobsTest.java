/*
 * UI tests that drive the after-sale and evaluation screens through Robolectric: applying for a
 * refund, entering return shipping, revoking an application, and rating bought goods. Each test
 * first seeds orders straight into the backend store, then logs in as member 1 and walks the
 * screens from the home activity. The same store is read afterwards to check what the screens
 * sent. Seeding has to happen before the screens launch so that the order lists load the new
 * orders. Dialog choices are made by matching visible text to the position of the clickable entry
 * rows.
 */
package com.example.lenovo.medicinechildproject.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.AllOrder;
import com.example.lenovo.medicinechildproject.activity.Cancle_Refund_Sucessful;
import com.example.lenovo.medicinechildproject.activity.Consult;
import com.example.lenovo.medicinechildproject.activity.EvaulateList;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.activity.InstanceEvaulate;
import android.content.Intent;
import com.hedgehog.ratingbar.RatingBar;
import com.example.lenovo.medicinechildproject.activity.OrderDetailes;
import com.example.lenovo.medicinechildproject.activity.RefundAddress;
import com.example.lenovo.medicinechildproject.activity.RefundMoney;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.Store;
import backend.Store.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After-sale (refund, return shipping, revoke) and evaluating goods. */
public class AfterSaleJobsTest extends AppTest {

    /** A paid and shipped order of member 1 at shop 1 with one line per product; returns its id. */
    private int shippedOrder(int... proIds) {
        // Holds the store's monitor for all seeding steps, the same lock the tests take when they
        // read or change the store, so no other code locking it sees a half-built order.
        synchronized (server.store()) {
            Store st = server.store();
            Rec m = st.members.get(1);
            List<Rec> lines = new ArrayList<>();
            // Each product id gets one cart line, and these lines become the order's lines.
            for (int p : proIds) lines.add(st.addToCart(m, 1, st.products.get(p), 1, 1, 1));
            Rec o = st.createOrder(m, st.shops.get(1), lines, st.addresses.get(1), null, 2, "", "0");
            // The payment is recorded and completed before shipping, which moves the order into
            // the paid and shipped state that the after-sale buttons expect.
            st.newPayment("order", o.i("_id"), 1, o.d("orderPayment"), 2);
            st.completeOrderPayment(o.i("_id"));
            st.shipOrder(o.i("_id"));
            return o.i("_id");
        }
    }

    /** The n-th shown view with this id under root, in layout order. */
    private static View nth(View root, int id, int n) {
        // Collects every visible view with the id in depth-first layout order, with n counted from
        // 0. For example, with three matching rows, n = 1 gives the second one, and n = 3 fails
        // with an AssertionError.
        List<View> l = new ArrayList<>();
        collect(root, id, l);
        if (l.size() <= n) throw new AssertionError("no view #" + n + " with id " + id);
        return l.get(n);
    }

    private static void collect(View v, int id, List<View> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden entries
        // never shift the indexes used by nth.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** Drops what earlier screens started (the home screen asks for permissions). */
    private static void drain(Activity a) {
        while (org.robolectric.Shadows.shadowOf(a).getNextStartedActivity() != null) ;
    }

    /** The list row holding this view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        // Climbs parents until the direct parent is a RecyclerView, then returns that item view.
        // The view must therefore lie inside a RecyclerView.
        return v;
    }

    /** Picks an entry of the bottom list dialog that is showing. */
    private void pick(String entry) {
        // Uses the most recently created dialog, so the list must have been opened by the click
        // just before this call.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        List<String> shown = visibleTexts(d.getWindow().getDecorView());
        // The entry's position among the visible texts is used as the index among the
        // refund_layout rows. This assumes each row shows one text, in the same order. For an
        // entry that is not shown, indexOf gives -1, and the lookup then throws.
        click((View) nth(d.getWindow().getDecorView(), R.id.refund_layout, shown.indexOf(entry)));
    }

    /**
     * Opens the detail of the first row in the full order list. With several seeded orders, that
     * row is whichever order the list puts first.
     */
    private OrderDetailes openOrderDetail() {
        loginAs("1");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.wode);
        click(main, R.id.mine_all_order);
        AllOrder list = next(main);
        click(row(nth(list.getWindow().getDecorView(), R.id.all_order_name, 0)));
        return next(list);
    }

    /** Launcher, 我的, 全部订单, the order's line, 申请退货: the refund form. */
    private RefundMoney openRefund() {
        // Seeds exactly one order with product 1. assertApplication relies on this when it takes
        // the store's first order.
        shippedOrder(1);
        OrderDetailes detail = openOrderDetail();
        click(detail, R.id.order_detailes_tuihuo);
        return next(detail);
    }

    /**
     * Fills the refund form with no-return refund and an agreed-refund cause, then submits. job69
     * checks the resulting screen against these two texts.
     */
    private Consult openConsult() {
        RefundMoney refund = openRefund();
        click(refund, R.id.apply_type);
        pick("我要退款(无需退货)");
        click(refund, R.id.apply_cause);
        pick("协商一致退款");
        click(refund, R.id.apply_submit);
        return next(refund);
    }

    /** The tapped order's data and the choices, as an after-sale screen shows them. */
    private void assertApplication(Activity a, String type, String cause) {
        // Takes the store's first order, which is the only one in the tests that call this.
        Rec o = server.store().orders.values().iterator().next();
        int[] ids = {R.id.consult_refund_shopname, R.id.consult_type, R.id.consult_refund_money, R.id.consult_cause, R.id.consult_goodsName, R.id.consult_orderNum};
        String[] want = {o.s("shop_name"), type, "¥" + o.d("orderPayment"), cause, server.store().products.get(1).s("pro_name"), o.s("orderId")};
        for (int i = 0; i < ids.length; i++) assertEquals(want[i], text(a, ids[i]));
        // Only the date part of the application time is compared, because the time of day differs
        // on every run.
        assertTrue(text(a, R.id.consult_apply_time).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void job67_applyForRefund() {
        RefundMoney refund = openRefund();
        assertEquals("申请退款", text(refund, R.id.help_you_find_name));
        assertEquals("最多¥" + server.store().orders.values().iterator().next().d("orderPayment"), text(refund, R.id.apply_most_money));
        click(refund, R.id.apply_type);
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("我要退款(无需退货)"));
        pick("我要退货退款");
        assertEquals("我要退货退款", text(refund, R.id.apply_type));
        // The cause is picked twice so that the check proves a later pick replaces the earlier one
        // on the form.
        click(refund, R.id.apply_cause);
        pick("缺货");
        assertEquals("缺货", text(refund, R.id.apply_cause));
        click(refund, R.id.apply_cause);
        pick("发货慢");
        assertEquals("发货慢", text(refund, R.id.apply_cause));

        click(refund, R.id.apply_submit);
        Consult consult = next(refund);
        assertEquals("售后详情", text(consult, R.id.help_you_find_name));
        assertTrue(visibleTexts(consult.getWindow().getDecorView()).contains("撤销申请"));
        assertApplication(consult, "我要退货退款", "发货慢");
    }

    @Test
    public void job68_fillReturnShippingInfo() {
        Consult consult = openConsult();
        click(consult, R.id.consult_address);
        RefundAddress ship = next(consult);
        assertEquals("填写退货信息", text(ship, R.id.help_you_find_name));
        click(ship, R.id.refund_select_address);
        // Opening the carrier list is checked by looking for two other carriers before a third one
        // is chosen.
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("中通快递", "邮政快递")));
        pick("顺丰快递");
        assertEquals("顺丰快递", text(ship, R.id.refund_select_add_text));
        type(ship, R.id.edit_address, "SF1234567890");
        click(ship, R.id.apply_submit);
        assertEquals("顺丰快递", text(ship, R.id.refund_select_add_text));
        assertTrue(ship.isFinishing());
        // Hands the finished screen's result code and intent back to the consult screen by hand,
        // as a real return would. The consult screen then shows the carrier and tracking number
        // together.
        org.robolectric.Shadows.shadowOf(consult).receiveResult(ship.getIntent(), org.robolectric.Shadows.shadowOf(ship).getResultCode(), org.robolectric.Shadows.shadowOf(ship).getResultIntent());
        assertEquals("顺丰快递 SF1234567890", text(consult, R.id.consult_address));
    }

    @Test
    public void job69_revokeRefund() {
        Consult consult = openConsult();
        // Clears earlier activity starts so that the null check after the dismiss only sees starts
        // caused by that click.
        drain(consult);
        click(consult, R.id.cancle_refund);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("退款申请仅可以撤销1次,您确定要撤销申请吗?", ((TextView) ask.findViewById(R.id.normal_dialog_message)).getText().toString());
        // 暂不撤销 only closes the question
        click(ask.findViewById(R.id.normal_dialog_text_two));
        assertTrue(!ask.isShowing());
        assertEquals(null, org.robolectric.Shadows.shadowOf(consult).getNextStartedActivity());

        click(consult, R.id.cancle_refund);
        ask = ShadowDialog.getLatestDialog();
        assertEquals("确认撤销", ((TextView) ask.findViewById(R.id.normal_dialog_text_one)).getText().toString());
        click(ask.findViewById(R.id.normal_dialog_text_one));
        Cancle_Refund_Sucessful done = next(consult);
        assertEquals("退款/售后详情", text(done, R.id.help_you_find_name));
        assertApplication(done, "我要退款(无需退货)", "协商一致退款");
    }

    /** Rates with the n-th star (1-based) of a bar. */
    private void stars(Activity a, int bar, int n) {
        // Stars are the bar's children in order. For example, n = 3 taps child 2.
        click(((RatingBar) a.findViewById(bar)).getChildAt(n - 1));
    }

    private void receive(int orderId) {
        // Sets state 30 directly, skipping any confirm-receipt screen, so that the orders appear
        // in the to-evaluate list.
        synchronized (server.store()) { server.store().orders.get(orderId).put("orderState", 30); }
    }

    @Test
    public void job70_evaluateGoods() {
        // The two-line order is seeded first and the one-line order second. Because the list shows
        // the newest order first, row 0 is the one-line order and row 1 is the two-line order.
        int two = shippedOrder(3, 6);
        int one = shippedOrder(1);
        receive(two);
        receive(one);
        loginAs("1");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.wode);
        click(main, R.id.mine_evaluated);
        AllOrder list = next(main);
        View root = list.getWindow().getDecorView();
        // newest order first: the one-line order goes straight to the comment screen
        click(nth(root, R.id.all_order_btn3, 0));
        InstanceEvaulate single = next(list);
        assertEquals("发表评论", text(single, R.id.help_you_find_name));
        stars(single, R.id.taansport_servce_ratingbar, 3);
        stars(single, R.id.describe_ratingbar, 4);
        assertEquals("好", text(single, R.id.instance_evaulate_lenve));
        assertEquals("4/5 on", ((RatingBar) single.findViewById(R.id.taansport_servce_ratingbar)).getChildAt(3).getContentDescription());
        type(single, R.id.instance_evaulate_edit, "退烧很快");
        click(single, R.id.mine_feed_submit);
        // A successful submit goes back to the order list.
        assertEquals(AllOrder.class.getName(), org.robolectric.Shadows.shadowOf(single).getNextStartedActivity().getComponent().getClassName());

        // The second row's order has two lines, so its button opens a per-product list instead of
        // the comment form.
        click(nth(root, R.id.all_order_btn3, 1));
        EvaulateList several = next(list);
        View rows = several.getWindow().getDecorView();
        assertTrue(visibleTexts(rows).toString(), visibleTexts(rows).containsAll(java.util.Arrays.asList(
                server.store().products.get(3).s("pro_name"), server.store().products.get(6).s("pro_name"))));
        // Button 1 belongs to the second product row, which is product 6, as the pro_id check
        // below confirms.
        click(nth(rows, R.id.evaulatelist_go, 1));
        InstanceEvaulate second = next(several);
        stars(second, R.id.describe_ratingbar, 5);
        stars(second, R.id.taansport_servce_ratingbar, 2);
        type(second, R.id.instance_evaulate_edit, "测温准");
        click(second, R.id.mine_feed_submit);

        synchronized (server.store()) {
            // Comments are read newest first: index 0 is the later submission for product 6, and
            // index 1 is the earlier one for product 1.
            Rec c = server.store().comments.get(0);
            assertEquals("测温准", c.s("content"));
            assertEquals(6, c.i("pro_id"));
            assertEquals(5, c.i("score"));
            assertEquals(2, c.i("score_shop"));
            Rec first = server.store().comments.get(1);
            assertEquals("退烧很快", first.s("content"));
            assertEquals(4, first.i("score"));
            assertEquals(4, first.i("score_shop"));
            // The two-line order stays at 30 with one of its two products evaluated, while the
            // fully evaluated one-line order has moved to 40.
            assertEquals(30, server.store().orders.get(two).i("orderState"));
            assertEquals(40, server.store().orders.get(one).i("orderState"));
        }

        // Opens product 6's detail page directly to check that the new comment text appears there.
        Intent goods = new Intent(main, Goods_Detailes.class).putExtra("goodsId", 6).putExtra("shopid", 1);
        Goods_Detailes detail = launch(Goods_Detailes.class, goods);
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("测温准"));
    }

    @Test
    public void evaluationWithoutStarsKeptOnceAndRepeatRefused() {
        int id = shippedOrder(19);
        receive(id);
        loginAs("1");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.wode);
        click(main, R.id.mine_evaluated);
        AllOrder list = next(main);
        click(nth(list.getWindow().getDecorView(), R.id.all_order_btn3, 0));
        InstanceEvaulate form = next(list);
        // Clears starts left over from the home screen, so the next started activity is the one
        // caused by the submit.
        drain(form);
        // nothing rated, nothing written: the backend still keeps the comment
        click(form, R.id.mine_feed_submit);
        assertEquals(AllOrder.class.getName(), org.robolectric.Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // back on the form, a second submit of the same goods is refused and the form stays
        type(form, R.id.instance_evaulate_edit, "再评一次");
        click(form, R.id.mine_feed_submit);
        // A refused repeat starts nothing, so the form stays open.
        assertEquals(null, org.robolectric.Shadows.shadowOf(form).getNextStartedActivity());
        synchronized (server.store()) {
            List<Rec> mine = new ArrayList<>();
            // Filters by order id so that only comments from this test's order are counted.
            for (Rec c : server.store().comments) if (c.i("order_id") == id) mine.add(c);
            assertEquals(1, mine.size());
            // With no stars tapped, the stored score is 1.
            assertEquals(1, mine.get(0).i("score"));
            assertEquals(40, server.store().orders.get(id).i("orderState"));
        }
    }
}
