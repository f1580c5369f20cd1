/*
 * Quit button for the dual game. It stops listening to the shared game node, clears the static
 * active flag and the loading flag, releases and redraws the game view, and then closes the given
 * activity through ActivityNavigator.
 */
package com.alrefen.kids_learn.GamePackage;

import android.app.Activity;
import android.view.View;

class DualQuitClickListener implements View.OnClickListener {
    final Activity context;
    final NewDualGameActivity activity;
    DualQuitClickListener(NewDualGameActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        activity.gameRef.removeEventListener(activity.gameListener);
        NewDualGameActivity.isGameActive = false;
        activity.isGameLoading = false;
        activity.gameView.release();
        activity.gameView.invalidate();
        com.alrefen.kids_learn.ActivityNavigator.closeActivity(context);
    }
}
