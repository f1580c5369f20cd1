/*
 * After a successful login task, saves user data for the signed-in account's uid through the
 * activity's userStore, passing empty strings for the other two arguments. A failed task is
 * ignored.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LoginSuccessListener implements OnCompleteListener<Void> {
    final RudraMainActivity activity;

    LoginSuccessListener(RudraMainActivity ma) {
        activity = ma;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("kjdshfskdsf", "login success ");
            activity.userStore.saveUserData( activity. firebaseAuth.getUid(), "", "");
        }
    }
}
