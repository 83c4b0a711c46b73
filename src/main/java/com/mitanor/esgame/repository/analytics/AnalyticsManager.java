/*
 * Static helpers that read the app's channel metadata, version name and version code from the
 * package manager. They use CornApplication.getInstance as the context, so they work only after
 * the application's onCreate has set it.
 */
package com.mitanor.esgame.repository.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mitanor.esgame.CornApplication;

import unnamed.PackageUtils;

public class AnalyticsManager extends BroadcastReceiver {

    private static String versionName;
    private static int versionCode;

    public static String getChannel() {
        String channel = null;
        try {
            CornApplication app = CornApplication.getInstance();
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // A missing metadata bundle throws here and lands in the catch.
            channel = info.metaData.getString("CORN_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never returns null: a missing key or any exception yields the empty string.
        return channel == null ? "" : channel;
    }

    public static String getVersionName() {
        // Cached after the first call. When package info is null, the empty string is cached and
        // later calls do not retry.
        if (versionName == null) {
            PackageInfo packageInfo = PackageUtils.getAppPackageInfo(CornApplication.getInstance());
            versionName = packageInfo != null ? packageInfo.versionName : "";
        }
        return versionName;
    }

    public static int getVersionCode(){
        // Unlike the name, this is re-read on every call, and is -1 when package info is
        // unavailable.
        PackageInfo packageInfo = PackageUtils.getAppPackageInfo(CornApplication.getInstance());
        versionCode = packageInfo != null ? packageInfo.versionCode : -1;
        return versionCode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
