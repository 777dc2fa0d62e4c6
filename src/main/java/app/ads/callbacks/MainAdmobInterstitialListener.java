/*
 * Reloads the main screen's AdMob interstitial with an empty request every time the shown ad
 * closes.
 */
package app.ads.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import elmevan.apps.networkrefresher.MainActivity;

/** Loads a fresh interstitial when the shown one closes, so the next click can show one again. */
public final class MainAdmobInterstitialListener extends AdListener {
    public final MainActivity activity;

    public MainAdmobInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The field is read when the ad closes, so if the activity has replaced its interstitial,
        // the newer one is reloaded.
        activity.admobInterstitial.loadAd(new AdRequest.Builder().build());
    }
}
