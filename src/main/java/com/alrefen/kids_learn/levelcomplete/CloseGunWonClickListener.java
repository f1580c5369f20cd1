package com.alrefen.kids_learn.levelcomplete;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Closes the gun-won dialog (close icon and skip), leaving the result screen beneath.
 */
class CloseGunWonClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;
    final AlertDialog dialog;

    CloseGunWonClickListener(LevelCompleteFragment host, AlertDialog dialog)
    {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
