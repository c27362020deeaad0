package com.google.android.gms.ads.rewarded;

/** Stand-in for the ad SDK's reward item, as an earned reward gives it. */
public class RewardItem {
}
