/*
 * Main tabbed screen. onCreate restores the selected tab index, sets up the TabHost and adds only
 * the current tab's fragment. Each onResume checks for updates: a stored force update is launched
 * at once; otherwise a version request is sent, and its callback can show the update dialog
 * through showUpdate. A receiver for the "main_activity_receiver_force_update" action is
 * registered in onCreate and unregistered in onDestroy. onNewIntent switches tabs and sub-tabs,
 * and two back presses within two seconds exit.
 */
package com.mitanor.esgame.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.Toast;

import com.mitanor.esgame.CornApplication;
import com.mitanor.esgame.R;
import com.mitanor.esgame.repository.analytics.AnalyticsManager;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ApiClient;
import unnamed.AppUpdateDialog;
import unnamed.ForceUpdateManager;
import unnamed.GuessTabsFragment;
import unnamed.HomepageFragment;
import unnamed.MainAttachListener;
import unnamed.MainFinishReceiver;
import unnamed.MainTab;
import unnamed.MainTabChangeListener;
import unnamed.MainVersionCheckCallback;
import unnamed.PreferenceStore;
import unnamed.UiUtils;
import unnamed.VersionInfo;
import unnamed.VersionResponse;

public class MainActivity extends BaseFragmentActivity {

    /**
     * Static flag, set to true in onCreate; nothing in this class sets it back.
     */
    public static boolean isActive = false;

    private TabHost tabHost;
    private long lastBackPressTime = -1;

    public int currentTabIndex = 0;

    private FragmentManager fragmentManager;
    /**
     * One slot per MainTab value, indexed like the tabs. initTabs fills only the current index;
     * the others start null.
     */
    private Fragment[] tabFragments = new Fragment[MainTab.values().length];

    private Call<VersionResponse> versionCall;
    private Callback<VersionResponse> versionCallback;

    private AppUpdateDialog updateDialog;

    /**
     * Static accessors for the listener and callback classes built with this activity.
     */
    public static Fragment[] getTabFragments(MainActivity activity) {
        return activity.tabFragments;
    }

    public static FragmentManager getTabFragmentManager(MainActivity activity) {
        return activity.fragmentManager;
    }

    public static TabHost getTabHost(MainActivity activity) {
        return activity.tabHost;
    }

    public static void showUpdate(MainActivity activity, VersionInfo versionInfo) {
        activity.showUpdateDialog(versionInfo);
    }

    @Override
    protected String getStatUiName() {
        return "Main";
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The index is read and the bundle cleared before super.onCreate, so the superclass finds
        // no saved fragments to restore alongside the one initTabs adds.
        if (savedInstanceState != null) {
            currentTabIndex = savedInstanceState.getInt("extra_cur_index", 0);
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        isActive = true;
        initTabs();
        registerReceiver(forceUpdateReceiver, new IntentFilter("main_activity_receiver_force_update"));
    }


    @Override
    public void onResume() {
        super.onResume();
        checkVersion();
    }

    private void checkVersion() {
        // A stored force update takes priority and skips the version request entirely.
        if (PreferenceStore.getInstance().getForceUpdateInfo() != null) {
            ForceUpdateManager.getInstance().launchForceUpdate(getActivity(), PreferenceStore.getInstance().getForceUpdateInfo());
        } else {
            // The request runs only when getMission102CompleteTime does not fall on today,
            // according to UiUtils.isSameDay.
            if (!UiUtils.isSameDay(PreferenceStore.getInstance().getMission102CompleteTime(),
                    System.currentTimeMillis())) {
                // An already executed earlier call is cancelled before it is replaced, so only the
                // newest call's response reaches the callback.
                if (versionCall != null && versionCall.isExecuted()) {
                    versionCall.cancel();
                }
                versionCall = ApiClient.getInstance().getGameApi().checkVersionUpdate(
                        AnalyticsManager.getVersionName(),
                        PreferenceStore.getInstance().getIgnoredVersion());
                // The callback is created once and reused for every new call.
                if (versionCallback == null) {
                    versionCallback = new MainVersionCheckCallback(this);
                }
                versionCall.enqueue(versionCallback);
            }
        }
    }

    private void showUpdateDialog(VersionInfo versionInfo) {
        // The dialog is reused, and one that is already showing is not refilled.
        if (updateDialog == null) {
            updateDialog = new AppUpdateDialog(getActivity());
        }
        if (!updateDialog.isShowing()) {
            updateDialog.showUpdate(versionInfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelVersionCall();
        unregisterReceiver(forceUpdateReceiver);
    }

    private void cancelVersionCall() {
        // Cancels through ApiClient.cancelCall, which also receives versionCall when no check was
        // ever made.
        ApiClient.cancelCall(versionCall);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onCreate reads back.
        outState.putInt("extra_cur_index", currentTabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Falls back to the current tab when the extra is missing.
        int toIndex = intent.getIntExtra("extra_to_index", currentTabIndex);
        tabHost.setCurrentTab(toIndex);
        currentTabIndex = toIndex;
        try {
            // Tab 0 receives the "key_data" string, and tab 1 a child index only when it is 0 or
            // more. A fragment that was never built (null) or is of a different type throws, and
            // the error is only printed.
            if (toIndex == 0) {
                HomepageFragment tabFragment = (HomepageFragment) tabFragments[toIndex];
                tabFragment.selectTab(intent.getStringExtra("key_data"));
            } else if (toIndex == 1) {
                GuessTabsFragment guessHomeFragment = (GuessTabsFragment) tabFragments[toIndex];
                int childToIndex = intent.getIntExtra("extra_to_child_index", -1);
                if (childToIndex >= 0) {
                    guessHomeFragment.selectTab(childToIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTabs() {
        hideHeader();
        tabHost = (TabHost) findViewById(R.id.tabhost);
        tabHost.setCurrentTab(currentTabIndex);
        tabHost.setOnTabChangedListener(tabChangeListener);
        tabHost.addOnAttachStateChangeListener(new MainAttachListener(this));

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // MainTab.createFragment builds the fragment for the restored index, 0 by default.
        tabFragments[currentTabIndex] = MainTab.createFragment(currentTabIndex);
        transaction.add(R.id.realtabcontent, tabFragments[currentTabIndex]);
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // A repeat count of 0 ignores auto-repeats from a held key. Presses at 0 ms and 1500 ms
        // exit, while presses at 0 ms and 2500 ms show the toast twice. The key is consumed either
        // way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long currentTime = System.currentTimeMillis();
            if (lastBackPressTime == -1 || currentTime - lastBackPressTime > 2 * 1000) {
                lastBackPressTime = currentTime;
                Toast.makeText(this, R.string.prompt_exit_app, Toast.LENGTH_SHORT).show();
            } else {
                CornApplication.getInstance().shutdown();
                finish();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Field initialisers run before onCreate, so both objects exist when initTabs and
     * registerReceiver use them.
     */
    private TabHost.OnTabChangeListener tabChangeListener = new MainTabChangeListener(this);

    private BroadcastReceiver forceUpdateReceiver = new MainFinishReceiver(this);
}
