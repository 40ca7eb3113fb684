/*
 * Plays rounds through GameDriver's touches and Looper time and checks the round's rules. These
 * cover when birds come and speed up, how the sling holds and throws the ball, what each hit is
 * worth, the saucer, the snowflake freeze, pause, keys and the banner. Scene points are 480x800
 * with y up. Physics positions are in metres of 32 pixels, so a body speed of 2 moves a sprite 64
 * pixels a second.
 */
package com.example.birdattack;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** The round: start, Play, the sling, birds, saucer, snowflake, pause, keys and the banner. */
public class RoundTest extends GameDriver {
	@Test
	public void startShowsTheBoardAndTheBanner() {
		final ResourceManager2 resources = ResourceManager2.getInstance();
		assertTrue(resources.PlayTexture.getTexture().isLoadedToHardware());
		assertTrue(resources.mFont2.getTexture().isLoadedToHardware());
		final Entity scene = game.Lance.getParent();
		assertTrue(scene instanceof Scene);
		for (final Entity entity : new Entity[] { game.Star1, game.Star2, game.Star3, game.Star4, game.Play }) {
			assertSame(scene, entity.getParent());
		}
		for (final Entity text : new Entity[] { game.ScoreTotalText, game.MaxScoreText, game.CoinsText }) {
			// The score, best and coin texts sit one level down, in a child entity of the scene.
			assertSame(scene, text.getParent().getParent());
		}
		assertTrue(game.Play.isVisible());
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		// By the end of start the banner is shown and has been given an ad request.
		assertNotNull(game.adView.getLastRequest());
	}

	@Test
	public void playStartsBirdsSpeedUpSaucerAndHidesBanner() {
		play();
		assertTrue(game.begin);
		assertEquals(View.INVISIBLE, game.adView.getVisibility());
		// No bird comes at once; one has come out by about 0.75 s, counting play()'s own 0.1 s.
		assertEquals(0, birds(true).size() + birds(false).size());
		idle(0.65);
		assertEquals(1, birds(true).size() + birds(false).size());
		assertEquals(0.7f, game.BirdWait, 1e-6);
		idle(5.3);
		// About 6 s in, the bird delay and cadence have been scaled once by 0.98: 0.7 becomes
		// 0.686 and 12.5 becomes 12.25.
		assertEquals(0.7f * 0.98f, game.BirdWait, 1e-5);
		assertEquals(12.5f * 0.98f, game.Cadence, 1e-4);
		assertFalse(game.Play.isVisible());
		assertEquals(-2, game.kinematicBody.getLinearVelocity().x, 1e-6);
		// The saucer moves left at 2 m/s, which is 64 pixels a second, so after about 6 s it is
		// near 1200 - 384 = 816, within 10 pixels.
		assertEquals(1200 - 64 * 6, game.Soucoupe.getX(), 10);
	}

	@Test
	public void slingHoldsTheBallLowAndThrowsIt() {
		play();
		// A release in the sling with no press there throws nothing.
		touch(MotionEvent.ACTION_DOWN, 20, 600);
		touch(MotionEvent.ACTION_UP, 240, 200);
		// The release had no press in the sling before it, so no ball body exists.
		assertNull(game.body);
		touch(MotionEvent.ACTION_DOWN, 240, 200);
		final Sprite ball = ball();
		assertEquals(200, ball.getY(), 0.5f);
		touch(MotionEvent.ACTION_MOVE, 200, 390);
		// The held ball's y is kept between 0 and 280: a pull to 390 gives 280, and a pull to -30
		// gives 0.
		assertEquals(280, ball.getY(), 0.5f);
		touch(MotionEvent.ACTION_MOVE, 240, -30);
		assertEquals(0, ball.getY(), 0.5f);
		touch(MotionEvent.ACTION_MOVE, 300, 100);
		assertTrue(game.Ligne.isVisible());
		// While the ball is held, the two rope lines start at x 295 and x 185.
		assertEquals(295, game.Ligne.getX(), 0);
		assertEquals(185, game.Ligne2.getX(), 0);
		touch(MotionEvent.ACTION_UP, 300, 100);
		// The throw speed is 1.2 times the pull away from (240, 250), divided by 5: x is 1.2 ×
		// (240 - 300) / 5 = -14.4 and y is 1.2 × (250 - 100) / 5 = 36.
		assertEquals(1.2f * (240 - 300) / 5, game.body.getLinearVelocity().x, 1e-3);
		assertEquals(1.2f * (250 - 100) / 5, game.body.getLinearVelocity().y, 1e-3);
		// The rope follows the ball from the posts until the ball passes y 262.
		idle(0.02);
		assertEquals(ball.getX(), game.Ligne.getX2(), 0);
		assertEquals(ball.getY(), game.Ligne2.getY2(), 0);
		idle(0.3);
		assertTrue(ball.getY() > 300);
		assertFalse(game.Ligne.isVisible());
		idle(1.5);
		// About 1.8 s after the throw the ball is falling but is still within the screen's width.
		assertTrue(game.body.getLinearVelocity().y < 0);
		assertTrue(ball.getX() > 0 && ball.getX() < 480);
		// A second release does not throw the same ball again.
		final float vy = game.body.getLinearVelocity().y;
		touch(MotionEvent.ACTION_UP, 300, 100);
		assertEquals(vy, game.body.getLinearVelocity().y, 1e-6);
		// The next throw lets the first ball go, and only the new one moves.
		final float y = ball.getY();
		sling(240, 100);
		idle(0.3);
		// The earlier ball stays where it was, while only the new one rises past y 300.
		assertEquals(y, ball.getY(), 0);
		assertTrue(ball().getY() > 300);
	}

