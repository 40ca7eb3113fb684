/*
 * Plays whole rounds through GameDriver until all stars are gone, then checks the end screen and
 * the saved state. Saved coins and best score are read back from the GAME_USERDATA preferences and
 * from UserData. The in-memory leaderboard is read with getBestScore, which gives -1 when nothing
 * was submitted. Each call to start() builds a new activity and new singletons, so a test that
 * signs in must sign in again after it.
 */
package com.example.birdattack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The end of a round: game over, Retry, the shop, the leaderboard, and saved progress. */
public class EndTest extends GameDriver {
	/**
	 * The leaderboard id the game submits under; the same text is expected in the leaderboard
	 * intent's extra.
	 */
	private static final String LEADERBOARD = "YOUR_LEADERBOARD_ID";

	@Test
	public void gameOverSavesCoinsAndBestScore() {
		play();
		idle(0.2);
		// Score and coins are set directly once the round runs, so the values saved at the loss
		// are known.
		game.ScoreTotal = 1234;
		game.Coins = 42;
		loseRound();
		assertTrue(game.loose);
		for (final Entity star : new Entity[] { game.Star1, game.Star2, game.Star3, game.Star4 }) {
			assertFalse(star.isVisible());
		}
		for (final Entity button : new Entity[] { game.GameOver, game.Retry, game.ShopButton, game.LeaderButton }) {
			assertTrue(button.isVisible());
			assertEquals(1, button.getAlpha(), 0);
		}
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		// The coin count is stored under the key unlockedLevels2, so the 42 coins are read back
		// there.
		assertEquals(42, game.getSharedPreferences("GAME_USERDATA", 0).getInt("unlockedLevels2", 0));
		assertEquals(1234, game.getSharedPreferences("GAME_USERDATA", 0).getInt("Score", 0));
		// The saved check value must equal Encrypt of the saved best score.
		assertEquals(game.Encrypt(1234), UserData.getInstance().getID());
		assertEquals("1234", game.MaxScoreText.getText().toString());
		// The helper starts signed out, so nothing is submitted and the leaderboard keeps no
		// score.
		assertEquals(-1, Games.Leaderboards.getBestScore(LEADERBOARD));
	}

	@Test
	public void retryStartsAFreshRoundOnceTheEndScreenIsIn() {
		play();
		game.ScoreTotal = 500;
		// Up to 240 half-second steps, 120 s of game time, until the round is lost.
		for (int i = 0; i < 240 && !game.loose; i++) {
			idle(0.5);
		}
		// Right after the loss the end screen is still coming in, so this tap must leave the round
		// lost; only a tap a second later restarts it.
		tap(game.Retry);
		assertTrue(game.loose);
		idle(1);
		tap(game.Retry);
		assertFalse(game.loose);
		assertEquals(4, game.LooseCount);
		for (final Entity star : new Entity[] { game.Star1, game.Star2, game.Star3, game.Star4 }) {
			assertTrue(star.isVisible());
			assertEquals(1, star.getAlpha(), 0);
		}
		// A fresh round puts the bird delay back to 0.7, the cadence back to 12.5 and the score
		// back to 0.
		assertEquals(0.7f, game.BirdWait, 0);
		assertEquals(12.5f, game.Cadence, 0);
		assertEquals(0, game.ScoreTotal);
		assertEquals(View.INVISIBLE, game.adView.getVisibility());
		idle(1);
		assertFalse(game.Retry.isVisible());
		// One second into the new round, exactly one bird has come out.
		assertEquals(1, birds(true).size() + birds(false).size());
	}

	@Test
	public void shopSellsABiggerBallForSavedCoins() {
		loseRound();
		tap(game.ShopButton);
		idle(1.1);
		assertTrue(game.shopActive);
		assertEquals(240, game.Shop.getX(), 0);
		// At ball scale 0.7 the next size costs 750 and is shown as level 1.
		assertEquals("750", game.BiggerCostText.getText().toString());
		assertEquals("1", game.BiggerLevelText.getText().toString());
		// With too few coins saved the tap buys nothing, and the scale stays 0.7.
		tap(game.BiggerButton);
		assertEquals(0.7f, game.BallScale, 0);
		UserData.getInstance().setCoins(1000);
		// With 1000 coins the buy goes through: 1000 - 750 = 250 coins are left, saved and held,
		// the scale grows by 0.2 to 0.9, and the next price is 1500 at level 2.
		tap(game.BiggerButton);
		assertEquals(0.9f, game.BallScale, 0);
		assertEquals(0.9f, UserData.getInstance().getBallScale(), 0);
		assertEquals(250, game.getSharedPreferences("GAME_USERDATA", 0).getInt("unlockedLevels2", 0));
		assertEquals(250, game.Coins);
		assertEquals("1500", game.BiggerCostText.getText().toString());
		assertEquals("2", game.BiggerLevelText.getText().toString());
		tap(game.ExitButton);
		idle(1.1);
		// After Exit and its 1.1 s slide, the shop is detached from the scene.
		assertNull(game.Shop.getParent());
		assertFalse(game.shopActive);
	}

