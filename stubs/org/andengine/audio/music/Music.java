package org.andengine.audio.music;

/** Stand-in for AndEngine's Music: the game declares music but plays none. */
public class Music {
}
