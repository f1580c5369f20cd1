/*
 * Handles the result of a Firebase Authentication sign-in. On success it reads the signed-in
 * user's id, builds a reference to that user's document in Users and passes the email to the
 * activity's login-success step. On failure it shows a short toast.
 */
package com.alrefen.kids_learn.Activities;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class LoginCompleteListener implements OnCompleteListener<AuthResult> {
    final String userEmail;
    final RudraMainActivity activity;
    LoginCompleteListener(RudraMainActivity activity, String userEmail) {
        this.activity = activity;
        this.userEmail = userEmail;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        // A failed task covers every kind of failure, and each one ends in the same toast.
        if(task.isSuccessful()) {
            activity.auth.getCurrentUser();
            String uid = activity.auth.getUid();
            activity.firestore.collection("Users")
                    .document(uid);
            activity.onLoginSuccess(userEmail);
        } else {
            com.alrefen.kids_learn.GameUtils.showToast(activity.getApplicationContext(),0,"Authentication failed.", false);
        }
    }
}
