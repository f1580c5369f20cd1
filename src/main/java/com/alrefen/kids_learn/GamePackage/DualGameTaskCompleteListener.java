/*
 * Completion callback for a Play services Task with no result value. It logs only when the task
 * succeeded, so a failed or cancelled task produces no output here.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DualGameTaskCompleteListener implements OnCompleteListener<Void> {
    final NewDualGameActivity activity;

    DualGameTaskCompleteListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("kjdhsfsfd", " task successfull ");
        }
    }
}
