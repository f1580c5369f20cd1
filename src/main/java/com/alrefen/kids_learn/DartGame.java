/*
 * Hosts GameScreen under libGDX. create() builds the screen from the constructor's values and
 * shows it, and the activity then drives it through restartLevel, resume, stop and dispose. The
 * screen reports back through the GameListener methods here. Each report that ends or halts play
 * first pauses the screen, then passes score, gems and coins to the GameEventListener.
 * onShowPuzzle and stop pass their message on without pausing, and onLevelComplete does nothing.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

/**
 * The LibGDX game behind AndroidLauncher. It owns one GameScreen and turns its GameListener reports into
 * GameEventListener messages: game over, pause and level end also pause the screen until resume() or
 * restartLevel. Level 5 ends with the story (onScoreSaved), other levels with the level-complete screen.
 */
public class DartGame extends Game implements GameListener {
    /**
     * These are read only in create(); restartLevel builds the new level from its own arguments.
     */
    private final int gunId, arrowId, powerId, shotCount, level, targetCount, gunCapacity;
    private final boolean powerEnabled, endless, hard;
    private final float intensity, arrowSpeed;
    private final GameEventListener listener;
    /**
     * This is null until create() runs, so restartLevel, resume, onPause and dispose need create()
     * to have run first.
     */
    GameScreen screen;

    public DartGame(int gunId, int arrowId, int powerId, boolean powerEnabled, int shotCount, int level, int targetCount, int gunCapacity, float intensity, float arrowSpeed, boolean endless, boolean hard, GameEventListener listener) {
        this.gunId = gunId;
        this.arrowId = arrowId;
        this.powerId = powerId;
        this.powerEnabled = powerEnabled;
        this.shotCount = shotCount;
        this.level = level;
        this.targetCount = targetCount;
        this.gunCapacity = gunCapacity;
        this.intensity = intensity;
        this.arrowSpeed = arrowSpeed;
        this.endless = endless;
        this.hard = hard;
        this.listener = listener;
    }

    @Override
    public void create() {
        // GameScreen takes arrowId before gunId, the reverse of this constructor's order.
        screen = new GameScreen(arrowId, gunId, powerId, powerEnabled, shotCount, level, targetCount, gunCapacity, intensity, arrowSpeed, endless, hard, this);
        setScreen(screen);
    }

    /**
     * Called from the activity's thread; the level restarts on the game loop thread before its next frame.
     */
    public void restartLevel(final int gunId, final int arrowId, final boolean powerEnabled, final int shotCount, final int level, final int targetCount, final int gunCapacity, final float intensity, final float arrowSpeed, boolean endless) {
        // postRunnable defers the restart to the game loop thread. Only the listed values are
        // handed over, so powerId, hard and this method's endless argument play no part.
        Gdx.app.postRunnable(() -> screen.restartLevel(arrowId, gunId, powerEnabled, shotCount, level, targetCount, gunCapacity, intensity, arrowSpeed));
    }

    @Override
    public void resume() {
        super.resume();
        // The screen is unpaused after Game.resume has run, so a pause set by a report is lifted
        // whenever the app resumes.
        screen.setPaused(false);
    }

    public void stop() {
        // Unlike the other reports, this sends its message without pausing the screen.
        listener.onFailureMessage();
    }

    @Override
    public void dispose() {
        super.dispose();
        // Game.dispose only hides the current screen, so the screen's own dispose is called here.
        screen.dispose();
    }

    @Override
    public void onGameOver(long score, int gems, int coins) {
        // Pausing first stops the game from advancing while the activity shows its result.
        screen.setPaused(true);
        listener.onSuccessMessage(score, gems, coins);
    }

    @Override
    public void onLevelComplete() {
    }

    @Override
    public void onNext(long score, int gems, int coins) {
        screen.setPaused(true);
        // The check reads the static GameScreen.currentLevel rather than this object's level
        // field.
        if (GameScreen.currentLevel == 5) {
            listener.onScoreSaved(score, gems, coins);
        } else {
            listener.onGameScoreChanged(score, gems, coins);
        }
    }

    @Override
    public void onPause() {
        screen.setPaused(true);
        listener.onScoreUpdate(screen.score, screen.gemCount, screen.coinCount);
    }

    @Override
    public void onShowPuzzle(String sentence) {
        listener.onShotRequired(sentence);
    }
}
