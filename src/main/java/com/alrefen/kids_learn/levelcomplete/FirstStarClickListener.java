/*
 * Holds the LevelCompleteFragment and, when the first rating star is tapped, leaves all handling
 * of the choice to setRatingStars.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.view.View;

class FirstStarClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    FirstStarClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        // Each star passes its own fixed count; this one passes 1.
        host.setRatingStars(1);
    }
}
