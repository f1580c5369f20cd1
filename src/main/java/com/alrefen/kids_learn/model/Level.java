/*
 * Immutable pair read by the season map's adapter: the id decides whether a cell is open, and the
 * stars choose its star string.
 */
package com.alrefen.kids_learn.model;

/** One level of the season map: its number and the best stars won (0..3). */
public class Level {
    private final int id;
    private final int stars;

    public Level(int id, int stars) {
        this.id = id;
        this.stars = stars;
    }

    public int getId() {
        return id;
    }

    public int getStars() {
        return stars;
    }
}
