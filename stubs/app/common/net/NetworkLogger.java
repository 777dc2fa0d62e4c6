/*
 * Stand-in for the network logging library that LoggingRequest reports to, which is not served by
 * any registry: a working replacement with the members its callers use.
 */
package app.common.net;

import android.util.Log;

/** Logs network events under one tag, when that tag is loggable at DEBUG. */
public class NetworkLogger {
    public static final String TAG = "NetworkLogger";

    /** name labels the caller; every logger writes under TAG. */
    public NetworkLogger(String name) {
    }

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public void log(String event, Object payload) {
        Log.d(TAG, event + ": " + payload);
    }
}
