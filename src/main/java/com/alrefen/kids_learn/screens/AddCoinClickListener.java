/*
 * One listener serves both screens: the owner's runtime type picks which openStore runs, and any
 * owner that is not a GunShopFragment is cast to FrontScreenFragment, so the owner must be one of
 * those two.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The "+" buttons beside the coin and ruby counters of home and the gun shop, and home's shop
 * button: each opens the store.
 */
class AddCoinClickListener implements View.OnClickListener {
    final Fragment owner;

    AddCoinClickListener(Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof GunShopFragment) {
            ((GunShopFragment) owner).openStore();
        } else {
            ((FrontScreenFragment) owner).openStore();
        }
    }
}
