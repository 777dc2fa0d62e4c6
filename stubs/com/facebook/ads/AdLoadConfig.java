package com.facebook.ads;

/** Stand-in for the Audience Network load configuration, which carries the ad's listener. */
public final class AdLoadConfig<L> {
    L listener;

    public AdLoadConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig<L> build() {
        return this;
    }
}
