/*
 * Lacks onAdFailedToLoad, which Google Mobile Ads' listener also offers.
 */
package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads listener that an interstitial reports to. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
