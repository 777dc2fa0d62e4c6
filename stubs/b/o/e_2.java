package b.o;

import android.content.Context;

/**
 * Stand-in for the obfuscated support library's installer (multidex support), which isn't served
 * here. On the JVM every class sits on one class path, so there are no secondary class files to
 * install.
 */
public final class e_2 {
    public static void e(Context context) {
    }
}
