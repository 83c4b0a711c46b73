/*
 * Posted by RetryClickListener; reloads the guess page at the fragment's stored url, which loadUrl
 * sets, through the web agent.
 */
package unnamed;

class RetryRefreshRunnable implements Runnable {
    final RetryClickListener clickListener;

                RetryRefreshRunnable(RetryClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void run() {
                    clickListener.fragment.webAgent.refreshWebPage(clickListener.fragment.url);
                }
            }
