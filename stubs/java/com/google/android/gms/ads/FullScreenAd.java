package com.google.android.gms.ads;

import f1.a_2;
import f1.l_2;
import f1.r_2;

/**
 * Stand-in for what the ad SDK's full-screen ads share: their full-screen callbacks and their
 * show, which answers later on the main looper. Each ad can be shown once.
 */
public abstract class FullScreenAd {

    private final w1.a_2 reward = new w1.a_2(1, "reward");
    private l_2 callback;
    private boolean shown;

    /** Keeps the full-screen callbacks. */
    public void c(l_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad; a rewarded ad passes the listener that earns its reward, others null. */
    protected void show(r_2 rewardListener) {
        MobileAds.post(() -> {
            if (shown) {
                callback.c(new a_2());
                return;
            }
            shown = true;
            callback.e();
            if (rewardListener != null) {
                rewardListener.c(reward);
            }
            callback.b();
        });
    }
}
