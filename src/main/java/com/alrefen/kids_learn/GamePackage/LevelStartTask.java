/*
 * Opens the next screen from the loading screen. Online games forward the loading screen's own
 * intent extras unchanged, while offline games open the level screen with a new bundle that holds
 * nextLevel under the key clicked_level.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Bundle;

import com.alrefen.kids_learn.ActivityNavigator;

class LevelStartTask implements Runnable {
    final LoadingScreenTask task;

    LevelStartTask(LoadingScreenTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.screen.isOnline){
        Bundle extras = task.screen.getIntent().getExtras();
        ActivityNavigator.openActivityWithExtras(task.screen,extras);
        }else {
        Bundle extras = new Bundle();
            extras.putInt("clicked_level", task.screen.nextLevel);
            ActivityNavigator.openLevelScreen(task.screen,extras);
        }
    }
}
