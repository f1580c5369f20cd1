/*
 * Dismisses the dialog before calling openWeaponry, so the weaponry does not open under a dialog
 * that is still showing; the fragment decides how the weaponry opens.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The first-weapon dialog's next button: closes the dialog and opens the weaponry, where the
 * repaired gun can be seen.
 */
class NextLevelClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;
    final AlertDialog dialog;

    NextLevelClickListener(FrontScreenFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.openWeaponry();
    }
}
