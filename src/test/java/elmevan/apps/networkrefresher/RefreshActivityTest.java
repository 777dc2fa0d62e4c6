/*
 * Sets the shadow Wi-Fi state before building RefreshActivity, because the activity acts only
 * once, in onCreate.
 */
package elmevan.apps.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefreshActivityTest {
    private final WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);

    @Test
    public void refreshSwitchesWifiOffAndOnAgain() {
        wifi.setWifiEnabled(true);
        RefreshActivity activity = Robolectric.buildActivity(RefreshActivity.class).setup().get();
        // Turning Wi-Fi off and then on leaves it enabled, so only the status text shows that the
        // refresh ran.
        assertTrue(wifi.isWifiEnabled());
        assertEquals("Network refreshed", activity.statusText.getText().toString());
    }

    @Test
    public void wifiOffAsksToEnableIt() {
        wifi.setWifiEnabled(false);
        Robolectric.buildActivity(RefreshActivity.class).setup();
        // With Wi-Fi off nothing is toggled, and the toast asks the user to turn it on.
        assertFalse(wifi.isWifiEnabled());
        assertEquals("Please enable WiFi first...", ShadowToast.getTextOfLatestToast());
    }
}
