/*
 * Measures and empties the app's internal cache folder and, when external storage is mounted, its
 * external cache folder too. getFolderSize sums file lengths recursively and getFormatSize turns
 * the byte total into a short string. clearAllCache hands each folder to deleteContents, which
 * removes every child depth-first through deleteDir and keeps the top folders themselves. No state
 * is kept between calls.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理: size and clearing of the app's internal and external cache folders (the image caches
 * of Glide and Fresco live there too).
 */
public class CacheDataManager {

    /**
     * Total size of both cache folders, e.g. "0M", "512.00KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can still return null while storage is mounted; getFolderSize counts
        // a null folder as 0 bytes.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything inside both cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * A null or non-directory argument is a no-op; listFiles returns null when the folder cannot
     * be listed, which is treated the same way.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
        }
    }

    /**
     * Children go first because File.delete fails on a non-empty directory; a child that cannot be
     * deleted only makes the parent's delete return false.
     */
    private static boolean deleteDir(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * A plain file makes listFiles return null, so its own length is returned; a folder that
     * cannot be listed also falls into that branch.
     */
    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return file.length();
        }
        for (File child : fileList) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    /**
     * Each unit step divides by 1024, e.g. 1,310,720 bytes → 1280 KB → 1.25 MB → "1.25MB";
     * anything under 1024 bytes reports "0M". HALF_UP rounding keeps two decimals and
     * toPlainString avoids exponent notation.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0M";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
