/*
 * Handles a tap on the diamond reward. The first tap while the activity is an AndroidLauncher
 * passes the host's diamond count to setPendingCoins with true, and every later tap shows a toast
 * because videoPlayed stays set.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.LibGDXClass.AndroidLauncher;

class DiamondClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    DiamondClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        Activity context = host.getActivity();
        if (context instanceof AndroidLauncher && !host.videoPlayed)
        {
            // Set before the diamonds are handed over, so a repeat tap takes the toast branch.
            host.videoPlayed = true;
            GameUtils.playClickSound(host.getActivity());
            ((AndroidLauncher) context).setPendingCoins(this.host.diamonds, true);
        }
        else
        {
            Toast.makeText(host.getActivity(), "Diamond acquired already", Toast.LENGTH_SHORT).show();
        }
    }
}
