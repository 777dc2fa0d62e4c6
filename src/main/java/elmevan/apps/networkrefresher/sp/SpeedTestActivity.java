/*
 * Wires a start button to a background download whose measured rate replaces the result text. The
 * URL is read on every click, so a changed preference applies to the next test.
 */
package elmevan.apps.networkrefresher.sp;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

import elmevan.apps.networkrefresher.R;

/**
 * Measures the download speed of the file at the test URL: the string resource speed_test_url,
 * which the key "speed_test_url" of the default SharedPreferences overrides.
 */
public class SpeedTestActivity extends Activity {
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        resultText = (TextView) findViewById(R.id.speed_test_result);
        findViewById(R.id.speed_test_start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startTest();
            }
        });
    }

    /** Downloads off the main thread, then shows the speed, or that the test failed. */
    public void startTest() {
        // Read on the main thread before the worker starts, and declared final so the anonymous
        // Runnable can capture it.
        final String url = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("speed_test_url", getString(R.string.speed_test_url));
        resultText.setText("Testing...");
        // Network I/O has to run off the main thread, because Android rejects it there.
        new Thread(new Runnable() {
            public void run() {
                String result;
                try {
                    // Locale.US keeps a decimal point whatever the device locale, so 20.0 becomes
                    // "20.00 Mbps".
                    result = String.format(Locale.US, "%.2f Mbps", downloadMbps(url));
                } catch (IOException e) {
                    // This also covers a malformed URL, since MalformedURLException is an
                    // IOException.
                    result = "Speed test failed";
                }
                final String text = result;
                // Views may only be touched on the UI thread, hence the hop back.
                runOnUiThread(new Runnable() {
                    public void run() {
                        resultText.setText(text);
                    }
                });
            }
        }).start();
    }

    /** Megabits per second: bytes × 8 / seconds / 1,000,000. */
    public static double downloadMbps(String url) throws IOException {
        // Timing starts before the connection opens, so connect time lowers the result.
        long start = System.nanoTime();
        long bytes = 0;
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                bytes += n;
            }
        }
        double seconds = (System.nanoTime() - start) / 1e9;
        // For example, 5,000,000 bytes in 2 s gives 40,000,000 bits / 2 = 20,000,000 bits/s = 20
        // Mbps; an empty file gives 0.
        return bytes * 8 / seconds / 1000000;
    }
}
