/*
 * Once the tab host is attached to a window, removes it from its view tree's touch-mode listeners.
 * This undoes the registration a TabHost makes for itself when attached, so touch-mode changes no
 * longer reach it.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.MainActivity;

public class MainAttachListener implements View.OnAttachStateChangeListener {

    final MainActivity activity;

    public MainAttachListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    @Override
    public void onViewAttachedToWindow(View v) {
        MainActivity.getTabHost(activity).getViewTreeObserver().removeOnTouchModeChangeListener(MainActivity.getTabHost(activity));
    }
}
