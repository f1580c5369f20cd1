/*
 * Behaves exactly as SeasonFragment; only its levels list differs.
 */
package com.alrefen.kids_learn.screens.seasons;

public class SeasonSevenFragment extends SeasonFragment {
}
