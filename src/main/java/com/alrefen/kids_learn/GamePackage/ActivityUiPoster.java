/*
 * Jumps to the activity's UI thread and runs an ActivityUiTask there to show the level info
 * dialog.
 */
package com.alrefen.kids_learn.GamePackage;

class ActivityUiPoster implements Runnable {
    final NewGameActivity activity;

    ActivityUiPoster(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ActivityUiTask(this));
    }
}
