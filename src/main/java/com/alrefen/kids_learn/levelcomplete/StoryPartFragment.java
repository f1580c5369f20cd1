/*
 * Shows a story screen, using the androidx Fragment, and credits a level's rewards when the view
 * is built. A higher score becomes the best score, and rubies and coins are added to GameProgress.
 * Stage 1 shows the first of three parts over a spinning world image, and stage 5 shows a fourth
 * part with the exploded-gun image. StoryEndClickListener reads stage, partIndex and storyText to
 * page the parts, then opens the loading screen or, in stage 5, applies level 1's stats.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.database.AdProvider;
import com.alrefen.kids_learn.models.AdTypeItem;

public class StoryPartFragment extends Fragment
{
    private RelativeLayout nextButton;
    private GameProgress userSession;
    TextView storyText;
    /**
     * Never set by any constructor shown, so each stays 0 and only the best-score check and the
     * unchanged sums run.
     */
    int coinsEarned = 0;
    int diamondsEarned = 0;
    long scoreEarned = 0l;
    int stage = 1;
    int partIndex = 0;
    private ImageView storyImage;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        View resumeLayout = layoutInflater.inflate(R.layout.fifth_level_complete, null);
        // requireArguments throws IllegalStateException when no arguments are set, so the fragment
        // must come from the staged constructor or be re-created with its arguments.
        stage = requireArguments().getInt("stage");

        userSession = new GameProgress(getActivity());

        bindViews(resumeLayout);

        String[] stories = new String[]{getString(R.string.story_part_1), getString(R.string.story_part_2), getString(R.string.story_part_3)};

        // Runs each time the view is created, adding rubies and coins again on every rebuild.
        if(scoreEarned > userSession.getBestScore())
        {
            userSession.setBestScore(scoreEarned);
        }

        userSession.setRubies(userSession.getRubies() + diamondsEarned);
        userSession.setCoins(userSession.getCoins() + coinsEarned);

        if(stage == 1)
        {
            storyText.setText(stories[partIndex]);
            storyImage.setImageResource(R.drawable.world_image);

            RotateAnimation rotate = new RotateAnimation(
                    0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );

            // One full turn about the image's centre every 10 seconds, repeated forever at a
            // constant rate.
            rotate.setDuration(10000);

            rotate.setRepeatCount(Animation.INFINITE);

            rotate.setInterpolator(new LinearInterpolator());

            storyImage.startAnimation(rotate);
        }
        else if(stage == 5)
        {
            storyText.setText(getString(R.string.story_part_4));
            storyImage.setImageResource(R.drawable.exploded_gun);
        }

        // The listener keeps the same three-part array that the first part was taken from.
        nextButton.setOnClickListener(new StoryEndClickListener(StoryPartFragment.this, stories));
        return resumeLayout;
    }

    private void bindViews(View resumeLayout)
    {
        nextButton = (RelativeLayout) resumeLayout.findViewById(R.id.next_button);
        storyImage = (ImageView) resumeLayout.findViewById(R.id.image);
        storyText = (TextView) resumeLayout.findViewById(R.id.story_text);
    }

    /**
     * The system's constructor when it re-creates the fragment; the stage comes from the arguments.
     */
    public StoryPartFragment()
    {
    }

    /**
     * The stage is stored in the arguments as well, where onCreateView reads it back.
     */
    public StoryPartFragment(int stage)
    {
        this.stage = stage;
        Bundle arguments = new Bundle();
        arguments.putInt("stage", stage);
        setArguments(arguments);
    }

    /**
     * Looks up the row for currentLevel as a string key through AdProvider. It copies the gun id,
     * damage and speed ranges, bullet count, power, range and fire rate into GameProgress, which
     * must already exist from onCreateView.
     */
    void applyLevelStats(int currentLevel)
    {
        AdProvider levelFiller = new AdProvider(getActivity());

        AdTypeItem levelStats = levelFiller.getLevelData(String.valueOf(currentLevel));

        userSession.setGunId(levelStats.getGunId());

        userSession.setDamageRange(levelStats.getMinDamage(), levelStats.getMaxDamage());

        userSession.setSpeedRange(levelStats.getMinSpeed(), levelStats.getMaxSpeed());

        userSession.setBulletCount(levelStats.getBulletCount());

        userSession.setGunPower(levelStats.getGunPower());

        userSession.setGunRange(levelStats.getGunRange());

        userSession.setFireRate(levelStats.getFireRate());
    }
}
