package com.alrefen.kids_learn;

/**
 * Per-level statistics holder that GameScreen creates for each level; it keeps nothing yet.
 */
class GameStats {
}
