/*
 * Builds the Intent that asks the system installer to open an APK file, and reads the version code
 * or name of an installed package. Both install methods return early when the file is missing;
 * otherwise they start the intent from getInstallAppIntent. That method picks the MIME type and
 * Uri form by Android version. The version readers fall back to 0 or null on any error.
 */
package com.zaldarel.szpos.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkTool {
    /**
     * 安装应用
     *
     * @param context
     */
    public static void installApp(Context context, File file, String authority) {
        // A null or missing file is ignored silently, and no error is raised.
        if (file != null && file.exists()) {
            // A non-Activity Context works here because the intent carries FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(getInstallAppIntent(file, authority));
        }
    }

    /**
     * 安装应用
     *
     * @param activity
     * @param file
     * @param requestCode 使用 onActivityResult 取回安装结果  RESULT_OK:成功 RESULT_CANCELED:取消
     */
    public static void installAppForResult(Activity activity, File file, int requestCode, String authority) {
        if (!FileTool.isFileExists(file)) {
            return;
        }
        // The result comes back through onActivityResult with this requestCode.
        activity.startActivityForResult(getInstallAppIntent(file, authority), requestCode);
    }

    public static String getFileExtension(File file) {
        if (file == null) {
            return null;
        }
        // A null File gives null rather than an empty extension.
        return getFileExtension(file.getPath());
    }

    // 根据文件路径获得文件类型
    public static String getFileExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            // Null or empty paths are returned unchanged.
            return filePath;
        }
        int lastPoi = filePath.lastIndexOf(46);
        int lastSep = filePath.lastIndexOf(File.separator);
        // Only a match after the last path separator counts. A match found only in a directory
        // name yields "", as does a path with no match at all.
        return lastPoi != -1 && lastSep < lastPoi ? filePath.substring(lastPoi + 1) : "";
    }

    public static Intent getInstallAppIntent(File file, String authority) {
        if (file == null) {
            return null;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        String type;

        if (Build.VERSION.SDK_INT < 23) {
            // Before API 23 the APK MIME type is fixed. From 23 on it is looked up from the
            // extension and may be null for an unknown extension.
            type = "application/vnd.android.package-archive";
        } else {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file));
        }

        if (Build.VERSION.SDK_INT >= 24) {//对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From API 24 a content Uri from the FileProvider registered under authority +
            // ".fileprovider" is used instead of a file Uri. The setFlags call above replaces any
            // earlier flags with the read grant.
            Uri apkUri = FileProvider.getUriForFile(com.zaldarel.szpos.tool.Utils.getContext(), authority + ".fileprovider", file);
            intent.setDataAndType(apkUri, type);
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
            intent.addFlags(0x0);
        }

        // Added after the Uri flags, so both the read grant and NEW_TASK are kept.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 获取应用的 版本 code
     *
     * @param context
     */
    public static int getVersionCode(Context context, String apkPackage) {
        PackageManager packageManager = context.getPackageManager();

        // Stays 0 when the package is not installed or the lookup throws.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(apkPackage, PackageManager.GET_CONFIGURATIONS);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    public static String getVersionName(Context context, String apkPackage) {
        PackageManager packageManager = context.getPackageManager();

        // Stays null on the same failures.
        String versionName = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(apkPackage, PackageManager.GET_CONFIGURATIONS);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

}
