package org.cocos2dx.cpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start example: plays the game's part. It starts AppActivity, lets the ad SDK initialize,
 * then calls SvaAds' entry points by name, as the game does through JNI, in the order that the
 * system property "calls" gives (by default one round of every ad kind). After each call it runs
 * the main looper, as the game's next frame would. Run: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    private static final String ROUND = "LoadBannerAd readyBannerAd ShowBannerAd"
            + " loadRewardedAd readyRewardedAd showRewardedAd"
            + " preLoadRewardedInterstitialAd readyRewardedInterstitialAd showRewardedInterstitialAd"
            + " preLoadInterstitialAd readyInterstitialAd showInterstitial";

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLooper.idleMainLooper();

        for (String call : System.getProperty("calls", ROUND).trim().split("\\s+")) {
            Object result = SvaAds.class.getMethod(call).invoke(null);
            System.out.println("game: " + call + "()" + (result == null ? "" : " returned " + result));
            ShadowLooper.idleMainLooper();
        }
    }
}
