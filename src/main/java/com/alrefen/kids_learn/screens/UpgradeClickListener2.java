/*
 * Runs a ruby-paid upgrade of the selected gun. With enough rubies it raises the gun's level and
 * damage, saves both, and spends the cost. It then updates the arrow level and strength,
 * recomputes the next cost and refreshes the shop texts. Otherwise it opens the currency dialog.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import com.alrefen.kids_learn.GameUtils;

class UpgradeClickListener2 implements View.OnClickListener {
  final GunShopFragment owner;

  UpgradeClickListener2(GunShopFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    GameUtils.playClickSound(owner.getActivity());
    if (owner.preferences.getRubies() >= owner.arrowCoinCost) {
      owner.selectedGun.setLevel(owner.selectedGun.getLevel() + 1);
      owner.gunRepository.saveLevel(owner.selectedGun.getId(),owner.selectedGun.getLevel());
      owner.preferences.setRubies(owner.preferences.getRubies()-owner.arrowCoinCost);

      owner.coinObtainText.setText("" + owner.preferences.getCoins());
      owner.rubyObtainText.setText("" + owner.preferences.getRubies());
      // The damage gain is the gun's strength, but never less than 2.
      int damage = owner.selectedGun.getStrength();
      if (damage < 2) {
        damage = 2;
      }

      // Both lines add the gain to the old damage; saving before setDamage keeps them equal, while
      // the reverse order would store twice the gain.
      owner.gunRepository.saveDamage(owner.selectedGun.getId(), owner.selectedGun.getDamage() + damage);
      owner.selectedGun.setDamage(owner.selectedGun.getDamage() + damage);

      owner.preferences.setArrowLevel(owner.preferences.getArrowLevel() + 1);
      owner.preferences.setArrowStrength(owner.selectedGun.getDamage() + owner.preferences.getArrowStrength());
      /*Upgrade cost is 10% of the arrow strength*/
      owner.arrowCoinCost = owner.preferences.getArrowStrength()* 10/100;
      if (owner.arrowCoinCost < 2) {
        owner.arrowCoinCost = 2;
      }
      owner.arrowUpgradeText.setText("" + owner.arrowCoinCost);

      owner.arrowStrengthText.setText("" + owner.preferences.getArrowStrength());
    } else {
      //not enough rubies
      owner.showCurrencyDialog(owner.getActivity(), true);
    }
  }
}
