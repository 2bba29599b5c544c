// Stand-in for jelly mango (com.jelly.mango), written from the app's calls: Mango.setImages(List<MultiplexImage>),
// Mango.setPosition(int), Mango.setImageSelectListener(...), Mango.open(context) inside try/catch, and the static
// field Mango.position (read by the order list). open() copies the images and starts MangoActivity, a full-screen
// pager of the pictures starting at the set position.
package com.jelly.mango;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class Mango {

    /** The position last given to setPosition (the picture the viewer opens at). */
    public static int position;

    private static List<MultiplexImage> images = new ArrayList<>();
    private static ImageSelectListener imageSelectListener;
    private static String title;

    private Mango() {
    }

    public static void setImages(List<MultiplexImage> list) {
        images = list;
    }

    public static List<MultiplexImage> getImages() {
        return images;
    }

    public static void setPosition(int index) {
        position = index;
    }

    /** Text shown at the top of the viewer (none when null). */
    public static void setTitle(String text) {
        title = text;
    }

    public static void setImageSelectListener(ImageSelectListener listener) {
        imageSelectListener = listener;
    }

    static ImageSelectListener getImageSelectListener() {
        return imageSelectListener;
    }

    /**
     * Opens the viewer on the images set now (they are copied, so the caller may clear its list afterwards), at
     * the set position (kept inside the list).
     *
     * @throws IllegalStateException when no images are set
     */
    public static void open(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (images == null || images.isEmpty()) {
            throw new IllegalStateException("Mango: no images set");
        }
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Integer> types = new ArrayList<>();
        for (MultiplexImage image : images) {
            if (image != null) {
                paths.add(image.getPath());
                types.add(image.getType());
            }
        }
        if (paths.isEmpty()) {
            throw new IllegalStateException("Mango: no images set");
        }
        int start = Math.max(0, Math.min(position, paths.size() - 1));
        Intent intent = new Intent(context, MangoActivity.class);
        intent.putStringArrayListExtra(MangoActivity.EXTRA_PATHS, paths);
        intent.putIntegerArrayListExtra(MangoActivity.EXTRA_TYPES, types);
        intent.putExtra(MangoActivity.EXTRA_POSITION, start);
        if (title != null) {
            intent.putExtra(MangoActivity.EXTRA_TITLE, title);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
