/*
 * Keeps the activity's progress-animating flag in step with the animator. AdWebViewEventListener
 * reads that flag to delay the reset or skip progress updates.
 */
package unnamed;

import android.animation.Animator;

import com.mitanor.esgame.ui.AdWebViewActivity;

/**
 * 进度条动画的监听器，动画开始时置位标志，结束时清除
 */
public class ProgressAnimatorListener implements Animator.AnimatorListener {

    final AdWebViewActivity activity;

    public ProgressAnimatorListener(AdWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.setProgressAnimating(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.setProgressAnimating(false);
    }

    /**
     * A cancel still clears the flag, since Android follows onAnimationCancel with onAnimationEnd.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
