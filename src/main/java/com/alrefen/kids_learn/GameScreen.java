/*
 * Runs one level of a libGDX letter-shooting game in a 72 by 128 world-unit StretchViewport.
 * Letter balls bounce across the screen and the ship fires arrows upward while the screen is
 * touched, or every frame in hard mode; destroying the ball whose letter is the next character of
 * the level sentence extends completedPuzzle until the sentence is spelled. The constructor loads
 * every sound, texture and font, picks the sentence and, on boss levels, builds a BossBall;
 * restartLevel clears the per-level lists and counters and reuses most loaded assets. Each render
 * call draws the background, spawns and moves balls, moves drops and items, fires and moves
 * arrows, resolves hits, runs the boss, applies power-ups and draws effects and the HUD, or shows
 * a star rating and a NEXT button once gameCompleted is set. Power-ups and boss outcomes start
 * Timer tasks that receive this screen, results leave through GameListener callbacks, and the
 * static currentLevel and shieldActive are shared by every instance.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Random;

/**
 * Touch input is read by polling Gdx.input inside updatePlayer and checkNextButton during render.
 * The instance is handed to PlayerShooter and to each Timer task, which keep a reference back to
 * it.
 */
class GameScreen extends InputAdapter implements Screen {
	/**
	 * Prefixed to many level sentences. As a field initializer it is set before the constructor
	 * body calls initWordLists.
	 */
	private String playerName = "Mika";
	/**
	 * Set when a hit triggers onGameOver, which blocks further onGameOver calls in the same frame.
	 * render clears it at the start of the next frame and turns the shield back on if it is off.
	 */
	boolean shieldLost;
	/**
	 * Static, so every GameScreen shares it and other classes can read it. It indexes
	 * levelSentences in normal mode and keys bossImages on boss levels. The constructor and
	 * restartLevel assign it.
	 */
	public static int currentLevel = 0;
	/**
	 * Seconds of delta accumulated while the shield is on. render sets it to 0 whenever the shield
	 * is off.
	 */
	private float shieldTimer;

	/**
	 * Static and initially true. While it is true, contacts play no hit sound and cannot reach
	 * onGameOver, because both checks require !shieldActive.
	 */
	public static boolean shieldActive = true;

	/**
	 * Added to currentLevel to give the number of spawnBalls calls between forced hints. At level
	 * 10 a hint can be forced after more than 25 calls.
	 */
	public static int hintInterval = 15;

	public static int defaultLimit = 40;

	/**
	 * Current x of the two cloud layers drawn by scrollBackground. Index 0 is the slow layer.
	 */
	private float[] backgroundOffsets = {0, 0};

	/**
	 * spawnTimer collects frame time in seconds. It is reduced by spawnInterval only when a ball
	 * is actually added, so time keeps accumulating while the screen is full.
	 */
	private float spawnInterval = 0.30f, spawnTimer = 0f;
	/**
	 * Used as a frame period by spawnBalls: a bonus ball can appear only when frameCount is a
	 * multiple of it (1200, 2400 and so on).
	 */
	private int maxBallCount = 1200;
	
	private GameStats levelStats;
	private OrthographicCamera camera;
	
	/**
	 * World width of the StretchViewport. Together with screenHeight 128 it fixes the coordinate
	 * space for every position in this class, whatever the window size.
	 */
	private float screenWidth = 72;

	BitmapFont scoreFont, timerFont, completedPuzzleFont, currentPuzzleFont;

	long score;
	/**
	 * Characters per line when drawPuzzleText cuts a long sentence into up to three lines.
	 */
	int coinCount, gemCount,   puzzleLineLength =10;
	
	private final int alphabetSize = 26;
	/**
	 * Keyed by the lowercase letters in alphabet. The constructor fills it from
	 * image/alpha_<letter>.png.
	 */
	private HashMap< String, Texture> letterImages = new HashMap< String, Texture>();
	/**
	 * Lowercase a to z in order. A letter's index here is the pIdx given to each new letter ball
	 * and the key position into letterImages.
	 */
	private LinkedList<String> alphabet = new LinkedList<String>();
	/**
	 * Indexed by currentLevel in normal mode and by puzzleIndex in random-respawn mode.
	 */
	private LinkedList<String> levelSentences = new LinkedList<String>();
	
	/**
	 * Counts hits that reached onGameOver during this level. drawLevelComplete picks the star
	 * image from it, and restartLevel resets it to 0.
	 */
	int shieldBreaks=0;
	/**
	 * The frame arrays are filled by one constructor loop that runs collideFrames.length (29)
	 * times. Shorter arrays are filled only while the index is within their length or a fixed
	 * bound.
	 */
	private Texture[] emptyImages = new Texture[2];
	private Texture[] collideFrames = new Texture[29];
	private Texture[] blastFrames = new Texture[28];
	private Texture[] newBlastFrames = new Texture[12];
	private Texture[] starFrames = new Texture[3];
	private Texture[] extraFrames = new Texture[4];
	private Texture[] rippleFrames = new Texture[3];
	private Texture[] bossFrames = new Texture[10];
	private float screenHeight = 128;
	/**
	 * groundHeight is the y where the ship sits, where balls rebound and where drops and bonus
	 * items stop falling.
	 */
	private float groundHeight=20, ballSpawnY = 100;
	private final float zeroOffset = 0;
	/**
	 * Filled by loadFonts from the score font's line height. hudScale is passed as
	 * BitmapFont.draw's target width, so aligned HUD text is laid out in a box 24 units wide that
	 * starts at the given x.
	 */
	float timerX, scoreX, scoreY, coinsY, fontHalfWidth, fontHalfHeight, hudScale;

	/**
	 * ballsFrozen makes render skip moveBall. coinLimitReached makes every destroyed letter ball
	 * drop coins. firePowerOn is passed to playerShip.draw and guards scheduleFirePowerBonus.
	 */
	boolean gameCompleted = false, ballsFrozen = false, coinLimitReached=false, firePowerOn=false;
	/**
	 * Exclusive bound of the coin roll in checkShotHits: rolls 0..6 of 0..9 go on to the coin
	 * rules.
	 */
	private int maxCoinOccurLimit =10;
	 
	private final int tierOneLimit=10, tierTwoLimit =40, tierThreeLimit=50, tierFourLimit=60, tierFiveLimit=80, tierSixLimit=90, tierSevenLimit=120, tierEightLimit=140, tierNineLimit=150, tierTenLimit=150;
	/**
	 * bossLevel enables boss movement, arrows and hits. bossDefeated stops the boss's arrows and
	 * movement in the normal branch. bossSpawning is set every 1000th frame of a boss fight and
	 * makes moveBoss run one dive-and-climb cycle.
	 */
	private boolean bossLevel = false, bossDefeated = false, bossSpawning = false; 
	private HashMap<Integer, String> labelMap = new HashMap<Integer, String>();

	/**
	 * milestoneProgress sums the type of each destroyed letter ball. levelMilestone is set by
	 * setupDifficulty and read by drawTopBar and the log lines.
	 */
	private long levelMilestone =10, milestoneProgress = 0;

	private int unusedCounter = 0;

	private final int lowLevelLimit= 25, midLevelLimit=35;
	
	/**
	 * Boss image per boss level number, filled by loadBossImages. The constructor, restartLevel
	 * and setupBoss look up bossImages.get(level), so an entry must exist for that level.
	 */
	HashMap<Integer, Texture> bossImages = new HashMap<Integer, Texture>();
	 
	/**
	 * Boss levels in the order loadBossImages registers them. updateHardMode walks it through
	 * bossLevelIndex.
	 */
	LinkedList<Integer> bossLevels = new LinkedList<Integer>();
	 
	/**
	 * randomRespawn chains sentences from puzzleIndex instead of using the level's own sentence.
	 * hardMode sets getRandomLimit to 56 and the ball cap to 4, and it makes render call
	 * updateHardMode every playing frame.
	 */
	boolean randomRespawn=false, hardMode =false;

	private Rectangle bottomBox;

	/**
	 * currentLevelPuzzle is the sentence in upper case, currPuzzle the single character to shoot
	 * next, and completedPuzzle the prefix shot so far, including spaces that are added
	 * automatically. On boss levels in normal mode they are left unchanged.
	 */
	String currentLevelPuzzle="", currPuzzle= "", completedPuzzle="";
	
	/**
	 * Next sentence index in random-respawn mode. It starts at 1, so the first chained sentence is
	 * levelSentences.get(1).
	 */
	int puzzleIndex = 1;

	public LinkedList<Integer> ballColors = new LinkedList<Integer>();

	private int lastColorIndex = -1;
	 
	private final int maxHints =15;
	
	/**
	 * Incremented once per render, paused or not. It drives the bonus-ball period in spawnBalls
	 * and the boss dive started every 1000th frame in render.
	 */
	int frameCount = 0;
	 
	public boolean isGameRunning = true ;
	
	/**
	 * Counts render calls. On the 50th, onShowPuzzle runs once for the current sentence.
	 */
	private int gameCompleteWaitCounter=0;

	/**
	 * Seconds before each scheduled power-up or shield task runs.
	 */
	private float timerDelay = 10;
	 
	public boolean paused = false;

	PlayerShooter playerShip;
	
	private boolean hintShown = false;

	/**
	 * Frames since updateHardMode last flipped the ship's direction. A flip needs more than 10.
	 */
	long directionTimer = 0;

	/**
	 * Frame counter for hard-mode boss timing. It is set back to 50 when a boss starts, and again
	 * when a boss is beaten in random-respawn mode.
	 */
	long bossTimer=0;

	/**
	 * Next index into bossLevels for hard mode. It is also the divisor of bossTimer in the boss
	 * check, so each later boss needs a longer wait.
	 */
	long bossLevelIndex = 1;

	private float bossElapsed = 0;

	/**
	 * Completed boss climb phases. On level 5, a value of one or more switches moveBoss from
	 * patrolling to chasing the ship.
	 */
	int bossPhases = 0;

	/**
	 * hudDivisor scales the level-complete star. It shrinks from 20 to 10, one step every third
	 * hudFrame, so the star grows.
	 */
	int hudDivisor=20, hudFrame =0, unusedCount = 0;

	private boolean spawned = false;

	/**
	 * spawnBalls calls since the last forced hint.
	 */
	int hintCounter = 0;
	
	/**
	 * bossWait lowers the boss's climb peak by 0..29 units and is also written by moveBall.
	 * leftOffset and rightOffset are turning margins shared by all balls.
	 */
	private int bossWait=0, leftOffset=0, rightOffset =0;

	/**
	 * End-screen blasts processed this frame. updateBlasts caps it at 10, and render resets it
	 * after each unpaused frame.
	 */
	int endBlastCount =0;

	/**
	 * Shield on-time, in seconds of accumulated delta, for updateShieldTimer.
	 */
	private float shieldDuration =40;

	/**
	 * Receives the game-over, pause, next, level-complete and puzzle-hint events.
	 */
	GameListener gameListener;

	/**
	 * Letter balls on screen. checkShotHits removes the destroyed ones, and restartLevel clears
	 * the list.
	 */
	private LinkedList<BouncingBall> ballsList;

	/**
	 * Bonus balls, with at most one added per bonus period. Destroying one drops a BonusItem.
	 */
	private LinkedList<BouncingBall> bonusBallsList;

	private LinkedList< Object> removedBalls;

	/**
	 * Extra blasts queued by letter-ball hits while fewer than 15 are waiting. They play only once
	 * gameCompleted is set.
	 */
	private LinkedList<BlastAnimation> endScreenBlasts;
	 
	private LinkedList<String> praiseWords;

	/**
	 * Falling coins, moved, collected and drawn by moveDrops together with gemDrops.
	 */
	private LinkedList<CoinDrop> coinDrops;

	/**
	 * Items dropped by destroyed bonus balls. They fall to the ground and wait there for the ship
	 * in applyPowerUps.
	 */
	private LinkedList<BonusItem> bonusItems;

	/**
	 * Player arrows, which move upward and are tested against balls and the boss in checkShotHits.
	 */
	private LinkedList<Arrow> shots;

	private LinkedList<CoinDrop> gemDrops;

	/**
	 * Boss arrows, which move downward and are tested against the ship at the end of
	 * checkShotHits.
	 */
	private LinkedList<Arrow> bossArrows; 

	/**
	 * Blast animations that updateBlasts advances, draws and drops once finished.
	 */
	private LinkedList<BlastAnimation> blastEffects;

	/**
	 * Smoke effects. updateBossBlasts is the only method that advances and draws them.
	 */
	private LinkedList<SmokeEffect> starEffects;
	
	/**
	 * arrowIndex, gunIndex and fireIndex select the files image/arrow_N.png, image/gun_N.png and
	 * image/fire_N.png in the constructor.
	 */
	private int arrowIndex, gunIndex, fireIndex, arrowCount;

	/**
	 * gunIntensity is the time between shots in milliseconds and is divided by 1000 for
	 * PlayerShooter. arrowSpeed is passed on unchanged.
	 */
	float gunIntensity, arrowSpeed;

	int spreadA, spreadB;

	private Rectangle nextButtonBounds;

	Matrix4 projectionMatrix;

	/**
	 * Maps the 72 by 128 world onto the window by stretching. resize updates it.
	 */
	private StretchViewport viewport;
	
	private Sound playerHitSound, bigExplosionSound, coinPickupSound, itemPickupSound, bubblePopSound, bulletFireSound, virusFallSound;

	Sound levelCompletedSound;

	private ShapeRenderer shapes;

	private TextureAtlas atlas;

	Texture bossArrow;
	
	private Texture boatImage, gunImage, arrowImage, fireImage, whiteOverlay, ballOverlay, emptyImage, backShield, healthRed, hiddenCoinImage, hiddenGemImage, coinImage, gemImage, bonusItemImage, bulletSpeedImage, bulletFrequencyImage, smokeImage, freezePowerImage, firePowerImage, powerBulletImage, shieldPowerImage, lifeHealthImage, lifeHeartImage, pauseButton, progressBar, bottomImage, blankBlue, background;

	private Texture[] cloudImages;

	private TextureRegion shieldOverlay;

	private float cloudSpeed;

	private Rectangle pauseBounds;

	private SpriteBatch batch;

	/**
	 * Boss parameters taken from the bossTierFor, bossMaxCountFor and bossCoinValueFor tables.
	 * bossMaxCount is passed to BossBall.
	 */
	int bossTier, bossMaxCount, bossCoinValue;

	/**
	 * Milliseconds; it is divided by 1000 when passed to BossBall.
	 */
	float bossInterval;

	private BossBall bossBall;

