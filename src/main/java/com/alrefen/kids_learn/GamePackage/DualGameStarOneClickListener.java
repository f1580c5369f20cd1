/*
 * First-star click: sets the rating to 1; on submit, any value from 1 to 3 opens the rate-us
 * dialog.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class DualGameStarOneClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    DualGameStarOneClickListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setRatingStars(1);
    }
}
