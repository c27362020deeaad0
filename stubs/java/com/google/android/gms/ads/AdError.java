package com.google.android.gms.ads;

/** Stand-in for the ad SDK's error, as a full-screen ad's failure to show gives it. */
public class AdError {
}
