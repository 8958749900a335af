/*
 * Hosts the game in one DrawView and links it to a rewarded ad, the leaderboard and the options
 * menu. onCreate loads the first ad before the view is built, so rewardedAd is already set by the
 * time ShowAd can run. Showing the ad hands the reward to the view's game_over, and closing the ad
 * loads a new one into rewardedAd. Menu creation and clicks go to drawView.renverel, which picks
 * the action from the item's title.
 */
package renverel.crazybird;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The game's only activity: shows one DrawView, keeps a rewarded ad loaded for the extra chance,
 * and opens the leaderboard and the options menu.
 */
public class MainActivity extends Activity {
    /**
     * Request code for the leaderboard screen started through startActivityForResult.
     */
    private static final int RC_LEADERBOARD_UI = 9004;

    public RewardedAd rewardedAd;
    DrawView drawView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardedAd = loadRewardedAd();
        drawView = new DrawView(this);
        setContentView(drawView);
        AppRater.app_launched(this);
    }

    /**
     * A rewarded ad is shown once, so a new one is loaded whenever the last one closes.
     */
    private RewardedAd loadRewardedAd() {
        RewardedAd ad = new RewardedAd(this, "AD_UNIT_ID_PLACEHOLDER");
        ad.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
        });
        return ad;
    }

    public void ShowAd() {
        rewardedAd.show(this, new RewardedAdCallback() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                // Setting replay before one_chance marks this run's extra chance as used. The game
                // constructor clears the flag, so only a new run gets another chance.
                drawView.game_over.replay = true;
                drawView.game_over.one_chance();
            }

            @Override
            public void onRewardedAdClosed() {
                // Each ad is shown once, so the closed one is replaced here and the next ShowAd
                // has a loaded ad.
                rewardedAd = loadRewardedAd();
            }
        });
    }

    public void showLeaderboard() {
        // The leaderboard opens only from the success listener, so if fetching the intent fails,
        // nothing starts.
        Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .getLeaderboardIntent("LEADERBOARD_ID_PLACEHOLDER")
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        drawView.renverel.setMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items are matched by their title text, so renaming a menu title changes which action
        // runs.
        drawView.renverel.menuItemClicked(item.getTitle().toString());
        return true;
    }
}
