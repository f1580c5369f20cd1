/*
 * Shows a story screen and credits a finished level's rewards. When the view is built, a higher
 * score replaces the best score, and the earned rubies and coins are added to GameProgress. The
 * stage then picks the content: stage 1 shows the first of three text parts over a spinning world
 * image, and stage 5 shows a fourth part with the exploded-gun image. StoryNextClickListener reads
 * stage, partIndex and storyText from this fragment to page through parts or, in stage 5, open the
 * gun dialog. That dialog's two buttons dismiss it and close the game with 0 or 2.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.database.AdProvider;
import com.alrefen.kids_learn.models.AdTypeItem;

import java.io.IOException;
import java.io.InputStream;

public class StoryFragment extends Fragment
{
    private RelativeLayout nextButton;
    private GameProgress userSession;
    private ImageView storyImage;
    TextView storyText;
    /**
     * Set only by the four-argument constructor and not put into the arguments, so a fragment
     * re-created through the empty constructor credits 0 of each.
     */
    int coinsEarned = 0;
    int diamondsEarned = 0;
    long scoreEarned = 0l;
    /**
     * 1 is the three-part story and 5 the gun screen. Any other value leaves the layout's own text
     * and image.
     */
    int stage = 1;
    /**
     * Index of the story part on screen; StoryNextClickListener advances it.
     */
    int partIndex = 0;

    /**
     * Leaves stage at 1, unless the arguments kept from a staged constructor say otherwise.
     */
    public StoryFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        View resumeLayout = layoutInflater.inflate(R.layout.fifth_level_complete, null);
        // Bundle.getInt returns 0 for a missing key, so arguments without a stage give stage 0.
        if (getArguments() != null) stage = getArguments().getInt("stage");

        userSession = new GameProgress(getActivity());

        bindViews(resumeLayout);

        String[] stories = new String[]{getString(R.string.story_part_1), getString(R.string.story_part_2), getString(R.string.story_part_3)};

        // Runs on every view creation, so rubies and coins are added again each time the view is
        // rebuilt.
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

            // One full turn about the image's centre every 10 seconds, repeated forever at
            // constant speed.
            RotateAnimation rotate = new RotateAnimation(
                    0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );

            rotate.setDuration(10000);

            rotate.setRepeatCount(Animation.INFINITE);

            rotate.setInterpolator(new LinearInterpolator());

            storyImage.startAnimation(rotate);
        }
        else if(stage == 5)
        {
            // Loads level 1's stats here as well as after the listener below, so stage 5 applies
            // them twice.
            applyLevelStats(1);

            storyText.setText(getString(R.string.story_part_4));
            storyImage.setImageResource(R.drawable.exploded_gun);
        }

        nextButton.setOnClickListener(new StoryNextClickListener(StoryFragment.this, stories));

        // Runs for every stage and copies level 1's gun stats into GameProgress. It needs
        // userSession, which is created above.
        applyLevelStats(1);
        return resumeLayout;
    }

    private void bindViews(View resumeLayout)
    {
        nextButton = (RelativeLayout) resumeLayout.findViewById(R.id.next_button);
        storyImage = (ImageView) resumeLayout.findViewById(R.id.image);
        storyText = (TextView) resumeLayout.findViewById(R.id.story_text);
    }

    /**
     * The stage goes into the arguments as well as the field, so the empty constructor can recover
     * it from the arguments after re-creation.
     */
    public StoryFragment(int stage)
    {
        this.stage = stage;
        Bundle arguments = new Bundle();
        arguments.putInt("stage", stage);
        setArguments(arguments);
    }

    /**
     * A story that ends a level: its score, diamonds and coins are credited when the view is
     * created.
     */
    public StoryFragment(int stage, long scoreEarned, int diamondsEarned, int coinsEarned)
    {
        this(stage);
        this.scoreEarned = scoreEarned;
        this.diamondsEarned = diamondsEarned;
        this.coinsEarned = coinsEarned;
    }

    /**
     * Builds and shows a non-cancelable dialog for the first weapon. The gun image comes from
     * assets, the sun-rays image spins, and the gun name is set. The next button closes the game
     * with 2 and the close icon with 0.
     */
    void showGunDialog(Activity activity)
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();

        View dialogLayout = inflater.inflate(R.layout.first_weapon_launched, null);

        final TextView gunName = (TextView) dialogLayout.findViewById(R.id.gun_name);

        ImageView closeDialog = (ImageView)dialogLayout.findViewById(R.id.close_dialog);

        ImageView sunRaysImage = (ImageView)dialogLayout.findViewById(R.id.sun_rays);

        ImageView staffImage = (ImageView)dialogLayout.findViewById(R.id.staff_image);

        RelativeLayout nextButton = (RelativeLayout)dialogLayout.findViewById(R.id.next_level_btn);

        AssetManager assetManager = activity.getAssets();
        try
        {
            // If the asset can't be opened, the error is logged and the image keeps whatever the
            // layout gave it.
            InputStream ims = assetManager.open("image/gun_1.png");
            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            staffImage.setImageBitmap(bitmap);
            ims.close();
        }
        catch (IOException e)
        {
            Log.e("ksdfsfsjdkfsjf", " Exception is " + e.getMessage());
        }

        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        // Sun rays turn once every 5 seconds, twice as fast as the story image.
        rotate.setDuration(5000);

        rotate.setRepeatCount(Animation.INFINITE);

        rotate.setInterpolator(new LinearInterpolator());

        sunRaysImage.startAnimation(rotate);

        gunName.setText("Aga");

        dialogBuilder.setView(dialogLayout);

        final AlertDialog dialog = dialogBuilder.create();

        // A transparent window lets the layout's own shape show. Because the dialog is not
        // cancelable, back presses and outside taps don't close it, leaving only the two buttons.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        nextButton.setOnClickListener(new DismissLevel2ClickListener(this, dialog));

        closeDialog.setOnClickListener(new DismissLevel0ClickListener(this, dialog));

        dialog.show();
    }

    /**
     * Fetches the row for currentLevel, passed as a string key, from AdProvider.getLevelData. It
     * copies that row's gun id, damage and speed ranges, bullet count, power, range and fire rate
     * into GameProgress. Every call in these classes passes 1.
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
