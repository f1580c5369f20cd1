/*
 * Holds the LevelCompleteFragment and, when the fifth rating star is tapped, leaves all handling
 * of the choice to setRatingStars.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.view.View;

class FifthStarClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    FifthStarClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        // Each star passes its own fixed count; this one passes 5.
        host.setRatingStars(5);
    }
}
