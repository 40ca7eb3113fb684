package com.example.birdattack;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * Starts the game under Robolectric, its host here, taps Play and prints what the screen shows.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void play() {
		final MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		// The game's view is the first child of the frame that MainActivity sets as its content.
		final View view = ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		final float width = view.getWidth() > 0 ? view.getWidth() : 480;
		final float height = view.getHeight() > 0 ? view.getHeight() : 800;
		final float x = game.Play.getX() / 480 * width;
		final float y = (1 - game.Play.getY() / 800) * height;
		for (final int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			final long now = SystemClock.uptimeMillis();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		int birds = 0;
		for (int i = 0; i < game.oisoLayer.getChildCount(); i++) {
			birds += game.oisoLayer.getChildByIndex(i).isVisible() ? 1 : 0;
		}
		System.out.println(game.begin ? "The round has started." : "The round has not started.");
		System.out.println("Score: " + game.ScoreTotalText.getText());
		System.out.println("Best score: " + game.MaxScoreText.getText());
		System.out.println("Coins: " + game.CoinsText.getText());
		System.out.println("Birds in flight: " + birds);
	}
}
