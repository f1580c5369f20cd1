/*
 * Rating dialog submit: the fragment's handleRatingSubmit runs first with the captured activity,
 * and only then is the dialog dismissed.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * Submits whatever stars are set (none counts as a low rating), then closes.
 */
class SubmitRatingClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;
    /**
     * Captured at construction, so the submit uses it rather than host.getActivity() at click
     * time.
     */
    final Activity activity;
    final AlertDialog dialog;

    SubmitRatingClickListener(LevelCompleteFragment host, Activity activity, AlertDialog dialog)
    {
        this.host = host;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        host.handleRatingSubmit(activity);
        dialog.dismiss();
    }
}