	/**
	 * The order of steps matters. The word lists must exist before alphabet or levelSentences are
	 * read. hardMode and currentLevel must be set before setupDifficulty and loadBossImages read
	 * them. playerShip must exist before computeBossHealth reads its gun, and bossImages must be
	 * filled before the boss is built. Textures load from internal files, so a missing file makes
	 * construction fail.
	 */
	GameScreen(int arrowIndex, int gunIndex, int fireIndex, boolean firePowerOn, int arrowCount, int level, int spreadA, int spreadB, float gunIntensity, float arrowSpeed, boolean midLevelRespawn, boolean hard,    GameListener gameListener) {
		initWordLists();
		
		this.randomRespawn = midLevelRespawn;
		
		this.hardMode = hard;
		
		levelStats = new GameStats();
		
		camera = new OrthographicCamera();

		this.arrowIndex = arrowIndex;
		this.gunIndex = gunIndex;
		this.fireIndex = fireIndex;
		this.firePowerOn  = firePowerOn;
		Gdx.app.log("sdfjkfjffdffd", "levels list " + levelSentences.size());
		this.arrowCount = arrowCount;
		// This writes the static level, so other instances see the new value too.
		currentLevel = level;
		Gdx.app.log("jkdhsfsdf", "this is current level " + currentLevel);
		initBallColors();

		this.gunIntensity = gunIntensity;
		this.arrowSpeed = arrowSpeed;
		this.spreadA = spreadA;
		this.spreadB = spreadB;
		
		nextButtonBounds = new Rectangle();
		
		projectionMatrix = new Matrix4();

		Gdx.app.log("sdhjfkjksf", "arrow speed " + arrowSpeed);
		
		// Runs before playerShip exists, which is safe here because setupDifficulty only uses
		// getRandomLimit, and that method does not read the ship.
		setupDifficulty();
		
		screenWidth = 72;
		screenHeight = 128;
		
		this.gameListener = gameListener;
		 
		// Built with the world size. The viewport and the batch projection are applied later, in
		// resize.
		viewport = new StretchViewport(screenWidth, screenHeight, camera);

		playerHitSound = Gdx.audio.newSound(Gdx.files.internal("music/soundeffects/player_hit.mp3"));

		bigExplosionSound = Gdx.audio.newSound(Gdx.files.internal("music/soundeffects/big_explosion.mp3"));

		coinPickupSound = Gdx.audio.newSound(Gdx.files.internal("music/soundeffects/coin_pickup.mp3"));

		itemPickupSound = Gdx.audio.newSound(Gdx.files.internal("music/soundeffects/item_pickup.mp3"));

		bubblePopSound = Gdx.audio.newSound(Gdx.files.internal("music/soundeffects/bubble_pop.mp3"));

		bulletFireSound = Gdx.audio.newSound(Gdx.files.internal("music/soundeffects/bullet_fire.mp3"));

		virusFallSound = Gdx.audio.newSound(Gdx.files.internal("music/soundeffects/virus_fall.mp3"));

		levelCompletedSound = Gdx.audio.newSound(Gdx.files.internal("music/level_completed.mp3"));

		shapes = new ShapeRenderer();
		bulletFireSound.setVolume(0, 0.1f);
		atlas = new TextureAtlas( "image.atlas");
		
		loadBossImages();
		
		bossArrow = new Texture("boss_arrow.png");
		
		boatImage = new Texture("image/game_boat.png");
		
		gunImage = new Texture("image/gun_"+ gunIndex+".png");
		
		arrowImage = new Texture("image/arrow_" + arrowIndex + ".png");
		
		fireImage = new Texture("image/fire_" + fireIndex + ".png");
		cloudImages = new Texture[2];
		
		cloudImages[0] = new Texture("clouds.png");
		cloudImages[1] = new Texture("clouds.png");
		
		cloudSpeed = screenWidth/8;
		
		whiteOverlay = new Texture("white_overlay.png");
		
		bonusItemImage = new Texture("image/bonus_item.png");
		
		// One texture per letter, from image/alpha_a.png to image/alpha_z.png, each stored under
		// the same lowercase string it was built from.
		for  (int i=0; i < alphabetSize; i++) {
			letterImages.put(alphabet.get(i), new Texture("image/alpha_" + alphabet.get(i).trim() + ".png"));
		}
		 
		smokeImage = new Texture("explosion/smoke_blast.png");
		
		// A single pass covers every frame array: collide 1..29, blast 1..28, newbast 1..12, star
		// and ripple 1..3, and two copies of empty_img.png. Each array is guarded by its own
		// length or a fixed bound.
		for (int i=0; i< collideFrames.length; i++) {
		
			collideFrames[i] = new Texture("explosion/collide_" + (i+1) + ".png");
			
			if (i < blastFrames.length) {
				
				blastFrames[i] = new Texture("explosion/blast_" + (i + 1)  + ".png");
			}
			
			if (i< newBlastFrames.length) {
				
				newBlastFrames[i] = new Texture("explosion/newbast_" + (i + 1)  + ".png");
			}
			
			if (i < 3) {
			
				starFrames[i] = new Texture("star_" + ( i + 1) + ".png");
				
				rippleFrames[i] = new Texture("image/ripple_ring_" + ( i + 1) + ".png");
				
			}
			
			if (i < 2) {
				
				emptyImages[i] = new Texture( "empty_img.png");
			}
			
		}
		 
		ballOverlay = new Texture("ball_overlay.png");
		
		blankBlue = new Texture( "blank_blue.png");
		 
		emptyImage = new Texture( "empty_img.png");
		 
		background = new Texture("background.png");
		
		bottomImage = new Texture("bottom.png");
		
		pauseButton = new Texture( "round_pause.png");
		
		progressBar = new Texture("progress_bar.png");
		
		healthRed = new Texture("health_red.png");
		
		backShield = new Texture( "back_shield.png");
		
		coinImage = new Texture("extraItem/coin.png");
		
		gemImage = new Texture("extraItem/diamond.png");
				
		hiddenCoinImage = new Texture("extraItem/hidden_coin.png");
		
		hiddenGemImage = new Texture("extraItem/hidden_diamond.png"); 
		
		freezePowerImage = new Texture("extraItem/freeze_power.png");
		 
		firePowerImage = new Texture( "extraItem/fire_power.png");
		
		powerBulletImage = new Texture( "extraItem/power_bullet.png");
		
		shieldPowerImage = new Texture("extraItem/shield_power.png");
		
		bulletSpeedImage = new Texture( "extraItem/bullet_speed_power.png");
		
		bulletFrequencyImage = new Texture( "extraItem/bullet_frequency.png");
		
		shieldOverlay = atlas.findRegion("shield_overlay");
		
		lifeHealthImage = new Texture("extraItem/life_health.png");
		
		lifeHeartImage = new Texture("extraItem/life_heart.png");
		
		// The pause tap area starts at the pause icon's corner, 12 units in from the top-right,
		// and extends 100 units past the screen edges. Any touch in that corner region therefore
		// counts.
		pauseBounds = new Rectangle(screenWidth - 12, screenHeight - 12, 100, 100);
		
		Gdx.app.log("kdehdsjfsjf", " arrow speed " + arrowSpeed +" gun intensity " + gunIntensity );
		
		/**
		 * convert milliseconds to seconds
		 */
		float t = gunIntensity/1000;
		
		Gdx.app.log("kdjfsfkjfsws", " arrow movement speed " + arrowSpeed + " time interval between " + t);

		// In random-respawn mode these assignments change the parameters, not the spreadA and
		// spreadB fields set earlier. Only the PlayerShooter built next gets spreads 5 and 2 and
		// shoot interval 3.
		int shootInterval = 1;
		if(randomRespawn)
		{
			spreadA = 5;
			spreadB = 2;
			shootInterval = 3;
		}
		
		// Built before the boss because computeBossHealth reads the ship's gun power, volley size
		// and doubleShot. t is gunIntensity in seconds: 400 ms gives 0.4.
		playerShip = new PlayerShooter(this, screenWidth/2, groundHeight, 10, 14, 300, shootInterval, 1.5f, 4.0f, arrowSpeed, t, spreadA, spreadB, this.arrowCount, gunImage, arrowImage, emptyImages);
		
		ballsList = new LinkedList<BouncingBall>();

		bonusBallsList = new LinkedList<BouncingBall>();

		removedBalls = new LinkedList<Object>();
		
		endScreenBlasts = new LinkedList<BlastAnimation>();
		 
		praiseWords = new LinkedList<String>();
		
		coinDrops = new LinkedList<CoinDrop>();

		bonusItems = new LinkedList<BonusItem>();
		 
		shots = new LinkedList<Arrow>();

		gemDrops = new LinkedList<CoinDrop>();

		bossArrows = new LinkedList<Arrow>();

		blastEffects = new LinkedList<BlastAnimation>();
		starEffects = new LinkedList<SmokeEffect>();
		
		praiseWords.add("Nice");
		praiseWords.add("Awesome");
		praiseWords.add("Cool");
		praiseWords.add("Fantastic!!");
		praiseWords.add("Wooaaa!!");
		praiseWords.add("Jordar!!");
		
		batch = new SpriteBatch();

		Gdx.app.setLogLevel(Application.LOG_DEBUG);

		bossLevel = isBossLevel(currentLevel);
		
        // Normal mode takes levelSentences.get(currentLevel) in upper case, unless the level is a
        // boss level or lies past the end of the list; in those cases the puzzle strings stay
        // empty. currPuzzle starts as the first character, for example 'A' for 'APPLE IS RED'.
        if(!randomRespawn)
        {
        	if(levelSentences.size() > currentLevel && !bossLevel)
    		{
    			currentLevelPuzzle = levelSentences.get(currentLevel).trim().toUpperCase();

    			currPuzzle = currentLevelPuzzle.substring(0, 1);

    			completedPuzzle = "";
    		}
        }
		else
		{ 
			// Random-respawn mode reads index puzzleIndex, which is 1, and leaves puzzleIndex at 2
			// for the next completed sentence.
			currentLevelPuzzle = levelSentences.get(puzzleIndex++).trim().toUpperCase();

			currPuzzle = currentLevelPuzzle.substring(0, 1);

			completedPuzzle = "";
		}
		
		if(bossLevel)
		{
			bossTier = bossTierFor(currentLevel);

			bossMaxCount = bossMaxCountFor(currentLevel);

			bossInterval = bossIntervalFor(currentLevel);

			bossCoinValue = bossCoinValueFor(currentLevel);
			
			// Centres the boss horizontally using a drawn width of image width / 12 and places it
			// image height / 5 below the top. Health comes from computeBossHealth. The fire
			// interval is bossInterval in seconds, which is 1.2.
			bossBall = new BossBall(( screenWidth - bossImages.get(currentLevel).getWidth()/12)/2, (screenHeight - bossImages.get(currentLevel).getHeight()/5), 10, 10, computeBossHealth(currentLevel), 70 , 1, 1.5f, 4.0f, bossMaxCount,  bossInterval/1000, bossImages.get(currentLevel), false, 0, 10, healthRed, backShield, collideFrames, bossArrow);
		}

		// Fonts load last. loadFonts also sets the HUD coordinates that drawHud uses.
		loadFonts();
		
		// The level starts with the shield on and a ShieldTask scheduled after timerDelay seconds.
		enableShield();
	}

	/**
	 * Draws the HUD text. The two-digit level number appears in normal mode only. The score is
	 * right-aligned in the box at scoreX, and coins, gems and lives run down the left column
	 * beside the icons drawTopBar draws. Counts pass through formatCount, so 15300 coins show as
	 * '15.3 k'.
	 */
	private void drawHud() {
		
		if(!randomRespawn)
			timerFont.draw(batch, String.format(Locale.getDefault(), "%02d", currentLevel),  screenWidth/2 - 10,  screenHeight - 3 , hudScale, Align.center, false);
		
		timerFont.draw(batch, String.format(Locale.getDefault(), ""+formatCount(score)), scoreX , coinsY, hudScale, Align.right, false);
		
		scoreFont.draw(batch, String.format(Locale.getDefault(), ""+formatCount(coinCount)), 9 , screenHeight - 3, hudScale, Align.left, false);
		
		scoreFont.draw(batch, String.format(Locale.getDefault(), ""+formatCount(gemCount)), 9 , screenHeight - 11, hudScale, Align.left, false);

		if(playerShip != null)
			scoreFont.draw(batch, String.format(Locale.getDefault(), "%02d", playerShip.lives), 9 , screenHeight - 18, hudScale, Align.left, false);

	}

	/**
	 * A boss volley is added whenever bossBall.canShoot(). Each arrow is drawn, then bounds.y
	 * drops by speed*dtime, and the arrow is removed once bounds.y + bounds.height is below 0.
	 */
	private void updateBossArrows(float dtime) {

		if (bossBall != null && bossBall.canShoot()) {

			Arrow[] arrows = bossBall.fire();

			bossArrows.addAll(Arrays.asList(arrows));
		}

		ListIterator<Arrow> iter = bossArrows.listIterator();

		while (iter.hasNext()) {

			Arrow bulletArrow = iter.next();

			bulletArrow.draw(batch);

			bulletArrow.bounds.y -= bulletArrow.speed * dtime;

			if (bulletArrow.bounds.y + bulletArrow.bounds.height < 0) {

				iter.remove();
			}		
		}
	}

	/**
	 * One fire sound per volley. Each arrow is drawn, then bounds.y grows by speed*dtime, and the
	 * arrow is removed once bounds.y exceeds screenHeight.
	 */
	private void updateShots(float dtime) {

		if (playerShip.canShoot()) {

			Arrow[] arrows = playerShip.fire(dtime);

			shots.addAll(Arrays.asList(arrows));

			bulletFireSound.play();
		}

		ListIterator<Arrow> iter = shots.listIterator();

		while (iter.hasNext()) {

			Arrow bulletArrow = iter.next();

			bulletArrow.draw(batch);

			bulletArrow.bounds.y += bulletArrow.speed * dtime;

			if (bulletArrow.bounds.y > screenHeight) {

				iter.remove();
			}
		}
	}

	/**
	 * Called once per playing frame. Every call picks a letter and a life for one candidate ball,
	 * but the ball is added only when spawnTimer has passed spawnInterval and a slot is free.
	 * Letters are random, except that a hint forces the letter currPuzzle needs when no ball on
	 * screen shows it.
	 */
	private void spawnBalls(float dtime) {
		Gdx.app.log("ajskfjslkfdf", "calling spawn current level " + currentLevel);
		spawnTimer += dtime;

		int bonusBallCount = 3;
		
		// Random.nextInt() can be negative, so % 2 gives -1, 0 or 1. Only 0 chooses
		// getRandomLimit(), so roughly half the calls use the level limit and the rest use 3.
		int newRandomLimit = new Random().nextInt()%2 == 0 ? getRandomLimit() : bonusBallCount;

		int maxBallsOnScreen;

		// Normal slots by level: 2 below level 16, 3 below 50, and 4 from 50 on. Hard mode uses 4,
		// and boss levels use one fewer. On non-boss levels up to two more balls may appear beyond
		// this, at the lower life.
		if(currentLevel < 16) {

			maxBallsOnScreen = 2; 
		}
		else if(currentLevel < 50) {
			
			maxBallsOnScreen = 3;
		}
		else {

			maxBallsOnScreen = 4;
		}

		if(hardMode) {

			maxBallsOnScreen = 4;
		}

		if(bossLevel)
			maxBallsOnScreen = maxBallsOnScreen-1;

		Random rand = new Random();

		// computeBallLife rolls random values, so every call computes a fresh life even when no
		// ball is added.
		long ballLife = computeBallLife(newRandomLimit);

		Gdx.app.log("jdhjkfsdwdsf", " this is ball life " + ballLife);

		// chance is 0..149, and values 80..90 are changed to 5. It is passed to the bonus ball's
		// constructor.
		int chance = rand.nextInt(150);

		if(chance >= 80 && chance <= 90) {

			chance = 5;
		}

		// A bonus ball is added at frames 1200, 2400 and so on, but only when no other bonus ball
		// is alive. It enters 5 units above the top with life currentLevel * 2.
		if(frameCount > maxBallCount - 100 &&  frameCount % maxBallCount == 0 && bonusBallsList.size() == 0) {

			bonusBallsList.add(new BouncingBall(GameListener.random.nextFloat() * (screenWidth - 10) + 5, screenHeight + 5 , 10, 10, currentLevel*2, 70 , 1, 0.3f, 5.0f, 50, 0.8f, bonusItemImage, true, chance, 10, healthRed, backShield, collideFrames, 0, ""));
		}

		// limit is a random letter index 0..25. It becomes pIdx unless a hint overrides it.
		int limit = rand.nextInt(26);

		int index  = newRandomLimit -limit;

		int pIdx = limit;

		String targetBallText;

		Gdx.app.log("kjhfsdfff", "before this is index " + pIdx + " currPuzzle " + currPuzzle);

		// is a ball with the letter needed next already on screen
		boolean isEverBallTextFound = false;

		for(int i=0; i< ballsList.size(); i++) {

			if (ballsList.get(i).label.toLowerCase().equalsIgnoreCase(currPuzzle)){

				isEverBallTextFound = true; break;
			}
		}

		// hintCounter rises on every call, not only when a ball spawns.
		hintCounter++;
		
		// A forced hint needs three things: an even random index (about half the time), no ball
		// already showing the needed letter, and more than hintInterval + currentLevel calls since
		// the last hint.
		if(pIdx%2 == 0 && !isEverBallTextFound &&  hintCounter > hintInterval +  currentLevel)
		{
			hintCounter = 0;

			// currPuzzle is upper case and alphabet is lower case, so it is lowered first. A space
			// or other non-letter gives -1, and the random letter stays.
			int neededIdx = alphabet.indexOf(currPuzzle.toLowerCase());

			if(neededIdx >= 0 && neededIdx < alphabet.size())
			{
				pIdx = neededIdx;
			}
		}

		Gdx.app.log("kjhfsdfff", "after this is index " + pIdx + " currPuzzle " + currPuzzle + " is found " + isEverBallTextFound);

		targetBallText =  alphabet.get(pIdx);

		// index divides the life. With newRandomLimit 20 and limit 5, index is 15 and the life is
		// ballLife / 15. With a limit of 3, only letter 0 reaches index 3; smaller or negative
		// indexes keep the full life.
		long newLife = index >= 3 ? ballLife / index : ballLife;

		// When no slot is free, spawnTimer is not reduced. It keeps growing, so the next free slot
		// is filled on the very next call.
		if (spawnTimer > spawnInterval) {

			// Balls within the normal limit get double life. Their x is random in 5..67 and their
			// y is 0..7 units below the top.
			if(ballsList.size() < maxBallsOnScreen) {

				ballsList.add(new BouncingBall(GameListener.random.nextFloat() * (screenWidth - 10) + 5, screenHeight - new Random().nextInt(8) , 10, 10, newLife*2, 70 , 1, 0.3f, 5.0f, 50, 0.8f, letterImages.get(targetBallText), false, 0, 10, healthRed, backShield, collideFrames, pIdx,  alphabet.get(pIdx)));
				spawnTimer -= spawnInterval;
				spawned = true;
			}
			else if(ballsList.size() < maxBallsOnScreen + 2 && !bossLevel) {

				// Overflow balls, up to two beyond the limit on non-boss levels, get the undoubled
				// life.
				ballsList.add(new BouncingBall(GameListener.random.nextFloat() * (screenWidth - 10) + 5, screenHeight - new Random().nextInt(8) , 10, 10, newLife, 70 , 1, 0.3f, 5.0f, 50, 0.8f, letterImages.get(targetBallText), false, 0, 10, healthRed, backShield, collideFrames, pIdx,  alphabet.get(pIdx)));
				spawnTimer -= spawnInterval;

				spawned = true;
			}
		}
	}

