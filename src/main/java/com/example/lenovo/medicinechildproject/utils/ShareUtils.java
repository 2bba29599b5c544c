/*
 * Builds a WeChat web-page request and passes it to MyApplication.wxapi, doing nothing if that is
 * null. Without an image URL it is sent at once. Otherwise a new thread loads the picture through
 * Glide at 150×150 and compresses it into thumbData, then posts the send back to the main thread.
 * A failed load only leaves the thumbnail out.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;

/**
 * 分享
 * Shares a web page to WeChat: WEIXIN sends it to a chat, WEIXIN_CIRCLE to Moments. The page gets
 * title, description and a thumbnail made from imageUrl, and goes out through the app's WeChat api
 * (MyApplication.wxapi).
 */
public class ShareUtils {
    /** WeChat refuses thumbnails over 32 KB. */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    /**
     * Edge length in pixels, used both for the Glide load size and for the scaled thumbnail.
     */
    private static final int THUMB_SIZE = 150;

    public static void shareWeb(final Activity activity, String webUrl, String title, String description,
                                final String imageUrl, SHARE_MEDIA platform) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond time keeps transaction ids of successive shares apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Every value except WEIXIN_CIRCLE, including null, shares to a chat.
        req.scene = platform == SHARE_MEDIA.WEIXIN_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;

        if (TextUtils.isEmpty(imageUrl)) {
            send(req);
            return;
        }
        // The thumbnail is fetched off the main thread; the page is shared with or without it.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // submit(...).get() blocks until the image is decoded, which is why this runs
                    // on its own thread.
                    Bitmap bitmap = Glide.with(activity.getApplicationContext())
                            .asBitmap()
                            .load(imageUrl)
                            .submit(THUMB_SIZE, THUMB_SIZE)
                            .get();
                    msg.thumbData = thumbBytes(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The post happens after both success and failure, so the share is always sent.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        send(req);
                    }
                });
            }
        }).start();
    }

    private static void send(SendMessageToWX.Req req) {
        if (MyApplication.wxapi != null) {
            MyApplication.wxapi.sendReq(req);
        }
    }

    /**
     * Quality starts at 90 and drops by 10 while the JPEG exceeds 32 KB; the last try is quality
     * 20, and those bytes are returned whatever their size.
     */
    private static byte[] thumbBytes(Bitmap bitmap) {
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        int quality = 90;
        byte[] bytes;
        do {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, output);
            bytes = output.toByteArray();
            quality -= 10;
        } while (bytes.length > THUMB_MAX_BYTES && quality > 10);
        return bytes;
    }
}
