/*
 * Main screen of the app. It holds a banner ad, buttons to the refresh, statistics and speed test
 * screens, and switches for mobile data and Wi-Fi. Mobile data state is read and written by
 * reflection on hidden ConnectivityManager members, and each onCreate and onResume rereads it,
 * updates the icon and shows a toast. onResume rebuilds one AdMob and one Facebook interstitial,
 * which the navigation buttons show right after starting the next screen if they have loaded.
 * Wi-Fi is switched directly through WifiManager, while a tap on mobile data opens the system
 * settings.
 */
package elmevan.apps.networkrefresher;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.callbacks.MainAdmobInterstitialListener;
import app.ads.callbacks.MainFacebookInterstitialListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import elmevan.apps.networkrefresher.sp.SpeedTestActivity;

public class MainActivity extends Activity {
    public LinearLayout mobileDataLayout;
    public ImageView mobileDataIcon, refreshButton, statisticsButton, wifiDataIcon;
    public LinearLayout speedTestLayout;
    public WifiManager wifiManager;
    /**
     * Set by updateMobileDataState. It becomes false whenever the reflective read fails.
     */
    public boolean isMobileDataEnabled = false;
    public LinearLayout adContainer;
    /**
     * Both interstitials are replaced on every onResume. The Facebook one is destroyed before it
     * is replaced and again in onDestroy.
     */
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    // Reads the hidden mobile data flag of ConnectivityManager via reflection.
    public final void updateMobileDataState() {
        // The raw string "connectivity" is the same value as Context.CONNECTIVITY_SERVICE.
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService("connectivity");

        try {
            // Class.forName on the runtime class's own name gives back that concrete class, so the
            // lookup below searches the actual manager implementation.
            Class cmClass = Class.forName(cm.getClass().getName());
            // getDeclaredMethod only finds methods declared on that exact class, not inherited
            // ones. If the method is absent, NoSuchMethodException lands in the catch.
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            // The result is unboxed to boolean. A null result would throw NullPointerException,
            // which the catch also turns into false.
            this.isMobileDataEnabled = (Boolean) method.invoke(cm);
        } catch (Exception e) {
            this.isMobileDataEnabled = false;
        }

        // mobileDataIcon must already be bound. onCreate looks it up before its first call here.
        this.mobileDataIcon.setImageResource(this.isMobileDataEnabled ? R.drawable.switch_on : R.drawable.switch_off);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activitymain2);

        //ADMOB BANNER
        adContainer = (LinearLayout) findViewById(R.id.ll_ad_container);
        // The banner is built in code. Its size and unit id are set before loadAd, which needs
        // both.
        AdView adView = new AdView(this);

        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");

        adView.loadAd(new AdRequest.Builder().build());

        if (adContainer != null) {
            // Clears whatever the container held, so that the new banner is its only child.
            adContainer.removeAllViews();
        }
        adContainer.addView(adView);


        this.refreshButton = (ImageView) this.findViewById(R.id.lin_refresh);
        this.statisticsButton = (ImageView) this.findViewById(R.id.lin_statistics);
        this.speedTestLayout = (LinearLayout) this.findViewById(R.id.lin_speed_test_next);
        this.wifiManager = (WifiManager) this.getApplicationContext().getSystemService("wifi");
        this.mobileDataLayout = (LinearLayout) this.findViewById(R.id.lin_mobile_data);
        this.mobileDataIcon = (ImageView) this.findViewById(R.id.img_mobile_data);
        this.wifiDataIcon = (ImageView) this.findViewById(R.id.lin_wifi_data);

