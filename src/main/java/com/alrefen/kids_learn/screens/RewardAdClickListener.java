/*
 * Rewarded-ad button handler that makes the player wait after the last ad. During the wait it
 * shows the minutes left and locks the button; otherwise it asks RudraMainActivity to show a
 * rewarded ad and relocks the button.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;
import android.widget.Toast;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;

class RewardAdClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    RewardAdClickListener(FrontScreenFragment frontScreenFragment) {
        this.owner = frontScreenFragment;
    }

    @Override
    public void onClick(View view) {
        // Still within the waiting time after the last ad
        if (GameUtils.hoursBetween(this.owner.progress.getLastAdTime(), System.currentTimeMillis()) <= 0L
                && GameUtils.daysBetween(this.owner.progress.getLastAdTime(), System.currentTimeMillis()) <= 0L) {
            // The wait shown is 60 minus the minutes since the last ad: an ad 25 minutes ago gives
            // "Please try after 35".
            long timePast = GameUtils.minutesBetween(this.owner.progress.getLastAdTime(), System.currentTimeMillis());
            Toast.makeText(this.owner.getActivity(), "Please try after " + (60 - timePast), Toast.LENGTH_SHORT).show();
            this.owner.adText.setText("" + (60 - timePast));
            this.owner.getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_locked);
        } else if (this.owner.getActivity() instanceof RudraMainActivity) {
            ((RudraMainActivity) this.owner.getActivity()).showRewardedAd();
            this.owner.getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_locked);
            // The countdown text restarts at 59 as soon as the ad is requested.
            this.owner.adText.setText("59");
        } else {
            // With no RudraMainActivity host no ad can play, so the button gets back its unlocked
            // look and is animated.
            this.owner.adText.setText("ADS");
            this.owner.getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_normal);
            GameUtils.animateView(this.owner.adCoinLayout);
        }
    }
}
