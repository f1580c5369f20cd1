package com.alrefen.kids_learn.GamePackage;

class ScoreTextUpdater implements Runnable {
    final NewGameActivity activity;
    final int score;

    ScoreTextUpdater(NewGameActivity activity, int score) {
        this.activity = activity;
        this.score = score;
    }

    /**
     * Writes to a TextView, so it must run on the UI thread; the score is stored first.
     */
    @Override
    public void run() {
        activity.bonusCoins = score;
        activity.coinCountText.setText(activity.bonusCoins + "");
    }
}
