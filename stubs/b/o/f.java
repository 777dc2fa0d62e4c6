package b.o;

import android.app.Application;

/**
 * Stand-in for the obfuscated support library's Application base class (multidex support), which
 * isn't served here. On the JVM every class sits on one class path, so it adds nothing to
 * Application.
 */
public class f extends Application {
}
