/*
 * Full-screen update screen that downloads the package described by the "key_data" JSON extra and
 * shows its notes and progress. onCreate hides the header, sets up the shared download folder and
 * binds the views. onResume calls startUpdate until one call reaches its end; that call fills the
 * notes, clears stale tasks and adds the download task. The listener and handler are both built
 * with this activity and reach its views and state through the static accessors. setUpdateStarted
 * lets them clear the flag so the next onResume tries again.
 */
package com.mitanor.esgame.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.google.gson.Gson;
import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.download.DownloadManager;
import com.lzy.okhttpserver.download.DownloadService;
import com.lzy.okhttpserver.listener.DownloadListener;

import java.io.File;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ForceUpdateDownloadListener;
import unnamed.ForceUpdateHandler;
import unnamed.UiUtils;
import unnamed.VersionInfo;

public class ForceUpdateActivity extends BaseFragmentActivity {

    private TextView notesText;
    private TextView progressStrip;
    private TextView actionText;

    /**
     * Pixel width of a 270 dp strip, for example 810 px at density 3. It is exposed through
     * getProgressFullWidth.
     */
    private int progressFullWidth;
    private VersionInfo updateInfo;
    /**
     * Guards onResume so the task is added once. It stays or becomes false when startUpdate fails.
     */
    private boolean updateStarted = false;

    private DownloadManager downloadManager;

    private Handler handler = new Handler(new ForceUpdateHandler(this));
    private DownloadListener downloadListener = new ForceUpdateDownloadListener(this);

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_force_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideHeader();
        // Converted once here rather than on each progress update.
        progressFullWidth = UiUtils.dipToPx(this, 270);

        downloadManager = DownloadService.getDownloadManager(this.getApplicationContext());
        downloadManager.setTargetFolder(AppUtils.getUpdateDir());

        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retried on each resume until startUpdate succeeds, for example after an exception or
        // after setUpdateStarted sets the flag back to false.
        if (!updateStarted) {
            startUpdate();
        }
    }

    private void bindViews() {
        notesText = (TextView) findViewById(R.id.tv_update_content_less);
        progressStrip = (TextView) findViewById(R.id.tv_update_status_less);
        actionText = (TextView) findViewById(R.id.tv_update_action_less);
        notesText.setMovementMethod(new ScrollingMovementMethod());
    }

    private void startUpdate() {
        try {
            Intent intent = getIntent();
            // A missing extra makes Gson return null, which skips the block and leaves
            // updateStarted false. Malformed JSON throws into the catch.
            updateInfo = new Gson().fromJson(intent.getStringExtra("key_data"), VersionInfo.class);
            if (updateInfo != null) {
                String contentText = "";
                List<String> updateContent = updateInfo.updateContent;
                if (updateContent != null) {
                    // Each note gets a trailing newline, so ["a", "b"] becomes "a\nb\n".
                    for (String note : updateContent) {
                        contentText += note;
                        contentText += "\n";
                    }
                }
                notesText.setText(contentText);

                // The existing task decides the cleanup. If it finished and its file exists, the
                // completion message (what 2, obj "100") is sent, but addTask below is still
                // called. If it finished without its file, or ended in error, all tasks are
                // removed so addTask starts fresh. Other states are left as they are.
                DownloadInfo downloadInfo = downloadManager.getTaskByUrl(updateInfo.downUrl);
                if (downloadInfo != null) {
                    if (downloadInfo.getState() == DownloadManager.FINISH) {
                        if (new File(downloadInfo.getTargetPath()).exists()) {
                            Message msg = handler.obtainMessage();
                            msg.what = 2;
                            msg.obj = "100";
                            handler.sendMessage(msg);
                        } else {
                            downloadManager.removeAllTask();
                        }
                    } else if (downloadInfo.getState() == DownloadManager.ERROR) {
                        downloadManager.removeAllTask();
                    }
                }
                downloadManager.addTask(updateInfo.downUrl, downloadListener);
                updateStarted = true;
            }
        } catch (Exception e) {
            // Leaving the flag false makes the next onResume call startUpdate again.
            updateStarted = false;
        }
    }

    public static Handler getHandler(ForceUpdateActivity thiz) {
        return thiz.handler;
    }

    public static void setUpdateStarted(ForceUpdateActivity thiz, boolean updateStarted) {
        thiz.updateStarted = updateStarted;
    }

    public static TextView getActionText(ForceUpdateActivity thiz) {
        return thiz.actionText;
    }

    public static TextView getProgressStrip(ForceUpdateActivity thiz) {
        return thiz.progressStrip;
    }

    public static int getProgressFullWidth(ForceUpdateActivity thiz) {
        return thiz.progressFullWidth;
    }

    public static DownloadManager getDownloadManager(ForceUpdateActivity thiz) {
        return thiz.downloadManager;
    }

    public static VersionInfo getUpdateInfo(ForceUpdateActivity thiz) {
        return thiz.updateInfo;
    }
}
