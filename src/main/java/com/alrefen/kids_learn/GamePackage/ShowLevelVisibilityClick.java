/*
 * Tutorial tap handler. At steps 1, 3 and 4 it asks the activity to show the tutorial step; at any
 * other step it hides the tutorial layout.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class ShowLevelVisibilityClick implements View.OnClickListener {
    final NewGameActivity activity;
    ShowLevelVisibilityClick(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(NewGameActivity.tutorialStep == 1 ||
                NewGameActivity.tutorialStep == 3 ||
                NewGameActivity.tutorialStep == 4) {
            activity.showTutorialStep();
        } else {
           activity.tutorialLayout.setVisibility(View.GONE);
        }
    }
}
