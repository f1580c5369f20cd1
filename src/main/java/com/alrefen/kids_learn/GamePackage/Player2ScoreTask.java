package com.alrefen.kids_learn.GamePackage;

class Player2ScoreTask implements Runnable {
    final int diamonds;
    final NewDualGameActivity activity;
    Player2ScoreTask(NewDualGameActivity activity, int diamonds) {
        this.activity = activity;
        this.diamonds = diamonds;
    }
    @Override
    public void run() {
        // Stores the diamonds as diamondCount and shows them. It touches a view, so it must run on the
        // UI thread.
        activity.diamondCount = diamonds;
        activity.diamondCountView.setText("" + activity.diamondCount);
    }
}
