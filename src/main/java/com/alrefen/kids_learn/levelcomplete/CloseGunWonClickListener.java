/*
 * Only dismisses the Dialog it was given. The click changes no game state, although the host is
 * held.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the gun-won dialog (close icon and skip) or the currency dialog, leaving the result
 * screen beneath.
 */
class CloseGunWonClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;
    final Dialog dialog;

    CloseGunWonClickListener(LevelCompleteFragment host, Dialog dialog)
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
