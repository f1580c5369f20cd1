/*
 * Shows one season of levels at a time. When its view is created, it binds the screen views, loads
 * the full level list and the saved season number, then places a season fragment into the holder
 * layout with the slice of levels for that season. The season index, from 0 to 7, picks both the
 * fragment class and the index range, which the seasonBoundary fields bound. The right arrow's
 * listener changes the season field and calls showSeason again, so each call replaces whatever
 * season fragment was shown before.
 */
package com.alrefen.kids_learn.screens;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.model.Level;
import com.alrefen.kids_learn.database.AdProvider;
import com.alrefen.kids_learn.screens.seasons.SeasonEightFragment;
import com.alrefen.kids_learn.screens.seasons.SeasonFiveFragment;
import com.alrefen.kids_learn.screens.seasons.SeasonFourFragment;
import com.alrefen.kids_learn.screens.seasons.SeasonOneFragment;
import com.alrefen.kids_learn.screens.seasons.SeasonSevenFragment;
import com.alrefen.kids_learn.screens.seasons.SeasonSixFragment;
import com.alrefen.kids_learn.screens.seasons.SeasonThreeFragment;
import com.alrefen.kids_learn.screens.seasons.SeasonTwoFragment;

import java.util.ArrayList;

public class LevelSelectionFragment extends androidx.fragment.app.Fragment {
  /**
   * Child fragment manager of this fragment, set in onCreateView; it must be non-null before
   * showSeason first runs.
   */
  androidx.fragment.app.FragmentManager fragmentManager;
  /**
   * Holds only the latest transaction; each showSeason branch begins and commits a fresh one.
   */
  androidx.fragment.app.FragmentTransaction transaction;
  /**
   * Current season index, read from the store when the view is created and raised by the right
   * arrow listener; showSeason acts only on values 0 to 7.
   */
  int season;
  private LinearLayout levelFragmentHolder;
  private RelativeLayout titleHeading;
  private ImageView leftClick;
  private TextView titleText;
  private ImageView rightClick;

/*exclusive end index of each season's levels in the level list*/

  public static int seasonBoundaryOne=100;
  public static int seasonBoundaryTwo=200;
  public static int seasonBoundaryThree=300;
  public static int seasonBoundaryFour=400;
  public static int seasonBoundaryFive=500;
  public static int seasonBoundarySix=600;
  public static int seasonBoundarySeven=700;
  /**
   * Season 7 covers indices 700 to 799, so any level at index 800 or later never reaches a season
   * fragment.
   */
  public static int seasonBoundaryEight=800;
  /**
   * Replaced in onCreateView by the provider's list; every season is an index slice of it.
   */
  ArrayList<Level> levels=new ArrayList<>();
  private GameProgress store;

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    // Inflated with no parent, so the layout's root params are not resolved against the container.
    View view=layoutInflater.inflate(R.layout.activity_game_levels_screen, null);

