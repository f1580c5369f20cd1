/*
 * Second step of the delayed start: moves onto the activity's UI thread and runs a
 * DelayedStartTask there.
 */
package com.alrefen.kids_learn.GamePackage;

class DelayedUiPoster implements Runnable {
    final DelayedStartRunnable parent;

    DelayedUiPoster(DelayedStartRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.runOnUiThread(new DelayedStartTask(this));
    }
}
