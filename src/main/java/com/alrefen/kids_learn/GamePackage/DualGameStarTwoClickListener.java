/*
 * Second-star click: sets the rating to 2, which submit routes to showRateUsDialog like any rating
 * from 1 to 3.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class DualGameStarTwoClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    DualGameStarTwoClickListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setRatingStars(2);
    }
}
