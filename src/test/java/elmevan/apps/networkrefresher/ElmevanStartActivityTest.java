/*
 * Builds the start screen through its full lifecycle for each test, clicks its buttons and
 * inspects the intents they start. It also checks the native ad view that is created during setup.
 */
package elmevan.apps.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ElmevanStartActivityTest {
    private final ElmevanStart_Activity activity = Robolectric.buildActivity(ElmevanStart_Activity.class).setup().get();

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Returns the next intent the activity started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareStartsChooserOfStoreLink() {
        Intent chooser = click(R.id.share_y);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the store page link, wrapped in a chooser rather than sent directly.
        assertEquals("https://play.google.com/store/apps/details?id=elmevan.apps.networkrefresher", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensMarketOrShowsToastWithoutStore() {
        Intent rate = click(R.id.rate_y);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=elmevan.apps.networkrefresher", rate.getDataString());

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that nothing resolves, as on a phone without a store app, and the screen has to answer
        // with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rate_y).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsPrivacyAndStartOpenTheirTargets() {
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", click(R.id.more_y).getDataString());
        assertEquals("https://developer.example/privacy", click(R.id.privacy_y).getDataString());
        assertEquals(MainActivity.class.getName(), click(R.id.spalsh_start).getComponent().getClassName());
    }

    @Test
    public void nativeAdShowsItsName() {
        // Setup has already run onAdLoaded, so both layouts are set and the item is attached to
        // the container.
        assertSame(activity.findViewById(R.id.native_ad_container), activity.adLayout);
        assertSame(activity.adLayout, activity.containerLayout.getParent());
        TextView name = activity.adLayout.findViewById(R.id.native_ad_advertiser);
        // The name shown is whatever nativeAd reports in this test environment.
        assertEquals("YOUR_FACEBOOK_NATIVE_PLACEMENT_ID", name.getText().toString());
    }
}
