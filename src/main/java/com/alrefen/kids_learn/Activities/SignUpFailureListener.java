/*
 * Failure callback for account creation. When the error message says the email is already in use,
 * it falls back to signing in with the email, password and token kept from construction. Any other
 * failure is only logged.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class SignUpFailureListener implements OnFailureListener {
    final RudraMainActivity activity;
    final String email;
    final String password;
    final String token;

    SignUpFailureListener(RudraMainActivity ma, String stng, String stng1, String stng2) {
        activity = ma;
        email = stng;
        password = stng1;
        token = stng2;
    }
    @Override
    public void onFailure(@NonNull Exception e) {
        Log.v("sdfjdkslff", "error failure " + e.getMessage());
        if (e.getMessage().contains("email address is already in use by another account")) {
            activity.signIn(email, password, token);
        }

    }
}
