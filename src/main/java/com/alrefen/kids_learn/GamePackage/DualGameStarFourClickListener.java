/*
 * Fourth-star click: sets the rating to 4, the lowest value that submit still routes to submitting
 * the rating and exiting.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class DualGameStarFourClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    DualGameStarFourClickListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setRatingStars(4);
    }
}
