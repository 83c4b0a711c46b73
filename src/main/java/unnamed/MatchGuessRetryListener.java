/*
 * Retry click for the guess error prompt: it shows the loading prompt, then asks the activity for
 * the data again 200 ms later.
 */
package unnamed;

import android.view.View;

class MatchGuessRetryListener implements View.OnClickListener {
    final MatchGuessFragment owner;

    MatchGuessRetryListener(MatchGuessFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.showPromptViewLoading();

        view.postDelayed(new MatchGuessRetryTask(this), 200);
    }
}
