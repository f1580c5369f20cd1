package com.alrefen.kids_learn.GamePackage;

import android.media.MediaPlayer;

class GameSoundErrorListener implements MediaPlayer.OnErrorListener {
    final NewGameActivity activity;
    GameSoundErrorListener(NewGameActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (activity.musicPlayer != null) {
            // A player in the error state may refuse stop; it is released all the same, and the
            // field is cleared, so the player is not touched again.
            try {
                activity.musicPlayer.stop();
            } catch (IllegalStateException e) {
            } finally {
                activity.musicPlayer.release();
                activity.musicPlayer = null;
            }
        }
        // Returning true marks the error handled and suppresses the completion callback.
        return true;
    }
}
