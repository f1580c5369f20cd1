/*
 * The public fields are filled directly and the getters only read them back; nothing here parses
 * the puzzle text or checks the range of the stars.
 */
package com.alrefen.kids_learn.model;

/**
 * One level row: the colour puzzle ("<hits>-<colour key>,..."), the best stars so far, the ball
 * count that fills the miss wave, and (inherited) the stats of the level's weapon.
 */
public class LevelData extends AdTypeItem {
    public String puzzle;
    public int stars;
    public int maxBallCount;

    public String getPuzzle() {
        return puzzle;
    }

    public int getStars() {
        return stars;
    }

    public int getMaxBallCount() {
        return maxBallCount;
    }
}
