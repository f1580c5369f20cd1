package com.alrefen.kids_learn.screens;

import android.util.Log;
import android.view.View;

/**
 * Steps back one season and redraws. At season 0 a tap does nothing (the first season is the
 * last one back, as NextSeasonClickListener stops at the last season).
 */
class LevelLeftListener implements View.OnClickListener
{
    final LevelSelectionFragment levelsScreen;

    LevelLeftListener(LevelSelectionFragment levelsScreen)
    {
        this.levelsScreen = levelsScreen;
    }

    @Override
    public void onClick(View v)
    {
        Log.e("kjhkjfdhsf",  "click left "+ levelsScreen.season);
        if(levelsScreen.season > 0)
        {
            levelsScreen.season--;
            levelsScreen.showSeason();
        }
    }
}
