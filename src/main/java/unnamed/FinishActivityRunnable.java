/*
 * Finishes the SecurityPayActivity it was given when run.
 */
package unnamed;

import com.mitanor.esgame.ui.mine.wallet.SecurityPayActivity;

public class FinishActivityRunnable implements Runnable {

	final SecurityPayActivity activity;

	public FinishActivityRunnable(SecurityPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
