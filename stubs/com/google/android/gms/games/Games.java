package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play Games' Games entry point: there is no game service
 * here, so leaderboards are kept in memory only.
 */
public final class Games {

	private Games() {
	}

	/** In-memory leaderboards keeping the best score per leaderboard id. */
	public static final class Leaderboards {

		private static final Map<String, Long> sBest = new HashMap<String, Long>();

		private Leaderboards() {
		}

		/** Keeps the highest score given for the leaderboard id. */
		public static synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Long best = sBest.get(leaderboardId);
			if (best == null || score > best) {
				sBest.put(leaderboardId, score);
			}
		}

		/** An intent to show the leaderboard with the given id. */
		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD");
			intent.putExtra("leaderboardId", leaderboardId);
			return intent;
		}

		/** For tests: the kept score for the id, or -1 when none. */
		public static synchronized long getBestScore(String leaderboardId) {
			Long best = sBest.get(leaderboardId);
			return best == null ? -1 : best;
		}

		/** For tests: clears all kept scores, since statics outlive a test. */
		public static synchronized void reset() {
			sBest.clear();
		}
	}
}
