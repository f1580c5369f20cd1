/*
 * Adds nothing; it shows whatever levels are passed to setLevels.
 */
package com.alrefen.kids_learn.screens.seasons;

public class SeasonThreeFragment extends SeasonFragment {
}
