/*
 * A tap plays the click sound and calls onGameClosing(2), but only while the host's activity is an
 * AndroidLauncher. A detached fragment yields null and the tap is ignored.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Activity;
import android.view.View;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.LibGDXClass.AndroidLauncher;

class LaunchLevel2ClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    LaunchLevel2ClickListener(LevelCompleteFragment levelCompleteFragment)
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
            ((AndroidLauncher) context).onGameClosing(2);
        }
    }
}
