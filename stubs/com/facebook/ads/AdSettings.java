package com.facebook.ads;

/** Stand-in for the Audience Network settings: the stand-in ads are test ads for every device. */
public final class AdSettings {
    /**
     * Records nothing, unlike Audience Network, which registers the hash for test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
