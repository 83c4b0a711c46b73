package unnamed;

/**
 * Forwards run to the owner's runDelayedTask so it can be posted as a Runnable.
 */
class DelayedTaskRunnable implements Runnable {

    final DelayedTaskHost owner;

    DelayedTaskRunnable(DelayedTaskHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.runDelayedTask();
    }
}
