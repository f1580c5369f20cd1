/*
 * Click handler for the fragment's locked view: it changes no state and only shows a short toast
 * naming the level that must be completed.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.view.View;
import android.widget.Toast;

/**
 * The locked view covers the upgrades up to level 5; a tap on it only says so.
 */
class LockedViewClickListener implements View.OnClickListener
{
    /**
     * Fragment whose activity supplies the toast's context at tap time.
     */
    final LevelCompleteFragment host;

    LockedViewClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        Toast.makeText(host.getActivity(), "Need to complete level 5 to unlock weaponry", Toast.LENGTH_SHORT).show();
    }
}
