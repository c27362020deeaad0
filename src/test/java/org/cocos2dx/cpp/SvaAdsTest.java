/*
 * Exercises SvaAds' static entry points under Robolectric by starting AppActivity and then running
 * the main looper, because the ad SDK's initialization, every load and every show answer later on
 * that looper, never inside the call. Whether a load succeeds is set through the device's active
 * network: with none, loads fail. What reached the game is read back from log lines tagged MyGame.
 * The static GDPR flag is reset after each test so that it cannot leak into the next one.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinPrivacySettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SvaAdsTest {

    private ActivityController<AppActivity> controller;

    /** Starts AppActivity and lets the ad SDK's initialization answer. */
    private AppActivity start() {
        // setup() takes the activity through create, start and resume, so SvaAds is created in
        // onCreate while the initialization answer is still queued.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Delivers that queued initialization answer, so later calls work as though the SDK were
        // ready.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Collects the messages logged under the tag MyGame, in order; tests compare them with the
     * notices they expect the game to get.
     */
    private static List<String> gameHeard() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyGame")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /** Sets the device's active network (null: offline) and returns the one it replaces. */
    private static NetworkInfo setActiveNetwork(Context context, NetworkInfo network) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo previous = manager.getActiveNetworkInfo();
        // MobileAds.load reads the active network on each load, so the change affects only loads
        // made after it.
        shadowOf(manager).setActiveNetworkInfo(network);
        return previous;
    }

    @After
    public void tearDown() {
        // The flag is static: a test that sets it would otherwise grant consent whenever SvaAds is
        // created in any later test.
        SvaGDPR.m_requared_set = false;
    }

    @Test
    public void startDropsCallsUntilTheAdSdkIsInitialized() {
        // Created, with the ad SDK's initialization answer still queued.
        Robolectric.buildActivity(AppActivity.class).create();

        // Every call here comes before initialization has answered, so each is expected to do
        // nothing and report false.
        SvaAds.LoadBannerAd();
        assertFalse(SvaAds.readyBannerAd());
        assertFalse(SvaAds.showRewardedAd());
        assertFalse(SvaAds.showInterstitial());
        ShadowLooper.idleMainLooper();
        // Idling delivered the initialization, but the earlier load was dropped, so there is still
        // no banner.
        assertFalse(SvaAds.readyBannerAd());

        SvaAds.LoadBannerAd();
        ShadowLooper.idleMainLooper();
        assertTrue(SvaAds.readyBannerAd());
    }

    @Test
    public void setGdprEnableGrantsConsent() {
        AppActivity activity = start();
        // Consent is cleared first so that the assertion shows it was SetGDPR_enable that granted
        // it.
        AppLovinPrivacySettings.setHasUserConsent(false, activity);

        SvaAds.SetGDPR_enable();

        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity));
    }

    @Test
    public void creatingSvaAdsGrantsConsentWhenTheGameRequiresIt() {
        // Cleared on the application before the activity exists, because SvaAds reads the flag
        // while it is created in onCreate.
        AppLovinPrivacySettings.setHasUserConsent(false, RuntimeEnvironment.getApplication());
        SvaGDPR.m_requared_set = true;

        AppActivity activity = start();

        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity));
    }

    @Test
    public void bannerLoadsShowsAndHides() {
        AppActivity activity = start();

        SvaAds.LoadBannerAd();
        ShadowLooper.idleMainLooper();
        assertTrue(SvaAds.readyBannerAd());
        assertEquals(List.of("BannerLoadedCompleate"), gameHeard());

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Expects the banner to be the last view added to the content view, hidden until it is
        // shown.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.GONE, banner.getVisibility());
        SvaAds.ShowBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        SvaAds.hideBannerAd();
        assertEquals(View.GONE, banner.getVisibility());

        // A loaded banner is never reloaded.
        SvaAds.LoadBannerAd();
        ShadowLooper.idleMainLooper();
        assertEquals(1, gameHeard().size());
    }

    @Test
    public void bannerFailureReachesTheGameAndAllowsARetry() {
        AppActivity activity = start();
        // Going offline makes the next loads fail; the returned network is kept so it can be
        // restored later.
        NetworkInfo network = setActiveNetwork(activity, null);

        SvaAds.LoadBannerAd();
        // One load at a time.
        SvaAds.LoadBannerAd();
        ShadowLooper.idleMainLooper();
        assertFalse(SvaAds.readyBannerAd());
        // Only one failure notice arrives, even though two loads were requested.
        assertEquals(List.of("BannerLoadedFails"), gameHeard());

        setActiveNetwork(activity, network);
        SvaAds.LoadBannerAd();
        ShadowLooper.idleMainLooper();
        assertTrue(SvaAds.readyBannerAd());
    }

    @Test
    public void pausedActivityHoldsBackTheBannerUntilResumed() {
        start();
        SvaAds.LoadBannerAd();

        // Pausing before the idle lets AdView hold back the load's answer instead of giving it.
        controller.pause();
        ShadowLooper.idleMainLooper();
        assertFalse(SvaAds.readyBannerAd());

        controller.resume();
        // resume() gives the held answer at once, which is why no idle is needed before checking.
        assertTrue(SvaAds.readyBannerAd());
    }

    @Test
    public void rewardedAdGivesRewardsOnce() {
        start();

        SvaAds.loadRewardedAd();
        ShadowLooper.idleMainLooper();
        assertTrue(SvaAds.readyRewardedAd());

        // The show reports true at once, but the reward only arrives on the next idle.
        assertTrue(SvaAds.showRewardedAd());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("giveRewards"), gameHeard());
        assertFalse(SvaAds.readyRewardedAd());
        // An ad that has been shown is used up, so a second show finds nothing and reports false.
        assertFalse(SvaAds.showRewardedAd());
    }

    @Test
    public void rewardedInterstitialGivesRewardsOnce() {
        start();

        SvaAds.preLoadRewardedInterstitialAd();
        ShadowLooper.idleMainLooper();
        assertTrue(SvaAds.readyRewardedInterstitialAd());

        assertTrue(SvaAds.showRewardedInterstitialAd());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("giveRewards"), gameHeard());
        assertFalse(SvaAds.readyRewardedInterstitialAd());
        assertFalse(SvaAds.showRewardedInterstitialAd());
    }

    @Test
    public void interstitialShowsOnceAndRetriesAfterAFailedLoad() {
        AppActivity activity = start();

        SvaAds.preLoadInterstitialAd();
        ShadowLooper.idleMainLooper();
        assertTrue(SvaAds.readyInterstitialAd());
        assertTrue(SvaAds.showInterstitial());
        ShadowLooper.idleMainLooper();
        assertFalse(SvaAds.readyInterstitialAd());

        NetworkInfo network = setActiveNetwork(activity, null);
        SvaAds.preLoadInterstitialAd();
        ShadowLooper.idleMainLooper();
        // Offline, the preload fails, leaving no interstitial ready.
        assertFalse(SvaAds.readyInterstitialAd());

        setActiveNetwork(activity, network);
        // Back online, a fresh preload after the failure is expected to succeed.
        SvaAds.preLoadInterstitialAd();
        ShadowLooper.idleMainLooper();
        assertTrue(SvaAds.readyInterstitialAd());
    }
}
