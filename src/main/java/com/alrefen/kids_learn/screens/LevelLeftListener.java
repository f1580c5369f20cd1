package com.alrefen.kids_learn.screens;

import android.util.Log;
import android.view.View;

/**
 * Steps back one season and redraws. At season 0 the step still runs, giving -1; below 0 a tap
 * does nothing.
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
        if(levelsScreen.season >= 0)
        {
            levelsScreen.season--;
            levelsScreen.showSeason();
        }
    }
}
