/*
 * Retry click for the guesses error prompt: it shows loading, then reloads the page 200 ms later
 * through DelayedRefreshTask.
 */
package unnamed;

import android.view.View;

class PromptRetryClickListener implements View.OnClickListener {
    final MyGuessesFragment owner;

    PromptRetryClickListener(MyGuessesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showPromptViewLoading();
        owner.refreshLayout.postDelayed(new DelayedRefreshTask(this), 200);
    }
}
