/*
 * Wraps the Mobile Ads SDK so the game can load, check and show banner, rewarded, rewarded
 * interstitial and interstitial ads through static calls. The constructor stores the activity and
 * itself in static fields, optionally passes consent to AppLovin, and starts SDK initialization.
 * Each load method posts the SDK request to the UI thread, and the load callback stores the ad
 * object or clears it; most formats also use a busy flag to stop overlapping loads. The ready
 * methods only test the stored object or flag. The show methods post the show to the UI thread and
 * return true at once, and rewards reach native code through giveRewards.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Map;

/**
 * Bridge between the game and the ad SDK. The static entry points act on the instance stored in
 * sCurrentInstance. Every entry point returns early until the SDK initialization callback has set
 * m_svaads_initialization; queries and shows return false in that case.
 */
public class SvaAds {

    private static final String TAG = "AppActivity";

    /**
     * Ad unit IDs passed to the SDK load and view calls, one per ad format.
     */
    private static final String AD_UNIT_rewardedInterstitial_ID = "ca-app-pub-3940256099942544/5354046379";
    private static final String AD_UNIT_banner_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String AD_UNIT_interstitial_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String AD_UNIT_rewarded_ID = "YOUR_REWARDED_AD_UNIT_ID";

    /**
     * Assigned by the constructor, so the most recently constructed instance is the one every
     * static entry point and callback reads and writes.
     */
    private static SvaAds sCurrentInstance;
    /**
     * Serves as the SDK context, the poster of UI-thread work and the host of the banner view. The
     * constructor sets it before SetGDPR_enable can read it.
     */
    private static AppActivity l_AppActivity;

    /**
     * The constructor resets this to false and the initialization listener sets it to true.
     * Nothing else in the class writes it.
     */
    private static boolean m_svaads_initialization;
    /**
     * Layout for the banner: wrapped to its content and anchored bottom-centre over the game view.
     */
    private FrameLayout.LayoutParams bottom_adParams;
    private AdView mAdView;
    /**
     * True after onAdLoaded and false after onAdFailedToLoad. While it is true, LoadBannerAd does
     * nothing, so a loaded banner is kept rather than reloaded.
     */
    private boolean m_banner_loaded;
    /**
     * Set by LoadBannerAd before it posts work and cleared only by the two load callbacks, so at
     * most one banner request is outstanding.
     */
    private boolean m_banner_ad_busy;

    /**
     * Non-null from a successful load until the ad is shown. readyRewardedAd and showRewardedAd
     * test this field.
     */
    private RewardedAd mRewardedAd;
    /**
     * Set when loadRewardedAd posts its request and cleared by either load callback.
     */
    private boolean m_rewards_ad_busy;

    /**
     * Unlike the other full-screen formats this one has no busy flag.
     * preLoadRewardedInterstitialAd checks this field for null instead.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;

    private InterstitialAd interstitialAd;
    /**
     * Set by preLoadInterstitialAd and cleared either there, when an ad is already held, or by the
     * load callbacks in loadInterstitialAd.
     */
    private boolean m_interstitial_ad_busy;