        this.refreshButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent main = new Intent(MainActivity.this, RefreshActivity.class);
                // If the target is already in the back stack, the activities above it are cleared
                // instead of stacking a new copy.
                main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity.this.startActivity(main);
                // Called after startActivity. If no AdMob ad has loaded yet, showInterstitial only
                // writes a log line.
                MainActivity.this.showInterstitial();
            }
        });

        this.statisticsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent main = new Intent(MainActivity.this, StatisticsActivity.class);
                main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity.this.startActivity(main);

                // This button uses the Facebook interstitial instead, and shows it only when it is
                // loaded and not invalidated. Otherwise no ad appears.
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                    facebookInterstitial.show();
                }
            }
        });

        this.speedTestLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent main = new Intent(MainActivity.this, SpeedTestActivity.class);
                main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity.this.startActivity(main);
                showInterstitial();
            }
        });
        // Reads the current state, then writes that same state back through setMobileDataEnabled
        // and sets the icon and toast to match. For example, a read of true gives switch_on and
        // "Mobile Data enable".
        this.updateMobileDataState();
        Toast toast;
        if (this.isMobileDataEnabled) {
            this.setMobileDataEnabled(true);
            this.mobileDataIcon.setImageResource(R.drawable.switch_on);
            toast = Toast.makeText(this.getApplicationContext(), "Mobile Data enable", Toast.LENGTH_SHORT);
        } else {
            this.setMobileDataEnabled(false);
            this.mobileDataIcon.setImageResource(R.drawable.switch_off);
            toast = Toast.makeText(this.getApplicationContext(), "Mobile Data disable", Toast.LENGTH_SHORT);
        }

        // The toast is centred on screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        this.mobileDataLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent("android.settings.SETTINGS");
                // Data is not switched here directly; the system settings screen is opened instead.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Coming back from settings triggers onResume, which rereads the mobile data state
                // and refreshes the icon.
                MainActivity.this.startActivity(intent);
            }
        });
        this.wifiDataIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast toast;
                // Flips the current Wi-Fi state, either enabled to disabled or the reverse. The
                // icon and toast follow the requested state and are not based on a fresh read.
                if (MainActivity.this.wifiManager.isWifiEnabled()) {
                    MainActivity.this.wifiManager.setWifiEnabled(false);
                    MainActivity.this.wifiDataIcon.setImageResource(R.drawable.switch_off);
                    toast = Toast.makeText(MainActivity.this.getApplicationContext(), "wifi Data disable", Toast.LENGTH_SHORT);
                } else {
                    MainActivity.this.wifiManager.setWifiEnabled(true);
                    MainActivity.this.wifiDataIcon.setImageResource(R.drawable.switch_on);
                    toast = Toast.makeText(MainActivity.this.getApplicationContext(), "wifi Data enable", Toast.LENGTH_SHORT);
                }

                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both interstitials are rebuilt on every resume, so a fresh ad is requested each time the
        // screen comes back. The previous Facebook interstitial is destroyed first.
        this.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id is set before loadAd. The listener, attached after loading starts, is given
        // this activity.
        this.admobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        this.admobInterstitial.loadAd(new AdRequest.Builder().build());
        this.admobInterstitial.setAdListener(new MainAdmobInterstitialListener(this));
        if (this.facebookInterstitial != null) {
            this.facebookInterstitial.destroy();
        }
        // A new Facebook interstitial is created, and its events go to
        // MainFacebookInterstitialListener, which is given this activity.
        this.facebookInterstitial = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener facebookListener = new MainFacebookInterstitialListener(this);
        this.facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(facebookListener).build());

        // Same read, write and toast sequence as onCreate. On a first launch onCreate and then
        // onResume both run, so two toasts are shown.
        this.updateMobileDataState();
        Toast toast;
        if (this.isMobileDataEnabled) {
            this.setMobileDataEnabled(true);
            this.mobileDataIcon.setImageResource(R.drawable.switch_on);
            toast = Toast.makeText(this.getApplicationContext(), "Mobile Data enable", Toast.LENGTH_SHORT);
        } else {
            this.setMobileDataEnabled(false);
            this.mobileDataIcon.setImageResource(R.drawable.switch_off);
            toast = Toast.makeText(this.getApplicationContext(), "Mobile Data disable", Toast.LENGTH_SHORT);
        }

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Shows the interstitial only once isLoaded() reports it ready; otherwise it only logs.
     */
    public void showInterstitial() {
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        } else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
    }

    // Switches mobile data through the hidden connectivity service via reflection.
    public boolean setMobileDataEnabled(boolean enabled) {
        try {
            // Follows the ConnectivityManager to its private mService field, then calls
            // setMobileDataEnabled(boolean) as declared on that object's concrete class.
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService("connectivity");
            Class cmClass = Class.forName(cm.getClass().getName());
            Field iConnectivityManagerField = cmClass.getDeclaredField("mService");
            iConnectivityManagerField.setAccessible(true);
            Object iConnectivityManager = iConnectivityManagerField.get(cm);
            Class iConnectivityManagerClass = Class.forName(iConnectivityManager.getClass().getName());
            // Boolean.TYPE selects the overload that takes a primitive boolean. The Object array
            // boxes enabled for invoke.
            Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", new Class[]{Boolean.TYPE});
            setMobileDataEnabledMethod.setAccessible(true);
            setMobileDataEnabledMethod.invoke(iConnectivityManager, new Object[]{enabled});
        } catch (Exception e) {
        }

        // Any reflective failure, such as a missing field or method or a refused call, is
        // swallowed. The result is true either way, so it does not report whether the switch
        // happened.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes this screen. If ElmevanStart_Activity is still beneath it in the back stack, that
        // screen is shown next.
        this.finish();
    }

    @Override
    public void onDestroy() {
        // Releases the Facebook interstitial created by the last onResume.
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        super.onDestroy();
    }

}