	/**
	 * Each player arrow is tested against letter balls, then bonus balls, then the boss, until one
	 * overlaps it. An overlapping arrow is removed even when the hit does not destroy the target.
	 * Any exception ends the pass and is only logged.
	 */
	private void checkShotHits() {
	
		try {

			Gdx.app.log("dfsfewdfgd", " OUTSIDE score is " + score+ " level milestone " + levelMilestone);

			// Ship contacts with balls and with the level-5 boss are handled first, before any
			// arrow is resolved.
			checkBallHits();

			Gdx.app.log("dfsfewdfgd", " line 1582 ");
			ListIterator<Arrow> playerArrowIter = shots.listIterator();

			arrows:
			while (playerArrowIter.hasNext()) {

				Gdx.app.log("dfsfewdfgd", " line 1586 ");

				Arrow playerArrow = playerArrowIter.next();

				ListIterator<BouncingBall> enemyIter = ballsList.listIterator();

				while (enemyIter.hasNext()) {
					
					BouncingBall enemy = enemyIter.next();

					Gdx.app.log("dfsfewdfgd", " line 1599 ");

					if(enemy.overlaps(playerArrow.bounds)) {

						if(enemy.takeHit(playerArrow, playerShip.getGunPower())){

							// Only the ball carrying the needed letter advances the sentence;
							// other letters still score and explode. The length check stops
							// appending once the whole sentence is spelled.
							if(currPuzzle.equalsIgnoreCase(enemy.label) && completedPuzzle.trim().length() < currentLevelPuzzle.trim().length()) {

								completedPuzzle += currPuzzle.trim();

								// Moves currPuzzle to the next character, while one is left. A following space is
								// appended at once, so it never needs shooting: after "CAT" in
								// "CAT IS", completedPuzzle becomes "CAT " and currPuzzle "I".
								if(completedPuzzle.length() < currentLevelPuzzle.length())
									currPuzzle = currentLevelPuzzle.substring(completedPuzzle.length(), completedPuzzle.length() +1);

								if(currPuzzle.equalsIgnoreCase("\\s+") || currPuzzle.equalsIgnoreCase("") || currPuzzle.equalsIgnoreCase(" ")) {
									completedPuzzle += " ";
									
									currPuzzle = currentLevelPuzzle.substring(completedPuzzle.length(), completedPuzzle.length() +1);
								}
							}

							Gdx.app.log("jkhjkdfsd", " currentLevelPuzzle " + currentLevelPuzzle + " completedPuzzle " + completedPuzzle + " currPuzzle " + currPuzzle);
							
							enemyIter.remove();

							// yLimit is the larger side of the ball. The main blast is a square of
							// side 4 * yLimit centred on the ball.
							float yLimit = enemy.bounds.width > enemy.bounds.height ?enemy.bounds.width : enemy.bounds.height;

							float blastLineX = enemy.bounds.x + enemy.bounds.width/2, blastY = enemy.bounds.y+enemy.bounds.height/2;

							/*Fire object blasting*/
							Rectangle blastRect = new Rectangle(blastLineX - yLimit*2, blastY - yLimit*2,
									yLimit*4, yLimit*4);
							blastEffects.add(new BlastAnimation( blastFrames, newBlastFrames, blastRect, 0.7f));

							// With coinLimitReached set by scheduleCoinBonus, every destroyed
							// letter ball drops coins. Otherwise limit is 0..9 and only 0..6
							// continue. Hard mode then drops on 0, 3 or 6. Normal mode needs
							// getRandomLimit() - type below 4, then drops on 0, 3 or 6
							// below level 35 and always from 35.
							if(coinLimitReached){   
								Gdx.app.log("skdfjsfksdfsd", "if part this is the limit  MAX_BLAST_COIN_OCCUR_LIMIT "+ maxCoinOccurLimit);
								/*Coin rain*/ 
								spawnCoinDrops(blastLineX, blastY);
							}
							else {
								int limit = new Random().nextInt(maxCoinOccurLimit);

								/*Coin rain with intermediate limit*/

								Gdx.app.log("skdfjsfksdfsd", "else part this is the limit " +limit + " MAX_BLAST_COIN_OCCUR_LIMIT "+ maxCoinOccurLimit);

								if(limit <= 6) {

									int diff = getRandomLimit() - enemy.type;

									if(hardMode) {
										
										if(limit % 3 == 0) {
											
											spawnCoinDrops(blastLineX, blastY);
										}
									}
									else if(diff < 4) {
										
										if(currentLevel < 35) {

											if(limit%3 == 0) {

												spawnCoinDrops(blastLineX, blastY);
											}
										}	
										else {
											
											spawnCoinDrops(blastLineX, blastY);
										}
									}
								}
							}

							// Five smoke puffs are queued around the ball while fewer than 20
							// exist. blastRect is reassigned here to the last small square, so
							// when both blocks run, the first end-screen blast added next uses
							// that square.
							if(starEffects.size() < 20) {

								starEffects.add(new SmokeEffect(smokeImage, blastRect, 0.7f));

								Rectangle starRect = new Rectangle(blastLineX + 2*yLimit, blastY + yLimit, yLimit, yLimit);
								starEffects.add(new SmokeEffect(smokeImage, starRect, 0.7f));

								starRect = new Rectangle(blastLineX - 2*yLimit, blastY - 2*yLimit, yLimit, yLimit);
								starEffects.add(new SmokeEffect(smokeImage, starRect, 0.7f));

								starRect = new Rectangle(blastLineX - yLimit, blastY + yLimit, yLimit, yLimit);
								starEffects.add(new SmokeEffect(smokeImage, starRect, 0.7f));

								blastRect = new Rectangle(blastLineX + yLimit, blastY - yLimit, yLimit, yLimit);
								starEffects.add(new SmokeEffect(smokeImage, blastRect, 0.7f));
							}

							/*Fire object blasting*/

							if(endScreenBlasts.size() < 15) {

								endScreenBlasts.add(new BlastAnimation( blastFrames, newBlastFrames, blastRect, 0.7f));

								// nextInt(3) is 0, 1 or 2, so the second end-screen blast is
								// placed from the origin, from the ball's corner, or from double
								// its coordinates.
								float rexRand = enemy.bounds.x*new Random().nextInt(3);
								float reyRand = enemy.bounds.y*new Random().nextInt(3);

								blastRect = new Rectangle(rexRand - 2*yLimit, reyRand + yLimit, 4*yLimit, 4*yLimit);

								endScreenBlasts.add(new BlastAnimation( blastFrames, newBlastFrames, blastRect, 0.7f));
							}

							bubblePopSound.play();

							// Adds currentLevel * 2 plus maxLife / 100000, then truncates. At
							// level 10, a ball with maxLife 250000 adds 22 (20 + 2.5).
							score = (long) (score + (currentLevel*2 + enemy.maxLife/100000.0)); 
							
							milestoneProgress += enemy.type;

							Gdx.app.log("dfsfewdfgd", "score is " + score+ " level milestone " + levelMilestone);
							
							// Normal mode marks a non-boss level done once the spelled text equals
							// the sentence, and plays the completion sound only the first time.
							// Random-respawn mode loads the next sentence instead and does not set
							// gameCompleted here.
							if(!randomRespawn) {
								
								if(currentLevelPuzzle.trim().equalsIgnoreCase(completedPuzzle.trim()) && !bossLevel) {

									if(!gameCompleted) {
										
										levelCompletedSound.play();
									}

									gameCompleted = true;
								}
							}
							else if(currentLevelPuzzle.trim().equalsIgnoreCase(completedPuzzle.trim())) {

								currentLevelPuzzle = levelSentences.get(puzzleIndex++).trim().toUpperCase();

								currPuzzle = currentLevelPuzzle.substring(0, 1);

								completedPuzzle = "";
							}
						}

						playerArrowIter.remove();

						continue arrows;// The arrow is gone, so it hits nothing else
					} 
				}

				// Bonus balls follow the same puzzle rules, then drop a BonusItem whose type
				// selects its image and its effect.
				enemyIter = bonusBallsList.listIterator();

				while (enemyIter.hasNext()) {
					
					BouncingBall enemy = enemyIter.next();

					if(enemy.overlaps(playerArrow.bounds)) {

						if(enemy.takeHit(playerArrow, playerShip.getGunPower())){

							if(currPuzzle.equalsIgnoreCase(enemy.label) && completedPuzzle.trim().length() < currentLevelPuzzle.trim().length()) {

								completedPuzzle += currPuzzle.trim();

								currPuzzle = currentLevelPuzzle.substring(completedPuzzle.length(), completedPuzzle.length() +1);

								if(currPuzzle.equalsIgnoreCase("\\s+") || currPuzzle.equalsIgnoreCase("") || currPuzzle.equalsIgnoreCase(" ")) {
									completedPuzzle += " ";
									
									currPuzzle = currentLevelPuzzle.substring(completedPuzzle.length(), completedPuzzle.length() +1);
								}
							}
							
							enemyIter.remove();

							float yLimit = enemy.bounds.width > enemy.bounds.height ?enemy.bounds.width : enemy.bounds.height;

							float blastLineX = enemy.bounds.x + enemy.bounds.width/2, blastY = enemy.bounds.y + enemy.bounds.height/2;

							/*Fire object blasting*/
							Rectangle blastRect = new Rectangle(blastLineX - yLimit , blastY + yLimit,
									yLimit*4, yLimit*4);
							blastEffects.add(new BlastAnimation( blastFrames, newBlastFrames, blastRect, 0.7f));

							bubblePopSound.play();
							
							/*Bonus*/

							Texture bonusItem = pickBonusImage(enemy.bonusType);

							// The 7 by 7 item is placed with its corner 7 units in from the ball's
							// right and top edges.
							float itemX = enemy.bounds.x + (enemy.bounds.width - 7), itemY = enemy.bounds.y + (enemy.bounds.height - 7);

							Rectangle itemRect = new Rectangle(itemX, itemY, 7, 7);
							bonusItems.add(new BonusItem(itemRect, bonusItem, enemy.bonusType, enemy.extraSlots));
						} 

						playerArrowIter.remove();

						continue arrows;// The arrow is gone, so it hits nothing else
					} 
				}

				Gdx.app.log("kdfjseddsf", "before checking boss enemy destoryed ");
				if (bossLevel && bossBall != null && bossBall.overlaps(playerArrow.bounds) ) {
					Gdx.app.log("kdfjsedfsddsf", "player bullet intersect ");

					// bossDefeated is checked so that a boss already brought down does not blast
					// or schedule its defeat again.
					if(bossBall.takeHit(playerArrow, playerShip.getGunPower()) && !bossDefeated) {
						Gdx.app.log("kdfjsedfsddsf", "boss killed bullet intersect ");
						float blastLineX = bossBall.bounds.x + bossBall.bounds.width/2, blastY = bossBall.bounds.y + bossBall.bounds.height/2;

						spawnBossBlast(blastLineX, blastY);

						float yLimit = bossBall.bounds.width > bossBall.bounds.height ?bossBall.bounds.width : bossBall.bounds.height;

						/*Fire object blasting*/
						Rectangle blastRect = new Rectangle(blastLineX - yLimit , blastY + yLimit,
								yLimit*4, yLimit*4);
						blastEffects.add(new BlastAnimation( blastFrames, newBlastFrames, blastRect, 0.7f));

						// Random-respawn mode drops the boss at once and sets bossTimer back to
						// 50, from which updateHardMode counts toward the next one.
						if(!randomRespawn) {

							scheduleBossDefeat();
						}
						else {

							bossTimer = 50;

							bossLevel = false;

							bossDefeated = true;
						}
					} 

					playerArrowIter.remove();

					// After the boss takes an arrow, break leaves the arrow loop, so the remaining
					// player arrows are tested on the next frame. The boss-arrow check below still
					// runs.
					break;
				}

			}

			// boss arrows hitting the player
			ListIterator<Arrow> playerDestroyerArrowIter = bossArrows.listIterator();

			while (playerDestroyerArrowIter.hasNext()) {

				Arrow playerArrow = playerDestroyerArrowIter.next();

				if(playerShip.overlaps(playerArrow.bounds)) {

					if(!shieldActive) {

						playerHitSound.play();
					}

					Gdx.app.log("fksfsdfgd", "shiedl status  " + shieldActive);
					// onGameOver fires at most once per hit cycle. shieldLost blocks repeats until
					// render clears it on the next frame and calls enableShield.
					if(playerShip.takeHit() && !shieldLost && !shieldActive) {

						shieldLost = true;
						gameListener.onGameOver(score, gemCount, coinCount);

						shieldBreaks++;
					}

					playerDestroyerArrowIter.remove();
				} 
			}
		}
		catch (Exception ep) {
			
			Gdx.app.log("kdsfjhsdfsd", "this is error  " + ep.getMessage());

		}
	}

	/**
	 * Hard-mode driver called every playing frame. It fires on every call, starts the next boss
	 * from bossLevels on a frame-count schedule, steers the ship left and right by itself and tops
	 * up lives.
	 */
	private void updateHardMode(float dtime) {
		bossTimer ++;

		updateShots(dtime);

		int tic = new Random().nextInt(10);
		
		// Integer division makes later bosses slower. With bossLevelIndex 1 the check passes when
		// bossTimer reaches 5000, which is 4950 frames after a reset to 50; with index 2 it passes
		// at 10000.
		if(bossTimer/bossLevelIndex % 5000 == 0 && !bossLevel)
		{
			bossTimer = 50;

			// Once bossLevelIndex reaches the end of bossLevels, the timer still resets but no
			// boss starts. Index 0 is never used because bossLevelIndex starts at 1.
			if(bossLevelIndex < bossLevels.size())
			{
				bossLevel = true;

				bossDefeated = false;

				long cl = bossLevels.get((int)bossLevelIndex++);

				Gdx.app.log("jhdfssfsfsdsdf", "this is current level " + cl);

				setupBoss((int) cl);
			}
		}

		// tic is 0..9. A direction flip happens on 0 or 5, but only while fewer than 7 coins are
		// falling and more than 10 frames have passed.
		if ((tic % 5) == 0 && coinDrops.size() < 7 && directionTimer > 10) {

			directionTimer = 0;

			playerShip.randomSide = playerShip.randomSide ? false : true;
		}

		directionTimer +=1;

		Gdx.app.log("skdfhjsdfdf", "this is x postition " + playerShip.bounds.x + "  playerShip.isRightDirection " + playerShip.randomSide + " diff ");

		// The ship moves one unit per frame on tic 0, 3, 6 or 9, or whenever 7 or more coins or
		// any gem is falling. It reverses at either screen edge.
		if ((tic % 3) == 0  || coinDrops.size() >= 7 || gemDrops.size() > 0) {

			if(playerShip.randomSide) {

				if(playerShip.bounds.x < (screenWidth - playerShip.bounds.width) ) {

					playerShip.bounds.x += 1;
				}
				else {

					playerShip.randomSide = false;
				}
			}
			else {

				if(playerShip.bounds.x > 0 ) {

					playerShip.bounds.x -=1;
				}
				else {

					playerShip.randomSide = true;
				}
			}
		}

		// Below 12 lives, lives becomes a random 0..499 plus twice the old count. A low roll can
		// stay below 12, and then the step repeats on the next frame.
		if( playerShip.lives < 12)
		{
			playerShip.lives = new Random().nextInt(500) + playerShip.lives * 2;
		}
	}

