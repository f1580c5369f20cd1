package com.alrefen.kids_learn.GamePackage;

/**
 * Must run on the UI thread, since it sets a TextView. It stores level as diamondsEarned.
 */
class LevelTextUpdater implements Runnable {
    final NewGameActivity activity;
    final int level;

    LevelTextUpdater(NewGameActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void run() {
        activity.diamondsEarned = level;
        activity.diamondCountText.setText(activity.diamondsEarned +"");
    }
}
