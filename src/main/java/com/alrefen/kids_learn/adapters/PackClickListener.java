/*
 * Forwards a tap on a store cell to StoreShopFragment.onPackClicked, with the pack and position
 * captured when the cell was bound. A recycled cell therefore reports the pack it shows now.
 */
package com.alrefen.kids_learn.adapters;

import android.view.View;

import com.alrefen.kids_learn.models.StoreItem;
import com.alrefen.kids_learn.screens.StoreShopFragment;

class PackClickListener implements View.OnClickListener {
    final StoreShopFragment store;
    final StoreItem item;
    final int position;

    PackClickListener(StoreShopFragment store, StoreItem item, int position) {
        this.store = store;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        store.onPackClicked(item, position);
    }
}
