// Stand-in for lzy imagepicker (com.lzy.imagepicker), written from the app's calls: ImagePicker.getInstance() with
// setImageLoader/setSelectLimit (and the usual setMultiMode/setShowCamera/setCrop... settings), and the extras and
// result codes the app reads back from ui.ImageGridActivity (1004, "extra_result_items") and
// ui.ImagePreviewDelActivity (1005, "extra_image_items").
package com.lzy.imagepicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagePicker {

    /** Request code the grid screen uses for the camera. */
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_CROP = 1002;
    /** Request code the app uses for the preview/delete screen. */
    public static final int REQUEST_CODE_PREVIEW = 1003;
    /** Result code of the grid screen when images were chosen. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Result code of the preview/delete screen when it closes. */
    public static final int RESULT_CODE_BACK = 1005;

    /** ArrayList&lt;ImageItem&gt; of the chosen images (grid screen result). */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** int: the image the preview screen starts at. */
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    /** ArrayList&lt;ImageItem&gt;: the images given to / handed back by the preview screen. */
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    /** boolean: the preview screen was opened from the app's own list. */
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle = false;
    private int focusWidth = 800;
    private int focusHeight = 800;
    private int outPutX = 800;
    private int outPutY = 800;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** The loader set by the app, or a simple built-in one (decodes a sampled bitmap off the main thread). */
    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new DefaultImageLoader();
        }
        return imageLoader;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /** How many images may be chosen at most in multi mode. */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    /**
     * Cuts the largest centred frame of the focus shape out of the image, scales it to outPutX x outPutY (unless
     * saveRectangle) and writes it as a JPEG into dir. Returns the new item, or the original when it cannot be read.
     */
    public ImageItem cropImage(ImageItem item, File dir) {
        if (item == null || item.path == null) {
            return item;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decodeFile(item.path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return item;
        }
        int targetSide = Math.max(1, saveRectangle ? Math.max(focusWidth, focusHeight) : Math.max(outPutX, outPutY));
        int sample = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (sample * 2) >= targetSide) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap src = decodeFile(item.path, opts);
        if (src == null) {
            return item;
        }
        float ratio = focusHeight > 0 && focusWidth > 0 ? focusWidth / (float) focusHeight : 1f;
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = Math.round(cw / ratio);
        if (ch > h) {
            ch = h;
            cw = Math.round(ch * ratio);
        }
        Bitmap cut = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        Bitmap out = saveRectangle ? cut : Bitmap.createScaledBitmap(cut, Math.max(1, outPutX), Math.max(1, outPutY), true);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream os = new FileOutputStream(file);
            try {
                out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } finally {
                os.close();
            }
        } catch (IOException e) {
            return item;
        }
        ImageItem result = new ImageItem(file.getAbsolutePath());
        result.name = file.getName();
        result.size = file.length();
        result.width = out.getWidth();
        result.height = out.getHeight();
        result.mimeType = "image/jpeg";
        result.addTime = System.currentTimeMillis();
        return result;
    }

    /** Used when the app set no loader: decodes a sampled bitmap of the file in the background. */
    private static final class DefaultImageLoader implements ImageLoader {
        private static final long serialVersionUID = 1L;
        private static final ExecutorService POOL = Executors.newFixedThreadPool(2);
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        private void load(final String path, final ImageView imageView, final int size) {
            imageView.setTag(path);
            imageView.setImageDrawable(null);
            POOL.execute(new Runnable() {
                @Override
                public void run() {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    decodeFile(path, bounds);
                    int sample = 1;
                    int longer = Math.max(bounds.outWidth, bounds.outHeight);
                    while (size > 0 && longer / (sample * 2) >= size) {
                        sample *= 2;
                    }
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inSampleSize = sample;
                    final Bitmap bitmap = decodeFile(path, opts);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (path.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            load(path, imageView, Math.max(Math.max(width, height), 256));
        }

        @Override
        public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
            load(path, imageView, Math.max(Math.max(width, height), 1080));
        }

        @Override
        public void clearMemoryCache() {
        }
    }

    /** BitmapFactory.decodeFile done through a plain FileInputStream (null when the file cannot be read). */
    private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        java.io.InputStream in = null;
        try {
            in = new java.io.BufferedInputStream(new java.io.FileInputStream(path));
            return BitmapFactory.decodeStream(in, null, options);
        } catch (java.io.IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (java.io.IOException ignored) {
                    // nothing to do
                }
            }
        }
    }
}
