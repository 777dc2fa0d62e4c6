/*
 * Exercises LoggingRequest the way Volley drives it: it parses then delivers a response, or
 * delivers an error. It checks two outputs: the responses the listener received, collected in
 * delivered, and the lines logged under NetworkLogger.TAG, read back through Robolectric's
 * ShadowLog. Tests that expect log lines first make the tag loggable at DEBUG; the one that does
 * not expects an empty log.
 */
package app.network.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import app.common.net.NetworkLogger;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingRequestTest {
    /**
     * Acts as the listener's sink; JUnit makes a new instance for each test, so it always starts
     * empty.
     */
    private final List<NetworkResponse> delivered = new ArrayList<>();

    private LoggingRequest request() {
        return new LoggingRequest("https://example.com/a", delivered::add);
    }

    private Response<NetworkResponse> feed(LoggingRequest request, NetworkResponse response) {
        // Parses, then delivers the parsed result, as Volley's dispatcher does; the parsed
        // Response is returned so tests can read its cache entry.
        Response<NetworkResponse> parsed = request.parseNetworkResponse(response);
        request.deliverResponse(parsed.result);
        return parsed;
    }

    // Event names of the logged lines, in order ("event: payload").
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(NetworkLogger.TAG)) {
            // Keeps the text before the first ": ", so "onNetworkResponseBody: hello" gives
            // "onNetworkResponseBody"; a message without that separator would throw.
            events.add(item.msg.substring(0, item.msg.indexOf(": ")));
        }
        return events;
    }

    @Test
    public void okResponseIsDeliveredWithCacheEntryAndLogged() {
        ShadowLog.setLoggable(NetworkLogger.TAG, Log.DEBUG);
        Map<String, String> headers = new HashMap<>();
        headers.put("Date", "Tue, 15 Nov 1994 08:12:31 GMT");
        headers.put("Cache-Control", "public, max-age=60");
        headers.put("ETag", "\"abc\"");
        NetworkResponse response = new NetworkResponse(200, "hello".getBytes(), headers, false);

        Cache.Entry entry = feed(request(), response).cacheEntry;

        assertEquals(Arrays.asList(response), delivered);
        // serverDate is the Date header converted to epoch milliseconds, and the ETag keeps its
        // quotes.
        assertEquals(784887151000L, entry.serverDate);
        assertEquals("\"abc\"", entry.etag);
        assertEquals(Arrays.asList("onNetworkRequest", "onNetworkResponse", "onNetworkResponseBody"), events());
        // The third line is the body event, and it ends with the body decoded as text.
        assertTrue(ShadowLog.getLogsForTag(NetworkLogger.TAG).get(2).msg.endsWith(": hello"));
    }

    @Test
    public void notFoundIsDeliveredAndLoggedAsError() {
        ShadowLog.setLoggable(NetworkLogger.TAG, Log.DEBUG);
        NetworkResponse response = new NetworkResponse(404, "missing".getBytes(), new HashMap<>(), false);

        feed(request(), response);

        // A 404 still reaches the listener as an ordinary response and is also logged as an error.
        assertEquals(Arrays.asList(response), delivered);
        assertTrue(events().contains("onNetworkRequestError"));
    }

    @Test
    public void nullBodyLogsNoBodyEvent() {
        ShadowLog.setLoggable(NetworkLogger.TAG, Log.DEBUG);
        NetworkResponse response = new NetworkResponse(200, null, new HashMap<>(), false);

        feed(request(), response);

        assertEquals(Arrays.asList(response), delivered);
        // A null body produces no body event at all.
        assertEquals(Arrays.asList("onNetworkRequest", "onNetworkResponse"), events());
    }

    @Test
    public void nothingIsLoggedWhenLoggingIsOff() {
        LoggingRequest request = request();
        NetworkResponse response = new NetworkResponse(404, "x".getBytes(), new HashMap<>(), false);

        feed(request, response);
        request.deliverError(new VolleyError(response));

        // With logging off, both paths still deliver: first the parsed response, then the error's
        // response.
        assertEquals(Arrays.asList(response, response), delivered);
        assertTrue(ShadowLog.getLogsForTag(NetworkLogger.TAG).isEmpty());
    }

    @Test
    public void errorReachesListenerWithItsResponseOrNull() {
        ShadowLog.setLoggable(NetworkLogger.TAG, Log.DEBUG);
        LoggingRequest request = request();
        NetworkResponse response = new NetworkResponse(500, null, new HashMap<>(), false);

        request.deliverError(new VolleyError(response));
        request.deliverError(new VolleyError("timeout"));

        assertEquals(2, delivered.size());
        assertSame(response, delivered.get(0));
        // An error built from a message has no networkResponse, so the listener gets null.
        assertNull(delivered.get(1));
        // Only one request line comes before both error lines, so the request is logged once per
        // request, not once per delivery.
        assertEquals(Arrays.asList("onNetworkRequest", "onNetworkRequestError", "onNetworkRequestError"), events());
        assertTrue(ShadowLog.getLogsForTag(NetworkLogger.TAG).get(2).msg.contains("timeout"));
    }
}
