/*
 * Click handler for one purchase option in a dialog. The item's type picks how NewGameActivity
 * applies it; then the dialog closes and the level-complete dialog is shown again.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

import com.alrefen.kids_learn.model.AdTypeItem;

class PurchaseOptionClickListener implements View.OnClickListener {
    final NewGameActivity activity;
    final AdTypeItem levelItem;
    final androidx.appcompat.app.AlertDialog dialog;

    PurchaseOptionClickListener(NewGameActivity activity, AdTypeItem levelItem, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity; this.levelItem = levelItem; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        // Type 1 goes to applyGunUnlock; every other type value, including 0 and negative values,
        // goes to purchaseGun.
        if (levelItem.getType() == 1) activity.applyGunUnlock(levelItem);
        else activity.purchaseGun(levelItem);
        dialog.dismiss();
        activity.showLevelCompleteDialog(activity);
    }
}
