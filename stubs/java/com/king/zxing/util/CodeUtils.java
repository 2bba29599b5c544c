// Stand-in for zxing-lite (com.king.zxing), written from the app's calls: CodeUtils.parseCode(String imagePath)
// decodes a code in a picture file (null when there is none); createQRCode(text, size[, logo]) draws a QR code.
// Both hand the real work on to zxing core.
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class CodeUtils {

    /** Longest side a picture is decoded at before searching it for a code. */
    private static final int MAX_DECODE_SIDE = 1600;

    private CodeUtils() {
    }

    // ---- encoding ----

    /** A square QR code of heightPix x heightPix pixels, black on white, or null when text cannot be encoded. */
    public static Bitmap createQRCode(String content, int heightPix) {
        return createQRCode(content, heightPix, null);
    }

    /** As above, with logo (may be null) drawn in the middle at a fifth of the code's size. */
    public static Bitmap createQRCode(String content, int heightPix, Bitmap logo) {
        return createQRCode(content, heightPix, logo, Color.BLACK);
    }

    public static Bitmap createQRCode(String content, int heightPix, Bitmap logo, int codeColor) {
        if (TextUtils.isEmpty(content) || heightPix <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // a logo hides part of the code, so use the strongest error correction then
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, heightPix, heightPix, hints);
            Bitmap bitmap = toBitmap(matrix, codeColor);
            if (logo != null) {
                bitmap = addLogo(bitmap, logo);
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix, int codeColor) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int row = y * w;
            for (int x = 0; x < w; x++) {
                pixels[row + x] = matrix.get(x, y) ? codeColor : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static Bitmap addLogo(Bitmap code, Bitmap logo) {
        int size = code.getWidth();
        int logoSize = Math.max(1, size / 5);
        Bitmap out = code.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        int left = (size - logoSize) / 2;
        int top = (code.getHeight() - logoSize) / 2;
        Rect dst = new Rect(left, top, left + logoSize, top + logoSize);
        canvas.drawBitmap(logo, null, dst, null);
        return out;
    }

    // ---- decoding ----

    /** The text of the first code (QR or barcode) found in the picture file, or null. */
    public static String parseCode(String bitmapPath) {
        Result result = parseCodeResult(bitmapPath);
        return result != null ? result.getText() : null;
    }

    /** The full zxing result of the first code found in the picture file, or null. */
    public static Result parseCodeResult(String bitmapPath) {
        Bitmap bitmap = decodeSampled(bitmapPath);
        return bitmap == null ? null : decode(bitmap, null);
    }

    /** The text of the first code found in the bitmap, or null. */
    public static String parseCode(Bitmap bitmap) {
        Result result = parseCodeResult(bitmap);
        return result != null ? result.getText() : null;
    }

    public static Result parseCodeResult(Bitmap bitmap) {
        return bitmap == null ? null : decode(bitmap, null);
    }

    private static Bitmap decodeSampled(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / sample > MAX_DECODE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return decodeFile(path, opts);
    }

    private static Result decode(Bitmap bitmap, List<BarcodeFormat> formats) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        Map<DecodeHintType, Object> hints = decodeHints(formats);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException first) {
            reader.reset();
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        } catch (ReaderException second) {
            reader.reset();
        }
        try {
            // light code on dark ground
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source.invert())));
        } catch (ReaderException third) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** Hints used for every decode: try hard, UTF-8, the common formats (or only the given ones). */
    public static Map<DecodeHintType, Object> decodeHints(List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> list = formats;
        if (list == null) {
            list = new ArrayList<>();
            list.add(BarcodeFormat.QR_CODE);
            list.add(BarcodeFormat.DATA_MATRIX);
            list.add(BarcodeFormat.AZTEC);
            list.add(BarcodeFormat.PDF_417);
            list.add(BarcodeFormat.CODE_128);
            list.add(BarcodeFormat.CODE_39);
            list.add(BarcodeFormat.CODE_93);
            list.add(BarcodeFormat.EAN_13);
            list.add(BarcodeFormat.EAN_8);
            list.add(BarcodeFormat.UPC_A);
            list.add(BarcodeFormat.UPC_E);
            list.add(BarcodeFormat.ITF);
            list.add(BarcodeFormat.CODABAR);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, list);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return hints;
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
