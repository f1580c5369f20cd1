/*
 * Failure callback for the championship score write made by ChampionshipScoreUpdater. It only logs
 * the exception message and does not retry.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class ScoreSaveFailListener implements OnFailureListener {
    final ChampionshipScoreUpdater scoreTask;
    ScoreSaveFailListener(ChampionshipScoreUpdater scoreTask) {
        this.scoreTask = scoreTask;
    }
    @Override
    public void onFailure(Exception e) {
        Log.e("sdkfjhsdfkfsd","this is error " + e.getMessage());
    }
}
