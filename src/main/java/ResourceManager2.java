/*
 * Holds one shared set of game assets: a texture atlas with a single image region, one font and
 * one button sound. Callers get the object through getInstance, run the load methods with an
 * engine and context, and then read the public fields. Each unload method frees what its matching
 * load created. The texture and font unload methods expect their load to have run first. Every
 * method locks the same instance, so loads and unloads from different threads run one at a time.
 */
import android.content.Context;
import android.util.Log;

import java.io.IOException;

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

public class ResourceManager2
{
    //---------------------------------------------
    // VARIABLES : Textures
    //---------------------------------------------

    
    private static ResourceManager2 INSTANCE;
    
    /**
     * Replaced by each loadGeneralTextures call, so unloadGeneralTextures can only reach the atlas
     * from the latest load.
     */
    public BuildableBitmapTextureAtlas mBitmapTextureAtlas;
        public ITextureRegion TextureEasy;
        
        
    //---------------------------------------------
    // VARIABLES : Sounds
    //---------------------------------------------

    public Font mFont;
     public Sound mSound;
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
		// The object is created lazily on the first call. The method is synchronized on the class,
		// so two threads that both see null cannot each create one.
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
                 // RGBA_4444 uses 2 bytes per pixel, so this 1024 by 1024 atlas takes 1024 * 1024
                 // * 2 = 2,097,152 bytes, half of what RGBA_8888 would need, at the cost of colour
                 // depth. BILINEAR smooths the image when it is scaled.
                 this.mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024 , 1024 , BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR);
                 
                 // Only registers the image with the atlas. It gets its place in the atlas during
                 // build below.
                 this.TextureEasy = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, pContext,"easy.png");
                  try
                 {
                         // Packs every registered image into the atlas with no border spacing and
                         // one pixel of spacing and padding around each image. This keeps bilinear
                         // sampling from picking up neighbouring pixels. load then hands the
                         // packed atlas to the engine's texture manager.
                         this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
                         mBitmapTextureAtlas.load();    
                 }
                 catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
                 {
                         // A failed build is only printed, and leaves the atlas unloaded.
                         e.printStackTrace();
                 }                
        
                
        }
        
        
        
        public synchronized void unloadGeneralTextures()
        {
                // The field is null until loadGeneralTextures has run, so this must follow it.
                this.mBitmapTextureAtlas.unload();
                // Only asks the VM to collect garbage; it does not force it.
                System.gc();
                
        }
        
    
    
    	
    	public synchronized void loadSounds(final Engine pEngine, final Context pContext)
        {
                // load sounds
                SoundFactory.setAssetBasePath("sfx/");
                
                try
                {
                        // Creates the sound through the engine's sound manager from
                        // sfx/button.mp3, under the base path set just above.
                        this.mSound = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "button.mp3");
                }
                        catch (final IOException e)
                {
                        // A read failure is logged at verbose level. mSound keeps its earlier
                        // value, which is null on the first load.
                        Log.v("Sounds Load", "Exception:" + e.getMessage()); 
                }
                
                
       
        }
        
        public synchronized void unloadSounds()
        {

                // mSound stays null when loadSounds could not load it. The check also keeps a
                // released sound from being released again.
                if (this.mSound != null && !this.mSound.isReleased())
                {
                        this.mSound.release();
                }
     
        }
        
    	public synchronized void loadFonts(final Engine pEngine, final Context pContext)
        {

                    // fonts
					FontFactory.setAssetBasePath("fonts/");
					// A 256 by 256 font texture for dolphins.ttf at size 64, antialiased and
					// black. The file is read through the context's AssetManager under the fonts/
					// base path.
					mFont = FontFactory.createFromAsset(pEngine.getFontManager(), pEngine.getTextureManager(), 256, 256, pContext.getAssets(), "dolphins.ttf", 64f, true, Color.BLACK_ABGR_PACKED_INT);
					
					
                    // Without load the font's texture is never registered with the engine and its
                    // text cannot render.
                    mFont.load();
    
        }
        
        public synchronized void unloadFonts()
        {
       
                // mFont is null until loadFonts has run, so this must follow it.
                this.mFont.unload();
                
        }
    }
