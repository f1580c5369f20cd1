/*
 * Acts directly on LevelCompleteFragment's fields and keeps the gun object, the guns table and
 * player data in step. arrowUpgradeCost must already hold the current price, because it is checked
 * before it is recomputed.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.view.View;

import com.alrefen.kids_learn.GameUtils;

/**
 * Spends rubies on one arrow upgrade: the gun's level and damage rise, and so does the arrow
 * strength. The next price is 10% of the arrow strength, at least 2, as refreshGunViews shows it.
 */
class ArrowUpgradeClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    ArrowUpgradeClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        GameUtils.playClickSound(host.getActivity());
        // Unlike the coin check for speed, holding exactly the price is enough here.
        if (host.playerData.getRubies() >= host.arrowUpgradeCost)
        {
            host.selectedGun.setLevel(host.selectedGun.getLevel() + 1);
            host.gunDatabase.saveLevel(host.selectedGun.getId(), host.selectedGun.getLevel());
            host.playerData.setRubies(host.playerData.getRubies() - host.arrowUpgradeCost);
            host.coinObtainText.setText("" + host.playerData.getCoins());
            host.rubyObtainText.setText("" + host.playerData.getRubies());

            // The damage gain is the gun's strength, at least 2.
            int gain = host.selectedGun.getStrength();
            if (gain < 2)
            {
                gain = 2;
            }
            // The table gets the old damage plus gain first, then the object gets the same sum, so
            // both end equal.
            host.gunDatabase.saveDamage(host.selectedGun.getId(), host.selectedGun.getDamage() + gain);
            host.selectedGun.setDamage(host.selectedGun.getDamage() + gain);

            host.playerData.setArrowLevel(host.playerData.getArrowLevel() + 1);
            // Strength grows by the new damage total, not by the gain: strength 20 with damage
            // rising from 10 to 12 gives 20 + 12 = 32.
            host.playerData.setArrowStrength(host.selectedGun.getDamage() + host.playerData.getArrowStrength());
            // Integer tenth with a floor of 2: strength 32 gives 320 / 100 = 3, and 15 gives 1,
            // which is raised to 2.
            host.arrowUpgradeCost = host.playerData.getArrowStrength() * 10 / 100;
            if (host.arrowUpgradeCost < 2)
            {
                host.arrowUpgradeCost = 2;
            }
            host.arrowUpgradeText.setText("" + host.arrowUpgradeCost);
            host.arrowStrengthText.setText("" + host.playerData.getArrowStrength());
        }
        else
        {
            host.showCurrencyPurchaseDialog(host.getActivity(), true);
        }
    }
}
