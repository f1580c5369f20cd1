/*
 * Adds a reward to the user's stored coin or diamond total, copies the new total into the local
 * session, then writes it back under user_owns/<userId>/currency. It is built by
 * CurrencyCheckListener and reads that listener's amount, currencyType and owner. When the write
 * succeeds, it hands on to PurchaseSuccessListener for the success message.
 */
package com.alrefen.kids_learn.screens;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

class CurrencyUpdateListener implements ValueEventListener {
    final CurrencyCheckListener listener;

    CurrencyUpdateListener(CurrencyCheckListener currencyCheckListener) {
        this.listener = currencyCheckListener;
    }

    public void onDataChange(DataSnapshot dataSnapshot) {
        // Only the one changed key goes into this map, so updateChildren leaves the other
        // currency's stored value as it was.
        Map<String, Object> reverseUser = new HashMap<>();
        int reward = this.listener.amount;
        if (dataSnapshot.exists()) {
            if (this.listener.currencyType == 1) {
                if (dataSnapshot.hasChild("coins")) {
                    // The new total is the stored total plus the reward. For example, 120 stored
                    // coins and an amount of 50 give 170, which is written to the database and to
                    // the session.
                    long total = ((Long) dataSnapshot.child("coins").getValue()).longValue() + reward;
                    reverseUser.put("coins", Long.valueOf(total));
                    this.listener.owner.session.setCoins(total);
                } else {
                    // With no coins child yet, the reward itself becomes the starting total.
                    reverseUser.put("coins", Integer.valueOf(reward));
                    this.listener.owner.session.setCoins((long) reward);
                }
            } else if (this.listener.currencyType == 2) {
                if (dataSnapshot.hasChild("diamonds")) {
                    long total = ((Long) dataSnapshot.child("diamonds").getValue()).longValue() + reward;
                    reverseUser.put("diamonds", Long.valueOf(total));
                    this.listener.owner.session.setDiamonds(total);
                } else {
                    reverseUser.put("diamonds", Integer.valueOf(reward));
                    this.listener.owner.session.setDiamonds((long) reward);
                }
            }
        } else if (this.listener.currencyType == 1) {
            reverseUser.put("coins", Integer.valueOf(reward));
            this.listener.owner.session.setCoins((long) reward);
        } else if (this.listener.currencyType == 2) {
            reverseUser.put("diamonds", Integer.valueOf(reward));
            this.listener.owner.session.setDiamonds((long) reward);
        }
        // The write is sent even when currencyType matched neither 1 nor 2, in which case the map
        // is empty.
        FirebaseDatabase.getInstance().getReference().child("user_owns").child(this.listener.owner.session.getUserId()).child("currency").updateChildren(reverseUser).addOnCompleteListener(new PurchaseSuccessListener(this));
    }

    public void onCancelled(DatabaseError databaseError) {
    }
}