    /**
     * The constructor must run before any static entry point can act. Until it runs, l_AppActivity
     * and sCurrentInstance are null and every entry point returns early.
     */
    SvaAds(AppActivity activity){
        l_AppActivity = activity;

        sCurrentInstance = this;

        m_banner_loaded = false;
        m_banner_ad_busy = false;

        m_rewards_ad_busy = false;

        m_interstitial_ad_busy = false;

        // Cleared before initialize is called, so a second construction blocks the entry points
        // until its own initialization callback fires.
        m_svaads_initialization = false;

        // Consent is passed to AppLovin before MobileAds.initialize runs. This works only because
        // l_AppActivity was assigned a few lines above.
        if ( SvaGDPR.m_requared_set )
        {
            SvaAds.SetGDPR_enable();
        }

        // Initialization is asynchronous. The listener runs later and is the only place that
        // enables the entry points.
        MobileAds.initialize(l_AppActivity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                m_svaads_initialization = true;

                // Logs one line per mediation adapter, with its description and latency in
                // milliseconds, under the tag "MyApp".
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });

    }

    /**
     * Implemented in native code and called from the earned-reward listeners of both the rewarded
     * and the rewarded interstitial formats.
     */
    private native void giveRewards();

    /**
     * Always reports consent as granted, using the stored activity as the context.
     */
    public static void SetGDPR_enable(){
        AppLovinPrivacySettings.setHasUserConsent(true , l_AppActivity);
    }

    /**
     * Creates a fresh, hidden banner view at the bottom of the screen and starts a load. For
     * example, a first call sets busy and posts the work, and a second call made before either
     * callback fires returns at the busy check. After onAdLoaded, every later call returns at the
     * loaded check.
     */
    public static void LoadBannerAd() {

        if (l_AppActivity == null)
        {
            return;
        }

        if (sCurrentInstance == null)
        {
            return;
        }

        if (m_svaads_initialization == false)
        {
            return;
        }

        if (sCurrentInstance.m_banner_loaded == true)
        {
            return;
        }

        if (sCurrentInstance.m_banner_ad_busy == true)
        {
            return;
        }
        // Set on the caller's thread before posting, so calls that arrive before the UI task runs
        // are rejected by the busy check above.
        sCurrentInstance.m_banner_ad_busy = true;


        // Creating, attaching and loading views must happen on the UI thread, hence the post.
        l_AppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (l_AppActivity == null)
                {
                    return;
                }

                if (sCurrentInstance == null)
                {
                    return;
                }

                if (m_svaads_initialization == false)
                {
                    return;
                }

                // The view of a failed load is taken down before its replacement is attached.
                if (sCurrentInstance.mAdView != null)
                {
                    ((ViewGroup) sCurrentInstance.mAdView.getParent()).removeView(sCurrentInstance.mAdView);
                    sCurrentInstance.mAdView.destroy();
                }

                sCurrentInstance.mAdView = new AdView(l_AppActivity);

                sCurrentInstance.mAdView.setAdSize(AdSize.BANNER);
                // Starts hidden, so a loaded banner stays invisible until ShowBannerAd makes it
                // visible.
                sCurrentInstance.mAdView.setVisibility(View.GONE);
                sCurrentInstance.mAdView.setAdUnitId(AD_UNIT_banner_ID);

                sCurrentInstance.bottom_adParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
                );

                // addContentView stacks the banner over the existing content, and the bottom
                // gravity in bottom_adParams places it there.
                l_AppActivity.addContentView( sCurrentInstance.mAdView, sCurrentInstance.bottom_adParams );

                AdRequest adRequest = new AdRequest.Builder().build();

                sCurrentInstance.mAdView.loadAd(adRequest);

                sCurrentInstance.mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        if (l_AppActivity == null)
                        {
                            return;
                        }

                        if (sCurrentInstance == null)
                        {
                            return;
                        }

                        if (m_svaads_initialization == false)
                        {
                            return;
                        }

                        // Both flags are reset on failure, so the next LoadBannerAd call passes
                        // its guards and replaces this view with a new one.
                        sCurrentInstance.m_banner_loaded = false;
                        sCurrentInstance.m_banner_ad_busy = false;

                        sCurrentInstance.BannerLoadedFails();
                    }

                    @Override
                    public void onAdLoaded() {

                        if (l_AppActivity == null)
                        {
                            return;
                        }

                        if (sCurrentInstance == null)
                        {
                            return;
                        }

                        if (m_svaads_initialization == false)
                        {
                            return;
                        }

                        // The loaded flag is set before the native notification, so readyBannerAd
                        // already returns true when native code reacts to it.
                        sCurrentInstance.m_banner_loaded = true;

                        sCurrentInstance.BannerLoadedCompleate();

                        // Busy is cleared last. In between, a new LoadBannerAd call is blocked by
                        // the loaded check anyway.
                        sCurrentInstance.m_banner_ad_busy = false;
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
            }
        });
    }

    /**
     * Called from the banner load callbacks once the banner has loaded or failed to load.
     */
    private native void BannerLoadedCompleate();
    private native void BannerLoadedFails();

    /**
     * Only changes visibility: the view stays attached and loaded, so ShowBannerAd can show it
     * again without a new request. The null check on mAdView happens before posting.
     */
    public static void hideBannerAd() {

        if (l_AppActivity == null)
        {
            return;
        }

        if (sCurrentInstance == null)
        {
            return;
        }

        if (m_svaads_initialization == false)
        {
            return;
        }

        if (sCurrentInstance.mAdView != null)
        {
            l_AppActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (l_AppActivity == null)
                    {
                        return;
                    }

                    if (sCurrentInstance == null)
                    {
                        return;
                    }

                    if (m_svaads_initialization == false)
                    {
                        return;
                    }

                    sCurrentInstance.mAdView.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Makes the banner view visible without checking m_banner_loaded. Callers use readyBannerAd to
     * know whether a loaded ad is there.
     */
    public static void ShowBannerAd() {

        if (l_AppActivity == null)
        {
            return;
        }

        if (sCurrentInstance == null)
        {
            return;
        }

        if (m_svaads_initialization == false)
        {
            return;
        }

        l_AppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (l_AppActivity == null)
                {
                    return;
                }

                if (sCurrentInstance == null)
                {
                    return;
                }

                if (m_svaads_initialization == false)
                {
                    return;
                }

                if (sCurrentInstance.mAdView != null)
                {
                    sCurrentInstance.mAdView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Both conditions are needed. After a failed load mAdView is non-null but m_banner_loaded is
     * false, so the result is false.
     */
    public static boolean readyBannerAd() {

        if (l_AppActivity == null)
        {
            return false;
        }

        if (sCurrentInstance == null)
        {
            return false;
        }

        if (m_svaads_initialization == false)
        {
            return false;
        }

        if (sCurrentInstance.mAdView != null)
        {
            if( sCurrentInstance.m_banner_loaded == true )
            {
                return true;
            }
        }

        return false;
    }

    // Pauses the banner view, if one was created.
    public static void Pause() {

        if (sCurrentInstance.mAdView != null)
        {
            sCurrentInstance.mAdView.pause();
        }
    }

    // Resumes the banner view, if one was created.
    public static void Resume() {

        if (sCurrentInstance.mAdView != null)
        {
            sCurrentInstance.mAdView.resume();
        }
    }

//***************

    public static void loadRewardedAd() {

        if (l_AppActivity == null)
        {
            return;
        }

        if (sCurrentInstance == null)
        {
            return;
        }

        if (m_svaads_initialization == false)
        {
            return;
        }

        // Sets busy before posting the request, and both load callbacks clear it. There is no
        // check for an ad already held, so a successful load replaces mRewardedAd.
        if (sCurrentInstance.m_rewards_ad_busy == true)
        {
            return;
        }
        sCurrentInstance.m_rewards_ad_busy = true;

        l_AppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (l_AppActivity == null)
                {
                    return;
                }

                if (sCurrentInstance == null)
                {
                    return;
                }

                if (m_svaads_initialization == false)
                {
                    return;
                }

                // Sends a fresh request for each load and delivers the result to the callback
                // below.
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(l_AppActivity, AD_UNIT_rewarded_ID, adRequest, new RewardedAdLoadCallback(){

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError)
                    {
                        if (l_AppActivity == null)
                        {
                            return;
                        }

                        if (sCurrentInstance == null)
                        {
                            return;
                        }

                        if (m_svaads_initialization == false)
                        {
                            return;
                        }

                        sCurrentInstance.m_rewards_ad_busy = false;
                        // A failed load also drops any ad held before, so readyRewardedAd returns
                        // false afterwards.
                        sCurrentInstance.mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad)
                    {
                        if (l_AppActivity == null)
                        {
                            return;
                        }

                        if (sCurrentInstance == null)
                        {
                            return;
                        }

                        if (m_svaads_initialization == false)
                        {
                            return;
                        }

                        sCurrentInstance.m_rewards_ad_busy = false;
                        // Storing the ad is what makes readyRewardedAd return true and allows
                        // showRewardedAd to proceed.
                        sCurrentInstance.mRewardedAd = ad;
                    }
                });

            }
        });
    }

    /**
     * Acts on this instance's fields and is called from showRewardedAd's UI task just before show.
     * It returns without attaching anything when no ad is held, which is why showRewardedAd checks
     * the field again afterwards.
     */
    public void SetCallBackRewardedAd()
    {
        if ( l_AppActivity == null )
        {
            return;
        }

        if ( sCurrentInstance == null )
        {
            return;
        }

        if ( m_svaads_initialization == false )
        {
            return;
        }

        if ( mRewardedAd == null )
        {
            return;
        }

        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when the ad is shown.
                if ( l_AppActivity == null )
                {
                    return;
                }

                if ( sCurrentInstance == null )
                {
                    return;
                }

                if ( m_svaads_initialization == false )
                {
                    return;
                }

                // Cleared as soon as the ad appears, so readyRewardedAd returns false and another
                // loadRewardedAd is needed before the next show.
                mRewardedAd = null;
            }

            // This callback and onAdDismissedFullScreenContent change no state. After a failed
            // show, the same ad object stays stored.
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                if ( l_AppActivity == null )
                {
                    return;
                }

                if ( sCurrentInstance == null )
                {
                    return;
                }

                if ( m_svaads_initialization == false )
                {
                    return;
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.

                if ( l_AppActivity == null )
                {
                    return;
                }

                if ( sCurrentInstance == null )
                {
                    return;
                }

                if ( m_svaads_initialization == false )
                {
                    return;
                }
            }
        });
    }

    public static boolean readyRewardedAd() {

        if (l_AppActivity == null)
        {
            return false;
        }

        if (sCurrentInstance == null)
        {
            return false;
        }

        if (m_svaads_initialization == false)
        {
            return false;
        }

        if (sCurrentInstance.mRewardedAd != null)
        {
            return true;
        }

        return false;
    }


    /**
     * Returns true once the show is posted, not once the ad has appeared. The UI task checks the
     * ad again because a load failure or an earlier show can clear it before the task runs.
     */
    public static boolean showRewardedAd() {

        if (l_AppActivity == null)
        {
            return false;
        }

        if (sCurrentInstance == null)
        {
            return false;
        }

        if (m_svaads_initialization == false)
        {
            return false;
        }

        if (sCurrentInstance.mRewardedAd == null)
        {
            return false;
        }

        l_AppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (l_AppActivity == null)
                {
                    return;
                }

                if (sCurrentInstance == null)
                {
                    return;
                }

                if (m_svaads_initialization == false)
                {
                    return;
                }

                if (sCurrentInstance.mRewardedAd == null)
                {
                    return;
                }

                // Attaches the callback that clears mRewardedAd when the ad is shown, so each
                // loaded ad is presented only once.
                sCurrentInstance.SetCallBackRewardedAd();

                if (sCurrentInstance.mRewardedAd == null)
                {
                    return;
                }

                sCurrentInstance.mRewardedAd.show(l_AppActivity, new OnUserEarnedRewardListener()
                {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem)
                    {
                        // Native reward delivery happens only when the SDK reports an earned
                        // reward, not when the ad is shown or closed.
                        sCurrentInstance.giveRewards();
                    }
                });

            }
        });

        return true;
    }

