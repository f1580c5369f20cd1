/*
 * Runs the screen for a two-player online dart match, kept in step through a Realtime Database
 * node that both players share. onCreate binds the views, sets up ads and music, then reads the
 * opponent from the launching intent; that step narrows the shared node, clears it and attaches a
 * listener. beginGame, the service callback, then starts the game view, a countdown and the
 * accelerometer listener. During play the public setters post score, coin and diamond changes onto
 * the UI thread, and flags such as is_start, is_game_over and is_play_again are merged into the
 * node. At the end showResultDialog picks the winner from firstScore and secondScore, credits
 * rewards, updates the opponent's stats and the championship, and offers play again, coin doubling
 * or exit.
 */
package com.alrefen.kids_learn.GamePackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.MusicServices.MusicServiceCallback;
import com.alrefen.kids_learn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Acts as its own sensor, music-service, media-error and rewarded-ad listener, so each of those
 * callbacks lands in a method of this class.
 */
public class NewDualGameActivity extends AppCompatActivity implements SensorEventListener ,MusicServiceCallback,MediaPlayer.OnErrorListener, RewardedVideoAdListener {


    public static int density;
    /**
     * Wall-clock start of the current match in milliseconds, set by startGame; being static, it is
     * readable without an instance.
     */
    public static long gameStartTime;
    public static boolean isResumed = true;
    public static int defaultSetting = 2;
    /**
     * True only between startGame or a full onResume and the next pause, back press, end or
     * release; static, so it is shared across instances.
     */
    public static boolean isGameActive;
    /**
     * Assigned in onCreate before readIntentExtras runs, because loadOpponentPicture builds its
     * download path from it.
     */
    private static StorageReference storageRef;
    FallingTarget opponentProfile;
    DatabaseReference gameRef;
    boolean isGameLoading = true;
    GameProgress userSession;
    TextView timerText;
    TextView firstScoreView;
    TextView secondScoreView;
    TextView diamondCountView;
    TextView coinCountView;
    private ProgressBar throwPowerBar;
    long matchesWon = 0;
    private long matchesPlayed = 0;

    /**
     * Coins waiting to be credited: onResume adds them to the stored balance, zeroes the field and
     * shows the coin-double dialog instead of resuming play.
     */
    int pendingCoins = 0;
    /**
     * Set by showPauseDialog and cleared by showRateUsDialog; while it is true, onResume does not
     * restart the view, the music or isGameActive.
     */
    boolean isPauseDialogShown = false;
    boolean isGameWon=false;
    boolean isDialogShown=false;
    boolean isExitShown=false;
    int ratingStars=0;
    boolean isGameOverShown = false;
    int bonusCoins =0;
    int diamondCount=0;
    private SensorManager sensorManager;
    /**
     * Gates both the reading of the match-count extras and the call to updateMatchStats in
     * showResultDialog.
     */
    boolean isRequestAccepted;
    /**
     * Decides which player occupies the first and second slots and which user id comes first in
     * the shared node's path.
     */
    boolean isAccepter;
    String otherUserId;
    String otherUserName;
    String otherUserPic;
    String otherUserGender;
    long userAge;
    private boolean isFormGlobal;
    /**
     * Scores by slot: the first slot belongs to the non-accepter and the second to the accepter,
     * so each side reads its own score from a different field.
     */
    public int firstScore=0;
    public int secondScore=0;
    int currentScore = 0;
    /**
     * While set, addRandomScore adds nothing and writes nothing.
     */
    boolean isScoreLocked=false;
    boolean isOtherUserAdPlaying=false;
    FirebaseFirestore firestore;
    private TextView firstUserName;
    private TextView secondUserName;
    private CircleImageView firstUserImage;
    private CircleImageView secondUserImage;
    MediaPlayer musicPlayer;
    private RelativeLayout emptyView;
    private RelativeLayout pauseButton;
    private WaveLoadingView waveLoadingView;

    RewardedVideoAd rewardedAd;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    private AdView bannerAd;

    private int dartMissCount = 0;

    private int progressStep = 1;
    private int pauseTime = 0;
    private int resumeTime = 0;

    /**
     * Kept as a field so showExitDialog can dismiss the result dialog before opening its own.
     */
    AlertDialog resultDialog;
    /**
     * Rebound to fresh views every time showRateUsDialog runs, so setRatingStars always updates
     * the dialog currently open.
     */
    ImageView firstStar;
    ImageView secondStar;
    ImageView thirdStar;
    ImageView fourthStar;
    ImageView fifthStar;

