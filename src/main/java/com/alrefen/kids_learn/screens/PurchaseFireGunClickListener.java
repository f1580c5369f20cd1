/*
 * Checks the coin balance against gunPrice. On success it deducts the price, marks the purchase in
 * preferences, in the in-memory gun row and in the database, hides the buy panel and refreshes the
 * coin text; otherwise it opens the currency dialog.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import com.alrefen.kids_learn.GameUtils;

/**
 * Buys the selected gun's fire gun for gunPrice coins, or shows the currency dialog.
 */
class PurchaseFireGunClickListener implements View.OnClickListener {
    final GunShopFragment owner;

    PurchaseFireGunClickListener(GunShopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        GameUtils.playClickSound(owner.getActivity());
        // An equal amount is enough: with 100 coins and a gunPrice of 100 the purchase goes
        // through and leaves 0.
        if (owner.gunPrice <= owner.preferences.getCoins()) {
            owner.preferences.setCoins(owner.preferences.getCoins() - owner.gunPrice);
            owner.preferences.setFireGunPurchased(true);
            // The shop reads the mark from the gun's row (getFireGunPurchased), so it is kept there.
            owner.selectedGun.firePurchased = 1;
            owner.gunRepository.updateFireGunPurchased(owner.selectedGun.getId(), 1);
            owner.purchaseGunLayout.setVisibility(View.GONE);
            owner.coinObtainText.setText("" + owner.preferences.getCoins());
        } else {
            owner.showCurrencyDialog(owner.getActivity(), false);
        }
    }
}
