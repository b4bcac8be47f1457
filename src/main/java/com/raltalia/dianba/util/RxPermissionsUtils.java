/*
 * Runs a task only once write access to external storage is granted, and otherwise asks the system
 * for that permission.
 */
package com.raltalia.dianba.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class RxPermissionsUtils {

    //已有存储权限时执行callback,否则申请权限
    public static void requestWriteExternalStorage(Activity activity, Runnable callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callback.run();
        } else {
            // On this path the callback is not run; request code 1 reaches the activity's
            // permission-result handler instead.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
