package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager: fonts keep their state in their textures here. */
public class FontManager {
}