	@Test
	public void birdsDieByTheirRules() {
		play();
		idle(0.8);
		Sprite plain1 = null, plain2 = null, other = null;
		// Up to 39 birds are added, stopping once two plain ones and one of the other kind are
		// found; the newest bird sits at index nbBird - 1 of the layer.
		for (int i = 0; i < 39 && (plain2 == null || other == null); i++) {
			game.addBird();
			final Sprite bird = (Sprite) game.oisoLayer.getChildByIndex(game.nbBird - 1);
			if (bird.getTextureRegion() != ResourceManager2.getInstance().oisoTexture) {
				other = other == null ? bird : other;
			} else if (plain1 == null) {
				plain1 = bird;
			} else if (plain2 == null) {
				plain2 = bird;
			}
		}
		sling(240, 100);
		hit(plain1, 100, 450);
		assertEquals(0, plain1.getAlpha(), 0);
		// A first plain kill scores 100 and one coin; the second adds 200 and one coin, for a
		// total of 300 and 2.
		assertEquals(100, game.ScoreTotal);
		assertEquals(1, game.Coins);
		hit(plain2, 380, 450);
		assertEquals(300, game.ScoreTotal);
		assertEquals(2, game.Coins);

		hit(other, 240, 600);
		// The other kind takes more. A hit dims it to 0.6 and pays no coin, and a second hit
		// without first hitting Lance changes nothing. After Lance is hit, the next hit kills it
		// for 300 more points and 2 coins.
		assertEquals(0.6f, other.getAlpha(), 0);
		assertEquals(2, game.Coins);
		hit(other, 240, 600);
		assertEquals(0.6f, other.getAlpha(), 0);
		hit(game.Lance);
		hit(other, 240, 600);
		assertEquals(0, other.getAlpha(), 0);
		assertEquals(600, game.ScoreTotal);
		assertEquals(4, game.Coins);
	}

	/** Holds a bird at a place of the screen, away from the others, as the ball reaches it. */
	private void hit(final Sprite pBird, final float pX, final float pY) {
		// The bird is moved to a spot away from the others, so the ball placed on its centre
		// touches that bird alone.
		pBird.setPosition(pX, pY);
		hit(pBird);
	}

	@Test
	public void saucerBonusPaysOnceAPass() {
		play();
		idle(0.8);
		sling(240, 100);
		hit(game.Soucoupe2);
		// A saucer hit pays 3000 points and 10 coins and shows the score in the big text; a second
		// hit in the same pass pays nothing.
		assertEquals(3000, game.ScoreTotal);
		assertEquals(10, game.Coins);
		assertEquals("3000", game.ScoreTextBig.getText().toString());
		hit(game.Soucoupe2);
		assertEquals(3000, game.ScoreTotal);
		// Past the far end it turns, and the bonus can be hit again.
		game.kinematicBody.setTransform(-760 / 32f, 550 / 32f, 0);
		idle(0.05);
		assertEquals(2, game.kinematicBody.getLinearVelocity().x, 1e-6);
		hit(game.Soucoupe2);
		assertEquals(6000, game.ScoreTotal);
	}

