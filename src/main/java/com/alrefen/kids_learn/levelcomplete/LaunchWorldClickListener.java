/*
 * On tap, if the host's activity is an AndroidLauncher, plays the click sound and calls
 * changeLevel with the host's current level, so the same level number is loaded again rather than
 * the next one.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Activity;
import android.view.View;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.LibGDXClass.AndroidLauncher;

class LaunchWorldClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    LaunchWorldClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        Activity context = host.getActivity();
        if (context instanceof AndroidLauncher)
        {
            GameUtils.playClickSound(host.getActivity());
            ((AndroidLauncher) context).changeLevel(host.level);
        }
    }
}
