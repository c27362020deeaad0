package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: one solid block of its ad size. While it is paused, a
 * load's answer is held back until it is resumed.
 */
public class AdView extends View {

    private AdSize adSize;
    private AdListener listener;
    private boolean paused;
    private Runnable heldAnswer;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 160, 0));
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }

    /** Loads an ad; the listener hears onAdLoaded() or onAdFailedToLoad(error). */
    public void loadAd(AdRequest request) {
        MobileAds.load(getContext(), () -> answer(() -> listener.onAdLoaded()),
                error -> answer(() -> listener.onAdFailedToLoad(error)));
    }

    private void answer(Runnable answer) {
        if (listener == null) {
            return;
        }
        if (paused) {
            heldAnswer = answer;
        } else {
            answer.run();
        }
    }

    /** After it, no load answer reaches the listener any more. */
    public void destroy() {
        listener = null;
        heldAnswer = null;
    }

    public void pause() {
        paused = true;
    }

    /** Gives a held answer. */
    public void resume() {
        paused = false;
        if (heldAnswer != null) {
            Runnable answer = heldAnswer;
            heldAnswer = null;
            answer.run();
        }
    }
}
