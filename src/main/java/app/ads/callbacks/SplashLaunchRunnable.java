/*
 * Wraps the splash's static launch call in a Runnable so it can be posted. It holds the splash
 * activity until it runs.
 */
package app.ads.callbacks;

import elmevan.apps.networkrefresher.SplashActivity;

/** Posted by the splash when both permissions are already granted: opens the start screen. */
public final class SplashLaunchRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.openStartAndShowAd(activity);
    }
}
