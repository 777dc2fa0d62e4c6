/*
 * Stand-in for the network logging library that LoggingRequest reports to, which is not served by
 * any registry: a working replacement with the members its callers use.
 */
package app.common.net;

import java.util.Map;

public class ResponseEvent {
    public final int statusCode;
    public final Map<String, String> headers;

    public ResponseEvent(int statusCode, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.headers = headers;
    }

    @Override
    public String toString() {
        return statusCode + " headers=" + headers;
    }
}
