/*
 * Calls addScore with -50 on the fragment's player data, five times the close icon's -10, then
 * dismisses the AlertDialog it was built with.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.AlertDialog;
import android.view.View;

/**
 * The rate dialog's "not now": lowers the rate prompt counter by 50 and closes.
 */
class DismissRatingClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;
    final AlertDialog dialog;

    DismissRatingClickListener(LevelCompleteFragment host, AlertDialog dialog)
    {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        host.playerData.addScore(-50);
        dialog.dismiss();
    }
}
