/*
 * Shows a championship leaderboard. onCreateView opens a progress dialog and sets up the
 * RecyclerView with a RankingAdapter built on entries. loadChampionship then reads
 * current_championship, and CurrentChampionshipListener and RankingQueryListener fill entries and
 * dismiss the dialog. The fields firestore, dialog, rankingAdapter and entries are package-visible
 * for those listeners.
 */
package com.alrefen.kids_learn.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.models.RankingEntry;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

public class RankingListFragment extends Fragment {
    FirebaseFirestore firestore;
    com.alrefen.kids_learn.adapters.RankingAdapter rankingAdapter;
    private GameProgress settings;
    androidx.appcompat.app.AlertDialog dialog;
    private RecyclerView rankingList;
    /**
     * Starts empty; RankingQueryListener appends to it and then calls notifyDataSetChanged on the
     * adapter built from this list.
     */
    ArrayList<RankingEntry> entries = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ranking_list_fragment, null);
        this.settings = new GameProgress(getActivity());
        ((ImageView) view.findViewById(R.id.close_dialog)).setOnClickListener(new FontScreenClickListener(this));
        // Shown before any loading starts; RankingQueryListener dismisses it on both success and
        // failure.
        this.dialog = GameUtils.showProgressDialog(getActivity());
        this.rankingList = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Must be set before loadChampionship, because CurrentChampionshipListener queries through
        // it.
        this.firestore = FirebaseFirestore.getInstance();
        bindViews(view);
        initData();
        this.rankingList.setHasFixedSize(true);
        this.rankingList.setItemViewCacheSize(20);
        this.rankingAdapter = new com.alrefen.kids_learn.adapters.RankingAdapter(getActivity(), this.entries, this);
        this.rankingList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.rankingList.setAdapter(this.rankingAdapter);
        // Called last, so the adapter already exists when a query result reaches
        // RankingQueryListener.
        loadChampionship();
        return view;
    }

    private void bindViews(View view) {
    }

    private void loadChampionship() {
        FirebaseDatabase.getInstance().getReference().child("current_championship").addListenerForSingleValueEvent(new CurrentChampionshipListener(this));
    }

    private void initData() {
    }
}
