/*
 * Plays a timed blast over a fixed area. update advances the clock, isFinished reports the end,
 * and draw picks each frame set's image from the share of duration that has passed.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;

/**
 * A blast over an area: both frame sets play through once, side by side in time, over duration seconds.
 */
class BlastAnimation {
    private final Texture[] blastFrames, flashFrames;
    private final Rectangle area;
    private final float duration;
    /**
     * Seconds since the blast started; only update advances it.
     */
    private float time;

    BlastAnimation(Texture[] blastFrames, Texture[] flashFrames, Rectangle area, float duration) {
        this.blastFrames = blastFrames;
        this.flashFrames = flashFrames;
        this.area = area;
        this.duration = duration;
    }

    void update(float dt) {
        time += dt;
    }

    boolean isFinished() {
        return time >= duration;
    }

    void draw(Batch batch) {
        // For example, 0.5 s into a 1 s blast with 8 frames gives frame 4; indices stay inside the
        // arrays only while time is below duration.
        float progress = time / duration;
        batch.draw(blastFrames[(int) (progress * blastFrames.length)], area.x, area.y, area.width, area.height);
        // The flash is drawn after the blast, so it sits on top.
        batch.draw(flashFrames[(int) (progress * flashFrames.length)], area.x, area.y, area.width, area.height);
    }
}
