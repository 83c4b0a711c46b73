/*
 * Loading dialog using the NoBgDialog style and progress layout; touches outside do not dismiss
 * it, while back-key cancelling keeps the Dialog default.
 */
package com.mitanor.esgame.ui.common.widget;

import android.app.Dialog;
import android.content.Context;

import com.mitanor.esgame.R;

public class CommonProgressDialog extends Dialog {

    public CommonProgressDialog(Context context) {
        super(context, R.style.NoBgDialog);
        setContentView(R.layout.layout_common_progress_dialog);
        setCanceledOnTouchOutside(false);
    }
}
