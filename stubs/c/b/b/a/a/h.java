package c.b.b.a.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner view (obfuscated name): a plain empty view, since ad
 * services are not rebuilt.
 */
public class h extends View {
    public h(Context context) {
        super(context);
    }

    public void setAdSize(f adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads a banner: the stand-in has none to show. */
    public void a(e_2 request) {
    }
}