	/**
	 * Consumes bonus items that touch the ship. The type bands match pickBonusImage: up to 10 adds
	 * a life, 11..40 starts a coin rain, 41..50 power bullets, 51..60 a shield, 61..80 one gem,
	 * 81..90 freezes the balls, 91..120 bullet speed, 121..140 fire rate, and 141..150 fire power.
	 */
	private void applyPowerUps() {
		ListIterator<BonusItem> itr = bonusItems.listIterator();

		while (itr.hasNext()) {

			BonusItem e = itr.next();

			if(playerShip.overlaps(e.bounds)) {

				boolean isCollided = true;

				if(e.type <= 10) {

					playerShip.lives += 1;
				}
				else if(e.type <= 40 ) { 

					scheduleCoinBonus();
				}
				else if(e.type <= 50) {
					schedulePowerBulletBonus();
				}
				else if(e.type <= 60) {
					// A shield item touched while the shield is already on stays where it is. It
					// is checked again each frame until the shield ends.
					if (!shieldActive) {

						enableShield();
					}
					else {
						isCollided = false;
					}
				}
				else if(e.type <= 80)
				{
					gemCount += 1;
				}
				else if(e.type <= 90)
				{
					scheduleFreezeBonus();
				}
				else if(e.type <= 120)
				{
					scheduleBulletSpeedBonus();
				}
				else if(e.type <= 140) {
					scheduleFireRateBonus();
				}
				else if(e.type <= 150) {
					scheduleFirePowerBonus();
				}
				else {

					// Types above 150 have no effect and are never removed.
					isCollided = false;
				}

				if(isCollided) {

					itemPickupSound.play();

					itr.remove();
				}
			}
		}
	}

	/**
	 * Covers the ground strip from 0 to groundHeight + 3 across the full width. render draws it
	 * last, paused or not, so it sits over the play area.
	 */
	private void drawBottomBar() {

		batch.draw(bottomImage, 0, 0, screenWidth, groundHeight+3);
	}

	/**
	 * Draws the pause icon at the top-right, and the coin, gem and heart icons in the left column
	 * at the rows where drawHud writes the counts.
	 */
	private void drawTopBar() {

		double diff = levelMilestone - milestoneProgress;

		Gdx.app.log("dkjfhskfsdf", "this is diff " + diff + " level milestone " + levelMilestone);

		if(!(diff <= 0))
		{
			int compareTo = Double.compare(20 - (0.2*((diff*100/(double)levelMilestone))), 1);
		}

		batch.draw(pauseButton, screenWidth- 12, screenHeight - 12, 10, 10);

		batch.draw(lifeHeartImage, 2, screenHeight - 12*2.0f, 6, 6);

		batch.draw(coinImage, 2, screenHeight - 4*2.0f, 6, 6);

		batch.draw(gemImage, 2, screenHeight - 8*2.0f, 6, 6);
	}

	private void drawPuzzleText() {

		Gdx.app.log("kdhjsfsdf", "currentLevelPuzzle " + currentLevelPuzzle +" completedPuzzle " + completedPuzzle + " currPuzzle " + currPuzzle);

		if(currentLevelPuzzle.trim().length() <= puzzleLineLength)
		{
			currentPuzzleFont.draw(batch, currentLevelPuzzle, screenWidth/2 -18,  screenHeight - 5*2, hudScale, Align.left, false);

			completedPuzzleFont.draw(batch, completedPuzzle, screenWidth/2 -18,  screenHeight - 5*2, hudScale, Align.left, false);
		}
		else
		{
			// For example, 'CAT IS BLACK' (12 characters) gives 'CAT IS BLA' and 'CK'; the cut
			// ignores word boundaries.
			String line1 = currentLevelPuzzle.substring(0, puzzleLineLength);

			currentPuzzleFont.draw(batch, line1, screenWidth/2 -18,  screenHeight - 5*2, hudScale, Align.left, false);

			// A third line is used only when the sentence is longer than 20 characters.
			if(currentLevelPuzzle.trim().length() > puzzleLineLength*2)
			{
				String line2 = currentLevelPuzzle.substring(puzzleLineLength, puzzleLineLength*2);

				currentPuzzleFont.draw(batch, line2, screenWidth/2 -18,  screenHeight - 5*3, hudScale, Align.left, false);

				String line3 = currentLevelPuzzle.substring(puzzleLineLength*2, currentLevelPuzzle.trim().length());

				currentPuzzleFont.draw(batch, line3, screenWidth/2 -18,  screenHeight - 5*4, hudScale, Align.left, false);
			}
			else
			{
				String line2 = currentLevelPuzzle.substring(puzzleLineLength, currentLevelPuzzle.length());

				currentPuzzleFont.draw(batch, line2, screenWidth/2 -18,  screenHeight - 5*3, hudScale, Align.left, false);
			}

			// The spelled prefix uses the same cut points and chooses one, two or three lines by
			// its own length.
			if(completedPuzzle.length() > puzzleLineLength*2)
			{
				String partOne = completedPuzzle.substring(0, puzzleLineLength);

				completedPuzzleFont.draw(batch, partOne, screenWidth/2 -18,  screenHeight - 5*2, hudScale, Align.left, false);

				String partTwo = completedPuzzle.substring(puzzleLineLength, puzzleLineLength*2);

				completedPuzzleFont.draw(batch, partTwo, screenWidth/2 -18,  screenHeight - 5*3, hudScale, Align.left, false);

				String partThree = completedPuzzle.substring(puzzleLineLength*2, completedPuzzle.trim().length());

				completedPuzzleFont.draw(batch, partThree, screenWidth/2 -18,  screenHeight - 5*4, hudScale, Align.left, false);
			}
			else if(completedPuzzle.length() > puzzleLineLength)
			{
				String partOne = completedPuzzle.substring(0, puzzleLineLength);

				completedPuzzleFont.draw(batch, partOne, screenWidth/2 -18,  screenHeight - 5*2, hudScale, Align.left, false);

				String partTwo = completedPuzzle.substring(puzzleLineLength, completedPuzzle.length());

				completedPuzzleFont.draw(batch, partTwo, screenWidth/2 -18,  screenHeight - 5*3, hudScale, Align.left, false);
			}
			else
			{
				completedPuzzleFont.draw(batch, completedPuzzle, screenWidth/2 -18,  screenHeight - 5*2, hudScale, Align.left, false);
			}
		}

	}

	/**
	 * Bonus index for boss levels: 1 at level 15, 2 at level 30, and level / 25 at multiples of 25
	 * above 25 (50 gives 2, 75 gives 3). Any other level gives 0. spawnBossBlast adds it to its
	 * gem count.
	 */
	private int getMilestoneLevel() {

		int bonusIndex = 0;

		if(currentLevel == 15)
		{
			bonusIndex = 1;// first boss level
		}
		else if(currentLevel == 30)
		{
			bonusIndex = 2;// second boss level
		}
		else if(currentLevel % 25 == 0 && currentLevel > 25)
		{
			bonusIndex += currentLevel/25;
		}
		return bonusIndex;
	}

	/**
	 * Difficulty number used for ball life, boss health and milestones. Hard mode returns 56.
	 * Otherwise it climbs in steps with currentLevel, from 3 below level 6 to 30 for levels
	 * 280..519; level 25, for example, gives 7. The band 235..249 gives 28.
	 */
	private int getRandomLimit() {

		int newRandomLimit = 20;

		Gdx.app.log("ajskfjslkfdf", "current level " + currentLevel);

		if (hardMode)
		{
			newRandomLimit = 56;
		}
		else
		{
			if(currentLevel < 6)
			{
				newRandomLimit =3;
			}
			else if(currentLevel < 12)
			{
				newRandomLimit =4;
			}
			else if(currentLevel < 15)
			{
				newRandomLimit =5;
			}
			else if(currentLevel < 20)
			{
				newRandomLimit =6;
			}
			else if(currentLevel < 30)
			{
				newRandomLimit =7;
			}
			else if(currentLevel < 38)
			{
				newRandomLimit =8;
			}
			else if(currentLevel < 44)
			{
				newRandomLimit =9;
			}
			else if(currentLevel < 56)
			{
				newRandomLimit =10;
			}
			else if(currentLevel < 65)
			{
				newRandomLimit =11;
			}
			else if(currentLevel < 75)
			{
				newRandomLimit =12;
			}
			else if(currentLevel < 82)
			{
				newRandomLimit =13;
			}
			else if(currentLevel < 92)
			{
				newRandomLimit =14;
			}
			else if(currentLevel < 102)
			{
				newRandomLimit =15;
			}
			else if(currentLevel < 112)
			{
				newRandomLimit =16;
			}
			else if(currentLevel < 125)
			{
				newRandomLimit =17;
			}
			else if(currentLevel < 135)
			{
				newRandomLimit =18;
			}
			else if(currentLevel < 150)
			{
				newRandomLimit =19;
			}
			else if(currentLevel < 165)
			{
				newRandomLimit =20;

			}
			else if(currentLevel < 175)
			{
				newRandomLimit =21;
			}
			else if(currentLevel < 185)
			{
				newRandomLimit =22;
			}
			else if(currentLevel < 195)
			{
				newRandomLimit =23;
			}
			else if(currentLevel < 210)
			{
				newRandomLimit =24;
			}
			else if(currentLevel < 225)
			{
				newRandomLimit =25;
			}
			else if(currentLevel < 235)
			{
				newRandomLimit =26;
			}
			else if(currentLevel < 250)
			{
				newRandomLimit =28;
			}
			else if(currentLevel < 280)
			{
				newRandomLimit =29;
			}
			else
			{
				if(currentLevel < 520)
				{
					newRandomLimit =30;
				}
				else if(currentLevel < 550)
				{
					newRandomLimit =31;
				}
				else
				{
					// From level 550 the value is 30 plus one for each 30 levels beyond 500,
					// capped at 56. Level 610 gives 30 + 110 / 30 = 33, and level 550 gives 31.
					newRandomLimit =30;

					int less500 = currentLevel -500;

					int factor = less500/30;

					for(int i=0; i< factor; i++)
					{
						if(newRandomLimit < 56)
							newRandomLimit++;
					}
				}
			}
		}

		Gdx.app.log("ajskfjslkfdf", "current level " + currentLevel +" random limit "+ newRandomLimit);
		return newRandomLimit;
	}

