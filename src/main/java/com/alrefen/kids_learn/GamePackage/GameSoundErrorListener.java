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
            // finally clears the field even if stop or release throws, so the player is not
            // touched again.
            try {
                activity.musicPlayer.stop();
                activity.musicPlayer.release();
            } finally {
                activity.musicPlayer = null;
            }
        }
        // Returning true marks the error handled and suppresses the completion callback.
        return true;
    }
}
