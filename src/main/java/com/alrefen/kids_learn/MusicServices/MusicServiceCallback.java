/*
 * Implementers get two notifications, beginGame and onServiceEvent, with no arguments or results.
 */
package com.alrefen.kids_learn.MusicServices;

/** Told by the dual game's loading when the match can begin. */
public interface MusicServiceCallback {
    void beginGame();

    void onServiceEvent();
}
