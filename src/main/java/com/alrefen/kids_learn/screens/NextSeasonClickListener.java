/*
 * Click handler for the right arrow that moves the owning fragment forward one season.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;
import android.view.View;

//Shows the next season
class NextSeasonClickListener implements View.OnClickListener {
  final LevelSelectionFragment fragment;

  NextSeasonClickListener(LevelSelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {

        /*Next season*/
    Log.e("kjhkjfdhsf", "click right " + fragment.season);
    // Stops at 7, the last season showSeason handles.
    if (fragment.season < 7) {
      fragment.season++;
      fragment.showSeason();
    }
  }
}
