/*
 * Drives the member-centre screens end to end against an in-process backend whose data lives in
 * server.store(). Each test seeds or changes that store, opens the 我的 tab through mine(), walks
 * the screens by clicking and reading views, and then checks both what the UI shows and what the
 * store now holds. Every store access in this class happens inside synchronized (server.store()),
 * so writes and reads go through the store's monitor. The private helpers find rows, views and
 * area-picker entries. routePlainHttpToBackend sends plain java.net HTTP through OkGo's client,
 * and pictures() puts two readable images in the gallery for the feedback tests.
 */
package com.example.lenovo.medicinechildproject.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Account;
import com.example.lenovo.medicinechildproject.activity.AlreadyOpen;
import com.example.lenovo.medicinechildproject.activity.BanlanceDetailes_Crash;
import com.example.lenovo.medicinechildproject.activity.Change;
import com.example.lenovo.medicinechildproject.activity.Query_Address;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs G71-G82, the member's own centre (wallet, promotion, records, addresses, shop application, feedback, messages). */
public class MineJobsTest extends AppTest {

    /** Logs in, starts the launcher and opens the 我的 tab. */
    private MainActivity mine(String memberId) {
        // Login comes before launch so that MainActivity starts as this member; the 我的 tab is
        // selected last, once the launcher exists.
        loginAs(memberId);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.wode);
        return main;
    }

    /** Row {@code i} of the list with the given id, bound on screen (scrolled to first). */
    private View row(Activity a, int listId, int i) {
        RecyclerView rv = a.findViewById(listId);
        // A RecyclerView only binds holders for laid-out positions, so the list is scrolled and
        // settled first; otherwise findViewHolderForAdapterPosition could return null. Scrolling
        // to the last row is also what makes the paged lists load their next page.
        rv.scrollToPosition(i);
        settle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private int rows(Activity a, int listId) {
        // Searches from the window's decor view, so any list anywhere on the activity's screen can
        // be counted by id.
        return rows(a.getWindow().getDecorView(), listId);
    }

    private int rows(View v, int listId) {
        // Counts adapter items, not bound views, so it includes rows that are off screen.
        return ((RecyclerView) v.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void job71_balanceDetailsPageAndOpenByBillType() {
        // Adds 20 refund bills and then one withdrawal bill (type 5, order TX1) for member 1, on
        // top of the one bill the store already holds for that member.
        synchronized (server.store()) {
            Store st = server.store();
            for (int n = 0; n < 20; n++) st.addBill(st.members.get(1), 1, "订单取消退款", "2", "3", "NO" + n, "", "");
            st.addBill(st.members.get(1), -5, "余额提现", "5", "2", "TX1", "支付宝", "13800138000");
        }
        MainActivity main = mine("1");
        click(main, R.id.mine_balance_detail);
        Activity detail = next(main);
        assertEquals("余额明细", text(detail, R.id.help_you_find_name));
        // The first page holds 20 rows; scrolling to row 19 loads the next page, giving 20 + 2 =
        // 22 in total.
        assertEquals(20, rows(detail, R.id.foot_recycleview));
        row(detail, R.id.foot_recycleview, 19);
        assertEquals(22, rows(detail, R.id.foot_recycleview));

        // Row 0 is the withdrawal added last, so the list runs newest first, and a withdrawal row
        // opens the withdrawal-status screen.
        click(row(detail, R.id.foot_recycleview, 0).findViewById(R.id.balance_detail_layout));
        Activity crash = next(detail);
        assertTrue(crash instanceof BanlanceDetailes_Crash);
        assertEquals("处理中", text(crash, R.id.carsh_tv_one));
        assertEquals("TX1", text(crash, R.id.crash_create_orderid));

        // Row 21 is the oldest, pre-existing bill, and its bill type opens the recharge page
        // instead.
        click(row(detail, R.id.foot_recycleview, 21).findViewById(R.id.balance_detail_layout));
        Activity account = next(detail);
        assertTrue(account instanceof Account);
        assertEquals("账户充值", text(account, R.id.account_name));
    }

    @Test
    public void job72_withdrawToAlipay() {
        MainActivity main = mine("1");
        click(main, R.id.mine_balance_detail);
        Activity detail = next(main);
        click(detail, R.id.help_you_find_right);
        Activity crash = next(detail);
        // The member starts with a balance of 500.0; tapping the take-all control copies the whole
        // balance into the amount field.
        assertEquals("当前余额500.0元,", text(crash, R.id.balance_money));
        click(crash, R.id.crash_all);
        assertEquals("500.0", text(crash, R.id.input_crash_money));
        click(crash, R.id.crash_submit);
        // No payout account is bound yet, so submitting only raises the binding dialog.
        assertEquals("您尚未绑定支付宝账号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_message)).getText().toString());

        type(crash, R.id.input_crash_money, "600");
        click(crash, R.id.crash_submit);
        // 600 exceeds the 500.0 balance, so the over-limit hint appears and submit stays disabled.
        assertEquals(View.VISIBLE, crash.findViewById(R.id.tagerMoney).getVisibility());
        assertFalse(crash.findViewById(R.id.crash_submit).isEnabled());
        type(crash, R.id.input_crash_money, "");
        // Characters are appended one at a time so the field's input filtering runs on each
        // keystroke; the third decimal digit is dropped, which leaves 12.34.
        for (char c : "12.345".toCharArray()) ((EditText) crash.findViewById(R.id.input_crash_money)).getText().append(c);
        assertEquals("12.34", text(crash, R.id.input_crash_money));

        type(crash, R.id.input_crash_money, "100");
        click(crash, R.id.crash_submit);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您尚未绑定支付宝账号", ((TextView) d.findViewById(R.id.normal_dialog_message)).getText().toString());
        // The dialog's second button leads to the account-binding screen (Change).
        click(d.findViewById(R.id.normal_dialog_text_two));
        assertTrue(next(crash) instanceof Change);

        synchronized (server.store()) {
            // Binding a payout account directly in the store lets the next submit go through
            // without the binding screen.
            server.store().members.get(1).put("alipay", new Store.Rec("RealName", "张三", "account", "zs@example.com", "mobile", "13800138000"));
        }
        click(crash, R.id.crash_submit);
        assertTrue(crash.isFinishing());
        synchronized (server.store()) {
            // 500 − 100 leaves 400; bills.get(0) is the newest bill, and it must be a withdrawal
            // (type 5).
            assertEquals(400.0, server.store().members.get(1).d("balance"), 0.001);
            assertEquals("5", server.store().bills.get(0).s("bill_types"));
        }
        assertEquals("提现申请已提交,请耐心等待到账", toast());
    }

    @Test
    public void job73_pointsLedgerPagesThenEmpty() {
        synchronized (server.store()) {
            // Adds 20 redemptions of −5 points, on top of the registration gift the member already
            // has.
            for (int n = 0; n < 20; n++) server.store().logPoints(server.store().members.get(1), -5, "兑换满50减5元券");
        }
        MainActivity main = mine("1");
        click(main, R.id.mine_tongbi);
        Activity coin = next(main);
        assertEquals(20, rows(coin, R.id.coin_recycleview));
        View first = row(coin, R.id.coin_recycleview, 0);
        assertEquals("-5", ((TextView) first.findViewById(R.id.coin_detailes_num)).getText().toString());
        View last = row(coin, R.id.coin_recycleview, 19);
        // After the scroll, 20 + 1 = 21 rows; the last one is the +2000 registration gift.
        assertEquals(21, rows(coin, R.id.coin_recycleview));
        View gift = row(coin, R.id.coin_recycleview, 20);
        assertEquals("+2000", ((TextView) gift.findViewById(R.id.coin_detailes_num)).getText().toString());
        assertEquals("新用户注册赠送", ((TextView) gift.findViewById(R.id.coin_detailes_tv)).getText().toString());

        // With the ledger emptied, reopening the page must show the no-data layout instead of
        // rows.
        synchronized (server.store()) { server.store().pointsLog.clear(); }
        click(main, R.id.mine_tongbi);
        Activity empty = next(main);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_nodata).getVisibility());
    }

    @Test
    public void job75_myFansPagesDialsThenEmpty() {
        synchronized (server.store()) {
            // Creates 20 new members invited by member 1; the counter then reads 21, so one fan
            // already existed.
            for (int n = 0; n < 20; n++) server.store().createMember("1370000" + (1000 + n), server.store().members.get(1));
        }
        MainActivity main = mine("1");
        assertEquals("粉丝  21", text(main, R.id.mine_fansnum));
        click(main, R.id.mine_fansnum);
        Activity fans = next(main);
        assertEquals(20, rows(fans, R.id.fans_recyc));
        // Scrolling to row 19 loads the second page, which holds only that earlier fan as row 20.
        row(fans, R.id.fans_recyc, 19);
        assertEquals(21, rows(fans, R.id.fans_recyc));
        View red = row(fans, R.id.fans_recyc, 20);
        assertEquals("小红", ((TextView) red.findViewById(R.id.fans_item_name)).getText().toString());
        assertEquals("普通", ((TextView) red.findViewById(R.id.fans_lenvel_name)).getText().toString());
        // The phone icon starts a dial intent; its tel: URI is read from the application's
        // started-activity queue.
        click(red.findViewById(R.id.fans_item_phone));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13900139000", dial.getDataString());

        // Clearing every member's inviter leaves member 1 with no fans, so the page shows its
        // empty layout.
        synchronized (server.store()) { for (Store.Rec m : server.store().members.values()) m.put("inviter_id", 0); }
        click(main, R.id.mine_fans);
        Activity empty = next(main);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nodata_layout).getVisibility());
    }

    @Test
    public void job74_inviteFriendsPostersCopyAndShare() {
        // Needed because the poster image is downloaded through java.net rather than OkGo, and it
        // must reach the backend too.
        routePlainHttpToBackend();
        MainActivity main = mine("1");
        click(main, R.id.mine_invite_fridnds);
        Activity invite = next(main);
        assertEquals(3, ((ViewPager) invite.findViewById(R.id.viewpager)).getAdapter().getCount());
        click(invite, R.id.invite_friends_copy);
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must contain member 1's invite code.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().contains("A1B2C3"));
        click(invite, R.id.invite_friends_poster);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        click(share.getContentView().findViewById(R.id.share_wx));
        assertFalse(share.isShowing());
        // The share runs off the main thread, so this polls the log for up to 100 × 50 ms, five
        // seconds in all; on failure the message carries the whole log.
        for (int i = 0; i < 100 && !sdkGotShare(); i++) sleep(50);
        assertTrue(ShadowLog.getLogs().toString(), sdkGotShare());
    }

    /** The served WeChat SDK was asked to send the poster (it answers that the WeChat app is not installed). */
    private static boolean sdkGotShare() {
        // Only log entries with a MicroMsg tag whose text contains sendReq count as the SDK having
        // been asked to share.
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) if (l.tag.startsWith("MicroMsg") && l.msg.contains("sendReq")) return true;
        return false;
    }

    private static void sleep(long ms) {
        // Turns the checked InterruptedException into an unchecked one so callers need no throws
        // clause.
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    /**
     * Host plumbing like the backend.url setting: plain java.net HTTP(S) (the poster download) to the app's hosts goes to the
     * backend replacement, as OkGo's requests do. JVM-wide, set once; other URLs are fetched unchanged.
     */
    private static void routePlainHttpToBackend() {
        try {
            // For protocols other than http and https the factory returns null, which lets the JVM
            // keep its default handler for them.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.matches("https?") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) {
                    return new HttpURLConnection(u) {
                        okhttp3.Response response;
                        @Override public void connect() throws IOException {
                            // connect() may be called several times, through getInputStream and
                            // getResponseCode; the stored response makes every call after the
                            // first do nothing, so only one request is sent.
                            if (response != null) return;
                            String backend = System.getProperty("backend.url"), target = url.toString();
                            // Only hosts ending in .example are rewritten: the regex replaces the
                            // scheme, host and port with the backend.url value and keeps the path
                            // and query. If backend.url is unset, the URL is fetched as it is.
                            if (backend != null && url.getHost().endsWith(".example")) target = target.replaceFirst("^https?://[^/]*", backend);
                            // The request is sent synchronously through OkGo's shared OkHttp
                            // client, so it uses the same client settings as the app's own
                            // requests.
                            response = OkGo.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url(target).build()).execute();
                            connected = true;
                        }
                        @Override public InputStream getInputStream() throws IOException { connect(); return response.body().byteStream(); }
                        @Override public int getResponseCode() throws IOException { connect(); return response.code(); }
                        // Closing the response releases its body and connection; disconnect before
                        // connect does nothing.
                        @Override public void disconnect() { if (response != null) response.close(); }
                        @Override public boolean usingProxy() { return false; }
                    };
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test in this JVM
        }
    }

    @Test
    public void job76_footprintsListDeleteOneDeleteAll() {
        synchronized (server.store()) {
            // Each record is inserted at index 0, so inserting products 5, 3 and 1 puts them at
            // the front in the order 1, 3, 5, ahead of the footprint already seeded.
            for (int pro : new int[]{5, 3, 1})
                server.store().footprints.add(0, new Store.Rec("_id", 9000 + pro, "member_id", 1, "pro_id", pro, "shop_id", 1, "pubdate", Store.now()));
        }
        MainActivity main = mine("1");
        click(main, R.id.mine_foot);
        Activity foot = next(main);
        assertEquals(4, rows(foot, R.id.foot_recycleview));
        List<String> texts = visibleTexts(foot.findViewById(R.id.foot_recycleview));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("感冒灵颗粒 10g*9袋", "¥15.8", "维生素C咀嚼片 100片", "电子血压计 上臂式")));
        // Row 1 is product 3, so the goods page is opened with goodsId 3.
        click(row(foot, R.id.foot_recycleview, 1));
        Intent goods = shadowOf(foot).getNextStartedActivity();
        assertEquals(3, goods.getIntExtra("goodsId", 0));

        // A long press on a footprint row asks for confirmation, and the dialog's second button
        // deletes the row.
        row(foot, R.id.foot_recycleview, 0).performLongClick();
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确认删除?", ((TextView) d.findViewById(R.id.normal_dialog_message)).getText().toString());
        click(d.findViewById(R.id.normal_dialog_text_two));
        assertEquals("删除成功", toast());
        assertEquals(3, rows(foot, R.id.foot_recycleview));
        synchronized (server.store()) { assertEquals(2, server.store().footprints.size()); }

        // The title bar's right button clears all footprints after the same confirmation, leaving
        // both the screen and the store empty.
        click(foot, R.id.help_you_find_right);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_text_two));
        assertEquals(View.VISIBLE, foot.findViewById(R.id.nodata_layout).getVisibility());
        synchronized (server.store()) { assertTrue(server.store().footprints.isEmpty()); }
    }

    /** Long-presses row 0 of a collection page and confirms the removal. */
    private void removeFirst(View page, int rowId) {
        // All three collection tabs use the same RecyclerView id, so only the id of the row's
        // inner layout, which holds the long-press listener, differs between tabs.
        RecyclerView rv = page.findViewById(R.id.goods_collection_recyc);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(rowId).performLongClick();
        settle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_text_two));
    }

    @Test
    public void job77_collectionsGoodsShopsBrandsRemoveOneEach() {
        synchronized (server.store()) {
            // Two records per kind, for targets 1 and 3; the assertions show that row 0 on each
            // tab is target 3.
            for (String kind : new String[]{"pro", "shop", "brand"})
                for (int t : new int[]{1, 3}) server.store().focus.add(new Store.Rec("member_id", 1, "kind", kind, "target_id", t, "pubdate", Store.now()));
        }
        MainActivity main = mine("1");
        click(main, R.id.mine_follow);
        Activity coll = next(main);
        ViewPager vp = coll.findViewById(R.id.my_collection_viewPager);
        int[] rowIds = {R.id.shop_detailes_total_layout, R.id.shouye_shop_layout, R.id.brand_layout};
        String[] first = {"维生素C咀嚼片 100片", "康泰药店(西单店)", "清源草本"};
        String[] kinds = {"pro", "shop", "brand"};
        for (int tab = 0; tab < 3; tab++) {
            vp.setCurrentItem(tab);
            settle();
            // The fragment's view is read through the pager adapter's getItem, so each tab's page
            // is inspected after setCurrentItem and settle have shown it.
            View page = ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(tab).getView();
            assertEquals(2, rows(page, R.id.goods_collection_recyc));
            assertTrue(visibleTexts(page).toString(), visibleTexts(page).contains(first[tab]));
            // Only goods and shops open a detail screen on tap; the brand tab (index 2) is checked
            // for removal only.
            if (tab < 2) {
                click(((RecyclerView) page.findViewById(R.id.goods_collection_recyc)).findViewHolderForAdapterPosition(0).itemView.findViewById(rowIds[tab]));
                Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(3, open.getIntExtra(tab == 0 ? "goodsId" : "shopId", 0));
            }
            removeFirst(page, rowIds[tab]);
            assertEquals(1, rows(page, R.id.goods_collection_recyc));
            final String kind = kinds[tab];
            synchronized (server.store()) {
                // After one removal of that kind, only target 1 is left in the store.
                assertEquals(1, server.store().focus.stream().filter(f -> f.s("kind").equals(kind)).count());
                assertTrue(server.store().focus.stream().noneMatch(f -> f.s("kind").equals(kind) && f.i("target_id") == 3));
            }
        }
    }

    /** The first view of the given type under root. */
    private static <T extends View> T find(View root, Class<T> type) {
        // A depth-first, pre-order search: the root itself is tested first, then each child
        // subtree in order. It returns null when nothing matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** The entries the area picker's list shows now. */
    private static List<String> areaNames(ListView list) {
        List<String> names = new ArrayList<>();
        // Each entry is built by calling the adapter's getView with no view to recycle, and each
        // one is assumed to be a TextView.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        return names;
    }

    /** Taps the entry with this text in the area picker's list. */
    private void pickArea(ListView list, String name) {
        int i = areaNames(list).indexOf(name);
        // The error lists the current entries so that a failed pick shows which level the picker
        // is on.
        if (i < 0) throw new AssertionError(name + " not in " + areaNames(list));
        // performItemClick gets no view, only the position and id, which is enough to reach the
        // list's item-click listener.
        list.performItemClick(null, i, list.getAdapter().getItemId(i));
        settle();
    }

    @Test
    public void job78_addressesAddWithPickerAndMapEditDelete() {
        // Coarse location is granted up front so that the map screen can look up nearby places.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = mine("1");
        click(main, R.id.mine_harvest_address);
        Activity list = next(main);
        assertTrue(visibleTexts(list.findViewById(R.id.recycleview)).contains("张三"));
        click(list, R.id.help_you_find_right);
        Activity add = next(list);
        assertEquals("新增地址", text(add, R.id.help_you_find_name));
        type(add, R.id.addaddress_name, "王五");
        type(add, R.id.addaddress_phone, "13700001111");
        click(add, R.id.addaddress_dizhi);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView areas = find(picker.getWindow().getDecorView(), ListView.class);
        List<String> provinces = areaNames(areas);
        // Beijing must appear exactly once among the provinces, and a district name must not
        // appear at the province level.
        assertEquals(provinces.toString(), provinces.indexOf("北京市"), provinces.lastIndexOf("北京市"));
        assertFalse(provinces.contains("朝阳区"));
        // Beijing is picked twice because at the city level the municipality repeats its own name;
        // after the district is picked, the picker closes and joins the three names with hyphens.
        pickArea(areas, "北京市");
        pickArea(areas, "北京市");
        pickArea(areas, "朝阳区");
        assertEquals("北京市-北京市-朝阳区", text(add, R.id.addaddress_dizhi));
        assertFalse(picker.isShowing());

        click(add, R.id.address_image);
        // The map screen is launched by hand with the captured intent, and its result is later fed
        // back through receiveResult to stand in for the return trip.
        Intent toMap = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity map = launch(Query_Address.class, toMap);
        RecyclerView pois = map.findViewById(R.id.poi_recycleivew);
        assertTrue(pois.getAdapter().getItemCount() > 1);
        String poi = ((TextView) pois.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.city_one)).getText().toString();
        click(pois.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.get_geoCode_lauyout));
        shadowOf(add).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The chosen place name fills the door-number field, which enables the save button.
        assertEquals(poi, text(add, R.id.addaddress_door));
        assertTrue(add.findViewById(R.id.addaddress_next).isEnabled());
        click(add, R.id.addaddress_next);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        int newId, city;
        synchronized (server.store()) {
            Store.Rec a = server.store().addresses.values().stream().filter(x -> x.s("fullname").equals("王五")).findFirst().get();
            assertEquals("北京市-北京市-朝阳区", a.s("address"));
            assertEquals(poi, a.s("address_area"));
            newId = a.i("_id");
            city = a.i("citys");
            // The saved address must carry a positive city id, derived from the picked area.
            assertTrue(city > 0);
        }

        click(main, R.id.mine_harvest_address);
        list = next(main);
        RecyclerView rv = list.findViewById(R.id.recycleview);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is the new address, after the one that was already seeded.
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.takeAddress_layout));
        Activity edit = next(list);
        assertEquals("修改地址", text(edit, R.id.help_you_find_name));
        assertEquals("王五", text(edit, R.id.addaddress_name));
        // An empty name is refused before any request is sent, and the assertion on the store then
        // shows that a successful edit keeps the city id.
        type(edit, R.id.addaddress_name, "");
        click(edit, R.id.addaddress_next);
        assertEquals("请输入您的姓名", toast());
        type(edit, R.id.addaddress_name, "王小五");
        click(edit, R.id.addaddress_next);
        assertEquals("修改成功", toast());
        synchronized (server.store()) {
            assertEquals("王小五", server.store().addresses.get(newId).s("fullname"));
            assertEquals(city, server.store().addresses.get(newId).i("citys"));
        }

        click(main, R.id.mine_harvest_address);
        list = next(main);
        rv = list.findViewById(R.id.recycleview);
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.takeAddress_layout));
        Activity del = next(list);
        // Deleting from the edit screen removes the record from the store by its id.
        click(del, R.id.delete_address);
        assertEquals("删除成功", toast());
        synchronized (server.store()) { assertFalse(server.store().addresses.containsKey(newId)); }
    }

    @Test
    public void job79_applyToOpenShopThenAlreadyOpen() {
        MainActivity main = mine("1");
        click(main, R.id.mine_business_wokr);
        Activity apply = next(main);
        assertEquals("申请开店", text(apply, R.id.help_you_find_name));
        click(apply, R.id.applay_shop_selectAdd);
        ListView areas = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        pickArea(areas, "北京市");
        pickArea(areas, "北京市");
        pickArea(areas, "东城区");
        assertEquals("北京市-北京市-东城区", text(apply, R.id.applay_select_address));
        type(apply, R.id.applay_address, "东直门内大街5号");
        type(apply, R.id.applay_shopName, "明康药房");
        type(apply, R.id.applay_name, "张三");
        // The submit button stays disabled until the phone number, the last required field, is
        // filled in.
        assertFalse(apply.findViewById(R.id.bind_apliay_btn).isEnabled());
        type(apply, R.id.applay_phone, "13800138000");
        StringBuilder longText = new StringBuilder();
        // 301 characters go in; the field keeps 300 and warns with a toast.
        for (int i = 0; i < 301; i++) longText.append('药');
        type(apply, R.id.applay_input_tv, longText.toString());
        assertEquals(300, text(apply, R.id.applay_input_tv).length());
        assertEquals("最多只能输入300字!!!", toast());
        type(apply, R.id.applay_input_tv, "社区药房,执业药师在店");
        assertTrue(apply.findViewById(R.id.bind_apliay_btn).isEnabled());
        click(apply, R.id.bind_apliay_btn);
        assertTrue(apply.isFinishing());
        synchronized (server.store()) {
            Store.Rec a = server.store().shopApplications.get(0);
            assertEquals("明康药房", a.s("shop_name"));
            assertEquals("北京市-北京市-东城区", a.s("area"));
            // After applying, the member's isopen flag is 0 (application pending), and that makes
            // the same menu entry open AlreadyOpen the next time.
            assertEquals("0", server.store().members.get(1).s("isopen"));
        }

        main = mine("1");
        click(main, R.id.mine_business_wokr);
        Activity open = next(main);
        assertTrue(open instanceof AlreadyOpen);
        click(open, R.id.openshop_tv);
        // The call button dials the platform's service number.
        assertEquals("tel:010-55501234", shadowOf(open).getNextStartedActivity().getDataString());
    }

    /** The first text view under root whose text starts with the given words. */
    private static TextView byText(View root, String start) {
        // The prefix only picks the first matching text; findText then finds the view whose
        // trimmed text equals that full string.
        for (String t : visibleTexts(root)) if (t.startsWith(start)) return findText(root, t);
        throw new AssertionError("no " + start + " in " + visibleTexts(root));
    }

    private static TextView findText(View v, String t) {
        // Text is compared after trim, so padding in a view's text does not stop a match.
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString().trim())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = findText(((ViewGroup) v).getChildAt(i), t);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void job80_feedbackWithImagesThenReplyThread() throws Exception {
        // The gallery must hold the two images before the picker opens.
        pictures();
        MainActivity main = mine("1");
        click(main, R.id.mine_feedback);
        Activity feed = next(main);
        assertEquals("意见反馈", text(feed, R.id.help_you_find_name));
        RecyclerView cells = feed.findViewById(R.id.recyclerView);
        // Cell 0 is the add-picture cell while no picture has been chosen.
        click(cells.findViewHolderForAdapterPosition(0).itemView);
        Intent toPicker = shadowOf(feed).getNextStartedActivityForResult().intent;
        Activity picker = launch(ImageGridActivity.class, toPicker);
        RecyclerView grid = find(picker.getWindow().getDecorView(), RecyclerView.class);
        // Grid positions 1 and 2 are the two gallery images; the done button then reads 2 of a
        // maximum of 4.
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        click(grid.findViewHolderForAdapterPosition(2).itemView);
        click(byText(picker.getWindow().getDecorView(), "完成(2/4)"));
        shadowOf(feed).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Two picture cells plus the add cell make 3.
        assertEquals(3, cells.getAdapter().getItemCount());
        type(feed, R.id.mine_feed, "希望增加夜间配送");
        // The message has 8 characters, and the counter shows that against the 300 limit.
        assertEquals("您还能输入8/300字", text(feed, R.id.mine_feed_num));
        click(feed, R.id.mine_feed_submit);
        // Uploads and submission are asynchronous, so this polls for up to five seconds, in 50 ms
        // steps, until both pictures are uploaded and the screen is finishing.
        for (int i = 0; i < 100 && (uploads() < 2 || !feed.isFinishing()); i++) { Thread.sleep(50); settle(); }
        assertEquals("提交成功,感谢您的反馈", toast());
        assertEquals(2, uploads());
        synchronized (server.store()) {   // the feedback carries both uploaded pictures
            String[] imgs = server.store().feedback.get(0).s("img_arr").split(",");
            assertEquals(2, imgs.length);
            // img_arr is a comma-separated list of URLs; the last path segment of each must be a
            // key in the store's uploads.
            for (String u : imgs) assertTrue(u, server.store().uploads.containsKey(u.substring(u.lastIndexOf('/') + 1)));
        }

        click(main, R.id.mine_feedback);
        Activity thread = next(main);
        View list = thread.findViewById(R.id.expandlistview);
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("希望增加夜间配送"));
        // Tapping the platform reply opens the reply sheet.
        click(byText(list, "平台回复:"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // An empty reply is refused; after that the text is set directly on the sheet's field.
        click(sheet.findViewById(R.id.dialog_comment_bt));
        assertEquals("回复内容不能为空", toast());
        ((TextView) sheet.findViewById(R.id.dialog_comment_et)).setText("好的,谢谢");
        click(sheet.findViewById(R.id.dialog_comment_bt));
        assertEquals("回复成功", toast());
        assertTrue(visibleTexts(list).contains("我的回复: 好的,谢谢"));
        synchronized (server.store()) {
            // The member's reply is appended as the second message in the thread, with int_type 2.
            Store.Rec last = server.store().feedback.get(0).recs("msg").get(1);
            assertEquals("好的,谢谢", last.s("content"));
            assertEquals(2, last.i("int_type"));
        }
    }

    @Test
    public void job80_feedbackWithPicturesFromTwoPickerBatches() throws Exception {
        pictures();
        MainActivity main = mine("1");
        click(main, R.id.mine_feedback);
        Activity feed = next(main);
        // The add cell sits after the pictures chosen so far, so it moves to position batch; each
        // trip picks grid image 1 + batch.
        for (int batch = 0; batch < 2; batch++) {   // one picture per trip to the picker; the add cell moves along
            click(row(feed, R.id.recyclerView, batch));
            Intent toPicker = shadowOf(feed).getNextStartedActivityForResult().intent;
            Activity picker = launch(ImageGridActivity.class, toPicker);
            click(find(picker.getWindow().getDecorView(), RecyclerView.class).findViewHolderForAdapterPosition(1 + batch).itemView);
            // The picker's limit drops by one per picture already chosen, so the button reads 1/4
            // and then 1/3.
            click(byText(picker.getWindow().getDecorView(), "完成(1/" + (4 - batch) + ")"));
            shadowOf(feed).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        // Two pictures plus the add cell again make 3 cells.
        assertEquals(3, rows(feed, R.id.recyclerView));
        type(feed, R.id.mine_feed, "药盒有破损");
        click(feed, R.id.mine_feed_submit);
        for (int i = 0; i < 100 && (uploads() < 2 || !feed.isFinishing()); i++) { Thread.sleep(50); settle(); }
        assertEquals(2, uploads());
        synchronized (server.store()) { assertEquals(2, server.store().feedback.get(0).s("img_arr").split(",").length); }
    }

    @Test
    public void job80_replyThreadWhenOnlyTheFirstFeedbackIsAnswered() throws Exception {
        synchronized (server.store()) {   // two earlier threads; the platform answered only the first
            // This thread has one platform reply (int_type 3); the next thread's msg list is
            // empty, so it has no reply row.
            server.store().feedback.add(new Store.Rec("_id", 9101, "member_id", 1, "int_type", 1, "content", "配送太慢", "img_arr", "", "pubdate", "2026-05-02 10:00:00",
                    "msg", new ArrayList<>(Arrays.asList(new Store.Rec("_id", 9102, "int_type", 3, "content", "已催促药房", "img_arr", "", "pubdate", "2026-05-02 11:00:00")))));
            server.store().feedback.add(new Store.Rec("_id", 9103, "member_id", 1, "int_type", 1, "content", "希望支持医保", "img_arr", "", "pubdate", "2026-05-01 09:00:00",
                    "msg", new ArrayList<>()));
        }
        MainActivity main = mine("1");
        click(main, R.id.mine_feedback);
        // The threads are listed newest first; under the unanswered thread there is no reply row
        // at all.
        assertEquals(Arrays.asList("小明", "2026-05-02 10:00:00", "配送太慢", "平台回复:已催促药房", "小明", "2026-05-01 09:00:00", "希望支持医保"),
                visibleTexts(next(main).findViewById(R.id.expandlistview)));
    }

    private static void pictures() throws Exception {   // a.png and b.png in the gallery, readable
        // Writes into the app's external pictures directory, where the picker looks for gallery
        // images.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (String n : new String[]{"a.png", "b.png"}) {
            BufferedImage im = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
            // One pixel set from the file name's hash makes the two images differ in content.
            im.setRGB(1, 1, n.hashCode());
            ImageIO.write(im, "png", new File(pictures, n));
        }
        // The media-read permission lets the picker list the files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    private int uploads() {
        // Reads the store's upload count under its lock, so the polling loops can call it between
        // waits.
        synchronized (server.store()) { return server.store().uploads.size(); }
    }

    @Test
    public void job81_aboutAndTheThreeProtocols() throws Exception {
        MainActivity main = mine("1");
        click(main, R.id.mine_about_us);
        Activity about = next(main);
        // The installed version is V3.0, and while the server reports the same version no update
        // dialog is showing.
        assertEquals("V3.0", text(about, R.id.about_us_version));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        int[] rows = {R.id.mine_about_us_service, R.id.mine_about_us_guide, R.id.mine_about_us_hide};
        String[] titles = {"用户注册服务协议", "平台服务协议和交易规则", "隐私政策"};
        // The protocol type codes are 1, 3 and 2, in the same order as the rows and titles above.
        String[] types = {"1", "3", "2"};
        for (int i = 0; i < 3; i++) {
            click(about, rows[i]);
            Activity web = next(about);
            assertEquals(titles[i], text(web, R.id.help_you_find_name));
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(url, url.endsWith("&types=" + types[i]));
            // what the web view fetches: the page the backend serves at that path
            String path = url.replaceFirst("^https://[^/]*", "");
            try (java.io.InputStream in = new URL(server.url() + path).openStream()) {
                assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h3>" + titles[i] + "</h3>"));
            }
        }

        // A server version of 3.1 is above 3.0, so opening the page shows the forced-update
        // dialog.
        synchronized (server.store()) { server.store().config.put("versions_android", "3.1"); }
        click(main, R.id.mine_about_us);
        next(main);
        assertEquals("如不更新将无法正常使用", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // a three-part server version above 3.0 asks for the update too
        ShadowDialog.getLatestDialog().dismiss();
        synchronized (server.store()) { server.store().config.put("versions_android", "3.0.1"); }
        click(main, R.id.mine_about_us);
        next(main);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("如不更新将无法正常使用", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    private static void receive(String from, String text, long time) {
        // An incoming text message addressed to the current user and saved locally counts as
        // unread in its conversation.
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom(from);
        m.setTo("yt1");
        m.setMsgTime(time);
        m.addBody(new EMTextMessageBody(text));
        EMClient.getInstance().chatManager().saveMessage(m);
    }

    @Test
    public void job82_conversationListWithUnreadCounts() {
        MainActivity main = mine("1");
        assertEquals("yt1", EMClient.getInstance().getCurrentUser());
        // Existing conversations are deleted first so that only the three messages below are
        // counted.
        for (String id : EMClient.getInstance().chatManager().getAllConversations().keySet())
            EMClient.getInstance().chatManager().deleteConversation(id, true);
        long now = System.currentTimeMillis();
        receive("yt2", "你好,在吗", now - 60000);
        receive("doc_1", "您好,请问哪里不舒服?", now - 30000);
        receive("doc_1", "请按说明书服用", now);
        settle();
        click(main, R.id.mine_messange);
        Activity list = next(main);
        RecyclerView rv = list.findViewById(R.id.conversation_list);
        // Three messages from two peers give two conversations, ordered by latest message: doc_1
        // (2 unread) first, then yt2 (1 unread).
        assertEquals(2, rv.getAdapter().getItemCount());
        View doc = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("请按说明书服用", ((TextView) doc.findViewById(R.id.conversation_item_message)).getText().toString());
        assertEquals("2", ((TextView) doc.findViewById(R.id.conversation_item_unread)).getText().toString());
        View friend = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("你好,在吗", ((TextView) friend.findViewById(R.id.conversation_item_message)).getText().toString());
        assertEquals("1", ((TextView) friend.findViewById(R.id.conversation_item_unread)).getText().toString());

        // Opening the chat marks doc_1's messages read, so on return its unread badge is gone
        // while yt2 still shows 1.
        click(doc);
        Activity chat = next(list);
        assertEquals("doc_1", chat.getIntent().getStringExtra("userId"));
        click(main, R.id.mine_messange);
        list = next(main);
        rv = list.findViewById(R.id.conversation_list);
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.conversation_item_unread).getVisibility());
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.conversation_item_unread).getVisibility());
        assertEquals(1, EMClient.getInstance().chatManager().getUnreadMessageCount());
        // Logging in again rebuilds the 我的 tab, whose chat badge must show the single remaining
        // unread message.
        assertEquals("1", text(mine("1"), R.id.chat_unmessageNum));
    }

    /** Refusals the wallet, shop-application and address screens branch on: shown, nothing changed. */
    @Test
    public void refusalsAreShownAndChangeNothing() {
        MainActivity main = mine("1");
        click(main, R.id.mine_balance_detail);
        Activity detail = next(main);
        click(detail, R.id.help_you_find_right);
        Activity crash = next(detail);
        synchronized (server.store()) {
            // Binding a payout account up front means the amount checks, not the binding dialog,
            // decide the outcome.
            server.store().members.get(1).put("alipay", new Store.Rec("RealName", "张三", "account", "zs@example.com", "mobile", "13800138000"));
        }
        // A zero amount is refused and the screen stays open.
        type(crash, R.id.input_crash_money, "0");
        click(crash, R.id.crash_submit);
        assertEquals("请输入正确的提现金额", toast());
        assertFalse(crash.isFinishing());
        // With the balance lowered to 50, a withdrawal of 100 is refused and the screen closes.
        synchronized (server.store()) { server.store().members.get(1).put("balance", 50.0); }
        type(crash, R.id.input_crash_money, "100");
        click(crash, R.id.crash_submit);
        assertEquals("提现金额超出可用余额", toast());
        assertTrue(crash.isFinishing());
        synchronized (server.store()) {
            assertEquals(50.0, server.store().members.get(1).d("balance"), 0.001);
            // The only bill for member 1 is the one already seeded, so no withdrawal bill was
            // written.
            assertEquals(1, server.store().bills.stream().filter(b -> b.i("member_id") == 1).count());
        }

        // isopen 0 marks a pending application; a second application is refused and nothing is
        // stored.
        synchronized (server.store()) { server.store().members.get(1).put("isopen", "0"); }
        click(main, R.id.mine_business_wokr);
        Activity apply = next(main);
        click(apply, R.id.applay_shop_selectAdd);
        ListView areas = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        pickArea(areas, "上海市");
        pickArea(areas, "上海市");
        pickArea(areas, "浦东新区");
        type(apply, R.id.applay_address, "世纪大道1号");
        type(apply, R.id.applay_shopName, "浦东药房");
        type(apply, R.id.applay_name, "张三");
        type(apply, R.id.applay_phone, "13800138000");
        type(apply, R.id.applay_input_tv, "社区药房");
        click(apply, R.id.bind_apliay_btn);
        assertEquals("您已提交过开店申请,请耐心等待审核", toast());
        assertFalse(apply.isFinishing());
        synchronized (server.store()) { assertTrue(server.store().shopApplications.isEmpty()); }

        click(main, R.id.mine_harvest_address);
        Activity list = next(main);
        click(((RecyclerView) list.findViewById(R.id.recycleview)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.takeAddress_layout));
        Activity edit = next(list);
        // An empty phone number and then an empty door number are each refused in turn, and the
        // stored address keeps its door number.
        type(edit, R.id.addaddress_phone, "");
        click(edit, R.id.addaddress_next);
        assertEquals("请输入您的联系方式", toast());
        type(edit, R.id.addaddress_phone, "13800138000");
        type(edit, R.id.addaddress_door, "");
        click(edit, R.id.addaddress_next);
        assertEquals("请输入您的门牌号", toast());
        assertFalse(edit.isFinishing());
        synchronized (server.store()) { assertEquals("东华门大街1号院2号楼301", server.store().addresses.get(1).s("address_area")); }
    }
}
