/*
 * Shows an update prompt when the given version is newer than the installed one. On confirmation
 * it downloads the package through the system DownloadManager into the app's external downloads
 * folder and polls progress on the main thread every 500 ms. A successful download is opened with
 * an ACTION_VIEW intent, and a failure shows a toast. The force flag makes both the prompt and the
 * progress dialog non-cancellable and keeps the prompt open after the update button is tapped.
 */
package com.example.lenovo.medicinechildproject.view;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 版本更新：后台版本比本地版本高时弹出更新对话框（强制更新时不能取消），
 * 用系统下载器下载安装包并显示进度，下载完成后打开安装界面
 */
public class VersonUpdateManager {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context context;
    private final String newVersion;
    private final String apkUrl;
    private final boolean force;
    private final String forceTip;
    /**
     * Bound to the main looper, so polling and progress-dialog updates run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;

    public VersonUpdateManager(Context context, String newVersion, String apkUrl, boolean force, String forceTip) {
        this.context = context;
        this.newVersion = newVersion;
        this.apkUrl = apkUrl;
        this.force = force;
        this.forceTip = forceTip;
    }

    /**
     * The prompt is built on the context passed here, while download and install use the context
     * given to the constructor.
     */
    public void showUpdateDialog(Context context) {
        // Equal or older versions return without a dialog; for example, 1.2 against an installed
        // 1.2.0 compares equal.
        if (compareVersion(newVersion, AppUtils.getAppVersionName()) <= 0) {
            return;   //已是最新版本
        }
        // The positive button gets a null listener here and a real one after show(). The later
        // listener replaces the default behavior, which would dismiss the dialog on every click.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 V" + newVersion)
                .setMessage(force ? forceTip : "是否更新到最新版本?")
                .setCancelable(!force)
                .setPositiveButton("立即更新", null);
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        // getButton only returns the button once the dialog has been shown.
        final AlertDialog dialog = builder.show();
        //强制更新时点击更新后对话框不消失
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!force) {
                    dialog.dismiss();
                }
                download();
            }
        });
    }

    /**
     * 按 . 分段比较版本号，a 比 b 新返回正数
     */
    public static int compareVersion(String a, String b) {
        // Missing segments count as 0, and non-numeric ones parse to 0. Example: 1.10 against 1.9
        // gives 10 - 9 = 1, so 1.10 is newer; 2.0 against 2 gives 0.
        String[] as = (a == null ? "" : a.trim()).split("\\.");
        String[] bs = (b == null ? "" : b.trim()).split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? parse(as[i]) : 0;
            int y = i < bs.length ? parse(bs[i]) : 0;
            if (x != y) return x - y;
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void download() {
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final long downloadId;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
            request.setTitle("药童 V" + newVersion);
            request.setMimeType(APK_TYPE);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file name carries the new version, so each version downloads to its own file.
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update_" + newVersion + ".apk");
            downloadId = manager.enqueue(request);
        } catch (Exception e) {
            ToastUtils.showShort("下载地址有误,请稍后再试");
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(!force);
        progressDialog.show();
        // The first poll runs right away. While the download is still pending or running, the same
        // Runnable reposts itself after 500 ms until the status becomes successful or failed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Stays FAILED when the query returns no row, which stops the polling.
                int status = DownloadManager.STATUS_FAILED;
                Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        // Progress is a percentage, for example 3,000,000 of 12,000,000 bytes
                        // gives 25. While the total is not yet positive, the bar is left
                        // unchanged.
                        if (total > 0) progressDialog.setProgress((int) (done * 100 / total));
                    }
                    cursor.close();
                }
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    progressDialog.dismiss();
                    install(manager.getUriForDownloadedFile(downloadId));
                } else if (status == DownloadManager.STATUS_FAILED) {
                    progressDialog.dismiss();
                    ToastUtils.showShort("下载失败,请稍后再试");
                } else {
                    handler.postDelayed(this, 500);
                }
            }
        });
    }

    private void install(Uri apk) {
        // A null URI means nothing is launched.
        if (apk == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apk, APK_TYPE);
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
