/*
 * Reacts to the buttons of the logout confirmation dialog. Button value 1 only dismisses the
 * dialog. Value 2 dismisses it, logs the user out through UserManager and finishes the settings
 * activity. Other values are ignored and leave the dialog open.
 */
package unnamed;

import android.content.DialogInterface;

import com.mitanor.esgame.ui.common.widget.CommonAlertDialog;
import com.mitanor.esgame.ui.mine.MineSettingsActivity;

public class LogoutDialogListener implements CommonAlertDialog.EventListener {
    final MineSettingsActivity activity;

    public LogoutDialogListener(MineSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int button) {
        switch (button) {
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                UserManager.getInstance().logout();
                activity.finish();
                break;
        }
    }
}
