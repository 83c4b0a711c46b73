/*
 * Passes clicks on settings rows to MineSettingsActivity.dispatchItemClick by view id. When
 * AppUtils.allowAction() returns false the click is dropped.
 */
package unnamed;

import android.view.View;

import com.mitanor.esgame.ui.mine.MineSettingsActivity;

public class MineSettingsClickListener implements View.OnClickListener {
    final MineSettingsActivity activity;

    public MineSettingsClickListener(MineSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.allowAction()) {
            MineSettingsActivity.dispatchItemClick(activity, v.getId());
        }
    }
}
