// Plain stand-in for the Baidu map SDK (a device service that can't be had here), written from the app's calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** An icon for a marker: keeps the bitmap it was made from (may be null if the resource could not be decoded). */
public final class BitmapDescriptor {
    private Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
