/*
 * Calls the activity's onResume callback directly each time this runnable is run.
 */
package com.alrefen.kids_learn.GamePackage;

class GameResumeRunnable implements Runnable {
    final NewDualGameActivity activity;

    GameResumeRunnable(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onResume();
    }

}
