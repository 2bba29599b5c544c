/*
 * Drives the goods-detail, shop and shop-info screens under Robolectric and checks both what the
 * views show and what the backend store records after each tap. Most tests open a screen through
 * goods, shop or searchedShop, which start an activity from intent extras and then follow taps
 * with next, so shop pages are reached the way a user reaches them. Every read of server.store()
 * is made inside a synchronized block on the store object. Records a test puts there before
 * launching, such as cart lines or reviews, shape what the screens then load. Logging in with
 * loginAs changes the paths: as a guest, collect, add-to-cart, follow and share lead to the
 * registration screen instead. waitFor and pullUp pump the main looper for work that finishes
 * after a click returns.
 */
package com.example.lenovo.medicinechildproject.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.AllEvalute;
import com.example.lenovo.medicinechildproject.activity.Brand_Detailes;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.GoodsSearch;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.activity.QueryChuFang;
import com.example.lenovo.medicinechildproject.activity.ShopCar;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.activity.ShopDetails;
import com.example.lenovo.medicinechildproject.activity.Shop_Detailes_Goods;
import com.example.lenovo.medicinechildproject.chat.Chat;
import com.example.lenovo.medicinechildproject.flowlayout.AutoFlowLayout;
import com.jelly.mango.Mango;
import com.jelly.mango.MangoActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Store.Rec;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods and shops (jobs D32-D47). */
public class GoodsShopJobsTest extends AppTest {

