/*
 * Logs the splash interstitial's load, open and close at debug level under "TAG Admob". It loads
 * no ad and opens no screen.
 */
package app.ads.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import elmevan.apps.networkrefresher.SplashActivity;

/**
 * The splash shows its interstitial itself in openStartAndShowAd, so this listener only logs what
 * the ad reports.
 */
public final class SplashAdmobInterstitialListener extends AdListener {
    public final SplashActivity activity;

    public SplashAdmobInterstitialListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.d("TAG Admob", "Splash interstitial loaded.");
    }

    @Override
    public void onAdOpened() {
        Log.d("TAG Admob", "Splash interstitial opened.");
    }

    @Override
    public void onAdClosed() {
        // Closing triggers no reload here, unlike MainAdmobInterstitialListener.
        Log.d("TAG Admob", "Splash interstitial closed.");
    }
}
