/*
 * No overrides: layout, grid and level opening all come from SeasonFragment.
 */
package com.alrefen.kids_learn.screens.seasons;

public class SeasonSixFragment extends SeasonFragment {
}
