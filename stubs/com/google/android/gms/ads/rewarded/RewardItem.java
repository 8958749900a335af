// Stand-in for Google Mobile Ads' reward (an ad service, not rebuilt here).
package com.google.android.gms.ads.rewarded;

/**
 * Has no getAmount or getType, unlike Google Mobile Ads' RewardItem.
 */
public interface RewardItem {
}
