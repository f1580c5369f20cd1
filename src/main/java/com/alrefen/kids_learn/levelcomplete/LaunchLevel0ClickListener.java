/*
 * On tap, if the host fragment's activity is an AndroidLauncher, plays the click sound and calls
 * onGameClosing(0). On a detached fragment getActivity() is null, the instanceof test fails and
 * the tap does nothing.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Activity;
import android.view.View;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.LibGDXClass.AndroidLauncher;

class LaunchLevel0ClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    LaunchLevel0ClickListener(LevelCompleteFragment levelCompleteFragment)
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
            ((AndroidLauncher) context).onGameClosing(0);
        }
    }
}
