/*
 * Deferred retry step: reloads the guesses fragment's current url through its web agent, reaching
 * the fragment through the click listener's owner.
 */
package unnamed;

class DelayedRefreshTask implements Runnable {

    final PromptRetryClickListener owner;

    DelayedRefreshTask(PromptRetryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.webAgent.refreshWebPage(owner.owner.url);
    }
}
