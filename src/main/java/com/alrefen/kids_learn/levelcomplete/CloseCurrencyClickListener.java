package com.alrefen.kids_learn.levelcomplete;

import android.app.AlertDialog;
import android.view.View;

class CloseCurrencyClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;
    final AlertDialog dialog;

    CloseCurrencyClickListener(LevelCompleteFragment host, AlertDialog dialog)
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
