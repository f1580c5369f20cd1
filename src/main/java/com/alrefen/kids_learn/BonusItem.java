/*
 * Holds the box, icon and type of a pickup; the box moves only when translate is called.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;

/**
 * A pickup left by a bonus ball; GameScreen lets it fall to the ground. type (0..150) picks its effect in
 * GameScreen.applyPowerUps.
 */
class BonusItem {
    Rectangle bounds;
    /**
     * GameScreen reads this to decide which bonus to apply.
     */
    int type;
    private final Texture icon;

    BonusItem(Rectangle bounds, Texture icon, int type, int extraSlots) {
        this.bounds = bounds;
        this.icon = icon;
        this.type = type;
    }

    void update(float dt) {
    }

    void translate(float dx, float dy) {
        // Moves the box by the given offsets; for example, dy of -5 lowers it by 5.
        bounds.setPosition(bounds.x + dx, bounds.y + dy);
    }

    void draw(Batch batch) {
        batch.draw(icon, bounds.x, bounds.y, bounds.width, bounds.height);
    }
}
