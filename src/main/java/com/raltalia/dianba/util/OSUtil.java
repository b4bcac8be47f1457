/*
 * Reads the installed app's version code through the application context from App.
 */
package com.raltalia.dianba.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.raltalia.dianba.application.App;

public class OSUtil {

    //当前安装的版本号
    public static int getVersionCode() {
        Context context = App.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup yields 0, so callers get a number rather than an exception.
            return 0;
        }
    }
}
