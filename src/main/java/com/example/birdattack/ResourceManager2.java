/*
 * Loads and frees every texture, font and sound the game draws or plays, and publishes them as
 * public fields of one lazily created shared object. loadGeneralTextures fills three atlases held
 * in fields. loadGameTextures and loadMenuTextures each pack an atlas held only in a local
 * variable, which the matching unload later reaches through a region's getTexture. Each texture
 * loader sets the factory's global asset base path before it creates regions, so the loaders can
 * run in any order. The unload methods for textures and fonts must follow their matching load, and
 * all methods lock the same instance.
 */
package com.example.birdattack;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.color.Color;
import org.andengine.util.debug.Debug;

public class ResourceManager2
{
    public MainActivity CTX;
	

    //---------------------------------------------
    // VARIABLES : Textures
    //---------------------------------------------


    
    private static ResourceManager2 INSTANCE;
    
    public ITextureRegion mRectangleOneTextureRegion;
    public ITextureRegion mRectangleTwoTextureRegion;
    public ITextureRegion mRectangleThreeTextureRegion;
    
    /**
     * Set by loadMenuTextures. Its texture is the only handle unloadMenuTextures has on the menu
     * atlas.
     */
    public ITextureRegion mMenuBackgroundTextureRegion;
    /**
     * Set by loadGameTextures, whose atlas is held nowhere else. unloadGameTextures frees that
     * whole atlas through this region, and CloudTexture and PlayTexture share it.
     */
    public ITextureRegion mGameBackgroundTextureRegion;
    


    public ITextureRegion PlayTexture;
    public ITextureRegion ShopTexture;
    public ITextureRegion BlobTexture;
    public ITextureRegion CloudTexture;
    
    public ITextureRegion boxTexture;

    /**
     * The second atlas built by loadGeneralTextures, holding SoucoupeTexture through FlocTexture.
     */
    public BuildableBitmapTextureAtlas mBitmapTextureAtlas;
    /**
     * The first atlas built by loadGeneralTextures, holding lanceTexture, both oiso regions,
     * boxTexture, StarTexture, GameOverTexture, RetryTexture and PauseTexture.
     */
    public BuildableBitmapTextureAtlas mBitmapTextureAtlas2;
    /**
     * The third atlas, for ShopTexture, GoogleButtonTexture and LeaderButtonTexture. It is the
     * only general atlas stored at full RGBA_8888 colour depth.
     */
    public BuildableBitmapTextureAtlas mBitmapTextureAtlas3;
        public ITextureRegion lanceTexture;
        public ITextureRegion PauseTexture;
        public ITextureRegion StarTexture;
        public ITextureRegion SoucoupeTexture;
        public ITextureRegion Soucoupe2Texture;
        public ITextureRegion GameOverTexture;
        public ITextureRegion RetryTexture;
        public ITextureRegion GoogleButtonTexture;
        public ITextureRegion LeaderButtonTexture;
        public ITextureRegion ScoreCadreTexture;
        public ITextureRegion CoinCadreTexture;
        
        public ITextureRegion FlocTexture;
        public ITextureRegion ExitButtonTexture;
        public ITextureRegion BiggerButtonTexture;
        
              public ITextureRegion oiso2Texture;
              public ITextureRegion oisoTexture;
              public ITextureRegion ShopButtonTexture;
        
        
    //---------------------------------------------
    // VARIABLES : Sounds
    //---------------------------------------------


    public Music mMusic;
    
    /**
     * dolphins.ttf in black on a 256 by 256 texture.
     */
    public Font mFont;
    /**
     * The same font file in white on a 512 by 512 texture.
     */
    public Font mFont2;
    /**
     * HOBOSTD.otf in black. mFontJaune uses the same file in yellow.
     */
    public Font mFontShop;
    public Font mFontJaune;
    /**
     * mSound through mSound4 are created from button.mp3, kill.mp3, demikill.mp3 and twist.mp3, in
     * that order. Each stays null if its file fails to load the first time.
     */
    public Sound mSound;
    public Sound mSound2;
    public Sound mSound3;
    public Sound mSound4;
    
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    ResourceManager2() {}
    
	/** is called to return the only instance of this class
	 * 
	 * @return INSTANCE
	 */
	public static synchronized ResourceManager2 getInstance()
	{
		// Lazy creation under the class lock, so concurrent first calls still produce a single
		// object.
		if (INSTANCE == null)
		{
			INSTANCE = new ResourceManager2();
		}
		return INSTANCE;
	}
	