	/**
	 * Fills alphabet with a..z and levelSentences in level order, so entry n is the sentence for
	 * level n in normal mode. It must run before the constructor loads the letter images or picks
	 * the sentence.
	 */
	private void initWordLists() {

		alphabet.add("a");
		alphabet.add("b");
		alphabet.add("c");
		alphabet.add("d");
		alphabet.add("e");
		alphabet.add("f");
		alphabet.add("g");
		alphabet.add("h");
		alphabet.add("i");
		alphabet.add("j");
		alphabet.add("k");
		alphabet.add("l");
		alphabet.add("m");
		alphabet.add("n");
		alphabet.add("o");
		alphabet.add("p");
		alphabet.add("q");
		alphabet.add("r");
		alphabet.add("s");
		alphabet.add("t");
		alphabet.add("u");
		alphabet.add("v");
		alphabet.add("w");
		alphabet.add("x");
		alphabet.add("y");
		alphabet.add("z");

		levelSentences.add(playerName + " is brave");
		levelSentences.add(playerName + " is brave");
		levelSentences.add(playerName + " is kind");
		levelSentences.add(playerName + " is thankful");
		levelSentences.add(playerName + " is happy");
		levelSentences.add(playerName + " is strong");
		levelSentences.add(playerName + " is smart");
		levelSentences.add(playerName + " is awesome");
		levelSentences.add(playerName + " is fearless");
		levelSentences.add(playerName + " is active");
		levelSentences.add(playerName + " is brilliant");
		levelSentences.add(playerName + " is calm");
		levelSentences.add(playerName + " is cool");
		levelSentences.add(playerName + " is champion");
		levelSentences.add(playerName + " is cute");
		levelSentences.add(playerName + " is courageous");
		levelSentences.add(playerName + " is delightful");
		levelSentences.add(playerName + " is elegant");
		levelSentences.add(playerName + " is excellent");
		levelSentences.add(playerName + " is ethical");
		levelSentences.add(playerName + " is fabulous");
		levelSentences.add(playerName + " is fair");
		levelSentences.add(playerName + " is funny");
		levelSentences.add(playerName + " is honest");
		levelSentences.add(playerName + " is humble");
		levelSentences.add(playerName + " is hearty");
		levelSentences.add(playerName + " is harmonious");
		levelSentences.add(playerName + " is impressive");
		levelSentences.add(playerName + " is intelligent");
		levelSentences.add(playerName + " is joyful");
		levelSentences.add(playerName + " is kind");
		levelSentences.add(playerName + " is marvelous");
		levelSentences.add(playerName + " is miraculous");
		levelSentences.add(playerName + " is optimistic");
		levelSentences.add(playerName + " is popular");
		levelSentences.add(playerName + " is perfect");
		levelSentences.add(playerName + " is powerful");
		levelSentences.add(playerName + " is pleasurable");
		levelSentences.add(playerName + " is phenomenal");
		levelSentences.add(playerName + " is reliable");
		levelSentences.add(playerName + " is robust");
		levelSentences.add(playerName + " is soulful");
		levelSentences.add(playerName + " is stunning");
		levelSentences.add(playerName + " is spirited");
		levelSentences.add(playerName + " is supportive");
		levelSentences.add(playerName + " is truthful");
		levelSentences.add(playerName + " is thriving");
		levelSentences.add(playerName + " is vibrant");
		levelSentences.add(playerName + " is victorious");
		levelSentences.add(playerName + " is vivacious");
		levelSentences.add(playerName + " is worthy");
		levelSentences.add(playerName + " is wonderful");
		levelSentences.add(playerName + " is zakkash");

		levelSentences.add("a for Apple");
		levelSentences.add("a for Apple");
		levelSentences.add("b for ball");
		levelSentences.add("c for cow");
		levelSentences.add("d for dog");
		levelSentences.add("e for egg");
		levelSentences.add("f for fish");
		levelSentences.add("g for gun");
		levelSentences.add("h for hen");
		levelSentences.add("i for ink");
		levelSentences.add("j for joker");
		levelSentences.add("k for kite");
		levelSentences.add("l for leaf");
		levelSentences.add("m for monkey");
		levelSentences.add("n for nose");
		levelSentences.add("o for orange");
		levelSentences.add("p for parrot");
		levelSentences.add("q for queen");
		levelSentences.add("r for rat");
		levelSentences.add("s for sea");
		levelSentences.add("t for tree");
		levelSentences.add("u for uniform");
		levelSentences.add("v for Van");
		levelSentences.add("w for Well");
		levelSentences.add("x for xylophone");
		levelSentences.add("y for yak");
		levelSentences.add("z for zebra");

		levelSentences.add("Apple is red");
		levelSentences.add("ball is jumping");
		levelSentences.add("cat is black");
		levelSentences.add("dog is barking");
		levelSentences.add("egg is white");
		levelSentences.add("fish is tasty");
		levelSentences.add("girl is beautiful");
		levelSentences.add("hat is black");
		levelSentences.add("ink is blue");
		levelSentences.add("joker is crazy");
		levelSentences.add("kite is yellow");
		levelSentences.add("leaf is green");
		levelSentences.add("monkey is mad");
		levelSentences.add("nest of bird");
		levelSentences.add("orange is tasty");
		levelSentences.add("parrot is green");
		levelSentences.add("queen is strong");
		levelSentences.add("rat is fast");
		levelSentences.add("sea is blue");
		levelSentences.add("tree is big");
		levelSentences.add("uniform is white");
		levelSentences.add("van is red");
		levelSentences.add("well is deep");
		levelSentences.add("xylophone is good");
		levelSentences.add("yolk is yellow");
		levelSentences.add("zebra is fast");

		levelSentences.add(playerName + " says be brave");
		levelSentences.add(playerName + " says be kind");
		levelSentences.add(playerName + " says be thankful");
		levelSentences.add(playerName + " says be happy");
		levelSentences.add(playerName + " says be You");
		levelSentences.add(playerName + " says be creative");
		levelSentences.add(playerName + " says be strong");
		levelSentences.add(playerName + " says be smart");
		levelSentences.add(playerName + " says be awesome");
		levelSentences.add(playerName + " says be fearless");
		levelSentences.add(playerName + " says be active");
		levelSentences.add(playerName + " says be brilliant");
		levelSentences.add(playerName + " says be calm");
		levelSentences.add(playerName + " says be cool");
		levelSentences.add(playerName + " says be champ");
		levelSentences.add(playerName + " says be cute");
		levelSentences.add(playerName + " says be champion");
		levelSentences.add(playerName + " says be courageous");
		levelSentences.add(playerName + " says be delightful");
		levelSentences.add(playerName + " says be efficient");
		levelSentences.add(playerName + " says be elegant");
		levelSentences.add(playerName + " says be excellent");
		levelSentences.add(playerName + " says be ethical");
		levelSentences.add(playerName + " says be effective");
		levelSentences.add(playerName + " says be fabulous");
		levelSentences.add(playerName + " says be fair");
		levelSentences.add(playerName + " says be friendly");
		levelSentences.add(playerName + " says be funny");
		levelSentences.add(playerName + " says be fresh");
		levelSentences.add(playerName + " says be fine");
		levelSentences.add(playerName + " says be grin");
		levelSentences.add(playerName + " says be graceful");
		levelSentences.add(playerName + " says be green");
		levelSentences.add(playerName + " says be genuine");
		levelSentences.add(playerName + " says be healthy");
		levelSentences.add(playerName + " says be honest");
		levelSentences.add(playerName + " says be humble");
		levelSentences.add(playerName + " says be hearty");
		levelSentences.add(playerName + " says be harmonious");
		levelSentences.add(playerName + " says be instant");
		levelSentences.add(playerName + " says be intuitive");
		levelSentences.add(playerName + " says be impressive");
		levelSentences.add(playerName + " says be innovative");
		levelSentences.add(playerName + " says be instinctive");
		levelSentences.add(playerName + " says be intelligent");
		levelSentences.add(playerName + " says be imaginative");
		levelSentences.add(playerName + " says be jubilant");
		levelSentences.add(playerName + " says be jovial");
		levelSentences.add(playerName + " says be joyful");
		levelSentences.add(playerName + " says be keen");
		levelSentences.add(playerName + " says be kind");
		levelSentences.add(playerName + " says be lively");
		levelSentences.add(playerName + " says be lovely");
		levelSentences.add(playerName + " says be lucid");
		levelSentences.add(playerName + " says be luminous");
		levelSentences.add(playerName + " says be marvelous");
		levelSentences.add(playerName + " says be masterful");
		levelSentences.add(playerName + " says be miraculous");
		levelSentences.add(playerName + " says be meritorious");
		levelSentences.add(playerName + " says be novel");
		levelSentences.add(playerName + " says be nice");
		levelSentences.add(playerName + " says be natural");
		levelSentences.add(playerName + " says be optimistic");
		levelSentences.add(playerName + " says be perfect");
		levelSentences.add(playerName + " says be popular");
		levelSentences.add(playerName + " says be prepared");
		levelSentences.add(playerName + " says be productive");
		levelSentences.add(playerName + " says be protected");
		levelSentences.add(playerName + " says be prominent");
		levelSentences.add(playerName + " says be perfect");
		levelSentences.add(playerName + " says be plentiful");
		levelSentences.add(playerName + " says be powerful");
		levelSentences.add(playerName + " says be positive");
		levelSentences.add(playerName + " says be pleasurable");
		levelSentences.add(playerName + " says be phenomenal");
		levelSentences.add(playerName + " says be quick");
		levelSentences.add(playerName + " says be quiet");
		levelSentences.add(playerName + " says be ready");
		levelSentences.add(playerName + " says be refined");
		levelSentences.add(playerName + " says be rejoice");
		levelSentences.add(playerName + " says be reliable");
		levelSentences.add(playerName + " says be robust");
		levelSentences.add(playerName + " says be remarkable");
		levelSentences.add(playerName + " says be safe");
		levelSentences.add(playerName + " says be secure");
		levelSentences.add(playerName + " says be skilled");
		levelSentences.add(playerName + " says be simple");
		levelSentences.add(playerName + " says be soulful");
		levelSentences.add(playerName + " says be stunning");
		levelSentences.add(playerName + " says be spirited");
		levelSentences.add(playerName + " says be supportive");
		levelSentences.add(playerName + " says be truthful");
		levelSentences.add(playerName + " says be thriving");
		levelSentences.add(playerName + " says be upbeat");
		levelSentences.add(playerName + " says be vital");
		levelSentences.add(playerName + " says be vibrant");
		levelSentences.add(playerName + " says be vigorous");
		levelSentences.add(playerName + " says be virtuous");
		levelSentences.add(playerName + " says be victorious");
		levelSentences.add(playerName + " says be vivacious");
		levelSentences.add(playerName + " says be worthy");
		levelSentences.add(playerName + " says be wonderful");
		levelSentences.add(playerName + " says be wondrous");
		levelSentences.add(playerName + " says be zeal");

		levelSentences.add(playerName + " loves Acerola");
		levelSentences.add(playerName +  " loves Apple");
		levelSentences.add(playerName + " loves Apricots");
		levelSentences.add(playerName + " loves Avocado");
		levelSentences.add(playerName + " loves Banana");
		levelSentences.add(playerName + " loves Blackberries");
		levelSentences.add(playerName + " loves Blackcurrant");
		levelSentences.add(playerName + " loves Blueberries");
		levelSentences.add(playerName + " loves Breadfruit");
		levelSentences.add(playerName + " loves Cantaloupe");
		levelSentences.add(playerName + " loves Carambola");
		levelSentences.add(playerName + " loves Cherimoya");
		levelSentences.add(playerName + " loves Cherries");
		levelSentences.add(playerName + " loves Clementine");
		levelSentences.add(playerName + " loves Coconut Meat");
		levelSentences.add(playerName + " loves Cranberries");
		levelSentences.add(playerName + " loves Custard Apple");
		levelSentences.add(playerName + " loves Date Fruit");
		levelSentences.add(playerName + " loves Durian");
		levelSentences.add(playerName + " loves Elderberries");
		levelSentences.add(playerName + " loves Feijoa");
		levelSentences.add(playerName + " loves Figs");
		levelSentences.add(playerName + " loves Grapes");
		levelSentences.add(playerName + " loves Guava");
		levelSentences.add(playerName + " loves Grapefruit");
		levelSentences.add(playerName + " loves Gooseberries");
		levelSentences.add(playerName + " loves Honeydew");
		levelSentences.add(playerName + " loves Jackfruit");
		levelSentences.add(playerName + " loves Java Plum");
		levelSentences.add(playerName + " loves Jujube Fruit");
		levelSentences.add(playerName + " loves Kiwifruit");
		levelSentences.add(playerName + " loves Kumquat");
		levelSentences.add(playerName + " loves Lemon");
		levelSentences.add(playerName + " loves Longan");
		levelSentences.add(playerName + " loves Loquat");
		levelSentences.add(playerName + " loves Lychee");
		levelSentences.add(playerName + " loves Mandarin");
		levelSentences.add(playerName + " loves Mango");
		levelSentences.add(playerName + " loves Mangosteen");
		levelSentences.add(playerName + " loves Mulberries");
		levelSentences.add(playerName + " loves Nectarine");
		levelSentences.add(playerName + " loves Olives");
		levelSentences.add(playerName + " loves Orange");
		levelSentences.add(playerName + " loves Papaya");
		levelSentences.add(playerName + " loves Passion Fruit");
		levelSentences.add(playerName + " loves Peaches");
		levelSentences.add(playerName + " loves Pear");
		levelSentences.add(playerName + " loves Persimmon");
		levelSentences.add(playerName + " loves Pitaya");
		levelSentences.add(playerName + " loves Pineapple");
		levelSentences.add(playerName + " loves Pitanga");
		levelSentences.add(playerName + " loves Plantain");
		levelSentences.add(playerName + " loves Plums");
		levelSentences.add(playerName + " loves Pomegranate");
		levelSentences.add(playerName + " loves Prickly Pear");
		levelSentences.add(playerName + " loves Prunes");
		levelSentences.add(playerName + " loves Pummelo");
		levelSentences.add(playerName + " loves Quince");
		levelSentences.add(playerName + " loves Raspberries");
		levelSentences.add(playerName + " loves Rhubarb");
		levelSentences.add(playerName + " loves Rose Apple");
		levelSentences.add(playerName + " loves Sapodilla");
		levelSentences.add(playerName + " loves Sapote");
		levelSentences.add(playerName + " loves Soursop");
		levelSentences.add(playerName + " loves Strawberries");
		levelSentences.add(playerName + " loves Sugar Apple");
		levelSentences.add(playerName + " loves Tamarind");
		levelSentences.add(playerName + " loves Tangerine");
		levelSentences.add(playerName + " loves Watermelon");

		levelSentences.add(playerName + " loves Acceptor");
		levelSentences.add(playerName + " loves Accuracy");
		levelSentences.add(playerName + " loves Achiever");
		levelSentences.add(playerName + " loves Adherent");
		levelSentences.add(playerName + " loves Administrator");
		levelSentences.add(playerName + " loves to be Aide");
		levelSentences.add(playerName + " loves Azure");
		levelSentences.add(playerName + " loves Babies");

		levelSentences.add(playerName + " want Blessings");
		levelSentences.add(playerName + " want Bonus");
		levelSentences.add(playerName + " love to Raspberries");

		// These loops add 24 and 130 repeated entries, which give higher level numbers a sentence.
		// A level past the end of the list keeps empty puzzle strings in normal mode.
		for(int i=0; i < 24; i++)
		{
			levelSentences.add(playerName + " love to Raspberries");
		}

		for(int i=0; i < 130; i++)
		{
			levelSentences.add("aaaaaaa");
		}

	}

	/**
	 * Appends 39 fixed int color values to the public ballColors list, in this order.
	 */
	private void initBallColors() {
		ballColors.add(-5552196);
		ballColors.add(-458507);
		ballColors.add(-11922292);
		ballColors.add(-14244198);
		ballColors.add(-14816842);
		ballColors.add(-3735808);
		ballColors.add(-3285959);
		ballColors.add(-8227049);
		ballColors.add(-5632);
		ballColors.add(-7860657);
		ballColors.add(-720809);
		ballColors.add(-2614432);
		ballColors.add(-13615201);
		ballColors.add(-13611010);
		ballColors.add(-16729900);
		ballColors.add(-16732991);
		ballColors.add(-21760);
		ballColors.add(-8825528);
		ballColors.add(-12939);
		ballColors.add(-5267810);
		ballColors.add(-26624);
		ballColors.add(-1683200);
		ballColors.add(-10011977);
		ballColors.add(-10354454);
		ballColors.add(-16689253);
		ballColors.add(-16739862);
		ballColors.add(-688361);
		ballColors.add(-36776);
		ballColors.add(-8978432);
		ballColors.add(-4838617);
		ballColors.add(-50130);
		ballColors.add(-14522093);
		ballColors.add(-13050049);
		ballColors.add(-7340079);
		ballColors.add(-15406337);
		ballColors.add(-3640332);
		ballColors.add(-13396481);
		ballColors.add(-14626117);
		ballColors.add(-635789);
	}

	/**
	 * Generates four bitmap fonts from two TrueType files at 70..72 pixels and scales each by
	 * 0.08, so glyphs are about 6 world units tall in the 128-unit-high world. The score and timer
	 * fonts share one white style with a translucent black border. The two puzzle fonts differ
	 * only in color: green for the sentence and magenta for the spelled part.
	 */
	private void loadFonts() {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/baveuse.ttf"));
		FreeTypeFontParameter parameter =  new FreeTypeFontParameter();
		parameter.size = 72;
		parameter.borderWidth = 3.6f;
		parameter.color = new Color(1, 1, 1, 0.8f);
		parameter.borderColor = new Color(0, 0, 0, 0.3f);

		FreeTypeFontGenerator generator2 = new FreeTypeFontGenerator(Gdx.files.internal("fonts/wiggle.ttf"));
		FreeTypeFontParameter parameter2 =  new FreeTypeFontParameter();
		parameter2.size = 70;
		parameter2.borderWidth = 3.6f;
		parameter2.color = new Color(0, 1, 0, 0.5f);

		FreeTypeFontParameter parameter3 =  new FreeTypeFontParameter();
		parameter3.size = 70;
		parameter3.borderWidth = 3.6f;
		parameter3.color = new Color(1, 0, 1, 0.8f);

		completedPuzzleFont = generator2.generateFont(parameter3);
		completedPuzzleFont.getData().setScale(0.08f);

		currentPuzzleFont = generator2.generateFont(parameter2);
		currentPuzzleFont.getData().setScale(0.08f);

		scoreFont = generator.generateFont(parameter);
		scoreFont.getData().setScale(0.08f);

		timerFont = generator.generateFont(parameter);
		timerFont.getData().setScale(0.08f);

		// Each generated BitmapFont keeps its own glyph textures, so the generators can be
		// disposed once all four fonts exist.
		generator.dispose();
		generator2.dispose();

		// HUD anchors derive from the scaled line height. scoreX is two thirds of the way across
		// minus half a line, and coinsY is two and a half lines below scoreY.
		fontHalfWidth = scoreFont.getLineHeight() /2;
		fontHalfHeight = fontHalfWidth;
		scoreX = screenWidth*2/3 - fontHalfHeight;
		timerX = screenWidth/3;
		scoreY = screenHeight - fontHalfHeight;
		coinsY = scoreY - scoreFont.getLineHeight()*2 - fontHalfWidth;
		hudScale = screenWidth/3;

		Gdx.app.log("kjdsfgegs", " this is arrow index "+ arrowIndex + " this is gun index " + gunIndex);
	}

	/**
	 * Runs BossDefeatedTask on libGDX's Timer after 3 seconds; the boss explosion and gem drops
	 * play in the meantime.
	 */
	private void scheduleBossDefeat() {

		Timer.schedule(new BossDefeatedTask(this), 3);
	}
	
	/**
	 * Runs BossCrashTask after the same 3-second delay. checkBallHits calls this when the ship
	 * touches the level-5 boss.
	 */
	private void scheduleBossCrash() {
			
		Timer.schedule(new BossCrashTask(this), 3);
	}

	/**
	 * Sets levelMilestone for the current level. At level 20 in normal mode, getRandomLimit gives
	 * 7, which is doubled above level 15 to 14; con1 is 10 and the random term is 0..2. The
	 * milestone is then (10 + 30 + 0..2) * 14 = 560..588.
	 */
	private void setupDifficulty() {		
		Gdx.app.log("dskfsfdegssg", "setting level dificulty for CURRENT_LEVEL_PLAYING " + currentLevel);
		int randomLimit = getRandomLimit();

		if (currentLevel == 5) {
			levelMilestone = 99999999;
		}
		else {

			long divisibleFactor = currentLevel * currentLevel / 50;

			if (currentLevel > 15) {
				randomLimit = randomLimit * 2;
			}

			// From level 300 on, the level term grows by level / 20 instead of level / 2.
			int con1 = currentLevel >= 300 ? currentLevel / 20 : currentLevel / 2;

			levelMilestone = (con1 + 30 + new Random().nextInt((currentLevel / 10) + 1)) * randomLimit;

			Gdx.app.log("dskfsfdegssg", " level milestone " + levelMilestone + " monsterType " + randomLimit);
		}
	}

