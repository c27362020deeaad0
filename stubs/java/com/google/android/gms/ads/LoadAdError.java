package com.google.android.gms.ads;

/** Stand-in for the ad SDK's load error, as a failed load gives it. */
public class LoadAdError extends AdError {
}
