/*
 * Third-star click: sets the rating to 3, the highest value that submit still routes to the
 * rate-us dialog rather than to exit.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class DualGameStarThreeClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    DualGameStarThreeClickListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setRatingStars(3);
    }
}