//***************

    public static void loadRewardedInterstitialAd() {

        if (l_AppActivity == null)
        {
            return;
        }

        if (sCurrentInstance == null)
        {
            return;
        }

        if (m_svaads_initialization == false)
        {
            return;
        }

        // Every call sends a new request because this format has no busy flag. It does not post to
        // the UI thread itself; preLoadRewardedInterstitialAd calls it from its UI task.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(
                l_AppActivity,
                AD_UNIT_rewardedInterstitial_ID,
                adRequest,
                new RewardedInterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        if (l_AppActivity == null)
                        {
                            return;
                        }

                        if (sCurrentInstance == null)
                        {
                            return;
                        }

                        if (m_svaads_initialization == false)
                        {
                            return;
                        }

                        // On failure the stored ad is dropped, so readyRewardedInterstitialAd
                        // returns false.
                        sCurrentInstance.rewardedInterstitialAd = null;

                    }

                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {

                        if (l_AppActivity == null)
                        {
                            return;
                        }

                        if (sCurrentInstance == null)
                        {
                            return;
                        }

                        if (m_svaads_initialization == false)
                        {
                            return;
                        }

                        // A null result is ignored, leaving whatever was stored before.
                        if (ad == null)
                        {
                            return;
                        }

                        sCurrentInstance.rewardedInterstitialAd = ad;

                        // All three full-screen callbacks below clear the stored ad, so after it
                        // is shown, dismissed or fails to show, a new load is needed.
                        sCurrentInstance.rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                if (l_AppActivity == null)
                                {
                                    return;
                                }

                                if (sCurrentInstance == null)
                                {
                                    return;
                                }

                                if (m_svaads_initialization == false)
                                {
                                    return;
                                }

                                // Cleared as soon as the ad appears, so the ready check returns
                                // false while the ad is on screen.
                                sCurrentInstance.rewardedInterstitialAd = null;

                                // Called when fullscreen content is shown.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                if (l_AppActivity == null)
                                {
                                    return;
                                }

                                if (sCurrentInstance == null)
                                {
                                    return;
                                }

                                if (m_svaads_initialization == false)
                                {
                                    return;
                                }

                                sCurrentInstance.rewardedInterstitialAd = null;

                                // Called when ad is dismissed.
                                // Don't forget to set the ad reference to null so you
                                // don't show the ad a second time.
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                if (l_AppActivity == null)
                                {
                                    return;
                                }

                                if (sCurrentInstance == null)
                                {
                                    return;
                                }

                                if (m_svaads_initialization == false)
                                {
                                    return;
                                }
                                sCurrentInstance.rewardedInterstitialAd = null;

                                // Called when fullscreen content failed to show.
                            }
                        });
                    }
                });
    }

    /**
     * Skips the request when an ad is already held. The same check is repeated in the UI task
     * because a load may have finished between the post and the run.
     */
    public static void preLoadRewardedInterstitialAd() {

        if (l_AppActivity == null)
        {
            return;
        }

        if (sCurrentInstance == null)
        {
            return;
        }

        if (m_svaads_initialization == false)
        {
            return;
        }

        if (sCurrentInstance.rewardedInterstitialAd != null)
        {
            return;
        }

        l_AppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (l_AppActivity == null)
                {
                    return;
                }

                if (sCurrentInstance == null)
                {
                    return;
                }

                if (m_svaads_initialization == false)
                {
                    return;
                }

                if ( sCurrentInstance.rewardedInterstitialAd == null )
                {
                    SvaAds.loadRewardedInterstitialAd();
                }
            }
        });
    }

    public static boolean readyRewardedInterstitialAd() {

        if (l_AppActivity == null)
        {
            return false;
        }

        if (sCurrentInstance == null)
        {
            return false;
        }

        if (m_svaads_initialization == false)
        {
            return false;
        }

        if (sCurrentInstance.rewardedInterstitialAd != null)
        {
            return true;
        }

        return false;
    }


    /**
     * Returns true once the show is posted. The UI task checks the stored ad again before calling
     * show.
     */
    public static boolean showRewardedInterstitialAd() {

        if (l_AppActivity == null)
        {
            return false;
        }

        if (sCurrentInstance == null)
        {
            return false;
        }

        if (m_svaads_initialization == false)
        {
            return false;
        }

        if (sCurrentInstance.rewardedInterstitialAd == null)
        {
            return false;
        }

        l_AppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (l_AppActivity == null)
                {
                    return;
                }

                if (sCurrentInstance == null)
                {
                    return;
                }

                if (m_svaads_initialization == false)
                {
                    return;
                }

                if (sCurrentInstance.rewardedInterstitialAd == null)
                {
                    return;
                }

                sCurrentInstance.rewardedInterstitialAd.show(
                        l_AppActivity,
                        new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {

                                if (l_AppActivity == null)
                                {
                                    return;
                                }

                                if (sCurrentInstance == null)
                                {
                                    return;
                                }

                                if (m_svaads_initialization == false)
                                {
                                    return;
                                }

                                // Passes the reward to native code only if the static state is
                                // still in place when the SDK reports it.
                                sCurrentInstance.giveRewards();
                            }
                        });

            }
        });

        return true;
    }

