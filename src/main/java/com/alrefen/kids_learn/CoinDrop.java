/*
 * Tracks a falling coin or gem by its x, y and velocities, with a box for collisions.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;

/**
 * A falling coin or gem. GameScreen moves x and y; bounds follows them.
 */
class CoinDrop {
    Rectangle bounds;
    /**
     * Velocities are stored for GameScreen to apply; this class never changes x or y.
     */
    float x, y, velocityX, velocityY;

    CoinDrop(Rectangle bounds, float x, float y, float velocityX, float velocityY) {
        this.bounds = bounds;
        this.x = x;
        this.y = y;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    void update(float dt) {
        // Until the first update the box stays where it was created, even if x and y have already
        // changed.
        bounds.setPosition(x, y);
    }

    void draw(Texture texture, Batch batch) {
        // Drawn at x and y with the box's size, so the picture can be one step ahead of the box.
        batch.draw(texture, x, y, bounds.width, bounds.height);
    }
}
