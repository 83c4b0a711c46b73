/*
 * Default click handler for CommonAlertDialog that dismisses the dialog passed to the callback,
 * not the stored field, for any button code.
 */
package com.mitanor.esgame.ui.common.widget;

import android.content.DialogInterface;

class CommonAlertDialogDefaultListener implements CommonAlertDialog.EventListener {

    final CommonAlertDialog dialog;

    CommonAlertDialogDefaultListener(CommonAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