	/**
	 * Walks upward from currentLevel to the first boss level and registers its image and level. It
	 * then adds up to 9 more boss levels (32 in hard mode), 25 levels apart, with images boss_3,
	 * boss_4 and so on, stopping once itr reaches 870. Level 5 also registers 15 and 30, and level
	 * 15 registers 30; below 50, those steps start from 25, so they reach 50, 75 and on.
	 */
	private void loadBossImages() {
		
		int bossLevel = 0, itr =0, bossImgCount = 0;
		
		// Scans upward from currentLevel until getBossTier finds a boss level. One always exists
		// within 25 levels, so the loop ends; from level 0 it stops at 5.
		while(bossLevel ==0) {
			
			itr = currentLevel + bossImgCount;
			
			bossLevel = getBossTier(itr);
			
			bossImgCount++;
		}
		
		Texture img;
		
		// Tiers up to 35 use boss_<tier>.png, so level 5 uses boss_35. Higher tiers pick a random
		// image from boss_0 to boss_29.
		if(bossLevel <= 35) 
			img = new Texture("boss/boss_" + bossLevel + ".png");
        else 
        	img = new Texture("boss/boss_" + new Random().nextInt(30) + ".png");

		Gdx.app.log("sdhjkhsdfsdfsdf", " itrating level " + itr +" bossLevel " + bossLevel);
		if(itr > 0) {

			if(itr == 5) { 
				
				bossImages.put(itr, img);

				bossLevels.add(itr);
				
				Texture bossImg2 = new Texture("boss/boss_" + 1 + ".png");
				
				bossImages.put(itr + 10, bossImg2);

				bossLevels.add(itr+10);
				
				Texture bossImg3 = new Texture("boss/boss_" + 2 + ".png");
				
				bossImages.put(itr + 25, bossImg3);

				bossLevels.add(itr+25);
			}
			else if(itr == 15) { 
				
				// Level 15's image is stored, but 15 itself is not added to bossLevels; only 30 is
				// added.
				bossImages.put(itr, img);

				Texture bossImg = new Texture("boss/boss_" + 2 + ".png");
				
				bossImages.put(itr + 15, bossImg);

				bossLevels.add(itr+15);
			}
			else if(itr == 30) {

				bossImages.put(itr, img);

				bossLevels.add(itr);
			}
			else  {

				bossImages.put(itr, img);

				bossLevels.add(itr);
			}

			// After 5, 15 and 30 the bosses come every 25 levels from 50, as isBossLevel has them.
			if (itr < 50) itr = 25;

			int loop = 10;

			if (hardMode) {

				loop = 33;
			}

			int step = 25;

			// Each pass adds 25 levels and the next numbered image (boss_3, boss_4 and so on), so
			// when the walk starts below 50, the numbers match getBossTier: 50 gets boss_3 and 75
			// gets boss_4. Hard mode's 32 passes end at boss_34.
			for (int i = 1; i < loop && itr < 870; i++) {

				int b2 = 2 + i;
				
				if(b2 < 35) {

					bossLevel=b2;

					Texture bossImageN = new Texture("boss/boss_" + bossLevel + ".png");

					itr = itr + step;

					bossImages.put(itr, bossImageN);//Add 25 to make Boss level in every 25 levels

					bossLevels.add(itr);

					Gdx.app.log("fksdjksfdes", "this is boos img " + bossLevels.size());
				}
			}
		}
	}

	/**
	 * Draws the level-complete view on every frame while gameCompleted is set.
	 * gameListener.onLevelComplete is called on each of those frames.
	 */
	private void drawLevelComplete() {
		gameListener.onLevelComplete();
		
		// hudDivisor drops by one every third frame until it reaches 10. The star therefore grows
		// from 1/20 to 1/10 of its texture size over about 30 frames and stays centred.
		if (hudDivisor > 10 && hudFrame % 3 == 0)
			hudDivisor--;

		hudFrame++;

		float hudPositionX = (screenWidth-starFrames[0].getWidth()/hudDivisor)/2;
		float hudPositionY = (screenHeight - starFrames[0].getHeight()/hudDivisor)/2;

		// star rating depends on how many times the shield was broken
		if(shieldBreaks == 0)
		{
			batch.draw(starFrames[2], hudPositionX, hudPositionY, starFrames[0].getWidth()/hudDivisor, starFrames[0].getHeight()/hudDivisor);
		}
		else if(shieldBreaks <= 3)
		{
			batch.draw(starFrames[1], hudPositionX, hudPositionY, starFrames[0].getWidth()/hudDivisor, starFrames[0].getHeight()/hudDivisor);
		}
		else
		{
			batch.draw(starFrames[0], hudPositionX, hudPositionY, starFrames[0].getWidth()/hudDivisor, starFrames[0].getHeight()/hudDivisor);
		}

			float emptyImageX = hudPositionX - (emptyImage.getWidth()/hudDivisor-2)/4;
			float emptyImageY = groundHeight +1.5f*10;

			batch.draw(emptyImage, emptyImageX, emptyImageY, emptyImage.getWidth()/(hudDivisor-2), emptyImage.getHeight()/(hudDivisor-2));

			// The NEXT button is 26 by 10 units, centred horizontally, with its bottom edge 4
			// units below the star's.
			hudPositionX = (screenWidth-26)/2;
			hudPositionY = (screenHeight - starFrames[0].getHeight()/hudDivisor)/2 - 4;

			// Rebuilt every frame; checkNextButton tests taps against it to call onNext.
			nextButtonBounds  = new Rectangle(hudPositionX, hudPositionY, 26, 10);

			batch.draw(blankBlue,  hudPositionX, hudPositionY, nextButtonBounds.getWidth(), nextButtonBounds.getHeight());
			timerFont.draw(batch, "NEXT", hudPositionX +1, hudPositionY +8, hudScale, Align.center, false);
	}

	/**
	 * Moves bossBall on each frame it is called. On level 5, after the first climb, it homes in on
	 * the ship. Otherwise it patrols left and right and, while bossSpawning is set, dives to the
	 * ground and climbs back once.
	 */
	private void moveBoss(float dtime) {
		
		bossElapsed +=  dtime;
		
		Random r = new Random();
		
		// Speeds are re-rolled every frame: 10..19 units per second across, and 30..39 down or up.
		float xspeed   = r.nextInt(10)+10, yspeed   = r.nextInt(10)+30;
		
		// The target is the ship's x at groundHeight + 4, and the direction is taken from the
		// boss's lower-left corner. The step is 25 units per second along that line, clipped so
		// the boss stays fully on screen.
		if (bossPhases >= 1   && currentLevel == 5) {
			
			float downLimit = -bossBall.bounds.y, leftLimit = -bossBall.bounds.x, rightLimit = screenWidth - bossBall.bounds.x - bossBall.bounds.width, upLimit = screenHeight - bossBall.bounds.y - bossBall.bounds.height;
			 
			Vector2 touchPoint = new Vector2(playerShip.bounds.x, groundHeight + 4);
			
			Vector2 bigBossCenter = new Vector2(bossBall.bounds.x, bossBall.bounds.y);
			
			float distance = touchPoint.dst(bigBossCenter);
			
			float xTouchDifference = touchPoint.x - bigBossCenter.x;
			float yTouchDifference = touchPoint.y - bigBossCenter.y;

			float xmove = (xTouchDifference / distance) * 25 * dtime, ymove = (yTouchDifference / distance) * 25 * dtime;
			
			Gdx.app.log("kjdhsfsfsfd", " targetPoint.y =" + touchPoint.y + " bigBossCenter.y " + bigBossCenter.y + " yMove " +ymove );
			
			/*keep the boss inside the screen*/
			if (xmove > 0) {

				xmove = Math.min(xmove, rightLimit);
			}
			else  {

				xmove = Math.max(xmove, leftLimit); 
			}

			if (ymove > 0) {

				ymove = Math.min(ymove, upLimit);
			}
			else  {

				ymove = Math.max(ymove, downLimit); 
			}

			Gdx.app.log("kjdhsfsfsfd", " xmove =" + xmove + " ymove "+ ymove + " xTouchDifference " +
					xTouchDifference + " yTouchDifference "+ yTouchDifference+ " downLimit " +  downLimit);
			
			bossBall.translate(xmove, ymove );
		}
		else {

			// Patrol steps use Gdx.graphics.getDeltaTime() rather than dtime. The right turning
			// point is moved inward by the shared rightOffset.
			if(bossBall.movingRight) {

				if(bossBall.bounds.x < screenWidth - (bossBall.bounds.width) - rightOffset) {

					bossBall.bounds.x += (xspeed) * Gdx.graphics.getDeltaTime();
				}
				else  {

					bossBall.movingRight = false;

					bossBall.bounds.x -= (xspeed) * Gdx.graphics.getDeltaTime();
				}
			}
			else  {

				if(bossBall.bounds.x > 0 ) {

					bossBall.bounds.x -=  (xspeed) * Gdx.graphics.getDeltaTime();
				}
				else  {

					bossBall.movingRight = true;

					bossBall.bounds.x +=  (xspeed) * Gdx.graphics.getDeltaTime();
				}
			}

			if(bossSpawning)
			{
				if(bossBall.movingDown) {
					// Diving: boost rises by 10 per frame up to 50, and bossWait is cleared.
					if(bossBall.bounds.y > groundHeight) {
		
						if(bossBall.boost < 50)
						{
							bossBall.boost += 10;
						}
		
						bossWait = 0;
		
						bossBall.bounds.y -=  (yspeed + bossBall.boost + bossBall.jitter ) * Gdx.graphics.getDeltaTime();
					}
					else {
		
						// On reaching the ground the boss turns upward with boost 80 and a jitter
						// of 10..24. bossWait then decides how far below the top the climb will
						// stop.
						bossBall.movingDown = false;
		
						bossBall.jitter = new Random().nextInt(15) + 10;
						bossBall.boost = 80;
		
						bossWait = r.nextInt(30);
		
						bossBall.bounds.y += (yspeed + bossBall.boost + bossBall.jitter ) * Gdx.graphics.getDeltaTime();
					}
		
				}
				else  {
		
					// Climbing: boost falls by 15 per frame and is set to 0 once it goes negative,
					// so the climb slows back to the base speed.
					if(bossBall.boost != 0)
					{
						if(bossBall.boost > 0)
						{
							bossBall.boost -= 15;
						}
						else if(bossBall.boost < 0)
						{
							bossBall.boost = 0;
						}
					}
		
					bossBall.movingDown = false;
		
					// The climb ends 30 + bossWait units below the top. That finishes the cycle,
					// counts a phase and leaves the boss waiting for render to set bossSpawning
					// again.
					if(bossBall.bounds.y < screenHeight - 30*1 - bossWait && !bossBall.movingDown) {
		
						bossBall.bounds.y += (yspeed + bossBall.boost + bossBall.jitter ) * Gdx.graphics.getDeltaTime();
					}
					else  {
		
						bossSpawning = false;
		
						bossPhases++;
		
						bossBall.jitter = new Random().nextInt(15) + 20;
		
						bossBall.movingDown = true;
		
						bossBall.bounds.y -= (yspeed + bossBall.boost + bossBall.jitter ) * Gdx.graphics.getDeltaTime();
					}
		
				}
			}

			bossBall.translate(0, 0);
		}
	}

	/**
	 * Boss health. Level 5 returns 99999999. Otherwise it multiplies shots per volley (plus 2 with
	 * doubleShot) by three quarters of the rounded gun power, then by a level factor. The factor
	 * is 200 below level 20, 360 + level/5 up to 99, 500 + (level-100)/5 up to 199, and so on up
	 * to 3000 + (level-400)/5. It reads playerShip, so the ship must exist first.
	 */
	private long computeBossHealth(int currentLevel) {

		if(currentLevel == 5)
		{
			return 99999999;
		}

		int bonusIndex = getMilestoneLevel();

		int blastCount = currentLevel/15;

		long lifeFactor = computeBallLife(getRandomLimit() + currentLevel/200);

		int leftOverCurrentQuestion = currentLevel/100;

		long newLifePower = (lifeFactor*30) + (currentLevel*lifeFactor)/15;

		Gdx.app.log("sdkhjfjsdff", "this is fact value " + newLifePower +" gun strength " + Math.round(playerShip.getGunPower()) +" new factor " + lifeFactor);

		int dificultyFactor = 200;
		if(currentLevel >= 20)
		{
			if(currentLevel < 100)
				dificultyFactor = 360 + currentLevel/5;
			else if(currentLevel < 200)
				dificultyFactor = 500 + (currentLevel-100)/5;
			else if(currentLevel < 300)
				dificultyFactor = 800 + (currentLevel -200)/5;
			else if(currentLevel < 400)
				dificultyFactor = 1500 + (currentLevel -300)/5;
			else
				dificultyFactor = 3000 + (currentLevel -400)/5;
		}

		// The arithmetic is integer. At level 50, with one shot per volley, no doubleShot and gun
		// power 10, the result is 370 * (1 * 30 / 4) = 370 * 7 = 2590.
		return dificultyFactor * ((long) (playerShip.doubleShot ? playerShip.shotsPerVolley + 2 : playerShip.shotsPerVolley) * (Math.round(playerShip.getGunPower()) * 3) / 4L);
	}

	/**
	 * Life for a new letter ball. It combines a level-squared factor, the given limit, a random
	 * term and the rounded gun power, so a stronger gun meets tougher balls.
	 */
	private long computeBallLife(long newRandomLimit) {

		float gunPower = Math.round(playerShip.getGunPower()) / 10;

		int leftOverCurrentQuestion = currentLevel/50;

		long divisibleFactor;

		// divisibleFactor is level squared divided by 20 up to level 15, by 50 up to 30, by 40 up
		// to 150, and by 30 beyond.
		if(currentLevel <= 15)
		{
			divisibleFactor = (long)(currentLevel*currentLevel/20);
		}
		else if(currentLevel <= 30)
		{
			divisibleFactor = (long)(currentLevel*currentLevel/50);
		}
		else if(currentLevel <= 150)
		{
			divisibleFactor = (long)(currentLevel*currentLevel/40);
		}
		else
		{
			divisibleFactor = (long)(currentLevel*currentLevel/30);
		}

		// diff weights the gun power: 1 up to level 50 and 6 for 51..99. It is then 10 +
		// (level-100)/20 up to 199, 20 + (level-200)/16 up to 299, 25 + (level-300)/14 up to 399,
		// and 25 + (level-400)/12 after that.
		int diff = 1;

		if(currentLevel > 50 && currentLevel < 100)
		{
			diff = 6 ;
		}
		else if(currentLevel > 50 && currentLevel < 200)
		{
			diff = 10 + (currentLevel-100)/20 ;
		}
		else if(currentLevel > 50 && currentLevel < 300)
		{
			diff = 20 + (currentLevel-200)/16 ;
		}
		else if(currentLevel > 50 && currentLevel < 400)
		{
			diff = 25+(currentLevel-300)/14 ;
		}
		else if(currentLevel > 50)
		{
			diff = 25+(currentLevel-400)/12 ;
		}

		if(currentLevel < 6 && currentLevel > 7)
		{
			newRandomLimit *= 2;
			
			if(divisibleFactor <= 1)
				divisibleFactor = 1 * 2;
		}
		else
		{

			// Low levels give 0 here (level 4 gives 16 / 20), which is raised to 1.
			if(divisibleFactor <= 1)
				divisibleFactor = 1 * 1;
		}

		// Example at level 10 with limit 4 and gun power 10: 5 * 4 * (0 + 1) = 20, plus 0..9, plus
		// 1 * 10 * 3 / 4 = 7, gives 27..36, which the step below divides by 3 to 9..12.
		// Random.nextInt needs a positive bound, so currentLevel must be at least 1.
		long ballLife = divisibleFactor*newRandomLimit*(newRandomLimit/20 + 1) + new Random().nextInt(currentLevel) + diff * Math.round(playerShip.getGunPower()) * 3/4;

		Gdx.app.log("kjdfhdsffsd", " random limit " + newRandomLimit +" gun power " + playerShip.getGunPower() +" ball life " + ballLife +" divisibleFactor  multiple value " + divisibleFactor +" Level dificulty " + levelMilestone);

		// Levels up to 5 double the life, and levels 6..15 divide it by 3.
		if(currentLevel <= 5)
			ballLife *= 2;
		else if(currentLevel > 5 && currentLevel <= 15)
			ballLife /= 3;

		return ballLife;
	}

	/**
	 * Advances and draws smoke effects and removes finished ones, but only on boss levels. render
	 * calls it only in its level-5 boss-contact branch.
	 */
	private void updateBossBlasts(float dtime) {

		if(bossLevel) {

			ListIterator<SmokeEffect> itr = starEffects.listIterator();

			while (itr.hasNext()) {

				SmokeEffect blast = itr.next();

				blast.update(dtime);

				if (blast.isFinished() ) {

					itr.remove();

				}
				else {

					blast.draw(batch);
				}
			}
		}
	}

