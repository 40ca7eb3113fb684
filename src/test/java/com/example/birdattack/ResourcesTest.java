/*
 * Checks ResourceManager2 after MainActivity has started it through GameDriver, which resets the
 * singleton before each test. One test gathers every texture region by reflection and checks its
 * size, its loading and how it is packed in its atlas. The other unloads each group and checks the
 * flag that group leaves behind.
 */
package com.example.birdattack;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;

/** ResourceManager2 as MainActivity loads it: every asset found, every atlas built, each unload. */
public class ResourcesTest extends GameDriver {
	@Test
	public void everyAssetLoadsAndEveryAtlasBuilds() throws Exception {
		final ResourceManager2 resources = ResourceManager2.getInstance();
		resources.loadMenuTextures(game.getEngine(), game);
		final List<ITextureRegion> regions = new ArrayList<>();
		// getFields returns only public fields, so only public ITextureRegion fields that hold a
		// value count toward the 24.
		for (final Field field : ResourceManager2.class.getFields()) {
			if (field.getType() == ITextureRegion.class && field.get(resources) != null) {
				regions.add((ITextureRegion) field.get(resources));
			}
		}
		assertEquals(24, regions.size());
		for (final ITextureRegion a : regions) {
			assertTrue(a.getWidth() > 0 && a.getHeight() > 0);
			assertTrue(a.getTexture().isLoadedToHardware());
			// A region must fit inside its atlas: its left edge plus its width may not go past the
			// texture's width, and the same holds for height.
			assertTrue(a.getTextureX() + a.getWidth() <= a.getTexture().getWidth());
			assertTrue(a.getTextureY() + a.getHeight() <= a.getTexture().getHeight());
			for (final ITextureRegion b : regions) {
				// Two regions on one texture overlap when both their x spans and their y spans
				// intersect; spans that only touch do not count. For a at x 0 with width 100 and b
				// at x 100, the test 100 < 100 is false, so there is no overlap.
				assertFalse(a != b && a.getTexture() == b.getTexture()
						&& a.getTextureX() < b.getTextureX() + b.getWidth() && b.getTextureX() < a.getTextureX() + a.getWidth()
						&& a.getTextureY() < b.getTextureY() + b.getHeight() && b.getTextureY() < a.getTextureY() + a.getHeight());
			}
		}
		assertEquals(840, resources.mMenuBackgroundTextureRegion.getWidth(), 0);
		assertNotNull(resources.mSound);
		assertNotNull(resources.mSound2);
		assertNotNull(resources.mSound3);
		assertNotNull(resources.mSound4);
	}

	@Test
	public void eachUnloadUndoesItsLoad() {
		final ResourceManager2 resources = ResourceManager2.getInstance();
		resources.unloadGeneralTextures();
		assertFalse(resources.mBitmapTextureAtlas.isLoadedToHardware());
		assertFalse(resources.mBitmapTextureAtlas2.isLoadedToHardware());
		assertFalse(resources.mBitmapTextureAtlas3.isLoadedToHardware());
		resources.unloadGameTextures();
		assertFalse(resources.mGameBackgroundTextureRegion.getTexture().isLoadedToHardware());
		// Only the menu textures are loaded here before their unload; the other groups are
		// unloaded in whatever state the game's start left them.
		resources.loadMenuTextures(game.getEngine(), game);
		assertTrue(resources.mMenuBackgroundTextureRegion.getTexture().isLoadedToHardware());
		resources.unloadMenuTextures();
		assertFalse(resources.mMenuBackgroundTextureRegion.getTexture().isLoadedToHardware());
		resources.unloadFonts();
		for (final Font font : new Font[] { resources.mFont, resources.mFont2, resources.mFontShop, resources.mFontJaune }) {
			assertFalse(font.getTexture().isLoadedToHardware());
		}
		resources.unloadSounds();
		for (final Sound sound : new Sound[] { resources.mSound, resources.mSound2, resources.mSound3, resources.mSound4 }) {
			assertTrue(sound.isReleased());
		}
		// A second unloadSounds on sounds already released must not throw; the call is made for
		// that check alone.
		resources.unloadSounds();
	}
}
