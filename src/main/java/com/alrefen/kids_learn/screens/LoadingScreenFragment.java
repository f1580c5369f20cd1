/*
 * Shows the loading layout and launches the game as soon as its view is created, passing the
 * endless-mode flag on in a new Bundle. On every resume after the first, it replaces itself with a
 * FrontScreenFragment tagged "FIRST_FRAG".
 */
package com.alrefen.kids_learn.screens;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameLauncher;
import com.alrefen.kids_learn.R;

public class LoadingScreenFragment extends Fragment {

    boolean resumed = false;
    boolean startEndless;

    public LoadingScreenFragment() {
    }

    /**
     * The flag is also put into the arguments because onCreateView reads it from there; a fragment
     * the system recreates through the empty constructor keeps its arguments but not this field.
     */
    public LoadingScreenFragment(boolean startEndless) {
        this.startEndless = startEndless;
        setArguments(new Bundle());
        getArguments().putBoolean("start_end_less", startEndless);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The game starts here, during view creation, rather than on a click.
        View inflate = layoutInflater.inflate(R.layout.activity_game_loading_screen, null);
        System.gc();
        startEndless = getArguments().getBoolean("start_end_less");
        Bundle bundle1 = new Bundle();
        if (startEndless){
            bundle1.putBoolean("start_end_less",true);
        }else {
            bundle1.putBoolean("start_end_less",false);

        }
        GameLauncher.startGame(getActivity(), bundle1);

        return inflate;
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("jdhfsjksdf", "this is called onresume");
        // The first onResume comes right after the initial start and only records it; any later
        // resume means the screen was shown again, and the front screen replaces it.
        if (!this.resumed) {
            this.resumed = true;
        } else if (this.resumed) {
            FragmentActivity activity = getActivity();
            if (activity instanceof RudraMainActivity) {
                FrontScreenFragment frontScreenFragment = new FrontScreenFragment();
                ((RudraMainActivity) activity).showFragment(frontScreenFragment, "FIRST_FRAG", "FIRST_FRAG");
            }
        }
    }
}
