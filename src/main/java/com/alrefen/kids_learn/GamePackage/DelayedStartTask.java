package com.alrefen.kids_learn.GamePackage;

class DelayedStartTask implements Runnable {
    final DelayedUiPoster parent;
    DelayedStartTask(DelayedUiPoster parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        // Reaches the game activity through the poster's parent, then calls showLevelCompleteDialog.
        NewGameActivity activity = parent.parent.activity;
        activity.showLevelCompleteDialog(activity);
    }
}
