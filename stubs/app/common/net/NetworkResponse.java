/*
 * Stand-in for the small request/response library that LoggingRequest is built on, which is not
 * served by any registry: a working replacement with the members its callers use.
 */
package app.common.net;

import java.util.Map;

/** A response as it came from the network. */
public class NetworkResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] data;

    public NetworkResponse(int statusCode, Map<String, String> headers, byte[] data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
    }
}
