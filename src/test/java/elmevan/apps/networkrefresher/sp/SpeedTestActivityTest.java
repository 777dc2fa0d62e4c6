/*
 * Tests SpeedTestActivity under Robolectric by storing a download URL in the default shared
 * preferences and pressing the start button. runTest then polls the result text until it stops
 * reading "Testing...", and returns it. The success case serves a 1 MiB body from a local
 * HttpServer and checks the rate format and the byte count. The failure case points at a port that
 * was freed just before, so the download cannot connect and the failure message must appear.
 */
package elmevan.apps.networkrefresher.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import elmevan.apps.networkrefresher.R;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    private static String runTest(String url) throws InterruptedException {
        // commit writes synchronously, so the URL is stored before the activity is built and the
        // button is clicked.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("speed_test_url", url).commit();
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        activity.findViewById(R.id.speed_test_start).performClick();
        // The wait is capped at 500 rounds of 20 ms, about 10 seconds. After that the test returns
        // whatever text is showing, and the assertions report it.
        for (int i = 0; i < 500 && activity.resultText.getText().toString().equals("Testing..."); i++) {
            Thread.sleep(20);
            // Idling the main looper runs work posted to it, such as the result update. The sleep
            // before it gives the download time to progress.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.resultText.getText().toString();
    }

    @Test
    public void measuresDownloadFromConfiguredUrl() throws Exception {
        AtomicInteger served = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            // 1 << 20 is 1,048,576 zero bytes, which is large enough that the measured rate comes
            // out above zero.
            byte[] body = new byte[1 << 20];
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The count grows only after a full body has been written and the exchange closed. The
            // equality check at the end therefore means exactly one complete download.
            served.addAndGet(body.length);
        });
        server.start();
        try {
            String result = runTest("http://127.0.0.1:" + server.getAddress().getPort() + "/file");
            // The text must read like "12.34 Mbps", with two decimals. The actual text is passed
            // as the failure message.
            assertTrue(result, result.matches("\\d+\\.\\d{2} Mbps"));
            assertTrue(Double.parseDouble(result.split(" ")[0]) > 0);
            assertEquals(1 << 20, served.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedDownloadIsReported() throws Exception {
        int port;
        // The socket is closed as soon as its port is read, so nothing listens on that port when
        // the activity connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertEquals("Speed test failed", runTest("http://127.0.0.1:" + port + "/file"));
    }
}
