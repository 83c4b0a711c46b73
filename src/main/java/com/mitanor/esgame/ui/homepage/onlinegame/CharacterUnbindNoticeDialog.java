/*
 * Notice dialog with a cancel button and a "go to bind" button that cannot be closed by touching
 * outside it; confirming opens the character-binding web page from the launching activity and then
 * closes the dialog. The context passed in must be an Activity, because the constructor casts it.
 */
package com.mitanor.esgame.ui.homepage.onlinegame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mitanor.esgame.R;

import unnamed.ActivityLauncher;
import unnamed.ApiClient;

public class CharacterUnbindNoticeDialog extends Dialog implements
        View.OnClickListener {

    private Activity activity;

    public CharacterUnbindNoticeDialog(Context context) {
        super(context, R.style.DialogStyle_NoBlur);
        setContentView(R.layout.refresh_user_character_notice_dialog);
        findViewById(R.id.button_cancel).setOnClickListener(this);
        TextView btConfirm = (TextView) findViewById(R.id.button_confirm);
        btConfirm.setOnClickListener(this);
        btConfirm.setText(R.string.btn_goto_bind);
        TextView txtTitle = (TextView) findViewById(R.id.title);
        txtTitle.setText(R.string.notice);
        setCanceledOnTouchOutside(false);
        // A context that is not an Activity throws ClassCastException here, after the content view
        // has already been set up.
        activity = (Activity) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_cancel:
                dismiss();
                break;
            case R.id.button_confirm:
                // The page is opened with the stored activity, not the dialog's own context, and
                // the dialog is closed afterwards.
                ActivityLauncher.openWebPage(activity,
                        ApiClient.getBindCharacterUrl());
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
