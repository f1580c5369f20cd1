/*
 * Failure callback for the winner record write made by WinnerScoreUpdater. It only logs the
 * exception message and does not retry.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class WinnerSaveFailListener implements OnFailureListener {
    final WinnerScoreUpdater winnerTask;
    WinnerSaveFailListener(WinnerScoreUpdater winnerTask) {
        this.winnerTask = winnerTask;
    }
    @Override
    public void onFailure(Exception e) {
        Log.e("sdkfjhsdfkfsd","this is error " + e.getMessage());
    }
}
