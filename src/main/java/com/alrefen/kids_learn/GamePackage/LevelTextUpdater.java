package com.alrefen.kids_learn.GamePackage;

/**
 * Must run on the UI thread, since it sets a TextView. It stores diamonds as diamondsEarned.
 */
class LevelTextUpdater implements Runnable {
    final NewGameActivity activity;
    final int diamonds;

    LevelTextUpdater(NewGameActivity activity, int diamonds) {
        this.activity = activity;
        this.diamonds = diamonds;
    }

    @Override
    public void run() {
        activity.diamondsEarned = diamonds;
        activity.diamondCountText.setText(activity.diamondsEarned +"");
    }
}
