package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for AndEngine's BuildableBitmapTextureAtlas: its regions get their places at build(). */
public class BuildableBitmapTextureAtlas extends Texture {
	private final ArrayList<TextureRegion> mRegionsToPlace = new ArrayList<>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
	}

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this(pTextureManager, pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
	}

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final BitmapTextureFormat pBitmapTextureFormat, final TextureOptions pTextureOptions) {
		// The bitmap format is ignored here; AndEngine keeps it as the pixel format of the texture
		// it uploads.
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	public void addTextureRegion(final TextureRegion pTextureRegion) {
		this.mRegionsToPlace.add(pTextureRegion);
	}

	public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<BuildableBitmapTextureAtlas> pTextureAtlasBuilder) throws TextureAtlasBuilderException {
		pTextureAtlasBuilder.build(this, this.mRegionsToPlace);
		this.mRegionsToPlace.clear();
		return this;
	}
}
