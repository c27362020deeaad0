package com.google.android.gms.ads;

/** Stand-in for the ad SDK's full-screen content callbacks. */
public interface FullScreenContentCallback {

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError adError);

    void onAdShowedFullScreenContent();
}
