/*
 * Click handler that finishes StoreShopScreen, ending that activity when its close button is
 * tapped.
 */
package com.alrefen.kids_learn.Activities;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final StoreShopScreen screen;

    CloseDialogListener(StoreShopScreen ss) {
        screen = ss;
    }

    @Override
    public void onClick(View view) {
        screen.finish();
    }
}
