/*
 * Works directly on LevelCompleteFragment's package-visible fields: selectedGun, playerData,
 * gunDatabase, the cost fields and the labels. It can run only after the fragment has set these. A
 * purchase updates player data, the gun object and the guns table together.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.view.View;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;

/**
 * Spends coins to raise the selected gun's arrow speed by 25, while it is below 500. The price is
 * speed × multiplier / 5, the same formula refreshGunViews shows.
 */
class ArrowSpeedClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    ArrowSpeedClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        if (host.selectedGun.getArrowSpeed() < 500)
        {
            // The price uses the speed before the raise. For example, speed 100 with multiplier 2
            // costs 100 * 2 / 5 = 40 coins.
            host.arrowSpeedCost = host.selectedGun.getArrowSpeed() * host.coinMultiplier / 5;

            GameUtils.playClickSound(host.getActivity());
            // The comparison is strict: a player holding exactly the price is refused and gets the
            // currency dialog.
            if (host.arrowSpeedCost < host.playerData.getCoins())
            {
                float speed = host.selectedGun.getArrowSpeed() + 25;
                host.playerData.setArrowSpeed(speed);
                host.playerData.setCoins(Math.round(host.playerData.getCoins() - host.arrowSpeedCost));

                host.coinObtainText.setText(host.playerData.getCoins() + "");
                host.rubyObtainText.setText(host.playerData.getRubies() + "");

                // The button switches to the locked look once the player's speed reaches 500, for
                // example 475 + 25.
                if (host.playerData.getArrowSpeed() >= 500)
                {
                    host.arrowSpeedBtn.setBackgroundResource(R.drawable.locked_medium_btn);
                }
                else
                {
                    host.arrowSpeedBtn.setBackgroundResource(R.drawable.medium_green_btn);
                }

                host.selectedGun.setSpeed(Math.round(speed));
                host.gunDatabase.updateSpeed(host.selectedGun.getId(), Math.round(speed));

                // Recomputed after the gun's speed is set, so the label shows the price of the
                // next raise.
                host.arrowSpeedCost = host.selectedGun.getArrowSpeed() * host.coinMultiplier / 5;
                host.arrowSpeedCoinText.setText(GameUtils.formatAmount(Math.round(host.arrowSpeedCost)) + "");
            }
            else
            {
                // The ruby upgrades pass true here; this coin purchase passes false.
                host.showCurrencyPurchaseDialog(host.getActivity(), false);
            }
        }
        else
        {
            GameUtils.showMaxLevelToast(host.getActivity());
        }
    }
}
