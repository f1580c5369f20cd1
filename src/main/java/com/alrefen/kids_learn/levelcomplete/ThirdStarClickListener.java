/*
 * Third star button: it holds no rating itself, and each tap forwards to the host fragment, which
 * keeps the rating that all star listeners share.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.view.View;

class ThirdStarClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    ThirdStarClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        // Each star passes its own fixed count; this one passes 3.
        host.setRatingStars(3);
    }
}
