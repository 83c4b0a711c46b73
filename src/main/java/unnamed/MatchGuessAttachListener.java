/*
 * When a view it watches is attached to a window, removes the activity's TabHost from its own view
 * tree's touch-mode listeners; detaching does nothing. The TabHost is fetched again through the
 * activity's static getter on each attach.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.guess.MatchGuessActivity;

public class MatchGuessAttachListener implements View.OnAttachStateChangeListener {

    final MatchGuessActivity activity;
    public MatchGuessAttachListener(MatchGuessActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    @Override
    public void onViewAttachedToWindow(View v) {
        MatchGuessActivity.getTabHost(activity).getViewTreeObserver().removeOnTouchModeChangeListener(MatchGuessActivity.getTabHost(activity));


    }
}
