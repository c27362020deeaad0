package com.google.android.gms.ads;

/** Stand-in for the ad SDK's banner listener. */
public interface AdListener {

    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdLoaded();

    void onAdClicked();

    void onAdClosed();

    void onAdOpened();
}
