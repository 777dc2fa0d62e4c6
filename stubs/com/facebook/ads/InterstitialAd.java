package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network interstitial, since the served SDK's code can't run on the
 * JVM and ad services are not rebuilt. It serves a plain test ad at once: a load reports "loaded",
 * and a show reports the ad displayed, then dismissed.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public AdLoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new AdLoadConfig<>();
    }

    /**
     * Reports loaded at once and never calls onError, unlike Audience Network, which loads over
     * the network first.
     */
    public void loadAd(AdLoadConfig<InterstitialAdListener> config) {
        listener = config.listener;
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }

    public void destroy() {
        loaded = false;
    }
}
