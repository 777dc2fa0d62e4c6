/*
 * Draws no title, navigation or menu, unlike appcompat's Toolbar.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for appcompat's Toolbar: appcompat's resources don't compile with Debian's aapt, so
 * this is a plain view group that layouts can inflate.
 */
public class Toolbar extends FrameLayout {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
