/*
 * These are Robolectric tests for the shopping cart and order flow. Each test seeds member carts
 * directly in the backend store and opens the cart tab of the main screen. It then drives rows,
 * checkboxes, dialogs and follow-on screens, and checks both the visible texts and the store
 * records left behind. Store access is always wrapped in a lock on the store object. Each test
 * asserts on the rows that exist once the cart tab is shown. The payment tests also hand activity
 * results back and fake a WeChat pay response. After every test the Alipay result status is reset.
 */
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
import com.example.lenovo.medicinechildproject.activity.IntegralShuoming;
import com.example.lenovo.medicinechildproject.activity.ShopCar;
import com.example.lenovo.medicinechildproject.activity.SubmitOrder;

import com.alipay.sdk.app.PayTask;
import com.example.lenovo.medicinechildproject.activity.AddAddress;
import com.example.lenovo.medicinechildproject.activity.AllOrder;
import com.example.lenovo.medicinechildproject.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 48-56: cart, settlement, invoices, submit and pay a new order. */
public class CartJobsTest extends AppTest {

    /** Puts a line into a member's cart in the backend; returns its cart id. */
    private int put(int member, int shop, int pro, int n) {
        // The store is read and written under its own lock, as every store access in this class
        // is. The call returns the new cart record, and its "_id" is what the tests later pass to
        // number().
        synchronized (server.store()) {
            Store st = server.store();
            return st.addToCart(st.members.get(member), shop, st.products.get(pro), n, 1, 1).i("_id");
        }
    }

    /**
     * Reads a cart line's current quantity from the store. A line that has been removed gives 0,
     * which the delete and pay tests use to mean "gone from the cart".
     */
    private int number(int cartId) {
        synchronized (server.store()) {
            Store.Rec c = server.store().cart.get(cartId);
            return c == null ? 0 : c.i("number");
        }
    }

    /** The row of a RecyclerView that shows the given text. */
    private View row(View parent, int rvId, String text) {
        // Only children the RecyclerView has laid out are searched. A row scrolled off screen is
        // not found, and the failure message lists what was visible instead.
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
        // Takes the most recently shown dialog and fails if it is not showing. This keeps the
        // message read from being that of a dialog already closed.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String msg = ((TextView) d.findViewById(R.id.normal_dialog_message)).getText().toString();
        // In this dialog layout, text_two is the confirm button and text_one is the cancel button.
        click(d.findViewById(confirm ? R.id.normal_dialog_text_two : R.id.normal_dialog_text_one));
        return msg;
    }

    /**
     * Launches the main screen and switches it to the cart tab through the bottom button with id
     * shop.
     */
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
        synchronized (server.store()) {   // this shop drops its 满减; it sells a goods that also costs points
            server.store().shops.get(4).put("active", new ArrayList<>());
        }
        put(1, 4, 40, 2);
        MainActivity main = cartTab();
        View root = main.getWindow().getDecorView();
        // The count in the header is the sum of the quantities, 2 + 1 + 1 + 2 = 6, not the number
        // of lines.
        assertEquals("购物车(6)", text(main, R.id.shopcar_head));
        View shop2 = row(root, R.id.shopcar_RV, "仁心大药房(东四店)");
        List<String> t2 = visibleTexts(shop2);
        // The shop total is 2 × 15.5 + 24.0 = 55.0, less 5 from 满50减5, giving ¥50.0. The 满100减15
        // tier is listed but not reached.
        assertTrue(t2.toString(), t2.containsAll(List.of("满50减5", "满100减15", "感冒灵颗粒 10g*9袋", "x2", "电子体温计 软头", "x1", "¥50.0", "结算")));
        assertEquals("¥29.9", ((TextView) row(root, R.id.shopcar_RV, "康宁大药房(旗舰店)").findViewById(R.id.shopcar_total_price)).getText().toString());
        List<String> t4 = visibleTexts(row(root, R.id.shopcar_RV, "百姓健康药房(中关村店)"));
        // Shop 4 has no 满减 here. Two units show as ¥56.0 plus 100 points, which fits the per-unit
        // 28.0 and 50 points implied by payRulesAndRefusals (7 units → 196.0 and 350 points).
        assertTrue(t4.toString(), t4.contains("积分:100") && t4.contains("¥56.0+需积分:100"));

