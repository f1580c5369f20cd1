/*
 * Runs when the instance-ID token task completes. On success it gets the activity's unique id,
 * saves it through userStore, and builds an email address from that id. It then passes the
 * address, a constant password and the new token to createUser. A failed task ends the sign-up
 * chain here.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class UniqueIdTokenListener implements OnCompleteListener<InstanceIdResult> {
    final RudraMainActivity activity;

    UniqueIdTokenListener(RudraMainActivity ma) {
        activity = ma;
    }
    @Override
    public void onComplete(@NonNull Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            String uniqueId = activity.getUniqueId();
            activity.userStore.saveUniqueId(uniqueId);
            // The same unique id always yields the same address, which lets SignUpFailureListener
            // fall back to sign-in when the account already exists.
            String email = "mail_to" + uniqueId + "@players.example";
            Log.e("sdfjdkslff", "task_success this is unique id " + uniqueId);
            String newToken = task.getResult().getToken();
            activity.createUser(email, "PASSWORD_PLACEHOLDER", newToken);
        }
    }
}
