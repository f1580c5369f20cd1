/*
 * Marks every MediaPlayer error as handled by returning true, so the player does not go on to call
 * its completion listener.
 */
package com.alrefen.kids_learn.Activities;

import android.media.MediaPlayer;

class MediaErrorListener implements MediaPlayer.OnErrorListener {
    final RudraMainActivity activity;
    MediaErrorListener(RudraMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
