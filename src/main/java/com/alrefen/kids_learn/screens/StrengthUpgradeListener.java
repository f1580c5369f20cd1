/*
 * Buys a power upgrade for the selected gun, paid in rubies. If rubies cover gunPowerCost, the tap
 * adds arrowsPerShot arrows and raises the gun's strength by upgradeLevel * 3, but never less than
 * 10. It then adds the gun's whole new strength to the stored total, shows that total, and sets
 * the next cost to a quarter of it, with a floor of 10.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import com.alrefen.kids_learn.GameUtils;

class StrengthUpgradeListener implements View.OnClickListener
{
    final GunShopFragment screen;

    StrengthUpgradeListener(GunShopFragment screen)
    {
        this.screen = screen;
    }

    @Override
    public void onClick(View v)
    {
        GameUtils.playClickSound(screen.getActivity());
        if(screen.preferences.getRubies()  >= screen.gunPowerCost)
        {
            screen.selectedGun.setArrowCount(  (screen.selectedGun.getArrowCount() + screen.arrowsPerShot));

            screen.gunRepository.updateArrowCount(  screen.selectedGun.getId(), screen.selectedGun.getArrowCount());
            screen.preferences.setRubies( screen.preferences.getRubies()  - screen.gunPowerCost);
            screen.coinObtainText.setText("" + screen.preferences.getCoins());
            screen.rubyObtainText.setText("" + screen.preferences.getRubies());

            // Example: upgrade level 2 gives 6, which is raised to 10, so a strength of 40 becomes
            // 50.
            int val = ((screen.selectedGun.getUpgradeLevel()) * 3);

            if(val < 10)
            {
                val = 10;
            }

            screen.gunRepository.updateStrength(screen.selectedGun.getId(), screen.selectedGun.getStrength() + val);
            screen.selectedGun.setStrength((screen.selectedGun.getStrength() + val));
            // Adds the gun's full new strength, not just the increment. For example, a total of
            // 150 plus 50 becomes 200.
            screen.preferences.setTotalStrength((screen.preferences.getTotalStrength() + screen.selectedGun.getStrength()));
            screen.gunStrengthText.setText("" + screen.preferences.getTotalStrength());

            // Example: a total of 200 gives 200 * 25 / 100 = 50 rubies; any total under 40 falls
            // to the floor of 10.
            screen.gunPowerCost = (screen.preferences.getTotalStrength() * 25) / 100;

            if(screen.gunPowerCost < 10)
            {
                screen.gunPowerCost= 10;
            }

            screen.gunUpgradeText.setText("" + screen.gunPowerCost);
        }
        else
        {
            // Too few rubies: nothing changes, and the gem version of the purchase dialog opens.
            screen.showCurrencyDialog(screen.getActivity(), true );
        }
    }
}
