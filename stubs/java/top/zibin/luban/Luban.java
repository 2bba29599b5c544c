// Stand-in for Luban (top.zibin.luban), written from the app's calls:
// Luban.with(ctx).load(path).ignoreBy(kb).setTargetDir(dir).setCompressListener(listener).launch().
// It really compresses: decodes with BitmapFactory (sampled down), turns by the EXIF orientation, scales the
// longer side to at most 1280 px and writes a JPEG into the target directory, on a background thread;
// the listener is called on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class Luban {

    /** Longest side, in pixels, of a compressed image. */
    static final int MAX_SIDE = 1280;
    /** JPEG quality of a compressed image. */
    static final int QUALITY = 75;
    private static final String DEFAULT_DIR = "luban_disk_cache";

    private static final AtomicInteger COUNTER = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "luban-compress");
            t.setDaemon(true);
            return t;
        }
    });

    private final Context context;
    private final List<String> paths;
    private final int ignoreByKb;
    private final String targetDir;
    private final OnCompressListener listener;

    private Luban(Builder builder) {
        this.context = builder.context;
        this.paths = new ArrayList<>(builder.paths);
        this.ignoreByKb = builder.ignoreByKb;
        this.targetDir = builder.targetDir;
        this.listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Collects what to compress and how; {@link #launch()} starts the work. */
    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(File file) {
            paths.add(file == null ? null : file.getAbsolutePath());
            return this;
        }

        public Builder load(List<String> list) {
            if (list != null) {
                paths.addAll(list);
            }
            return this;
        }

        /** Images not larger than this many kilobytes are handed back unchanged. */
        public Builder ignoreBy(int size) {
            this.ignoreByKb = size;
            return this;
        }

        /** Directory for the compressed files (created when missing). Default: the app's cache directory. */
        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses in the background and reports each result to the listener on the main thread. */
        public void launch() {
            new Luban(this).launch();
        }

        /** Compresses on the calling thread and returns the resulting files, in load order. */
        public List<File> get() throws IOException {
            return new Luban(this).compressAll();
        }
    }

    private void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (paths.isEmpty()) {
            if (listener != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(new NullPointerException("image file cannot be null"));
                    }
                });
            }
            return;
        }
        for (final String path : paths) {
            if (listener != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
            }
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress(path);
                        if (listener != null) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(result);
                                }
                            });
                        }
                    } catch (final Throwable e) {
                        if (listener != null) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(e);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    private List<File> compressAll() throws IOException {
        List<File> out = new ArrayList<>();
        for (String path : paths) {
            out.add(compress(path));
        }
        return out;
    }

    private File outputDir() throws IOException {
        File dir = TextUtils.isEmpty(targetDir) ? null : new File(targetDir);
        if (dir != null) {
            dir.mkdirs();
            if (dir.isDirectory() && dir.canWrite()) {
                return dir;
            }
        }
        // When no target directory is set, or it is not a writable directory, this stub falls back
        // to luban_disk_cache under the app's internal cache directory. Luban itself uses the
        // external cache directory.
        File fallback = new File(context.getCacheDir(), DEFAULT_DIR);
        fallback.mkdirs();
        if (!fallback.isDirectory()) {
            throw new IOException("cannot create directory " + fallback);
        }
        return fallback;
    }

    private File compress(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("image path is empty");
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("image file not found: " + path);
        }
        if (source.length() <= ignoreByKb * 1024L) {
            return source;
        }

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a readable image: " + path);
        }

        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        // The stub halves the sample size until the longer side would drop below 1280, then scales
        // down to exactly 1280. For example, a 5000 px side gives sample 2 (2500 px) and then
        // scale 0.512. Luban only chooses an inSampleSize by its own rule on the image's
        // proportions and does not scale to a fixed side.
        while (longer / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = decodeFile(path, opts);
        if (bitmap == null) {
            throw new IOException("cannot decode image: " + path);
        }

        int degrees = rotationOf(path);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(w, h));
        if (degrees != 0 || scale < 1f) {
            Matrix m = new Matrix();
            if (scale < 1f) {
                m.postScale(scale, scale);
            }
            if (degrees != 0) {
                m.postRotate(degrees);
            }
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }
        if (bitmap.hasAlpha()) {
            // JPEG has no alpha: put transparent parts on white instead of black.
            Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(opaque);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            bitmap.recycle();
            bitmap = opaque;
        }

        File out = new File(outputDir(), System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                throw new IOException("cannot encode JPEG " + out);
            }
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }

    private static int rotationOf(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ExifInterface exif = new ExifInterface(in);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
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
