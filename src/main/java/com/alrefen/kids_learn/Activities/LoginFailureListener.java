/*
 * Failure callback for a login task on RudraMainActivity. It only logs the exception message, with
 * no retry or screen change.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class LoginFailureListener implements OnFailureListener {
    final RudraMainActivity activity;
    LoginFailureListener(RudraMainActivity ma) {
        activity = ma;
    }
    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("kjdshfskdsf", "this is error  " + e.getMessage());
    }
}
