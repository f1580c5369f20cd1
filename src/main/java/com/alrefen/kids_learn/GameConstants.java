/*
 * Gathers ints shared by the game: colour ids, on/off setting values, costs and play limits.
 * Almost all are final. dropSpeed and speedChange are mutable static state that any class can
 * change.
 */
package com.alrefen.kids_learn;

/**
 * Shared game constants. Colour ids 1..12 follow the puzzle keys R,G,PU,Y,B,O,P,C,DGR,I,BRO,BGRY.
 * ON is the stored value of sound on, music on and slide steering; OFF of off and tilt.
 */
public class GameConstants {
    public static final int RED = 1;
    public static final int GREEN = 2;
    public static final int PURPLE = 3;
    public static final int YELLOW = 4;
    public static final int BLUE = 5;
    public static final int ORANGE = 6;
    public static final int PINK = 7;
    public static final int CYAN = 8;
    public static final int DARK_GREEN = 9;
    public static final int INDIGO = 10;
    public static final int BROWN = 11;
    public static final int BLUE_GREY = 12;

    public static final int ON = 1;
    public static final int OFF = 2;
    /**
     * SOUND_ON, MUSIC_ON and CONTROL_SLIDE are aliases of ON, so changing ON changes all three
     * stored meanings.
     */
    public static final int SOUND_ON = ON;
    public static final int MUSIC_ON = ON;
    public static final int CONTROL_SLIDE = ON;

    public static final int STATE_RUNNING = 1;
    public static final int GAME_TYPE_CHAMPIONSHIP = 2;

    public static final int RETRY_COST = 100;
    /**
     * CONTINUE_COST is defined as RETRY_COST, so the two costs always stay equal.
     */
    public static final int CONTINUE_COST = RETRY_COST;
    public static final int RETRY_GEM_COST = 10;
    public static final int minDiamonds = 10;

    /**
     * GameView.onLogicTick stops spawning bubbles once this many are alive.
     */
    public static final int maxTargets = 6;
    public static final int gravity = 1;
    /**
     * This is not final. GameView sets it when a speed pickup (type 4 or 5) is caught, and every
     * reader sees the new value.
     */
    public static int dropSpeed = 0;
    public static int speedChange = 0;
}
