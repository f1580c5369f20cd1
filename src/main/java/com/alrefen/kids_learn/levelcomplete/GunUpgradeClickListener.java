/*
 * Reads and writes LevelCompleteFragment's fields directly, so gunUpgradeCost and arrowCount must
 * be set before a tap. Each purchase updates the gun object and its table row together, then
 * player data and the labels.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.view.View;

import com.alrefen.kids_learn.GameUtils;

/**
 * Spends rubies to add arrowCount arrows and some strength to the selected gun. The next price is
 * a quarter of the total gun strength, at least 10, as refreshGunViews shows it.
 */
class GunUpgradeClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    GunUpgradeClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        GameUtils.playClickSound(host.getActivity());
        // Holding exactly the price is enough.
        if (host.playerData.getRubies() >= host.gunUpgradeCost)
        {
            // arrowCount is the fragment's per-upgrade amount, added to the gun's own count and
            // saved at once.
            host.selectedGun.setArrowCount(host.selectedGun.getArrowCount() + host.arrowCount);
            host.gunDatabase.updateArrowCount(host.selectedGun.getId(), host.selectedGun.getArrowCount());
            host.playerData.setRubies(host.playerData.getRubies() - host.gunUpgradeCost);
            host.coinObtainText.setText("" + host.playerData.getCoins());
            host.rubyObtainText.setText("" + host.playerData.getRubies());

            // Three strength per upgrade level, at least 10.
            int gain = host.selectedGun.getUpgradeLevel() * 3;
            // Upgrade level 5 gives 15, while level 2 gives 6, which is raised to 10.
            if (gain < 10)
            {
                gain = 10;
            }
            host.gunDatabase.updateStrength(host.selectedGun.getId(), host.selectedGun.getStrength() + gain);
            host.selectedGun.setStrength(host.selectedGun.getStrength() + gain);
            // The total is set to the player's gun strength plus this gun's new strength. The
            // label and the next price then read getGunStrength back.
            host.playerData.setTotalStrength(host.playerData.getGunStrength() + host.selectedGun.getStrength());
            host.gunStrengthText.setText("" + host.playerData.getGunStrength());

            // Integer quarter with a floor of 10: strength 130 gives 3250 / 100 = 32, and 30 gives
            // 7, which is raised to 10.
            host.gunUpgradeCost = host.playerData.getGunStrength() * 25 / 100;
            if (host.gunUpgradeCost < 10)
            {
                host.gunUpgradeCost = 10;
            }
            host.gunUpgradeText.setText("" + host.gunUpgradeCost);
        }
        else
        {
            host.showCurrencyPurchaseDialog(host.getActivity(), true);
        }
    }
}
