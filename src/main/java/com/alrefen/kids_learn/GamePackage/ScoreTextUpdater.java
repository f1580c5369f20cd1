package com.alrefen.kids_learn.GamePackage;

class ScoreTextUpdater implements Runnable {
    final NewGameActivity activity;
    final int coins;

    ScoreTextUpdater(NewGameActivity activity, int coins) {
        this.activity = activity;
        this.coins = coins;
    }

    /**
     * Writes to a TextView, so it must run on the UI thread; the coins are stored first.
     */
    @Override
    public void run() {
        activity.bonusCoins = coins;
        activity.coinCountText.setText(activity.bonusCoins + "");
    }
}