	@Test
	public void shopPricesFollowTheBallSize() {
		loseRound();
		UserData.getInstance().setCoins(1000000);
		final float[] scales = { 1.1f, 1.3f, 1.5f };
		// Each scale step of 0.2 has its own price and level: 1.1 gives 5000 at level 3, 1.3 gives
		// 20000 at level 4, and 1.5 shows no price at level 5.
		final String[][] prices = { { "5000", "3" }, { "20000", "4" }, { "----", "5" } };
		for (int i = 0; i < scales.length; i++) {
			game.BallScale = scales[i];
			tap(game.ShopButton);
			idle(1.1);
			assertEquals(prices[i][0], game.BiggerCostText.getText().toString());
			assertEquals(prices[i][1], game.BiggerLevelText.getText().toString());
			tap(game.ExitButton);
			idle(1.1);
		}
		tap(game.ShopButton);
		idle(1.1);
		// At scale 1.5 the button buys nothing, even with a million coins, so scale and coins stay
		// as they were.
		tap(game.BiggerButton);
		assertEquals(1.5f, game.BallScale, 0);
		assertEquals(1000000, UserData.getInstance().getCoins());
	}

	@Test
	public void leaderboardNeedsSignIn() {
		loseRound();
		final boolean[] failed = { false };
		// A new helper with this listener lets the test see the sign-in failure that a tap on the
		// leaderboard button brings about while signed out.
		game.mHelper = new GameHelper(game);
		game.mHelper.setup(new GameHelper.GameHelperListener() {
			@Override
			public void onSignInFailed() {
				failed[0] = true;
			}

			@Override
			public void onSignInSucceeded() {
			}
		});
		final ShadowActivity activity = shadowOf(game);
		tap(game.LeaderButton);
		assertTrue(failed[0]);
		// While signed out, no leaderboard screen is started.
		assertNull(activity.getNextStartedActivity());
		game.mHelper.signInForTest();
		tap(game.LeaderButton);
		final ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
		// Once signed in, the tap starts the leaderboard intent for a result with request code
		// 481516.
		assertEquals(481516, started.requestCode);
		assertEquals(LEADERBOARD, started.intent.getStringExtra("leaderboardId"));
	}

	@Test
	public void gameOverSubmitsNewOrCheckedBestScore() throws Exception {
		game.mHelper.signInForTest();
		play();
		game.ScoreTotal = 700;
		loseRound();
		// Signed in, a round lost at 700 submits 700 as the best.
		assertEquals(700, Games.Leaderboards.getBestScore(LEADERBOARD));

		// A saved best whose check value matches is submitted; one that does not match is not.
		for (final int id : new int[] { game.Encrypt(900), game.Encrypt(901) }) {
			// The scores are cleared on each pass so the earlier submission cannot satisfy the
			// check. The best of 900 is saved before start() so the new activity reads it, and
			// sign-in is redone because start() builds a new helper.
			Games.Leaderboards.reset();
			UserData.getInstance().setMaxScore(900);
			UserData.getInstance().setID(id);
			start();
			game.mHelper.signInForTest();
			loseRound();
			// Only the matching check value, Encrypt(900), gets 900 submitted; with Encrypt(901)
			// nothing is submitted at all, so -1 comes back.
			assertEquals(id == game.Encrypt(900) ? 900 : -1, Games.Leaderboards.getBestScore(LEADERBOARD));
		}
	}

	@Test
	public void progressComesBackAfterARestart() throws Exception {
		UserData.getInstance().setMaxScore(2500);
		UserData.getInstance().setCoins(300);
		UserData.getInstance().setBallScale(0.9f);
		start();
		// The saved best appears between 0.15 s and 0.25 s after start; before that the text still
		// reads 0.
		idle(0.15);
		assertEquals("0", game.MaxScoreText.getText().toString());
		idle(0.1);
		assertEquals("2500", game.MaxScoreText.getText().toString());
		assertEquals("300", game.CoinsText.getText().toString());
		assertEquals(0.9f, game.BallScale, 0);

		// Coins are saved every 10 s, only when higher than the saved count.
		play();
		game.Coins = 350;
		idle(10);
		// After 10 s the higher count of 350 is saved; dropping to 100 and waiting another 10 s
		// leaves 350 saved.
		assertEquals(350, UserData.getInstance().getCoins());
		game.Coins = 100;
		idle(10);
		assertEquals(350, UserData.getInstance().getCoins());
	}
}
