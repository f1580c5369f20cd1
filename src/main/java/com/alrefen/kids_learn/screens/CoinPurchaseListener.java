/*
 * Sells one intensity step for the gun selected in GunShopFragment, paid in coins. While the gun's
 * intensity is above 50, a tap costs (450 - intensity) * 3 * multiplier coins. If the player can
 * afford it, the tap lowers intensity by 50, deducts the coins, refreshes the shop's counters and
 * button, saves the new value in both preferences and the gun repository, and then prices the next
 * step.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;

class CoinPurchaseListener implements View.OnClickListener
{
    final GunShopFragment screen;

    CoinPurchaseListener(GunShopFragment screen)
    {
        this.screen = screen;
    }

    @Override
    public void onClick(View v)
    {
        if(screen.selectedGun.getIntensity() > 50)
        {
            // Example: intensity 200 with multiplier 1 costs (450 - 200) * 3 = 750 coins; a
            // balance of exactly 750 is enough, since the test below uses <=.
            screen.intensityCost = (450 - screen.selectedGun.getIntensity()) * 3*  screen.multiplier;
            GameUtils.playClickSound(screen.getActivity());

            if((screen.intensityCost <= screen.preferences.getCoins()))
            {
                float intensity =  (screen.selectedGun.getIntensity() - 50);
                screen.preferences.setGunIntensity( intensity );
                screen.preferences.setCoins(Math.round(screen.preferences.getCoins() - screen.intensityCost));

                screen.coinObtainText.setText("" + screen.preferences.getCoins());
                screen.rubyObtainText.setText("" + screen.preferences.getRubies());

                // The button locks once the stored intensity reaches 50 or less, which matches the
                // gate at the top that blocks further steps.
                if((screen.preferences.getGunIntensity()) <=50)
                {
                    screen.gunIntensityButton.setBackgroundResource(R.drawable.locked_medium_btn);
                }
                else
                {
                    screen.gunIntensityButton.setBackgroundResource(R.drawable.medium_green_btn);
                }

                screen.selectedGun.setIntensity(Math.round(intensity));

                screen.gunRepository.updateIntensity(  screen.selectedGun.getId(), Math.round( intensity));
                Log.e("dskfhjksjfdsf", "this is curent coin amoutn " + (4*  (float) screen.preferences.getGunIntensity() )+  "  2 " + (2*  (float) screen.preferences.getGunIntensity())/100  );

                // Recomputed only after selectedGun holds the new value, so the label shows the
                // next step. Example: 200 drops to 150, and the next step costs (450 - 150) * 3 =
                // 900 with multiplier 1.
                screen.intensityCost =  (450 - screen.selectedGun.getIntensity()) * 3 * screen.multiplier;
                screen.intensityUpgradeCoin.setText("" + GameUtils.formatAmount(Math.round(screen.intensityCost)));
            }
            else
            {
                // Too few coins: nothing is changed, and the coin version of the purchase dialog
                // opens.
                screen.showCurrencyDialog(screen.getActivity(), false);
            }
        }
        else
        {
            // At 50 or below the tap only shows the max-level message, and no cost is computed.
            GameUtils.showMaxLevelMessage(screen.getActivity());
        }
    }
}
