/*
 * Checks the default-package ResourceManager2 singleton on its own, with no activity started. Each
 * load is followed by its matching unload, and the test reads the loaded-to-hardware or released
 * flag after each step.
 */
import static org.junit.Assert.*;

import android.content.Context;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The default-package ResourceManager2: each load and its unload. */
@RunWith(RobolectricTestRunner.class)
public class ResourceManager2Test {
	@Test
	public void loadsAndUnloads() {
		final Context context = RuntimeEnvironment.getApplication();
		// A bare engine with a 480x800 portrait camera is enough for the loaders; the Robolectric
		// application serves as their context.
		final Engine engine = new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), new Camera(0, 0, 480, 800)));
		final ResourceManager2 resources = ResourceManager2.getInstance();
		resources.loadGeneralTextures(engine, context);
		assertEquals(200, resources.TextureEasy.getWidth(), 0);
		assertTrue(resources.mBitmapTextureAtlas.isLoadedToHardware());
		resources.unloadGeneralTextures();
		assertFalse(resources.mBitmapTextureAtlas.isLoadedToHardware());
		// A sound reads as not released once loaded and flips to released only after unloadSounds.
		resources.loadSounds(engine, context);
		assertFalse(resources.mSound.isReleased());
		resources.unloadSounds();
		assertTrue(resources.mSound.isReleased());
		resources.loadFonts(engine, context);
		assertTrue(resources.mFont.getTexture().isLoadedToHardware());
		resources.unloadFonts();
		assertFalse(resources.mFont.getTexture().isLoadedToHardware());
	}
}
