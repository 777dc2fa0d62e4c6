package elmevan.apps.networkrefresher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Refreshes the network: switching Wi-Fi off and on again drops the connection and renews it.
 */
@SuppressLint("WrongConstant")
public class RefreshActivity extends Activity {
    public WifiManager wifiManager;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh);
        statusText = (TextView) findViewById(R.id.refresh_status);
        wifiManager = (WifiManager) getApplicationContext().getSystemService("wifi");

        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
            wifiManager.setWifiEnabled(true);
            statusText.setText("Network refreshed");
        } else {
            // 17 is Gravity.CENTER; toast length 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(getApplicationContext(), "Please enable WiFi first...", 0);
            toast.setGravity(17, 0, 0);
            toast.show();
        }
    }
}
