package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network native ad, since the served SDK's code can't run on the JVM
 * and ad services are not rebuilt. It serves a plain test ad at once, whose advertiser name is its
 * placement id.
 */
public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public AdLoadConfig<NativeAdListener> buildLoadAdConfig() {
        return new AdLoadConfig<>();
    }

    /**
     * Calls onAdLoaded at once and never onError, unlike Audience Network's network load.
     */
    public void loadAd(AdLoadConfig<NativeAdListener> config) {
        config.listener.onAdLoaded(this);
    }

    public String getAdvertiserName() {
        return placementId;
    }

    public void destroy() {
        // the test ad holds nothing to release
    }
}
