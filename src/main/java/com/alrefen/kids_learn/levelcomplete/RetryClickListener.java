/*
 * Drives the next-level button through gates, one per tap: a rating prompt, then an interstitial
 * ad, then changeLevel(level + 1). Each gate's flag lives on the host fragment, so the gates fire
 * once per screen.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.LibGDXClass.AndroidLauncher;

class RetryClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    RetryClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
            Log.e("kjdfhkjdf", "this is " + host.playerData.getRatingState() + " no of played time " + host.playerData.getPlayedCount());
        // Levels ending in 3 ask for a rating once before moving on.
        if (!host.rateDialogShown && host.playerData.getPlayedCount() > -500 && host.level % 10 == 3)
        {
            host.rateDialogShown = true;
            host.showRateUsDialog(host.getActivity());
            return;
        }

        // Each gate returns early, so this method reaches changeLevel only on a tap after both
        // flags are set. For level 13 that is the third tap, loading 14. For level 12 the rating
        // gate is skipped, and the second tap loads 13.
        if (!host.interstitialShown)
        {
            host.interstitialShown = true;
            host.playNextLevel = true;
            host.showInterstitialAd();
            return;
        }

        // Needs an AndroidLauncher activity; otherwise a tap past both gates does nothing.
        Activity context = host.getActivity();
        if (context instanceof AndroidLauncher) {
            GameUtils.playClickSound(host.getActivity());
            ((AndroidLauncher) context).changeLevel(host.level + 1);
        }
    }
}
