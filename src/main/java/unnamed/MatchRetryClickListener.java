/*
 * Error-prompt retry for the match list: shows the loading prompt, then 200 ms later has the
 * activity notify its guess listeners again.
 */
package unnamed;

import android.view.View;

class MatchRetryClickListener implements View.OnClickListener {
    final MatchGuessListFragment fragment;

    MatchRetryClickListener(MatchGuessListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showPromptViewLoading();
        v.postDelayed(new MatchRetryRunnable(this), 200);
    }
}