//***************

    public void loadInterstitialAd() {

        if (l_AppActivity == null)
        {
            return;
        }

        if (sCurrentInstance == null)
        {
            return;
        }

        if (m_svaads_initialization == false)
        {
            return;
        }

        // Instance method with no busy handling of its own. It expects preLoadInterstitialAd to
        // have set m_interstitial_ad_busy, which both load callbacks then clear.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(l_AppActivity, AD_UNIT_interstitial_ID, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Called when the ad fails to load.
                if (l_AppActivity == null)
                {
                    return;
                }

                if (sCurrentInstance == null)
                {
                    return;
                }

                if (m_svaads_initialization == false)
                {
                    return;
                }

                // Writes the field of the instance this method was called on. Through
                // preLoadInterstitialAd that is always sCurrentInstance.
                interstitialAd = null;
                sCurrentInstance.m_interstitial_ad_busy = false;

            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {

                if (l_AppActivity == null)
                {
                    return;
                }

                if (sCurrentInstance == null)
                {
                    return;
                }

                if (m_svaads_initialization == false)
                {
                    return;
                }


                // Busy is cleared and the ad stored in the same callback, so the next
                // preLoadInterstitialAd sees an ad and does not request another.
                sCurrentInstance.m_interstitial_ad_busy = false;

                sCurrentInstance.interstitialAd = ad;

                // The stored ad is cleared on dismissal or on a failed show, but not when it
                // appears. readyInterstitialAd therefore stays true while the ad is on screen.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Don't forget to set the interstitialAd null so you don't show the interstitialAd a second time.

                        if (l_AppActivity == null)
                        {
                            return;
                        }

                        if (sCurrentInstance == null)
                        {
                            return;
                        }

                        if (m_svaads_initialization == false)
                        {
                            return;
                        }

                        sCurrentInstance.interstitialAd = null;

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        if (l_AppActivity == null)
                        {
                            return;
                        }

                        if (sCurrentInstance == null)
                        {
                            return;
                        }

                        if (m_svaads_initialization == false)
                        {
                            return;
                        }
                        // Called when fullscreen content failed to show.
                        // Don't forget to set the interstitialAd null so you don't show the interstitialAd a second time.

                        sCurrentInstance.interstitialAd = null;
                    }
                });
            }
        });
    }

    /**
     * Requests an interstitial only if one is not already loading or held. For example, if a
     * previous load stored an ad, the UI task finds it and simply releases the busy flag.
     */
    public static void preLoadInterstitialAd() {

        if (l_AppActivity == null)
        {
            return;
        }

        if (sCurrentInstance == null)
        {
            return;
        }

        if (m_svaads_initialization == false)
        {
            return;
        }

        if (sCurrentInstance.m_interstitial_ad_busy == true)
        {
            return;
        }

        sCurrentInstance.m_interstitial_ad_busy = true;

        l_AppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (l_AppActivity == null)
                {
                    return;
                }

                if (sCurrentInstance == null)
                {
                    return;
                }

                if (m_svaads_initialization == false)
                {
                    return;
                }

                if ( sCurrentInstance.interstitialAd != null )
                {
                    // Nothing needs loading, so the flag is released here. Otherwise it would stay
                    // set, because no load callback would clear it.
                    sCurrentInstance.m_interstitial_ad_busy = false;
                }
                else
                {
                    // Runs the load through the current instance, so the callbacks and the field
                    // writes in loadInterstitialAd act on sCurrentInstance.
                    sCurrentInstance.loadInterstitialAd();
                }

            }
        });
    }

    /**
     * Returns true once the show is posted. The UI task shows the ad only if it is still stored
     * when the task runs.
     */
    public static boolean showInterstitial() {

        if (l_AppActivity == null)
        {
            return false;
        }

        if (sCurrentInstance == null)
        {
            return false;
        }

        if (m_svaads_initialization == false)
        {
            return false;
        }

        if (sCurrentInstance.interstitialAd == null) 
        {
            return false;
        }

        l_AppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (l_AppActivity == null)
                {
                    return;
                }

                if (sCurrentInstance == null)
                {
                    return;
                }

                if (m_svaads_initialization == false)
                {
                    return;
                }

                if (sCurrentInstance.interstitialAd != null) {

                    sCurrentInstance.interstitialAd.show(l_AppActivity);
                }
            }
        });

        return true;
    }

    /**
     * Reports whether an interstitial is stored. This stays true from a successful load until the
     * ad is dismissed or fails to show.
     */
    public static boolean readyInterstitialAd() {

        if (l_AppActivity == null)
        {
            return false;
        }

        if (sCurrentInstance == null)
        {
            return false;
        }

        if (m_svaads_initialization == false)
        {
            return false;
        }

        if (sCurrentInstance.interstitialAd != null)
        {
            return true;
        }

        return false;
    }

}
