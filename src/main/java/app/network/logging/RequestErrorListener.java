/*
 * Turns a Volley error into an ordinary response callback, so one listener handles both outcomes
 * and must accept a null response.
 */
package app.network.logging;

import app.common.net.NetworkLogger;
import app.common.net.RequestErrorEvent;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed request when logging is on, then hands the error's response (null when none came)
 * to the listener.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public final Response.Listener<NetworkResponse> listener;
    public final NetworkLogger logger = new NetworkLogger(null);

    public RequestErrorListener(Response.Listener<NetworkResponse> listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (NetworkLogger.isEnabled()) {
            // Logging comes first, so the error line is written before the listener runs.
            logger.log("onNetworkRequestError", new RequestErrorEvent(error));
        }
        // networkResponse is null when no response arrived, as with a timeout.
        listener.onResponse(error.networkResponse);
    }
}
