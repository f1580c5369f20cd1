/*
 * Routes a shop cell's taps to GunShopFragment. An unowned gun (purchased is 0) goes to
 * tryPurchaseGun and any other value goes to selectGun; a long press opens the gun show at the
 * position captured at bind.
 */
package com.alrefen.kids_learn.adapters;

import android.view.View;

import com.alrefen.kids_learn.models.AdTypeItem;
import com.alrefen.kids_learn.screens.GunShopFragment;

class GunClickListener implements View.OnClickListener, View.OnLongClickListener {
    final GunShopFragment shop;
    final AdTypeItem gun;
    final int position;

    GunClickListener(GunShopFragment shop, AdTypeItem gun, int position) {
        this.shop = shop;
        this.gun = gun;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (gun.getPurchased() == 0) {
            shop.tryPurchaseGun(position, gun);
        } else {
            shop.selectGun(position, gun);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        shop.showGunShow(position);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
