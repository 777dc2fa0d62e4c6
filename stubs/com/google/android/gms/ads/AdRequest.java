package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads ad request, which isn't served here: ad services are not
 * rebuilt. A request carries nothing; the stand-in ads serve a test ad for it.
 */
public final class AdRequest {
    private AdRequest() {
    }

    /** Stand-in for the ad request's builder. */
    public static final class Builder {
        /**
         * This builder has no setters such as addKeyword, unlike the Google Mobile Ads builder.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
