package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Stand-in for the ad SDK's rewarded ad. */
public class RewardedAd extends FullScreenAd {

    /** Loads a rewarded ad; the callback hears onAdLoaded(the ad) or onAdFailedToLoad(error). */
    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback callback) {
        MobileAds.load(context, () -> callback.onAdLoaded(new RewardedAd()),
                callback::onAdFailedToLoad);
    }

    /** Shows the ad; the listener hears the reward. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        present(rewardListener);
    }
}
