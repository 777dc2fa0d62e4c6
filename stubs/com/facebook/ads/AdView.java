package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Audience Network banner: a plain empty view. The served audience-network-sdk
 * loads its code from a DEX asset at run time, which the JVM can't run, and ad services are not
 * rebuilt.
 */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Requests nothing and notifies no listener, unlike Audience Network's banner.
     */
    public void loadAd() {
    }
}
