/*
 * Handles a store-screen button by calling GameUtils.onFontScreenOpen and then showing
 * FrontScreenFragment under the font_screen tag.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;

class FontButtonClickListener implements View.OnClickListener {
    final StoreShopFragment fragment;

    FontButtonClickListener(StoreShopFragment storeShopFragment) {
        this.fragment = storeShopFragment;
    }

    public void onClick(View v) {
        FragmentActivity fa = this.fragment.getActivity();
        // This call runs before the host check, so it happens even when the fragment is not inside
        // a RudraMainActivity.
        GameUtils.onFontScreenOpen(this.fragment.getContext());
        if (fa instanceof RudraMainActivity) {
            ((RudraMainActivity) fa).showFragment(new FrontScreenFragment(), "font_screen", "font_screen");
        }
    }
}
