/*
 * UI-thread step posted by QueryItemDetailsTask after prices are stored: it hides the store's
 * loading dialog and tells the adapter the items changed so the new prices show.
 */
package com.alrefen.kids_learn.screens;

import com.alrefen.kids_learn.GameUtils;

class UpdatePricesUiRunnable implements Runnable {
    final QueryItemDetailsTask task;

    UpdatePricesUiRunnable(QueryItemDetailsTask queryItemDetailsTask) {
        this.task = queryItemDetailsTask;
    }

    @Override
    public void run() {
        GameUtils.hideLoadingDialog(this.task.store.getActivity(), this.task.store.dialog);
        this.task.store.adapter.notifyDataSetChanged();
    }
}
