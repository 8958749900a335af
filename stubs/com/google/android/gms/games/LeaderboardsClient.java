// Stand-in for Google Play Games leaderboards (a game service, not rebuilt here): each leaderboard's
// best score is kept in memory, and its intent carries that best.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
    public static final String EXTRA_BEST_SCORE = "best_score";
    private static final Map<String, Long> BEST = new HashMap<>();

    /**
     * Kept in memory only; the real client sends the score to Play Games.
     */
    public void submitScore(String leaderboardId, long score) {
        synchronized (BEST) {
            Long best = BEST.get(leaderboardId);
            if (best == null || score > best) BEST.put(leaderboardId, score);
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        Long best;
        synchronized (BEST) {
            best = BEST.get(leaderboardId);
        }
        Intent intent = new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        if (best != null) intent.putExtra(EXTRA_BEST_SCORE, best.longValue());
        return new Task<>(intent);
    }
}
