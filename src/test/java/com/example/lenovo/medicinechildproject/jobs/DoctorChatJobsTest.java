/*
 * These Robolectric tests cover the doctor list, chat, the medicine-finding request form and the
 * prescription screen. Several flows start from a tile on the main screen, found by its text.
 * Without login such a tile goes to the registration screen, and after login it opens the feature.
 * Chat messages go through the EMClient chat manager. reply() saves incoming messages there
 * directly, so the tests can check the open chat, the conversation list and its unread count.
 * Store records are read under a lock on the store object.
 */
package com.example.lenovo.medicinechildproject.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.CheckNautral;
import com.example.lenovo.medicinechildproject.activity.DoctorConsult;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.HelpYouFindMedicine;
import com.example.lenovo.medicinechildproject.activity.QueryChuFang;
import com.example.lenovo.medicinechildproject.activity.Shop_Select;
import com.example.lenovo.medicinechildproject.chat.Chat;
import com.example.lenovo.medicinechildproject.chat.Conversation;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Doctors, chat, help me find medicine, prescription. */
public class DoctorChatJobsTest extends AppTest {

    @Test
    public void job88_consultDoctor() {
        MainActivity main = launch(MainActivity.class);
        // Not logged in yet, so the tile opens the registration screen instead of the doctor list.
        tap(main.getWindow().getDecorView(), "家庭医生");
        assertEquals(GoRegister.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        loginAs("1");
        tap(main.getWindow().getDecorView(), "家庭医生");
        DoctorConsult doctors = next(main);
        RecyclerView rv = doctors.findViewById(R.id.doctor_rv);
        List<String> rows = visibleTexts(rv);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("张医生", "市第一人民医院       全科医学科", "刘药师", "陈医生", "脾胃调理、中药饮片使用指导")));
        // Position 1 is the second doctor, and the chat opened from it is addressed to doc_2 with
        // that doctor's name in the header.
        click(row(rv, 1).findViewById(R.id.doctor_online_consult));
        Chat chat = next(doctors);
        assertEquals("doc_2", chat.getIntent().getStringExtra("userId"));
        assertEquals("刘药师", text(chat, R.id.help_you_find_name));
    }

    @Test
    public void job89_doctorQualifications() {
        loginAs("1");
        MainActivity main = launch(MainActivity.class);
        tap(main.getWindow().getDecorView(), "家庭医生");
        DoctorConsult doctors = next(main);
        // Position 2, the third row. The check below shows the qualifications screen follows the
        // tapped row.
        click(row(doctors.<RecyclerView>findViewById(R.id.doctor_rv), 2).findViewById(R.id.doctor_check));
        CheckNautral check = next(doctors);
        // the doctor of the row tapped (the third), not the first of the list
        assertEquals("陈医生", text(check, R.id.check_nautral_name));
        assertEquals("脾胃调理、中药饮片使用指导", text(check, R.id.check_nautral_single));
        click(check, R.id.check_nautral_online);
        Chat chat = next(check);
        assertEquals("doc_3", chat.getIntent().getStringExtra("userId"));
        assertEquals("陈医生", text(chat, R.id.help_you_find_name));
    }

    @Test
    public void job90_chatAndConversationList() {
        loginAs("1");
        MainActivity main = launch(MainActivity.class);
        tap(main.getWindow().getDecorView(), "家庭医生");
        DoctorConsult doctors = next(main);
        click(row(doctors.<RecyclerView>findViewById(R.id.doctor_rv), 2).findViewById(R.id.doctor_online_consult));
        Chat chat = next(doctors);
        // Sending with an empty input gives a toast and sends nothing.
        click(chat, R.id.chat_send);
        assertEquals("请输入消息内容", toast());
        type(chat, R.id.chat_input, "您好,胃胀怎么办");
        click(chat, R.id.chat_send);
        type(chat, R.id.chat_input, "饭后吃山楂可以吗");
        click(chat, R.id.chat_send);
        // After a send the input box is emptied, so each message is typed afresh.
        assertEquals("", text(chat, R.id.chat_input));
        List<String> shown = visibleTexts(chat.findViewById(R.id.chat_list));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("您好,胃胀怎么办", "饭后吃山楂可以吗")));

        // 我的 → 我的消息: the conversation with the doctor, its last message
        chat.finish();
        // Through the 我的 tab to its messages entry.
        click(main, R.id.wode);
        click(main, R.id.mine_messange);
        Conversation list = next(main);
        List<String> convs = visibleTexts(list.findViewById(R.id.conversation_list));
        assertTrue(convs.toString(), convs.containsAll(Arrays.asList("陈医生", "饭后吃山楂可以吗")));
        // Tapping a conversation reopens the chat with the earlier messages loaded.
        tap(list.findViewById(R.id.conversation_list), "陈医生");
        Chat again = next(list);
        assertTrue(visibleTexts(again.findViewById(R.id.chat_list)).contains("您好,胃胀怎么办"));
    }

    @Test
    public void job91_helpFindMedicine() {
        MainActivity main = launch(MainActivity.class);
        tap(main.getWindow().getDecorView(), "帮你找药");
        HelpYouFindMedicine form = next(main);
        click(form, R.id.help_you_need_submit);
        assertEquals("请输入条形码或药名", toast());
        type(form, R.id.help_you_find_editone, "硝苯地平控释片");
        // no phone yet: the button stays off
        assertFalse(form.findViewById(R.id.help_you_need_submit).isEnabled());
        type(form, R.id.help_you_find_edittwo, "拜新同");
        type(form, R.id.help_you_find_editthree, "拜耳医药");
        // A seven-digit number is refused with a toast on submit. The eleven-digit one below is
        // accepted.
        type(form, R.id.help_you_find_editfour, "1380013");
        click(form, R.id.help_you_need_submit);
        assertEquals("请输入合法电话号码", toast());
        type(form, R.id.help_you_find_editfour, "13800138000");
        type(form, R.id.help_you_find_editfive, "张三");
        click(form, R.id.help_you_need_submit);
        assertTrue(form.isFinishing());
        synchronized (server.store()) {
            // Exactly one request is stored, with the five fields in the order they were typed.
            assertEquals(1, server.store().findRequests.size());
            Store.Rec r = server.store().findRequests.get(0);
            assertEquals(Arrays.asList("硝苯地平控释片", "拜新同", "拜耳医药", "13800138000", "张三"),
                    Arrays.asList(r.s("pro_name"), r.s("pro_brand"), r.s("pro_producer"), r.s("mobile"), r.s("name")));
        }
    }

    @Test
    public void job92_openPrescription() {
        MainActivity main = launch(MainActivity.class);
        tap(main.getWindow().getDecorView(), "开处方");
        assertEquals(GoRegister.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        loginAs("1");
        tap(main.getWindow().getDecorView(), "开处方");
        Shop_Select select = next(main);
        RecyclerView shops = select.findViewById(R.id.chufang_shopRV);
        // The prescription shop list shows four shops. 康泰药店(西单店) is passed on as shop id 3.
        assertEquals(4, shops.getAdapter().getItemCount());
        tap(shops, "康泰药店(西单店)");
        QueryChuFang slip = next(select);
        assertEquals(3, slip.getIntent().getIntExtra("chufang_shopID", 0));
        assertEquals("处方笺", text(slip, R.id.help_you_find_name));
        String url = shadowOf((WebView) slip.findViewById(R.id.webview)).getLastLoadedUrl();
        // The web view loads the prescription page for that shop and the logged-in member 1.
        assertTrue(url, url.endsWith("record.html?shop_id=3&member_id=1"));
    }

    /** Chat rules: a reply shows in the open chat, and in the open list; one that comes later is unread in the list until the chat is opened. */
    @Test
    public void chatRepliesAndUnreadCount() {
        loginAs("1");
        MainActivity main = launch(MainActivity.class);
        tap(main.getWindow().getDecorView(), "家庭医生");
        DoctorConsult doctors = next(main);
        click(row(doctors.<RecyclerView>findViewById(R.id.doctor_rv), 0).findViewById(R.id.doctor_online_consult));
        // kept as a controller so that leaving the chat really ends it (as back does on a phone)
        ActivityController<Chat> open = Robolectric.buildActivity(Chat.class, shadowOf(doctors).getNextStartedActivity()).setup();
        Chat chat = open.get();
        // Lets the chat's startup work finish before typing.
        settle();
        type(chat, R.id.chat_input, "孩子发烧38度5");
        click(chat, R.id.chat_send);
        // A reply saved while the chat is open shows in its message list.
        reply("doc_1", "先物理降温,多喝水");
        assertTrue(visibleTexts(chat.findViewById(R.id.chat_list)).contains("先物理降温,多喝水"));
        chat.finish();
        // Driving pause, stop and destroy ends the chat. The two replies that follow then arrive
        // with no chat open and count as unread.
        open.pause().stop().destroy();

        reply("doc_1", "超过39度请来医院");
        reply("doc_1", "记得量体温");
        click(main, R.id.wode);
        click(main, R.id.mine_messange);
        Conversation list = next(main);
        View conv = find(list.findViewById(R.id.conversation_list), "张医生");
        // Climbs from the name's view to the list's direct child, so the texts read are those of
        // that one conversation row.
        View item = (View) conv.getParent();
        while (item.getParent() != list.findViewById(R.id.conversation_list)) item = (View) item.getParent();
        List<String> texts = visibleTexts(item);
        // The row shows the last message and an unread count of 2, for the two replies sent while
        // no chat was open.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("张医生", "记得量体温", "2")));
        reply("doc_1", "明天来复诊");   // while the list is open
        // A reply saved while the list is open appears there without reopening it.
        assertTrue(visibleTexts(list.findViewById(R.id.conversation_list)).contains("明天来复诊"));
        tap(list.findViewById(R.id.conversation_list), "张医生");
        next(list);
        // Opening the conversation sets its unread count to 0.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("doc_1").getUnreadMsgCount());
    }

    /**
     * Creates an incoming text message from the given user and saves it through the chat manager,
     * as a message arriving from that doctor. settle() then lets the screens react.
     */
    private void reply(String from, String text) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom(from);
        m.addBody(new EMTextMessageBody(text));
        EMClient.getInstance().chatManager().saveMessage(m);
        settle();
    }

    private static View row(RecyclerView rv, int position) {
        // Only positions already laid out have a view holder. For any other position the call
        // returns null and this throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