    // Views must be bound first, because setClickListeners dereferences leftClick and rightClick.
    bindViews(view);
    setClickListeners();
    AdProvider adProvider=new AdProvider(getActivity());
      store = new GameProgress(getActivity());
   // The level list, child manager and season must all be set before showSeason, which reads each
   // of them.
   levels= adProvider.getLevels();
    fragmentManager = getChildFragmentManager();
    season=store.getSeason();
    showSeason();
    return view;
  }
  private void bindViews(View view) {
    titleHeading = (RelativeLayout) view.findViewById(R.id.title_heading);
    leftClick = (ImageView) view.findViewById(R.id.left_click);
    titleText = (TextView) view.findViewById(R.id.title_text);
    rightClick = (ImageView) view.findViewById(R.id.right_click);
    levelFragmentHolder = (LinearLayout) view.findViewById(R.id.level_fragment_holder);
  }



  void showSeason(){
    Log.e("kjdhfkjfss","this is current fragment selection "+season);
    // Each branch copies the levels from its start boundary up to, but not including, its end
    // boundary, skipping indices past the end of the list. Example: season 2 with 250 levels
    // copies indices 200 to 249, giving 50 levels. A season outside 0 to 7 matches no branch and
    // leaves the screen unchanged.
    if (season==0){
      /*first season */
      titleText.setText("Season First");

      transaction = fragmentManager.beginTransaction();
      SeasonOneFragment frag=new SeasonOneFragment();
      ArrayList<Level> levels1=new ArrayList<>();

      // The size check lets the loop run to the boundary without throwing when there are fewer
      // than 100 levels; an empty list gives an empty season.
      for (int i=0;i<seasonBoundaryOne;i++){
        if (i<levels.size()){
          Level level=levels.get(i);
          levels1.add(level);
        }
      }
      frag.setLevels(levels1);
      // replace removes any season fragment already in the holder, so switching seasons never
      // stacks them.
      transaction.replace(R.id.level_fragment_holder, frag, "first_season");
      // Not added to the back stack, so pressing Back does not step through previously shown
      // seasons.
      transaction.commit();
    }
    else if (season==1){

      titleText.setText("Season Second");

      transaction = fragmentManager.beginTransaction();
      SeasonTwoFragment frag=new SeasonTwoFragment();
      ArrayList<Level> levels1=new ArrayList<>();
      for (int i=seasonBoundaryOne;i<seasonBoundaryTwo;i++){
        if (i<levels.size()){
          Level level=levels.get(i);
          levels1.add(level);
        }
      }
      frag.setLevels(levels1);
      transaction.replace(R.id.level_fragment_holder, frag, "second_season");
      transaction.commit();
    }
    else if (season==2){

      titleText.setText("Season Third");

      transaction = fragmentManager.beginTransaction();
      SeasonThreeFragment frag=new SeasonThreeFragment();
      ArrayList<Level> levels1=new ArrayList<>();
      for (int i=seasonBoundaryTwo;i<seasonBoundaryThree;i++){
        if (i<levels.size()){
          Level level=levels.get(i);
          levels1.add(level);
        }
      }
      frag.setLevels(levels1);
      transaction.replace(R.id.level_fragment_holder, frag, "third_season");
      transaction.commit();
    }
    else if (season==3){

      titleText.setText("Season Fourth");

      transaction = fragmentManager.beginTransaction();
      SeasonFourFragment frag=new SeasonFourFragment();
      ArrayList<Level> levels1=new ArrayList<>();
      for (int i=seasonBoundaryThree;i<seasonBoundaryFour;i++){
        if (i<levels.size()){
          Level level=levels.get(i);
          levels1.add(level);
        }
      }
      frag.setLevels(levels1);
      transaction.replace(R.id.level_fragment_holder, frag, "fourth_season");
      transaction.commit();
    }
    else if (season==4){
      titleText.setText("Season Fifth");

      transaction = fragmentManager.beginTransaction();
      SeasonFiveFragment frag=new SeasonFiveFragment();
      ArrayList<Level> levels1=new ArrayList<>();
      for (int i=seasonBoundaryFour;i<seasonBoundaryFive;i++){
        if (i<levels.size()){
          Level level=levels.get(i);
          levels1.add(level);
        }
      }
      frag.setLevels(levels1);
      transaction.replace(R.id.level_fragment_holder, frag, "fifth_season");
      transaction.commit();
    }
    else if (season==5){
      titleText.setText("Season six");
      transaction = fragmentManager.beginTransaction();
      SeasonSixFragment frag=new SeasonSixFragment();
      ArrayList<Level> levels1=new ArrayList<>();
      for (int i=seasonBoundaryFive;i<seasonBoundarySix;i++){
        if (i<levels.size()){
          Level level=levels.get(i);
          levels1.add(level);
        }
      }
      frag.setLevels(levels1);
      transaction.replace(R.id.level_fragment_holder, frag, "six_season");
      transaction.commit();
    }
    else if (season==6){
      titleText.setText("Season sEVEN");
      transaction = fragmentManager.beginTransaction();
      SeasonSevenFragment frag=new SeasonSevenFragment();
      ArrayList<Level> levels1=new ArrayList<>();
      for (int i=seasonBoundarySix;i<seasonBoundarySeven;i++){
        if (i<levels.size()){
          Level level=levels.get(i);
          levels1.add(level);
        }
      }
      frag.setLevels(levels1);
      transaction.replace(R.id.level_fragment_holder, frag, "seven_season");
      transaction.commit();
    }
    else if (season==7){
      titleText.setText("Season EIGHT ");
      transaction = fragmentManager.beginTransaction();
      SeasonEightFragment frag=new SeasonEightFragment();
      ArrayList<Level> levels1=new ArrayList<>();
      for (int i=seasonBoundarySeven;i<seasonBoundaryEight;i++){
        if (i<levels.size()){
          Level level=levels.get(i);
          levels1.add(level);
        }
      }
      frag.setLevels(levels1);
      transaction.replace(R.id.level_fragment_holder, frag, "eight_season");
      transaction.commit();
    }
  }
  private void setClickListeners() {
    leftClick.setOnClickListener(new LevelLeftListener(this));
    // The listener gets this fragment so it can change season and call showSeason.
    rightClick.setOnClickListener(new NextSeasonClickListener(this));
  }
}
