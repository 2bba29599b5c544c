/*
 * Each test opens account screens through AppTest's helpers and types and taps as a user would. It
 * then checks toasts, SPUtils values, EMClient's current user, the next started activity and the
 * member records in the backend Store. Outside input is supplied directly: WeChat sign-in replies
 * by launching WXEntryActivity with a built intent, gallery picks through the Gallery provider,
 * and clipboard contents and scan results by setting them. Every Store read or write holds the
 * store's monitor, so it does not interleave with other code that locks the store.
 */
package com.example.lenovo.medicinechildproject.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.BindApliay;
import com.example.lenovo.medicinechildproject.activity.Change;
import com.example.lenovo.medicinechildproject.activity.Change_NickName;
import com.example.lenovo.medicinechildproject.activity.CodeLoginTwo;
import com.example.lenovo.medicinechildproject.activity.Code_Login;
import com.example.lenovo.medicinechildproject.activity.CustomCaptureActivity;
import com.example.lenovo.medicinechildproject.activity.ForgetPassword;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.Input_Code;
import com.example.lenovo.medicinechildproject.activity.Input_Invite;
import com.example.lenovo.medicinechildproject.activity.Login;
import com.example.lenovo.medicinechildproject.activity.Message_Login;
import com.example.lenovo.medicinechildproject.wxapi.WXEntryActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.king.zxing.util.CodeUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs A1-A14 (log in, register, profile, bindings), run from the launcher's screens. */
public class AccountJobsTest extends AppTest {

