/*
 * Drives the main screen under Robolectric, controlling Wi-Fi and telephony through their shadows.
 * It checks each switch icon by the drawable resource it came from, along with the toasts shown,
 * the screens started and whether the interstitials are loaded.
 */
package elmevan.apps.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.wifi.WifiManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import app.ads.callbacks.MainAdmobInterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import elmevan.apps.networkrefresher.sp.SpeedTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static int icon(ImageView view) {
        // getCreatedFromResId gives the drawable's resource ID, so it can be compared directly
        // with R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private String clickedTarget(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the class name of the screen the click started, and throws if nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void wifiSwitchTurnsWifiOffAndOn() {
        WifiManager wifi = app.getSystemService(WifiManager.class);
        // Wi-Fi starts on, so the first click switches it off and the second switches it back on.
        wifi.setWifiEnabled(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.wifiDataIcon.performClick();
        assertFalse(wifi.isWifiEnabled());
        assertEquals(R.drawable.switch_off, icon(activity.wifiDataIcon));
        assertEquals("wifi Data disable", ShadowToast.getTextOfLatestToast());

        activity.wifiDataIcon.performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(R.drawable.switch_on, icon(activity.wifiDataIcon));
        assertEquals("wifi Data enable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileDataStateShowsOnCreateAndResume() {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDataEnabled(true);
        // Registers the same manager for the default data subscription, so a lookup by that ID
        // sees the data state set above.
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), telephony);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The data state is already shown after setup, together with a toast naming it.
        assertEquals(R.drawable.switch_on, icon(activity.mobileDataIcon));
        assertEquals("Mobile Data enable", ShadowToast.getTextOfLatestToast());

        InterstitialAd firstInterstitial = activity.admobInterstitial;
        shadowOf(telephony).setDataEnabled(false);
        // Pausing and resuming reads the data state again and also builds a new interstitial,
        // which the not-same check proves.
        controller.pause().resume();
        assertEquals(R.drawable.switch_off, icon(activity.mobileDataIcon));
        assertEquals("Mobile Data disable", ShadowToast.getTextOfLatestToast());
        assertNotSame(firstInterstitial, activity.admobInterstitial);

        activity.mobileDataLayout.performClick();
        // "android.settings.SETTINGS" is Settings.ACTION_SETTINGS, the system settings screen.
        assertEquals("android.settings.SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void buttonsStartTheirScreensAndBackFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once setup ends, the banner AdView is the ad container's first child.
        assertTrue(activity.adContainer.getChildAt(0) instanceof AdView);
        assertEquals(RefreshActivity.class.getName(), clickedTarget(activity, R.id.lin_refresh));
        assertEquals(StatisticsActivity.class.getName(), clickedTarget(activity, R.id.lin_statistics));
        assertEquals(SpeedTestActivity.class.getName(), clickedTarget(activity, R.id.lin_speed_test_next));
        activity.onBackPressed();
        // Back finishes the main screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialsShowWhenLoadedAndLoadAfreshWhenClosed() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final boolean[] opened = {false};
        // The wrapper records the open and passes the close on to MainAdmobInterstitialListener,
        // whose reload the isLoaded check then sees.
        activity.admobInterstitial.setAdListener(new AdListener() {
            private final MainAdmobInterstitialListener listener = new MainAdmobInterstitialListener(activity);

            @Override
            public void onAdOpened() {
                opened[0] = true;
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
        // The refresh click shows the AdMob interstitial.
        activity.findViewById(R.id.lin_refresh).performClick();
        assertTrue(opened[0]);
        assertTrue(activity.admobInterstitial.isLoaded());

        activity.findViewById(R.id.lin_statistics).performClick();
        // The statistics click uses the Audience Network interstitial, which is loaded by then.
        assertTrue(activity.facebookInterstitial.isAdLoaded());
    }
}
