/*
 * A TextView whose layout-inflation constructor swaps its typeface for poppins_regular.ttf loaded
 * from the app's assets, so each instance declared in XML renders in that font.
 */
package elmevan.apps.networkrefresher;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextview extends TextView {
    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "poppins_regular.ttf");
        this.setTypeface(typeface);
    }
}
