/*
 * Checks the splash's permission gate and timed launch. The splash asks for both permissions only
 * when they are missing, starts the start screen 3 s after they are granted, and finishes without
 * launching when either one is denied.
 */
package elmevan.apps.networkrefresher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Order matters, because assertArrayEquals compares the requested array element by element.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"};

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void asksForBothPermissionsAndStartsOnceGranted() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Clears anything started during setup, so the later null check sees only what the grant
        // causes.
        shadowOf(splash).clearNextStartedActivities();

        // A grant result of 0 means PERMISSION_GRANTED.
        splash.onRequestPermissionsResult(111, PERMISSIONS, new int[] {0, 0});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 2900 ms plus 100 ms reaches exactly 3 s, when the launch runs; the earlier null check
        // proves it does not run sooner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertStartedStartScreen(splash);
    }

    @Test
    public void oneDeniedShowsToastAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash).clearNextStartedActivities();
        // PERMISSION_DENIED is -1, and a single denial is enough to stop the app.
        splash.onRequestPermissionsResult(111, PERMISSIONS, new int[] {0, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage Permissions."));
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three more seconds start nothing, so no delayed launch was posted.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void alreadyGrantedStartsAfterThreeSeconds() {
        assertTrue(app instanceof App);
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the permissions already held, no request is made and the launch is scheduled
        // straight from setup.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertStartedStartScreen(splash);
    }

    private static void assertStartedStartScreen(SplashActivity splash) {
        assertEquals(ElmevanStart_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Once the start screen opens, the splash's interstitial no longer reports itself as
        // loaded.
        assertFalse(splash.interstitialAd.isLoaded());
    }
}
