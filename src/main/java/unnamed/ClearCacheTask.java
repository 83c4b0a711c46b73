package unnamed;

import com.mitanor.esgame.CornApplication;

/**
 * Deletes the app's cache directory (downloads included) after a version change.
 */
public class ClearCacheTask implements Runnable {

    final CornApplication application;

    public ClearCacheTask(CornApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        // This directory also holds the crop cache file and the update directory.
        FileUtils.deleteDirectory(AppUtils.getCachePath());
    }
}
