/*
 * Dismisses the dialog, then plays a click sound and asks the launcher activity to close the game
 * with code 1.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.LibGDXClass.AndroidLauncher;

/**
 * The currency dialog's store button: closes it and, under AndroidLauncher, leaves for the store
 * (screen 1).
 */
class OpenStoreClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;
    final AlertDialog dialog;

    OpenStoreClickListener(LevelCompleteFragment host, AlertDialog dialog)
    {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        Activity context = host.getActivity();
        // The type check guards the cast: under any other activity, or with a null activity after
        // the fragment detaches, the tap only dismisses the dialog.
        if (context instanceof AndroidLauncher)
        {
            GameUtils.playClickSound(context);
            ((AndroidLauncher) context).onGameClosing(1);
        }
    }
}
