/*
 * Builds the statistics screen over a faked phone. setUp gives Wi-Fi a connection, marks the Wi-Fi
 * network as connected, and sets LTE, an IMEI for each slot and two registered cells. Each test
 * then chooses whether Wi-Fi is on and which subscriptions exist. The assertions read the text of
 * each detail field and the visibility of the three panels, Wi-Fi, SIM 1 and SIM 2, whose buttons
 * switch between them.
 */
package elmevan.apps.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import java.net.InetAddress;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellInfoWcdmaBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.CellSignalStrengthWcdmaBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {
    private Application app;
    private WifiManager wifi;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        wifi = app.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID keeps its surrounding quotes here, as Android reports it, and the screen is
        // expected to show it without them.
        shadowOf(info).setSSID("\"CafeNet\"");
        shadowOf(info).setRssi(-70);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(info).setMacAddress("02:1a:2b:3c:4d:5e");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        // There is one network type for the whole device, so both SIM panels expect "4G".
        shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // a dual-slot phone: each slot has its IMEI, whether or not a SIM is in it
        shadowOf(tm).setDeviceId(0, "356938035643809");
        shadowOf(tm).setDeviceId(1, "356938035643817");
        // The registered cells are used in order: the LTE one (RSRP -95) is expected on SIM 1 and
        // the WCDMA one (RSCP -85) on SIM 2.
        shadowOf(tm).setAllCellInfo(List.of(
                CellInfoLteBuilder.newBuilder().setRegistered(true)
                        .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build()).build(),
                CellInfoWcdmaBuilder.newBuilder().setRegistered(true)
                        .setCellSignalStrength(CellSignalStrengthWcdmaBuilder.newBuilder().setRscp(-85).build()).build()));
    }

    private static SubscriptionInfo sim(int slot, String carrier, String iso, String iccid, String mcc, String mnc, int roaming) {
        // The subscription ID is slot + 1, so slot 0 has ID 1; a roaming value of 0 means off and
        // 1 means on.
        return SubscriptionInfoBuilder.newBuilder().setId(slot + 1).setSimSlotIndex(slot).setCarrierName(carrier)
                .setCountryIso(iso).setIccId(iccid).setMcc(mcc).setMnc(mnc).setDataRoaming(roaming).buildSubscriptionInfo();
    }

    private void subscriptions(SubscriptionInfo... infos) {
        // Reading active subscriptions needs READ_PHONE_STATE, so the grant comes before the list
        // is set.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(infos);
    }

    private void dualSim() {
        // The second subscription is the roaming one, so the two panels' roaming fields differ,
        // OFF and ON.
        subscriptions(sim(0, "AT&T", "us", "8901410321111111111", "310", "410", 0),
                sim(1, "Vodafone", "de", "8949022222222222222", "262", "202", 1));
    }

    private static StatisticsActivity start() {
        // setup runs create, start and resume, so the screen has filled its fields before any
        // assertion.
        return Robolectric.buildActivity(StatisticsActivity.class).setup().get();
    }

    private static String text(StatisticsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int visibility(StatisticsActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Expected visibilities come in the order Wi-Fi, SIM 1, SIM 2.
     */
    private static void assertPanels(StatisticsActivity a, int wifi, int sim1, int sim2) {
        assertEquals(wifi, visibility(a, R.id.statistics_rel_wifi_main));
        assertEquals(sim1, visibility(a, R.id.statistics_rel_sim1_main));
        assertEquals(sim2, visibility(a, R.id.statistics_rel_sim2_main));
    }

    private static void assertSim(StatisticsActivity a, int[] ids, String... expected) {
        // The loop runs over ids, so expected must hold at least that many values, in the same
        // order as the id array.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(a, ids[i]));
        }
    }

    /**
     * Field order is operator, country, serial, operator code, roaming, network type, signal,
     * IMEI, and assertSim's expected values follow it.
     */
    private static final int[] SIM1 = {R.id.sim1detail_txt_operatorname, R.id.sim1detail_txt_country,
            R.id.sim1detail_txt_serialno, R.id.sim1detail_txt_networkoperatorcode, R.id.sim1detail_txt_dataroaming,
            R.id.sim1detail_txt_networktype, R.id.sim1detail_txt_signalstrength, R.id.sim1detail_txt_imei};
    private static final int[] SIM2 = {R.id.sim2detail_txt_operatorname, R.id.sim2detail_txt_country,
            R.id.sim2detail_txt_serialno, R.id.sim2detail_txt_networkoperatorcode, R.id.sim2detail_txt_dataroaming,
            R.id.sim2detail_txt_networktype, R.id.sim2detail_txt_signalstrength, R.id.sim2detail_txt_imei};

    @Test
    public void wifiConnectedFillsWifiPanel() {
        wifi.setWifiEnabled(true);
        StatisticsActivity a = start();
        assertEquals("CafeNet", text(a, R.id.wifidetail_txt_name));
        // RSSI -70 is expected to show as 60%, while the raw value shows as "-70 dB".
        assertEquals("60%", text(a, R.id.wifidetail_txt_strength));
        assertEquals("Open", text(a, R.id.wifidetail_txt_issecure));
        assertEquals("192.168.1.23", text(a, R.id.wifidetail_txt_ipaddress));
        assertEquals("02:1a:2b:3c:4d:5e", text(a, R.id.wifidetail_txt_macaddress));
        assertEquals("aa:bb:cc:dd:ee:ff", text(a, R.id.wifidetail_txt_bssid));
        assertEquals("-70 dB", text(a, R.id.wifidetail_txt_rssi));
        // With Wi-Fi on, only the Wi-Fi panel starts visible.
        assertPanels(a, View.VISIBLE, View.GONE, View.GONE);
    }

    @Test
    public void wifiOnWithoutBssidShowsDash() {
        wifi.setWifiEnabled(true);
        // A blank WifiInfo has no BSSID, which is shown as a dash.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
        assertEquals("-", text(start(), R.id.wifidetail_txt_bssid));
    }

    @Test
    public void wifiOffShowsToastAndSim1Panel() {
        wifi.setWifiEnabled(false);
        StatisticsActivity a = start();
        assertEquals("Please enable WiFi first...", ShadowToast.getTextOfLatestToast());
        // With Wi-Fi off, its button is hidden and SIM 1 is the panel shown.
        assertEquals(View.GONE, visibility(a, R.id.statistics_rel_wifi_button));
        assertPanels(a, View.GONE, View.VISIBLE, View.GONE);
    }

    @Test
    public void twoSubscriptionsFillBothSimPanels() {
        wifi.setWifiEnabled(false);
        dualSim();
        StatisticsActivity a = start();
        // Worked through: MCC "310" and MNC "410" join to "310410", ISO "us" is upper-cased to
        // "US", roaming 0 shows "OFF", LTE shows "4G", and the IMEI is slot 0's.
        assertSim(a, SIM1, "AT&T", "US", "8901410321111111111", "310410", "OFF", "4G", "-95 Dbm", "356938035643809");
        // Slot 1 gets the second cell's -85, roaming 1 shown as "ON", and slot 1's IMEI.
        assertSim(a, SIM2, "Vodafone", "DE", "8949022222222222222", "262202", "ON", "4G", "-85 Dbm", "356938035643817");
        assertEquals(View.VISIBLE, visibility(a, R.id.statistics_rel_sim2_button));
    }

    @Test
    public void oneSubscriptionFillsSim1Panel() {
        wifi.setWifiEnabled(false);
        subscriptions(sim(0, "AT&T", "us", "8901410321111111111", "310", "410", 0));
        StatisticsActivity a = start();
        assertSim(a, SIM1, "AT&T", "US", "8901410321111111111", "310410", "OFF", "4G", "-95 Dbm", "356938035643809");
        // With only one subscription there is no SIM 2 button.
        assertEquals(View.GONE, visibility(a, R.id.statistics_rel_sim2_button));
    }

    @Test
    public void singleSlotPhoneFillsSim1Panel() {
        wifi.setWifiEnabled(false);
        // A single-slot phone has no IMEI for slot 1, and SIM 1 still shows slot 0's.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(1, null);
        subscriptions(sim(0, "AT&T", "us", "8901410321111111111", "310", "410", 0));
        assertEquals("356938035643809", text(start(), R.id.sim1detail_txt_imei));
    }

    @Test
    public void noCellInfoLeavesSignalStrengthDash() {
        wifi.setWifiEnabled(false);
        shadowOf(app.getSystemService(TelephonyManager.class)).setAllCellInfo(List.of());
        dualSim();
        StatisticsActivity a = start();
        // With no cell info, signal strength is left as a dash while the other fields still fill.
        assertEquals("-", text(a, R.id.sim1detail_txt_signalstrength));
        assertEquals("Vodafone", text(a, R.id.sim2detail_txt_operatorname));
    }

    @Test
    public void buttonsSwitchPanels() {
        wifi.setWifiEnabled(true);
        dualSim();
        StatisticsActivity a = start();
        // Each button shows its own panel and hides the other two, whatever was visible before.
        a.findViewById(R.id.statistics_rel_sim2_button).performClick();
        assertPanels(a, View.GONE, View.GONE, View.VISIBLE);
        a.findViewById(R.id.statistics_rel_sim1_button).performClick();
        assertPanels(a, View.GONE, View.VISIBLE, View.GONE);
        a.findViewById(R.id.statistics_rel_wifi_button).performClick();
        assertPanels(a, View.VISIBLE, View.GONE, View.GONE);
    }
}
