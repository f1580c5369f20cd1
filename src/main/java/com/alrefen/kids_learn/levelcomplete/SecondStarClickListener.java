/*
 * Second star button: every tap forwards to the host fragment, which owns the rating state, and
 * this listener keeps nothing between taps.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.view.View;

class SecondStarClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    SecondStarClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        // Each star passes its own fixed count; this one passes 2.
        host.setRatingStars(2);
    }
}
