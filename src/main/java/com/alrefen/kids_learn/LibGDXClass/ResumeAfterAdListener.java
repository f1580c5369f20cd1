package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

class ResumeAfterAdListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog dialog;

    ResumeAfterAdListener(AndroidLauncher launcher, androidx.appcompat.app.AlertDialog dialog) {
        this.launcher = launcher; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        // paused is cleared first, then the activity and dartGame are both resumed
        // explicitly.
        launcher.paused = false; dialog.dismiss();
        launcher.onResume(); launcher.dartGame.resume();
    }
}
