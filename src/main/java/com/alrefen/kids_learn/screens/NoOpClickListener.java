/*
 * Click listener that does nothing; it only keeps the gun shop it was given.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
  final GunShopFragment owner;

  NoOpClickListener(GunShopFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {

  }
}
