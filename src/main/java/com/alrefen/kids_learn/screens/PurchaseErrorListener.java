/*
 * Failure callback for a StoreShopFragment task; it only logs the exception message and leaves the
 * screen unchanged.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class PurchaseErrorListener implements OnFailureListener {
    final StoreShopFragment fragment;

    PurchaseErrorListener(StoreShopFragment storeShopFragment) {
        this.fragment = storeShopFragment;
    }

    public void onFailure(Exception e) {
        Log.e("kjdhsfsdfdf", "this is error " + e.getMessage());
    }
}
