package c.b.b.a.a;

/** Stand-in for the Google Mobile Ads listener (obfuscated name) that an interstitial reports to. */
public abstract class c {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
