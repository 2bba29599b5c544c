/*
 * Drives the member's order screens end to end against the in-process backend store. Each test
 * seeds orders for member 1 straight into the Store, opens AllOrder from the 我的 tab of
 * MainActivity, and acts on the cards of whichever pager tab is on show. It then checks the store,
 * toasts and follow-on screens. Helpers find the current tab's own list, scroll a card into view
 * before taking its holder, and tap buttons on the latest dialog. Store reads and writes are done
 * inside synchronized(store), and after each test the PayTask result status is set back to "6001".
 */
package com.example.lenovo.medicinechildproject.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.AllOrder;
import com.example.lenovo.medicinechildproject.activity.Shop_Detailes_Goods;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs E57-E66, the member's orders. */
public class OrderJobsTest extends AppTest {

    /** An order of member 1 at the given shop with one line per product, moved on to the given state. */
    private int order(int shopId, int state, int... proIds) {
        // The whole setup runs under the store's lock, so cart lines, the order and its state
        // steps are written as one unit.
        Store st = server.store();
        synchronized (st) {
            Store.Rec m = st.members.get(1), s = st.shops.get(shopId);
            List<Store.Rec> lines = new ArrayList<>();
            // The quantity 2 shows up as "x2" on each goods line in job57, and as number 2 in the
            // cart after buying again in job63.
            for (int p : proIds) lines.add(st.addToCart(m, shopId, st.products.get(p), 2, 1, 1));
            Store.Rec o = st.createOrder(m, s, lines, st.defaultAddress(1), null, 3, "4011", "800");
            int id = o.i("_id");
            // A cancelled order (60) goes only through cancelOrder, so it is never paid or shipped
            // first.
            if (state == 60) st.cancelOrder(o, "x");
            else {
                // The thresholds add up. For state 30 the order is paid, then shipped, then its
                // orderState is overwritten with 30. A state below 10 leaves the order pending.
                // The assertion requires payByBalance to return null for the seeded member.
                if (state >= 10) assertEquals(null, st.payByBalance(o, m));
                if (state >= 20) st.shipOrder(id);
                // Above 20 no store operation runs. Only the field changes, so states such as 30
                // or 40 skip whatever a real transition would do.
                if (state >= 30) o.put("orderState", state);
            }
            return id;
        }
    }

    /**
     * Reads under the store's lock, like every other store access here.
     */
    private int state(int orderId) {
        synchronized (server.store()) { return server.store().orders.get(orderId).i("orderState"); }
    }

