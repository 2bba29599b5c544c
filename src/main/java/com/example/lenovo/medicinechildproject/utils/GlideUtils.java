/*
 * Lazily created singleton that wraps Glide calls for loading URLs, resources and bitmaps into
 * ImageViews. The string-path methods all share one RequestOptions, which shows a default picture
 * on failure and caches both source and transformed images on disk. The resource and bitmap
 * loaders apply no options.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.lenovo.medicinechildproject.R;

import java.io.ByteArrayOutputStream;

/**
 * 图片加载帮助类
 * 单例模式
 */

public class GlideUtils {
    /**
     * volatile is needed for the double-checked lock in getInstance, so that no thread sees the
     * reference before the object is fully built.
     */
    private static volatile GlideUtils glideUtils;
    //设置图片加载失败时显示的图片，以及磁盘缓存策略
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.default_pic)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public static GlideUtils getInstance() {
        if (glideUtils == null) {
            synchronized (GlideUtils.class) {
                if (glideUtils == null) {
                    glideUtils = new GlideUtils();
                }
            }
        }
        return glideUtils;
    }

    //专业做商品图的
    public void shop(String path, ImageView imageView, Context context) {
        // shop, photo, haveCacheLarger and haveCacheAd build the same request and differ only by
        // name.
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    //负责加载本地资源图片
    public void load(int res, ImageView imageView, Context context) {
        Glide.with(context)
                .load(res)
                .into(imageView);
    }

    //加载照片
    public void photo(String path, ImageView imageView, Context context) {
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    //本地缓存模式
    public void haveCacheLarger(String path, ImageView imageView, Context context) {
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    //广告图片模式
    public void haveCacheAd(String path, ImageView imageView, Context context) {
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }


    public void bitmapSet(Bitmap bitmap, Context context, ImageView imageView) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. The bytes are then handed to
        // Glide, which decodes them again.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        Glide.with(context).load(bitmapByte).into(imageView);
    }
}
