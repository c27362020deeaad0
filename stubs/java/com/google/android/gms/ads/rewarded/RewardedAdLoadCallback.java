package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the ad SDK's callback of a rewarded load. */
public interface RewardedAdLoadCallback {

    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdLoaded(RewardedAd ad);
}
