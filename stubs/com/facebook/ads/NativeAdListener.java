/*
 * Lacks onMediaDownloaded, which Audience Network's native listener declares.
 */
package com.facebook.ads;

/** Stand-in for the Audience Network native ad listener. */
public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
