/*
 * Plays the bubble sound through the owning Bubble's sound player each time it runs.
 */
package com.alrefen.kids_learn.GamePackage;

class PeriodicRefreshRunnable implements Runnable {
    final Bubble owner;

    PeriodicRefreshRunnable(Bubble owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.sp.requestBubbleSound();
    }
}
