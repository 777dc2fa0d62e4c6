/*
 * Stand-in for the network logging library that LoggingRequest reports to, which is not served by
 * any registry: a working replacement with the members its callers use.
 */
package app.common.net;

import com.android.volley.VolleyError;

public class RequestErrorEvent {
    public final VolleyError error;

    public RequestErrorEvent(VolleyError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "error=" + error;
    }
}
