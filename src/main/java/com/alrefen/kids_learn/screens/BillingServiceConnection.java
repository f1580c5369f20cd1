/*
 * Connects the in-app billing service to StoreShopFragment. When the bind completes it wraps the
 * binder as a BillingService, stores it on the fragment and starts loading the store items; on
 * disconnect it clears that reference.
 */
package com.alrefen.kids_learn.screens;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import vending.billing.aidl.service.BillingService;

class BillingServiceConnection implements ServiceConnection {
    final StoreShopFragment store;

    BillingServiceConnection(StoreShopFragment storeShopFragment) {
        this.store = storeShopFragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.e("ksdfjhkfs", "on service connected initializing the billing");
        this.store.billingService = BillingService.Stub.asInterface(service);
        // Items are loaded only while the list is empty, so a reconnection does not add the twelve
        // packs a second time.
        if (this.store.items.size() == 0) {
            this.store.loadStoreItems();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // With the field null, queryItemPrices and startPurchase do nothing and onDestroy skips
        // unbinding.
        this.store.billingService = null;
        Log.e("ksdfjhkfs", "on service disconnected initializing the billing");
    }
}
