// Stand-in for lzy imagepicker (com.lzy.imagepicker), written from the app's calls: the app's GlideImageLoaderOne
// implements these three methods; the picker screens show local image files through the loader set with
// ImagePicker.getInstance().setImageLoader(...).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    /** Shows the image file at path as a grid thumbnail (width/height: the cell size in px, may be 0). */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** Shows the image file at path full size in the preview screen. */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    /** Lets the loader drop its in-memory cache (called when the picker screens close). */
    void clearMemoryCache();
}
