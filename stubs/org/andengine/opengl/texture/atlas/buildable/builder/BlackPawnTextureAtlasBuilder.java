package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: packs the regions, largest first, by
 * splitting free rectangles in two. Each region takes its padding on every side and the spacing
 * after it; the atlas keeps its border free.
 */
public class BlackPawnTextureAtlasBuilder<T extends Texture> implements ITextureAtlasBuilder<T> {
	private final int mBorder;
	private final int mSpacing;
	private final int mPadding;

	public BlackPawnTextureAtlasBuilder(final int pBorder, final int pSpacing, final int pPadding) {
		this.mBorder = pBorder;
		this.mSpacing = pSpacing;
		this.mPadding = pPadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		final List<TextureRegion> regions = new ArrayList<>(pTextureRegions);
		// Orders by the longer side, longest first, whereas AndEngine's builder sorts by width and
		// then by height, so a mix of tall and wide regions can pack differently.
		regions.sort((a, b) -> Float.compare(Math.max(b.getWidth(), b.getHeight()), Math.max(a.getWidth(), a.getHeight())));
		// The root takes one spacing more, as the last region in a row or column needs none.
		final Node root = new Node(this.mBorder, this.mBorder, pTextureAtlas.getWidth() - 2 * this.mBorder + this.mSpacing, pTextureAtlas.getHeight() - 2 * this.mBorder + this.mSpacing);
		for (final TextureRegion region : regions) {
			final Node node = root.insert((int) Math.ceil(region.getWidth()) + 2 * this.mPadding + this.mSpacing, (int) Math.ceil(region.getHeight()) + 2 * this.mPadding + this.mSpacing);
			if (node == null) {
				throw new TextureAtlasBuilderException("Could not place a " + region.getWidth() + "x" + region.getHeight() + " region in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
			}
			region.setTexturePosition(node.mX + this.mPadding, node.mY + this.mPadding);
		}
	}

	private static class Node {
		final int mX;
		final int mY;
		final int mWidth;
		final int mHeight;
		Node mChildA;
		Node mChildB;
		boolean mTaken;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			this.mX = pX;
			this.mY = pY;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		Node insert(final int pWidth, final int pHeight) {
			if (this.mChildA != null) {
				final Node node = this.mChildA.insert(pWidth, pHeight);
				return node != null ? node : this.mChildB.insert(pWidth, pHeight);
			}
			if (this.mTaken || pWidth > this.mWidth || pHeight > this.mHeight) {
				return null;
			}
			if (pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mTaken = true;
				return this;
			}
			if (this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mChildA = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mChildB = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
			} else {
				this.mChildA = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mChildB = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
			}
			return this.mChildA.insert(pWidth, pHeight);
		}
	}
}
