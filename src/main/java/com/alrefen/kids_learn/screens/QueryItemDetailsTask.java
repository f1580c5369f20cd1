/*
 * Background job that asks the billing service for details of every store item and copies each
 * returned price into the matching StoreItem. It then posts UpdatePricesUiRunnable to the UI
 * thread. It needs loadStoreItems to have filled the list and billingService to be set.
 */
package com.alrefen.kids_learn.screens;

import android.os.Bundle;
import android.util.Log;

import com.alrefen.kids_learn.models.StoreItem;

import java.util.ArrayList;

import org.json.JSONObject;

class QueryItemDetailsTask implements Runnable {
    final StoreShopFragment store;

    QueryItemDetailsTask(StoreShopFragment storeShopFragment) {
        this.store = storeShopFragment;
    }

    @Override
    public void run() {
        ArrayList<String> skuList = new ArrayList<>();
        // The query lists every product id currently in items, so calling this before the list is
        // filled asks for nothing.
        for (int i = 0; i < this.store.items.size(); i++) {
            skuList.add(this.store.items.get(i).getProductId());
        }
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        try {
            Bundle skuDetails = this.store.billingService.getSkuDetails(3,  this.store.getActivity().getPackageName(), "inapp", querySkus);
            // A response code of 0 means success; any other code leaves the prices unchanged and
            // posts no UI refresh, so the loading dialog stays.
            if (skuDetails.getInt("RESPONSE_CODE") == 0) {
                ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
                Log.e("dfsklfsf", "this is response striing " + responseList.size());
                for (String thisResponse : responseList) {
                    Log.e("dfsklfsf", "this is response striing " + thisResponse);
                    JSONObject object = new JSONObject(thisResponse);
                    String sku = object.getString("productId");
                    String price = object.getString("price");
                    // Each result is matched back to its entry by looking up a StoreItem built
                    // from just the product id.
                    int tempIndex = this.store.items.indexOf(new StoreItem(sku));
                    this.store.items.get(tempIndex).setPrice(price);
                }
                // The adapter may only be notified on the UI thread, hence runOnUiThread rather
                // than notifying from this worker.
                this.store.getActivity().runOnUiThread(new UpdatePricesUiRunnable(this));
            }
        } catch (Exception e) {
            // Any failure, such as bad JSON or a remote error, is only printed.
            e.printStackTrace();
        }
    }
}
