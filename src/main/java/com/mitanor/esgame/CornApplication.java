/*
 * Sets up the process when the app starts. It publishes itself through a static instance, opens a
 * private preferences file, and starts network, push and share setup. When the installed version
 * code differs from the stored one, it resets some stored state. Other classes reach this context
 * through getInstance, so they rely on onCreate having run first.
 */
package com.mitanor.esgame;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.mitanor.esgame.repository.analytics.AnalyticsManager;
import com.mitanor.esgame.ui.share.ShareManager;
import com.lzy.okhttputils.OkHttpUtils;

import unnamed.ClearCacheTask;
import unnamed.InitNetworkTask;
import unnamed.PreferenceStore;
import unnamed.PushManager;

public class CornApplication extends Application {

    private static CornApplication instance = null;

    private SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, because calls further down, such as
        // AnalyticsManager.getVersionCode, already read getInstance.
        instance = this;
        preferences = getSharedPreferences("esgame_global", Context.MODE_PRIVATE);
        initNetwork();
        PushManager.getInstance().initPush();
        ShareManager.getInstance().init();
        // Runs only when the stored code differs from the installed one, for example on the first
        // launch after an upgrade. The new code is stored last, so this block runs once per
        // version.
        if (PreferenceStore.getInstance().getLastVersionCode() != AnalyticsManager.getVersionCode()) {
            PreferenceStore.getInstance().setForceUpdateInfo(null);
            if (PreferenceStore.getInstance().hasAppGuided()) {
                PreferenceStore.getInstance().setHasAppGuided(false);
            }
            // ClearCacheTask runs on its own thread so onCreate does not wait for it.
            new Thread(new ClearCacheTask(this)).start();
            PreferenceStore.getInstance().setLastVersionCode(AnalyticsManager.getVersionCode());
        }
    }

    private void initNetwork() {
        OkHttpUtils.init(this);
        new Thread(new InitNetworkTask(this)).start();
    }

    public static CornApplication getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void shutdown() {

    }
}