    /**
     * Builds the goods-detail intent; a shopId of 0 leaves the "shopid" extra out altogether, so
     * goods(1, 0) opens the goods without a shop while goods(2, 1) sends goodsId 2 and shopid 1.
     */
    private Goods_Detailes goods(int goodsId, int shopId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Goods_Detailes.class);
        i.putExtra("goodsId", goodsId);
        if (shopId != 0) i.putExtra("shopid", shopId);
        return launch(Goods_Detailes.class, i);
    }

    /**
     * Reads every visible text in the whole window, toolbar included, not only the content area.
     */
    private List<String> seen(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    @Test
    public void job32_goodsDetailWithAndWithoutShop() {
        loginAs("1");
        MainActivity main = launch(MainActivity.class);
        // The goods id is read from the started screen's intent rather than fixed, so the check
        // follows whatever goods the home image links to.
        click(main.findViewById(R.id.shouye_juhuasuan_imageview));
        Goods_Detailes d = next(main);
        int id = d.getIntent().getIntExtra("goodsId", 0);
        Rec p;
        synchronized (server.store()) { p = server.store().products.get(id); }
        List<String> t = seen(d);
        assertTrue(t.toString(), t.contains(p.s("pro_name")));
        synchronized (server.store()) {
            // Opening the detail as a logged-in member recorded a footprint; index 0 holds the
            // newest one, as footprintsOnePerGoodsNewestFirstAndOnlyForMembers also shows.
            assertEquals(id, server.store().footprints.get(0).i("pro_id"));
        }
        // With shop 1 given, the page shows that shop's name next to the goods name.
        Goods_Detailes s = goods(2, 1);
        t = seen(s);
        assertTrue(t.toString(), t.contains("康宁大药房(旗舰店)"));
        assertTrue(t.toString(), t.contains("健胃消食片"));
    }

    @Test
    public void job33_switchSize() {
        loginAs("1");
        Goods_Detailes d = goods(1, 0);
        assertTrue(seen(d).contains("感冒灵颗粒 10g*9袋"));
        AutoFlowLayout sizes = d.findViewById(R.id.goods_detailes_flowlayout);
        // Goods 1 has exactly two sizes; choosing the second must change the price, the name and
        // which chip is selected, all together.
        assertEquals(2, sizes.getChildCount());
        click(sizes.getChildAt(1));
        assertEquals("¥ 19.8", text(d, R.id.goods_foamat_price));
        assertEquals("感冒灵颗粒 10g*12袋", text(d, R.id.goods_name));
        assertTrue(sizes.getChildAt(1).isSelected() && !sizes.getChildAt(0).isSelected());
        click(d, R.id.goods_foamat_add_shopcar);
        // Opened without a shop, add-to-cart shows a popup of shops instead of adding directly;
        // the first shop is picked and the choice confirmed.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(((RecyclerView) pop.findViewById(R.id.addshop_car_recyc)).getChildAt(0));
        click(pop.findViewById(R.id.addshop_car_query));
        synchronized (server.store()) {
            // The cart line holds product 35, the id of the selected size, not goods 1, so the
            // size switch changes which product goes into the cart.
            assertEquals(35, server.store().cart.values().iterator().next().i("pro_id"));
        }
        // Switching back restores the first size's price and name.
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
        // The player is pointed at the video of goods 1.
        assertEquals("http://vod.medstore.example:808/video/ganmaoling.mp4", player.jzDataSource.getCurrentUrl());
        // Any state other than STATE_NORMAL means the tap started playback rather than only
        // showing the player.
        assertTrue(player.state != Jzvd.STATE_NORMAL);
        // Goods 2 has no video, so its play button is hidden.
        assertEquals(View.GONE, goods(2, 0).findViewById(R.id.goods_foamat_vodeo).getVisibility());
    }

    @Test
    public void job35_collectAndUncollect() {
        Goods_Detailes guest = goods(1, 0);
        click(guest, R.id.goodes_collect);
        // As a guest, collecting leads to the registration screen.
        assertEquals(GoRegister.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        loginAs("1");
        Goods_Detailes d = goods(1, 0);
        click(d, R.id.goodes_collect);
        assertEquals("收藏成功", toast());
        synchronized (server.store()) { assertTrue(server.store().focused(server.store().members.get(1), "pro", 1)); }
        // A second tap on the same button toggles the collection off.
        click(d, R.id.goodes_collect);
        assertEquals("已取消收藏", toast());
        // Goods 2 opened from shop 1 is collected on its own; goods 1 stays uncollected after the
        // earlier toggle.
        Goods_Detailes s = goods(2, 1);
        click(s, R.id.goodes_collect);
        assertEquals("收藏成功", toast());
        synchronized (server.store()) {
            assertTrue(!server.store().focused(server.store().members.get(1), "pro", 1));
            assertTrue(server.store().focused(server.store().members.get(1), "pro", 2));
        }
    }

    @Test
    public void job36_shareGoodsToWeChat() {
        Goods_Detailes d = goods(1, 0);
        // The list that recordWeChat returns is filled with the outgoing WeChat requests; it is
        // set up before the share taps so both requests land in it.
        List<BaseReq> sent = recordWeChat();
        // The share button is tapped before each target so each target is picked from the newest
        // dialog.
        click(d, R.id.goodes_zhuanfa);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wx_share));
        click(d, R.id.goodes_zhuanfa);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wxcicle_share));
        // The requests are appended after the clicks return, so the looper is pumped until both
        // are recorded or ten seconds pass.
        waitFor(() -> sent.size() == 2);
        for (BaseReq r : sent) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) r;
            // Both requests carry the same page address with pro_id 1 and shop_ID 0, the size name
            // as title and a thumbnail, and pass the SDK's own checkArgs.
            assertEquals("https://www.medstore.example:8001/demo1.html?pro_id=1&shop_ID=0&city=1&int_type=0",
                    ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertEquals("感冒灵颗粒 10g*9袋", req.message.title);
            assertTrue(req.message.thumbData != null && req.checkArgs());
        }
        // The order follows the taps: the first request goes to a chat session, the second to the
        // timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) sent.get(0)).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(1)).scene);
    }

    @Test
    public void job37_allCommentsPaging() {
        String nick;
        int count;
        synchronized (server.store()) {
            // Adds 24 reviews of goods 1 in shop 1 so that, together with the seeded ones, there
            // are more than a page of 20.
            for (int i = 0; i < 24; i++)
                server.store().comments.add(new Rec("pro_id", 1, "shop_id", 1, "member_id", 1, "content", "评价" + i, "score", 4,
                        "images", new ArrayList<>(), "Source", "Android客户端", "pubdate", "2024-04-01 10:00:00"));
            // count and the first reviewer's nickname are both taken from commentsOf(1), so the
            // expectations follow whatever reviews the store holds.
            nick = server.store().members.get(server.store().commentsOf(1).get(0).i("member_id")).s("nickName");
            count = server.store().commentsOf(1).size();
        }
        Goods_Detailes d = goods(1, 0);
        // The header count equals all reviews of the goods, not just the first page.
        assertEquals("评论(" + count + ")", text(d, R.id.goods_foamat_comment_num));
        click(d, R.id.goods_foamat_all_comment);
        AllEvalute all = next(d);
        RecyclerView list = all.findViewById(R.id.all_evaulate);
        // Only the first page of 20 is loaded at first.
        assertEquals(20, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // The reviewer name is masked to its first and last characters around two asterisks, so a
        // nickname "abcd" shows as "a**d".
        assertEquals(nick.charAt(0) + "**" + nick.charAt(nick.length() - 1), ((TextView) first.findViewById(R.id.all_evaulate_head_name)).getText().toString());
        // The top row is a seeded review, not one of the 24 added above.
        assertEquals("效果不错,发货很快", ((TextView) first.findViewById(R.id.all_evaulate_describe)).getText().toString());
        RecyclerView pics = first.findViewById(R.id.all_evaulate_recyc_pic);
        // Tapping a review picture opens the Mango image viewer.
        click(pics.getChildAt(0));
        assertEquals(MangoActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        // Pulling up past the end loads the rest, so the list then holds every review.
        pullUp(all.findViewById(R.id.refreshLayout));
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void job38_addToCartFromGoodsDetail() {
        // Guests are sent to registration from add-to-cart as well.
        Goods_Detailes guest = goods(2, 1);
        click(guest, R.id.goods_foamat_add_shopcar);
        assertEquals(GoRegister.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        loginAs("1");
        Goods_Detailes s = goods(2, 1);
        // With a shop in the intent, add-to-cart adds one unit at once and the badge shows 1.
        click(s, R.id.goods_foamat_add_shopcar);
        assertEquals("1", text(s, R.id.goods_foamat_messageNum));
        Goods_Detailes d = goods(1, 0);
        click(d, R.id.goods_foamat_add_shopcar);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView shops = pop.findViewById(R.id.addshop_car_recyc);
        // Goods 1 without a shop is sold by more than one shop, so the popup offers a choice.
        assertTrue(shops.getAdapter().getItemCount() > 1);
        assertTrue(visibleTexts(pop).containsAll(Arrays.asList("康宁大药房(旗舰店)", "仁心大药房(东四店)")));
        // Decreasing the starting quantity of 1 is refused with a toast, so the add below brings
        // it to 2.
        click(pop.findViewById(R.id.addshop_car_descrase));
        assertEquals("商品数量不能为0", toast());
        click(pop.findViewById(R.id.addshop_car_add));
        // The second shop in the list is picked.
        click(shops.getChildAt(1));
        click(pop.findViewById(R.id.addshop_car_query));
        // The badge counts units over all lines: 1 from the earlier add plus 2 here makes 3.
        assertEquals("3", text(d, R.id.goods_foamat_messageNum));
        click(d, R.id.goods_foamat_shopcar);
        assertEquals(ShopCar.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        synchronized (server.store()) {
            Rec line = null;
            // Finds the cart line of goods 1; if several matched, the last one seen would be kept.
            for (Rec c : server.store().cart.values()) if (c.i("pro_id") == 1) line = c;
            assertEquals(2, line.i("number"));
        }
    }

    @Test
    public void job39_consultPharmacist() {
        loginAs("1");
        Goods_Detailes d = goods(1, 0);
        // Pharmacist consultation opens a chat whose user id starts with "doc_" and shows a card
        // with the goods name and price.
        click(d, R.id.goods_foamat_guidance);
        Chat chat = next(d);
        assertTrue(chat.getIntent().getStringExtra("userId").startsWith("doc_"));
        List<String> t = seen(chat);
        assertTrue(t.toString(), t.contains("感冒灵颗粒 10g*9袋"));
        assertTrue(t.toString(), t.contains("¥15.8"));
    }

    /**
     * Shop pages are reached as a user reaches them, through goods 2 opened with that shop and its
     * enter-shop button; the started shop page is returned.
     */
    private ShopDetailes_New shop(int shopId) {
        Goods_Detailes d = goods(2, shopId);
        click(d, R.id.goods_enter_shop);
        return next(d);
    }

    /**
     * Reads the sale price on the first card; the text starts with a currency sign, which callers
     * drop with substring(1) before parsing.
     */
    private String firstPrice(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.shop_detailes_two_salePrice)).getText().toString();
    }

    @Test
    public void job40_shopPage() {
        loginAs("1");
        synchronized (server.store()) {
            // A cart line for product 3 is stored before the page opens, so the shop page's badge
            // must show 2 on load.
            server.store().addToCart(server.store().members.get(1), 1, server.store().products.get(3), 2, 1, 1);
        }
        ShopDetailes_New s = shop(1);
        assertEquals("2", text(s, R.id.shop_detailes_messageNum));
        List<String> t = seen(s);
        int count;
        // The total label counts every listing of shop 1, the same number the full list reaches
        // after paging.
        synchronized (server.store()) { count = server.store().listingsOf(1).size(); }
        assertEquals("康宁大药房(旗舰店)", text(s, R.id.shop_detailes_shopname));
        assertEquals("全部商品:  " + count, text(s, R.id.shop_detailes_total_goods));
        assertEquals("+ 关注", text(s, R.id.shop_detailes_addfollow));
        RecyclerView classes = s.findViewById(R.id.horizontal_recycleview);
        RecyclerView goods = s.findViewById(R.id.horizontal_finally);
        assertTrue(classes.getAdapter().getItemCount() > 1);
        // The goods grid starts with a first page of 20; pulling up loads the remainder.
        assertEquals(20, goods.getAdapter().getItemCount());
        assertTrue(t.toString(), t.contains("感冒灵颗粒 10g*9袋"));   // the grid cards show their names
        pullUp(s.findViewById(R.id.refreshLayout));
        assertEquals(count, goods.getAdapter().getItemCount());
        // sort: price low to high, then high to low
        click(s, R.id.chinese_westrn_paixu_layout);
        // In the sort menu, entry 1 orders prices low to high and entry 2 high to low; each is
        // judged by the first card's price.
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shouye_popwindow_recycleivew);
        click(menu.getChildAt(1));
        String low = firstPrice(goods);
        click(s, R.id.chinese_westrn_paixu_layout);
        click(s, R.id.chinese_westrn_paixu_layout);
        click(menu.getChildAt(2));
        String high = firstPrice(goods);
        // Both prices are parsed after the leading currency sign is stripped, and low must be
        // strictly below high; for example "¥5.5" becomes 5.5.
        assertTrue(low + " " + high, Double.parseDouble(low.substring(1)) < Double.parseDouble(high.substring(1)));
        click(s, R.id.chinese_westrn_sales);
        // Sorting by sales reloads from the first page, so the list is back to 20.
        assertEquals(20, goods.getAdapter().getItemCount());
        // a category
        click(classes.getChildAt(0));
        // Picking a category shows the clear-filter layout and narrows the list below a full page.
        assertEquals(View.VISIBLE, s.findViewById(R.id.shop_detailes_deletelayout).getVisibility());
        assertTrue(goods.getAdapter().getItemCount() < 20);
        // a goods of the shop opens its detail with the shop
        click(goods.getChildAt(0).findViewById(R.id.shop_detailes_two_layout));
        Goods_Detailes d = next(s);
        // The goods opened from the shop carries shopid 1, so its detail shows that shop.
        assertEquals(1, d.getIntent().getIntExtra("shopid", 0));
        assertTrue(seen(d).contains("康宁大药房(旗舰店)"));
    }

    @Test
    public void job41_addToCartFromShopAndBrandList() {
        loginAs("1");
        ShopDetailes_New s = shop(2);
        RecyclerView goods = s.findViewById(R.id.horizontal_finally);
        // Shop 2 has at least one group-buy card, shown with a text that starts with the group-buy
        // label.
        assertTrue(seen(s).stream().anyMatch(x -> x.startsWith("拼团")));
        click(goods.getChildAt(0).findViewById(R.id.shop_detailes_two_shopcar));
        assertEquals("1", text(s, R.id.shop_detailes_messageNum));
        // The filter button switches the layout, and the new cards use another cart button id,
        // shop_detailes_shopcar instead of shop_detailes_two_shopcar.
        click(s, R.id.chinese_westrn_select_fillter);
        click(goods.getChildAt(1).findViewById(R.id.shop_detailes_shopcar));
        assertEquals("2", text(s, R.id.shop_detailes_messageNum));
        synchronized (server.store()) {
            // Both adds went to shop 2 as separate lines.
            assertEquals(2, server.store().cart.size());
            for (Rec c : server.store().cart.values()) assertEquals(2, c.i("shop_id"));
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Brand_Detailes.class);
        i.putExtra("brandId", 1);
        Brand_Detailes b = launch(Brand_Detailes.class, i);
        RecyclerView list = b.findViewById(R.id.brand_detailes_recycleview);
        click(list.getChildAt(0).findViewById(R.id.shop_detailes_two_shopcar));
        // cartCount(1) counts over all of member 1's lines, so the add from the brand page brings
        // it from 2 to 3.
        synchronized (server.store()) { assertEquals(3, server.store().cartCount(1)); }
    }

    @Test
    public void job42_followAndUnfollowShop() {
        loginAs("1");
        ShopDetailes_New s = shop(1);
        click(s, R.id.shop_detailes_addfollow);
        // Following changes the label to followed and gives shop 1 one fan.
        assertEquals("关注成功", toast());
        assertEquals("已关注", text(s, R.id.shop_detailes_addfollow));
        synchronized (server.store()) { assertEquals(1, server.store().fans("shop", 1)); }
        // A freshly opened shop page reads the follow state and fan count back from the store.
        ShopDetailes_New again = shop(1);
        assertEquals("粉丝:  1", text(again, R.id.shop_detailes_total_fans));
        assertEquals("已关注", text(again, R.id.shop_detailes_addfollow));
        // The first page still shows followed, so tapping it there unfollows and the fan count
        // drops back to 0.
        click(s, R.id.shop_detailes_addfollow);
        assertEquals("已取消关注", toast());
        synchronized (server.store()) { assertEquals(0, server.store().fans("shop", 1)); }
    }

    @Test
    public void job43_shopInfoAndQualifications() {
        ShopDetailes_New s = shop(1);
        click(s, R.id.shop_detailes_small_layout);
        Shop_Detailes_Goods info = next(s);
        List<String> t = seen(info);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("店铺详情", "康宁大药房(旗舰店)", "00:00_23:59", "010-55501001")));
        // The info page lists two entries in shop_full_rv and three qualification images.
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.shop_full_rv)).getAdapter().getItemCount());
        RecyclerView apt = info.findViewById(R.id.shop_goods_aptitude_recycleview);
        assertEquals(3, apt.getAdapter().getItemCount());
        // The image is the first child of the second qualification cell; tapping it opens the
        // viewer at position 1 with all three images.
        click(((ViewGroup) apt.getChildAt(1)).getChildAt(0));
        Intent viewer = shadowOf(info).getNextStartedActivity();
        assertEquals(MangoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, Mango.position);
        assertEquals(3, Mango.getImages().size());
    }

    @Test
    public void job44_shareShopAndQrDialog() {
        ShopDetailes_New guest = shop(1);
        click(guest, R.id.shop_detailes_share);
        // Guests are sent to registration before any share dialog appears.
        assertEquals(GoRegister.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        loginAs("1");
        ShopDetailes_New s = shop(1);
        List<BaseReq> sent = recordWeChat();
        click(s, R.id.shop_detailes_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wx_share));
        click(s, R.id.shop_detailes_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wxcicle_share));
        waitFor(() -> sent.size() == 2);
        for (BaseReq r : sent) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) r;
            // The shared shop page address carries shop_id 1 and the sharing member's id 1.
            assertEquals("https://www.sharepage.example:8001/demo.html?city=1&stortord=0&class_shop_two=0&shop_id=1&member_id=1",
                    ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertEquals("康宁大药房(旗舰店)", req.message.title);
            assertTrue(req.message.thumbData != null && req.checkArgs());
        }
        // The QR-code dialog shows the shop name; for shop 4, which has no code, a toast says so.
        click(s, R.id.shopDetailes_code);
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("康宁大药房(旗舰店)"));
        click(shop(4), R.id.shopDetailes_code);
        assertEquals("店铺二维码为空", toast());
    }

    @Test
    public void job45_contactShopGuide() {
        loginAs("1");
        ShopDetailes_New s = shop(2);
        click(s, R.id.shop_detailes_guidance);
        Chat chat = next(s);
        // The guide for shop 2 is chat user "doc_2", and the chat header shows that doctor's
        // nickname from the store.
        assertEquals("doc_2", chat.getIntent().getStringExtra("userId"));
        String doctor;
        synchronized (server.store()) { doctor = server.store().doctors.get(2).s("nickName"); }
        assertEquals(doctor, text(chat, R.id.help_you_find_name));
        // A sent message appears in the chat's own view.
        type(chat, R.id.chat_input, "请问这个药饭前吃吗");
        click(chat, R.id.chat_send);
        assertTrue(seen(chat).contains("请问这个药饭前吃吗"));
    }

    /** The goods search for a word, then the first shop chip it lists. */
    private ShopDetails searchedShop(String word) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsSearch.class);
        i.putExtra("goodsname", word);
        GoodsSearch search = launch(GoodsSearch.class, i);
        RecyclerView shops = search.findViewById(R.id.search_shop_rv);
        // The first shop row must exist, so the search word has to match at least one shop; the
        // row's search_total button opens the ShopDetails page.
        click(shops.getChildAt(0).findViewById(R.id.search_total));
        return next(search);
    }

    @Test
    public void job46_oldShopPageAndPharmacistCall() {
        // A shop found by search opens for guests too, but following there sends them to
        // registration.
        ShopDetails guest = searchedShop("仁心");
        assertEquals("仁心大药房(东四店)", text(guest, R.id.shop_detailes_shopname));
        click(guest, R.id.shop_detailes_addfollow);
        assertEquals(GoRegister.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        loginAs("1");
        ShopDetails s = searchedShop("仁心");
        RecyclerView goods = s.findViewById(R.id.horizontal_finally);
        assertTrue(goods.getAdapter().getItemCount() > 1);
        click(goods.getChildAt(0).findViewById(R.id.shop_detailes_two_shopcar));
        assertEquals("1", text(s, R.id.shop_detailes_messageNum));
        // Following toggles both the label and the fan count of shop 2, one way and back.
        click(s, R.id.shop_detailes_addfollow);
        assertEquals("已关注", text(s, R.id.shop_detailes_addfollow));
        synchronized (server.store()) { assertEquals(1, server.store().fans("shop", 2)); }
        click(s, R.id.shop_detailes_addfollow);
        assertEquals("+ 关注", text(s, R.id.shop_detailes_addfollow));
        synchronized (server.store()) { assertEquals(0, server.store().fans("shop", 2)); }
        click(s, R.id.shop_detailes_guidance);
        // The guidance button on this page shows a phone dialog with the pharmacist's number
        // rather than a chat.
        Dialog phone = ShadowDialog.getLatestDialog();
        assertEquals("010-55502002", ((TextView) phone.findViewById(R.id.pharmacist_phone)).getText().toString());
        click(phone.findViewById(R.id.phone_dialog_call));
        Intent dial = shadowOf(s).getNextStartedActivity();
        // Calling hands the number to the dialer as a tel: URI, which lets the user place the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55502002", dial.getData().toString());
        // 全部商品 opens the searched shop's 店铺详情
        ShopDetails kt = searchedShop("康泰");
        click(kt, R.id.shop_detailes_small_layout);
        // The info page of a second searched shop shows that shop's name, description, opening
        // hours and phone.
        List<String> info = seen(next(kt));
        assertTrue(info.toString(), info.containsAll(Arrays.asList("康泰药店(西单店)", "老字号药店,中药饮片、慢病用药齐全。", "09:00_21:30", "010-55503003")));
    }

    @Test
    public void job46_oldShopPageSortReplacesTheList() {
        ShopDetails s = searchedShop("仁心");
        RecyclerView goods = s.findViewById(R.id.horizontal_finally);
        // The row count before sorting; the sort must keep it, not append sorted rows after the
        // old ones.
        int count = goods.getAdapter().getItemCount();
        click(s, R.id.chinese_westrn_paixu_textview);
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shouye_popwindow_recycleivew);
        click(menu.getChildAt(1));   // 价格由低到高
        assertEquals(count, goods.getAdapter().getItemCount());   // the sorted rows replace the old ones
        List<String> names = new ArrayList<>();
        // last starts at 0, so the first price only has to be non-negative; each later price must
        // be at least the one before, and every name must be new.
        double last = 0;
        for (int i = 0; i < count; i++) {
            // getChildAt(i) expects all count rows to be laid out as children at the same time.
            View card = goods.getChildAt(i);
            String name = ((TextView) card.findViewById(R.id.shop_detailes_two_name)).getText().toString();
            double price = Double.parseDouble(((TextView) card.findViewById(R.id.shop_detailes_two_salePrice)).getText().toString().substring(1));
            assertTrue(name, !names.contains(name) && price >= last);
            names.add(name);
            last = price;
        }
    }

    @Test
    public void job47_prescriptionSlip() {
        loginAs("1");
        ShopDetailes_New s = shop(3);
        // The prescription button opens a web page for the slip whose address ends with the shop
        // and member ids.
        click(s, R.id.open_chufang);
        QueryChuFang slip = next(s);
        assertEquals("处方笺", text(slip, R.id.help_you_find_name));
        String url = shadowOf((WebView) slip.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("?shop_id=3&member_id=1"));
    }

    @Test
    public void cartRefusalsFromGoodsDetail() {
        loginAs("1");
        // a goods gone from the catalogue, opened from a shop: the server's message
        goods(999, 1);
        // Goods 999 is missing from the catalogue; opened with a shop, the server's message comes
        // back as a toast.
        assertEquals("该商品不存在或已下架", toast());
        // a shop that does not sell the goods
        click(goods(2, 3), R.id.goods_foamat_add_shopcar);
        // Shop 3 does not list goods 2, so adding is refused.
        assertEquals("该药店暂无此商品", toast());
        // points goods are not sold through the cart
        click(goods(37, 1), R.id.goods_foamat_add_shopcar);
        // Goods 37 is a points goods and cannot be added through the cart.
        assertEquals("积分商品请在积分商城兑换", toast());
        // a quantity of 0 typed into the shop-picking popup
        Goods_Detailes d = goods(1, 0);
        click(d, R.id.goods_foamat_add_shopcar);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(((RecyclerView) pop.findViewById(R.id.addshop_car_recyc)).getChildAt(0));
        ((TextView) pop.findViewById(R.id.addshop_car_editnum)).setText("0");
        // A typed 0 bypasses the decrease button's check and is caught on confirm; nothing is
        // stored and the badge stays hidden.
        click(pop.findViewById(R.id.addshop_car_query));
        assertEquals("商品数量不能为0", toast());
        synchronized (server.store()) { assertEquals(0, server.store().cartCount(1)); }
        assertEquals(View.GONE, d.findViewById(R.id.goods_foamat_messageNum).getVisibility());
        // the quantity cleared in the popup
        click(d, R.id.goods_foamat_add_shopcar);
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(((RecyclerView) pop.findViewById(R.id.addshop_car_recyc)).getChildAt(0));
        ((TextView) pop.findViewById(R.id.addshop_car_editnum)).setText("");
        // Clears the toast from the previous step, which has the same text, so the assertion
        // passes only if confirming the empty field shows a new toast.
        ShadowToast.reset();
        click(pop.findViewById(R.id.addshop_car_query));
        assertEquals("商品数量不能为0", toast());
        synchronized (server.store()) { assertEquals(0, server.store().cartCount(1)); }
    }

    @Test
    public void footprintsOnePerGoodsNewestFirstAndOnlyForMembers() {
        // Guest visits record no footprint.
        goods(1, 0);
        synchronized (server.store()) { assertTrue(server.store().footprints.isEmpty()); }
        loginAs("1");
        // Visits to goods 1, 2 and 1 leave two footprints: revisiting goods 1 moves it to the
        // front rather than adding a duplicate.
        goods(1, 0);
        goods(2, 1);
        Goods_Detailes d = goods(1, 0);
        synchronized (server.store()) {
            assertEquals(2, server.store().footprints.size());
            assertEquals(1, server.store().footprints.get(0).i("pro_id"));
            assertEquals(2, server.store().footprints.get(1).i("pro_id"));
        }
        click(d, R.id.goodes_more);
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_recycleview);
        // The third entry of the more menu opens the footprint list, which shows both goods names.
        click(menu.getChildAt(2));
        Activity foot = next(d);
        List<String> t = seen(foot);
        assertTrue(t.toString(), t.toString().contains("感冒灵颗粒") && t.toString().contains("健胃消食片"));
    }

    /**
     * Runs settle until the condition holds or ten wall-clock seconds pass; the final assertion
     * fails the test if it never held.
     */
    private void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) settle();
        assertTrue(done.getAsBoolean());
    }

    /** Drags the list's refresh layout up past its end, as a user asks for more. */
    private void pullUp(View refresh) {
        // The refresh layout's first child is taken as its scrolling content and pushed far down,
        // so the drag starts at its end.
        View content = ((ViewGroup) refresh).getChildAt(0);
        content.scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        // Synthesized touches move up from y=400 to y=100 over 150 ms, a 300-pixel pull.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
        // Three seconds of main-looper time let delayed loading and the refresh animation finish
        // before settle runs what is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
    }
}
