/*
 * Fixes one level number at construction and, on a tap, passes it to the season fragment's
 * openLevel, which starts the level screen.
 */
package com.alrefen.kids_learn.screens.seasons;

import android.view.View;

class LevelClickListener implements View.OnClickListener {
    final SeasonFragment season;
    final int level;

    LevelClickListener(SeasonFragment season, int level) {
        this.season = season;
        this.level = level;
    }

    @Override
    public void onClick(View view) {
        season.openLevel(level);
    }
}