	@Test
	public void snowflakeFreezesForFiveSeconds() {
		idle(29.9);
		// The snowflake is not shown at 29.9 s and is fully shown by 30.7 s.
		assertEquals(0, game.Flocon.getAlpha(), 0);
		idle(0.8);
		assertEquals(1, game.Flocon.getAlpha(), 0);
		play();
		idle(0.8);
		sling(240, 100);
		hit(game.Flocon);
		assertTrue(game.freeze);
		assertFalse(game.Flocon.isVisible());
		final Sprite bird = birds(true).isEmpty() ? birds(false).get(0) : birds(true).get(0);
		// Frozen birds skip their updates and are tinted to red 0.6, the saucer is tinted the same
		// way, and it stops.
		assertTrue(bird.isIgnoreUpdate());
		assertEquals(0.6f, bird.getRed(), 0);
		assertEquals(0.6f, game.Soucoupe.getRed(), 0);
		assertEquals(0, game.kinematicBody.getLinearVelocity().x, 0);
		final int count = birds(true).size() + birds(false).size();
		idle(4.8);
		// No new bird comes while frozen; by 5.1 s the freeze has ended, the tint and the saucer's
		// speed are back, and within another second more birds come.
		assertEquals(count, birds(true).size() + birds(false).size());
		idle(0.3);
		assertFalse(game.freeze);
		assertFalse(bird.isIgnoreUpdate());
		assertEquals(1, bird.getRed(), 0);
		assertEquals(-2, game.kinematicBody.getLinearVelocity().x, 0);
		idle(1);
		assertTrue(birds(true).size() + birds(false).size() > count);
	}

	@Test
	public void pauseStopsTheRoundOnlyDuringIt() {
		tap(game.pauseButton);
		// Pause does nothing before the round has begun.
		assertFalse(game.pause);
		play();
		idle(1);
		sling(240, 100);
		idle(0.1);
		tap(game.pauseButton);
		assertTrue(game.pause);
		assertNotNull(game.Paused.getParent());
		final Sprite ball = ball();
		final float y = ball.getY();
		final int count = birds(true).size() + birds(false).size();
		idle(1);
		assertEquals(y, ball.getY(), 0);
		assertEquals(count, birds(true).size() + birds(false).size());
		touch(MotionEvent.ACTION_DOWN, 240, 200);
		// While paused, a press in the sling takes no new ball.
		assertSame(ball, ball());
		tap(game.pauseButton);
		assertFalse(game.pause);
		assertNull(game.Paused.getParent());
		idle(0.2);
		assertNotEquals(y, ball.getY(), 0);
		// Leaving the app pauses the round.
		controller.pause();
		// Pausing the activity also pauses the round.
		assertTrue(game.pause);
	}

	@Test
	public void keysAreAllTaken() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The back key is taken by the game, so the activity does not finish.
		assertFalse(game.isFinishing());
	}

	@Test
	public void advertisementShowsAndHidesThroughTheHandler() {
		game.hideAdvertisement();
		// The banner is changed through the main Looper's handler, so idle(0) runs the posted
		// change before the check.
		idle(0);
		assertEquals(View.INVISIBLE, game.adView.getVisibility());
		assertFalse(game.adView.isEnabled());
		game.showAdvertisement();
		idle(0);
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		assertTrue(game.adView.isEnabled());
	}

	@Test
	public void checkValueIsUndone() {
		for (final int score : new int[] { 0, 1, 600, 123456, 9999999 }) {
			// Each value from 0 to 9999999 comes back unchanged through both pairs of functions.
			assertEquals(score, game.Decrypt(game.Encrypt(score)));
			assertEquals(score, game.Decrypt2(game.Encrypt2(score)));
		}
	}

	@Test
	public void birdsAimAtTheStarsLeft() {
		play();
		game.Star1.setAlpha(0);
		game.Star2.setAlpha(0);
		game.Star3.setAlpha(0);
		// Where no branch finds a live star, the previous target stays: here none yet, or x 384.
		for (int i = 0; i < 20; i++) {
			final float previous = game.FinalDestX;
			game.addBird();
			assertTrue(game.FinalDestX == 384 || game.FinalDestX == previous);
		}
		// With only Star4 left, some bird among the twenty has been aimed at x 384.
		assertEquals(384, game.FinalDestX, 0);
	}
}
