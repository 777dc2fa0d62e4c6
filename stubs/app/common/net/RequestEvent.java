/*
 * Stand-in for the network logging library that LoggingRequest reports to, which is not served by
 * any registry: a working replacement with the members its callers use.
 */
package app.common.net;

import java.util.Map;

public class RequestEvent {
    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final byte[] body;

    public RequestEvent(String url, String method, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String toString() {
        return method + " " + url + " headers=" + headers + " body=" + (body == null ? null : body.length + " bytes");
    }
}
