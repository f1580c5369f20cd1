/*
 * Runs the game's front menu. onCreateView inflates the layout, looks up its views, attaches the
 * tap handlers, then fills the level, high score, coin and ruby counters and the ad button from a
 * GameProgress created for the host activity. Taps reach either this fragment's own onClick (level
 * selection, championship) or small listener classes built with this fragment, which can use its
 * package-level methods and fields. Those methods open other fragments through RudraMainActivity,
 * launch social or share intents, or show dialogs. onResume re-reads progress so reward badges and
 * counters stay current after the user returns.
 */
package com.alrefen.kids_learn.screens;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.database.AdProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class FrontScreenFragment extends androidx.fragment.app.Fragment implements View.OnClickListener
{
    /**
     * Static, so it is shared across instances. It is set true near the end of onCreateView and
     * false in onDestroyView, so it tracks whether the menu's view exists.
     */
    public static boolean visible;
    private ScrollView scrollView;
    private ImageView pinterestLaunchButton;
    private ImageView instaLaunchButton;
    private ImageView twitterLaunchButton;
    private ImageView facebookLaunchButton;
    private TextView levelNumberText;
    private ImageView pinterestCoinIcon;
    private ImageView instaCoinsIcon;
    private ImageView twitterCoinsIcon;
    private ImageView facebookCoinsIcon;

    /**
     * Package-private, like adCoinLayout, getMoreCoinAdLayout, adText and rubyObtainText, so other
     * classes in this package can reach these views directly.
     */
    RelativeLayout repairGunLayout;
    private RelativeLayout openInstructionLayout;
    private RelativeLayout shareAppLayout;
    private RelativeLayout rateUsLayout;
    RelativeLayout adCoinLayout;

    private ImageView playButton;
    private ImageView playEndlessButton;
    private LinearLayout levelButtonLayout;
    private LinearLayout endlessLayout;
    private LinearLayout playOnlineLayout;

    private RelativeLayout bottomBar;
    private RelativeLayout settingLayout;
    private RelativeLayout homeLayout;
    private RelativeLayout shopLayout;
    private ImageView backgroundImage;

    TextView rubyObtainText;
    private ImageView addMoreRubyButton;

    private TextView coinObtainText;
    private ImageView addMoreCoinButton;

    private RelativeLayout upgradeLayout;
    private RelativeLayout captureImageLayout;
    private RelativeLayout rankingListLayout;
    private LinearLayout playWithFriendsLayout;

    RelativeLayout getMoreCoinAdLayout;
    TextView adText;
    private TextView userHighScoreText;
    private TextView highScoreText;

    private Handler handler = new Handler();
    /**
     * Holds the background decoded in onCreateView so that onDestroy can recycle it; it is null
     * before decoding and after recycling.
     */
    private Bitmap backgroundBitmap = null;
    int repairGunPrice = 3500;
    /**
     * Null until onCreateView creates it. refreshCoinIcons checks for null, while updateCoinTexts
     * and the screen openers assume it is already set.
     */
    GameProgress progress;

    public FrontScreenFragment()
    {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflated without a parent, so layout params on the layout's root are ignored; the
        // fragment manager attaches the returned view.
        View root = inflater.inflate(R.layout.front_screen_main, null);
        // initViews must run first, because bindClickListeners and every step below dereference
        // the view fields it fills and would throw NullPointerException otherwise.
        initViews(root);
        bindClickListeners();
        // Created after the views exist and before any counter or badge is filled, since those
        // steps read from it.
        progress  = new GameProgress(getActivity());

        refreshCoinIcons();

        GameUtils.animateView(repairGunLayout);
        // The repair offer is hidden when AdProvider finds no unowned gun for 420, or when the
        // player is below level 6. For example, at level 5 it stays hidden even if a gun is found.
        if(new AdProvider(getActivity()).findUnownedGun(420) == null || progress.getLevel() < 6)
        {
            repairGunLayout.setVisibility(View.GONE);
        }

        highScoreText.setVisibility(View.VISIBLE);
        userHighScoreText.setVisibility(View.VISIBLE);
        userHighScoreText.setText(progress.getHighScore() + "");

        // Any level of 1 or below displays as 1; for example, 0 shows 1.
        if(progress.getLevel() > 1)
        {
            levelNumberText.setText("" + progress.getLevel());
        }
        else
        {
            levelNumberText.setText("1");
        }


        Log.e("kjdhsfksdfd",  " time diff " + GameUtils.hoursBetween( progress.getLastAdTime() ,System.currentTimeMillis())  );

        // The ad reward stays locked with a countdown until enough time has passed since the last one.
        if( (GameUtils.hoursBetween( progress.getLastAdTime() ,System.currentTimeMillis())) > 0 || GameUtils.daysBetween( progress.getLastAdTime() ,System.currentTimeMillis()) > 0 )
        {
            GameUtils.animateView(adCoinLayout);
            getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_normal);
            adText.setText("Ads");
        }
        else
        {
            getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_locked);
            // Shows the minutes left out of an hour. For example, 25 minutes since the last ad
            // displays 35.
            long elapsed =  GameUtils.minutesBetween(progress.getLastAdTime() ,System.currentTimeMillis() );
            adText.setText("" + (60 - elapsed));
        }

        updateCoinTexts();


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        backgroundImage = (ImageView) root.findViewById(R.id.background_image);
        // Requests a bitmap sampled for half the screen size (a 1080 x 1920 display asks for 540 x
        // 960), so the full-screen background takes less memory than at full resolution.
        backgroundBitmap = GameUtils.decodeSampledBitmap(getResources(), R.drawable.background, displaymetrics.widthPixels /2, displaymetrics.heightPixels /2);
        backgroundImage.setImageBitmap(backgroundBitmap);


        visible = true;

        Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.jumping_anim);
        anim.reset();
        // Clearing first drops any animation still attached to the view before the freshly loaded
        // jumping animation starts from its reset state.
        upgradeLayout.clearAnimation();
        upgradeLayout.startAnimation(anim);

        // Each newly created view starts scrolled to the top.
        scrollView.scrollTo(0,0);

        return root;
    }

    @Override
    public void onDestroy()
    {
        // The bitmap is recycled only when one is held. The image view is then cleared with
        // resource 0 so it no longer references the recycled bitmap.
        if(backgroundBitmap != null)
        {
            backgroundBitmap.recycle();
        }
        backgroundBitmap = null;
        backgroundImage.setImageResource(0);
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        // Cleared on view teardown rather than in onDestroy, so the flag follows the view's
        // lifetime, not the fragment's.
        visible = false;
        super.onDestroyView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Back from a social page, its reward shows.
        refreshCoinIcons();
        updateCoinTexts();
    }

    /**
     * Each control gets its own listener object built with this fragment. A view keeps only its
     * last click listener, so this call replaces the onClick routing that initViews gave
     * playEndlessButton; taps there go to PurchaseClickListener.
     */
    private void bindClickListeners()
    {
        playEndlessButton.setOnClickListener(new PurchaseClickListener(this));
        playButton.setOnClickListener(new PlayGameClickListener(this));
        openInstructionLayout.setOnClickListener(new InstructionClickListener(this));
        rateUsLayout.setOnClickListener(new ActivityLaunchClickListener(this));
        shareAppLayout.setOnClickListener(new RefreshClickListener(this));
        repairGunLayout.setOnClickListener(new RepairGunClickListener(this));
        pinterestLaunchButton.setOnClickListener(new ShareClickListener(this));
        twitterLaunchButton.setOnClickListener(new OpenIntentClickListener(this));
        instaLaunchButton.setOnClickListener(new ToggleClickListener(this));
        facebookLaunchButton.setOnClickListener(new StartActivityClickListener(this));
        getMoreCoinAdLayout.setOnClickListener(new RewardAdClickListener(this));
        playWithFriendsLayout.setOnClickListener(new ImageSelectClickListener(this));
        // Replaces the ImageSelectClickListener set on the line above, so only
        // ImageSubmitClickListener receives taps on this layout.
        playWithFriendsLayout.setOnClickListener(new ImageSubmitClickListener(this));
        rankingListLayout.setOnClickListener(new RankingClickListener(this));
        captureImageLayout.setOnClickListener(new AddImageClickListener(this));
        upgradeLayout.setOnClickListener(new UpgradeClickListener(this));
        addMoreRubyButton.setOnClickListener(new AddCoinClickListener(this));
        addMoreCoinButton.setOnClickListener(new AddCoinClickListener(this));
        homeLayout.setOnClickListener(new HomeClickListener(this));
        settingLayout.setOnClickListener(new SettingClickListener(this));
        shopLayout.setOnClickListener(new AddCoinClickListener(this));
    }

    /**
     * Opens the gun shop only from level 6 up, and only inside RudraMainActivity. At level 5 or
     * below a toast explains the lock, and no sound plays.
     */
    final void openWeaponry()
    {
        if(progress.getLevel() > 5)
        {
            androidx.fragment.app.FragmentActivity mContext = getActivity();
            if (mContext instanceof RudraMainActivity)
            {
                GameUtils.playClickSound(getContext());
                final GunShopFragment screen = new GunShopFragment();
                ((RudraMainActivity) mContext).openFragment(screen,  "ammunation", "ammunation" );
            }
        }
        else
        {
            Toast.makeText(getActivity(), "Need to complete level 5 to unlock weaponry", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the friend-code screen under the tag enter_friend_code, and does nothing outside
     * RudraMainActivity. Unlike the other openers it plays no click sound.
     */
    final void openFriendCode()
    {
        androidx.fragment.app.FragmentActivity mContext = getActivity();
        if (mContext instanceof RudraMainActivity)
        {
            final EnterFriendsCodeFragment screen = new EnterFriendsCodeFragment();
            ((RudraMainActivity) mContext).openFragment(screen,  "enter_friend_code", "enter_friend_code" );
        }
    }

    /**
     * open instagram profile, in the browser if the app is missing.
     */
    final void openInstagram()
    {
        Uri uri = Uri.parse("https://www.instagram.com/examplestudio/");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // Limiting the intent to the Instagram package makes startActivity throw
        // ActivityNotFoundException when that app is absent; the catch below relies on that to
        // fall back to the same URL without a package.
        likeIng.setPackage("com.instagram.android");

        try
        {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/examplestudio/")));
        }
    }

    /**
     * open pinterest profile.
     */
    final void openPinterest()
    {
        // No app handling the pinterest scheme makes the first startActivity throw; any Exception
        // then retries the same profile over https. If that second start also fails, its exception
        // leaves this method.
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("pinterest://www.pinterest.com/examplestudio"));
            startActivity(intent);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://www.pinterest.com/examplestudio"));
            startActivity(intent);
        }
    }

    /**
     * Builds a plain-text share with the app name as subject and a store link built from the
     * package id, shown through a chooser. Any exception is swallowed, so a failed share leaves
     * the screen as it was.
     */
    final void shareApp()
    {
        try
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    getString(R.string.app_name));
            String text = "\nHey, I have found really exciting game. You should try this once.\n Hit the below link to download.\n\n";
            text = text + "https://play.google.com/store/apps/details?id="
                    + "com.alrefen.kids_learn" + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    /**
     * Follows the openWeaponry pattern without the level gate: click sound, then StoreShopFragment
     * under the tag store, only inside RudraMainActivity.
     */
    final void openStore()
    {
        androidx.fragment.app.FragmentActivity mContext = getActivity();
        if (mContext instanceof RudraMainActivity)
        {
            GameUtils.playClickSound(getContext());
            final StoreShopFragment screen = new StoreShopFragment();
            ((RudraMainActivity) mContext).openFragment(screen,  "store", "store" );
        }
    }

    public void refreshCoinIcons()
    {
        // Each social button's coin badge stays visible until GameProgress reports that reward as
        // given, then it is hidden. While progress is null nothing changes.
        if(progress != null)
        {
            if(!progress.isFacebookRewarded())
            {
                facebookCoinsIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                facebookCoinsIcon.setVisibility(View.GONE);
            }

            if(!progress.isInstagramRewarded())
            {
                instaCoinsIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                instaCoinsIcon.setVisibility(View.GONE);
            }

            if(!progress.isTwitterRewarded())
            {
                twitterCoinsIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                twitterCoinsIcon.setVisibility(View.GONE);
            }

            if(!progress.isPinterestRewarded())
            {
                pinterestCoinIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                pinterestCoinIcon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Needs progress to be set; it is called from onCreateView after progress is created and again
     * from onResume.
     */
    public void updateCoinTexts()
    {
        coinObtainText.setText("" + progress.getCoins());
        rubyObtainText.setText("" + progress.getRubies());
    }

    private void initViews(View rootView)
    {
        ImageView first = (ImageView) rootView.findViewById(R.id.first);
        ImageView second = (ImageView) rootView.findViewById(R.id.second);
        ImageView third = (ImageView) rootView.findViewById(R.id.third);
        ImageView fourth = (ImageView) rootView.findViewById(R.id.fourth);
        ImageView fifth = (ImageView) rootView.findViewById(R.id.fifth);

        GameUtils.animateView(first);

        // Each image gets a random delay of 800 to 2799 ms (nextInt(2000) yields 0 to 1999), so
        // the five ImageLoadRunnables fire at staggered times. Only first and fourth also get
        // animateView.
        int delay = new Random().nextInt(2000) + 800;
        Log.e("kjdfsdfdsf",  "this is random value " + delay);
        new android.os.Handler().postDelayed(new ImageLoadRunnable(this,first), delay);

        delay = new Random().nextInt(2000) + 800;
        new android.os.Handler().postDelayed(new ImageLoadRunnable(this,second), delay);

        delay = new Random().nextInt(2000) + 800;
        new android.os.Handler().postDelayed(new ImageLoadRunnable(this, third), delay);

        GameUtils.animateView(fourth);
        delay = new Random().nextInt(2000) + 800;
        new android.os.Handler().postDelayed(new ImageLoadRunnable(this, fourth), delay);

        delay = new Random().nextInt(2000) + 800;
        new android.os.Handler().postDelayed(new ImageLoadRunnable(this, fifth), delay);

        // Each cast must match the view's type in front_screen_main; a mismatch throws
        // ClassCastException here.
        openInstructionLayout  = (RelativeLayout) rootView.findViewById(R.id.open_instruction);
        shareAppLayout  = (RelativeLayout) rootView.findViewById(R.id.share_app);
        rateUsLayout  = (RelativeLayout) rootView.findViewById(R.id.rate_us);
        adCoinLayout = (RelativeLayout) rootView.findViewById(R.id.ad_coin_layout);
        repairGunLayout = (RelativeLayout) rootView.findViewById(R.id.repair_gun);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

        levelNumberText = (TextView) rootView.findViewById(R.id.level_number);

        facebookCoinsIcon = (ImageView) rootView.findViewById(R.id.facebook_coins);
        twitterCoinsIcon = (ImageView) rootView.findViewById(R.id.twitter_coins);
        instaCoinsIcon = (ImageView) rootView.findViewById(R.id.insta_coins);
        pinterestCoinIcon = (ImageView) rootView.findViewById(R.id.pintrest_coin);

        facebookLaunchButton = (ImageView) rootView.findViewById(R.id.facebook_launch);
        twitterLaunchButton = (ImageView) rootView.findViewById(R.id.twitter_launch);
        instaLaunchButton = (ImageView) rootView.findViewById(R.id.insta_launch);
        pinterestLaunchButton = (ImageView) rootView.findViewById(R.id.pintrest_launch);

        highScoreText = (TextView) rootView.findViewById(R.id.high_score_text);
        userHighScoreText = (TextView) rootView.findViewById(R.id.user_high_score);
        adText = (TextView) rootView.findViewById(R.id.ad_text);

        getMoreCoinAdLayout = (RelativeLayout) rootView.findViewById(R.id.get_more_coin_ad);
        playWithFriendsLayout = (LinearLayout) rootView.findViewById(R.id.play_with_friends);
        rankingListLayout = (RelativeLayout) rootView.findViewById(R.id.ranking_list);
        captureImageLayout = (RelativeLayout) rootView.findViewById(R.id.capture_image);
        upgradeLayout = (RelativeLayout) rootView.findViewById(R.id.upgrade);

        bottomBar = (RelativeLayout) rootView.findViewById(R.id.bottom_bar);
        settingLayout = (RelativeLayout) rootView.findViewById(R.id.setting);
        homeLayout = (RelativeLayout) rootView.findViewById(R.id.home);
        shopLayout = (RelativeLayout) rootView.findViewById(R.id.shop);

        playButton = (ImageView) rootView.findViewById(R.id.play);
        playEndlessButton = (ImageView) rootView.findViewById(R.id.play_endless);
        levelButtonLayout = (LinearLayout) rootView.findViewById(R.id.level_btn);
        endlessLayout = (LinearLayout) rootView.findViewById(R.id.end_less);
        playOnlineLayout = (LinearLayout) rootView.findViewById(R.id.play_online);

        rubyObtainText = (TextView) rootView.findViewById(R.id.ruby_obtain);
        addMoreRubyButton = (ImageView) rootView.findViewById(R.id.add_more_ruby);

        coinObtainText = (TextView) rootView.findViewById(R.id.coin_obtain);
        addMoreCoinButton = (ImageView) rootView.findViewById(R.id.add_more_coin);

        // These four views route to onClick below, which acts only on the views it compares
        // against.
        playEndlessButton.setOnClickListener(this);
        levelButtonLayout.setOnClickListener(this);
        endlessLayout.setOnClickListener(this);
        playOnlineLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Compares by identity with the fields stored in initViews. The level button plays its
        // click sound even when the host is not RudraMainActivity, while the online button plays
        // it only inside that host.
        if(v == levelButtonLayout)
        {
            androidx.fragment.app.FragmentActivity mContext = getActivity();
            GameUtils.playClickSound(getContext());
            if (mContext instanceof RudraMainActivity)
            {
                final LevelSelectionFragment screen = new LevelSelectionFragment();
                ((RudraMainActivity) mContext).openFragment(screen,  "game_levels", "game_level" );
            }
        }
        else if(v == playOnlineLayout)
        {
            androidx.fragment.app.FragmentActivity mContext = getActivity();
            if (mContext instanceof RudraMainActivity)
            {
                GameUtils.playClickSound(getContext());
                final ChampionshipStartFragment screen = new ChampionshipStartFragment();
                ((RudraMainActivity) mContext).openFragment(screen,  "championship", "championship" );
            }
        }
    }

    /**
     * Probes for the Twitter app with getPackageInfo, which throws when the app is not installed.
     * Both the installed and missing branches build the same https view intent.
     */
    final Intent twitterIntent(Context context)
    {

        Intent intent;
        try
        {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleStudio"));

        }
        catch (Exception e)
        {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleStudio"));
        }

        return intent;
    }

    /**
     * Shows a purchase prompt: hard selects the gem-pack icon, otherwise the coin-pack icon. The
     * coin listeners in the shop pass false, and StrengthUpgradeListener passes true for rubies.
     * With setCancelable(false), back presses and outside taps do not close it, so its open-store
     * and close buttons get listeners that hold the dialog.
     */
    final void showCurrencyDialog(Activity activity, boolean hard)
    {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View customLayout = inflater.inflate(R.layout.currency_purchase_dialog, null);

        ImageView closeDialog = (ImageView) customLayout.findViewById(R.id.close_dialog);
        ImageView sun_ray = (ImageView) customLayout.findViewById(R.id.sun_ray);
        ImageView currencyIcon = (ImageView) customLayout.findViewById(R.id.icon_currency);

        RelativeLayout openStore = (RelativeLayout) customLayout.findViewById(R.id.open_store);

        if(hard)
        {
            currencyIcon.setImageResource(R.drawable.gem__pack_6);
        }
        else
        {
            currencyIcon.setImageResource(R.drawable.coin_pack_6);
        }


        builder.setView(customLayout);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame; the window is available once create() has run.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        // Pivots at the image's centre (0.5 of its own width and height) and turns a full circle
        // every 5000 ms at an even speed, repeating forever.
        RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(5000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        sun_ray.startAnimation(anim);

        openStore.setOnClickListener(new OpenStoreClickListener(this,dialog));
        closeDialog.setOnClickListener(new CloseDialogClickListener(this, dialog));

        dialog.show();

    }

    /**
     * Plays the popup sound, then shows a dialog announcing a weapon, with its picture read from
     * the asset image/gun_31.png and a fixed name. Unlike showCurrencyDialog, this dialog keeps
     * the default cancelable behaviour.
     */
    void showFirstWeaponDialog(Activity activity)
    {
        GameUtils.playPopupSound(getActivity());

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View customLayout = inflater.inflate(R.layout.first_weapon_launched, null);

        TextView gun_name = (TextView) customLayout.findViewById(R.id.gun_name);

        ImageView closeDialog = (ImageView) customLayout.findViewById(R.id.close_dialog);
        ImageView sun_rays = (ImageView) customLayout.findViewById(R.id.sun_rays);
        ImageView imageGun = (ImageView)  customLayout.findViewById(R.id.staff_image);

        RelativeLayout nextLevel = (RelativeLayout) customLayout.findViewById(R.id.next_level_btn);

        AssetManager am = activity.getAssets();
        InputStream os;
        try
        {
            // If the asset cannot be opened or read, the IOException is logged and the dialog
            // still shows, without the gun bitmap.
            os = am.open("image/gun_31.png");
            Bitmap imgImage = BitmapFactory.decodeStream(os);
            imageGun.setImageBitmap(imgImage);
            os.close();
        }
        catch (IOException e)
        {
            Log.e("ksdfsfsjdkfsjf", " Exception is " + e.getMessage());
        }

        RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(5000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        sun_rays.startAnimation(anim);

        gun_name.setText("Agnahi Prachandam");

        builder.setView(customLayout);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        nextLevel.setOnClickListener(new NextLevelClickListener(this, dialog));
        closeDialog.setOnClickListener(new CloseDialogClickListener(this, dialog));

        dialog.show();
    }

    /**
     * Same probe as twitterIntent, with the Facebook app package. Both branches build the same
     * https view intent; the failure branch also logs the exception message.
     */
    public  Intent facebookIntent(Context context)
    {
        Log.e("kjhfsdfsfs",  "calliing facebook intent ");
        Intent fb;
        try
        {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo("com.facebook.katana", 0);
            fb = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio/"));
        }
        catch (Exception e)
        {
            Log.e("kjhfsdfsfs",  "calliing facebook intent error " + e.getMessage());
            fb = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio/"));
        }

        return  fb;
    }
}