    /**
     * Pauses the view and music first, then opens the non-cancelable pause dialog; its flag then
     * stops a later onResume from silently restarting play.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
        showPauseDialog(this);
    }

    /**
     * The order of steps matters: views must be bound before initPauseButton and readIntentExtras
     * use them, and userSession, gameRef and storageRef must exist before readIntentExtras narrows
     * and reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_dual_game);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bindViews();
        initPauseButton();
        firestore = FirebaseFirestore.getInstance();
        // Starts at the database root; readIntentExtras replaces it with the per-match child node.
        gameRef = FirebaseDatabase.getInstance().getReference();
        userSession = new GameProgress(this);
        storageRef = FirebaseStorage.getInstance().getReference();
        MobileAds.initialize(this,getString(R.string.google_app_id));
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
        // Fills the item map before startGame hands it to the game view.
        item_drawables();
        bannerAd = findViewById(R.id.adView);
        // When the user is ad-free no interstitial is created, so showVideoAd goes straight to
        // showAdFallback.
        if(!userSession.isAdFree()) {
            Log.e("kjdfsdfkdsfd", "initializing the interstitial ads");
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.google_game_exit_interstital_video_ad));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            MobileAds.initialize(this,
                    new AdInitListener(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        }else{
            bannerAd.setVisibility(View.GONE);
        }
        // Thirty equals three darts at ten points each, which is the scale setThrowPower uses
        // while darts remain unfired.
        throwPowerBar.setMax(30);
        throwPowerBar.setProgress(30);
        RudraMainActivity.deviceDensity=userSession.getDeviceDensity();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Log.e("sdkfhkjsdfdsf","device density "+RudraMainActivity.deviceDensity);
        gameView = findViewById(R.id.dart_game_view);
        readIntentExtras();
        // The player is created even when music is off, so onDestroy always has one to stop and
        // release; it only starts and loops when the music setting is on.
        musicPlayer = MediaPlayer.create(this, R.raw.level_back);
        if (userSession.getMusicState() == GameConstants.MUSIC_ON) {
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(60F, 60F);
            if (!musicPlayer.isPlaying()) {
                musicPlayer.start();
            }
            musicPlayer.setOnErrorListener(new MediaErrorListener(this));
        }

        Log.e("dsfjsklfsfsf","is game loading "+isGameLoading);
        // Stays up until beginGame dismisses it once the game starts.
        progressDialog = GameUtils.createLoadingDialog(this);
        // The interstitial only exists when ads are enabled
        if (interstitialAd != null) {
            interstitialAd.setAdListener(new AdClosedListener(this));
        }
        loadRewardedAd();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared in finally, so it is null afterwards even if stop or release
        // throws.
        if (musicPlayer != null) {
            try {
                musicPlayer.stop();
                musicPlayer.release();
            } finally {
                musicPlayer = null;
            }
        }
        Log.e("kjnkjnjdasd"," on destroy is called ");

        releaseGameView();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        // gameListener was assigned during onCreate through readIntentExtras, so the listener
        // attached there is detached here before the activity goes away.
        gameRef.removeEventListener(gameListener);
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (userSession.getMusicState() == GameConstants.MUSIC_ON) {
            Toast.makeText(this, "music player failed", Toast.LENGTH_SHORT).show();
            if (musicPlayer != null) {
                // stop can throw IllegalStateException on a player in the error state; that is
                // ignored and release still runs.
                try {
                    musicPlayer.stop();
                } catch (IllegalStateException e) {
                } finally {
                    musicPlayer.release();
                    musicPlayer = null;
                }
            }
        }
        return false;

    }

    @Override
    protected void onPause() {
        pauseMusic();
        if(gameView!=null){
            gameView.pause();
        }else{
            Log.e("ksdfhsdfdfs","game view is null ");
        }
        Log.e("sdfskfsdsf"," on pause method is called ");
        isGameActive = false;
        Log.e("kjnkjnjdasd","dual dart game close resumeGameAfterVidAd 1880 ");
        super.onPause();
    }



    @Override
    protected void onResume() {

        // Pending coins take priority: they are credited and announced, and the game is left
        // paused until that dialog's listener acts.
        if (pendingCoins > 0) {
            userSession.setCoins(userSession.getCoins() + pendingCoins);
            pendingCoins = 0;
            showCoinDoubleDialog(this);
        }else{
            // With the pause dialog open, play stays frozen until that dialog is closed through
            // its own listeners.
            if (!isPauseDialogShown) {
                if (gameView != null) {
                    gameView.resume();
                }
                isResumed = true;
                if (pendingCoins == 0) {
                    if (userSession.getMusicState() == GameConstants.MUSIC_ON) {
                        if (musicPlayer != null) {
                            if (!musicPlayer.isPlaying()) {
                                musicPlayer.start();
                            }
                        }else{
                            // A missing player, for example one dropped by onError, is rebuilt
                            // with game_menu_theme rather than the level_back track used in
                            // onCreate.
                            startBackgroundMusic();
                        }
                    }
                    isGameActive=true;
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedAd();
    }


    @Override
    protected void onStart() {
        super.onStart();
        Log.e("dsfsdflsksdf"," onStart is called ");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }



    @Override
    public void beginGame() {
        isGameLoading =false;
        startGame();
        new Handler().postDelayed(new GameResumeRunnable(this), 50);
        new GameCountdownTimer(this, 180000, 1000).start();
        GameUtils.dismissLoadingDialog(this,progressDialog);
    }

    @Override
    public void onServiceEvent() {

    }

    /**
     * Reruns this class's onResume logic directly, without a real lifecycle change, so the
     * pending-coin and pause-dialog checks apply again.
     */
    final void resumeGame(){
        this.onResume();
    }
    /**
     * Without a loaded interstitial, including the ad-free case where none exists, it goes
     * straight to showAdFallback, which asks for a rematch.
     */
    final void showVideoAd(){
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            Log.e("nsdkfjssdf","show video ad loaded ");
            interstitialAd.show();
        } else {
            Log.e("nsdkfjssdf","show video ad not loaded ");
            showAdFallback();
        }
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

    }
    /**
     * Hides the placeholder, hands the view the opponent built in loadOpponentPicture and the item
     * map, and registers the first accelerometer at game rate.
     */
    private void startGame() {
        isGameActive=true;
        gameStartTime = System.currentTimeMillis();
        emptyView.setVisibility(View.GONE);
        gameView.startGame(this,opponentProfile,item_drawables);
        gameView.resume();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }
    /**
     * Starts a fresh match with the same opponent. It detaches the node listener first so the old
     * session stops reacting, frees the view's bitmaps, then relaunches GameLoadingScreen with the
     * same extras plus is_online and no animation, and finishes this instance.
     */
    final void restartGame(){
        gameRef.removeEventListener(gameListener);
        RudraMainActivity.deviceDensity=userSession.getDeviceDensity();
        isGameOverShown = false;
        isGameLoading =false;
        // Dropping the map is harmless because the relaunched activity fills its own in onCreate.
        item_drawables.clear();
        item_drawables = null;
        isOtherUserAdPlaying=false;
        if(gameView!=null){
            gameView.recycleBitmaps();
            gameView.invalidate();
            gameView.release();
        }
        isGameActive = false;
        Log.e("kjnkjnjdasd"," dual dart game close startGameAgain 1146 ");
        Bundle bundle = getIntent().getExtras();
        bundle.putBoolean("is_online",true);
        Intent intent = new Intent(this,GameLoadingScreen.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
    /**
     * Draws 0 to 17; a draw of 15 is replaced by a draw of 0 to 449, and any other draw is
     * multiplied by four. For example, 7 gives 28 and 17 gives 68.
     */
    final void addRandomScore(){
        Random random = new Random();
        int randomNumber = random.nextInt(18);
        if(randomNumber==15){
            randomNumber = random.nextInt(450);
        }else{
            randomNumber = randomNumber * 4;
        }
        if(!isScoreLocked) {
            HashMap<String, Object> userScore = new HashMap<>();
            secondScore+=randomNumber;
            secondScoreView.setText("Score : " + secondScore);
            userScore.put("score_2",secondScore);
            userScore.put("is_start",true);
            userScore.put("is_play_again",false);
            userScore.put("is_game_over",false);
            // updateChildren merges only these four keys, leaving the other keys in the node as
            // they were.
            gameRef.updateChildren(userScore);
        }
    }
    private void initPauseButton() {
        pauseButton.setOnClickListener(new BackPressClickListener(this));
    }

    /**
     * Nulls the view after release, which is why the other methods check gameView for null before
     * using it.
     */
    private void releaseGameView() {
        Log.e("kjnkjnjdasd","dual dart game close game called ");
        isGameActive = false;
        if (gameView != null) {
            gameView.release();
        }
        gameView = null;
    }

    private void bindViews() {
        emptyView = (RelativeLayout) findViewById(R.id.empty_view);
        pauseButton = (RelativeLayout) findViewById(R.id.pause_button);
        diamondCountView = (TextView) findViewById(R.id.diamond_count);
        coinCountView = (TextView) findViewById(R.id.coin_count);
        waveLoadingView = (WaveLoadingView)findViewById(R.id.waveLoadingView);
        waveLoadingView.setVisibility(View.GONE);
        throwPowerBar = (ProgressBar) findViewById(R.id.throw_power);
        timerText = (TextView) findViewById(R.id.clock_timer);
        firstScoreView = (TextView) findViewById(R.id.first_score);
        firstScoreView.setTypeface(Typeface.DEFAULT_BOLD);
        secondScoreView = (TextView) findViewById(R.id.second_score);
        secondScoreView.setTypeface(Typeface.DEFAULT_BOLD);
        firstUserImage = (CircleImageView) findViewById(R.id.first_user_profile_server_img);
        firstUserName = (TextView) findViewById(R.id.first_user_name);
        firstUserName.setTypeface(Typeface.DEFAULT_BOLD);
        secondUserImage = (CircleImageView) findViewById(R.id.second_user_profile_server_img);
        secondUserName = (TextView) findViewById(R.id.second_user_name);
        secondUserName.setTypeface(Typeface.DEFAULT_BOLD);
    }
    /**
     * Creates the opponent profile before the download finishes; the success and failure listeners
     * take over from there.
     */
    private void loadOpponentPicture(){
        opponentProfile = new FallingTarget(otherUserId,otherUserName,otherUserPic,otherUserGender);
        // The cap is 1024 × 256 = 262,144 bytes; Firebase Storage fails getBytes for any larger
        // file, which routes to the failure listener.
        storageRef.child("User_profile_compressed_images/" + otherUserPic).getBytes(1024 * 256).addOnSuccessListener(new ImageLoadSuccessListener(this)).addOnFailureListener(new ImageLoadFailureListener(this));
    }
    private void readIntentExtras() {
        isRequestAccepted = getIntent().getBooleanExtra("is_request_accepted_by_system", false);
        if (isRequestAccepted) {
            // The match counts default to 0 and the age to 20 when the extras are missing; without
            // an accepted request they keep their field defaults.
            matchesWon = getIntent().getLongExtra("no_of_match_won_by_user", 0);
            matchesPlayed = getIntent().getLongExtra("no_of_match_played", 0);
            userAge = getIntent().getLongExtra("user_age", 20);
        }
        otherUserId = getIntent().getStringExtra("other_user_id");
        otherUserName = getIntent().getStringExtra("other_user_name");
        otherUserPic = getIntent().getStringExtra("other_user_pic");
        otherUserGender = getIntent().getStringExtra("other_user_gender");
        isFormGlobal = getIntent().getBooleanExtra("is_form_global",false);
        isAccepter = getIntent().getBooleanExtra("is_accepter",false);
        // A null or empty picture name becomes empty.jpg so every storage path below has a file
        // name.
        if(otherUserPic==null || otherUserPic.length()==0){
            otherUserPic = "empty.jpg";
        }
        // The accepter shows the opponent in the first slot and itself in the second, and the
        // inviter does the opposite, matching the score-slot rule used in showResultDialog.
        if (isAccepter) {
            if (otherUserGender.equalsIgnoreCase("Female")) {
                loadProfileImage(true, otherUserPic,firstUserImage);
            } else {
                loadProfileImage(false, otherUserPic,firstUserImage);

            }
            firstUserName.setText(otherUserName);
            firstUserName.setTypeface(Typeface.DEFAULT_BOLD);
            if (userSession.getUserGender().equalsIgnoreCase("Female")) {
                loadProfileImage(true, userSession.getUserImage(),secondUserImage);
            } else {
                loadProfileImage(false, userSession.getUserImage(),secondUserImage);

            }
            secondUserName.setText(userSession.getUserName());
            secondUserName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            if (userSession.getUserGender().equalsIgnoreCase("Female")) {
                loadProfileImage(true, userSession.getUserImage(),firstUserImage);
            } else {
                loadProfileImage(false, userSession.getUserImage(),firstUserImage);

            }
            firstUserName.setText(userSession.getUserName());
            if (otherUserGender.equalsIgnoreCase("Female")) {
                loadProfileImage(true, otherUserPic,secondUserImage);
            } else {
                loadProfileImage(false, otherUserPic,secondUserImage);

            }
            secondUserName.setText(otherUserName);
        }
        // Both sides build the same path, game / inviter id / dual_dart_game / accepter id,
        // because the accepter puts otherUserId first and the inviter puts its own id first.
        if (isAccepter) {
            gameRef = gameRef.child("game").child("" + otherUserId).child("dual_dart_game").child(userSession.getUserId());
        } else {
            gameRef = gameRef.child("game").child("" + userSession.getUserId()).child("dual_dart_game").child(otherUserId);
        }
        // Clears whatever the node held from an earlier match before the listener is attached in
        // listenForGameUpdates.
        gameRef.removeValue();
        loadOpponentPicture();
        listenForGameUpdates();
    }

    /**
     * Must run after gameRef has been narrowed, or the listener would watch the database root.
     */
    private void listenForGameUpdates() {
        gameListener = new DualGameStateListener(this);
        gameRef.addValueEventListener(gameListener);
    }
    /**
     * Kept as a field so onDestroy and restartGame can remove the exact listener that was added.
     */
    ValueEventListener gameListener;


    final void loadRewardedAd(){
        rewardedAd.loadAd(getString(R.string.google_resume_game_after_fail_ad), new AdRequest.Builder().build());
    }
    /**
     * Assumes gameView is still set; it runs from the back button and pause button, before
     * showPauseDialog.
     */
    private void handleBackPress() {
        isGameActive=false;
        Log.e("kjnkjnjdasd","dual dart game close resumeGameAfterVidAd 1639 ");
        gameView.pause();
        pauseMusic();
    }

    private void pauseMusic() {
        if(musicPlayer!=null && musicPlayer.isPlaying()){
            musicPlayer.pause();
        }
    }
    /**
     * Frees bitmaps, then releases and nulls the view through releaseGameView, so the view is gone
     * for the rest of this activity.
     */
    final void endGame() {
        if(gameView!=null){
            gameView.recycleBitmaps();
            gameView.invalidate();
        }
        isGameActive=false;
        Log.e("kjnkjnjdasd","dual dart game close resumeGameAfterVidAd 1626 ");
        isGameLoading =false;
        releaseGameView();
    }
    final void showAdFallback(){
        requestPlayAgain();
    }

    /**
     * Reference time for the 150 threshold in requestPlayAgain.
     */
    long lastActionTime = 0;

    /**
     * Merges the game-over state into the shared node; showResultDialog calls it each time it
     * builds the result.
     */
    public void updateGameOverState(){
        HashMap<String, Object> userScore = new HashMap<>();
        userScore.put("is_game_over",true);
        userScore.put("is_play_again",false);
        userScore.put("is_start",true);
        gameRef.updateChildren(userScore);
    }
    /**
     * Writes is_play_again only when GameUtils.timeDifference between lastActionTime and now
     * exceeds 150; otherwise the request is dropped without notice.
     */
    public void requestPlayAgain(){
        long diff = GameUtils.timeDifference(lastActionTime,System.currentTimeMillis());
        Log.e("kdjfhdsf","this is the diff "+diff);
        if(diff>150) {
            HashMap<String, Object> userScore = new HashMap<>();
            userScore.put("is_play_again", true);
            gameRef.updateChildren(userScore);
        }
    }
    /**
     * Maps the ten item keys 0 to 9 to drawable ids for the game view; the keys must match what
     * NewDualGameView expects.
     */
    private HashMap<Integer,Integer> item_drawables = new HashMap<>();
    public void item_drawables(){
        item_drawables.put(6, R.drawable.sword);
        item_drawables.put(0, R.drawable.extra_item_staff_shrink);
        item_drawables.put(1, R.drawable.extra_item_staff_grow);
        item_drawables.put(4, R.drawable.extra_item_speed_fast);
        item_drawables.put(5, R.drawable.extra_item_speed_slow);
        item_drawables.put(2, R.drawable.coin);
        item_drawables.put(3, R.drawable.gem_diamond);
        item_drawables.put(7, R.drawable.extra_item_wave_stop);
        item_drawables.put(9, R.drawable.extra_item_explode_same_bubble);
        item_drawables.put(8, R.drawable.extra_item_explode_all_bubble);
    }

    /**
     * Merges only is_ad_played into the node, leaving scores and the other flags as they are.
     */
    public void markAdPlayed(){
        HashMap<String, Object> userScore = new HashMap<>();
        userScore.put("is_ad_played",true);
        gameRef.updateChildren(userScore);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Any exception while building the dialog is logged and swallowed; the view is paused only if
     * building succeeded.
     */
    public void showResultSafely(){
        try{
            Log.e("kjdhsfksfsf","showing won dialog");
            showResultDialog(this);
            if(gameView!=null)
                gameView.pause();
        }catch (Exception e){
            Log.e("sjhfsjdkfsd","this is error "+e.getMessage());
        }


    }

    /**
     * Replaces musicPlayer with a new looping player that reports to this activity's onError, and
     * does so only when music is on; any failure is logged.
     */
    public void startBackgroundMusic() {
        Log.e("sdfjskfsfs","startMusic the music");
        if (userSession.getMusicState() == GameConstants.MUSIC_ON) {
            try{
            musicPlayer = MediaPlayer.create(this, R.raw.game_menu_theme);
            musicPlayer.setOnErrorListener(this);
                if (musicPlayer != null) {
                    musicPlayer.setLooping(true);
                    musicPlayer.start();
                } }catch (Exception e){
                Log.e("jdkfhskdf","this is error "+e.getMessage());
            }

        }
    }

    private int roundCounter = 0;
    private boolean isPlayAgainShown = false;
    private int maxRounds = 23;

    /**
     * Only counts and logs misses; nothing in this class reads the count.
     */
    public void recordDartMiss() {
        dartMissCount++;
        Log.e("jjksdfsdf","Dart miss number "+dartMissCount);
    }
    void onRoundEnd() {
    }
    /**
     * Resets the chosen rating and clears the pause flag so a later onResume can restart play.
     * Each button gets a listener holding this dialog, so the listener can dismiss it.
     */
    void showRateUsDialog(Activity activity){
        isPauseDialogShown = false;
        ratingStars = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogLayout = activity.getLayoutInflater().inflate(R.layout.rate_us_dialog, null);
        ImageView close = (ImageView) dialogLayout.findViewById(R.id.close_dialog);
        LinearLayout stars_layout = dialogLayout.findViewById(R.id.rating_layout);
        firstStar = (ImageView) dialogLayout.findViewById(R.id.first_star);
        secondStar = (ImageView) dialogLayout.findViewById(R.id.second_star);
        thirdStar = (ImageView) dialogLayout.findViewById(R.id.third_star);
        fourthStar = (ImageView) dialogLayout.findViewById(R.id.fourth_star);
        fifthStar = (ImageView) dialogLayout.findViewById(R.id.fifth_star);
        RelativeLayout not_now = (RelativeLayout)dialogLayout.findViewById(R.id.dismiss_rating);
        RelativeLayout submit_rating = (RelativeLayout)dialogLayout.findViewById(R.id.submit_rating);
        builder.setView(dialogLayout);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.setCancelable(true);
        firstStar.setOnClickListener(new DualGameStarOneClickListener(this));
        secondStar.setOnClickListener(new DualGameStarTwoClickListener(this));
        thirdStar.setOnClickListener(new DualGameStarThreeClickListener(this));
        fourthStar.setOnClickListener(new DualGameStarFourClickListener(this));
        fifthStar.setOnClickListener(new DualGameStarFiveClickListener(this));
        close.setOnClickListener(new DeductCoinsTenListener(this, alertDialog));
        submit_rating.setOnClickListener(new SubmitStarsClickListener(this, activity, alertDialog));
        not_now.setOnClickListener(new DeductCoinsFiftyListener(this, alertDialog));
        alertDialog.show();
    }

    /**
     * Builds and shows the end-of-match dialog. It pauses first, marks the node as game over,
     * decides the result, credits coins and diamonds, updates stats and the championship, and
     * wires the buttons. Calling it twice would credit the reward twice.
     */
    private void showResultDialog(Activity activity){
        this.onPause();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogLayout = activity.getLayoutInflater().inflate(R.layout.dart_game_result_individual_game, null);
        GameUtils.onGameOver(this);
        RelativeLayout dialog = (RelativeLayout) dialogLayout.findViewById(R.id.dialog_layout);
        ImageView close = (ImageView) dialogLayout.findViewById(R.id.close_dialog);
        RelativeLayout heading = (RelativeLayout) dialogLayout.findViewById(R.id.heading);
        TextView result_heading = (TextView)dialogLayout.findViewById(R.id.result_heading);
        LinearLayout score_layout = (LinearLayout)dialogLayout.findViewById(R.id.score_result);
        CircleImageView user_image = (CircleImageView) dialogLayout.findViewById(R.id.user_profile_server_img);
        ImageView user_result = (ImageView)dialogLayout.findViewById(R.id.stars_obtain);
        LinearLayout diamond_layout = (LinearLayout)dialogLayout.findViewById(R.id.diamond_layout);
        TextView diamond_count = (TextView)dialogLayout.findViewById(R.id.diamond_count);
        TextView user_score = (TextView)dialogLayout.findViewById(R.id.user_score);
        LinearLayout coin_layout = (LinearLayout)dialogLayout.findViewById(R.id.coin_double);
        TextView coin_no = (TextView)dialogLayout.findViewById(R.id.coin_no);
        RelativeLayout press = (RelativeLayout)dialogLayout.findViewById(R.id.close_btn);
        RelativeLayout go_back = (RelativeLayout)dialogLayout.findViewById(R.id.next_level_btn);
        ImageView refresh = (ImageView)dialogLayout.findViewById(R.id.refresh);
        TextView share = (TextView)dialogLayout.findViewById(R.id.play_again_text);
        builder.setView(dialogLayout);
        resultDialog = builder.create();
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        resultDialog.setCancelable(false);
        Log.e("kjdfhskfd","reach up to line ");
        updateGameOverState();
        // highScore is this user's own score, lowScore the opponent's
        int highScore;
        int lowScore;
        String result_string="";
        if(isAccepter){
            highScore = secondScore;
            lowScore = firstScore;
        }else{
            highScore = firstScore;
            lowScore = secondScore;
        }
        // A tie, where secondScore equals firstScore, counts as a loss for the accepter and a win
        // for the inviter.
        if(secondScore>firstScore){
            if(isAccepter){
                result_string = "VICTORY";
            }else{
                result_string = "LOOSE";
            }
        }else{
            if(isAccepter){
                result_string = "LOOSE";
            }else{
                result_string = "VICTORY";
            }
        }
        result_heading.setText(result_string);
        Log.e("kjdfhskfd","reach up to line 373");
        // The flag passed is true when this user did not win, so updateMatchStats treats that as
        // the opponent's victory.
        if(isRequestAccepted) {
            if(result_string.equalsIgnoreCase("VICTORY")){
                updateMatchStats(false);
            }else{
                updateMatchStats(true);
            }
        }
        Log.e("kjdfhskfd","reach up to line 381 ");
        if(result_string.equalsIgnoreCase("VICTORY")){
            isGameWon=true;
            // A win also triggers the championship update for this user's own entry.
            checkChampionship(false);
        }else{
            isGameWon=false;
        }
        Log.e("kjdfhskfd","reach up to line 392 ");
        int coinsGenerated;
        if(isGameWon){
            Log.e("kjdfhskfd","reach up to line 395 isGameWon "+isGameWon);
            user_result.setVisibility(View.VISIBLE);
            // Ratio of opponent to own score in percent; for example 120 against 200 gives 60,
            // which is not above 60, so one star is shown.
            int score_obtained_in_per = (lowScore*100)/Math.max(highScore, 1);
            if(score_obtained_in_per>85){
                user_result.setImageResource(R.drawable.star_3);
            }else if(score_obtained_in_per>60){
                user_result.setImageResource(R.drawable.star_2);
            }else{
                user_result.setImageResource(R.drawable.star_1);
            }
            Log.e("kjdfhskfd","reach up to line 404 ");
            // Integer division; for example (200 − 120) / 200 = 0, which falls into the under-10
            // branch and becomes a random 1 to 10 doubled, so 2 to 20 coins.
            coinsGenerated = (highScore-lowScore)/Math.max(highScore, 1);
            if(coinsGenerated>80){
                coinsGenerated = coinsGenerated*4;
            }else if(coinsGenerated>50){
                coinsGenerated = coinsGenerated*3;
            }else if(coinsGenerated<10){
                Random random = new Random();
                coinsGenerated = random.nextInt(10)+1;
                coinsGenerated = coinsGenerated*2;
            }else{
                coinsGenerated = coinsGenerated*2;
            }
            Log.e("kjdfhskfd"," reach up to line 413 ");
            coinsGenerated += bonusCoins;
            coin_no.setText(""+coinsGenerated);
            Log.e("kjdfhskfd"," reach up to line 416 ");
        }else{
            Log.e("kjdfhskfd"," reach up to line 419 isGameWon "+isGameWon+" diff "+(lowScore-highScore));
            // The base is 2 when own score is zero or the scores are equal. Otherwise, for
            // example, own 50 against 400 gives 350 / 50 = 7, which is above 2 and becomes 7 / 3 =
            // 2, before the bonus is added.
            if(highScore==0 || (lowScore-highScore)==0 || highScore<=0){
                coinsGenerated = 2;
            }else {
                coinsGenerated = (lowScore - highScore) / highScore;

            }
            Log.e("kjdfhskfd","reach up to line 419 isGameWon "+isGameWon+" coins "+coinsGenerated);
            if(coinsGenerated>2) {
                coinsGenerated = coinsGenerated / 3;
            }


            coinsGenerated+=bonusCoins;
            coin_no.setText(""+coinsGenerated);
            user_result.setVisibility(View.GONE);
            Log.e("kjdfhskfd","reach up to line 422 ");
        }
        Log.e("kjdfhskfd","reach up to line 425 ");
        diamond_count.setText(""+diamondCount);
        // The reward shown is credited here; coin doubling adds it once more.
        userSession.setCoins(userSession.getCoins() + coinsGenerated);
        userSession.setDiamonds(userSession.getDiamonds() + diamondCount);
        user_score.setText(""+highScore);
        Log.e("kjdfhskfd","reach up to line 428 ");
        Log.e("jkdhfsks","this is user score first "+firstScore+" this is user second "+secondScore);
        if(userSession.getUserGender().equalsIgnoreCase("Female")){
            loadProfileImage(true,userSession.getUserImage(),user_image);
        }else{
            loadProfileImage(false,userSession.getUserImage(),user_image);
        }
        Log.e("kjhkjsdfs","this is user result "+ result_string);
        Log.e("kjhkjsdfs","before setting builder "+ result_string);
        // Final copies for the listener; the one-element array lets the listener flip the doubled
        // flag for this dialog.
        final int finalCoinsGenerated = coinsGenerated;
        final boolean[] isCoinDoubled = {false};
        coin_layout.setOnClickListener(new CoinDoubleClickListener(this, isCoinDoubled, finalCoinsGenerated, activity));
        share.setOnClickListener(new AdWatchClickListener(this));
        close.setOnClickListener(new DualGameClickListener(this));
        press.setOnClickListener(new DualGameExitListener(this));
        Log.e("kjhkjsdfs","before showing dialog "+ result_string);
        resultDialog.show();
        Log.e("kjhkjsdfs","after showing the dialog "+ result_string);
    }
    /**
     * Safe to call from any thread because the update is posted to the UI thread.
     */
    public void addScoreOnUi(int points){
        runOnUiThread(new DualScoreUpdateTask(this,  points));
        Log.e("sdlfsfsfsff","this is current score "+points);
    }

    /**
     * setValue replaces the whole node with just is_finish, dropping the scores and flags written
     * by updateChildren.
     */
    public void markGameFinished(){
        HashMap<String, Object> user = new HashMap<>();
        user.put("is_finish",true);
        gameRef.setValue(user);
    }
    /**
     * Posts Player2ScoreTask to the UI thread with the given count.
     */
    public void setDiamondsOnUi(int diamonds){
        runOnUiThread(new Player2ScoreTask(this,  diamonds));
    }

    /**
     * Saves the rating with empty feedback. Four or more stars opens the store and sets the
     * rate-us counter to −999999999; fewer stars set it to −200.
     */
    void submitRatingAndExit(Activity activity) {
        submitFeedback("");
        if(ratingStars>=4) {
            openPlayStore(activity);
            userSession.setRateUsCounter(-999999999);
        }else{
            userSession.setRateUsCounter(-200);
        }

    }

    /**
     * Writes to the opponent's Users document: the played count is always matchesPlayed + 1, and
     * the won count is matchesWon + 1 only when the flag is true. Both values come from the intent
     * extras, not from the stored document.
     */
    private void updateMatchStats(boolean isUserWin) {
        if(isUserWin) {
            checkChampionship(true);
        }
        HashMap<String, Object> update = new HashMap<>();
        update.put("no_of_game_played", matchesPlayed + 1);
        if (isUserWin) update.put("no_of_matches_won", matchesWon + 1);
        FirebaseFirestore.getInstance().collection("Users")
                .document(otherUserId)
                .update(update)
                .addOnFailureListener(new DualGameFailureListener(this))
                .addOnCompleteListener(new DualGameTaskCompleteListener(this));
    }

    /**
     * Marks the pause dialog as showing so onResume keeps play frozen, and makes the dialog
     * non-cancelable so only its two buttons can close it.
     */
    private void showPauseDialog(Activity activity){
        isPauseDialogShown=true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogLayout = activity.getLayoutInflater().inflate(R.layout.game_pause_dialog, null);
        RelativeLayout dialog = (RelativeLayout) dialogLayout.findViewById(R.id.dialog_layout);
        ImageView close = (ImageView) dialogLayout.findViewById(R.id.close_dialog);
        TextView info_text = (TextView)dialogLayout.findViewById(R.id.info_text);
        RelativeLayout play_again = (RelativeLayout)dialogLayout.findViewById(R.id.play_again);
        ImageView refresh = (ImageView)dialogLayout.findViewById(R.id.refresh);
        builder.setView(dialogLayout);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        play_again.setOnClickListener(new DialogDismissClickListener(this, alertDialog));
        close.setOnClickListener(new GameWonClickListener(this, alertDialog));
        alertDialog.show();
    }
    /**
     * Draws an opaque oval and then the source with SRC_IN, which keeps only the pixels inside the
     * oval. A non-square input gives an ellipse. The input bitmap is recycled, so callers must not
     * use it afterwards.
     */
    Bitmap toCircleBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.RED);
        canvas.drawOval(rectF, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // Release the original square bitmap
        bitmap.recycle();
        return output;
    }

    /**
     * Empties all five stars and then fills the first n; any value outside 1 to 5 leaves all five
     * empty while still storing the value.
     */
    void setRatingStars(int numberOfStatus){
        ratingStars =  numberOfStatus;
        firstStar.setImageResource(R.drawable.empty_star);
        secondStar.setImageResource(R.drawable.empty_star);
        thirdStar.setImageResource(R.drawable.empty_star);
        fourthStar.setImageResource(R.drawable.empty_star);
        fifthStar.setImageResource(R.drawable.empty_star);
        if(numberOfStatus==1){
            firstStar.setImageResource(R.drawable.filled_star);
        }else if(numberOfStatus==2){
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
        }else if(numberOfStatus==3){
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
        }else if(numberOfStatus==4){
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
            fourthStar.setImageResource(R.drawable.filled_star);
        }else if(numberOfStatus==5){
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
            fourthStar.setImageResource(R.drawable.filled_star);
            fifthStar.setImageResource(R.drawable.filled_star);
        }
    }

    /**
     * The rays turn one full circle every 5000 ms without end; the dialog is non-cancelable, so
     * only the collect button's listener closes it. Errors are logged.
     */
    private void showCoinDoubleDialog(final Activity activity){
        try {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            View dialogLayout = activity.getLayoutInflater().inflate(R.layout.coin_double_dialog, null);
            LinearLayout collect = (LinearLayout) dialogLayout.findViewById(R.id.collect_coin);
            ImageView sun_shine = (ImageView) dialogLayout.findViewById(R.id.sun_rays);
            builder.setView(dialogLayout);
            final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alertDialog.setCancelable(false);
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(5000);
            rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            sun_shine.startAnimation(rotateAnimation);
            collect.setOnClickListener(new DialogDismissListener(this, alertDialog));
            alertDialog.show();

        }catch (Exception e){
            Log.e("kjdhfskdfs","this is error "+e.getMessage());
        }
    }

    /**
     * Posts Player1ScoreTask to the UI thread with the given count.
     */
    public void setCoinsOnUi(int coins){
        runOnUiThread(new Player1ScoreTask(this, coins));
    }
    /**
     * Closes a showing result dialog first so the two dialogs never stack; errors are logged.
     */
    void showExitDialog(Activity activity){
        try{
        if((resultDialog!=null && resultDialog.isShowing())){
            resultDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogLayout = activity.getLayoutInflater().inflate(R.layout.game_exit_dialog, null);
        RelativeLayout positive_btn = (RelativeLayout)dialogLayout.findViewById(R.id.exit_game);
        builder.setView(dialogLayout);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        positive_btn.setOnClickListener(new DualQuitClickListener(this, activity));
        alertDialog.show();
        }catch (Exception e){
            Log.e("dfkfsfsdfs","this is error "+e.getMessage());
        }
    }
    /**
     * Looks for an activity in com.android.vending that handles the market URI and launches it
     * directly in a new task; if none is found, it opens the web store address instead.
     */
    private void openPlayStore(Context activity) {
        String app_package = activity.getPackageName();
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+app_package));
        PackageManager pm = activity.getPackageManager();
        boolean success=false;
        List<ResolveInfo> otherApps = pm.queryIntentActivities(in, 0);
        for (int i = 0; i < otherApps.size(); i++) {
            ResolveInfo otherApp = otherApps.get(i);
            if (otherApp.activityInfo.applicationInfo.packageName .equals("com.android.vending") ){
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new
                        ComponentName(otherAppActivity.applicationInfo.packageName,otherAppActivity.name );
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.setComponent(componentName);
                activity.startActivity(in);
                success=true;
                break;
            }
        }
        if(!success){
            activity.startActivity( new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+app_package)));
        }
    }

    /**
     * Shows the given power only after all three darts have fired; before that, each unfired dart
     * adds 10. For example, with only the centre dart fired the bar shows 20.
     */
    public void setThrowPower(int throwPower){
        if(NewDualGameView.centerDartFired && NewDualGameView.leftDartFired && NewDualGameView.rightDartFired){
            throwPowerBar.setProgress(throwPower);
        }else{
            int value = 0;
            if(!NewDualGameView.centerDartFired){
                value+=10;
            }
            if(!NewDualGameView.leftDartFired){
                value+=10;
            }
            if(!NewDualGameView.rightDartFired){
                value+=10;
            }
            Log.e("sdsfsfsdfsf"," isCenterDartFired "+ NewDualGameView.centerDartFired+" isLeftDartFired "+NewDualGameView.leftDartFired+" isRightDartFired "+NewDualGameView.rightDartFired);
            Log.e("sdsfsfsdfsf"," progress  "+value);
            throwPowerBar.setProgress(value);
        }
    }

    /**
     * Keyed by user id and merged, so a later rating overwrites the earlier fields in the same
     * document; the timestamp is filled in by the server.
     */
    private void submitFeedback(String feedback) {
        HashMap<String, Object> feedbackData = new HashMap<>();
        feedbackData.put("rating_star", ratingStars);
        feedbackData.put("feed_back", feedback);
        feedbackData.put("user_name", userSession.getUserName());
        feedbackData.put("user_image", userSession.getUserImage());
        feedbackData.put("user_gender", userSession.getUserGender());
        feedbackData.put("feedback_submitted_time", FieldValue.serverTimestamp());
        feedbackData.put("user_id", userSession.getUserId());
        firestore.collection("Users_feedback").document(userSession.getUserId()).set(feedbackData, SetOptions.merge()).addOnCompleteListener(new FeedbackSubmitListener(this));
    }

    /**
     * Reads current_championship once and hands the result, with the flag, to
     * ChampionshipNameListener.
     */
    private void checkChampionship(boolean isOpponentWin) {
        FirebaseDatabase.getInstance().getReference().child("current_championship")
                .addListenerForSingleValueEvent(new ChampionshipNameListener(this, isOpponentWin));
    }

    /**
     * Fetches the opponent's or this user's dart_game entry in that championship and passes it to
     * the matching updater.
     */
    final void loadChampionshipEntry(String championshipId, boolean forOpponent) {
        if (forOpponent) {
            firestore.collection("GameChampionships").document(championshipId).collection("dart_game").document(otherUserId).get()
                    .addOnCompleteListener(new ChampionshipScoreUpdater(this, championshipId));
        } else {
            firestore.collection("GameChampionships").document(championshipId).collection("dart_game").document(userSession.getUserId()).get()
                    .addOnCompleteListener(new WinnerScoreUpdater(this, championshipId));
        }
    }

    /**
     * Bound in onCreate and nulled by releaseGameView; null checks elsewhere depend on that.
     */
    NewDualGameView gameView;
    androidx.appcompat.app.AlertDialog progressDialog;

    /**
     * Null or empty names fall back to empty.jpg. Glide loads straight from storage with disk
     * caching off, so every call downloads again, and it shows the placeholder both while loading
     * and on error.
     */
    private void loadProfileImage(boolean isFemale,String profile, CircleImageView view){
        String image;
        if(profile!=null && !profile.equalsIgnoreCase("")){
            image = profile;
        }else{
            image = "empty.jpg";
        }
        StorageReference storageRef = FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images").child(image);
        Glide.with(NewDualGameActivity.this).load(storageRef).placeholder(R.drawable.player_image_place_holder).error(R.drawable.player_image_place_holder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).dontAnimate().into(view);

    }
}
