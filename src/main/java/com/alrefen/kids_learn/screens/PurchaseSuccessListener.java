/*
 * Last step of the currency chain that starts in CurrencyCheckListener and passes through
 * CurrencyUpdateListener. Once the currency write succeeds, it shows the purchase message using
 * the StoreShopFragment's context.
 */
package com.alrefen.kids_learn.screens;

import com.alrefen.kids_learn.GameUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class PurchaseSuccessListener implements OnCompleteListener<Void> {
    final CurrencyUpdateListener listener;

    PurchaseSuccessListener(CurrencyUpdateListener currencyUpdateListener) {
        this.listener = currencyUpdateListener;
    }

    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            GameUtils.showMessage(this.listener.listener.owner.getContext(), "Purchase successful", true);
        }
    }
}
