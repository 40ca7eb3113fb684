package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.debug.Debug;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region takes the pixel size of
 * the image asset under the base path. As in the engine, a missing image is logged and gives an
 * empty region.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			Debug.e(e);
		}
		final TextureRegion region = new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
		pBuildableBitmapTextureAtlas.addTextureRegion(region);
		return region;
	}
}
