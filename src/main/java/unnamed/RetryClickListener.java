/*
 * Error-prompt retry for GuessWebFragment: shows the loading prompt and, 200 ms later through
 * RetryRefreshRunnable, reloads the fragment's current url.
 */
package unnamed;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final GuessWebFragment fragment;
            RetryClickListener(GuessWebFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onClick(View v) {
                fragment.showPromptViewLoading();
                fragment.refreshLayout.postDelayed(new RetryRefreshRunnable(this), 200);
            }
        }
