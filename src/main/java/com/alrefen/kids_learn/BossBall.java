/*
 * Adds timed shooting to a BouncingBall. updateTimer advances the base timers and the shot clock,
 * canShoot reports when shotInterval has passed, and fire resets the clock and returns one arrow
 * below the ball's centre. The arrow size, speed and texture are kept here for fire.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * The boss of a boss level: a ball that GameScreen moves itself and that drops an arrow from its middle
 * every shotInterval seconds.
 */
class BossBall extends BouncingBall {
    float boost;
    private final float arrowWidth, arrowHeight, arrowSpeed, shotInterval;
    private final Texture arrowTexture;
    private float shotTimer;

    BossBall(float x, float y, float w, float h, long life, float size, int type, float arrowWidth, float arrowHeight, int arrowSpeed, float shotInterval, Texture tex, boolean reversed, int bonusType, int extraSlots, Texture lifeBarFill, Texture lifeBarBackground, Texture[] hitAnimFrames, Texture arrowTexture) {
        // The arrow values are passed to the base constructor too, and also kept in this class for
        // fire.
        super(x, y, w, h, life, size, type, arrowWidth, arrowHeight, arrowSpeed, shotInterval, tex, reversed, bonusType, extraSlots, lifeBarFill, lifeBarBackground, hitAnimFrames, 0, "");
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        this.arrowSpeed = arrowSpeed;
        this.shotInterval = shotInterval;
        this.arrowTexture = arrowTexture;
    }

    @Override
    public void updateTimer(float dt) {
        super.updateTimer(dt);
        // Counts separately from the base timers, so shots follow shotInterval alone.
        shotTimer += dt;
    }

    boolean canShoot() {
        return shotTimer >= shotInterval;
    }

    Arrow[] fire() {
        // Time left over is dropped: with a 2 s interval and a clock at 2.3 s, the next shot comes
        // 2 s later, not 1.7 s.
        shotTimer = 0;
        // The x passed is the ball's horizontal centre, which Arrow takes as the arrow's centre; y
        // is the ball's bottom edge.
        return new Arrow[]{new Arrow(bounds.x + bounds.width / 2, bounds.y, arrowWidth, arrowHeight, arrowSpeed, arrowTexture)};
    }

    void draw(Batch batch) {
        // Draws through the base method with the inherited ballTexture.
        draw(batch, ballTexture);
    }
}
