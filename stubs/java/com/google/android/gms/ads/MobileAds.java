package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.function.Consumer;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the ad SDK's entry point (no ad service is reached). Initialization and every load
 * answer later on the main looper, never inside the call.
 */
public class MobileAds {

    /** Initializes the SDK; the listener hears its one adapter, this stand-in, once done. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus(
                Collections.singletonMap(MobileAds.class.getName(),
                        new AdapterStatus("Ad SDK stand-in, ready", 0)))));
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers a load: it succeeds when the device has an active network and fails otherwise. */
    public static void load(Context context, Runnable loaded, Consumer<LoadAdError> failed) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            post(loaded);
        } else {
            post(() -> failed.accept(new LoadAdError()));
        }
    }
}