    //---------------------------------------------
    // LOAD RESSOURCES METHODS
    //---------------------------------------------

        
    	public synchronized void loadGeneralTextures (final Engine pEngine, final Context pContext)
        {
                // general things
                 BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
                 // At 2 bytes per pixel in RGBA_4444, each 1024 by 1024 atlas here takes 2,097,152
                 // bytes. The images registered below must all fit into it together.
                 this.mBitmapTextureAtlas2 = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024 , 1024 , BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR);
                 this.lanceTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, pContext,"lance.png");
                 this.oiso2Texture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, pContext,"VIRUS.png");
                 this.oisoTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, pContext,"VIRUS2.png");
                 
                 this.boxTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, pContext,"box.png");
                 this.StarTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, pContext,"star.png");
                 this.GameOverTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, pContext,"GameOver3.png");
                 this.RetryTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, pContext,"Retry3.png");
                 this.PauseTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, pContext,"pause.png");
                 
                 
                 
                 try
                 {
                         // Places every registered image with one pixel of spacing and padding. If
                         // the images cannot all fit in 1024 by 1024, build throws
                         // TextureAtlasBuilderException and load is skipped.
                         this.mBitmapTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                         mBitmapTextureAtlas2.load();  
                 }
                 catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
                 {
                         e.printStackTrace();
                 }                
                 
                
                // Same size and format as the first atlas, filled with a separate set of images.
                this.mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024 , 1024 , BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR);
              
                this.SoucoupeTexture= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, pContext,"Soucoupe.png");
                this.Soucoupe2Texture= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, pContext,"Soucoupe2.png");
                this.ScoreCadreTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, pContext,"scorecadre.png");
                this.BlobTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, pContext,"blob.png");
                this.CoinCadreTexture= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, pContext,"coincadre.png");
                this.ShopButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, pContext,"ShopButton.png");
                this.ExitButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, pContext,"ExitButton.png");
                this.BiggerButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, pContext,"BiggerButton.png");
                this.FlocTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, pContext,"floc.png");
                
                try
                {
                        // Builds and loads this atlas independently, so a failure here does not
                        // affect mBitmapTextureAtlas2, which has already loaded.
                        this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                        mBitmapTextureAtlas.load();  
                }
                catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
                {
                        e.printStackTrace();
                }
         
                
                // RGBA_8888 takes 4 bytes per pixel, so this atlas uses 1024 * 1024 * 4 =
                // 4,194,304 bytes, twice as much as each of the other two.
                mBitmapTextureAtlas3 = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024 , 1024 , BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
                ShopTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas3, pContext, "SHOPmetal.png");
                
                GoogleButtonTexture= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas3, pContext,"google.png");
                LeaderButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas3, pContext,"leader.png");

                try
                {
                        this.mBitmapTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                        mBitmapTextureAtlas3.load();
                }
                catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
                {
                        e.printStackTrace();
                }

                
                // Each atlas is uploaded right after its build. A build failure is only
                // printed, and leaves that atlas unloaded.
        }
        
        
        
        public synchronized void unloadGeneralTextures()
        {
                // The three atlases that loadGeneralTextures built and loaded. It must run first.
                this.mBitmapTextureAtlas.unload();  
                this.mBitmapTextureAtlas2.unload();  
                this.mBitmapTextureAtlas3.unload();  
                // Only a hint to the VM to collect garbage.
                System.gc();
                
        }
        
        
        public synchronized void loadGameTextures(final Engine pEngine, final Context pContext)
        {
                 // The base path is global and loadMenuTextures switches it to gfx/menu/, so it is
                 // reset here before any region is created.
                 BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
                 // This local variable shadows the field of the same name, so the general atlas
                 // stored in the field is left untouched. No pixel format is passed here, unlike
                 // the general atlases.
                 BuildableBitmapTextureAtlas mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024 , 1024 , TextureOptions.BILINEAR);
                 this.mGameBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext,"BACKGROUNDNOCLOUD.png");
                 this.CloudTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext,"Cloud.png");
                 this.PlayTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext,"PlayBis.png");
                 
                 
                 try 
                 {
                         // If the three images do not fit together in 1024 by 1024, the exception
                         // is logged and the atlas stays unloaded.
                         mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                         mBitmapTextureAtlas.load();  
                 } 
                 catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
                 {
                         Debug.e(e);
                 }
        }
        
        public synchronized void unloadGameTextures()
        {
                // The background region's texture is the atlas that loadGameTextures built, so
                // this one call unloads the background, cloud and play images together.
                this.mGameBackgroundTextureRegion.getTexture().unload();  
                System.gc();
                
        }
        
        public synchronized void loadMenuTextures(final Engine pEngine, final Context pContext)
        {
                 BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
                 // No format or texture options are passed. The single menu image, plus the
                 // builder's spacing and padding, has to fit in 850 by 530, or build throws.
                 BuildableBitmapTextureAtlas mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 850 , 530 );
                 this.mMenuBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext,"menu_background.png");
                 try 
                 {
                         mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                         mBitmapTextureAtlas.load();  
                 } 
                 catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
                 {
                         Debug.e(e);
                 }
                 
        }
        
        public synchronized void unloadMenuTextures()
        {
                // Unloads the atlas that loadMenuTextures built. mMenuBackgroundTextureRegion is
                // null until then.
                this.mMenuBackgroundTextureRegion.getTexture().unload();  
                System.gc();
        }
    	
    	
    	public synchronized void loadSounds(final Engine pEngine, final Context pContext)
        {
                // load sounds
                SoundFactory.setAssetBasePath("sfx/");
                // Each sound gets its own try block, so one missing or unreadable file does not
                // stop the others from loading.
                try
                {
                        this.mSound = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "button.mp3");
                }
                        catch (final IOException e)
                {
                        Log.v("Sounds Load", "Exception:" + e.getMessage()); 
                }
                try
                {
                        this.mSound2 = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "kill.mp3");
                 }
                        catch (final IOException e)
                {
                        Log.v("Sounds Load", "Exception:" + e.getMessage()); 
                }
                try
                {
                        this.mSound3 = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "demikill.mp3");
                 }
                        catch (final IOException e)
                {
                        Log.v("Sounds Load", "Exception:" + e.getMessage()); 
                }
                try
                {
                        this.mSound4 = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "twist.mp3");
                 }
                        catch (final IOException e)
                {
                        Log.v("Sounds Load", "Exception:" + e.getMessage()); 
                }
                
                // Only sets the base path for later music loads. mMusic is not created here.
                MusicFactory.setAssetBasePath("sfx/");
       
        }
        
        /**
         * Releases the four sounds that loadSounds created, skipping any it could not load.
         */
        public synchronized void unloadSounds()
        {

                // The array copies the four current field values, so a sound whose load failed
                // shows up as null.
                for (final Sound sound : new Sound[] { this.mSound, this.mSound2, this.mSound3, this.mSound4 })
                {
                        // Skips sounds that never loaded and sounds that were already released, so
                        // calling this twice does no harm.
                        if (sound != null && !sound.isReleased())
                        {
                                sound.release();
                        }
                }
     
        }
        
    	public synchronized void loadFonts(final Engine pEngine, final Context pContext)
        {

                    // fonts
					FontFactory.setAssetBasePath("fonts/");
					// A 256 by 256 texture for a size 64 font, in black.
					mFont = FontFactory.createFromAsset(pEngine.getFontManager(), pEngine.getTextureManager(), 256, 256, pContext.getAssets(), "dolphins.ttf", 64f, true, Color.BLACK_ABGR_PACKED_INT);
					mFont.load();
                    
                    // The texture is 512 by 512, four times the area of mFont's, and BILINEAR
                    // smoothing is set explicitly.
                    mFont2 = FontFactory.createFromAsset(pEngine.getFontManager(), pEngine.getTextureManager(), 512, 512, TextureOptions.BILINEAR, pContext.getAssets(), "dolphins.ttf", 64f, true, Color.WHITE_ABGR_PACKED_INT);
                    mFont2.load();
                    
                    mFontShop = FontFactory.createFromAsset(pEngine.getFontManager(), pEngine.getTextureManager(), 512, 512, TextureOptions.BILINEAR, pContext.getAssets(), "HOBOSTD.otf", 64f, true, Color.BLACK_ABGR_PACKED_INT);
                    mFontShop.load();
                    
                    // The colour is a creation argument, so yellow text from the same file needs
                    // its own Font object and texture.
                    mFontJaune = FontFactory.createFromAsset(pEngine.getFontManager(), pEngine.getTextureManager(), 512, 512, TextureOptions.BILINEAR, pContext.getAssets(), "HOBOSTD.otf", 64f, true, Color.YELLOW_ABGR_PACKED_INT);
                    mFontJaune.load();
                    
        }
        
        public synchronized void unloadFonts()
        {
       
                // The four fonts are null until loadFonts has run, so this must follow it.
                this.mFont.unload();
                this.mFont2.unload();
                this.mFontShop.unload();
                this.mFontJaune.unload();
        }
    }
