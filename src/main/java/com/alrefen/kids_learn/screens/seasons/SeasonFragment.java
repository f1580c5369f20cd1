/*
 * Holds the levels list and a GameProgress that LevelAdapter reads while binding. setLevels should
 * come before the view is created, because the adapter is built on the current list and nothing
 * here notifies it when the list is replaced later. A tap on an open level reaches openLevel,
 * which passes the level number on to the level screen.
 */
package com.alrefen.kids_learn.screens.seasons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.ActivityNavigator;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.model.Level;

import java.util.ArrayList;

/**
 * One season of the level map: its levels with their stars. Levels up to the stored current level
 * (the played ones and the next one) open the colour game; later ones are locked.
 */
public class SeasonFragment extends Fragment {
    /**
     * Starts empty, so a fragment shown without a call to setLevels displays an empty grid.
     */
    ArrayList<Level> levels = new ArrayList<>();
    GameProgress progress;

    public void setLevels(ArrayList<Level> levels) {
        this.levels = levels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.season_levels, null);
        progress = new GameProgress(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Four cells per row; the adapter decides which cells are locked.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(new LevelAdapter(this));
        return view;
    }

    final void openLevel(int level) {
        Bundle bundle = new Bundle();
        // The level screen receives the chosen number under the clicked_level key.
        bundle.putInt("clicked_level", level);
        ActivityNavigator.openLevelScreen(getActivity(), bundle);
    }
}
