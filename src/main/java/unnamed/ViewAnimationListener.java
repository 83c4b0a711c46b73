package unnamed;

import android.view.View;
import android.view.animation.Animation;

class ViewAnimationListener implements Animation.AnimationListener {
    private Animation.AnimationListener listener;
    private boolean viewAttached;
    View view;

    public ViewAnimationListener(View view, Animation anim) {
        if (view != null && anim != null) {
            this.view = view;
        }

    }

    public ViewAnimationListener(View view, Animation anim, Animation.AnimationListener listener) {
        if (view != null && anim != null) {
            this.listener = listener;
            this.view = view;
            this.viewAttached = true;
        }

    }

    @Override
    public void onAnimationStart(Animation anim) {
        if (this.listener != null) {
            this.listener.onAnimationStart(anim);
        }

    }

    @Override
    public void onAnimationEnd(Animation anim) {
        if (this.view != null && this.viewAttached) {
            if (!ViewSupport.isAttached(this.view) && !BuildSupport.isNewPlatform()) {
                ViewSupport.setLayerType(this.view, 0, null);
            } else {
                this.view.post(new LayerResetTask(this));
            }
        }

        if (this.listener != null) {
            this.listener.onAnimationEnd(anim);
        }

    }

    @Override
    public void onAnimationRepeat(Animation anim) {
        if (this.listener != null) {
            this.listener.onAnimationRepeat(anim);
        }

    }
}
