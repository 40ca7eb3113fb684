package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;

/** Stand-in for AndEngine's Font: a typeface at a size, which measures text; no glyph is drawn, so the colour goes unused. */
public class Font {
	private final Texture mTexture;
	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mTexture = pTexture;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
	}

	public Texture getTexture() { return this.mTexture; }
	public float getLineHeight() { return this.mPaint.getTextSize(); }

	public float measureText(final CharSequence pText) {
		return this.mPaint.measureText(pText.toString());
	}

	public void load() {
		this.mTexture.load();
	}

	public void unload() {
		this.mTexture.unload();
	}
}
