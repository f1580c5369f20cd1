/*
 * Runs when account creation completes. On success it marks the user as created and calls
 * onUserCreated with the email kept from construction. The activity's userCreated flag makes this
 * happen only the first time. A failed task changes nothing.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrefen.kids_learn.GameProgress;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.DocumentReference;

class UserCreatedListener implements OnCompleteListener<AuthResult> {
    final RudraMainActivity activity;
    final String email;

    UserCreatedListener(RudraMainActivity ma, String stng) {
        activity = ma;
        email = stng;
    }
    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Guards against a second successful completion calling onUserCreated again.
            if (!activity.userCreated) {
                Log.v("sdfjdkslff", "task success user created ");
                activity.userCreated = true;
                GameProgress progress = new GameProgress(activity);
                String currentUserId = activity.firebaseAuth.getUid();
                DocumentReference userSelfData = activity.firestore.collection("Users").document(currentUserId);
                activity.onUserCreated(email);


            }
        }
    }
}
