/*
 * Plays game sounds from a SoundPool on its own thread. The request methods only raise volatile
 * flags; run() polls them, plays each flagged sound and clears the flag. The sound setting from
 * GameProgress is checked in the constructor, start(), stop() and run(); when sound is off, no
 * pool or thread is created. Callers construct the player, start() it, raise requests while it
 * runs, and stop() it to end the thread and release the pool.
 */
package com.alrefen.kids_learn.GamePackage;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;

public class SoundPlayer implements Runnable {

    private Thread playerThread;
    private volatile boolean running;
    private SoundPool soundPool;
    private int arrowSoundId;
    private int bubbleSoundId;
    private int coinSoundId,powerSoundId;
    /**
     * The flags are volatile so requests from the game thread reach the player thread; two
     * requests before the loop clears a flag play the sound only once.
     */
    private volatile boolean arrowPending;
    private volatile boolean bubblePending,coinPending,powerPending;

    private GameProgress manager;

    public SoundPlayer(Context ctx) {
        manager = new GameProgress(ctx);
        // With sound off no pool is built, and start(), stop() and run() do nothing.
        if (manager.getSoundState()==GameConstants.SOUND_ON) {
            // Lollipop and later use the builder with game-usage attributes, and older systems use
            // the constructor on the music stream; both allow 10 streams at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();

            } else {
                soundPool = new SoundPool(10,AudioManager.STREAM_MUSIC,1);
            }

            // load() returns the ids that play() uses later; each load uses priority 1.
            arrowSoundId = soundPool.load(ctx, R.raw.arrow_doge,1);
            bubbleSoundId = soundPool.load(ctx, R.raw.bubble_pop,1);
            powerSoundId = soundPool.load(ctx, R.raw.power_up_sound,1);
            coinSoundId = soundPool.load(ctx,R.raw.coin_pick_up,1);

        }
    }

    public void requestArrowSound() {
        arrowPending = true;
    }

    public void requestBubbleSound() {
        bubblePending = true;
    }

    public void start() {
        if (manager.getSoundState()==GameConstants.SOUND_ON) {
            // running is set before the thread starts so the loop does not exit at once; each
            // start() creates a fresh thread.
            running = true;
            playerThread = new Thread(this);
            playerThread.start();
        }
    }

    /**
     * Clears running, interrupts the thread, waits for the loop to end its pass, then releases and
     * drops the pool. Callers stop the player only when their view is done with it, at times twice.
     */
    public void stop() {
        if (manager.getSoundState()==GameConstants.SOUND_ON) {
            running = false;
            if (playerThread != null) {
                playerThread.interrupt();
                try {
                    playerThread.join();
                } catch (InterruptedException e) {
                }
            }
            if (soundPool != null) {
                soundPool.release();
            }
            // Nulling the pool makes a second stop() skip release().
            soundPool = null;
        }
    }

    @Override
    public void run() {
        if (manager.getSoundState()==GameConstants.SOUND_ON) {
            // Polls the four flags without sleeping; each play uses full left and right volume,
            // priority 1, no repeat and normal rate, then clears its flag.
            while (running) {
                if (arrowPending) {
                    soundPool.play(arrowSoundId , 1.0f, 1.0f, 1, 0, 1.0f);
                    arrowPending = false;
                }
                if (bubblePending) {
                    soundPool.play(bubbleSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                    bubblePending = false;
                }
                if (powerPending){
                    soundPool.play(powerSoundId , 1.0f, 1.0f, 1, 0, 1.0f);
                    powerPending = false;
                }
                if (coinPending){
                    soundPool.play(coinSoundId , 1.0f, 1.0f, 1, 0, 1.0f);
                    coinPending = false;
                }
            }
        }

    }

    /**
     * true queues the coin sound and false queues the power-up sound.
     */
    public void requestRewardSound(boolean isCoinSound) {
       if (isCoinSound){
           coinPending = true;
       }else {
           powerPending = true;
       }
    }
}
