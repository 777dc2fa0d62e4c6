package app.network.logging;

import app.common.net.ErrorListener;
import app.common.net.NetworkError;
import app.common.net.NetworkLogger;
import app.common.net.NetworkResponse;
import app.common.net.RequestErrorEvent;
import app.common.net.ResponseListener;

/**
 * Logs a failed request when logging is on, then hands the error's response (null when none came)
 * to the listener.
 */
public final class RequestErrorListener implements ErrorListener {
    public final ResponseListener<NetworkResponse> listener;
    public final NetworkLogger logger = new NetworkLogger(null);

    public RequestErrorListener(ResponseListener<NetworkResponse> listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(NetworkError error) {
        if (NetworkLogger.isEnabled()) {
            logger.log("onNetworkRequestError", new RequestErrorEvent(error));
        }
        listener.onResponse(error.response);
    }
}