	/**
	 * updateShots is called only from here and from updateHardMode. So arrows fire and move only
	 * while the screen is touched, or every frame in hard mode (twice when both apply).
	 */
	private void updatePlayer(float delta) {

		Rectangle b = playerShip.bounds;

		float x = b.x;
		float y = b.y;
		float w = screenWidth;
		float bW = b.width;
		float h = screenHeight;
		float bh = b.height;

		if (Gdx.input.isTouched()) {

			updateShots(delta);

			Vector3 touchPoint = new Vector3();
			touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);

			camera.unproject(touchPoint);
			
			// Only touches with touchPoint.y below screenHeight/2 steer the ship. bounds.x is
			// centred on touchPoint.x and clamped to 0..screenWidth - bounds.width. The pause check
			// applies to any touch.
			if(touchPoint.y < screenHeight/2)
			{
				playerShip.bounds.x = (touchPoint.x - playerShip.bounds.width/2);

				if(playerShip.bounds.x < 0) playerShip.bounds.x = 0;

				if(playerShip.bounds.x > screenWidth - playerShip.bounds.width )	playerShip.bounds.x = screenWidth - playerShip.bounds.width;

				playerShip.translate(0, 0);
			}

			if(pauseBounds.contains(touchPoint.x, touchPoint.y))
			{

				gameListener.onPause();
			}
		}

	}

	/**
	 * Moves, collects and draws coin and gem drops with a simple ballistic step. x changes by
	 * velocityX, velocityY drops by 200 units per second squared, and y changes only while above
	 * groundHeight. A drop therefore settles at the ground and keeps sliding sideways until it
	 * leaves the screen or is caught. Any exception ends the pass and is only logged.
	 */
	private void moveDrops(float dtime) {

		try {
			ListIterator<CoinDrop> itr = coinDrops.listIterator();

			while (itr.hasNext()) {
				
				CoinDrop dropBall = itr.next();
				
				dropBall.x += dropBall.velocityX*dtime;
				
				dropBall.velocityY += -200*dtime;
				
				if(dropBall.y > groundHeight)
				{
					dropBall.y += dropBall.velocityY*dtime;
				}

				// Drops that leave either side are discarded.
				if(dropBall.x < 0 || dropBall.x > screenWidth) {

					itr.remove();
					continue;
				}

				Rectangle dropRect = new Rectangle(dropBall.x, dropBall.y, dropBall.bounds.width, dropBall.bounds.height);

				if(playerShip.overlaps(dropRect)) {

					itr.remove();

					coinPickupSound.play();
					// Each coin is worth level / 100 + 1: one below level 100, three at level 250.
					coinCount += currentLevel/100 +1;
					continue;
				}

				dropBall.update(dtime);

				dropBall.draw(coinImage, batch);
			}

			ListIterator<CoinDrop> itr2 = gemDrops.listIterator();

			while (itr2.hasNext()) {
				CoinDrop dropBall = itr2.next();

				dropBall.x += dropBall.velocityX*dtime;

				dropBall.velocityY += dtime*-200;

				if(dropBall.y > groundHeight) {

					dropBall.y += dropBall.velocityY*dtime;
				}

				if(dropBall.x < 0 || dropBall.x > screenWidth) {

					itr2.remove();
					continue;
				}

				Rectangle dropRect = new Rectangle(dropBall.x, dropBall.y, dropBall.bounds.width, dropBall.bounds.height);

				if(playerShip.overlaps(dropRect)) {

					itr2.remove();
					coinPickupSound.play();

					// Each gem is worth level / 200 + 1.
					gemCount +=currentLevel/200 +1;
					continue;
				}

				dropBall.update(dtime);

				dropBall.draw(gemImage, batch);
			}	
		}
		catch (Exception e) {
			Gdx.app.log("ksdfskdfesdf", "this is error " + e.getMessage());
		}
	}

	/**
	 * Resets per-level state for a new or repeated level and reuses the loaded textures and
	 * sounds. Lists, counters, flags and the score are cleared, a new PlayerShooter is built with
	 * the given weapon settings, and the puzzle or boss is set up as in the constructor.
	 * frameCount, puzzleIndex and bossLevels are not reset.
	 */
	public void restartLevel(int arrowIndex, int gunIndex, boolean firePowerOn, int arrowCount,int level, int spreadA, int spreadB, float gunIntensity, float arrowSpeed) {

		bossDefeated = false;
		
		ballsFrozen = false;
		
		coinLimitReached = false;
		
		shieldActive = true;
		
		this.firePowerOn = firePowerOn;
		
		milestoneProgress =0;
		
		hudDivisor = 20;

		hudFrame =0;

		shieldBreaks =0;

		// The ship is cleared here and rebuilt below, before computeBossHealth reads it.
		playerShip = null;
		
		gameCompleteWaitCounter = 0;

		hintShown = false;
		
		removedBalls.clear();
		
		ballsList.clear();
		
		bonusBallsList.clear();
		
		shots.clear();
		
		blastEffects.clear();
		starEffects.clear();
		
		bonusItems.clear();
		
		coinDrops.clear();
		
		gemDrops.clear();
		
		isGameRunning = true;		
		
		gameCompleted = false;
		
		gemCount =0;

		coinCount =0;

		currentLevel = level;

		this.arrowCount = arrowCount;

		this.gunIntensity = gunIntensity;
		
		this.arrowSpeed = arrowSpeed;
		
		this.spreadA = spreadA;
		
		this.spreadB = spreadB;

		// A changed arrow or gun image comes from the atlas regions 'arrow' and 'gun' with the new
		// index, not from the image/ files the constructor used.
		if(this.arrowIndex != arrowIndex) {

			this.arrowIndex = arrowIndex;
			
			arrowImage = atlas.findRegion("arrow", this.arrowIndex).getTexture();
		}

		if(this.gunIndex != gunIndex) {

			this.gunIndex = gunIndex;

			gunImage = atlas.findRegion("gun", this.gunIndex).getTexture();
		}
		
		enableShield();

		score =0;

		// Always a shoot interval of 1, with gunIntensity/1000 seconds between shots.
		playerShip = new PlayerShooter(this, screenWidth/2, groundHeight, 10, 14, 300, 1, 1.5f, 4.0f,arrowSpeed, gunIntensity/1000, spreadA, spreadB, this.arrowCount, gunImage, arrowImage, emptyImages);

		bossLevel = isBossLevel(currentLevel);

		Gdx.app.log("jkdhsfsdf", "this is current level " + currentLevel);

		if(levelSentences.size() > currentLevel && !bossLevel)
		{
			currentLevelPuzzle = levelSentences.get(currentLevel).trim().toUpperCase();

			currPuzzle = currentLevelPuzzle.substring(0, 1);

			completedPuzzle = "";
		}

		if(bossLevel)
		{
			bossTier = bossTierFor(level);

			bossMaxCount = bossMaxCountFor(level);

			bossInterval = bossIntervalFor(level);

			bossCoinValue = bossCoinValueFor(level);
			
			bossBall = new BossBall((screenWidth - bossImages.get(currentLevel).getWidth()/12)/2, (screenHeight - bossImages.get(currentLevel).getHeight()/5), 10, 10, computeBossHealth(level), 70 , 1, 1.5f, 4.0f, bossMaxCount,  bossInterval/1000, bossImages.get(currentLevel), false, 0, 10, healthRed, backShield, collideFrames, bossArrow);
		}

		// setupDifficulty runs last, with the new currentLevel already in place.
		setupDifficulty();

		Gdx.app.log("sdhjfksf", "restart current level " + currentLevel);
	}

	/**
	 * Coin-rain power-up. While coinLimitReached is set, every destroyed letter ball drops coins.
	 * CoinRainTask is scheduled timerDelay seconds later with this screen.
	 */
	public void scheduleCoinBonus() {
		coinLimitReached = true;

		Gdx.app.log("ksdfksjfsdff", "outside of timer " + shieldActive);
		Timer.schedule(new CoinRainTask(this), timerDelay);
	}

	/**
	 * Power-bullet power-up. It sets playerShip.bulletPower to ten times the current gun power and
	 * schedules PowerBulletTask after timerDelay seconds.
	 */
	public void schedulePowerBulletBonus() {

		playerShip.bulletPower = playerShip.getGunPower() *10.f;

		Gdx.app.log("ksdfksjfsdff", "outside of timer " + shieldActive);

		Timer.schedule(new PowerBulletTask(this), timerDelay);
	}

	/**
	 * Turns the shield on and schedules a ShieldTask after timerDelay seconds; each call schedules
	 * another task. updateShieldTimer can also turn the shield off once 40 seconds of delta have
	 * built up.
	 */
	public void enableShield() {
		shieldActive = true;

		Gdx.app.log("dsfkhsjdfksfdsfd", "enabled shield outside of timer " + shieldActive);
		Timer.schedule(new ShieldTask(this), 
				timerDelay);
	}

	/**
	 * Draws the backdrop first in the batch each frame: the full-screen background, then two cloud
	 * layers scrolling right, then a full-screen white overlay on top of them.
	 */
	private void scrollBackground(float dtime) {
		
		batch.draw(background, 0, 0, screenWidth, screenHeight);
		
		bottomBox = new Rectangle(screenWidth - 10.0f, 50, screenWidth, 2);

		Gdx.app.log("fsfdsadadasdfewrsf", " bottomBoundingBox = " + bottomBox);
		
		// cloudSpeed is 9 units per second, so the back layer moves 1.125 and the front layer 4.5
		// units per second.
		backgroundOffsets[0] += dtime*cloudSpeed/8;
		backgroundOffsets[1] += dtime*cloudSpeed/2;
		
		for (int i = 0; i < backgroundOffsets.length; i++) {
			
			// A layer that passes the right edge restarts one drawn width to the left of the
			// screen; the drawn width is texture width / 50.
			if (backgroundOffsets[i] > screenWidth) {
	
				backgroundOffsets[i] = -cloudImages[i].getWidth()/50;
			}
			
			int div = i == 0 ? 25 : 40;
		
			// The layers sit at different heights: their bottoms are texture height / 25 and
			// texture height / 40 below the top.
			batch.draw(cloudImages[i], backgroundOffsets[i],  screenHeight - cloudImages[i].getHeight()/div, cloudImages[i].getWidth()/50, cloudImages[i].getHeight()/50);
		
		}
		
		batch.draw(whiteOverlay, 0, 0, screenWidth, screenHeight);
	}

	/**
	 * Freeze power-up. render skips moveBall while ballsFrozen is set. FreezeTask is scheduled
	 * after timerDelay seconds.
	 */
	public void scheduleFreezeBonus() {
		ballsFrozen = true;
		
		Gdx.app.log("ksdfksjfsdff", "outside of timer " + shieldActive);
		Timer.schedule(new FreezeTask(this), timerDelay);
	}

	/**
	 * Boss levels are 5, 15, 30 and multiples of 25 above 25 (50, 75, 100 and so on); 25 itself is
	 * not one. This must agree with getBossTier, which loadBossImages uses to register images.
	 */
	private boolean isBossLevel(int c) {

		if(c == 5)
			return true;

		if(c == 15) {

			return true;}

		if(c == 30)
			return true;

		return c % 25 == 0 && c > 25;
	}

	/**
	 * Queues 3..7 coins at a point 5 units right of and 10 units above the given centre. Each coin
	 * gets a sideways speed of -30..30 and an upward speed of 0..100.
	 */
	private void spawnCoinDrops(float px, float py) {

		int dropCount = new Random().nextInt(5) + 3;
		
		Rectangle bounds;

		// The point is moved before the loop, so every coin in the burst starts from the same
		// spot.
		px += 5;
		py += 10;
		
		for (int i = 0; i < dropCount; i++) {

			bounds = new Rectangle(px, py, 6, 6); 

			coinDrops.add(new CoinDrop(bounds, px, py, MathUtils.random(-30,30), MathUtils.random(0,100)));
		}
	}

	/**
	 * Builds a BossBall for level cl the same way the constructor does; hard mode uses it. Levels
	 * of 900 or more are skipped, which leaves the previous boss in place. bossImages must have an
	 * entry for cl.
	 */
	private void setupBoss(int cl) {
		
		Gdx.app.log("jhdfssfsfsdsdf", "boss setup is current level " + cl);

		if(cl < 900)
		{
			bossTier = bossTierFor(cl);
	
			bossMaxCount = bossMaxCountFor(cl);
	
			bossInterval = bossIntervalFor(cl);
	
			bossCoinValue = bossCoinValueFor(cl);

			float bossX = (screenWidth - bossImages.get(cl).getWidth()/12)/2;

			float bossY = screenHeight - bossImages.get(cl).getHeight()/5;

			long bossHealth = computeBossHealth(cl);

			Gdx.app.log("jhdfssfsfsdsdf", "boss setup is current line 294 " + cl);
			
			bossBall = new BossBall(bossX, bossY, 10, 10, bossHealth, 70 , 1, 1.5f, 4.0f, bossMaxCount,  bossInterval/1000, bossImages.get(cl), false, 0, 10, healthRed, backShield, collideFrames, bossArrow);
			Gdx.app.log("jhdfssfsfsdsdf", "boss setup is current line 302 ");
		}
	}

	/**
	 * Bullet-speed power-up. It adds 150 to playerShip.bulletSpeed and schedules BulletSpeedTask
	 * after timerDelay seconds.
	 */
	public void scheduleBulletSpeedBonus() {

		playerShip.bulletSpeed += 150;

		Gdx.app.log("ksdfksjfsdff", "outside of timer " + shieldActive);

		Timer.schedule(new BulletSpeedTask(this), timerDelay);
	}

	public void dispose() {

		batch.dispose();

		bubblePopSound.dispose();
		bulletFireSound.dispose();
		virusFallSound.dispose();
	}

	/**
	 * The shield stays on until shieldTimer reaches shieldDuration (40) units of delta. render resets
	 * the timer while the shield is off, so each activation gets the full duration.
	 */
	public void updateShieldTimer(float delta) {

		shieldTimer += delta;

		if (shieldTimer - shieldDuration >= 0) {

			shieldActive =  false;

			shieldTimer = 0f;
			Gdx.app.log("dsfkhsjdfksfdsfd", "disabled shield inside of timer " + shieldActive);
		}
	}

	/**
	 * firePowerOn keeps more than one FirePowerTask from being scheduled; restartLevel sets it
	 * from its argument.
	 */
	public void scheduleFirePowerBonus() {
		if(firePowerOn)
			return;

		firePowerOn = true;

		Timer.schedule(new FirePowerTask(this), timerDelay);
	}

	/**
	 * Calls onNext with the level's score, gems and coins when a touch lands on the NEXT button.
	 * It runs on every completed frame while the finger is down, so a held touch calls onNext
	 * repeatedly.
	 */
	private void checkNextButton() {
		if (Gdx.input.isTouched()) {

			Vector3 touchPoint = new Vector3();
			touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);

			camera.unproject(touchPoint);

			if(nextButtonBounds != null && nextButtonBounds.contains(touchPoint.x, touchPoint.y) ) {
				gameListener.onNext(score, gemCount, coinCount);
			}
		}
	}

	/**
	 * On level 5, touching the boss while shieldLost is clear sets bossDefeated, which switches
	 * render to its level-5 branch. Each overlapping ball calls takeHit on every frame, and the hit
	 * sound plays only without the shield.
	 */
	private void checkBallHits() {
		
		if(bossBall != null && bossLevel && currentLevel == 5 && playerShip.overlaps(bossBall.bounds) && !shieldLost)
		{
			bossDefeated = true;
			
			bigExplosionSound.play();

			starEffects.add(new SmokeEffect(smokeImage, new Rectangle(playerShip.bounds), 0.7f));
			
			starEffects.add(new SmokeEffect(smokeImage, new Rectangle(bossBall.bounds), 0.7f));
			
			scheduleBossCrash();
		}

		// Contact leaves the ball in place. onGameOver needs takeHit to return true with the
		// shield off and no hit already handled in this frame.
		for (int i = 0; i < ballsList.size(); i++) {
			
			if (playerShip.overlaps(ballsList.get(i).bounds)) {
				if(!shieldActive) {

					playerHitSound.play();
				}

				Gdx.app.log("fksfsdfgd", "shiedl status  " + shieldActive);

				if(playerShip.takeHit() && !shieldLost && !shieldActive) {

					shieldLost = true;

					gameListener.onGameOver(score, gemCount, coinCount);

					shieldBreaks++;
				}
			}
		}

		for (int i = 0; i < bonusBallsList.size(); i++) {

			if (playerShip.overlaps(bonusBallsList.get(i).bounds)) {
				
				if(!shieldActive) {

					playerHitSound.play();
				}

				Gdx.app.log("fksfsdfgd", "shiedl status  " + shieldActive);

				if(playerShip.takeHit() && !shieldLost && !shieldActive) {

					shieldLost = true;

					gameListener.onGameOver(score, gemCount, coinCount);

					shieldBreaks++;
				}
			}
		}
	}

	/**
	 * Fire-rate power-up. It shortens the shot interval by 200 ms (400 ms becomes 0.2 s) and
	 * schedules FireRateTask. At 250 ms or less nothing changes, yet applyPowerUps still consumes
	 * the item.
	 */
	public void scheduleFireRateBonus() {

		if(gunIntensity > 250)
		{
			playerShip.fireInterval = (gunIntensity - 200)/1000;

			Gdx.app.log("ksdfksjfsdff", "outside of timer " + shieldActive);
			Timer.schedule(new FireRateTask(this), timerDelay);
		}
	}

	/**
	 * Image number for a boss level, or 0 for any other level. Level 5 gives 35, 15 gives 1 and 30
	 * gives 2; multiples of 25 above 25 give level / 25 + 1, so 50 gives 3 and 75 gives 4.
	 */
	private int getBossTier(int c) {

		if(c == 5)
			return 35;

		if(c == 15) {

			return 1;}

		if(c == 30)
			return 2;

		if(c % 25 == 0 && c > 25) {

			return c/25 + 1;
		}

		return 0;
	}

	/**
	 * While paused, render still draws the background and the bottom bar but runs no updates, so
	 * the shield timer and all movement stop.
	 */
	public void setPaused(boolean isPaused) {

		this.paused = isPaused;
	}

	/**
	 * Per-frame driver. It clears the screen, then draws inside one batch.begin/end pair: the
	 * background, one of three branches, and then the bottom bar. Any exception inside is logged
	 * and cuts that frame's drawing short, but batch.end still runs.
	 */
	@Override
	public void render(float delta) {
		Gdx.app.log("djhfkdsjfsdf", "this is isgamerunning " + isGameRunning);

		// Clearing shieldLost here lets the next hit reach onGameOver again, and turns the shield
		// back on after a game-over hit.
		if(shieldLost) {
			shieldLost = false;

			if(!shieldActive)
			{
				enableShield();
			}
		}

		Gdx.gl.glClearColor(0, 1, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if(isGameRunning || !isGameRunning) {
			frameCount++;
		}
		
		batch.begin();

		try {

			scrollBackground(delta);

			if(!paused) {

				if(shieldActive) {

					updateShieldTimer(delta);
				}
				else {

					shieldTimer = 0;
				}

				// Level 5 after the ship touches the boss: only the ship, the boss, the smoke and
				// the boss's movement run in this branch.
				if(bossLevel && bossDefeated && currentLevel==5) {

					if(playerShip !=null)
						playerShip.draw(batch, boatImage, shieldOverlay, fireImage, firePowerOn, shieldActive);
					
					bossBall.draw(batch);

					updateBossBlasts(delta);
					
					moveBoss(delta);
				}
				else if(!gameCompleted && playerShip != null) {

					// The order of calls matters. Balls move before hits are tested, arrows move
					// in updatePlayer before checkShotHits, and the ship is drawn after the balls
					// and the boss so it appears on top.
					playerShip.update(delta);

					spawnBalls(delta);
					
					if(hardMode)
					{
						updateHardMode(delta);
					}

					ListIterator<BouncingBall> enmyIter = ballsList.listIterator();

					while (enmyIter.hasNext()) {
						
						BouncingBall enemyShip = enmyIter.next();

						if(!ballsFrozen)
							moveBall(enemyShip, delta);
						
						enemyShip.update(delta);

						enemyShip.draw(batch, ballOverlay);
					}
					
					ListIterator<BouncingBall> bonusEnmyIter = bonusBallsList.listIterator();

					while (bonusEnmyIter.hasNext()) {
						
						BouncingBall enemyShip = bonusEnmyIter.next();

						if(!ballsFrozen)
							moveBall(enemyShip, delta);
						
						enemyShip.update(delta);

						enemyShip.draw(batch, ballOverlay);
					}
					
					ListIterator<BonusItem> itr = bonusItems.listIterator();

					while (itr.hasNext()) {
						
						BonusItem item = itr.next();
						
						moveBonusItem(item, delta);
						
						item.update(delta);

						item.draw(batch);
					}

					moveDrops(delta);

					updatePlayer(delta);

					checkShotHits();
					
					if(bossLevel && bossBall != null) {
						Gdx.app.log("jhdfssfsfsdsdf", "this is line 773 ");
						
						bossBall.update(delta);

						if (!bossDefeated) {
							Gdx.app.log("jhdfssfsfsdsdf", "this is line 776 ");

							// Every 1000th frame starts one boss dive-and-climb cycle in moveBoss,
							// unless one is already running.
							if (frameCount % 1000 == 0 && frameCount > 0 && !bossSpawning) {

								bossSpawning = true;
							}
							updateBossArrows(delta);

							bossBall.draw(batch);
							
							moveBoss(delta);

							Gdx.app.log("jhdfssfsfsdsdf", "this is line 778 ");
						}			
						Gdx.app.log("jhdfssfsfsdsdf", "this is line 787 ");
					}
					
					if(playerShip !=null)
						playerShip.draw(batch, boatImage, shieldOverlay, fireImage, firePowerOn, shieldActive);
					
					drawPuzzleText();

					applyPowerUps();

					updateBlasts(delta);

					drawHud();

					drawTopBar();
				}				
				else {
					
					// Reached when gameCompleted is set or no ship exists. Remaining effects and
					// the end blasts play under the level-complete view.
					updateBlasts(delta);
					
					drawLevelComplete();

					checkNextButton();
				}

				// endBlastCount is cleared after each unpaused frame, so updateBlasts may process
				// 10 end blasts again on the next frame.
				endBlastCount = 0;
			}
			
			drawBottomBar();
			
		}
		catch (Exception e) {
			Gdx.app.log("ksdfhjfsfdfs", "this is error " + e.getMessage());
		}

		// Counts paused frames too. onShowPuzzle fires once, on the 50th render after construction
		// or after restartLevel.
		gameCompleteWaitCounter++;

		Gdx.app.log("dfdsfsfffs", "848 gameCompleteWaiteCounter " + gameCompleteWaitCounter +" is hint shown " + hintShown); 
		if(gameCompleteWaitCounter == 50) { 

			if(!hintShown) {

				hintShown = true;

				gameListener.onShowPuzzle(currentLevelPuzzle);
			}
		}

		batch.end();
	}

	/**
	 * Item image by type band, matching applyPowerUps. Coin and gem items show their hidden
	 * variants, and types above 150 show the life image.
	 */
	private Texture pickBonusImage(int item) {

		if(item <= 10) {

			return lifeHealthImage;
		}
		else if(item <= 40) {

			return hiddenCoinImage;
		}
		else if(item <= 50) {

			return powerBulletImage;
		}
		else if(item <= 60) {

			return shieldPowerImage;
		}
		else if(item <= 80) {

			return hiddenGemImage;
		}
		else if(item <= 90) {

			return freezePowerImage;
		}
		else if(item <= 120) {

			return bulletSpeedImage;
		}
		else if(item <= 140) {

			return bulletFrequencyImage;
		}
		else if(item <= 150) {

			return firePowerImage;
		}
		else {

			return lifeHealthImage;
		}
	}

	/**
	 * Short count text. Values below 1000 are shown as they are; larger values are scaled to the
	 * largest power of 1000 and suffixed k, M, G, T, P or E with one decimal, so 15300 gives '15.3
	 * k' and 2500000 gives '2.5 M'. String.format uses the default locale, so the decimal
	 * separator may be a comma.
	 */
	public static String formatCount(long count) {
		if(count < 1000) {
			return "" + count;
		}

		// exp is the number of whole powers of 1000 in count: 1 for thousands and 2 for millions.
		// A long cannot go past 6, which is the last suffix.
		int exp = (int) (Math.log(count) / Math.log(1000));

		return String.format("%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp-1));
	}

	private void updateBlasts(float dtime) { 

		ListIterator<BlastAnimation> itr = blastEffects.listIterator();

		while (itr.hasNext()) {

			BlastAnimation blast = itr.next();

			blast.update(dtime);

			if (blast.isFinished()) {

				itr.remove();
			}
			else {

				blast.draw(batch);
			}
		}

		// End-screen blasts play only after completion, at most 10 per frame. The iterator starts
		// from the head each frame, so the same first 10 advance until they finish and are
		// removed, and then later ones move up.
		if(gameCompleted) {

			ListIterator<BlastAnimation> endItr = endScreenBlasts.listIterator();

			while (endItr.hasNext() && endBlastCount < 10) {

				Gdx.app.log("kjdfhfesdfd", "this is count value " + endBlastCount + " isgame completed " + gameCompleted + " endScreenBlast size " + endScreenBlasts.size());

				BlastAnimation blast = endItr.next();

				blast.update(dtime);

				endBlastCount++;

				if (blast.isFinished()) {

					endItr.remove();
				}
				else {

					blast.draw(batch);
				}
			}
		}
	}

	/**
	 * Items fall at 25 units per second until their bottom reaches groundHeight, then wait there.
	 */
	private void moveBonusItem(BonusItem item, float delta) {
		
		if(item.bounds.y > groundHeight) {
			
			item.bounds.y -= Gdx.graphics.getDeltaTime() * 25;
		}

		item.translate(0, 0);
	}

	/**
	 * bounds.x runs to one side and back. Each turn sets a burst (barWidth 30, fading by 2 per
	 * frame) and a new random margin of 0..14. leftOffset and rightOffset are shared by every
	 * ball, so the latest turn moves every ball's turning point.
	 */
	private void moveBall(BouncingBall ball, float dtime) {
		
		float x = ball.bounds.x;
		float y = ball.bounds.y;
		float w = screenWidth;
		float bW = ball.bounds.width;
		float h = screenHeight;
		float bh = ball.bounds.height;

		Random random = new Random();

		// Speeds are rolled every frame: 10..19 across and a vertical base of 5..14.
		float xspeed   = random.nextInt(10)+10, yspeed 	= random.nextInt(10) + 5;
		
		if(ball.movingRight) {

			// barWidth is a sideways burst added to the speed. It is set to 30 on each turn and to
			// 20 at each rebound or peak, and fades by 2 per frame.
			if(ball.barWidth >0 )ball.barWidth -= 2;
			
			if(ball.bounds.x < screenWidth - (ball.bounds.width) - rightOffset) {
				
				ball.bounds.x += (xspeed + ball.barWidth) * Gdx.graphics.getDeltaTime();
			}
			else {
				ball.movingRight = false;
				leftOffset = random.nextInt(15);
				
				ball.barWidth = (30); 

				ball.jitter = new Random().nextInt(15) + 15;

				ball.bounds.x -= (xspeed) * Gdx.graphics.getDeltaTime();
			}
		}
		else {

			if(ball.barWidth >0 )ball.barWidth -= 2;

			if(ball.bounds.x > 0 + leftOffset) {

				ball.bounds.x -=  (xspeed + ball.barWidth) * Gdx.graphics.getDeltaTime();
			}
			else {
				ball.movingRight = true;
				rightOffset = random.nextInt(15);

				ball.jitter = new Random().nextInt(15) + 15;
				ball.barWidth = (30);

				ball.bounds.x +=  (xspeed) * Gdx.graphics.getDeltaTime();
			}
		}
		
		// Life left as a percentage; a ball at or above maxLife counts as 100.
		double enemyPercentage = ball.maxLife - ball.life <= 0 ? 100 : ball.life * 100.0 / ball.maxLife;
		
		float enemyWidth = ball.ballWidth; 

		// the less life a ball has left, the lower it bounces
		double upLimitPercentage = (screenHeight - 30) * enemyPercentage / 100;
		
		// With screenHeight 128 the peak is 98 at full life. At 50% life it would be 49 and is
		// raised to the minimum of 70.
		if(upLimitPercentage < 70)
			upLimitPercentage =  70;
		
		Gdx.app.log("kjdhfsfsf", " upMaxHeight " + upLimitPercentage + " enemyShip.boundingBox.y " + ball.bounds.y);
		// Here movingDown marks the falling half of the bounce: it is cleared on reaching groundHeight
		// and set again at the peak.
		if(ball.movingDown) {

			if(ball.bounds.y > groundHeight) {

				// Falling speeds up: recoil grows by 10 per frame up to 50, and a third of the
				// life percentage is added on top.
				if(ball.recoil < 50)
					ball.recoil +=10;

				// bossWait is the same field moveBoss reads for its climb height, so balls
				// overwrite it as well.
				bossWait = 0;

				ball.bounds.y -=  (yspeed + ball.recoil + enemyPercentage/3) * Gdx.graphics.getDeltaTime();
			}
			else {

				ball.barWidth = (20);
				ball.movingDown = false;
				ball.jitter = new Random().nextInt(15) + 10;
				
				// At the floor the ball rebounds with recoil = life% + 50 + 0..79, so healthier
				// balls jump harder.
				ball.recoil = (float) enemyPercentage + 50 + new Random().nextInt(80);
				
				bossWait = random.nextInt(30);

				ball.bounds.y += (yspeed + ball.recoil + ball.jitter) * Gdx.graphics.getDeltaTime();
			}

		}
		else {

			// Rising: recoil decays by 15 per frame and is set to 0 once it goes negative.
			if(ball.recoil != 0)
			{
				if(ball.recoil > 0)
				{
					ball.recoil -= 15;
				}
				else if(ball.recoil < 0)
				{
					ball.recoil = 0;
				}
			}
			ball.movingDown = false;

			// A ball below the floor is pushed up with a fresh recoil of life%/2 + 50 + 0..79.
			if(ball.bounds.y < groundHeight) {

				ball.movingDown = false;
				
				ball.jitter = new Random().nextInt(15) + 10;
				ball.recoil = (float) enemyPercentage/2 + 50 + new Random().nextInt(80);
				bossWait = random.nextInt(30);

				ball.bounds.y += (yspeed + ball.recoil + ball.jitter) * Gdx.graphics.getDeltaTime();
			}
			else if(ball.bounds.y < upLimitPercentage) {

				// Below the peak the ball keeps climbing, slightly faster for healthier balls
				// (life% / 18).
				ball.bounds.y += (yspeed + ball.recoil + ball.jitter + enemyPercentage/18) * Gdx.graphics.getDeltaTime();
			}
			else {
				// At the peak the ball turns to fall, with a new jitter of 20..34.
				ball.barWidth = (20);
				ball.jitter = new Random().nextInt(15) + 20;

				ball.movingDown = true;
				ball.bounds.y -= (yspeed + ball.recoil + ball.jitter) * Gdx.graphics.getDeltaTime();
			}
		}

		ball.translate(0, 0);
	}
	
	/**
	 * Drops gems the first time the boss is destroyed and marks it defeated; later calls do
	 * nothing. The count is getMilestoneLevel() + 15 + 0..level/10, so level 50 gives 2 + 15 +
	 * 0..5, or 17..22 gems, launched the same way as coin drops.
	 */
	private void spawnBossBlast(float px, float py) {
		
		if(!bossDefeated) {

			bossDefeated = true;

			Random r = new Random();

			int bonusIndex = currentLevel / 30;

			int dropCount =  getMilestoneLevel() + 15 + r.nextInt((currentLevel / 10) + 1);

			px += 5;
			py += 10;

			Rectangle bounds;

			for (int i = 0; i < dropCount; i++) {

				bounds = new Rectangle(px, py, 6, 6); 

				gemDrops.add(new CoinDrop(bounds, px, py, MathUtils.random(-30,30), MathUtils.random(0,100)));
			}
		}
	}

	/**
	 * Updates the stretch viewport with camera centring on, then reapplies camera.combined to the
	 * batch. That step must follow the update, because the update changes the camera's matrices.
	 */
	@Override
	public void resize(int width, int height) {
		viewport.update(width, height, true);
		
		batch.setProjectionMatrix(camera.combined);
	} 

	/**
	 * Boss tier by level: 1 below 200, 2 below 500, and 3 from 500 on.
	 */
	private int bossTierFor(int currentLevel) {

		if(currentLevel < 200)
			return 1;

		if(currentLevel < 500)
			return 2;

		return 3;
	}

	/**
	 * Boss fire interval in milliseconds, the same for every level. Callers divide it by 1000,
	 * giving 1.2 seconds.
	 */
	private float bossIntervalFor(int currentLevel) {

		return 1200;
	}

	/**
	 * Returns a fixed bossMaxCount of 50 whatever the argument.
	 */
	private int bossMaxCountFor(int newBossMaxBallCount) {		
		return 50;
	}

	/**
	 * Boss coin value by level band: 30 below level 8 and 500 below 50, then falling from 450 to
	 * 50 by level 849, and 500 again from 850 on.
	 */
	private int bossCoinValueFor(int cl) {
		if(cl < 8)
			return 30;

		if(cl < 50)
			return 500;

		if(cl < 100)
			return 450;

		if(cl < 200)
			return 400;

		if(cl < 300)
			return 300;

		if(cl < 500)
			return 200;

		if(cl < 600)
			return 150;

		if(cl < 700)
			return 100;

		if(cl < 850)
			return 50;

		return 500;
	}

	/**
	 * Screen lifecycle hooks with no work here. Assets load in the constructor, and play runs from
	 * render.
	 */
	@Override
	public void hide() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void show() {}
}
