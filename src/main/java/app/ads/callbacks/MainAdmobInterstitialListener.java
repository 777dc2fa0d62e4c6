package app.ads.callbacks;

import c.b.b.a.a.c;
import c.b.b.a.a.e_2;

import elmevan.apps.networkrefresher.MainActivity;

/** Loads a fresh interstitial when the shown one closes, so the next click can show one again. */
public final class MainAdmobInterstitialListener extends c {
    public final MainActivity activity;

    public MainAdmobInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        e_2.a_2 builder = new e_2.a_2();
        activity.admobInterstitial.b(new e_2(builder));
    }
}
