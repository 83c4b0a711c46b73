/*
 * Opens settings from the title-bar icon of the mine page through the fragment's openSettings, but
 * only when AppUtils.allowAction() returns true.
 */
package unnamed;

import android.view.View;

class MinePageSettingsClickListener implements View.OnClickListener {
    final MinePageFragment fragment;

    MinePageSettingsClickListener(MinePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.allowAction()) {
            fragment.openSettings();
        }
    }
}