    /**
     * peek leaves the intent queued, so a later next() or getNextStartedActivity can still open or
     * drop it; null means nothing was started.
     */
    private static String startedName(Activity from) {
        Intent i = shadowOf(from).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Taps the dialog's button with the given text. */
    private void tapDialog(String button) {
        // Only the ids normal_dialog_text_one and normal_dialog_text_two are compared; if the
        // latest dialog lacks either one, findViewById gives null and getText throws.
        Dialog d = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.normal_dialog_text_one, R.id.normal_dialog_text_two}) {
            TextView t = d.findViewById(id);
            if (t.getText().toString().equals(button)) {
                click(t);
                return;
            }
        }
        throw new AssertionError("no " + button + " in " + visibleTexts(d.getWindow().getDecorView()));
    }

    /** Hands WXEntryActivity the sign-in reply as the WeChat app would: the SDK's bundle plus the message fields it checks. */
    private void weChatSignsIn(String openId, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        synchronized (server.store()) {
            // The backend issues a code tied to openId, so the token exchange WXEntryActivity
            // makes leads back to that openid and its profile.
            resp.code = server.store().issueWxCode(openId);
        }
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, pkg));
        // launch runs onCreate, where handleIntent hands the response to onResp, and its settle()
        // then runs the whole request chain before this method returns.
        launch(WXEntryActivity.class, i);
    }

    /** The phone's gallery: answers the picked image's file path, as the media store does. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can set the answer before Robolectric builds the provider instance.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Every Uri gets the same single row; addRow with one value fits only a query that asks
         * for exactly one column.
         */
        @Override public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private void pickFromGallery(Activity a, File image) {
        Gallery.path = image.getAbsolutePath();
        // Registering under the authority "media" makes the MediaStore image Uri below resolve to
        // this provider.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // Takes the app's own pick intent off the queue, and the assert confirms the tap really
        // asked for ACTION_PICK before a result is faked.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The appended id is never read, since Gallery.query ignores its Uri.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
    }

    /**
     * PNG is lossless, so the quality value has no effect; the file's length is the size baseline
     * in job10.
     */
    private File png(String name, Bitmap bmp) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Settles until the condition holds (work on other threads, like compression, included). */
    private void settleUntil(BooleanSupplier done) {
        // Runs at most 100 settle rounds; if the condition never holds, the loop just ends and the
        // caller's assert reports it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) settle();
    }

    /** Taps a way on in the login hub (opened as the 我的 tab opens it when logged out) and opens the screen it starts. */
    private <T extends Activity> T fromHub(int way) {
        GoRegister hub = launch(GoRegister.class, new Intent().putExtra("no_login", "mine"));
        click(hub, way);
        // next consumes the intent the click started and launches that screen with it.
        return next(hub);
    }

    private String member(String mobile, String field) {
        synchronized (server.store()) {
            // Returns the first member whose mobile matches, or null when none does.
            return server.store().members.values().stream().filter(m -> m.s("mobile").equals(mobile)).findFirst()
                    .map(m -> m.s(field)).orElse(null);
        }
    }

    @Test
    public void job01_loginHubFromTabsAndItsWaysOn() {
        // With no member logged in, the 我的 tab opens GoRegister with no_login "mine", and the cart
        // tab below opens it with "shopcar".
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.wode);
        GoRegister hub = next(main);
        assertEquals("mine", hub.getIntent().getStringExtra("no_login"));
        click(hub, R.id.phone_login);
        assertEquals(Login.class.getName(), startedName(hub));
        // startedName only peeks, so each checked intent is dropped here before the next click.
        shadowOf(hub).getNextStartedActivity();
        click(hub, R.id.go_register);
        assertEquals(Input_Invite.class.getName(), startedName(hub));
        shadowOf(hub).getNextStartedActivity();
        click(hub, R.id.login_head_error);
        assertEquals(MainActivity.class.getName(), startedName(hub));

        // The same MainActivity is reused; next(main) opens only the intent from this shop click.
        click(main, R.id.shop);
        GoRegister hub2 = next(main);
        assertEquals("shopcar", hub2.getIntent().getStringExtra("no_login"));
    }

    @Test
    public void job02_logInWithPassword() throws Exception {
        Login login = fromHub(R.id.phone_login);
        click(login, R.id.login_submit);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.edit_phone, "13800138000");
        // The field formats the 11 digits as 3-4-4 with spaces, so 13800138000 shows as 138 0013
        // 8000.
        assertEquals("138 0013 8000", text(login, R.id.edit_phone));
        type(login, R.id.edit_password, "12345");
        // Five password characters keep submit disabled; the sixth enables it.
        assertFalse(login.findViewById(R.id.login_submit).isEnabled());
        type(login, R.id.edit_password, "123456");
        assertTrue(login.findViewById(R.id.login_submit).isEnabled());
        click(login, R.id.login_submit);
        assertEquals("1", SPUtils.getInstance().getString("member_id"));
        // The chat login name is "yt" followed by the member id, so member 1 becomes yt1; job04
        // checks the same rule with a newly created id.
        assertEquals("yt1", EMClient.getInstance().getCurrentUser());
        assertEquals("小明", SPUtils.getInstance().getString("login_nickName"));
        assertEquals("小明", EMClient.getInstance().pushManager().getPushConfigsFromServer().getDisplayNickname());
        assertEquals(MainActivity.class.getName(), startedName(login));

        // Removing member_id lets a second Login screen run logged out; 13700137000 has no
        // account, so the refusal dialog offers 去注册.
        SPUtils.getInstance().remove("member_id");
        Login other = launch(Login.class);
        type(other, R.id.edit_phone, "13700137000");
        type(other, R.id.edit_password, "abcdef");
        click(other, R.id.login_submit);
        tapDialog("去注册");
        assertEquals(GoRegister.class.getName(), startedName(other));
    }

    @Test
    public void job03_logInWithSmsCode() {
        Login login = fromHub(R.id.phone_login);
        type(login, R.id.edit_phone, "13900139000");
        click(login, R.id.code_login);
        Message_Login ml = next(login);
        // The number typed on Login arrives in Message_Login already formatted.
        assertEquals("139 0013 9000", text(ml, R.id.edit_code_login));
        assertTrue(ml.findViewById(R.id.code_login_next).isEnabled());
        click(ml, R.id.code_login_next);
        assertEquals("验证码已发送,请注意查收", toast());
        Input_Code ic = next(ml);
        click(ic, R.id.input_code_next);
        assertEquals("请输入6位验证码", toast());
        // server.lastCode returns the code the backend last sent to that number, so the test types
        // what the SMS would carry.
        type(ic, R.id.input_phoneode, server.lastCode("13900139000"));
        click(ic, R.id.input_code_next);
        assertEquals("2", SPUtils.getInstance().getString("member_id"));
        assertEquals(MainActivity.class.getName(), startedName(ic));
    }

    @Test
    public void job03_smsCodeWithADeletedDigitDoesNotLogIn() {
        Login login = fromHub(R.id.phone_login);
        type(login, R.id.edit_phone, "13900139000");
        click(login, R.id.code_login);
        Message_Login ml = next(login);
        click(ml, R.id.code_login_next);
        Input_Code ic = next(ml);
        String code = server.lastCode("13900139000");
        type(ic, R.id.input_phoneode, code);
        // setText replaces the whole field, leaving five digits as if the sixth had been deleted.
        type(ic, R.id.input_phoneode, code.substring(0, 5));   // the last digit deleted again
        click(ic, R.id.input_code_next);
        assertEquals("请输入6位验证码", toast());
        // SPUtils.getString gives "" for a missing key, so "" means no login happened; null from
        // startedName means no screen was started.
        assertEquals("", SPUtils.getInstance().getString("member_id"));
        assertEquals(null, startedName(ic));
    }

    @Test
    public void job04_registerWithInviteAndSmsCode() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, "邀请码=A1B2C3∞"));   // a word cut short after its first '∞'
        // Input_Invite reads the clipboard when it opens; neither this text nor the Uri-only clip
        // that follows fills in a code.
        assertEquals("", text(launch(Input_Invite.class), R.id.invite_edit));
        cm.setPrimaryClip(ClipData.newRawUri(null, android.net.Uri.parse("content://media/external/images/1")));   // no text in it
        assertEquals("", text(launch(Input_Invite.class), R.id.invite_edit));
        String word;
        synchronized (server.store()) {
            // The backend's invite share text has a {code} placeholder; filling it with A1B2C3
            // gives share text carrying that code.
            word = server.store().config.r("invite").s("word").replace("{code}", "A1B2C3");
        }
        cm.setPrimaryClip(ClipData.newPlainText(null, word));
        Input_Invite inv = fromHub(R.id.go_register);
        assertEquals("A1B2C3", text(inv, R.id.invite_edit));
        // The describe line shows the nickname of the member who owns the code; D4E5F6 belongs to
        // member 2, as the inviter_id check below and job08 show.
        assertEquals("小明", text(inv, R.id.invite_describe_one));
        assertTrue(inv.findViewById(R.id.invite_next).isEnabled());
        type(inv, R.id.invite_edit, "ZZZZZZ");
        // An unknown code disables the next button.
        assertFalse(inv.findViewById(R.id.invite_next).isEnabled());
        type(inv, R.id.invite_edit, "D4E5F6");
        assertEquals("小红", text(inv, R.id.invite_describe_one));
        click(inv, R.id.invite_next);
        Code_Login cl = next(inv);
        type(cl, R.id.edit_code_login, "13700137000");
        click(cl, R.id.code_login_next);
        CodeLoginTwo two = next(cl);
        type(two, R.id.input_phoneode, server.lastCode("13700137000"));
        click(two, R.id.input_code_next);
        // The backend chooses the new member's _id, so it is looked up by mobile rather than
        // assumed.
        String id = member("13700137000", "_id");
        assertNotNull(id);
        assertEquals(id, SPUtils.getInstance().getString("member_id"));
        assertEquals("2", member("13700137000", "inviter_id"));
        assertEquals("yt" + id, EMClient.getInstance().getCurrentUser());
        assertEquals(MainActivity.class.getName(), startedName(two));
    }

    @Test
    public void job05_logInWithWeChat() {
        GoRegister hub = launch(GoRegister.class);
        click(hub, R.id.wx_login);
        // wx-openid-demo-9 has no account, so the lookup answers "201" and the hub's dialog offers
        // 立即注册, which starts Input_Invite; the WeChat nickname is already in SP by then.
        weChatSignsIn("wx-openid-demo-9", BaseResp.ErrCode.ERR_OK);
        tapDialog("立即注册");
        assertEquals(Input_Invite.class.getName(), startedName(hub));
        assertEquals("微信用户阿九", SPUtils.getInstance().getString("wx_nickname"));
        // Drops the Input_Invite intent so that startedName below sees only what the second
        // sign-in starts.
        shadowOf(hub).getNextStartedActivity();

        click(hub, R.id.wx_login);
        // WXEntryActivity removes SP "from" after each use, so this round reaches the lookup only
        // because the click above stores it again; demo-2 belongs to member 2 and logs straight
        // in.
        weChatSignsIn("wx-openid-demo-2", BaseResp.ErrCode.ERR_OK);
        assertEquals("2", SPUtils.getInstance().getString("member_id"));
        assertEquals("yt2", EMClient.getInstance().getCurrentUser());
        assertEquals(MainActivity.class.getName(), startedName(hub));
    }

    @Test
    public void job06_resetAndChangePasswordBySms() {
        Login login = fromHub(R.id.phone_login);
        type(login, R.id.edit_phone, "13800138000");
        // The phone typed on Login is passed on to ForgetPassword, which shows it formatted.
        click(login, R.id.forget_password);
        ForgetPassword fp = next(login);
        assertEquals("忘记密码", text(fp, R.id.headname));
        assertEquals("138 0013 8000", text(fp, R.id.forget_password_phone));
        click(fp, R.id.send_code);
        assertEquals("验证码已发送,请注意查收", toast());
        // With both code and password still empty, the missing code is the one reported.
        click(fp, R.id.forget_submit);
        assertEquals("请输入验证码", toast());
        type(fp, R.id.forget_password, "654321");
        type(fp, R.id.forget_code, server.lastCode("13800138000"));
        click(fp, R.id.forget_submit);
        assertEquals("密码修改成功", toast());
        // The screen closes itself after a successful reset.
        assertTrue(fp.isFinishing());
        assertEquals("654321", member("13800138000", "password"));

        loginAs("2");
        // The same ForgetPassword screen, opened from Change, titles itself 修改密码 and takes a phone
        // typed in by hand.
        Change change = launch(Change.class);
        click(change, R.id.change_changePass_layout);
        ForgetPassword cp = next(change);
        assertEquals("修改密码", text(cp, R.id.headname));
        type(cp, R.id.forget_password_phone, "13900139000");
        click(cp, R.id.send_code);
        type(cp, R.id.forget_code, server.lastCode("13900139000"));
        type(cp, R.id.forget_password, "qwerty12");
        click(cp, R.id.forget_submit);
        assertEquals("qwerty12", member("13900139000", "password"));
    }

    @Test
    public void job07_myCenterShowsTheMembersData() {
        Store.Rec m;
        synchronized (server.store()) {
            // Member 1 is given a balance, points and three orders: two with orderState 0 and one
            // with 30, expected below as origation_num 2 and comment_num 1.
            m = server.store().member("1");
            m.put("balance", 88.5);
            m.put("currency", 2300);
            server.store().orders.put(9001, new Store.Rec("_id", 9001, "member_id", 1, "orderState", 0));
            server.store().orders.put(9002, new Store.Rec("_id", 9002, "member_id", 1, "orderState", 0));
            server.store().orders.put(9003, new Store.Rec("_id", 9003, "member_id", 1, "orderState", 30));
        }
        // The one received message saved for yt1 is what makes the unread badge read 1.
        EMClient.getInstance().login("yt1", "yt1", null);
        settle();
        EMMessage fromDoctor = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        fromDoctor.setFrom("doctor1");
        fromDoctor.addBody(new EMTextMessageBody("您好"));
        EMClient.getInstance().chatManager().saveMessage(fromDoctor);
        loginAs("1");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.wode);
        assertEquals("小明", text(main, R.id.mine_name));
        assertEquals("1", text(main, R.id.chat_unmessageNum));
        assertEquals("A1B2C3", text(main, R.id.mine_invite_code));
        assertEquals(R.mipmap.qingtong, shadowOf(((ImageView) main.findViewById(R.id.mine_title_lenvle)).getDrawable()).getCreatedFromResId());
        // 88.5 shows as ¥88.5, and 2300 shows in the points label with two spaces before the
        // number.
        assertEquals("¥88.5", text(main, R.id.mine_balance));
        assertEquals("积分  2300", text(main, R.id.mine_tongbi));
        assertEquals("粉丝  1", text(main, R.id.mine_fansnum));
        assertEquals("2", text(main, R.id.origation_num));
        assertEquals("1", text(main, R.id.comment_num));
        // The takeover badge is expected to be hidden rather than show a zero.
        assertEquals(View.GONE, main.findViewById(R.id.takeover_num).getVisibility());
        assertEquals("yt1", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void job08_copyMyInviteCode() {
        loginAs("2");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.wode);
        click(main, R.id.mine_copy);
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Member 2's code D4E5F6 is what lands on the clipboard.
        assertEquals("D4E5F6", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void job09_logOutFromSettings() {
        loginAs("1");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.wode);
        click(main, R.id.mine_change);
        Change change = next(main);
        click(change, R.id.change_quit_login);
        // 暂不退出 keeps member_id; 确认退出 below clears it, starts MainActivity and ends the chat
        // session.
        tapDialog("暂不退出");
        assertEquals("1", SPUtils.getInstance().getString("member_id"));
        click(change, R.id.change_quit_login);
        tapDialog("确认退出");
        assertEquals("", SPUtils.getInstance().getString("member_id"));
        assertEquals(MainActivity.class.getName(), startedName(change));
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void job11_changeNickname() {
        loginAs("1");
        Change change = launch(Change.class);
        assertEquals("小明", text(change, R.id.change_nickName));
        click(change, R.id.change_nick_layout);
        Change_NickName nick = next(change);
        assertEquals("小明", text(nick, R.id.change_nickName));
        // The counter shows the current length over the 15-character limit, so two characters give
        // 2/15.
        assertEquals("2/15", text(nick, R.id.change_nick_layout_surplus));
        // A single space is refused with the same toast as an empty name.
        type(nick, R.id.change_nickName, " ");
        click(nick, R.id.change_nickname_submit);
        assertEquals("请设置修改昵称", toast());
        // Spaces and & reach the store unchanged, so the request's encoding keeps them.
        type(nick, R.id.change_nickName, "明明 & 朋友");
        click(nick, R.id.change_nickname_submit);
        assertTrue(nick.isFinishing());
        assertEquals("明明 & 朋友", member("13800138000", "nickName"));
    }

    @Test
    public void job12_bindAndUnbindWeChat() {
        loginAs("1");
        Change change = launch(Change.class);
        assertEquals("未绑定", text(change, R.id.change_wxbind));
        // While unbound, the tap starts WeChat authorization, which weChatSignsIn answers; the
        // result reaches Change as the "bindsucessful" event.
        click(change, R.id.change_wxpay_layout);
        weChatSignsIn("wx-openid-demo-9", BaseResp.ErrCode.ERR_OK);
        assertEquals("已绑定", text(change, R.id.change_wxbind));
        assertEquals("wx-openid-demo-9", member("13800138000", "wx_openID"));
        // While bound, the same tap unbinds directly with no WeChat round trip, and the store
        // empties wx_openID.
        click(change, R.id.change_wxpay_layout);
        assertEquals("未绑定", text(change, R.id.change_wxbind));
        assertEquals("", member("13800138000", "wx_openID"));
    }

    @Test
    public void job13_bindAndUnbindAlipay() {
        loginAs("1");
        Change change = launch(Change.class);
        assertEquals("未绑定", text(change, R.id.bind_apliay_tv));
        click(change, R.id.change_zhifuPay_layout);
        BindApliay ali = next(change);
        // Asking for a code with no phone is refused with a toast.
        click(ali, R.id.apliay_sendCode);
        assertEquals("请输入手机号码", toast());
        type(ali, R.id.alipay_name, "张三");
        type(ali, R.id.alipay_number, "zhangsan@example.com");
        type(ali, R.id.alipay_phone, "13800138000");
        // Name, account and phone alone keep the bind button disabled; it enables once the code is
        // typed.
        assertFalse(ali.findViewById(R.id.bind_apliay_btn).isEnabled());
        click(ali, R.id.apliay_sendCode);
        type(ali, R.id.alipay_code, server.lastCode("13800138000"));
        assertTrue(ali.findViewById(R.id.bind_apliay_btn).isEnabled());
        click(ali, R.id.bind_apliay_btn);
        assertEquals("支付宝绑定成功", toast());
        assertTrue(ali.isFinishing());
        synchronized (server.store()) {
            // The account sits in the member's alipay record, which unbinding removes entirely, as
            // the null check below shows.
            assertEquals("zhangsan@example.com", server.store().member("1").r("alipay").s("account"));
        }
        // A freshly launched Change shows the binding made on BindApliay.
        Change again = launch(Change.class);
        assertEquals("已绑定", text(again, R.id.bind_apliay_tv));
        click(again, R.id.change_zhifuPay_layout);
        assertEquals("未绑定", text(again, R.id.bind_apliay_tv));
        synchronized (server.store()) {
            assertEquals(null, server.store().member("1").r("alipay"));
        }
    }

    @Test
    public void job14_clearCache() throws Exception {
        loginAs("1");
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // 300 * 1024 = 307200 zero bytes in the cache directory make the size shown at launch
        // non-zero.
        Files.write(junk.toPath(), new byte[300 * 1024]);
        Change change = launch(Change.class);
        assertFalse(text(change, R.id.change_clear_num).startsWith("0"));
        click(change, R.id.change_clearCache_layout);
        assertEquals("清理完成", toast());
        assertEquals("0M", text(change, R.id.change_clear_num));
        assertFalse(junk.exists());
    }

    @Test
    public void job10_changeAvatar() throws Exception {
        loginAs("1");
        // A solid 800x600 bitmap is written as a PNG, and the check at the end expects the
        // uploaded bytes to be fewer than this file's.
        Bitmap bmp = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF3366CC);
        File photo = png("me.png", bmp);
        // Both storage permissions are granted up front, so the album path runs without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Change change = launch(Change.class);
        click(change, R.id.change_head_pic);
        // The avatar tap opens a dialog, and its album entry starts the pick intent that
        // pickFromGallery answers.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.takephone_album));
        pickFromGallery(change, photo);
        // The image work runs off the main thread, so settling repeats until the success toast
        // appears.
        settleUntil(() -> "头像修改成功".equals(toast()));
        assertEquals("头像修改成功", toast());
        String url = member("13800138000", "head_pic");
        assertTrue(url, url.startsWith(server.url() + "/upload/"));
        synchronized (server.store()) {
            // The upload key is the last path segment of the stored URL.
            byte[] up = server.store().uploads.get(url.substring(url.lastIndexOf('/') + 1));
            assertTrue(up.length > 0 && up.length < photo.length());
        }
    }

    @Test
    public void loginAndRegisterRefusalsTakeTheirBranches() {
        Login login = launch(Login.class);
        type(login, R.id.edit_phone, "13800138000");
        // 1234567 is wrong for 13800138000, which logs in with 123456 in job02.
        type(login, R.id.edit_password, "1234567");
        click(login, R.id.login_submit);
        assertEquals("密码错误", toast());
        assertEquals("", SPUtils.getInstance().getString("member_id"));

        Message_Login ml = launch(Message_Login.class);
        type(ml, R.id.edit_code_login, "13700137000");
        click(ml, R.id.code_login_next);
        tapDialog("去注册");
        assertEquals(GoRegister.class.getName(), startedName(ml));

        Input_Code ic = launch(Input_Code.class, new Intent().putExtra("message_phone", "138 0013 8000"));
        // Picks a code that cannot be the one last sent: 000000 unless that was the real code,
        // then 111111; when no code was sent, lastCode is null and 000000 is typed.
        type(ic, R.id.input_phoneode, "000000".equals(server.lastCode("13800138000")) ? "111111" : "000000");
        click(ic, R.id.input_code_next);
        assertEquals("验证码错误或已过期", toast());
        assertEquals("", SPUtils.getInstance().getString("member_id"));

        Code_Login cl = launch(Code_Login.class, new Intent().putExtra("invitecode", "A1B2C3"));
        type(cl, R.id.edit_code_login, "13900139000");
        click(cl, R.id.code_login_next);
        // 13900139000 already has an account, so registering with it is refused and the dialog
        // offers 去登录.
        tapDialog("去登录");
        assertEquals(Login.class.getName(), startedName(cl));

        ForgetPassword fp = launch(ForgetPassword.class, new Intent().putExtra("fromPassword", "login"));
        type(fp, R.id.forget_password_phone, "13700137000");
        click(fp, R.id.send_code);
        tapDialog("去注册");
        assertEquals(GoRegister.class.getName(), startedName(fp));
        // A null lastCode shows the backend sent no SMS to the unregistered number.
        assertEquals(null, server.lastCode("13700137000"));
    }

    @Test
    public void inviteCodeByScanAndFromAPhotoOfTheQrCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Input_Invite inv = launch(Input_Invite.class);
        click(inv, R.id.invite_sao);
        Intent scan = shadowOf(inv).getNextStartedActivity();
        // Both fake results reuse the same scan intent; text without an invite_code parameter
        // leaves the field empty, while a URL carrying invite_code=D4E5F6 fills it.
        shadowOf(inv).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "no code here"));
        settle();
        assertEquals("", text(inv, R.id.invite_edit));
        shadowOf(inv).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://app.example/register?invite_code=D4E5F6"));
        settle();
        assertEquals("D4E5F6", text(inv, R.id.invite_edit));
        assertEquals("小红", text(inv, R.id.invite_describe_one));

        // The capture screen is launched with the intent the invite screen sent; its album tap
        // finishes it, and the pick result then goes to the invite screen.
        Activity capture = launch(CustomCaptureActivity.class, scan);
        click(capture, R.id.capture_album);
        assertTrue(capture.isFinishing());
        // A 400-pixel QR code of a register URL for A1B2C3 is saved as a PNG and picked; decoding
        // runs off the main thread, so settleUntil waits for the field.
        File qr = png("qr.png", CodeUtils.createQRCode("https://app.example/register?invite_code=A1B2C3", 400));
        pickFromGallery(inv, qr);
        settleUntil(() -> "A1B2C3".equals(text(inv, R.id.invite_edit)));
        assertEquals("A1B2C3", text(inv, R.id.invite_edit));
        assertEquals("小明", text(inv, R.id.invite_describe_one));
        assertTrue(inv.findViewById(R.id.invite_next).isEnabled());
    }

    @Test
    public void weChatCancelAndAWeChatBoundElsewhere() {
        GoRegister hub = launch(GoRegister.class);
        click(hub, R.id.wx_login);
        // A cancelled authorization only shows a toast; no request is made and nobody is logged
        // in.
        weChatSignsIn("wx-openid-demo-2", BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("已取消微信授权", toast());
        assertEquals("", SPUtils.getInstance().getString("member_id"));

        loginAs("1");
        Change change = launch(Change.class);
        click(change, R.id.change_wxpay_layout);
        // demo-2 already belongs to member 2 (13900139000), so binding it to member 1 comes back
        // as 301 and the screen stays 未绑定 until 去绑定 is tapped.
        weChatSignsIn("wx-openid-demo-2", BaseResp.ErrCode.ERR_OK);
        assertEquals("未绑定", text(change, R.id.change_wxbind));
        tapDialog("去绑定");
        assertEquals("已绑定", text(change, R.id.change_wxbind));
        assertEquals("wx-openid-demo-2", member("13800138000", "wx_openID"));
        // Rebinding moves the openid: member 1 gets it, and member 2's wx_openID is emptied.
        assertEquals("", member("13900139000", "wx_openID"));
    }
}
