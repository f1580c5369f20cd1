/*
 * Completion callback for the championship score write. It logs only when the task succeeded. A
 * failure goes to ScoreSaveFailListener, which is attached to the same write.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ScoreSaveSuccessListener implements OnCompleteListener<Void> {
    final ChampionshipScoreUpdater scoreTask;
    ScoreSaveSuccessListener(ChampionshipScoreUpdater scoreTask) {
        this.scoreTask = scoreTask;
    }
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if(task.isSuccessful()) {
            Log.e("sdkfjhsdfkfsd","data saved successfully");
        }
    }
}
