package unnamed;

import com.mitanor.esgame.CornApplication;

/**
 * Builds the API client off the main thread at startup, so the first request does not pay for it.
 */
public class InitNetworkTask implements Runnable {

    final CornApplication application;

    public InitNetworkTask(CornApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        // The only effect is loading ApiClientHolder, which builds the client.
        ApiClient.getInstance();
    }
}
