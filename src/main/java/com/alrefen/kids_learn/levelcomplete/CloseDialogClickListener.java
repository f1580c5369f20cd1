/*
 * Keeps the fragment for its player data and the one AlertDialog it closes. addScore runs before
 * dismiss, so the change is made even though the dialog goes away at once.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.AlertDialog;
import android.view.View;

/**
 * The rate dialog's close icon: lowers the rate prompt counter by 10 and closes.
 */
class CloseDialogClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;
    final AlertDialog dialog;

    CloseDialogClickListener(LevelCompleteFragment host, AlertDialog dialog)
    {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        host.playerData.addScore(-10);
        dialog.dismiss();
    }
}
