/*
 * This is the first step of crediting a store purchase. Once an earlier task succeeds, it reads
 * the user's currency node once and hands the snapshot to CurrencyUpdateListener, which adds
 * amount to coins or diamonds.
 */
package com.alrefen.kids_learn.screens;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

class CurrencyCheckListener implements OnCompleteListener<Void> {
    final int amount;
    /**
     * A value of 1 selects coins and 2 selects diamonds in CurrencyUpdateListener; any other value
     * credits nothing.
     */
    final int currencyType;
    final StoreShopFragment owner;

    CurrencyCheckListener(StoreShopFragment storeShopFragment, int amount, int currencyType) {
        this.owner = storeShopFragment;
        this.amount = amount;
        this.currencyType = currencyType;
    }

    public void onComplete(Task<Void> task) {
        // If the earlier task failed, no read is made and no currency is credited.
        if (task.isSuccessful()) {
            FirebaseDatabase.getInstance().getReference().child("user_owns").child(this.owner.session.getUserId()).child("currency").addListenerForSingleValueEvent(new CurrencyUpdateListener(this));
        }
    }
}
