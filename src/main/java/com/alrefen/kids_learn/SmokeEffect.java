/*
 * The caller advances it with update, draws it, and drops it once isFinished is true.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;

/**
 * A puff of smoke that grows from the centre of its area to the full area over duration seconds.
 */
class SmokeEffect {
    private final Texture texture;
    private final Rectangle area;
    private final float duration;
    private float time;

    SmokeEffect(Texture texture, Rectangle area, float duration) {
        this.texture = texture;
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
        // Example: an area of 100x40 at half the duration draws 50x20, inset 25 and 10. update
        // keeps adding time, so a draw after the end grows past the area.
        float w = area.width * time / duration, h = area.height * time / duration;
        batch.draw(texture, area.x + (area.width - w) / 2, area.y + (area.height - h) / 2, w, h);
    }
}
