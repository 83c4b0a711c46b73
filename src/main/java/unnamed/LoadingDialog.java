/*
 * A dialog that shows a message, ignores touches outside it and closes itself about two seconds
 * after each show.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mitanor.esgame.R;

public class LoadingDialog extends Dialog {

    private TextView messageView;

    public void setMessage(int resId){
        messageView.setText(resId);
    }

    public void setMessage(String text){
        messageView.setText(text);
    }

    @Override
    public void show() {
        super.show();
        // The timer is posted on messageView, so it runs on the UI thread, and DismissRunnable
        // checks isShowing, so a dialog already closed by hand is left alone.
        messageView.postDelayed(new DismissRunnable(this), 2000);
    }

    public LoadingDialog(Context context) {
        super(context, R.style.DialogMessage);
        // The content view must be set before findViewById, or messageView would be null and
        // setMessage would fail.
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        messageView = (TextView)findViewById(R.id.loading_message);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
