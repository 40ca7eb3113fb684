package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for AndEngine's ITextureAtlasBuilder: places regions in an atlas. */
public interface ITextureAtlasBuilder<T extends Texture> {
	/**
	 * AndEngine passes texture sources with callbacks here, not finished regions.
	 */
	void build(T pTextureAtlas, List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
