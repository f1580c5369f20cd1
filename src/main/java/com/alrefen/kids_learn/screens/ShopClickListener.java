package com.alrefen.kids_learn.screens;

import android.view.View;

class ShopClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    ShopClickListener(FrontScreenFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openStore();
    }
}
