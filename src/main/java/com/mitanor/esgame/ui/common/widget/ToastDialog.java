/*
 * Shows a short message with a type icon in a dialog that closes itself 1.5 seconds after it is
 * shown. Callers set the text and type first. show() picks the icon from the type stored at that
 * moment and posts a delayed dismiss on a main-looper Handler. dismiss() removes every pending
 * callback on that Handler, so closing early cancels the timer.
 */
package com.mitanor.esgame.ui.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.mitanor.esgame.R;

public class ToastDialog extends Dialog {

    /**
     * Type codes for setToastType; show() maps each to an icon, and any other value leaves the
     * icon background unchanged.
     */
    public static final int TOAST_TYPE_SUCCESS = 1;
    public static final int TOAST_TYPE_HINT = 2;
    public static final int TOAST_TYPE_ERROR = 4;
    private int toastType = TOAST_TYPE_HINT;

    private TextView toastTypeIcon;


    private TextView toastContent;

    private Handler handler;

    public ToastDialog(Context context) {
        super(context, R.style.ToastStyle);
        setContentView(R.layout.base_toast_dialog);
        setCanceledOnTouchOutside(false);
        toastTypeIcon = (TextView) findViewById(R.id.toast_icon);
        toastContent = (TextView) findViewById(R.id.toast_content);

    }


    public void setMessage(int textId) {
        toastContent.setText(textId);
    }

    public void setMessage(String text) {
        toastContent.setText(text);
    }

    public void setToastType(int toastType) {
        this.toastType = toastType;
    }

    @Override
    public void show() {
        super.show();
        switch (toastType){
            case TOAST_TYPE_ERROR:
                toastTypeIcon.setBackgroundResource(R.drawable.ico_toast_error);
                break;
            case TOAST_TYPE_HINT:
                toastTypeIcon.setBackgroundResource(R.drawable.ico_toast_hint);
                break;
            case TOAST_TYPE_SUCCESS:
                toastTypeIcon.setBackgroundResource(R.drawable.ico_toast_success);
                break;

        }
        // Created on the first show and reused, so dismiss() can clear callbacks queued by any
        // earlier show.
        if(handler==null) {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, 1500);

    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


}
