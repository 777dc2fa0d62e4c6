/*
 * Keeps the main screen's Audience Network interstitial loaded by reloading it each time it is
 * dismissed, with this listener attached again. The display and loaded callbacks do nothing, and
 * errors are only logged.
 */
package app.ads.callbacks;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import elmevan.apps.networkrefresher.MainActivity;

/** Loads the next interstitial when the shown one is dismissed; an error is logged. */
public final class MainFacebookInterstitialListener implements InterstitialAdListener {
    public final MainActivity activity;

    public MainFacebookInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Passing this listener into the new load keeps the chain going, so the next dismissal
        // reloads again.
        activity.facebookInterstitial.loadAd(activity.facebookInterstitial.buildLoadAdConfig().withAdListener(this).build());
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TAG Facebook", "Interstitial failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
