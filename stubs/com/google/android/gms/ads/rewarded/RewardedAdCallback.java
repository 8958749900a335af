// Stand-in for Google Mobile Ads' rewarded ad callback (an ad service, not rebuilt here).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public void onUserEarnedReward(RewardItem reward) {
    }

    public void onRewardedAdClosed() {
    }
}
