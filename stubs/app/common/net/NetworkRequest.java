/*
 * Stand-in for the small request/response library that LoggingRequest is built on, which is not
 * served by any registry: a working replacement with the members its callers use.
 */
package app.common.net;

/** A request for a URL whose response is parsed, then delivered; errors go to the error listener. */
public abstract class NetworkRequest {
    private final ErrorListener errorListener;

    public NetworkRequest(int method, String url, ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public abstract ParsedResponse<?> parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(Object result);

    public void deliverError(NetworkError error) {
        errorListener.onErrorResponse(error);
    }
}
