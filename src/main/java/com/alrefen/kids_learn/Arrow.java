/*
 * Holds an arrow's box, speed and texture and draws it inside that box.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;

/**
 * One arrow, from the ship or a boss; x is its horizontal centre. GameScreen moves it by speed per second.
 */
class Arrow {
    Rectangle bounds;
    float speed;
    private final Texture texture;

    Arrow(float x, float y, float w, float h, float speed, Texture texture) {
        // Converts the centre to the Rectangle's left edge: x 100 and width 20 give a box from 90
        // to 110; y is the bottom edge.
        this.bounds = new Rectangle(x - w / 2, y, w, h);
        this.speed = speed;
        this.texture = texture;
    }

    void draw(Batch batch) {
        batch.draw(texture, bounds.x, bounds.y, bounds.width, bounds.height);
    }
}
