/*
 * Completion callback for the winner record write. It logs only when the task succeeded. A failure
 * goes to WinnerSaveFailListener, which is attached to the same write.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class WinnerSaveSuccessListener implements OnCompleteListener<Void> {
    final WinnerScoreUpdater winnerTask;
    WinnerSaveSuccessListener(WinnerScoreUpdater winnerTask) {
        this.winnerTask = winnerTask;
    }
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if(task.isSuccessful()) {
            Log.e("sdkfjhsdfkfsd","data saved successfully");
        }
    }
}