        // Tapping a goods line opens its detail screen, carrying both the goods id and the shop
        // the line belongs to.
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
        // Member 2 starts this test with nothing in the cart, so the empty layout shows instead of
        // the shop list.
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
        // With only the flu granules left selected, the total is 2 × 15.5 = 31.00. This is below
        // 50, so no discount applies, and the shop box clears because not all of its lines are
        // ticked.
        assertEquals("¥31.00", ((TextView) shop.findViewById(R.id.shopcar_total_price)).getText().toString());
        assertFalse(shopBox.isChecked());
        tap(row(shop, R.id.shopcar_goods_RV, "感冒灵颗粒 10g*9袋"), R.id.shopcar_goods_checkbox);
        // Once no line of the shop is selected, 结算 is disabled.
        assertFalse(settle.isEnabled());

        click(shopBox);   // the shop's box selects all its lines again
        assertTrue(shopBox.isChecked());
        assertTrue(settle.isEnabled());
        tap(row(shop, R.id.shopcar_goods_RV, "电子体温计 软头"), R.id.shopcar_goods_checkbox);
        click(settle);
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(SubmitOrder.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("submit_order_shopId", 0));
        // Only the lines still ticked go to the order screen. Here that is the single flu cart id,
        // passed as a string rather than an int.
        assertEquals(String.valueOf(flu), order.getStringExtra("submit_order_carId"));
    }

    @Test
    public void job50_changeQuantities() {
        loginAs("1");
        int flu = put(1, 2, 1, 2);
        int thermo = put(1, 2, 6, 1);
        int vc = put(1, 1, 3, 2);
        MainActivity main = cartTab();
        View shop = row(main.getWindow().getDecorView(), R.id.shopcar_RV, "仁心大药房(东四店)");
        // The two shop-box taps leave every line selected. The total asserted below therefore
        // covers both lines.
        tap(shop, R.id.shopcar_checkbox);   // unselect and select the shop again, then edit
        tap(shop, R.id.shopcar_checkbox);
        tap(shop, R.id.txt_edit);
        assertEquals("完成", ((TextView) shop.findViewById(R.id.txt_edit)).getText().toString());
        // The flu line goes from 2 to 3 units.
        tap(row(shop, R.id.shopcar_goods_RV, "感冒灵颗粒 10g*9袋"), R.id.shopcar_add);
        View t = row(shop, R.id.shopcar_goods_RV, "电子体温计 软头");
        tap(t, R.id.shopcar_add);
        tap(t, R.id.shopcar_jian);
        tap(t, R.id.shopcar_jian);   // stays at 1
        assertEquals("1", ((TextView) t.findViewById(R.id.shopcar_goods_num)).getText().toString());
        // 3 × 15.5 + 1 × 24.0 = 70.5, less 5 for 满50减5, gives ¥65.5.
        assertEquals("¥65.5", ((TextView) shop.findViewById(R.id.shopcar_total_price)).getText().toString());
        tap(shop, R.id.txt_edit);
        // The changed quantities are in the store after 完成 is tapped, so this reads back 3 and 1.
        assertEquals(3, number(flu));
        assertEquals(1, number(thermo));
        // 3 + 1 + 2 = 6. Before the edit the header counted 2 + 1 + 2 = 5.
        assertEquals("购物车(6)", text(main, R.id.shopcar_head));

        View other = row(main.getWindow().getDecorView(), R.id.shopcar_RV, "康宁大药房(旗舰店)");
        tap(other, R.id.txt_edit);   // another shop edited and left unchanged keeps its quantities
        tap(other, R.id.txt_edit);
        assertEquals(2, number(vc));
        assertEquals("购物车(6)", text(main, R.id.shopcar_head));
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
        // Cancelling the delete dialog leaves the line in the store with its quantity untouched.
        assertEquals("确认删除该商品", answer(false));
        assertEquals(1, number(thermo));
        tap(row(shop, R.id.shopcar_goods_RV, "电子体温计 软头"), R.id.shopcar_delete);
        answer(true);
        assertEquals(0, number(thermo));
        assertEquals(2, number(flu));
        // After a confirmed delete the row leaves the screen as well as the store, while the other
        // line of the shop stays.
        assertFalse(visibleTexts(root).contains("电子体温计 软头"));

        View other = row(root, R.id.shopcar_RV, "康宁大药房(旗舰店)");
        tap(other, R.id.txt_edit);
        tap(other, R.id.shopcar_settle);   // 全部删除
        // Confirming removes both lines of that shop, and the shop's whole row disappears. Other
        // shops' lines stay as they were.
        assertEquals("确认删除该店铺所有商品?", answer(true));
        assertEquals(0, number(vc) + number(vc2));
        assertFalse(visibleTexts(root).contains("康宁大药房(旗舰店)"));
        assertEquals(2, number(flu));
    }

    @Test
    public void job52_emptyCart() {
        loginAs("1");
        int flu = put(1, 2, 1, 2);
        put(1, 1, 3, 1);
        MainActivity main = cartTab();
        // The tab badge sums quantities, 2 + 1 = 3.
        assertEquals("3", text(main, R.id.cart_num));
        click(main, R.id.shopcar_empty);
        assertEquals("您确认要清空购物车吗?", answer(false));
        assertEquals(2, number(flu));   // 取消 keeps the cart
        click(main, R.id.shopcar_empty);
        assertEquals("您确认要清空购物车吗?", answer(true));
        assertEquals(View.GONE, main.findViewById(R.id.cart_num).getVisibility());   // the tab's badge follows
        synchronized (server.store()) {
            assertTrue(server.store().cartOf(1).isEmpty());
        }
        // With the cart empty, the header shows no count at all rather than 购物车(0).
        assertEquals("购物车", text(main, R.id.shopcar_head));
        assertEquals(View.VISIBLE, main.findViewById(R.id.shopcar_empty_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shopcar_RV).getVisibility());
    }

    @After
    public void unpaid() {
        // Resets the static result status on PayTask after each test, so a value changed by one
        // test does not carry over into the next.
        PayTask.resultStatus = "6001";
    }

    private Store.Rec lastOrder() {
        synchronized (server.store()) {
            // Copies the orders under the lock and returns the last one in the map's iteration
            // order, or null when no order exists. The refusal tests rely on that null.
            List<Store.Rec> l = new ArrayList<>(server.store().orders.values());
            return l.isEmpty() ? null : l.get(l.size() - 1);
        }
    }

    /** Cart tab -> a shop's 结算 -> the order screen it opens. */
    private SubmitOrder settle(MainActivity main, String shop) {
        tap(row(main.getWindow().getDecorView(), R.id.shopcar_RV, shop), R.id.shopcar_settle);
        // Returns the order screen the 结算 tap started, obtained through next().
        return next(main);
    }

    /** The pay button, then the pay choice (or none for the default WeChat) and 确认支付; returns the dialog's button text. */
    private String pay(SubmitOrder order, int choice) {
        click(order, R.id.submit_bottom_pay);
        Dialog d = ShadowDialog.getLatestDialog();
        // The button label is read before any choice is clicked, so it reflects what the dialog
        // offered when it opened.
        String label = ((TextView) d.findViewById(R.id.pay_submit)).getText().toString();
        // A choice of 0 leaves the dialog's default method, which the WeChat test relies on.
        if (choice != 0) {
            assertEquals(View.VISIBLE, d.findViewById(choice).getVisibility());
            click(d.findViewById(choice));
        }
        click(d.findViewById(R.id.pay_submit));
        return label;
    }

    /** The user comes back to a screen: it pauses and resumes. */
    private void backTo(Activity a) {
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // The real lifecycle calls run through instrumentation, so the screen's pause and resume
        // code runs. settle() then lets the work they start finish before the test reads the
        // screen.
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        settle();
    }

    /** Hands a result back to the screen that asked for it, as the system does when the other screen finishes. */
    private void returnTo(Activity asker, Activity answerer) {
        // A result is handed back only once the answering screen has called finish. The request
        // intent, result code and result data are taken from that screen's shadow.
        assertTrue(answerer.isFinishing());
        shadowOf(asker).receiveResult(answerer.getIntent(),
                shadowOf(answerer).getResultCode(), shadowOf(answerer).getResultIntent());
        settle();
    }

    @Test
    public void job53_settleAndReviewOrder() {
        loginAs("1");
        put(1, 2, 1, 2);
        put(1, 2, 6, 1);   // 55.0, 满50减5, courier fee 5.0
        SubmitOrder order = settle(cartTab(), "仁心大药房(东四店)");
        List<String> t = visibleTexts(order.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(List.of("提交订单", "仁心大药房(东四店)", "北京市-北京市-东城区东华门大街1号院2号楼301",
                "感冒灵颗粒 10g*9袋", "电子体温计 软头", "快速达", "飞速达", "光速达")));
        assertTrue(text(order, R.id.physical_time), text(order, R.id.physical_time).matches("约 \\d+分钟  送达"));
        // Courier fee for the default speed (快速达) is 5.0 and the 满50减5 discount shows as -¥5.
        // These cancel, so the pay price equals the goods total, 55.0.
        assertEquals("¥5.0", text(order, R.id.shopcar_order_transportMoney));
        assertEquals("-¥5", text(order, R.id.shopcar_order_transport_youhui));
        assertEquals("¥55.0", text(order, R.id.submit_pay_price));
        click(row(order.getWindow().getDecorView(), R.id.meituan_rv, "飞速达").findViewById(R.id.meituan_layout));
        // Choosing 飞速达 changes the fee to 8.0 and the price to 55.0 + 8.0 - 5 = 58.0.
        assertEquals("¥8.0", text(order, R.id.shopcar_order_transportMoney));
        assertEquals("¥58.0", text(order, R.id.submit_pay_price));
        pay(order, R.id.surplus_pay);   // the chosen speed is charged
        // The store's last order carries this code and the 58.0 that was charged, which shows the
        // speed chosen on screen reaches the submitted order.
        assertEquals("4002", lastOrder().s("server_code"));
        assertEquals(58.0, lastOrder().d("orderPayment"), 1e-6);

        // without an address the order screen closes and asks for one
        loginAs("2");
        synchronized (server.store()) {
            // Address record 2 is removed from the store, leaving member 2 with no delivery
            // address before reaching the order screen.
            server.store().addresses.remove(2);
        }
        put(2, 1, 3, 1);
        MainActivity main = cartTab();
        tap(row(main.getWindow().getDecorView(), R.id.shopcar_RV, "康宁大药房(旗舰店)"), R.id.shopcar_settle);
        SubmitOrder none = next(main);
        // With no address, the order screen finishes itself at once and starts the add-address
        // screen instead.
        assertTrue(none.isFinishing());
        assertEquals(AddAddress.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job54_chooseDeliveryAddress() {
        loginAs("1");
        synchronized (server.store()) {
            // Adds a second, non-default address (id 3) for member 1, so the picker has two
            // entries to choose from.
            server.store().addresses.put(3, new Store.Rec("_id", 3, "member_id", 1, "fullname", "王五", "sex", 1, "mobile", "13700137000",
                    "address", "北京市-北京市-西城区", "address_area", "西单北大街10号", "citys", 101, "lat", 39.91, "lng", 116.37, "is_default", false));
        }
        put(1, 1, 3, 2);
        SubmitOrder order = settle(cartTab(), "康宁大药房(旗舰店)");
        click(order, R.id.submitOrder_address_layout);
        Activity list = next(order);
        List<String> t = visibleTexts(list.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("张三") && t.contains("王五"));
        click(row(list.getWindow().getDecorView(), R.id.recycleview, "王五").findViewById(R.id.takeAddress_layout));
        returnTo(order, list);
        // The name and phone line now starts with the picked address's name.
        assertTrue(text(order, R.id.submitOrder_nameAndphone).startsWith("王五"));
        // The address list still reacts to taps after returning its result, here opening the
        // add-address screen.
        click(list, R.id.help_you_find_right);   // 新增地址
        assertEquals(AddAddress.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        pay(order, R.id.surplus_pay);
        // The submitted order uses the consignee chosen on screen, not the default address.
        assertEquals("王五", lastOrder().s("consignee_fullname"));
    }

    @Test
    public void job55_chooseAddAndDeleteInvoices() {
        loginAs("1");
        put(1, 1, 3, 1);
        SubmitOrder order = settle(cartTab(), "康宁大药房(旗舰店)");
        click(order, R.id.submit_need_receipt);
        Activity bills = next(order);
        assertTrue(visibleTexts(bills.getWindow().getDecorView()).contains("个人"));

        click(bills, R.id.shopcar_empty);   // 新增发票: a company needs title and taxpayer number
        Activity add = next(bills);
        click(add, R.id.shopcar_empty);
        // Checks run in order. An empty title is refused first, then a missing taxpayer number,
        // and only with both filled does the form close.
        assertEquals("请输入发票抬头", toast());
        type(add, R.id.bill_edit, "北京康宁科技有限公司");
        click(add, R.id.shopcar_empty);
        assertEquals("请输入纳税人识别号", toast());
        type(add, R.id.nashuiren_number, "91110000123456789X");
        click(add, R.id.shopcar_empty);
        assertTrue(add.isFinishing());
        click(bills, R.id.shopcar_empty);   // and a personal one
        Activity person = next(bills);
        click(person, R.id.bill_person);
        click(person, R.id.shopcar_empty);
        assertTrue(person.isFinishing());
        backTo(bills);
        View root = bills.getWindow().getDecorView();
        // Three invoices: the personal one the member already had, the company one and the new
        // personal one.
        assertEquals(3, ((RecyclerView) bills.findViewById(R.id.bill_receipt_Rv)).getAdapter().getItemCount());

        click(row(root, R.id.bill_receipt_Rv, "个人").findViewById(R.id.bill_edit));   // delete the first personal one
        Activity edit = next(bills);
        click(edit, R.id.delete_bill);
        assertTrue(edit.isFinishing());
        synchronized (server.store()) {
            // Deleting sets a "deleted" flag on invoice 1 rather than removing the record from the
            // store.
            assertTrue(server.store().invoices.get(1).b("deleted"));
        }
        backTo(bills);
        click(row(bills.getWindow().getDecorView(), R.id.bill_receipt_Rv, "北京康宁科技有限公司").findViewById(R.id.bill_edit));
        Activity change = next(bills);   // edit the company one: a new taxpayer number, no second copy
        type(change, R.id.nashuiren_number, "91110000123456789Y");
        click(change, R.id.shopcar_empty);
        assertTrue(change.isFinishing());
        backTo(bills);
        // Two remain after one delete and one edit, so editing the company invoice updated it in
        // place.
        assertEquals(2, ((RecyclerView) bills.findViewById(R.id.bill_receipt_Rv)).getAdapter().getItemCount());
        click(row(bills.getWindow().getDecorView(), R.id.bill_receipt_Rv, "北京康宁科技有限公司").findViewById(R.id.bill_layout));
        returnTo(order, bills);
        // The order screen shows the chosen invoice's title next to 商品明细.
        assertEquals("商品明细(北京康宁科技有限公司)", text(order, R.id.bill_message));

        pay(order, R.id.surplus_pay);
        assertEquals("北京康宁科技有限公司", lastOrder().s("invoiceTitle"));
        // The edited taxpayer number, ending in Y, is what the order carries.
        assertEquals("91110000123456789Y", lastOrder().s("member_invoicecol"));
    }

    @Test
    public void job55_personalInvoiceAfterTypingCompanyDetails() {
        loginAs("1");
        put(1, 1, 3, 1);
        SubmitOrder order = settle(cartTab(), "康宁大药房(旗舰店)");
        click(order, R.id.submit_need_receipt);
        Activity bills = next(order);
        click(bills, R.id.shopcar_empty);   // 新增发票: company details typed, then 个人 chosen and saved
        Activity add = next(bills);
        type(add, R.id.bill_edit, "北京康宁科技有限公司");
        type(add, R.id.nashuiren_number, "91110000123456789X");
        // Switching to 个人 after typing the company fields is what this test checks.
        click(add, R.id.bill_person);
        click(add, R.id.shopcar_empty);
        assertTrue(add.isFinishing());
        synchronized (server.store()) {
            List<Store.Rec> l = new ArrayList<>(server.store().invoices.values());
            // The saved invoice is personal, and the company title and taxpayer number typed
            // earlier are not kept.
            assertEquals("个人", l.get(l.size() - 1).s("invoiceTitle"));
            assertEquals("", l.get(l.size() - 1).s("member_invoicecol"));
        }
    }

    @Test
    public void job56_submitAndPay() {
        loginAs("1");
        int a = put(1, 2, 1, 2);   // 31.0 + 5.0 courier
        put(1, 1, 3, 1);           // 29.9 + 6.0
        put(1, 3, 17, 1);          // 36.0 + 4.0
        MainActivity main = cartTab();

        SubmitOrder byBalance = settle(main, "仁心大药房(东四店)");
        // The dialog offers 31.0 goods + 5.0 courier = 36.0 before any discount, since 31.0 is
        // below the 50 tier.
        assertEquals("确认支付 36.0元", pay(byBalance, R.id.surplus_pay));
        assertEquals("支付成功", toast());
        assertEquals(AllOrder.class.getName(), shadowOf(byBalance).getNextStartedActivity().getComponent().getClassName());
        Store.Rec o = lastOrder();
        // A balance payment leaves the order in state 10 and removes the paid line from the cart.
        assertEquals(10, o.i("orderState"));
        assertEquals(0, number(a));
        synchronized (server.store()) {
            // The member's balance drops from 500 to 500 - 36.0 = 464.0.
            assertEquals(464.0, server.store().members.get(1).d("balance"), 1e-6);
        }

        SubmitOrder byAlipay = settle(main, "康宁大药房(旗舰店)");
        pay(byAlipay, R.id.apliay_pay);
        // The Alipay result arrives asynchronously. This settles up to 100 times while waiting for
        // the 支付失败 toast, then asserts it either way.
        for (int i = 0; i < 100 && !"支付失败".equals(toast()); i++) settle();
        assertEquals("支付失败", toast());
        Activity orders = next(byAlipay);   // the order list shows the unpaid order
        assertEquals(AllOrder.class, orders.getClass());
        List<String> list = visibleTexts(orders.getWindow().getDecorView());
        assertTrue(list.toString(), list.containsAll(List.of("康宁大药房(旗舰店)", "待付款", "立即支付", "仁心大药房(东四店)", "待发货")));
        // The Alipay order stays in state 0 and records payType 2. The list shows it as 待付款, next
        // to the balance order as 待发货.
        assertEquals(0, lastOrder().i("orderState"));
        assertEquals(2, lastOrder().i("payType"));

        SubmitOrder byWeChat = settle(main, "康泰药店(西单店)");
        pay(byWeChat, 0);
        // With WeChat the order screen closes right after submitting. The order is saved unpaid
        // with payType 1.
        assertTrue(byWeChat.isFinishing());
        assertEquals(0, lastOrder().i("orderState"));
        assertEquals(1, lastOrder().i("payType"));
        PayResp resp = new PayResp();   // WeChat hands back: the user left the payment
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx" + o.s("orderId");
        while (shadowOf(main).getNextStartedActivity() != null) ;   // what earlier screens started (e.g. the home tab's permission request)
        // The pay entry screen is launched with the intent built by fromWeChat. A cancelled
        // response yields 支付失败 and a jump to the order list, and the order keeps state 0.
        WXPayEntryActivity wx = launch(WXPayEntryActivity.class, fromWeChat(resp));
        assertEquals("支付失败", toast());
        assertEquals(AllOrder.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, lastOrder().i("orderState"));
    }

    /** Payment refusals the order screen branches on: too few points, below the shop's minimum, balance too low to offer. */
    @Test
    public void payRulesAndRefusals() {
        loginAs("2");   // 300 points, balance 120
        put(2, 4, 40, 7);   // 196.0 and 350 points
        SubmitOrder order = settle(cartTab(), "百姓健康药房(中关村店)");
        click(order, R.id.jifen_layout);   // the points row explains the points rules
        assertEquals(IntegralShuoming.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        click(order, R.id.submit_bottom_pay);
        // Seven units need 7 × 50 = 350 points against the 300 held. The screen refuses with this
        // toast, and no order reaches the store.
        assertEquals("您的积分不足,当前积分300", toast());
        assertNull(lastOrder());
        synchronized (server.store()) {
            // With 1000 points the pay dialog opens, but the balance option is hidden because 120
            // is below the 196.0 price.
            server.store().members.get(2).put("currency", 1000);
        }
        click(order, R.id.submit_bottom_pay);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.surplus_pay).getVisibility());

        loginAs("1");   // 2000 points, balance 500
        put(1, 4, 40, 2);   // 100 points
        put(1, 3, 18, 1);   // 18.0, below 康泰's minimum of 30
        MainActivity main = cartTab();
        SubmitOrder low = settle(main, "康泰药店(西单店)");
        pay(low, R.id.surplus_pay);
        // The shop's minimum order value is checked before any order is created, so lastOrder()
        // stays null.
        assertEquals("未达到起送价30元", toast());
        assertNull(lastOrder());
        SubmitOrder points = settle(main, "百姓健康药房(中关村店)");
        pay(points, R.id.surplus_pay);
        assertEquals(10, lastOrder().i("orderState"));
        synchronized (server.store()) {
            // The points order pays at once (state 10) and deducts 2 × 50 = 100 points, so 2000 -
            // 100 = 1900.
            assertEquals(1900, server.store().members.get(1).i("currency"));
        }
        assertTrue(points.isFinishing());
    }

    /** The intent the WeChat app would hand to the pay entry activity for this response. */
    private Intent fromWeChat(BaseResp resp) {
        // The response is written into a bundle and combined with message extras naming the
        // sending app, content, SDK version and checksum, forming the intent the pay entry
        // activity reads.
        android.os.Bundle b = new android.os.Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=" + "x";
        int sdk = 0x27000D00;
        Intent i = new Intent().putExtras(b);
        i.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        i.putExtra("_mmessage_content", content);
        i.putExtra("_mmessage_sdkVersion", sdk);
        i.putExtra("_mmessage_appPackage", "com.tencent.mm");
        i.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        return i;
    }
}
