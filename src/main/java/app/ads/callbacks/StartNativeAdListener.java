/*
 * Builds the native ad view once the ad loads. It finds the container, inflates the item, fills in
 * the advertiser name from the activity's nativeAd and attaches the item, then stores both layouts
 * on the activity.
 */
package app.ads.callbacks;

import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import elmevan.apps.networkrefresher.ElmevanStart_Activity;
import elmevan.apps.networkrefresher.R;

/**
 * Shows the start screen's native ad once it loads: a small layout with the advertiser's name,
 * added to the screen's NativeAdLayout.
 */
public final class StartNativeAdListener implements NativeAdListener {
    public final ElmevanStart_Activity activity;

    public StartNativeAdListener(ElmevanStart_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.adLayout = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        // Passing the container as parent with attachToRoot false gives the item the container's
        // layout params without attaching it; the addView call below attaches it.
        activity.containerLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad_item, activity.adLayout, false);
        TextView advertiserName = (TextView) activity.containerLayout.findViewById(R.id.native_ad_advertiser);
        advertiserName.setText(activity.nativeAd.getAdvertiserName());
        // Each load adds one more item, so a second onAdLoaded would show two.
        activity.adLayout.addView(activity.containerLayout);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failure only logs, so the container stays empty.
        Log.e("TAG Facebook", "Native ad failed to load: " + adError.getErrorMessage());
    }
}
