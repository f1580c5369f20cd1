/*
 * On click, hides the launcher's instructionLayout with GONE, so the layout also stops taking up
 * space.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

class HideAdViewClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    HideAdViewClickListener(AndroidLauncher launcher) { this.launcher = launcher; }
    @Override public void onClick(View v) { launcher.instructionLayout.setVisibility(View.GONE); }
}
