package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the ad SDK's callback of a rewarded interstitial load. */
public interface RewardedInterstitialAdLoadCallback {

    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdLoaded(RewardedInterstitialAd ad);
}
