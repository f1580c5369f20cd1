/*
 * Navigates from NewGameActivity through ActivityNavigator with a bundle whose is_launch_upgrade
 * flag is true. The same key is put on the result intent when LauncherMessageHandler sees
 * closeReason 2.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Bundle;
import android.view.View;

import com.alrefen.kids_learn.ActivityNavigator;

class UpgradeLaunchClickListener implements View.OnClickListener {
    final NewGameActivity activity;

    UpgradeLaunchClickListener(NewGameActivity activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_launch_upgrade", true);
        ActivityNavigator.navigate(activity, bundle);
    }
}
