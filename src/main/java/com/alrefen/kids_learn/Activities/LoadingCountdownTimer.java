/*
 * Countdown that shows the remaining seconds on the championship loading screen. If it runs out
 * without a match having started, it calls the screen's handleTimeout. The screen's timerRunning
 * flag is true from the first tick until the finish.
 */
package com.alrefen.kids_learn.Activities;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

class LoadingCountdownTimer extends CountDownTimer {
    final ChampionshipLoadingScreen screen;

    LoadingCountdownTimer(ChampionshipLoadingScreen cls, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        screen = cls;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Called on each tick with the remaining time
        screen.timerRunning = true;
        TextView countdownText = screen.countdownText;
        // Adds one so the display never shows 0 while time remains: 2500 ms left shows 3, and 999
        // ms left shows 1.
        countdownText.setText("" + ((millisUntilFinished / 1000)+1));
        Log.e("kjdhfksfdf", "Countdown seconds remaining: " + (millisUntilFinished / 1000));

    }

    @Override
    public void onFinish() {
        // Countdown is over
        Log.e("kjdhfksfdf", "timer is finished");
        screen.timerRunning = false;
        // MatchStartedListener sets matchStarted when a match begins; the timeout is handled only
        // if it is still false.
        if (!screen.matchStarted) {
            screen.handleTimeout();
        }
    }

}
