/*
 * Shows a full-screen splash, starts loading an AdMob interstitial, and after a 3 second delay
 * opens ElmevanStart_Activity, shows the interstitial if it has loaded, and finishes. Below
 * Android M the delay starts at once. From M on, phone state and coarse location permissions are
 * checked first: any missing one is requested, and the delayed launch is scheduled only once both
 * are granted. Every delayed launch goes through the same Handler, which onDestroy clears.
 */
package elmevan.apps.networkrefresher;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.ads.callbacks.SplashAdmobInterstitialListener;
import app.ads.callbacks.SplashLaunchRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends Activity {

    public InterstitialAd interstitialAd;
    // Holds the delayed launches, so that leaving the splash early cancels them.
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag hides the status bar while the splash shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splashactivity);
        // Add your device ID to the list of test mDevices
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loading starts and is given this activity.
        interstitialAd.setAdListener(new SplashAdmobInterstitialListener(this));

        // The two version checks are complementary, so exactly one branch runs. Below M there are
        // no runtime permissions, so the launch is scheduled directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            handler.postDelayed(new Runnable() {
                public void run() {
                    openStartAndShowAd(SplashActivity.this);
                }
            }, 3000L);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList();
            List<String> permissionsNeeded = new ArrayList();
            // collectMissingPermission adds the permission name to permissionsNeeded when it is
            // not granted. A label goes into permissions only when that call returns false.
            if (!collectMissingPermission(permissionsNeeded, "android.permission.READ_PHONE_STATE")) {
                permissions.add("Read Storage");
            }
            if (!collectMissingPermission(permissionsNeeded, "android.permission.ACCESS_COARSE_LOCATION")) {
                permissions.add("Write Storage");
            }
            if (permissionsNeeded.size() > 0) {
                // Request code 111 matches the case in onRequestPermissionsResult. The return
                // defers the launch until that callback arrives.
                requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 111);
                return;
            } else {
                // Both permissions are already granted, so SplashLaunchRunnable, given this
                // activity, is posted after 3000 ms.
                handler.postDelayed(new SplashLaunchRunnable(this), 3000);
                return;
            }
        }
    }

    /**
     * Returns true when the permission is already granted or the device is below M. Otherwise
     * it queues the permission and returns whether a rationale should be shown.
     */
    public final boolean collectMissingPermission(List<String> permissionsNeeded, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            permissionsNeeded.add(permission);
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again, so a false result cannot tell those two
            // cases apart.
            return shouldShowRequestPermissionRationale(permission);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111:
                // Both permissions start from their current state, so one left out of the request
                // because it was already granted still counts, and a cancelled request with empty
                // results counts as denied. The actual results overwrite these.
                Map<String, Integer> perms = new HashMap();
                perms.put("android.permission.READ_PHONE_STATE", checkSelfPermission("android.permission.READ_PHONE_STATE"));
                perms.put("android.permission.ACCESS_COARSE_LOCATION", checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION"));
                // The platform supplies permissions and grantResults as parallel arrays, so the
                // same index pairs each name with its result.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // Both keys were put above, so get never returns null here. For example, if phone
                // state was granted earlier and location is granted now, both values are
                // PERMISSION_GRANTED and the launch is scheduled.
                if (perms.get("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED && perms.get("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            openStartAndShowAd(SplashActivity.this);
                        }
                    }, 3000L);
                    return;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // At least one permission was refused, so the splash explains this and closes
                    // without opening the next screen.
                    Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                } else {
                    return;
                }
            default:
                // Other request codes are passed to the base implementation.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on this handler, including any
        // scheduled launch.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Starts the next screen first, then shows the interstitial if it has loaded, and finishes the
     * splash so that Back from the next screen does not return here.
     */
    public static void openStartAndShowAd(SplashActivity activity) {
        activity.startActivity(new Intent(activity, ElmevanStart_Activity.class));
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
        activity.finish();
    }
}
