/*
 * Holds the LevelCompleteFragment and, when the fourth rating star is tapped, leaves all handling
 * of the choice to setRatingStars.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.view.View;

class FourthStarClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    FourthStarClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        // Each star passes its own fixed count; this one passes 4.
        host.setRatingStars(4);
    }
}
