/*
 * Buys one fire-intensity step for the selected gun on the level-complete screen. While intensity
 * is above 50 it prices the step. If the player has more coins than the price, it lowers intensity
 * by 50, takes the coins, refreshes balances, button and gun database, and shows the next price;
 * otherwise it opens the currency purchase dialog. At 50 or below it shows the max-level toast.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;

class UpgradeClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    UpgradeClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        if (host.selectedGun.getFireIntensity() > 50)
        {
            // The price grows as intensity falls. For example, intensity 200 with coinMultiplier 1
            // gives (450 − 200) × 3 = 750; after buying, intensity is 150 and the next price is
            // 900.
            host.gunFireCost = (450 - host.selectedGun.getFireIntensity()) * 3 * host.coinMultiplier;

            GameUtils.playClickSound(host.getActivity());
            // The comparison is strictly less than, so a balance exactly equal to the price opens
            // the purchase dialog instead.
            if (host.gunFireCost < host.playerData.getCoins())
            {
                float damage = host.selectedGun.getFireIntensity() - 50;

                host.playerData.setFireIntensity(damage);

                host.playerData.setCoins(Math.round(host.playerData.getCoins() - host.gunFireCost));

                host.coinObtainText.setText(host.playerData.getCoins() + "");
                host.rubyObtainText.setText(host.playerData.getRubies() + "");

                // Uses the value just stored, so the locked background appears once the new
                // intensity is 50 or below.
                if (host.playerData.getFireIntensity() <= 50)
                {
                    host.gunFireIntensityBtn.setBackgroundResource(R.drawable.locked_medium_btn);
                }
                else
                {
                    host.gunFireIntensityBtn.setBackgroundResource(R.drawable.medium_green_btn);
                }

                host.selectedGun.setFireIntensity(Math.round(damage));

                // Also stored in the gun database under the gun's id, rounded to a whole number
                // like the in-memory gun.
                host.gunDatabase.updateIntensity(host.selectedGun.getId(), Math.round(damage));

                Log.e("dskfhjksjfdsf", "this is curent coin amoutn " + host.playerData.getFireIntensity() * 4 + "  2 " + host.playerData.getFireIntensity() * 2 / 100);

                host.gunFireCost = (450 - host.selectedGun.getFireIntensity()) * 3 * host.coinMultiplier;

                host.intensityCoinText.setText(GameUtils.formatAmount(Math.round(host.gunFireCost)) + "");
            }
            else
            {
                host.showCurrencyPurchaseDialog(host.getActivity(), false);
            }
        }
        else
        {
            GameUtils.showMaxLevelToast(host.getActivity());
        }
    }
}
