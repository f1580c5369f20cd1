/*
 * Sells one arrow-speed step for the gun selected in GunShopFragment, paid in coins. While speed
 * is below 500, a tap costs speed * multiplier / 5. If the player can afford it, the tap raises
 * speed by 25, deducts the coins, refreshes the counters, saves the new speed in preferences and
 * the gun repository, locks the button at 500, and prices the next step.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;

class SpeedUpgradeListener implements View.OnClickListener
{
    final GunShopFragment screen;

    SpeedUpgradeListener(GunShopFragment screen)
    {
        this.screen = screen;
    }

    @Override
    public void onClick(View v)
    {
        if(screen.selectedGun.getSpeed() < 500)
        {
            // Example: speed 100 with multiplier 2 costs 100 * 2 / 5 = 40 coins.
            screen.arrowSpeedCost = (screen.selectedGun.getSpeed()) * screen.multiplier / 5;
            GameUtils.playClickSound(screen.getActivity());

            if((screen.arrowSpeedCost <= screen.preferences.getCoins()))
            {
                float speed =  (screen.selectedGun.getSpeed() + 25);
                screen.preferences.setGunSpeed( speed );

                screen.preferences.setCoins(Math.round(screen.preferences.getCoins() - screen.arrowSpeedCost));
                screen.coinObtainText.setText("" + screen.preferences.getCoins());
                screen.rubyObtainText.setText("" + screen.preferences.getRubies());

                Log.e("kjdfhdsfsd", "new speed is " + speed);

                // Reaching 500 locks the button. For example, 475 + 25 = 500, and the next tap
                // only shows the max-level message.
                if((screen.preferences.getGunSpeed()) >= 500)
                {
                    screen.arrowSpeedButton.setBackgroundResource(R.drawable.locked_medium_btn);
                }
                else
                {
                    screen.arrowSpeedButton.setBackgroundResource(R.drawable.medium_green_btn);
                }

                screen.selectedGun.setSpeed(Math.round(speed));

                screen.gunRepository.updateSpeed(  screen.selectedGun.getId(), Math.round( speed));

                // Priced from the updated gun: in the example, 125 * 2 / 5 = 50 coins for the next
                // step.
                screen.arrowSpeedCost =  (  (screen.selectedGun.getSpeed()) * screen.multiplier / 5);
                screen.arrowSpeedCoin.setText("" +GameUtils.formatAmount(Math.round(screen.arrowSpeedCost)));
            }
            else
            {
                // Too few coins: nothing changes, and the coin version of the purchase dialog
                // opens.
                screen.showCurrencyDialog(screen.getActivity(), false);
            }
        }
        else
        {
            GameUtils.showMaxLevelMessage(screen.getActivity());
        }
    }
}
