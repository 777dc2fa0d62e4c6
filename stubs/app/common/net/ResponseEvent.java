/*
 * Stand-in for the small request/response library that LoggingRequest is built on, which is not
 * served by any registry: a working replacement with the members its callers use.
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
