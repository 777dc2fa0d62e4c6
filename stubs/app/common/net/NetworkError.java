/*
 * Stand-in for the small request/response library that LoggingRequest is built on, which is not
 * served by any registry: a working replacement with the members its callers use.
 */
package app.common.net;

/** A failed request, with the response when one came (null otherwise). */
public class NetworkError extends Exception {
    public final NetworkResponse response;

    public NetworkError(String message, NetworkResponse response) {
        super(message);
        this.response = response;
    }
}
