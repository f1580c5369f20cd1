/*
 * Builds a throwaway AddCoinClickListener on the same owner, so the choice between the gun shop's
 * and home's openStore stays in one place; the owner must be one of those two screens.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * The currency dialog's store button: closes the dialog and opens the store.
 */
class OpenStoreClickListener implements View.OnClickListener {
    final Fragment owner;
    final AlertDialog dialog;

    OpenStoreClickListener(Fragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        new AddCoinClickListener(owner).onClick(view);
    }
}
