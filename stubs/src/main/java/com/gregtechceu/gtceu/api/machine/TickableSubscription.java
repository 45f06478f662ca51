// Stand-in for GT's TickableSubscription: a server tick task until unsubscribed.
package com.gregtechceu.gtceu.api.machine;

public class TickableSubscription implements Runnable {

    private final Runnable task;
    private boolean stillSubscribed = true;

    public TickableSubscription(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (stillSubscribed)
            task.run();
    }

    public void unsubscribe() {
        stillSubscribed = false;
    }

    public boolean isStillSubscribed() {
        return stillSubscribed;
    }
}
