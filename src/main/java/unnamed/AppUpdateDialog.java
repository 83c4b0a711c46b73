/*
 * Presents an optional app-update prompt. showUpdate fills in the version and release notes and
 * opens the dialog. The three buttons then close it, mark that version as ignored, or pass the
 * version data as JSON to AppUpdateService through the owning Activity. The button handlers share
 * the VersionInfo that showUpdate stores, so showUpdate has to run before any button acts on it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.globaluse.AppUpdateService;
import com.google.gson.Gson;

import java.util.Iterator;

public class AppUpdateDialog extends Dialog implements View.OnClickListener {

    private final TextView versionView;
    private final TextView descriptionView;
    private VersionInfo updateInfo;
    private Activity activity;

    /**
     * The context is cast to Activity, so a non-Activity context fails here with a
     * ClassCastException.
     */
    public AppUpdateDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_udpate);
        activity = (Activity) context;
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_ignore).setOnClickListener(this);
        findViewById(R.id.btn_update).setOnClickListener(this);
        versionView = (TextView) findViewById(R.id.update_version);
        descriptionView = (TextView) findViewById(R.id.update_description);
        // Lets release notes that are longer than the view scroll inside it.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ignore:
                // Stores the shown version as ignored before closing; this reads updateInfo, which
                // showUpdate sets.
                PreferenceStore.getInstance().setIgnoredVersion(updateInfo.version);
                dismiss();
                break;
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_update:
                startUpdateService();
                dismiss();
                break;
            default:
                break;
        }
    }

    private void startUpdateService() {
        // Skips starting the service when the Activity is finishing, but the caller still
        // dismisses the dialog.
        if (activity != null && !activity.isFinishing()) {
            Intent i = new Intent(activity, AppUpdateService.class);
            // The whole VersionInfo is serialized with Gson under "key_data" so the service can
            // read it back.
            i.putExtra("key_data", new Gson().toJson(updateInfo));
            activity.startService(i);
        }
    }

    public void showUpdate(VersionInfo versionInfo) {
        updateInfo = versionInfo;
        SpannableString ss = new SpannableString("v" + versionInfo.version);
        // Enlarges everything after the leading "v" by 1.2x; for version "2.1.0" the text is
        // "v2.1.0" and the span covers indices 1 to 6.
        ss.setSpan(new RelativeSizeSpan(1.2f), 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        versionView.setText(ss);
        StringBuilder sb = new StringBuilder();
        // Each note line gets a trailing newline; a null list leaves the description empty.
        if (versionInfo.updateContent != null) {
            Iterator<String> it = versionInfo.updateContent.iterator();
            while (it.hasNext()) {
                sb.append(it.next()).append("\n");
            }
        }
        descriptionView.setText(sb.toString());
        show();
    }
}
