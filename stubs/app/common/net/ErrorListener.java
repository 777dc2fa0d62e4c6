/*
 * Stand-in for the small request/response library that LoggingRequest is built on, which is not
 * served by any registry: a working replacement with the members its callers use.
 */
package app.common.net;

public interface ErrorListener {
    void onErrorResponse(NetworkError error);
}
