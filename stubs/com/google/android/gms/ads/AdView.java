package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner view: a plain empty view, since ad services are not
 * rebuilt.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here, whereas Google Mobile Ads requires a size and unit id before loading.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads a banner: the stand-in has none to show. */
    public void loadAd(AdRequest request) {
    }
}
