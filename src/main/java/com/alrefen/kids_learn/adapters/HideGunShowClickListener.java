/*
 * Tells the shop fragment to close the gun show. One is set on every page, so a tap anywhere on a
 * page closes it.
 */
package com.alrefen.kids_learn.adapters;

import android.view.View;

import com.alrefen.kids_learn.screens.GunShopFragment;

class HideGunShowClickListener implements View.OnClickListener {
    final GunShopFragment shop;

    HideGunShowClickListener(GunShopFragment shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View view) {
        shop.hideGunShow();
    }
}
