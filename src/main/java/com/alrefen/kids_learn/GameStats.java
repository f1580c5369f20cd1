package com.alrefen.kids_learn;

/**
 * Per-level statistics holder that GameScreen creates for each level; no member of it is used.
 */
class GameStats {
}
