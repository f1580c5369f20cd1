/*
 * Dismisses only the dialog it was built with; the owner argument is not stored, so closing
 * touches no fragment state.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * Close button of the currency and first-weapon dialogs.
 */
class CloseDialogClickListener implements View.OnClickListener {
    final AlertDialog dialog;

    CloseDialogClickListener(Fragment owner, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
