package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

/** Stand-in for the ad SDK's interstitial ad. */
public class InterstitialAd extends FullScreenAd {

    /** Loads an interstitial; the callback hears onAdLoaded(the ad) or onAdFailedToLoad(error). */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        MobileAds.load(context, () -> callback.onAdLoaded(new InterstitialAd()),
                callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        present(null);
    }
}
