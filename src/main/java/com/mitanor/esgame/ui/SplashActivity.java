/*
 * Launch screen that requests the navigation menu and routes the user after a countdown. onCreate
 * hides the header and shows the logo with the ad container hidden. It subscribes SplashCallback
 * to the menu request and posts SplashJumpRunnable on delayHandler after 3000 ms. Those helpers
 * work on this activity through the static accessors for the countdown, skipped flag, views and
 * checkNavigation. navigateNext opens GuideActivity until the guide has been seen, otherwise
 * MainActivity, and finishes either way.
 */
package com.mitanor.esgame.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanor.esgame.CornApplication;
import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;

import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.PreferenceStore;
import unnamed.SplashCallback;
import unnamed.SplashHandler;
import unnamed.SplashJumpRunnable;
import unnamed.UiUtils;

public class SplashActivity extends BaseFragmentActivity {

    private ImageView logoView;
    private TextView countdownView;
    private TextView skipView;
    private FrameLayout adContainer;
    /**
     * Starts at 3 and is lowered only through decrementCountdown.
     */
    private int countdownSeconds = 3;
    private boolean skipped = false;

    public static int getCountdownSeconds(SplashActivity activity) {
        return activity.countdownSeconds;
    }

    public static boolean isSkipped(SplashActivity activity) {
        return activity.skipped;
    }

    public static void checkNavigation(SplashActivity activity) {
        activity.navigateNext();
    }

    public static FrameLayout getAdContainer(SplashActivity activity) {
        return activity.adContainer;
    }

    public static TextView getCountdownView(SplashActivity activity) {
        return activity.countdownView;
    }

    public static TextView getSkipView(SplashActivity activity) {
        return activity.skipView;
    }

    public static int decrementCountdown(SplashActivity activity) {
        // Post-decrement returns the old value, so with 3 stored it returns 3 and leaves 2.
        return activity.countdownSeconds--;
    }

    public static void applyStyledTextTo(SplashActivity activity, TextView textView, String text) {
        activity.applyStyledText(textView, text);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeaderView.setVisibility(View.GONE);

        countdownView = (TextView) findViewById(R.id.tv_launch_app_name);
        skipView = (TextView) findViewById(R.id.tv_launch_app_version);
        logoView = (ImageView) findViewById(R.id.iv_launch_logo);
        adContainer = (FrameLayout) findViewById(R.id.launch_ad_container);
        adContainer.setVisibility(View.GONE);
        logoView.setImageResource(R.mipmap.ic_launcher_circular);

        // The stored menu version comes from PreferenceStore; applySchedulers wraps the request
        // before SplashCallback subscribes.
        ApiClient.applySchedulers(ApiClient.getInstance().getGameApi().getNavigationMenu(
                PreferenceStore.getInstance().getNavMenuVersion()))
                .subscribe(new SplashCallback(this, this));
        // The jump is scheduled regardless of whether the menu request has answered.
        delayHandler.postDelayed(new SplashJumpRunnable(this), 3000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void navigateNext() {
        if (!PreferenceStore.getInstance().hasAppGuided()) {
            ActivityLauncher.startActivity(this, GuideActivity.class);
            finish();
        } else {
            jumpToMain();
        }
    }

    private void jumpToMain() {
        ActivityLauncher.startActivity(this, MainActivity.class);
        finish();
    }

    private void applyStyledText(TextView textView, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The first character is set to 12 dp and the second to 8 dp, so for "3s" the digit is
        // larger. The text must be at least two characters long, or setSpan throws.
        builder.setSpan(new AbsoluteSizeSpan(
                UiUtils.dipToPx(CornApplication.getInstance(), 12)), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(
                UiUtils.dipToPx(CornApplication.getInstance(), 8)), 1, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delayHandler != null) {
            // Removing every callback and message keeps the delayed jump from starting another
            // activity after this one is destroyed.
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Bound explicitly to the main looper and created in the field initialiser, so it exists
     * before onCreate posts to it.
     */
    public Handler delayHandler = new SplashHandler(this, Looper.getMainLooper());
}
