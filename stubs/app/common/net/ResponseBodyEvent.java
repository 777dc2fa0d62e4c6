/*
 * Stand-in for the network logging library that LoggingRequest reports to, which is not served by
 * any registry: a working replacement with the members its callers use.
 */
package app.common.net;

import java.nio.charset.StandardCharsets;

public class ResponseBodyEvent {
    public final byte[] body;

    public ResponseBodyEvent(byte[] body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
