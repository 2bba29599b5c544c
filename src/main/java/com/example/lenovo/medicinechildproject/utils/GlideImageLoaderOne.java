/*
 * Image picker loader that shows images from local file paths with Glide, tied to the activity's
 * lifecycle.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoaderOne implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is wrapped as a file Uri, so it must be a filesystem path, not a web URL or a
        // content Uri.
        Glide.with(activity) //与显示图片的界面绑定一起，有利于生命周期同步或一致（如对应界面销毁，图片加载跟着销毁）
                .load( Uri.fromFile(new File(path)))//原始图、缩略图、预览图等(包括链接和本地Uri)
                .into(imageView);//显示容器
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // The preview loads exactly as displayImage does, with no separate size or thumbnail
        // handling.
        Glide.with(activity) //与显示图片的界面绑定一起，有利于生命周期同步或一致（如对应界面销毁，图片加载跟着销毁）
                .load( Uri.fromFile(new File(path)))//预览图
                .into(imageView);//显示容器
    }

    @Override
    public void clearMemoryCache() {

    }
}
