/*
 * A portrait slingshot game on AndEngine with Box2D: birds descend from above the screen toward
 * four targets along the bottom, and the player drags a ball near a fixed anchor and releases it
 * to knock them out. Engine options, resources and a walled physics world are built first;
 * onPopulateScene then creates every sprite and one scene update handler that spawns birds, scores
 * hits, runs the freeze pickup and roaming saucer, and ends the game when all four targets are
 * gone. Touch callbacks and sprite onManagedUpdate overrides coordinate with that handler through
 * shared flags and counters. Scores, coins and ball size persist through UserData.
 */
package com.example.birdattack;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PauseableFixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.util.modifier.ease.EaseQuadIn;
import org.andengine.util.modifier.ease.EaseQuadInOut;
import org.andengine.util.modifier.ease.EaseQuadOut;

public class MainActivity extends GBaseGameActivity implements IOnAreaTouchListener {

	/**
	 * Camera size in scene units. Here y grows upward: birds enter at HEIGHT+50 and leave at -50,
	 * and the targets sit at y 60.
	 */
	private static final int WIDTH = 480;
    private static final int HEIGHT = 800;
    /**
     * Size of the bird pool; sprites are reused slot by slot and only created at scene setup or
     * when Reboot rebuilds the pool.
     */
    private static final int MAXBIRDS = 40;
    /**
     * X positions of the four bottom targets, the multiples of WIDTH/5 (480/5 = 96) where Star1 to
     * Star4 are placed, so a bird aimed at FLOWER2X lands on Star2.
     */
    private static final float FLOWER1X=96;
    private static final float FLOWER2X=192;
    private static final float FLOWER3X=288;
    private static final float FLOWER4X=384;
    private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);

    /**
     * Fixed-step world, so Pause can stop the simulation with setPaused while the scene keeps
     * drawing.
     */
    private PauseableFixedStepPhysicsWorld mPhysicsWorld;

    Sprite pauseButton;
    Sprite Blob;
    Sprite fond;
    Sprite Flocon;
    Sprite Soucoupe;
    Sprite Soucoupe2;
	/**
	 * Bird pool filled in onPopulateScene; addBird hands slots out in turn through nbBird, and
	 * MAXBIRDSAvailable counts how many have been handed out.
	 */
	private Sprite[] oiso = new Sprite[MAXBIRDS];
	private Sprite[] Cloud = new Sprite[5];
	Sprite ShopButton;
	Sprite LeaderButton;
	Sprite Shop;
	Sprite Lance;
	Sprite Star1;
	Sprite Star2;
	Sprite Star3;
	Sprite Star4;
	Sprite GameOver;
	Sprite Retry;
	Sprite Play;
	Sprite ExitButton;
	Sprite BiggerButton;
	Sprite ScoreCadre;
	Sprite CoinCadre;
	Sprite GoogleButtonSprite;
	
	AdView adView;
	
	/**
	 * Invisible 200 by 300 rectangle around the slingshot anchor; once Play is touched it is the
	 * touch area whose drags reach this activity's onAreaTouched.
	 */
	public Rectangle axe;
	public Rectangle pauseHide;
	public Rectangle rere;
	
	/**
	 * Single shared modifier instances, used only by the Play sprite to grow and fade it when a
	 * game starts.
	 */
	public AlphaModifier dispari = new AlphaModifier(0.5f, 1, 0);
	public ScaleModifier grossi = new ScaleModifier(0.5f, 1, 1.3f);
	 public MoveModifier modif;
	/**
	 * Seconds since the last bird spawn, compared with BirdWait; timecounter3 counts toward the
	 * next difficulty step.
	 */
	float timecounter = 0;
    float timecounter3 = 0;
    float timecounterCloud = 0;
    float timecounterStart = 0;
    float timecounterCoins= 0;
    float timecounterFlocon = 0;
    float timecounterFreeze = 0;
    
    /**
     * ancrageX/Y is the slingshot anchor (240, 250, set on each press); decalageX/Y is the anchor
     * minus the ball position and becomes the launch vector on release.
     */
    float ancrageX = 0;
    float ancrageY = 0;
    float decalageX = 0;
    float decalageY = 0;
    float FinalDestX = 0;
    /**
     * Seconds between bird spawns; shrinks by 2% every 6 s of play, so after 60 s it is 0.7 ×
     * 0.98^10 ≈ 0.57 s. Reboot restores 0.7.
     */
    float BirdWait = 0.7f;
    float oldBoxY = 0;
    /**
     * Seconds a standard bird takes to go from HEIGHT+50 to -50; the two-hit bird takes 1.5 times
     * this. It shrinks with BirdWait, so 12.5 s becomes about 10.2 s after 60 s.
     */
    float Cadence =12.5f;
    /**
     * Scale given to each new ball sprite and so to its circle body; each shop level adds 0.2,
     * from 0.7 up to about 1.5.
     */
    float BallScale = 0.7f;
    
    int Coins;
    /**
     * Price of the next ball-size level as set by the shop code; 100000000 marks the last level
     * and fails the purchase check BiggerCost<90000.
     */
    int BiggerCost = 100000;
    int nbBird = 0;
    int nbBox=0;
    /**
     * Targets left. A bird reaching a live star below y 75 lowers it, and the first frame with it
     * at 0 and any visible bird ends the game.
     */
    int LooseCount = 4;
    /**
     * Points for the next bird hit. It resets to 100 on every press and grows by 100 after each
     * hit, so three kills from one throw give 100 + 200 + 300 = 600.
     */
    int Score = 100;
    int ScoreTotal=0;
    /**
     * Number of pool slots in use, capped at MAXBIRDS; the update loop scans only indices below
     * it.
     */
    int MAXBIRDSAvailable=0;
    
    boolean ancrage = false;
    public boolean initialized;
    boolean initData = false;
    boolean mouseup = false;
    public boolean begin;
    boolean beginEnd = false;
    boolean beginEnd2 = false;
    boolean endEnd = false;
    boolean endEnd2 = false;
    boolean FirstLaunch = false;
    /**
     * True while the player has paused; copied inversely into debut each frame, which gates all
     * gameplay in the update handler.
     */
    boolean pause = false;
    /**
     * Set once addAlien has made the saucer body; Reboot leaves it set, so the saucer is created
     * once per activity.
     */
    boolean aliengo = false;
    boolean mGrabbed = false;
    boolean FreezeAppear = false;
    boolean BallLaunched = false;
    /**
     * True from game over until Reboot; stops spawning, hit checks and slingshot input.
     */
    boolean loose = false;
    boolean debut = false;
    boolean faceAdded = false;
    /**
     * True from a ball's release until the next press; hit checks on faces[incrementFaces] run
     * only while it is set, which also means that sprite exists.
     */
    boolean Launched = false;
    /**
     * True while the released ball still pulls the two rope lines; cleared once the ball climbs
     * past y 262 or starts falling.
     */
    boolean RopeTendu = false;
    boolean musicCom = false;
    boolean TryAgain = false;
    boolean alien = true;
    /**
     * shopping and stopshopping are one-frame requests to open or close the shop, consumed by the
     * update handler and the Shop sprite; shopActive stays true while the panel is up.
     */
    boolean shopping = false;
    boolean stopshopping = false;
    boolean shopdis = false;
    boolean stopshoptransition = false;
    boolean shopActive = false;
    /**
     * True while birds, clouds and the saucer are stopped by the snowflake pickup; Freeze()
     * toggles it.
     */
    boolean freeze = false;
    /**
     * Direction the saucer is travelling, so unfreezing can restore a velocity of +2 or -2.
     */
    boolean mouvDroite = false;
    boolean beginFreeze = false;
    
    /**
     * Holds the single ball sprite; incrementFaces stays 0, so index 0 is always the current ball.
     */
    Sprite[] faces = new Sprite[1];
	/**
	 * Drawn in attach order: backLayer (background, clouds, score frames) first, then oisoLayer
	 * with the birds on top.
	 */
	final Entity oisoLayer =new Entity();
	final Entity backLayer =new Entity();
	private boolean playMusic;
	private MouseJoint mMouseJointActive;

    private Body mGroundBody;

 
	int incrementFaces =0;
	/**
	 * Next slot among the 15 floating score labels; addScore wraps it from 14 back to 0.
	 */
	int incrementText =0;
	
	private int mFaceCount = 0;
	
	private Scene mScene;
	private Camera mCamera;
	Music mMusic;
	public Line Ligne;
	public Line Ligne2;
	
	/**
	 * Pool of floating points labels; each fades itself out and hides.
	 */
	public Text ScoreText[] = new Text[15];
	public Text ScoreTextBig;
	public Text Paused;
	public Text looseText;
	public Text ScoreTotalText;
	public Text BiggerCostText;
	public Text BiggerLevelText;
	public Text MaxScoreText;
	public Text CoinsText;
	
	public Body body;
	/**
	 * Connector for the current ball body, kept so ACTION_UP can unregister it before the old body
	 * is destroyed.
	 */
	PhysicsConnector bodyConnector;
	Body kinematicBody;
	Body soucoupBody;
	
	Sound KillSound;
	Sound mSound;
	Sound ButtonSound;
	Sound LanceSound;
	Sound DemiKillSound;
	
	 /**
	  * Created while the activity is constructed on the main thread, so the runnables it posts run
	  * there.
	  */
	 Handler adsHandler = new Handler();

	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, WIDTH, HEIGHT);
		// Kept so code outside this class can reach the activity; LeaderButton uses
		// CTX.runOnUiThread.
		ResourceManager2.getInstance().CTX=this;
		// Fullscreen, locked portrait, with FillResolutionPolicy stretching the 480 by 800 camera
		// over the whole display whatever its aspect ratio.
		final EngineOptions engineOptions = new EngineOptions(true, 
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), mCamera);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Every texture, font and sound later read from ResourceManager2 fields (oisoTexture,
		// mSound and so on) is loaded here.
		ResourceManager2.getInstance().loadGameTextures(mEngine, this);
		ResourceManager2.getInstance().loadFonts(mEngine, this);
		ResourceManager2.getInstance().loadSounds(mEngine, this);
		ResourceManager2.getInstance().loadGeneralTextures(mEngine, this);

		pOnCreateResourcesCallback.onCreateResourcesFinished();
		
		 // Best score, coins and ball size are all read and written through this singleton.
		 UserData.getInstance().init(this);
	}

    //Jeu onCreateSceneCallback
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		mEngine.registerUpdateHandler(new FPSLogger());

		mScene = new Scene();
		mScene.setBackground(new Background(0, 0, 0));
		// A touched area first gets its own onAreaTouched; the buttons return true, so only axe
		// falls through to this activity's listener.
		mScene.setOnAreaTouchListener(this);
		// Later move and up events stay bound to the area that got the down, so a drag that leaves
		// axe still reaches onAreaTouched.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		mScene.setOnAreaTouchTraversalFrontToBack();
		// Each Text reserves room for 10 characters, which fits any non-negative int.
		this.looseText = new Text(240, 400,
                ResourceManager2.getInstance().mFont, "you loose" , 10, this.getVertexBufferObjectManager());
		this.BiggerCostText = new Text(310, 546,
                ResourceManager2.getInstance().mFontJaune, "2000" , 10, this.getVertexBufferObjectManager());
		BiggerCostText.setScale(0.5f,0.45f);
		this.BiggerLevelText = new Text(300, 505,
                ResourceManager2.getInstance().mFontShop, "1" , 10, this.getVertexBufferObjectManager());
		BiggerLevelText.setScale(0.7f,0.6f);
		this.ScoreTotalText = new Text(110, 763,
                ResourceManager2.getInstance().mFont2, " 0" , 10, this.getVertexBufferObjectManager());
		this.ScoreTotalText.setScale(0.7f);
		this.Paused = new Text(240, 400,
                ResourceManager2.getInstance().mFont2, "Paused" , 10, this.getVertexBufferObjectManager());
		
	    // 60 fixed steps per second, gravity along negative y (down the screen), no sleeping, 8
	    // velocity and 3 position iterations.
	    this.mPhysicsWorld = new PauseableFixedStepPhysicsWorld(60,new Vector2(0,-39.2266f), false, 8, 3);


        final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
        // Alpha 0 keeps it invisible while it can still catch touches once registered.
        axe = new Rectangle(WIDTH/2, 250, 200, 300, vertexBufferObjectManager);
		axe.setAlpha(0);
		
		// Half-transparent black overlay that Pause attaches and detaches.
		pauseHide = new Rectangle(WIDTH/2, HEIGHT/2, 500, 1000, vertexBufferObjectManager);
		pauseHide.setColor(0, 0, 0);
		pauseHide.setAlpha(0.5f);
		
		// Walls are 2-pixel static boxes just outside the left, right and top edges, restitution
		// 0.5; there is no floor, so a dropping ball leaves through the bottom.
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
        wallFixtureDef.restitution=0.5f;
        final Rectangle left = new Rectangle(-2, HEIGHT /2, 2, HEIGHT, vertexBufferObjectManager);
        final Rectangle roof = new Rectangle(WIDTH /2, HEIGHT+2, WIDTH, 2, vertexBufferObjectManager);
        final Rectangle right = new Rectangle(WIDTH +2, HEIGHT /2, 2, HEIGHT, vertexBufferObjectManager);

        PhysicsFactory.createBoxBody(this.mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof, BodyType.StaticBody, wallFixtureDef);
        
        // Rope lines, later drawn from the posts at (295,265) and (185,265) to the ball.
        Ligne = new Line(0,0,0,0,0,
				this.getVertexBufferObjectManager());
        Ligne2 = new Line(0,0,0,0,0,
				this.getVertexBufferObjectManager());
        
        mScene.attachChild(axe);
        // The world steps as part of the scene's updates; pausing it is separate from stopping
        // sprite updates.
        mScene.registerUpdateHandler(mPhysicsWorld);
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);

	}

	@Override
	 public Engine onCreateEngine(final EngineOptions pEngineOptions)
	 {
	     // Caps updates at 60 per second, matching the physics step rate.
	     return new LimitedFPSEngine(pEngineOptions, 60);

	 }
	
	 @Override
    public synchronized void onResumeGame() {
          
           super.onResumeGame();
           
           
 
    }
 
    @Override
    public synchronized void onPauseGame() {
        // When the activity goes to the background, the game is paused unless it already is.
        // Calling Pause while paused would resume it.
        // The update thread walks the scene under the engine lock, so Pause takes it too.
        mEngine.getEngineLock().lock();
        try {
        if(!pause){
        	 Pause();
        }
        } finally {
        	mEngine.getEngineLock().unlock();
        }
         
           super.onPauseGame();
          
           
    }
	
	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// mSound plays for buttons, mSound2 for a kill, mSound3 for a first hit on a two-hit bird.
		ButtonSound = ResourceManager2.getInstance().mSound;
		KillSound = ResourceManager2.getInstance().mSound2;
		DemiKillSound = ResourceManager2.getInstance().mSound3;
		
		// The banner shows on the start screen; Play and Retry hide it.
		this.showAd();
		
		// Snowflake pickup. The update handler sets FreezeAppear when it moves the flake, and this
		// override turns that one-frame flag into a 0.5 s fade in, a 3 s hold and a 0.5 s fade
		// out.
		Flocon = new Sprite (0,0, ResourceManager2.getInstance().FlocTexture, mEngine.getVertexBufferObjectManager()){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if(FreezeAppear){
					AlphaModifier dispariFr = new AlphaModifier(0.5f, 0, 1);
					AlphaModifier invdispariFr = new AlphaModifier(0.5f, 1, 0);
					DelayModifier wait = new DelayModifier(3);
					SequenceEntityModifier Freezanim=new SequenceEntityModifier(dispariFr,wait,invdispariFr);
					Flocon.registerEntityModifier(Freezanim);
					FreezeAppear=false;
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		Flocon.setScale(0.32f);
		Flocon.setAlpha(0);
		
		// Saucer sprite driven by the kinematic body made in addAlien. It turns around once x
		// passes 1250 or drops below -750 and relights Soucoupe2 at each turn.
		Soucoupe = new Sprite (-150, 400, ResourceManager2.getInstance().SoucoupeTexture, mEngine.getVertexBufferObjectManager()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				
				// With AndEngine's default 32 pixels per meter, a speed of 2 is 64 pixels per
				// second, so the 2000-pixel run takes about 31 s.
				if(getX()>1250){
					mouvDroite=false;
					Soucoupe2.setAlpha(1);
					   kinematicBody.setLinearVelocity(new Vector2(-2,0));
				}
				if(getX()<-750){
					mouvDroite=true;
					Soucoupe2.setAlpha(1);
					   kinematicBody.setLinearVelocity(new Vector2(2,0));
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		Soucoupe.setScale(0.6f, 0.6f);
		// Bonus target riding on the saucer. When a thrown ball overlaps it at full alpha it hides
		// itself and awards 3000 points and 10 coins, once per pass, until the saucer's next turn
		// relights it.
		Soucoupe2 = new Sprite (105, 95, ResourceManager2.getInstance().Soucoupe2Texture, mEngine.getVertexBufferObjectManager()){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				
				if(debut&&initialized&&(!loose)&&(!pause)&&begin&&Launched){
					
					if(collidesWith(faces[incrementFaces])&&(this.getAlpha() == 1)){
						this.setAlpha(0);
						ScoreTextBig.setVisible(true);
						// ScoreTextBig is also a child of the saucer, so Soucoupe2's local
						// position puts the label right over it.
						ScoreTextBig.setPosition(Soucoupe2.getX(),Soucoupe2.getY());
						ScoreTextBig.setText(String.valueOf(1000+2000));
						ScoreTextBig.setAlpha(1);
						ScoreTextBig.setScale(1.2f);
						ScoreTextBig.setCullingEnabled(true);
						Coins+=10;
						ScoreTotal+=3000;
					}
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		
		
		ScoreCadre = new Sprite(100, 745, ResourceManager2.getInstance().ScoreCadreTexture, mEngine.getVertexBufferObjectManager());
		ScoreCadre.setScale(0.7f*0.7f);
		
		CoinCadre = new Sprite(100, 685, ResourceManager2.getInstance().CoinCadreTexture, mEngine.getVertexBufferObjectManager());
		CoinCadre.setScale(0.7f*0.7f);
		
		Blob = new Sprite(WIDTH/5, 920, ResourceManager2.getInstance().BlobTexture, mEngine.getVertexBufferObjectManager()){
			
		};
		Blob.setScale(0.8f);
		
		// Shop panel parked off the left edge at x -300. The update handler slides it in; this
		// override slides it out when stopshopping is set and, once back at -300, raises
		// stopshoptransition so the handler detaches it.
		Shop = new Sprite(-300, HEIGHT/2, ResourceManager2.getInstance().ShopTexture, mEngine.getVertexBufferObjectManager()){
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if(stopshopping){
				      MoveXModifier ModifyX = new MoveXModifier(1,WIDTH/2, -300,EaseQuadIn.getInstance());
				      this.registerEntityModifier(ModifyX);
				      shopdis=true;
				      stopshopping=false;
			      }
				if(getX()<=-300&&shopdis){
				      stopshoptransition = true;
				      shopdis=false;
			      }
				super.onManagedUpdate(pSecondsElapsed);
			}
			
			
		};
		
		
		Shop.setScale(0.85f);
		Soucoupe2.setScale(0.8f, 0.8f);
		
		DemiKillSound.setVolume(0.1f);
		
		fond = new Sprite(WIDTH / 2, HEIGHT / 2,
              ResourceManager2.getInstance().mGameBackgroundTextureRegion, mEngine.getVertexBufferObjectManager());

		// Attach order is draw order: background layer, birds, then Blob, with later attachments
		// on top.
		mScene.attachChild(backLayer);
		backLayer.attachChild(fond);
		mScene.attachChild(oisoLayer);
		mScene.attachChild(Blob);
		// Text is centred on its x, so 20 + 0.7 × width/2 puts the left edge of the 0.7-scaled
		// label at x 20; a 100-wide label gets x 55.
		this.MaxScoreText = new Text(110, 725,
                ResourceManager2.getInstance().mFont2, String.valueOf(UserData.getInstance().getMaxScore()) , 10, this.getVertexBufferObjectManager());
		this.MaxScoreText.setScale(0.7f);
		this.MaxScoreText.setX(20+0.7f*(this.MaxScoreText.getWidth()*0.5f));
		
		this.CoinsText = new Text(110, 685,
                ResourceManager2.getInstance().mFont2, String.valueOf(UserData.getInstance().getMaxScore()) , 10, this.getVertexBufferObjectManager());
		this.CoinsText.setScale(0.7f);
		this.CoinsText.setX(20+50+0.7f*(this.MaxScoreText.getWidth()*0.5f));
		
		// In-game coin count, written to UserData whenever it exceeds the stored value.
		Coins = UserData.getInstance().getCoins();
		
		fond.setIgnoreUpdate(true);
		
	    // Main loop, run every frame. Order: shop open and close, one-time data load, then while
	    // not paused the freeze pickup, labels, coin save and rope, and finally spawning and
	    // per-bird checks unless the game is lost.
	    mScene.registerUpdateHandler(new IUpdateHandler() {
		       @Override
		       public void onUpdate(final float pSecondsElapsed) {
		      
		    	   //Debut boucle update du jeu
		    	   if(shopping){
		    		   // Shop and its children are attached fresh on each opening and detached on
		    		   // closing, so they are never attached twice.
		    		   mScene.attachChild(Shop);
		    		   Shop.attachChild(ExitButton);
		    		   Shop.attachChild(BiggerButton);
		    		   Shop.attachChild(BiggerCostText);
		    		   Shop.attachChild(BiggerLevelText);
		    		   
		    		   // Price of the next level from the current ball scale: 0.7 costs 750, 0.9
		    		   // costs 1500, 1.1 costs 5000, between 1.25 and 1.35 costs 20000, and
		    		   // anything else is the final level.
		    		   if(BallScale==0.7f){
		    			   BiggerCostText.setText("750");
		    			   BiggerLevelText.setText("1");
		    			   BiggerCost=750;
		    		   }else if(BallScale==0.9f){
		    			   BiggerCostText.setText("1500"); 
		    			   BiggerLevelText.setText("2");
		    			   BiggerCost=1500;
		    		   }else if(BallScale==1.1f){
		    			   BiggerCostText.setText("5000"); 
		    			   BiggerLevelText.setText("3");
		    			   BiggerCost=5000;
		    		   }else if(BallScale<=1.35f&&BallScale>=1.25f){
		    			   BiggerCostText.setText("20000"); 
		    			   BiggerLevelText.setText("4");
		    			   BiggerCost=20000;
		    		   }else{
		    			   BiggerCostText.setText("----"); 
		    			   BiggerLevelText.setText("5");
		    			   BiggerCost=100000000;
		    		   }
		    		   
		    		   
		    		   
		    		   // Slides the panel from wherever it is to the centre over 1 s and makes its
		    		   // two buttons touchable.
		    		   MoveXModifier ModifyX = new MoveXModifier(1,Shop.getX(), WIDTH/2,EaseQuadOut.getInstance());
				   Shop.registerEntityModifier(ModifyX);
				   mScene.registerTouchArea(ExitButton);
				   mScene.registerTouchArea(BiggerButton);
				   shopping=false;
				   shopActive=true;
				   
				   
				   
		    	   }
		    	   
		    	   // Raised by Shop once its slide-out has finished.
		    	   if(stopshoptransition){
		    		   Shop.detachSelf();
		    		   ExitButton.detachSelf();
		    		   BiggerButton.detachSelf();
		    		   BiggerCostText.detachSelf();
		    		   BiggerLevelText.detachSelf();
		    		   stopshoptransition=false;
		    		   shopActive=false;
		    	   }
		    	   
		    	   // chargement intial
		    	 if(initData==false){
		    		 // Reloads best score, ball scale and coins from UserData once 0.2 s of update
		    		 // time has passed, then never again.
		    		 if(timecounterStart>0.2){
		    		 MaxScoreText.setText(String.valueOf(UserData.getInstance().getMaxScore()));
		    		
		    		 BallScale = UserData.getInstance().getBallScale();
		    		 
		    		 MaxScoreText.setX(20+0.7f*(MaxScoreText.getWidth()*0.5f));
		    		 Coins = UserData.getInstance().getCoins();
		    		 initData=true;
		    		 }
		    			  
		    			 
		    			  
		    		  
		    		  }
		    	  timecounterStart+=pSecondsElapsed;
		    	  
		    	     // Everything below runs only while not paused.
		    	     if(pause==false){debut=true;}else{debut=false;}
			    	  
		    	  if(debut){
		    		  
		    		  
		    		  // gestion des flocons de freeze
		    		  
		    		 
		    		  
		    		  
		    		  
		    		  if(timecounterFlocon>30){
		    			  // Every 30 s the flake moves to a random spot with x in [80, 400) and y
		    			  // in [350, 750) and starts its fade cycle.
		    			  Flocon.setPosition((float) (Math.random()*320+80), (float) (Math.random()*400+350));
		    			  FreezeAppear=true;
		    			  Flocon.setVisible(true);
		    			 
		    			  timecounterFlocon=0;
		    		  }
		    		  timecounterFlocon+=pSecondsElapsed;
		    		  if(Launched){
		    			  // Alpha above 0.1 means the flake is mid-fade, so passing through it
		    			  // while faded out does nothing.
		    			  if(Flocon.collidesWith(faces[incrementFaces])&&Flocon.getAlpha()>0.1&&Flocon.isVisible()){
		    				  Freeze();
		    				  Flocon.setVisible(false);
		    				 
		    				  timecounterFreeze=0;
		    				  beginFreeze=true;
		    			  }
		    		  }
		    		  // Five seconds after a pickup, the second Freeze() call toggles the freeze
		    		  // back off.
		    		  if(beginFreeze){
		    			  timecounterFreeze+=pSecondsElapsed;
		    			  if(timecounterFreeze>=5){
		    				  timecounterFreeze=0;
		    				  Freeze();
		    				  beginFreeze=false;
		    			  }
		    		  }
		    		  

		    	  // affichage du score
		    	  if(timecounterStart>0.2){  
		    	  // Labels are redrawn each frame with their left edges fixed, after the same 0.2
		    	  // s delay as the data load.
		    	  ScoreTotalText.setText(String.valueOf(ScoreTotal));
		    	  ScoreTotalText.setX(20+0.7f*(ScoreTotalText.getWidth()*0.5f));
		    	  
		    	  CoinsText.setText(String.valueOf(Coins));
		    	  CoinsText.setX(50+0.7f*(CoinsText.getWidth()*0.5f));
		    	  }
		    	  timecounterCoins+=pSecondsElapsed;
		    	  // Every 10 s coins are saved, only when higher than the stored count.
		    	  if(timecounterCoins>10){
		    		 
		    		  if(UserData.getInstance().getCoins()<Coins){
		    		  UserData.getInstance().setCoins(Coins);
		    		  }
		    		  timecounterCoins=0;
		    	  }
		    	  
		    	  // corde
		    	  if(RopeTendu){
		    		  // While the rope is taut both lines follow the ball from their posts.
		    		  Ligne.setPosition(295,265,faces[incrementFaces].getX(), faces[incrementFaces].getY());
		    		  Ligne.setLineWidth(5);
		    		  
		    		  Ligne2.setPosition(185,265,faces[incrementFaces].getX(), faces[incrementFaces].getY());
		    		  Ligne2.setLineWidth(5);
		    		  
		    		  // The rope lets go once the ball passes y 262, just above the posts, or its
		    		  // y fell since last frame; the lines then reset to a straight band between
		    		  // the posts.
		    		  if(faces[incrementFaces].getY()>262||oldBoxY>faces[incrementFaces].getY()){
		    			  Ligne.setVisible(false);
		    			  Ligne.setPosition(ancrageX,ancrageY,ancrageX, ancrageY);
		    			  Ligne2.setPosition(185,265,295,265);
		    			  RopeTendu=false;
		    		  }
		    		  oldBoxY=faces[incrementFaces].getY();
		    	  }else{
		    		  oldBoxY=0;
		    	  }
		    		  
		    		  // begin turns true when Play is touched; the first frame of play also
		    		  // creates the saucer body.
		    		  if(!loose){
		    			  if(begin){
		    				  if(!aliengo){
				    			  addAlien();
				    		  }
		    				  
		    			  
			    		timecounter +=pSecondsElapsed;
		    	        // One bird per BirdWait seconds, skipped while frozen; the timer still
		    	        // resets, so frozen time does not queue up spawns.
		    	        if(timecounter >= BirdWait) {
		    		
		    	        	if(!freeze){
		    	        	addBird();
		    	        	
		    	        	}
		    	        
		    	            timecounter = 0;
		    	          
		    	            initialized=true;
		    	        }
		    	        
		    	        
		    	        
		    	      //gestion de la cadence de descente des oiso
		    	        timecounter3 +=pSecondsElapsed;
		    	        // Every 6 s both the spawn interval and the crossing time shrink by 2%.
		    	        if(timecounter3 >=  6) {
		    		
		    	        	BirdWait*=0.98; Cadence*=0.98;
		    	            timecounter3 = 0;
		    	        }
		    	        
		    	        
		    	        
		    	        
		        	//utilisation du tableau
		    	for (int oisoCount = 0; oisoCount < MAXBIRDSAvailable; oisoCount++) {
		    		// Once loose is set in an earlier iteration, the rest of this frame's scan is
		    		// skipped, so game over runs once.
		    		if(initialized&&MAXBIRDSAvailable!=0&& loose==false ){
		    			
		    			
		    			// Game over: the last target is gone and at least one bird is still
		    			// visible.
		    			if(oiso[oisoCount].getAlpha() > 0.1f && (LooseCount == 0)){
		    				

			    							         
			    							            	   
			    								 		  loose = true;  
			    								 		  showAd();
			    							                  Ligne.setVisible(false); 
			    							                  Ligne2.setVisible(false); 
			    							              	  // End-screen buttons become touchable, and beginEnd
			    							              	  // makes them fade in.
			    							              	  mScene.registerTouchArea(Retry); 
			    							              	  mScene.registerTouchArea(ShopButton); 
			    							              	  mScene.registerTouchArea(LeaderButton); 
			    							              	  
			    							              	  beginEnd=true;
			    							              	 // FirstLaunch is set once any ball has been pressed,
			    							              	 // so there is a ball sprite to remove.
			    							              	 if(FirstLaunch){
			    							              		
			    							              		faces[incrementFaces].detachSelf(); 
			    							              		
			    							              	 }
			    							              	 
			    							              	 Ligne.setVisible(false);
			    							              	 Ligne.setPosition(ancrageX,ancrageY,ancrageX, ancrageY);
			    							              	 Ligne2.setPosition(185,265,295,265);
			    							              	 RopeTendu=false;

			    							                  
			    							              	  		      
			    							              	  
			    							              	  // Saves coins and, for a new best, the score plus
			    							              	  // its Encrypt value as ID, submitting to the
			    							              	  // leaderboard when signed in.
			    							              	  if(UserData.getInstance().getCoins()<Coins){
			    			    		    				  UserData.getInstance().setCoins(Coins);
			    			    		    				  }
			    								 		  
			    								 		   if(UserData.getInstance().getMaxScore()<ScoreTotal){
			    									         UserData.getInstance().setID(Encrypt(ScoreTotal));
			    									         UserData.getInstance().setMaxScore(ScoreTotal);
			    									         if(isSignedIn()){
			    									        	 Games.Leaderboards.submitScore(getApiClient(), "YOUR_LEADERBOARD_ID", ScoreTotal);
			    									         }
			    							              }else if(UserData.getInstance().getMaxScore() == Decrypt(UserData.getInstance().getID())){
			    							            	  if(isSignedIn()){
			    						         			 Games.Leaderboards.submitScore(getApiClient(), "YOUR_LEADERBOARD_ID", UserData.getInstance().getMaxScore());
			    						            	  }
			    								 		   }
			    							              			         
			    							              MaxScoreText.setText(String.valueOf(UserData.getInstance().getMaxScore()));
			    							              MaxScoreText.setX(20+0.7f*(MaxScoreText.getWidth()*0.5f));
			    								 		   
			    								
			    							              
			    							              
			    						      }
		    			// A live bird below y 75 touching a live star removes it; alpha 0 marks a
		    			// star gone for this check and for addBird's targeting.
		    			if(oiso[oisoCount].getAlpha()!=0){
					   if(oiso[oisoCount].collidesWith(Star1)&&Star1.getAlpha()>0&&oiso[oisoCount].getY()<75){ 
			    			
				    		  Star1.setVisible(false);
				    		  Star1.setAlpha(0);
				    		  LooseCount --;
				    		  
				    	   }
				 	   if(oiso[oisoCount].collidesWith(Star2)&&Star2.getAlpha()>0&&oiso[oisoCount].getY()<75){ 
			    			
				    		  Star2.setVisible(false);
				    		  Star2.setAlpha(0);
				    		  LooseCount --;
				    		  
				    	   }
				 	   if(oiso[oisoCount].collidesWith(Star3)&&Star3.getAlpha()>0&&oiso[oisoCount].getY()<75){ 
			    			
				    		  Star3.setVisible(false);
				    		  Star3.setAlpha(0);
				    		  LooseCount --;
				    		  
				    	   }
				 	   if(oiso[oisoCount].collidesWith(Star4)&&Star4.getAlpha()>0&&oiso[oisoCount].getY()<75){ 
			    			
				    		  Star4.setVisible(false);
				    		  Star4.setAlpha(0);
				    		  LooseCount --;
				    		  
				    	   }
				 	   
				 	   
			    	 		
			    }
			    	   if(Launched){
			    		   
		   // collision oiseau - balle
		     if(oiso[oisoCount].collidesWith(faces[incrementFaces])&&oiso[oisoCount].getX()>1){
		    
		    	 	
		    	 // Standard birds die in one hit: points label, kill sound, one coin, then alpha 0
		    	 // so the later checks skip them.
		    	 if((oiso[oisoCount].getTextureRegion()==ResourceManager2.getInstance().oisoTexture)){
		    	 if(oiso[oisoCount].getAlpha()!=0){
		    		 addScore(oiso[oisoCount].getX(), oiso[oisoCount].getY());
		    		 
		    	 }
		    	 if(oiso[oisoCount].getAlpha()!=0){
		    		 KillSound.play(); 
		    	 }
		    	 if(oiso[oisoCount].getAlpha()!=0){
		    		 Coins++;
		    	 }
		    	 if(oiso[oisoCount].getAlpha()!=0){
		    		 oiso[oisoCount].setAlpha(0); 
		    	 }
		    	 }else if(oiso[oisoCount].getAlpha()==0.6f&&oiso[oisoCount].getScaleX()!=0.71f){
		    		 
		    		 if(oiso[oisoCount].getAlpha()!=0){
			    		 addScore(oiso[oisoCount].getX(), oiso[oisoCount].getY());
			    		
			    	 }
			    	 if(oiso[oisoCount].getAlpha()!=0){
			    		 KillSound.play(); 
			    	 }
			    	 if(oiso[oisoCount].getAlpha()!=0){
			    		 Coins+=2;
			    	 }
			    	 if(oiso[oisoCount].getAlpha()!=0){
			    		 oiso[oisoCount].setAlpha(0); 
			    	 }
		    		 
		    	 }else{
		    		if(oiso[oisoCount].getAlpha()>0.65f){ 
		    		DemiKillSound.play();}
		    		if(oiso[oisoCount].getAlpha()>0.65f){
		    		oiso[oisoCount].setAlpha(0.6f);
		    		}
		    	 }
		    	 // Marks a surviving two-hit bird as in contact with scaleX 0.71; the else branch
		    	 // sets 0.7 back when contact ends.
		    	 if(oiso[oisoCount].getAlpha()!=0){
		    	 if(oiso[oisoCount].getTextureRegion()!=ResourceManager2.getInstance().oisoTexture){
		    	 oiso[oisoCount].setScaleX(0.71f);
		    	 }
		    	 }
		    }else{
		    	if(oiso[oisoCount].getAlpha()!=0){
		    	if(oiso[oisoCount].getTextureRegion()!=ResourceManager2.getInstance().oisoTexture){
		    	oiso[oisoCount].setScaleX(0.7f);
		    	}
		    	}
		    }
			    	   }
		    		}
		    	}
		    	      
		    	
		    		}
		      }
		    		  }
		      }
		
		    	   @Override
		    	   public void reset() {
		
		    	   }
		    	  });

		// Slingshot image, anchored to the bottom edge; it never changes, so its updates are
		// skipped.
		Lance = new Sprite (240, ResourceManager2.getInstance().lanceTexture.getHeight()/2-40, ResourceManager2.getInstance().lanceTexture, mEngine.getVertexBufferObjectManager());
		Lance.setScale(0.8f,0.8f);
		Lance.setIgnoreUpdate(true);
		
		// Four targets at x 96, 192, 288 and 384, y 60.
		Star1 = new Sprite(WIDTH/5, 60, ResourceManager2.getInstance().StarTexture, mEngine.getVertexBufferObjectManager());
		Star1.setScale(0.5f,0.5f);
		Star2 = new Sprite(WIDTH/5*2, 60, ResourceManager2.getInstance().StarTexture, mEngine.getVertexBufferObjectManager());
		Star2.setScale(0.5f,0.5f);
		Star3 = new Sprite(WIDTH/5*3, 60, ResourceManager2.getInstance().StarTexture, mEngine.getVertexBufferObjectManager());
		Star3.setScale(0.5f,0.5f);
		Star4 = new Sprite(WIDTH/5*4, 60, ResourceManager2.getInstance().StarTexture, mEngine.getVertexBufferObjectManager());
		Star4.setScale(0.5f,0.5f);
		
		// GameOver, Retry, ShopButton and LeaderButton share one fade protocol: with beginEnd set
		// and hidden they fade in over 0.5 s; with endEnd set they fade out and hide.
		GameOver = new Sprite(WIDTH/2, 600, ResourceManager2.getInstance().GameOverTexture, 
				mEngine.getVertexBufferObjectManager()){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if(beginEnd&&!isVisible()){
					this.setAlpha(0);
					    AlphaModifier invdispari = new AlphaModifier(0.5f,0,1);
				        this.registerEntityModifier(invdispari);   
				        this.setVisible(true);
				}
				if(beginEnd){
					getAlpha();
				}
				
				// Dropping alpha to 0.99 makes this branch false next frame, so the fade-out
				// modifier is registered once.
				if(endEnd&&getAlpha()>=1){
					
					this.setAlpha(0.99f);
					AlphaModifier dispariBis = new AlphaModifier(0.5f,1,0);
					this.registerEntityModifier(dispariBis);
				}
				if(endEnd&&getAlpha()<=0.01){
					this.setVisible(false);
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
			
		};
		
		GameOver.setVisible(false); 
		GameOver.setScale(0.8f);
		
		Retry = new Sprite(WIDTH/2, 460, ResourceManager2.getInstance().RetryTexture, 
				mEngine.getVertexBufferObjectManager()){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if(beginEnd&&!isVisible()){
					this.setAlpha(0);
					    AlphaModifier invdispari = new AlphaModifier(0.5f,0,1);
				        this.registerEntityModifier(invdispari);   
				        this.setVisible(true);
				}
				// Retry, ShopButton and LeaderButton clear beginEnd once fully visible, and
				// Retry's touch waits for that.
				if(beginEnd){
				if(getAlpha()>=1){
				     beginEnd=false;
				}
				}
				
				if(endEnd&&getAlpha()>=1){
					
					this.setAlpha(0.99f);
					// Retry's 0.55 s fade is longer than the others' 0.5 s, so they have hidden
					// before Retry clears endEnd.
					AlphaModifier dispariBis = new AlphaModifier(0.55f,1,0);
					this.registerEntityModifier(dispariBis);
				}
				if(endEnd&&getAlpha()<=0.01){
					endEnd=false;
					this.setVisible(false);
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
			@Override 
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){
					if(this.isVisible()){
				     switch(pSceneTouchEvent.getAction()) { 
				             case TouchEvent.ACTION_DOWN: 
				            	 // Accepted only after the fade-in, outside the shop and not
				            	 // paused. Reboot resets the round while begin stays true, so play
				            	 // resumes at once.
				            	 if(!beginEnd && !shopActive && !pause){
				            	 TryAgain=true;
				            	 endEnd=true;
				            	 ButtonSound.play();
				            	 hideAd();
				                 Reboot();
				            	 } 
				                 break;  
				                         
				         } 
					}
				   return true; 
				}
		};
		
		Retry.setScale(0.7f,0.7f);
		Retry.setVisible(false);
		
		ShopButton = new Sprite(WIDTH/2, 350, ResourceManager2.getInstance().ShopButtonTexture, 
				mEngine.getVertexBufferObjectManager()){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if(beginEnd&&!isVisible()){
					this.setAlpha(0);
					    AlphaModifier invdispari = new AlphaModifier(0.5f,0,1);
				        this.registerEntityModifier(invdispari);   
				        this.setVisible(true);
				}
				if(beginEnd && getAlpha()>=1){
				    beginEnd=false;
				}
				
				if(endEnd&&getAlpha()>=1){
					this.setAlpha(0.99f);
					AlphaModifier dispariBis = new AlphaModifier(0.5f,1,0);
					this.registerEntityModifier(dispariBis);
				}
				if(endEnd&&getAlpha()<=0.01){
					this.setVisible(false);
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
			@Override 
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){
					if(this.isVisible()){
				     switch(pSceneTouchEvent.getAction()) { 
				             case TouchEvent.ACTION_DOWN: 
				            	 // Only sets a request; the update handler opens the shop on its
				            	 // next frame.
				            	 if(!shopping&&!shopActive&&!pause){
				            	 shopping=true;
				            	 ButtonSound.play();
				            
				            	 }
				                 break;
				                         
				         } 
					}
				   return true; 
				}
		};
		
		ShopButton.setScale(0.6f);
		ShopButton.setVisible(false);
		
		LeaderButton = new Sprite(WIDTH/2, 240, ResourceManager2.getInstance().LeaderButtonTexture, 
				mEngine.getVertexBufferObjectManager()){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if(beginEnd&&!isVisible()){
					this.setAlpha(0);
					    AlphaModifier invdispari = new AlphaModifier(0.5f,0,1);
				        this.registerEntityModifier(invdispari);   
				        this.setVisible(true);
				}
				if(beginEnd && getAlpha()>=1){
				    beginEnd=false;
				}
				
				if(endEnd&&getAlpha()>=1){
					this.setAlpha(0.99f);
					AlphaModifier dispariBis = new AlphaModifier(0.5f,1,0);
					this.registerEntityModifier(dispariBis);
				}
				if(endEnd&&getAlpha()<=0.01){
					this.setVisible(false);
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
			@Override 
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){
					if(this.isVisible()){
				     switch(pSceneTouchEvent.getAction()) { 
				             case TouchEvent.ACTION_DOWN: 
				            	 if(!shopping&&!shopActive&&!pause){
				            	 ButtonSound.play();
				            	 // Signed in, this opens the leaderboard screen; otherwise the
				            	 // sign-in helper is called on the UI thread.
				            	 if(isSignedIn()){
				            	    startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), "YOUR_LEADERBOARD_ID"), 481516);

				            	

				            	 }else{
				            		 ResourceManager2.getInstance().CTX.runOnUiThread(new Runnable() {
			            					 
			            					 @Override
			            					 public void run() {
			                  
			            					   // sign in when signed out, otherwise sign out
			            					   if (!mHelper.isSignedIn()) {
			            						   mHelper.beginUserInitiatedSignIn();
			            					   }
			            					   else{
			                           		mHelper.signOut();
			            					   }     
			            					    }
			            					   });
				            	 }
				            	 }
				                 break;
				                         
				         } 
					}
				   return true; 
				}
		};
		
		LeaderButton.setScale(0.6f);
		LeaderButton.setVisible(false);
		
		// Placed in Shop's local coordinates, since it is attached as a Shop child.
		ExitButton = new Sprite(Shop.getWidth()/2, 100, ResourceManager2.getInstance().ExitButtonTexture, 
				mEngine.getVertexBufferObjectManager()){
			@Override 
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){
					if(this.isVisible()){
				     switch(pSceneTouchEvent.getAction()) { 
				             case TouchEvent.ACTION_DOWN: 
				            	 if(shopActive){
				            		 stopshopping=true;
				            		 ButtonSound.play();
				            		 // Unregisters itself so another tap cannot restart the
				            		 // slide-out.
				            		 mScene.unregisterTouchArea(this);
				            	 }
				                 break;
				                         
				         } 
					}
				   return true; 
				}
		};
		
		ExitButton.setScale(1.1f);
		
		BiggerButton = new Sprite(Shop.getWidth()/2, 550, ResourceManager2.getInstance().BiggerButtonTexture, 
				mEngine.getVertexBufferObjectManager()){
			@Override 
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){
					if(this.isVisible()){
				     switch(pSceneTouchEvent.getAction()) { 
				             case TouchEvent.ACTION_DOWN: 
				            	 // Buying needs the shop open, a level still for sale and enough
				            	 // coins stored in UserData; the Coins field is not checked.
				            	 if(shopActive&&BiggerCost<90000&&BiggerCost<=UserData.getInstance().getCoins()){
				            		 BallScale+=0.2f;
				            		
				            		 UserData.getInstance().setBallScale(BallScale);
				            		 // Both counts come from the stored coins before the stored
				            		 // value drops. Example: 2000 stored, level 1 at 750 leaves
				            		 // 1250 in both.
				            		 Coins =UserData.getInstance().getCoins()-BiggerCost;
				            		 UserData.getInstance().setCoins(UserData.getInstance().getCoins()-BiggerCost);
				            		 ButtonSound.play();
				            		 
				            		 // Same price table as the update handler, applied at once for
				            		 // the new ball scale.
				            		 if(BallScale==0.7f){
						    			   BiggerCostText.setText("750");
						    			   BiggerLevelText.setText("1");
						    			   BiggerCost=750;
						    		   }else if(BallScale==0.9f){
						    			   BiggerCostText.setText("1500"); 
						    			   BiggerLevelText.setText("2");
						    			   BiggerCost=1500;
						    		   }else if(BallScale==1.1f){
						    			   BiggerCostText.setText("5000"); 
						    			   BiggerLevelText.setText("3");
						    			   BiggerCost=5000;
						    		   }else if(BallScale<=1.35f&&BallScale>=1.25f){
						    			   BiggerCostText.setText("20000"); 
						    			   BiggerLevelText.setText("4");
						    			   BiggerCost=20000;
						    		   }else{
						    			   BiggerCostText.setText("----"); 
						    			   BiggerLevelText.setText("5");
						    			   BiggerCost=100000000;
						    		   }
				            	 }
				                 break;
				                         
				         } 
					}
				   return true; 
				}
		};
		
		BiggerButton.setScale(0.7f);
		
		

		// Start button. Once begin is set it grows to 1.3 times and fades over 0.5 s, then hides
		// and resets its scale.
		Play = new Sprite(240, 500, ResourceManager2.getInstance().PlayTexture, mEngine.getVertexBufferObjectManager()){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
                if(begin){
                	if(getAlpha()==1){
                		this.setAlpha(0.99f);
                	registerEntityModifier(grossi);
                	registerEntityModifier(dispari);
                	}
                }
                if(getAlpha()<=0.01){
                	this.setVisible(false);
                	this.setScale(1);
                }
				super.onManagedUpdate(pSecondsElapsed);
			}
			
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				if(this.isVisible()){
			     switch(pSceneTouchEvent.getAction()) { 
			             case TouchEvent.ACTION_DOWN: 
			            	 // begin starts spawning next frame, and registering axe enables
			            	 // slingshot drags.
			            	 begin = true;
			            	 ButtonSound.play();
			            
			            	 mScene.registerTouchArea(axe);
			            	 hideAd();
			         
			             break; 
			                         
			         } 
				}
			   return true; 
			}
		};

		// Each press toggles pause, except while the shop is open.
		pauseButton = new Sprite(WIDTH- 50f, HEIGHT-50f, ResourceManager2.getInstance().PauseTexture, mEngine.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				if(this.isVisible() && !shopActive ){
			     
					  
					  switch(pSceneTouchEvent.getAction()) { 
		             case TouchEvent.ACTION_DOWN: 
		            	 
		                  Pause();
		                  ButtonSound.play();
		                
		          
		                 break; 
		                        
		         } 
				}
				
			   
			   return true; 
			}
		};
		
		pauseButton.setScale(0.7f,0.7f);
		// Only these two are touchable before play; Play adds axe and game over adds the end
		// buttons.
		mScene.registerTouchArea(pauseButton);
		mScene.registerTouchArea(Play);
		
		
        
		
		
		// Label for the saucer bonus; like the ScoreText pool it fades from 0.99 to 0 over 1 s
		// after being shown at alpha 1, then hides.
		ScoreTextBig = new Text(0,0,
                ResourceManager2.getInstance().mFont,String.valueOf(Score) , 10, this.getVertexBufferObjectManager())
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if(isVisible()){
				if(getAlpha()==1){
					AlphaModifier distext2 = new AlphaModifier(1,0.99f,0);
					this.registerEntityModifier(distext2);
				}
				}
				if(getAlpha()<=0.01){
					this.setVisible(false);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		mScene.attachChild(Lance);
		mScene.attachChild(Star1);
		mScene.attachChild(Star2);
		mScene.attachChild(Star3);
		mScene.attachChild(Star4);
		mScene.attachChild(Flocon);
		mScene.attachChild(Soucoupe);
		Soucoupe.attachChild(Soucoupe2);
		
		Soucoupe.attachChild(ScoreTextBig);
		mScene.attachChild(GameOver);
		mScene.attachChild(Retry);
		mScene.attachChild(ShopButton);
		mScene.attachChild(LeaderButton);
		
		mScene.attachChild(Play);
		
		mScene.attachChild(pauseButton);	
		mScene.attachChild(Ligne);
		mScene.attachChild(Ligne2);
		
		     // addScore cycles through these fifteen labels.
		     for(int j = 0; j < 15 ; j++)	{
				
				 ScoreText[j] = new Text(0,0,
                ResourceManager2.getInstance().mFont,String.valueOf(Score) , 10, this.getVertexBufferObjectManager())
		 {
		 	@Override
			 protected void onManagedUpdate(float pSecondsElapsed) {
				 if(isVisible()){
					if(getAlpha()==1){
							AlphaModifier distext = new AlphaModifier(1,0.99f,0);
							this.registerEntityModifier(distext);
				 }
				 }
					if(getAlpha()<=0.01){
						this.setVisible(false);
					}
					super.onManagedUpdate(pSecondsElapsed);
			 }
		 };
		 ScoreText[j].setVisible(false);
		     	mScene.attachChild(ScoreText[j]);
		     }
		
		 for(int j = 0; j < MAXBIRDS ; j++)	{
			// About 80% of slots get the standard bird at scale 0.4 and the rest the two-hit bird
			// at 0.7; each is parked far off screen and hidden until addBird uses it.
			if(Math.random()>0.2){
				// creation des oiso
				oiso[j] = new Sprite(-2000, -1000, ResourceManager2.getInstance().oisoTexture, mEngine.getVertexBufferObjectManager());
				oiso[j].setScale(0.4f,0.4f);
			 
			}else{
				
				oiso[j] = new Sprite(-2000, -1000, ResourceManager2.getInstance().oiso2Texture, mEngine.getVertexBufferObjectManager());
				oiso[j].setScale(0.7f,0.7f);
				 
			}
		     
			   oisoLayer.attachChild(oiso[j]); 
		     oiso[j].setVisible(false);
		    
	    }
		 
		 // Five clouds at heights 300 to 700 drift right at 32 pixels per second, looping from -80
		 // to WIDTH+80.
		 for(int j = 0; j < 5 ; j++)	{
		 Cloud[j] = new Sprite(-2000, -2000, ResourceManager2.getInstance().CloudTexture, mEngine.getVertexBufferObjectManager());
		 Cloud[j].setScale(0.8f+(float) Math.random()/5);
		 Cloud[j].setY(j*100+300);
		 if(j==0)Cloud[j].setX(WIDTH-50);
		 if(j==1)Cloud[j].setX(WIDTH/2-230);
		 if(j==2)Cloud[j].setX(WIDTH/2);
		 if(j==3)Cloud[j].setX(WIDTH);
		 if(j==4)Cloud[j].setX(WIDTH/2-165);
		  // The first leg covers the rest of the 640-pixel loop at the same speed: 0.03125 s per
		  // pixel, so a cloud at x 430 needs (560 − 430) × 0.03125 ≈ 4.06 s.
		  double firstLegDuration=0.03125*(WIDTH+80-Cloud[j].getX());
		  
		  MoveModifier modif2 = new MoveModifier(20, -80, Cloud[j].getY(), WIDTH+80, Cloud[j].getY());
		  MoveModifier modif3 = new MoveModifier((float) firstLegDuration, Cloud[j].getX(), Cloud[j].getY(), WIDTH+80, Cloud[j].getY());
		  LoopEntityModifier Looping2 = new LoopEntityModifier(modif2);
		  SequenceEntityModifier Seq2 = new SequenceEntityModifier(modif3,Looping2);
		  Cloud[j].registerEntityModifier(Seq2);
		 backLayer.attachChild(Cloud[j]);
		 }
		
		 backLayer.attachChild(ScoreCadre);
		 backLayer.attachChild(CoinCadre);
		 backLayer.attachChild(ScoreTotalText);
		 backLayer.attachChild(MaxScoreText);
		 backLayer.attachChild(CoinsText);
		 
		 // Each pass works on ScoreText[incrementText], which is 0 here, leaving it off screen at
		 // alpha 1 so its fade runs out of sight.
		 for(int j = 0; j < 14 ; j++)	{
			 ScoreText[incrementText].setVisible(true);
			 ScoreText[incrementText].setPosition(-1000,-1000);
			 ScoreText[incrementText].setText(String.valueOf(Score));
			 ScoreText[incrementText].setAlpha(1);
			 ScoreText[incrementText].setScale(0.6f);
			 ScoreText[incrementText].setCullingEnabled(true);
		 	
		     }
		 debut=true;
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		
	}
	
	 /**
	  * Shows a label at the hit and adds the current Score to the total before raising it by 100.
	  */
	 public void addScore(float x,float y){
		 ScoreText[incrementText].setVisible(true);
		 ScoreText[incrementText].setPosition(x,y);
		 ScoreText[incrementText].setText(String.valueOf(Score));
		 ScoreText[incrementText].setAlpha(1);
		 ScoreText[incrementText].setScale(0.6f);
		 ScoreText[incrementText].setCullingEnabled(true);
		 ScoreTotal+=Score;
		 Score+=100;
		 if(incrementText<14){
		 incrementText++;
		 }else{
			 incrementText=0; 
		 }
	 }
	 
	 /**
	  * Puts the saucer at x 1200 (2.5 × WIDTH), y 550 with a kinematic box body moving left at
	  * speed 2.
	  */
	 public void addAlien(){
		 Soucoupe.setY(550);
		 Soucoupe.setX(WIDTH*2.5f);
		 final FixtureDef lourd =	new FixtureDef();	
		 lourd.density = 0.0f;
		 lourd.friction = 0.0f;
		 lourd.restitution = 0.5f;
		 // Kinematic bodies move only by set velocity, so Freeze stops and restarts the saucer by
		 // velocity alone, while the ball can still bounce off it.
		 kinematicBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, Soucoupe, BodyType.KinematicBody, lourd);
		 Soucoupe.setUserData(kinematicBody);
		 this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(Soucoupe, kinematicBody));
		 
		 kinematicBody.setLinearVelocity(new Vector2(-2,0));
		 aliengo=true;
	 }
	
	 /**
	  * Picks a target among live stars, then sends the next pool bird toward it.
	  */
	 public void addBird(){
		 double Alea = Math.random();
		 // Each quarter of Alea prefers its own star (above 0.75 Star4, above 0.5 Star3, above
		 // 0.25 Star2, else Star1) and falls back by sub-ranges. Example: 0.95 with Star4 gone
		 // picks FLOWER1X. With no listed star live, FinalDestX keeps its last value.
		 if(Alea>0.75){
			 if(Star4.getAlpha()!=0){
				   FinalDestX=FLOWER4X;
			 }else if(Alea>0.92&&Star1.getAlpha()!=0){
				 FinalDestX=FLOWER1X;
			 }else if(Alea>0.84&&Star2.getAlpha()!=0){
				 FinalDestX=FLOWER2X;
			 }else if(Star3.getAlpha()!=0){
			 FinalDestX=FLOWER3X;}
	     }else if(Alea>0.5){
	    	 if(Star3.getAlpha()!=0){
				   FinalDestX=FLOWER3X;
			 }else if(Alea>0.67&&Star1.getAlpha()!=0){
				 FinalDestX=FLOWER1X;
			 }else if(Alea>0.59&&Star4.getAlpha()!=0){
				 FinalDestX=FLOWER4X;
			 }else if(Star2.getAlpha()!=0){
			 FinalDestX=FLOWER2X;}
	     }else if(Alea>0.25){
	    	 if(Star2.getAlpha()!=0){
				   FinalDestX=FLOWER2X;
			 }else if(Alea>0.42&&Star1.getAlpha()!=0){
				 FinalDestX=FLOWER1X;
			 }else if(Alea>0.34&&Star4.getAlpha()!=0){
				 FinalDestX=FLOWER4X;
			 }else if(Star3.getAlpha()!=0){
			 FinalDestX=FLOWER3X;}
	     }else if(Alea>0){
	    	 if(Star1.getAlpha()!=0){
				   FinalDestX=FLOWER1X;
			 }else if(Alea>0.17&&Star2.getAlpha()!=0){
				 FinalDestX=FLOWER2X;
			 }else if(Alea>0.09&&Star4.getAlpha()!=0){
				 FinalDestX=FLOWER4X;
			 }else if(Star3.getAlpha()!=0){
			 FinalDestX=FLOWER3X;}
	     }
		
		  // The sprite is set to a random x in [30, 450) at y 1000; the move then starts at y 850
		  // from another random x.
		  if( oiso[nbBird].getTextureRegion()==ResourceManager2.getInstance().oisoTexture){
		    oiso[nbBird].setPosition((int) (Math.random()*(WIDTH-60)+30),HEIGHT+200); 
		  modif = new MoveModifier(Cadence, (int) (Math.random()*(WIDTH-60)+30), HEIGHT+50, FinalDestX, -50);
		  }else{
			  oiso[nbBird].setPosition((int) (Math.random()*(WIDTH-60)+30),HEIGHT+200); 
			  // Two-hit birds take 1.5 × Cadence, so they fall more slowly.
			  modif = new MoveModifier(Cadence*1.5f, (int) (Math.random()*(WIDTH-60)+30), HEIGHT+50, FinalDestX, -50);
		  }
		  // Loops a ±10 degree wobble every 2.4 s.
		  RotationAtModifier modif2 = new RotationAtModifier(1.2f, -10, 10, 0, 1,EaseQuadInOut.getInstance());
		  RotationAtModifier modif3 = new RotationAtModifier(1.2f, 10, -10, 0, 1,EaseQuadInOut.getInstance());
	      SequenceEntityModifier mMoveInModifier = new SequenceEntityModifier( modif2,modif3);
          LoopEntityModifier Looping = new LoopEntityModifier(mMoveInModifier);  
		  oiso[nbBird].registerEntityModifier(modif);
		  oiso[nbBird].registerEntityModifier(Looping);
		  oiso[nbBird].setVisible(true);
		  // Clears alpha and tint left from the slot's previous use, whether killed, weakened or
		  // frozen.
		  oiso[nbBird].setAlpha(1);
		  oiso[nbBird].setBlue(1);
		  oiso[nbBird].setGreen(1);
		  oiso[nbBird].setColor(1, 1, 1);
	      // Wraps after slot 39, reusing the oldest slot.
	      nbBird++;
	      if(nbBird==MAXBIRDS){
	    	  nbBird=0;
	      }
	      
	      if(MAXBIRDSAvailable<MAXBIRDS){
	    	  MAXBIRDSAvailable++;
	      }
	 }
	 
	 
	 // moteur de physique
	 private void jumpFace(final IShape face, final float decalageX, final float decalageY)
     {
             // The body comes from the sprite's user data, set at release.
             final Body faceBody = (Body)face.getUserData();

             // Velocity is 1.2 times the offset passed; with the /5 at the call, 0.24 × the drag
             // offset. Dragging to (140,100) gives offset (100,150) and velocity (24,36).
             final Vector2 velocity = new Vector2( 1.2f * decalageX, 1.2f * decalageY);
             faceBody.setLinearVelocity(velocity);
     }

	
	 /**
	  * Slingshot input from axe. Down makes a ball sprite, move drags it and updates its offset
	  * from the anchor, and up gives it a body and launches it.
	  */
	 @Override
	 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
             final ITouchArea pTouchArea, final float pTouchAreaLocalX,
             final float pTouchAreaLocalY) {
	    if(this.mPhysicsWorld != null) {
	     
	           if(pSceneTouchEvent.isActionDown()||pSceneTouchEvent.isActionUp()||pSceneTouchEvent.isActionMove()) {
               

					// No slingshot input after game over or while paused.
					if(loose || pause){return false;}
	            	
	            	 
	                switch(pSceneTouchEvent.getAction()) { 
	                    case TouchEvent.ACTION_DOWN: 
	        			// Each new press restarts the points chain at 100.
	        			Score=100;
	        			
	        			mGrabbed = true;  
	        			if(faces[incrementFaces]!=null){
		        		faces[incrementFaces].detachSelf();
	        			}
	        			
			            // Sprite only, with no body, while it is dragged by hand.
			            faces[incrementFaces] = new Sprite(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(), ResourceManager2.getInstance().boxTexture, this.getVertexBufferObjectManager());
		    
			        	faces[incrementFaces].setCullingEnabled(true);
			        	faces[incrementFaces].setScale(BallScale);
		
			        	ancrageX=WIDTH/2;
			        	ancrageY=250;
			        	decalageX = ancrageX - faces[incrementFaces].getX();
			 	        decalageY = ancrageY - faces[incrementFaces].getY();
			        	
			        	ancrage = true;
			        	
			        	 // Keeps the ball at y 280 or lower, at most 30 above the anchor.
			        	 if(pSceneTouchEvent.getY()<280){
				        	faces[incrementFaces].setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				        	}else{
				        	faces[incrementFaces].setPosition(pSceneTouchEvent.getX(), 280);	
				        	}
			        	
			        Ligne.setVisible(true);
			        mScene.attachChild(faces[incrementFaces]); 
			        Launched=false;
			       
			        
			        FirstLaunch=true;
	                    break; 
	                        
	                    case TouchEvent.ACTION_UP: 
	                    	// The Launched check means a second ACTION_UP cannot throw the same
	                    	// ball twice, and an up with no ball pressed throws nothing.
	                    	if(!Launched&&faces[incrementFaces]!=null){
	        			
	        			    // Ball material: density 2, friction 1, bounce 0.7.
	        			    final FixtureDef lourd =	new FixtureDef();
	        			    
							RopeTendu= true;
							 lourd.density = 2.0f;
					        lourd.friction = 1;
					       lourd.restitution = 0.7f;
			                        
			                  
			               // Only one ball body exists at a time. The previous one and its connector are
			               // removed from the world before the new circle body is made.
			               if(body!=null){ mPhysicsWorld.unregisterPhysicsConnector(bodyConnector); mPhysicsWorld.destroyBody(body);}
					      body = PhysicsFactory.createCircleBody(this.mPhysicsWorld, faces[incrementFaces], BodyType.DynamicBody, lourd);
					      faces[incrementFaces].setUserData(body);
					      // The connector copies body position and rotation onto the sprite each
					      // step.
					      this.mPhysicsWorld.registerPhysicsConnector(bodyConnector = new PhysicsConnector(faces[incrementFaces], body, true, true));
					       mGrabbed=false;
                    	// Passes one fifth of the offset, which jumpFace scales by 1.2.
                    	jumpFace(faces[incrementFaces], decalageX/5, decalageY/5);
                    	Launched=true;
                    	}
	                    break; 
	                            
	                    case TouchEvent.ACTION_MOVE: 
	                    	if(mGrabbed){
	                    	 
	                    	 Ligne.setVisible(true);
	                    	 Ligne.setPosition(295,265, faces[incrementFaces].getX(), faces[incrementFaces].getY());
	                    	 Ligne.setLineWidth(5);
	                    	 
	                    	 
	                    	 Ligne2.setPosition(185,265, faces[incrementFaces].getX(), faces[incrementFaces].getY());
	                    	 Ligne2.setLineWidth(5);
	                    	 
	                    	if(pSceneTouchEvent.getY()<280){
                        	faces[incrementFaces].setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                        	}else{
                        	faces[incrementFaces].setPosition(pSceneTouchEvent.getX(), 280);	
                        	}
	                    	 	                    	        	
	                    	// Also keeps the ball from going below the bottom edge.
	                    	if(pSceneTouchEvent.getY()<0){
	                    		faces[incrementFaces].setY(0);
	                    	}
	                    	
	        			// Recomputed after clamping, so the release uses the clamped position.
	        			decalageX = ancrageX - faces[incrementFaces].getX();
		        	    decalageY = ancrageY - faces[incrementFaces].getY();
	                    	} 
	                    break; 
	             } 
	            
	             return true;
	         }
	     }
	     return false;
		    }
	 
	 
	 /**
	  * Starts a new round after game over: restores difficulty, counters and stars, disables the
	  * end buttons and rebuilds the bird pool with freshly rolled types. begin, aliengo and the
	  * saucer are left as they are.
	  */
	 private void Reboot (){
		 Ligne.setVisible(true);
		 Ligne2.setVisible(true); 
    	 loose =false;             
    	 BirdWait =0.7f;              
    	 Cadence=12.5f;
    	 nbBird=0;
    	 MAXBIRDSAvailable=0;
    	 ScoreTotal=0;
    	 // The next press sets Score back to 100.
    	 Score=0; 
    	 LooseCount = 4 ;
	     Star1.setVisible(true);
	     Star1.setAlpha(1);
	     Star2.setVisible(true);
	     Star2.setAlpha(1);
	     Star3.setVisible(true);
	     Star3.setAlpha(1);
	     Star4.setVisible(true);
	     Star4.setAlpha(1);
         
	     mScene.unregisterTouchArea(Retry);
		 mScene.unregisterTouchArea(ShopButton);
		 mScene.unregisterTouchArea(LeaderButton); 
    	 
    	 
    	 // Old birds are detached with their modifiers and replaced, so none from the lost round
    	 // keeps moving.
    	 for(int j = 0; j < MAXBIRDS ; j++){
 			oiso[j].detachSelf();
 			
 			oiso[j]=null;
 			if(Math.random()>0.2){
 			
 		    oiso[j] = new Sprite(-2000, -1000, ResourceManager2.getInstance().oisoTexture, mEngine.getVertexBufferObjectManager());  
 			oiso[j].setScale(0.4f,0.4f);
 			}else{
 		
 			oiso[j] = new Sprite(-2000, -1000, ResourceManager2.getInstance().oiso2Texture, mEngine.getVertexBufferObjectManager());  
 			oiso[j].setScale(0.7f,0.7f);
 			}
 		     oisoLayer.attachChild(oiso[j]);
 		     oiso[j].setVisible(false);
     	 }
    	 
	   
    	 
     }
	 
     /**
      * Toggles pause during play only. Pausing stops bird and cloud updates and the physics world
      * and shows the overlay; resuming restores them but leaves birds and clouds stopped while a
      * freeze is on.
      */
     private void Pause(){
    	 
    	 if(!loose&&begin){
    	 if(!pause&&!shopActive){
    		
    		 pause=true;
    		 //pour les oiso
    		 for(int j = 0; j < MAXBIRDS ; j++){
    	    	    	oiso[j].setIgnoreUpdate(true);
    	    	    	
    	     }
    		 //pour les nuages
    		 for( int j = 0; j < 5 ; j++){
    		    	    	Cloud[j].setIgnoreUpdate(true);
    		    	    	
    		     }
    		 
    		 // Stops the ball and saucer bodies too.
    		 mPhysicsWorld.setPaused(true);
    		 	mScene.attachChild(pauseHide);
    		 	
    			
    		 	mScene.attachChild(Paused);
    		
    		
    		 	
    	 }else {
    		 pause=false;
    		 for(int j = 0; j < MAXBIRDS ; j++){
    		    	    	if(!freeze)oiso[j].setIgnoreUpdate(false);
    		    	   
    		     }
    		 for(int j = 0; j < 5 ; j++){ 
    			 
    		    	    	if(!freeze)Cloud[j].setIgnoreUpdate(false);
    		    	    	
    		     }
    		
    		 mPhysicsWorld.setPaused(false);
    		
    		    pauseHide.detachSelf();
    			 Paused.detachSelf();
    			
    			
    			
    		 
    	 }
    	 }
     }
     
     
     /**
      * Posted through adsHandler; showAds also requests a new ad.
      */
     final Runnable showAdsRunnable = new Runnable() {
    	    @Override
    	    public void run() {
    	        showAds();
    	    }
    	};
    	 private void showAds() {
    		 AdRequest adRequest = new AdRequest.Builder().build();
    		
  				        	adView.loadAd(adRequest);		
    	        adView.setVisibility(View.VISIBLE);
    	        adView.setEnabled(true);
    	 }
    	 final Runnable unshowAdsRunnable = new Runnable() {
    	        @Override
    	        public void run() {
    	                unshowAds();
    	            	
    	        }
    	};
    	/**
    	 * Hides the banner after loading a fresh request.
    	 */
    	private void unshowAds() {
    		
    		 AdRequest adRequest = new AdRequest.Builder().build();
  				        	adView.loadAd(adRequest);		
    	        adView.setVisibility(View.INVISIBLE);
    	        adView.setEnabled(false);
    	}
    	
    	public void showAdvertisement() {
    		adsHandler.post(showAdsRunnable);
    	}
    	
    	public void hideAdvertisement() {
    		adsHandler.post(unshowAdsRunnable);
    	}
	 
	 
    	/**
    	 * Acts only once onSetContentView has created adView.
    	 */
    	public void showAd(){
    		if(adView!=null){
    			setAdMobVisibile();
    		}
    		
    	}
    	
    	public void hideAd(){
    		if(adView!=null){
  		    	  setAdMobInVisibile();
  		      }
  		
  	}
	
	
    
	 /**
	  * Reports every key as handled, so none, Back included, reaches the default activity
	  * handling.
	  */
	 @Override
	 public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
      
           return true;
      
	 }
	 
	 /**
	  * Toggles the freeze. The unfreeze branch also runs whenever the game is paused, lost or in
	  * the shop: it clears freeze, restores bird and cloud updates, the saucer's speed by
	  * mouvDroite, and white colours. Otherwise birds, clouds and saucer stop and are tinted blue.
	  */
	 private void Freeze (){
		 if(pause || loose || shopActive || freeze){
			 freeze=false;
			
			 for(int j = 0; j < MAXBIRDS ; j++){
	    	    	oiso[j].setIgnoreUpdate(false);
	    	    	// Freezing set blue to 1, so this returns birds to white.
	    	    	oiso[j].setColor(1,1,oiso[j].getBlue());
	     }
			 for(int j = 0; j < 5 ; j++){
		    	    	Cloud[j].setIgnoreUpdate(false);
		    	    	
		     }
			 if(mouvDroite) { 
				   kinematicBody.setLinearVelocity(new Vector2(2,0));
				   }
				   else 
				   {
				   kinematicBody.setLinearVelocity(new Vector2(-2,0));
				   }
			 
			 Soucoupe.setColor(1, 1, 1);
			 Soucoupe2.setColor(1, 1, 1);
		}else {
			freeze=true;
			 for(int j = 0; j < MAXBIRDS ; j++){
		    	    	
		    	    	oiso[j].setIgnoreUpdate(true);
		    	    	oiso[j].setColor(0.6f,0.9f,1);
		     }
			 
			 Soucoupe.setColor(0.6f,0.9f,1);
			 Soucoupe2.setColor(0.6f,0.9f,1);
			 
			 for(int j = 0; j < 5 ; j++){
		    	    	Cloud[j].setIgnoreUpdate(true);
		    	    	
		     }
			
			 // Stops the saucer until unfreezing restores its velocity.
			 kinematicBody.setLinearVelocity(new Vector2(0,0));
		 }
	 }
	 
	 @Override
		public void onSignInFailed() {
			 
			
		}

		@Override
		public void onSignInSucceeded() {
			
			
		}
		
		/**
		 * Maps n to (78523659 − (32615184 + 17n)) × 7 + 254. Example: 100 gives 321347679.
		 */
		public int Encrypt(int number){
			return (78523659-((32615184+(number*17)))) * 7 + 254;
		}
		
		/**
		 * Reverses Encrypt: (321347679 − 254) / 7 = 45906775, 78523659 − 45906775 − 32615184 =
		 * 1700, 1700 / 17 = 100.
		 */
		public int Decrypt(int number){
			return (78523659-(((number-254)/7))-32615184)/17;
		}
		
		/**
		 * Same formula as Encrypt; Decrypt2 matches Decrypt.
		 */
		public int Encrypt2(int number){
			return (78523659-((32615184+(number*17)))) * 7 + 254;
		}
	
		public int Decrypt2(int number){
			return (78523659-(((number-254)/7))-32615184)/17;
		}
		
		/**
		 * View changes must run on the UI thread, hence runOnUiThread.
		 */
		public void setAdMobInVisibile() {
		    runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            adView.setVisibility(View.INVISIBLE);
		        }
		    });
		}
		
		public void setAdMobVisibile() {
		    runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            adView.setVisibility(View.VISIBLE);
		        }
		    });
		}
		
		
		/**
		 * Builds the content as a FrameLayout: the render surface fills it and the ad banner,
		 * added afterward, draws on top at the bottom centre.
		 */
		@SuppressLint("NewApi")
	@Override
		protected void onSetContentView() {
		   final FrameLayout frameLayout = new FrameLayout(this);
		    final FrameLayout.LayoutParams frameLayoutLayoutParams =
		        new FrameLayout.LayoutParams(
		            FrameLayout.LayoutParams.FILL_PARENT,
		            FrameLayout.LayoutParams.FILL_PARENT);
		    adView = new AdView(this);
		 
	        adView.setAdUnitId("YOUR_AD_UNIT_ID");
	       adView.setAdSize(AdSize.BANNER);
	       adView.refreshDrawableState();
	        
	        
	        adView.setVisibility(View.VISIBLE);
		
			final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
			AdRequest adRequest= new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		    // The render surface is made here rather than by the base class, with the engine as
		    // its renderer.
		    this.mRenderSurfaceView = new RenderSurfaceView(this);
		    mRenderSurfaceView.setRenderer(mEngine, this);
		    
		  
		
		      // Add the SurfaceView
		    final FrameLayout.LayoutParams surfaceViewLayoutParams =
		            new FrameLayout.LayoutParams(GBaseGameActivity.createSurfaceViewLayoutParams());
		
		        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		
		        // Add the AdView
		        frameLayout.addView(this.adView, adViewLayoutParams);
		
		        this.setContentView(frameLayout, frameLayoutLayoutParams);
		  
		}

}
