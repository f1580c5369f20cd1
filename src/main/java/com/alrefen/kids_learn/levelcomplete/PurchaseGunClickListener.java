/*
 * Keeps the dialog and gun given at construction; a tap dismisses this dialog before calling
 * purchaseGun, so a currency dialog opened by that purchase does not appear over it.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrefen.kids_learn.model.AdTypeItem;

/**
 * The gun-won dialog's select/purchase button: closes it and buys the gun (a too small balance
 * opens the currency dialog).
 */
class PurchaseGunClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;
    final AdTypeItem gun;
    final AlertDialog dialog;

    PurchaseGunClickListener(LevelCompleteFragment host, AdTypeItem gun, AlertDialog dialog)
    {
        this.host = host;
        this.gun = gun;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        host.purchaseGun(gun);
    }
}