    /** Opens 我的 → 全部订单 (or the shortcut with the given id) as member 1. */
    private AllOrder orders(int entry) {
        // The login has to happen before MainActivity launches so that the 我的 page and its
        // shortcuts belong to member 1. next(main) returns the activity the shortcut started.
        loginAs("1");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.wode);
        click(main, entry);
        return next(main);
    }

    /** The list of the tab on show. */
    private RecyclerView list(AllOrder a) {
        // The search runs in the visible tab fragment's view, not the activity, because each tab
        // holds its own list with the same id.
        return tabView(a).findViewById(R.id.goods_collection_recyc);
    }

    private View tabView(AllOrder a) {
        android.support.v4.view.ViewPager vp = a.findViewById(R.id.my_collection_viewPager);
        Fragment f = ((android.support.v4.app.FragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return f.getView();
    }

    /** The card at the given position, scrolled into view. */
    private View card(AllOrder a, int pos) {
        RecyclerView rv = list(a);
        // Scrolling and settling first lets the holder get laid out and bound. Without it,
        // findViewHolderForAdapterPosition returns null for off-screen positions, such as 19 and
        // 24 in job57.
        rv.scrollToPosition(pos);
        settle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private void tab(AllOrder a, int i) {
        ((android.support.design.widget.TabLayout) a.findViewById(R.id.my_collection_tab)).getTabAt(i).select();
        // Settling after the selection lets the pager move and the new tab's list load before it
        // is read.
        settle();
    }

    private String label(View card) { return ((TextView) card.findViewById(R.id.all_order_state)).getText().toString(); }

    @Test
    public void job57_listOrdersByStateWithPaging() {
        // 21 cancelled orders plus the 4 below make 25. The first page holds 20, and loading the
        // second brings the count to 25.
        for (int i = 0; i < 21; i++) order(1, 60, 2);
        order(1, 10, 1, 3); order(2, 0, 1); order(1, 20, 2); order(1, 30, 3);
        AllOrder a = orders(R.id.mine_all_order);
        RecyclerView rv = list(a);
        assertEquals(20, rv.getAdapter().getItemCount());
        // The list is newest first: the order created last (30) is card 0, and the state-10 order
        // from the first call on the line above is card 3.
        String[] labels = {"待评价", "待收货", "待付款", "待发货", "交易已取消"};
        for (int i = 0; i < labels.length; i++) assertEquals(labels[i], label(card(a, i)));
        // Card 3 has two lines at 15.8 x2 and 29.9 x2, which sum to 91.4. The card total is 97.4,
        // the same 6 above the goods sum as ¥31.6 against ¥37.6 in job65.
        assertEquals("[康宁大药房(旗舰店), 待发货, 感冒灵颗粒 10g*9袋, 10g*9袋, 未发货, ¥15.8, x2, 维生素C咀嚼片 100片, 100片, 未发货, ¥29.9, x2, ¥97.4, 提醒发货]",
                visibleTexts(card(a, 3)).toString());
        card(a, 19); // the end of the first page loads the next one
        assertEquals(25, rv.getAdapter().getItemCount());
        assertEquals("交易已取消", label(card(a, 24)));
        String[] tabs = {"待付款", "待发货", "待收货", "待评价"};
        for (int t = 1; t <= 4; t++) {
            tab(a, t);
            assertEquals(tabs[t - 1], 1, list(a).getAdapter().getItemCount());
            assertEquals(tabs[t - 1], label(card(a, 0)));
        }
        tab(a, 0); // back on 全部, whose view was destroyed meanwhile
        assertEquals("待评价", label(card(a, 0)));
    }

    /** Taps a button of the dialog on show. */
    private void dialogTap(int id) {
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id));
    }

    private double balance() {
        synchronized (server.store()) { return server.store().members.get(1).d("balance"); }
    }

    @Test
    public void job58_payPendingOrderFromBalance() {
        // first is created later, so it sits on top of the newest-first 待付款 list. Its single line,
        // 15.8 x2 plus the same 6, gives the 37.6 shown on the pay button.
        int second = order(1, 0, 3), first = order(1, 0, 1);
        double before = balance();
        AllOrder a = orders(R.id.mine_origation);
        click(card(a, 0).findViewById(R.id.all_order_btn3));
        assertTrue(text(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.pay_submit)).startsWith("确认支付 37.6"));
        dialogTap(R.id.surplus_pay);
        dialogTap(R.id.pay_submit);
        assertEquals(10, state(first));
        assertEquals(before - 37.6, balance(), 0.001);
        assertEquals(1, list(a).getAdapter().getItemCount()); // the paid order left 待付款
        // the balance runs short after the list showed it: the backend refuses and the order stays unpaid
        synchronized (server.store()) { server.store().members.get(1).put("balance", 1.0); }
        click(card(a, 0).findViewById(R.id.all_order_btn3));
        dialogTap(R.id.surplus_pay);
        dialogTap(R.id.pay_submit);
        assertEquals("余额不足,请选择其他支付方式", toast());
        assertEquals(0, state(second));
        // a points order paid from the balance takes its points off too
        order(1, 0, 37);
        synchronized (server.store()) { server.store().members.get(1).put("balance", 1000.0); server.store().members.get(1).put("currency", 5000); }
        AllOrder b = orders(R.id.mine_origation);
        click(card(b, 0).findViewById(R.id.all_order_btn3));
        dialogTap(R.id.surplus_pay);
        dialogTap(R.id.pay_submit);
        synchronized (server.store()) { assertEquals(4000, server.store().members.get(1).i("currency")); }
    }

    @Test
    public void job58_payPendingPointsOrderWithAlipay() throws Exception {
        order(1, 0, 37);   // a points goods: the order carries 2 x 500 points
        synchronized (server.store()) { server.store().members.get(1).put("currency", 5000); }
        // The test expects "支付成功" with this status. The @After method restores "6001", so no other
        // test inherits a successful payment.
        PayTask.resultStatus = "9000";
        AllOrder a = orders(R.id.mine_origation);
        click(card(a, 0).findViewById(R.id.all_order_btn3));
        dialogTap(R.id.apliay_pay);
        dialogTap(R.id.pay_submit);
        // The payment result comes back on another thread. The loop polls at most 100 times 50 ms,
        // about five seconds, settling the main looper each time, before the final assertion.
        for (int i = 0; i < 100 && !"支付成功".equals(toast()); i++) { Thread.sleep(50); settle(); }   // the Alipay thread
        assertEquals("支付成功", toast());
        synchronized (server.store()) { assertEquals(4000, server.store().members.get(1).i("currency")); }
    }

    @After
    public void unpaid() {
        // The status is static, so it outlives each test unless it is put back here.
        PayTask.resultStatus = "6001";
    }

    @Test
    public void job59_cancelPendingOrder() {
        // id is created last, so it is card 0 of 待付款. other stays pending to show that only the
        // tapped order was cancelled.
        int other = order(1, 0, 3), id = order(2, 0, 1, 2);
        AllOrder a = orders(R.id.mine_origation);
        View c = card(a, 0);
        assertEquals("取消订单", text(c.findViewById(R.id.all_order_btn2)));
        click(c.findViewById(R.id.all_order_btn2));
        // normal_dialog_text_one dismisses the dialog without cancelling; normal_dialog_text_two
        // confirms.
        dialogTap(R.id.normal_dialog_text_one); // 取消: nothing happens
        assertEquals(0, state(id));
        click(c.findViewById(R.id.all_order_btn2));
        dialogTap(R.id.normal_dialog_text_two);
        assertEquals(60, state(id));
        // The cancelled order leaves the 待付款 list, so only other remains.
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals(0, state(other));
    }

    @Test
    public void job60_remindSellerToShip() {
        int id = order(1, 10, 1);
        AllOrder a = orders(R.id.mine_all_order);
        View b = card(a, 0).findViewById(R.id.all_order_btn3);
        assertEquals("提醒发货", text(b));
        click(b);
        dialogTap(R.id.remind_query);
        assertEquals("已提醒商家尽快发货", toast());
        // One tap through the dialog raises the stored remind_count from 0 to 1.
        synchronized (server.store()) { assertEquals(1, server.store().orders.get(id).i("remind_count")); }
        // the 待发货 tab (退货 opens it) sends the reminder too
        int other = order(1, 10, 3);
        // The toast is cleared, so the assertion below can only pass on a toast raised by this
        // second reminder.
        org.robolectric.shadows.ShadowToast.reset();
        // The 退货 shortcut opens the 待发货 tab. There the newest paid order, other, is card 0.
        click(card(orders(R.id.mine_return_goods), 0).findViewById(R.id.all_order_btn3));
        dialogTap(R.id.remind_query);
        assertEquals("已提醒商家尽快发货", toast());
        synchronized (server.store()) { assertEquals(1, server.store().orders.get(other).i("remind_count")); }
    }

    @Test
    public void job61_confirmReceipt() {
        int id = order(1, 20, 1, 3);
        AllOrder a = orders(R.id.mine_goods_tobe_recievew);
        View b = card(a, 0).findViewById(R.id.all_order_btn3);
        assertEquals("确认收货", text(b));
        click(b);
        // The order moves from 20 to 30 and drops out of 待收货. The tab then shows its empty layout
        // in place of the list.
        assertEquals("已确认收货成功", toast());
        assertEquals(30, state(id));
        assertEquals(View.VISIBLE, tabView(a).findViewById(R.id.nodata_layout).getVisibility());
    }

    private String text(View v) { return ((TextView) v).getText().toString(); }

    @Test
    public void job62_viewLogistics() {
        // a shop licence viewed before (the picture viewer at index 1) leaves the order list as it was
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Shop_Detailes_Goods.class).putExtra("shopdetailesId", 1);
        RecyclerView apt = launch(Shop_Detailes_Goods.class, i).findViewById(R.id.shop_goods_aptitude_recycleview);
        // The tap opens the picture viewer on the second licence item before any order screen
        // exists.
        click(((ViewGroup) apt.getChildAt(1)).getChildAt(0));
        // Newest first in 全部, the cards are: none is card 0, two is card 1, one is card 2.
        int one = order(1, 20, 1), two = order(1, 20, 2, 3), none = order(1, 10, 3);
        synchronized (server.store()) {
            Store.Rec o = server.store().orders.get(two);
            o.put("orderState", 11); // a second parcel leaves later
            server.store().shipOrder(two);
            // none gets state 11 without shipOrder, so it has no parcel record. Its logistics
            // button therefore only raises the "not shipped yet" toast.
            server.store().orders.get(none).put("orderState", 11);
        }
        AllOrder a = orders(R.id.mine_all_order);
        // none yet: 部分发货 without a parcel
        assertEquals("部分发货", label(card(a, 0)));
        click(card(a, 0).findViewById(R.id.all_order_btn1));
        assertEquals("您的订单暂未发货", toast());
        // two parcels: one tab each
        click(card(a, 1).findViewById(R.id.all_order_btn1));
        Activity sw = next(a);
        List<String> texts = visibleTexts(sw.getWindow().getDecorView());
        String nu1, nu2, nu;
        synchronized (server.store()) {
            // The parcel numbers are read from the store, because the test compares the screen
            // against whatever numbers shipOrder generated.
            List<Store.Rec> p = server.store().orders.get(two).recs("parcels");
            nu1 = p.get(0).s("nu"); nu2 = p.get(1).s("nu");
            nu = server.store().orders.get(one).recs("parcels").get(0).s("nu");
        }
        assertTrue(texts.toString(), texts.contains(nu1) && texts.contains(nu2));
        // one parcel: company, number, address and the trace
        click(card(a, 2).findViewById(R.id.all_order_btn1));
        Activity tp = next(a);
        texts = visibleTexts(tp.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("顺丰速运") && texts.contains(nu) && texts.contains("北京市-北京市-东城区东华门大街1号院2号楼301"));
        assertTrue(texts.toString(), texts.contains("【康宁大药房(旗舰店)】商家已发货,快件已揽收"));
    }

    @Test
    public void job63_buyAgain() {
        // A state-30 order at shop 2 appears under the 待评价 shortcut, whose card offers 再次购买.
        int id = order(2, 30, 1, 2);
        AllOrder a = orders(R.id.mine_evaluated);
        View b = card(a, 0).findViewById(R.id.all_order_btn1);
        assertEquals("再次购买", text(b));
        click(b);
        Activity car = next(a);
        assertTrue(car instanceof com.example.lenovo.medicinechildproject.activity.ShopCar);
        List<String> texts = visibleTexts(car.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("仁心大药房(东四店)") && texts.contains("感冒灵颗粒 10g*9袋") && texts.contains("健胃消食片 0.8g*32片"));
        synchronized (server.store()) {
            // Buying again rebuilds member 1's cart from the order: two lines for shop 2, keeping
            // the ordered quantity of 2.
            List<Store.Rec> cart = server.store().cartOf(1);
            assertEquals(2, cart.size());
            assertEquals(2, cart.get(0).i("shop_id"));
            assertEquals(2, cart.get(1).i("number"));
        }
    }

    @Test
    public void job64_deleteOrder() {
        // gone is newer, so it is card 0. keep checks that only the tapped order is deleted.
        int keep = order(1, 30, 1), gone = order(1, 30, 2);
        AllOrder a = orders(R.id.mine_all_order);
        View more = card(a, 0).findViewById(R.id.all_order_btn0);
        assertEquals("更多", text(more));
        click(more);
        // The 更多 button opens a PopupWindow rather than a dialog, so it is found through the
        // application shadow.
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(a.getApplication()).getLatestPopupWindow();
        RecyclerView items = pop.getContentView().findViewById(R.id.pop_recycleview);
        View del = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.popwindow_textview);
        assertEquals("删除订单", text(del));
        click(del);
        dialogTap(R.id.normal_dialog_text_two);
        // The deleted order gets state 50 in the store and leaves the 全部 list, which drops from 2
        // cards to 1.
        assertEquals(50, state(gone));
        assertEquals(30, state(keep));
        assertEquals(1, list(a).getAdapter().getItemCount());
    }

    /** Taps the first goods line of a card: the order's detail screen. */
    private Activity detail(AllOrder a, int pos) {
        // Each card nests its own list of goods lines. Tapping the first holder of that inner list
        // opens the detail screen.
        RecyclerView lines = card(a, pos).findViewById(R.id.order_child_rv);
        click(lines.findViewHolderForAdapterPosition(0).itemView);
        return next(a);
    }

    @Test
    public void job65_orderDetail() {
        // billed is newer and appears as card 0; plain is card 1. Only billed gets invoice fields.
        int plain = order(1, 20, 1), billed = order(1, 10, 3, 1);
        synchronized (server.store()) { server.store().orders.get(billed).with("invoiceTitle", "某某科技有限公司", "invoiceType", "单位", "member_invoicecol", "91110000MA00000000"); }
        AllOrder a = orders(R.id.mine_all_order);
        Activity d = detail(a, 1);
        String no;
        synchronized (server.store()) { no = server.store().orders.get(plain).s("orderId"); }
        assertEquals(no, text(d, R.id.order_detailes_Id));
        assertEquals("余额支付", text(d, R.id.order_detailes_payType));
        assertEquals("顺丰速运", text(d, R.id.order_detailes_transport_type));
        assertEquals("张三", text(d, R.id.order_detailes_name));
        assertEquals("¥31.6", text(d, R.id.order_detailes_total_price));
        // The total is the goods sum, 15.8 × 2 = 31.6. The actual price is 6 more, matching the
        // 37.6 paid in job58.
        assertEquals("¥37.6", text(d, R.id.order_detailes_actual_price));
        // With no invoice fields on plain, the invoice layout stays hidden. billed's fields make
        // it visible below.
        assertEquals(View.GONE, d.findViewById(R.id.order_detailes_layout).getVisibility());
        d = detail(a, 0);
        assertEquals("某某科技有限公司", text(d, R.id.order_detailes_head));
        assertEquals("91110000MA00000000", text(d, R.id.order_detailes_number));
        assertEquals(View.VISIBLE, d.findViewById(R.id.order_detailes_layout).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.order_detailes_kuaidi).getVisibility());
    }

    /** The resource ids of the marker icons on the detail screen's map. */
    private List<Integer> markers(Activity d) {
        List<Integer> out = new ArrayList<>();
        for (com.baidu.mapapi.map.Overlay o : ((com.baidu.mapapi.map.MapView) d.findViewById(R.id.order_map)).getMap().getOverlays())
            out.add(org.robolectric.Shadows.shadowOf(((com.baidu.mapapi.map.Marker) o).getIcon().getBitmap()).getCreatedFromResId());
        return out;
    }

    @Test
    public void job66_deliveryOrderOnTheMap() {
        // The location permission is granted before any map screen opens, so the map can show the
        // member's own position marker.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both orders are at shop 2. waiting is newer and appears as card 0; riding, advanced by
        // the store's delivery step, is card 1.
        int riding = order(2, 20, 1, 2), waiting = order(2, 10, 3);
        synchronized (server.store()) { server.store().advanceDelivery(riding); }
        AllOrder a = orders(R.id.mine_all_order);
        assertEquals(View.GONE, card(a, 1).findViewById(R.id.all_order_btn1).getVisibility()); // no parcel tracking for a delivery
        // paid, waiting for a rider: shop marker, chat and cancel
        Activity d = detail(a, 0);
        // An order still waiting for a rider shows the member's location marker and then the shop
        // marker, in that order.
        assertEquals(java.util.Arrays.asList(R.mipmap.wodeweizhi, R.mipmap.otopay), markers(d));
        click(d, R.id.orderO2o_chat);
        Activity chat = next(d);
        String doctor;
        synchronized (server.store()) { doctor = server.store().doctors.get(2).s("nickName"); }
        assertEquals(doctor, text(chat, R.id.help_you_find_name));
        type(chat, R.id.chat_input, "药什么时候送到?");
        click(chat, R.id.chat_send);
        // The sent text is read back from the chat client's conversation "doc_2", the conversation
        // for doctor 2 whose nickname heads the chat screen.
        assertEquals("药什么时候送到?", ((com.hyphenate.chat.EMTextMessageBody) com.hyphenate.chat.EMClient.getInstance().chatManager()
                .getConversation("doc_2").getLastMessage().getBody()).getMessage());
        click(d, R.id.orderO2o_cancle);
        RecyclerView reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.refund_list);
        // The reason at position 3 is scrolled into the dialog list. Its text is checked before
        // the tap, because the same text must end up in cancel_reason.
        View r = reasons.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("商品缺货", text(r.findViewById(R.id.refund_list_text)));
        click(r.findViewById(R.id.refund_layout));
        synchronized (server.store()) {
            assertEquals(60, server.store().orders.get(waiting).i("orderState"));
            assertEquals("商品缺货", server.store().orders.get(waiting).s("cancel_reason"));
        }
        // Cancelling from the detail screen changes the store, to state 60 with the reason, and
        // reveals the success view on the same screen.
        assertEquals(View.VISIBLE, d.findViewById(R.id.cancle_order_sucessful).getVisibility());
        // picked up: the rider's marker where the backend puts him, and a call to the courier
        d = detail(a, 1);
        List<Integer> m = markers(d);
        // The rider's marker is the last overlay. Its latitude must lie within 0.005 of 39.9288,
        // which is where the backend places a rider who has just left the shop.
        assertEquals(R.mipmap.quhuo, (int) m.get(m.size() - 1));
        com.baidu.mapapi.model.LatLng rider = ((com.baidu.mapapi.map.Marker) ((com.baidu.mapapi.map.MapView) d.findViewById(R.id.order_map)).getMap().getOverlays().get(m.size() - 1)).getPosition();
        assertEquals(39.9288, rider.latitude, 0.005); // just left the shop
        click(d, R.id.orderO2o_distancePersonal);
        String phone;
        // The courier's phone comes from the order's delivery record in the store. The dial intent
        // must carry it as a tel: URI.
        synchronized (server.store()) { phone = server.store().orders.get(riding).r("meituan").s("courier_phone"); }
        assertEquals("tel:" + phone, org.robolectric.Shadows.shadowOf(d).getNextStartedActivity().getDataString());
    }

    @Test
    public void staleCardsAreRefusedByTheBackendWithItsMessage() {
        // In 待付款, toCancel is newer and appears as card 0; toPay is card 1. toReceive is used
        // later in the 待收货 tab.
        int toPay = order(1, 0, 1), toCancel = order(1, 0, 2), toReceive = order(1, 20, 3);
        AllOrder a = orders(R.id.mine_origation);
        double before;
        synchronized (server.store()) {
            Store st = server.store();
            st.payByBalance(st.orders.get(toPay), st.members.get(1)); // paid meanwhile on another phone
            st.payByBalance(st.orders.get(toCancel), st.members.get(1));
            st.shipOrder(toCancel);
            // The balance is captured after both store-side payments. The refused pay attempt
            // below must leave it unchanged.
            before = st.members.get(1).d("balance");
        }
        click(card(a, 0).findViewById(R.id.all_order_btn2)); // 取消订单
        dialogTap(R.id.normal_dialog_text_two);
        assertEquals("订单已发货,无法取消", toast());
        click(card(a, 1).findViewById(R.id.all_order_btn3)); // 立即支付
        dialogTap(R.id.surplus_pay);
        dialogTap(R.id.pay_submit);
        assertEquals("订单状态已变更,无需支付", toast());
        assertEquals(before, balance(), 0.001);
        // Tab 3 is 待收货, where toReceive, being newest, is card 0. Its state changes only after the
        // tab has loaded, so the card still offers 确认收货.
        tab(a, 3);
        synchronized (server.store()) { server.store().orders.get(toReceive).put("orderState", 40); }
        click(card(a, 0).findViewById(R.id.all_order_btn3)); // 确认收货
        assertEquals("当前订单不能确认收货", toast());
        // None of the three refused actions changed the store: each order keeps the state it was
        // moved to behind the screen's back.
        assertEquals(10, state(toPay));
        assertEquals(20, state(toCancel));
        assertEquals(40, state(toReceive));
    }
}
