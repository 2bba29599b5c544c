// Stand-in for youth banner 1.x (com.youth.banner), written from the app's calls: the app's GlideImageLoader
// extends this and overrides displayImage(Context, Object path, ImageView); the banner creates one ImageView
// per page with createImageView and hands it, with the page's entry of setImages, to displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {

    /** Shows the image at path (whatever the app passed to setImages) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view of one banner page. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
