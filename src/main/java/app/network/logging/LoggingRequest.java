/*
 * Issues a Volley GET whose result is the raw NetworkResponse, logging the request when it is
 * built and the status, headers and body when the response is delivered. The listener receives
 * every response Volley delivers, whatever its status, after any logging.
 */
package app.network.logging;

import app.common.net.NetworkLogger;
import app.common.net.RequestErrorEvent;
import app.common.net.RequestEvent;
import app.common.net.ResponseBodyEvent;
import app.common.net.ResponseEvent;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public final class LoggingRequest extends Request<NetworkResponse> {
    public final Response.Listener<NetworkResponse> listener;
    public final NetworkLogger logger;

    public LoggingRequest(String url, Response.Listener<NetworkResponse> listener) {
        super(Method.GET, url, new RequestErrorListener(listener));
        this.listener = listener;
        logger = new NetworkLogger(null);

        // The request event is logged when this object is constructed, not when Volley dispatches
        // it.
        if (NetworkLogger.isEnabled()) {
            logger.log("onNetworkRequest", new RequestEvent(url, "GET", null, null));
        }
    }

    @Override
    public final Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The cache entry is derived from the response headers so Volley can cache the response,
        // which is passed through unchanged.
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(response, cacheEntry);
    }

    @Override
    public final void deliverResponse(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        int statusCode = response.statusCode;

        if (NetworkLogger.isEnabled()) {
            logger.log("onNetworkResponse",
                    new ResponseEvent(statusCode, headers));

            // Anything outside the 2xx range is reported as a failed request.
            if (statusCode < 200 || statusCode >= 300) {
                // For example, a 404 produces both an onNetworkResponse and an
                // onNetworkRequestError event.
                logger.log("onNetworkRequestError", new RequestErrorEvent(null));
            }
        }

        byte[] body = response.data;
        // A null body is skipped, while an empty array is still logged.
        if (NetworkLogger.isEnabled() && body != null) {
            logger.log("onNetworkResponseBody", new ResponseBodyEvent(body));
        }

        // Runs even when logging is off or the status is outside 2xx.
        listener.onResponse(response);
    }

}
