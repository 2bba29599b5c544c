/*
 * Maps a picker result Uri to a file path. Document Uris are resolved by provider authority: media
 * rows, downloads by numeric or "raw:" id, or the primary external volume. Other content Uris are
 * looked up through the DATA column, and file Uris give their path directly. If no readable path
 * results, the content is copied into the cache folder and that copy's path is returned.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片Uri转路径: turns the Uri an image picker returns into a file path that can be read directly.
 * Used as UriUtils.INSTANCE.getImagePath(context, data).
 */
public class UriUtils {
    /**
     * Single shared instance behind a private constructor; it holds no fields.
     */
    public static final UriUtils INSTANCE = new UriUtils();

    private UriUtils() {
    }

    /**
     * @return the picked image's file path, or "" when the intent carries no image.
     */
    public String getImagePath(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return "";
        }
        Uri uri = data.getData();
        String path = null;
        // DocumentsContract is only present from KitKat, so the version is checked first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // "image:123" -> row 123 of the images table
                String[] split = docId.split(":");
                // An id without a colon leaves path null, which the copy below then covers.
                if (split.length > 1) {
                    path = queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    path = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException ignored) {
                    // newer download providers use "raw:/path" or other non-numeric ids
                    if (docId.startsWith("raw:")) {
                        // Drops the four-character "raw:" prefix and keeps the absolute path after
                        // it.
                        path = docId.substring(4);
                    }
                }
            } else if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String[] split = docId.split(":");
                // Only the primary volume is mapped: "primary:DCIM/a.jpg" becomes the external
                // storage root plus "/DCIM/a.jpg"; other volumes leave path null.
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Content Uris that are not documents are asked directly for their DATA column.
            path = queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        // A path that exists but cannot be read also falls back to the copy.
        if (TextUtils.isEmpty(path) || !new File(path).canRead()) {
            // No readable file behind the Uri (e.g. scoped storage): copy the content to the cache.
            path = copyToCache(context, uri);
        }
        // Returns "" instead of null, so callers only need an emptiness check.
        return path == null ? "" : path;
    }

    /**
     * Returns the first row's DATA value, or null when there is no cursor, no row, no such column
     * or any query exception; the cursor is closed on every path.
     */
    private String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.Images.Media.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies the stream in 8 KB chunks into a new cache file and returns its absolute path, or
     * null when the stream cannot be opened or the copy fails. The file lives in getCacheDir, so
     * CacheDataManager counts and clears these copies.
     */
    private String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // The name carries the current milliseconds and always ends in ".jpg", whatever the
            // content is.
            File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
