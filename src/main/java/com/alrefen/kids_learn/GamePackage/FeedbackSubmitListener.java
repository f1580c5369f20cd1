/*
 * Completion handler for a write that returns no value. It logs when the write succeeds and does
 * nothing when it fails, so no failure reaches the user.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FeedbackSubmitListener implements OnCompleteListener<Void> {
    final NewDualGameActivity activity;
    FeedbackSubmitListener(NewDualGameActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if(task.isSuccessful()) {
            Log.e("kdsfhsfsfsf","feed back submitted successfully");
        }
    }
}
