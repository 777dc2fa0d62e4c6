package app.network.logging;

import app.common.net.CacheEntry;
import app.common.net.NetworkLogger;
import app.common.net.NetworkRequest;
import app.common.net.NetworkResponse;
import app.common.net.ParsedResponse;
import app.common.net.RequestErrorEvent;
import app.common.net.RequestEvent;
import app.common.net.ResponseBodyEvent;
import app.common.net.ResponseEvent;
import app.common.net.ResponseListener;
import app.util.ResponseUtils;

import java.util.Map;

public final class LoggingRequest extends NetworkRequest {
    public final ResponseListener<NetworkResponse> listener;
    public final NetworkLogger logger;

    public LoggingRequest(String url, ResponseListener<NetworkResponse> listener) {
        super(0, url, new RequestErrorListener(listener));
        this.listener = listener;
        logger = new NetworkLogger(null);

        if (NetworkLogger.isEnabled()) {
            logger.log("onNetworkRequest", new RequestEvent(url, "GET", null, null));
        }
    }

    @Override
    public final ParsedResponse<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        CacheEntry cacheEntry = ResponseUtils.parseCacheHeaders(response);
        // The response itself becomes the parsed result, paired with the cache entry built from
        // its headers.
        return new ParsedResponse<>(response, cacheEntry);
    }

    @Override
    public final void deliverResponse(Object result) {
        // The result is the raw response passed through by parseNetworkResponse; any other type
        // throws ClassCastException.
        NetworkResponse response = (NetworkResponse) result;
        Map<String, String> headers = response.headers;
        int statusCode = response.statusCode;

        if (NetworkLogger.isEnabled()) {
            logger.log("onNetworkResponse",
                    new ResponseEvent(statusCode, headers));

            // Anything outside the 2xx range is reported as a failed request.
            if (statusCode < 200 || statusCode >= 300) {
                logger.log("onNetworkRequestError", new RequestErrorEvent(null));
            }
        }

        byte[] body = response.data;
        // A null body is skipped, so no body event is logged.
        if (NetworkLogger.isEnabled() && body != null) {
            logger.log("onNetworkResponseBody", new ResponseBodyEvent(body));
        }

        // Delivered even for non-2xx status codes; the error event above is only logged and does
        // not route to the error listener.
        listener.onResponse(response);
    }

}
