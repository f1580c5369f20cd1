/*
 * Runs on the UI thread after ActivityUiPoster posts it, reaching the activity through that poster
 * to open the level info dialog.
 */
package com.alrefen.kids_learn.GamePackage;

class ActivityUiTask implements Runnable {
    final ActivityUiPoster owner;

    ActivityUiTask(ActivityUiPoster owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NewGameActivity newGameActivity = owner.activity;
        newGameActivity.showLevelInfoDialog(newGameActivity);
    }
}
