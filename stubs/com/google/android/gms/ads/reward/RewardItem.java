// Stand-in for Google Mobile Ads SDK (AdMob, legacy API): com.google.android.gms.ads.reward.RewardItem.
package com.google.android.gms.ads.reward;

/**
 * Lacks the SDK's getType and getAmount.
 */
public interface RewardItem {
}
