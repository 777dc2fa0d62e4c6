package c.b.b.a.a;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads interstitial (obfuscated name), since ad services are not
 * rebuilt. It serves a plain test ad at once: a load reports "loaded" and a show reports the ad
 * opened, then closed.
 */
public class l {
    private boolean loaded;
    private c listener;

    public l(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
    }

    /** Loads an ad for the request. */
    public void b(e_2 request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** Sets the listener. */
    public void c(c listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void f() {
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
