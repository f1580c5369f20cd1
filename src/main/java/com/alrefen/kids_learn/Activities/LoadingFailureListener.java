/*
 * Failure callback for a task of the championship loading screen. It only logs the exception
 * message and leaves the screen's state untouched.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class LoadingFailureListener implements OnFailureListener {
    final ChampionshipLoadingScreen screen;

    LoadingFailureListener(ChampionshipLoadingScreen cls) {
        screen = cls;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("kjdhfskdf", "this is error " + e.getMessage());
    }
}
