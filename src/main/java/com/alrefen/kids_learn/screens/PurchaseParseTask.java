/*
 * Runs on behalf of StoreShopFragment to check purchase data before it is recorded.
 */
package com.alrefen.kids_learn.screens;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseParseTask implements Runnable {
    final StoreShopFragment owner;
    final String purchaseData;

    PurchaseParseTask(StoreShopFragment fragment, String data) {
        this.owner = fragment;
        this.purchaseData = data;
    }

    public void run() {
        try {
            // The productId that is read is thrown away; the read only proves the data is JSON
            // with that key. Any JSONException skips recordPurchase and shows a toast instead.
            new JSONObject(this.purchaseData).getString("productId");
            this.owner.recordPurchase(this.purchaseData);
        } catch (JSONException e) {
            Toast.makeText(this.owner.getActivity(), "Failed to parse purchase data.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
