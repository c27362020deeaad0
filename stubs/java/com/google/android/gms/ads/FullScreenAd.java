package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for what the ad SDK's full-screen ads share: their full-screen callbacks and their
 * show, which answers later on the main looper. Each ad can be shown once.
 */
public abstract class FullScreenAd {

    private final RewardItem reward = new RewardItem();
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; a rewarded ad passes the listener that earns its reward, others null. */
    protected void present(OnUserEarnedRewardListener rewardListener) {
        MobileAds.post(() -> {
            if (shown) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
                return;
            }
            shown = true;
            callback.onAdShowedFullScreenContent();
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(reward);
            }
            callback.onAdDismissedFullScreenContent();
        });
    }
}
