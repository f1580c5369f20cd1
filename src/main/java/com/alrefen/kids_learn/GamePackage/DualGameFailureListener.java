/*
 * Failure callback of a Play services Task for NewDualGameActivity. It only logs the exception
 * message, so a failed task leaves the activity unchanged.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class DualGameFailureListener implements OnFailureListener {
    final NewDualGameActivity activity;

    DualGameFailureListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("jdshfsdfsdf", "this is error " + e.getMessage());
    }
}
