/*
 * Firebase task failure callback that logs the exception's message; it keeps the owning
 * CurrentChampionshipListener but does nothing else with it.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class FailureLogger implements OnFailureListener
{
    final CurrentChampionshipListener owner;

    FailureLogger(CurrentChampionshipListener currentChampionshipListener)
    {
        owner = currentChampionshipListener;
    }

    @Override
    public void onFailure(Exception e)
    {
        Log.e("ksdjfhkss", "this is error " + e.getMessage());
    }
}
