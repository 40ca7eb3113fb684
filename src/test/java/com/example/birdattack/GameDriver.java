package com.example.birdattack;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.games.Games;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Plays MainActivity as a player does: touches on its game view, game time on the main Looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameDriver {
	ActivityController<MainActivity> controller;
	MainActivity game;

	@Before
	public void startGame() throws Exception {
		Games.Leaderboards.reset();
		start();
	}

	/** A fresh start of the app: the singletons go, as with a new process. */
	void start() throws Exception {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		for (final Class<?> singleton : new Class<?>[] { UserData.class, ResourceManager2.class }) {
			final Field instance = singleton.getDeclaredField("INSTANCE");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get();
	}

	static void idle(final double pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	/** A touch at a point of the 480x800 scene, y up, made on the game's view. */
	void touch(final int pAction, final float pX, final float pY) {
		final View view = ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		final float width = view.getWidth() > 0 ? view.getWidth() : 480;
		final float height = view.getHeight() > 0 ? view.getHeight() : 800;
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, pX / 480 * width, (1 - pY / 800) * height, 0));
	}

	void tap(final Entity pEntity) {
		final float[] center = pEntity.getSceneCenterCoordinates();
		touch(MotionEvent.ACTION_DOWN, center[0], center[1]);
		touch(MotionEvent.ACTION_UP, center[0], center[1]);
	}

	void play() {
		tap(game.Play);
		idle(0.1);
	}

	/** Pulls the sling to the point and lets go. */
	void sling(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, 240, 200);
		touch(MotionEvent.ACTION_MOVE, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	Sprite ball() {
		return game.faces[game.incrementFaces];
	}

	/** Puts the thrown ball on the entity's centre for one frame. */
	void hit(final Entity pTarget) {
		final float[] center = pTarget.getSceneCenterCoordinates();
		game.body.setTransform(center[0] / 32, center[1] / 32, 0);
		game.body.setLinearVelocity(0, 0);
		idle(0.02);
	}

	/** The birds in flight, plain ones or the other kind. */
	List<Sprite> birds(final boolean pPlain) {
		final List<Sprite> birds = new ArrayList<>();
		for (int i = 0; i < game.oisoLayer.getChildCount(); i++) {
			final Sprite bird = (Sprite) game.oisoLayer.getChildByIndex(i);
			if (bird.isVisible() && (bird.getTextureRegion() == ResourceManager2.getInstance().oisoTexture) == pPlain) {
				birds.add(bird);
			}
		}
		return birds;
	}

	/** Plays until all four stars are taken and the end screen is in. */
	void loseRound() {
		play();
		for (int i = 0; i < 120 && !game.loose; i++) {
			idle(1);
		}
		idle(1);
	}
}
