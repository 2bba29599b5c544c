/*
 * Invite-friends screen: it loads invitation poster paths and a command word for the member_id
 * stored in SPUtils, shows the posters in a zooming ViewPager, and lets the user copy the word or
 * share the current poster to WeChat. initData fills imageview with full URLs, sets up the pager
 * on item 1, and registers a page listener. The listener keeps getviewPagerPosition and the
 * SPUtils "page_url" entry in step with the visible page. The poster button opens SharePopWindow
 * with itemClick. itemClick downloads the chosen image on a background thread, and wxShare builds
 * and sends a WeChat image request. imageview and command_word stay null until a load succeeds.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.ViewPagerAdpter;
import com.example.lenovo.medicinechildproject.bean.Invite_Entity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.dialog.SharePopWindow;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.address.Dev;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.ZoomOutPagerTransformer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Invite_Fridends extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView helpYouFindName;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.invite_friends_copy)
    TextView inviteFriendsCopy;
    @BindView(R.id.invite_friends_poster)
    TextView inviteFriendsPoster;
    private Unbinder bind;
    private Invite_Entity invite_entity;
    /**
     * Full poster URLs in pager order. itemClick checks this for null before indexing it.
     */
    private List<String> imageview;
    private String command_word;
    private ClipboardManager mClipboardManager;
    private SharePopWindow sharePopWindow;
    /**
     * Index into imageview of the poster on screen. It starts at 1 to match setCurrentItem(1) and
     * is changed only by initData and onPageSelected.
     */
    private int getviewPagerPosition = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite__fridends);
        bind = ButterKnife.bind(this);
        helpYouFindName.setText("邀请好友");
        initData();
    }

    private void initData() {
        OkGo.<String>get("https://api.app.example:808/member/?op=get_invited_pic&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringDialogCallback(this,"") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed only if CheckUtils.responseCheck passes for this
                        // response.
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")) {
                            invite_entity = GsonUitl.GsonToBean(response.body(), Invite_Entity.class);
                            // All three must hold: the parsed object is non-empty, its code equals
                            // the string "200", and data is present. Otherwise the pager stays
                            // empty.
                            if (ObjectUtils.isNotEmpty(invite_entity) && ObjectUtils.equals(invite_entity.getCode(), "200") && ObjectUtils.isNotEmpty(invite_entity.getData())) {
                                imageview = new ArrayList<>();
                                List<String> img = invite_entity.getData().getImg();
                                for (int i = 0; i < img.size(); i++) {
                                    // The server returns relative paths, and each one gets the
                                    // host base prepended; a path "p/1.png" becomes base +
                                    // "p/1.png".
                                    imageview.add("https://api.app.example:808/" + img.get(i));
                                }
                                // A negative page margin of 10 dp, converted to pixels by
                                // Dev.dp2px, pulls neighbouring pages inward so they overlap the
                                // current one.
                                viewpager.setPageMargin(-Dev.dp2px(getApplicationContext(), 10));
                                // Keeps up to three pages on each side laid out, so the
                                // transformer can scale neighbours that are already off screen.
                                viewpager.setOffscreenPageLimit(3);
                                viewpager.setPageTransformer(false, new ZoomOutPagerTransformer(0.7f));
                                viewpager.setAdapter(new ViewPagerAdpter(imageview, Invite_Fridends.this));
                                // ViewPager clamps the item to the last index, so with only one
                                // poster the pager lands on 0, not 1.
                                viewpager.setCurrentItem(1);
                                // The position is read back from the pager, because the page
                                // listener is added only afterwards and does not fire for this
                                // first move.
                                getviewPagerPosition = viewpager.getCurrentItem();
                                initviewPager(imageview);
                                command_word = invite_entity.getData().getWord();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * url is the same list instance as imageview, so positions index it directly.
     */
    private void initviewPager(final List<String> url) {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.a(position);
                String path = url.get(position);
                // The URL of the selected poster is saved under "page_url", and the index is kept
                // for itemClick.
                SPUtils.getInstance().put("page_url", path);
                getviewPagerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.help_you_find_back, R.id.invite_friends_copy, R.id.invite_friends_poster, R.id.search_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.invite_friends_copy:
                // The command word goes onto the system clipboard as plain text under the given
                // label.
                mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clipData = ClipData.newPlainText("copy from demo", command_word);
                mClipboardManager.setPrimaryClip(clipData);
                ToastUtils.showLong("复制成功");
                break;
            case R.id.invite_friends_poster:
                // A new popup is made on each click and gets itemClick as the handler for its
                // share items.
                sharePopWindow = new SharePopWindow(Invite_Fridends.this, itemClick);
                sharePopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        sharePopWindow.backgroundAlpha(Invite_Fridends.this, 1f);
                    }
                });
                break;
        }
    }

    /**
     * Dismisses the popup first, and ignores the click if posters never loaded. share_wx sends the
     * current poster to a chat, and share_wx_cicle sends it to the timeline.
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {

        public void onClick(View v) {
            sharePopWindow.dismiss();
            if (imageview == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.share_wx:
                    returnBitMap(imageview.get(getviewPagerPosition));
                    break;
                case R.id.share_wx_cicle:
                    returnWxCicleBitMap(imageview.get(getviewPagerPosition));
                    break;
                default:
                    break;
            }
        }
    };

    private IWXAPI api;

    /**
     * flag true selects WXSceneSession (chat) and false selects WXSceneTimeline. The image object
     * and the 100x400 thumbnail are both built before bitmap.recycle(), because recycling frees
     * the pixels. This runs on the download thread, and the WeChat API is created and registered
     * again on every share.
     */
    private void wxShare(boolean flag, Bitmap bitmap) {
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 100, 400, true);
        bitmap.recycle();
        // Passing true recycles the scaled thumbnail once it is encoded.
        msg.thumbData = bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = flag ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        api.sendReq(req);
    }

    /**
     * Encodes as PNG; PNG is lossless, so the quality value 100 has no effect. The bytes are
     * copied out before close, and closing a ByteArrayOutputStream does nothing, so the try only
     * satisfies the declared exception.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private String buildTransaction(final String type) {
        // Appends the current millisecond clock to the type, for example "img" followed by the
        // millis; a null type gives just the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private Bitmap mBitmap;

    /**
     * 获取网络图片
     */
    public void returnBitMap(final String url) {
        // The download runs on a new thread, because network I/O on the main thread throws
        // NetworkOnMainThreadException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Log.e("图片异常", "+===============");
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    // decodeStream returns null for bytes it cannot decode, and in that case
                    // nothing is shared and no message is shown.
                    if (bitmap != null) {
                        wxShare(true, bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("图片异常", "+===============+++++++++");
                }

            }
        }).start();

    }

    /**
     * 获取网络图片
     */
    public void returnWxCicleBitMap(final String url) {
        // Same download as returnBitMap, but it passes false, so the image goes to the WeChat
        // timeline.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Log.e("图片异常", "+===============");
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    if (bitmap != null) {
                        wxShare(false, bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("图片异常", "+===============+++++++++");
                }

            }
        }).start();

    }
}
