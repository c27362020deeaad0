package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the ad SDK's callback of an interstitial load. */
public interface InterstitialAdLoadCallback {

    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdLoaded(InterstitialAd ad);
}
