/*
 * Completion callback for fetching the user's Firestore document. On success it hands the snapshot
 * and the email given at construction to the activity's handleUserData; on failure it does
 * nothing.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

class UserDataListener implements OnCompleteListener<DocumentSnapshot> {
    final RudraMainActivity activity;
    final String email;

    UserDataListener(RudraMainActivity ma, String stng) {
        activity = ma;
        email = stng;
    }
    @Override
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            Log.e("sdfjdkslff", "task success get user data ");
            DocumentSnapshot documentSnapshot = task.getResult();
            activity.handleUserData(documentSnapshot, email);

        }
    }
}
