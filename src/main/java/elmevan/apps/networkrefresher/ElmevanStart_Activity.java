/*
 * Start screen of the app. On creation it begins loading a Facebook native ad, whose events go to
 * StartNativeAdListener. It then wires five image buttons: share this app's store link, open its
 * store page for rating, open a developer page, open a privacy page, or continue to MainActivity.
 * The native ad is kept in a field so that onDestroy can release it.
 */
package elmevan.apps.networkrefresher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import app.ads.callbacks.StartNativeAdListener;

public class ElmevanStart_Activity extends Activity {
    public static final int defaultValue = 0;
    public ImageView shareButton;
    public ImageView rateButton;
    public ImageView moreButton;
    public ImageView privacyButton;
    public ImageView splashButton;
    /**
     * Created and loaded in onCreate, released in onDestroy.
     */
    public NativeAd nativeAd;
    public LinearLayout containerLayout;
    public NativeAdLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elmevan);

        nativeAd = new NativeAd(this, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
        // StartNativeAdListener is given this activity, so the ad's load and error events are
        // handled there rather than in this class.
        NativeAdListener nativeAdListener = new StartNativeAdListener(this);
        // loadAd returns at once and the ad arrives later, so the buttons below are wired before
        // any ad is shown.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        shareButton = (ImageView) findViewById(R.id.share_y);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // The shared text is the store's web address for the app followed by this app's
                // package name, so the link always points at the installed package.
                shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + ElmevanStart_Activity.this.getPackageName());
                // createChooser shows the app picker on every tap, even if the user has set a
                // default share target.
                ElmevanStart_Activity.this.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
        rateButton = (ImageView) findViewById(R.id.rate_y);
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                rateApp(ElmevanStart_Activity.this);
            }

            public void rateApp(Activity activity) {
                // The market scheme targets the store app directly. When no installed app handles
                // it, startActivity throws ActivityNotFoundException, which is caught below.
                String ply = "market://details?id=" + ElmevanStart_Activity.this.getPackageName();
                Uri uri = Uri.parse(ply);
                Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Shown instead of crashing when no app can handle the market link.
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        moreButton = (ImageView) findViewById(R.id.more_y);
        moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the developer's store page in any app that handles the web link.
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                ElmevanStart_Activity.this.startActivity(i);
            }
        });
        privacyButton = (ImageView) findViewById(R.id.privacy_y);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the privacy page the same way, in any app that handles web links.
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("https://developer.example/privacy"));
                ElmevanStart_Activity.this.startActivity(i);
            }
        });
        splashButton = (ImageView) findViewById(R.id.spalsh_start);
        splashButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only this button moves on into the app. This activity is not finished, so it
                // stays in the back stack beneath MainActivity.
                Intent intent = new Intent(ElmevanStart_Activity.this, MainActivity.class);
                ElmevanStart_Activity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The check covers the case where onCreate never reached the assignment.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The ad is released before the base class tears the activity down.
        super.onDestroy();
    }
}
