/*
 * Handles a tap on the level-complete screen's coin reward. The first tap while the host activity
 * is an AndroidLauncher hands the host's coin count to the launcher as pending coins. Every later
 * tap shows a toast.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.LibGDXClass.AndroidLauncher;

class CoinClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    CoinClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        Activity context = host.getActivity();
        // Same one-time guard as the diamond reward, but with coinVideoPlayed; passes false where the
        // diamond path passes true.
        if (context instanceof AndroidLauncher && !host.coinVideoPlayed)
        {
            // Set before the launcher call, so any later tap on this host, even a quick second
            // one, goes to the toast.
            host.coinVideoPlayed = true;
            GameUtils.playClickSound(host.getActivity());

            ((AndroidLauncher) context).setPendingCoins(this.host.coins, false);
        }
        else
        {
            // Also reached when the activity is not an AndroidLauncher, and then no coins are
            // handed over.
            Toast.makeText(host.getActivity(), "Coin acquired already", Toast.LENGTH_SHORT).show();
        }
    }
}
