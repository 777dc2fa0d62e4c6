/*
 * Does all its work once, in onCreate. With Wi-Fi on, it turns Wi-Fi off and straight back on and
 * reports success; with Wi-Fi off, it only shows a centred toast.
 */
package elmevan.apps.networkrefresher;

import android.app.Activity;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Refreshes the network: switching Wi-Fi off and on again drops the connection and renews it.
 */
public class RefreshActivity extends Activity {
    public WifiManager wifiManager;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh);
        statusText = (TextView) findViewById(R.id.refresh_status);
        // "wifi" is the value of Context.WIFI_SERVICE.
        wifiManager = (WifiManager) getApplicationContext().getSystemService("wifi");

        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
            wifiManager.setWifiEnabled(true);
            // The text is set as soon as the two calls return, not when the connection comes back.
            statusText.setText("Network refreshed");
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), "Please enable WiFi first...", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
