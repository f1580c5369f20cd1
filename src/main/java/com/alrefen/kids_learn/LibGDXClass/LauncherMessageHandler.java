/*
 * Turns game events sent by AndroidLauncher into dialogs, screens, progress saves and the activity
 * result. Each message code selects one branch. The level-complete codes first unlock the next
 * level and then show their screen. The finish code reads launcher.closeReason to choose which
 * flag goes on the result intent before the activity ends.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameConstants;

class LauncherMessageHandler extends Handler {
    final AndroidLauncher launcher;

    LauncherMessageHandler(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void handleMessage(Message m) {
        // m.what codes: 0 game over, 3 level complete, 4 finish with result, 5 pause, 6 level
        // complete with story, 7 hint (the letters to shoot); other codes are ignored.
        switch (m.what) {
            case 0:
                launcher.showGameOverDialog(launcher);
                break;
            case 3:
                Log.e("dskfhjkffds", " level complete " + AndroidLauncher.currentLevel);
                // Unlocks currentLevel + 1 only if progress has not already passed it. With
                // unlocked 4 and current 4, unlocked becomes 5; replaying level 2 with unlocked 5
                // changes nothing.
                if (launcher.gameData != null && launcher.gameData.getUnlockedLevel() <= AndroidLauncher.currentLevel) {
                    launcher.gameData.setUnlockedLevel(AndroidLauncher.currentLevel + 1);
                }
                launcher.showLevelCompleteFragment(launcher);
                break;
            case 4:
                Log.e("kdjfsdkfds", "message called for main ");
                Intent intent = new Intent();
                // closeReason 2 sets is_launch_upgrade and 1 sets is_launch_store; any other
                // value, 0 included, sets is_show_ads.
                if (launcher.closeReason == 2) {
                    intent.putExtra("is_launch_upgrade", true);
                } else if (launcher.closeReason == 1) {
                    intent.putExtra("is_launch_store", true);
                } else {
                    intent.putExtra("is_show_ads", true);
                }
                // setResult must come before finish, so the caller receives GAME_RESULT_CODE
                // together with the chosen flag.
                launcher.setResult(RudraMainActivity.GAME_RESULT_CODE, intent);
                launcher.finish();
                break;
            case 5:
                // Endless mode shows the lost dialog after more than 3 game overs, or when diamonds are
                // below minDiamonds and no rewarded video is loaded.
                if (launcher.startEndLess && (launcher.gameOverCount > 3 || (launcher.gameData.getDiamonds() < GameConstants.minDiamonds && !launcher.rewardedVideoAd.isLoaded()))) {
                    launcher.showLostDialog(launcher);
                } else {
                    launcher.showPauseDialog(launcher);
                }
                break;
            case 6:
                Log.e("dskfhjkffds", "FIFTH level complete " + AndroidLauncher.currentLevel);
                if (launcher.gameData != null && launcher.gameData.getUnlockedLevel() <= AndroidLauncher.currentLevel) {
                    launcher.gameData.setUnlockedLevel(AndroidLauncher.currentLevel + 1);
                }
                // The gun is reset to 1 only on level 5, while the story fragment always receives
                // 5.
                if (AndroidLauncher.currentLevel == 5) launcher.resetGun(1);
                launcher.showStoryFragment(5);
                break;
            case 7:
                launcher.showHintDialog(launcher);
                break;
        }
    }
}
