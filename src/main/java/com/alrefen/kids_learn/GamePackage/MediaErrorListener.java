/*
 * Passes music player errors to the activity's onError, always using the activity's own music
 * player.
 */
package com.alrefen.kids_learn.GamePackage;

import android.media.MediaPlayer;

class MediaErrorListener implements MediaPlayer.OnErrorListener {
    final NewDualGameActivity activity;

    MediaErrorListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        activity.onError(activity.musicPlayer, i, i1);
        // Returning true marks the error as handled, so MediaPlayer skips its completion callback.
        return true;
    }
}
