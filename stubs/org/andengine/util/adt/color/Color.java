package org.andengine.util.adt.color;

/** Stand-in for AndEngine's Color: the packed-int constants that the game uses. */
public class Color {
	public static final int BLACK_ABGR_PACKED_INT = 0xFF000000;
	public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;
	public static final int YELLOW_ABGR_PACKED_INT = 0xFF00FFFF;
}
