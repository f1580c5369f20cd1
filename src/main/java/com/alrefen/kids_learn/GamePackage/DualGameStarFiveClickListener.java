/*
 * Fifth-star click: sets the rating to 5, which on submit falls in the 4-or-more branch that
 * submits the rating and exits.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class DualGameStarFiveClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    DualGameStarFiveClickListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setRatingStars(5);
    }
}
