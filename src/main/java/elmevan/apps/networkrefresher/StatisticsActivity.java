/*
 * Builds a statistics screen with up to three panels: one for the current Wi‑Fi connection and one
 * each for the first two SIM subscriptions. onCreate does all the gathering. When Wi‑Fi is enabled
 * it fills the Wi‑Fi panel through showWifiDetails. When READ_PHONE_STATE is granted it reads each
 * active subscription into SimInfo records, copies the first one or two into the Sim1Info and
 * Sim2Info lists, and showSim1Details and showSim2Details write those lists into text views. The
 * panel buttons then switch the visible panel, each click showing one panel and hiding the other
 * two.
 */
package elmevan.apps.networkrefresher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import elmevan.apps.networkrefresher.model.StatusItem;
import elmevan.apps.networkrefresher.model.Sim1Info;
import elmevan.apps.networkrefresher.model.Sim2Info;
import elmevan.apps.networkrefresher.model.SimInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * An Activity whose public fields carry the gathered data from onCreate to the show methods and to
 * the inner handler; the show methods read only these lists, not the platform services directly.
 */
public class StatisticsActivity extends Activity {

    /**
     * simInfo ends up holding the last record built in onCreate, while sim1Detail and sim2Detail
     * are the single entries later placed in sim1Infos and sim2Infos.
     */
    public SimInfo simInfo;
    public Sim1Info sim1Detail;
    public Sim2Info sim2Detail;
    public WifiManager wifiManager_;
    public RelativeLayout wifi_button, sim1_button, sim2_button, wifi_main, sim1_main, sim2_main;
    public View wifi_view, sim1_view;
    public String ssid = "";
    public Context context;
    /**
     * Read only by StatisticsHandler's case 0, which acts only when this list has at least one
     * entry.
     */
    public ArrayList<StatusItem> statusItems = new ArrayList<StatusItem>();
    /**
     * simInfos gets one entry per active subscription, in the order the platform lists them;
     * sim1Infos and sim2Infos each hold at most one entry, copied from positions 0 and 1.
     */
    public ArrayList<SimInfo> simInfos = new ArrayList<SimInfo>();
    public ArrayList<Sim1Info> sim1Infos = new ArrayList<Sim1Info>();
    public ArrayList<Sim2Info> sim2Infos = new ArrayList<Sim2Info>();

    /**
     * True when Wi‑Fi was enabled at creation; when false, the SIM 1 panel is made the starting
     * panel instead of the Wi‑Fi one.
     */
    public boolean flag_wifi = false;
    public AdView adView;

    /**
     * A Handler created with no arguments binds to the looper of the constructing thread, which
     * for an Activity is the main thread.
     */
    public StatisticsActivity() {
        new StatisticsHandler();
    }

    /**
     * Order matters here: every view is looked up first, all three panels are hidden, and then the
     * Wi‑Fi and SIM branches reveal at most one starting panel and the buttons that apply.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);

//        Audience Network Banner Ad
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The banner is attached and starts loading before any network data is read, so a slow ad
        // does not hold up the panels.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        Toolbar toolbar = findViewById(R.id.toolBar);
        // context must be set here, before the system service lookups below and before
        // showWifiDetails, which both go through it.
        context = this;

        wifi_button = findViewById(R.id.statistics_rel_wifi_button);
        sim1_button = findViewById(R.id.statistics_rel_sim1_button);
        sim2_button = findViewById(R.id.statistics_rel_sim2_button);

        wifi_view = findViewById(R.id.statistics_wifi_view);
        sim1_view = findViewById(R.id.statistics_sim1_view);

        wifi_main = findViewById(R.id.statistics_rel_wifi_main);
        sim1_main = findViewById(R.id.statistics_rel_sim1_main);
        sim2_main = findViewById(R.id.statistics_rel_sim2_main);

        // All panels start hidden; the branches below decide which single panel is visible first.
        wifi_main.setVisibility(View.GONE);
        sim1_main.setVisibility(View.GONE);
        sim2_main.setVisibility(View.GONE);


        TextView wifi_header = findViewById(R.id.statistics_lbl_wifi_header);
        TextView sim1_header = findViewById(R.id.statistics_lbl_sim1_header);
        TextView sim2_header = findViewById(R.id.statistics_lbl_sim2_header);

        wifiManager_ = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The boxed Boolean is unboxed by the if below.
        Boolean wifi_enable=wifiManager_.isWifiEnabled();


        if(wifi_enable){

            flag_wifi = true;
            wifi_button.setVisibility(View.VISIBLE);
            wifi_main.setVisibility(View.VISIBLE);
            wifi_view.setVisibility(View.VISIBLE);

            String strWifi_name = "";
            ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // The SSID is read only when the Wi‑Fi network is actually connected; enabled but
            // unconnected Wi‑Fi leaves the name empty.
            if (netInfo.isConnected()) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                    strWifi_name = connectionInfo.getSSID();
                }
            }
            ssid = strWifi_name;

            // The platform returns a UTF‑8 SSID wrapped in double quotes, so a value of
            // "\"HomeNet\"" is stored as HomeNet.
            if (ssid.length() == 0 || ssid == null) {
                ssid = "";
            } else {
                ssid = ssid.replace("\"", "");
            }

            // showWifiDetails reads the connection again on its own and does not use the ssid
            // field.
            showWifiDetails();

        }
        else {

            // With Wi‑Fi off, its button, panel and divider are hidden and a centred toast asks
            // the user to enable it.
            flag_wifi = false;
            wifi_button.setVisibility(View.GONE);
            wifi_main.setVisibility(View.GONE);
            wifi_view.setVisibility(View.GONE);


            Toast toast = Toast.makeText(getApplicationContext(), "Please enable WiFi first...", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }

        // Without Wi‑Fi the SIM 1 panel and its divider are shown so that some panel is visible
        // from the start.
        if (!flag_wifi){

            sim1_main.setVisibility(View.VISIBLE);
            sim1_view.setVisibility(View.VISIBLE);



        }

        // All SIM reading and all three button click listeners sit inside this check, so without
        // READ_PHONE_STATE the buttons get no listeners and no SIM panel is filled.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

            // Two or more active subscriptions show both SIM buttons; otherwise only SIM 1's
            // button shows. In that case sim1_view is hidden again, even if the Wi‑Fi‑off branch
            // above had just shown it.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && SubscriptionManager.from(this).getActiveSubscriptionInfoCount() > 1) {
                // on dual sim or more
                sim1_button.setVisibility(View.VISIBLE);
                sim2_button.setVisibility(View.VISIBLE);
                sim1_view.setVisibility(View.VISIBLE);

            }

            else{

                sim1_button.setVisibility(View.VISIBLE);
                sim2_button.setVisibility(View.GONE);
                sim1_view.setVisibility(View.GONE);


            }

            // Cleared so that the loop below appends exactly one record per subscription.
            simInfos.clear();

            String IMEI = "";
            String IMEI2 = "";
            String OperatorName = "";
            String SerialNo = "";
            String NetworkOperatorCode = "";
            String Country = "";
            String signal_strength = "";
            // The roaming label starts as OFF and is not reset per subscription, so a subscription
            // reporting neither 0 nor 1 keeps the previous subscription's label.
            String DataRoaming = "OFF";
            String Network_Type = "";


            // Any exception while reading phone data ends the reading here. Subscriptions already
            // rendered stay on screen, later ones are not rendered, and the click listeners below
            // are still set.
            try {

                // The permission was already checked above, so in effect this picks the
                // subscription-based path on API 22 and newer, and the single-SIM TelephonyManager
                // path below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {


                    // On some platform levels this list is null when no subscription is active;
                    // the size call then throws, and the catch below ends all SIM reading.
                    List<SubscriptionInfo> subscription = SubscriptionManager.from(this).getActiveSubscriptionInfoList();
                    for (int i = 0; i < subscription.size(); i++) {


                        // Carrier name, country and ICC id are CharSequence or String values from
                        // the subscription, trimmed of surrounding spaces before storage.
                        OperatorName = subscription.get(i).getCarrierName().toString().trim();
                        Country = subscription.get(i).getCountryIso().toString().trim();
                        SerialNo = subscription.get(i).getIccId().toString().trim();
                        // The operator code is the MCC followed by the MNC, e.g. MCC 310 and MNC 410
                        // give "310410". From API 29 the MNC's own text keeps a leading zero, so
                        // MCC 262 and MNC 02 give "26202"; below that the int drops it.
                        StringBuilder operatorCode = new StringBuilder();
                        operatorCode.append(subscription.get(i).getMcc());
                        operatorCode.append(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? subscription.get(i).getMncString() : String.valueOf(subscription.get(i).getMnc()));
                        NetworkOperatorCode = operatorCode.toString();

                        // SubscriptionInfo reports roaming as 1 for enabled and 0 for disabled,
                        // which the if below maps to ON and OFF.
                        int isDataRoaming = subscription.get(i).getDataRoaming();

                        if (subscription.get(i).getNumber() != null && subscription.get(i).getNumber().trim().length() > 0) {

                            String modo = subscription.get(i).getNumber().toString().trim();
                        }

                        if (isDataRoaming == 0) {
                            DataRoaming = "OFF";
                        } else if (isDataRoaming == 1) {
                            DataRoaming = "ON";
                        }

                        // The default TelephonyManager is used for both slot ids and cell info,
                        // whichever subscription the loop is on.
                        TelephonyManager telephony_ = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

                        // getDeviceId(int) needs API 23. Slot 0 feeds the SIM 1 IMEI and slot 1
                        // the SIM 2 IMEI, whichever subscription is being processed. A single-slot
                        // phone has no slot 1 id.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            IMEI = telephony_.getDeviceId(0).trim();
                        }
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && telephony_.getDeviceId(1) != null) {
                            IMEI2 = telephony_.getDeviceId(1).trim();

                        }

                        // getNetworkGeneration asks the default TelephonyManager, so every
                        // subscription in this loop gets the same generation label.
                        String interface_type = getNetworkGeneration(this);

                        // signal strength is determined anew for each subscription, from cell entry i
                        // when there is one
                        signal_strength = "";
                        List<CellInfo> cellInfoList = telephony_.getAllCellInfo();
                        // Cell entry i is paired with subscription i purely by position. The size
                        // check avoids reading past the list, and an unregistered entry leaves the
                        // strength empty; with one cell entry and two subscriptions, the second
                        // subscription gets "".
                        if (cellInfoList != null && cellInfoList.size() > i && cellInfoList.get(i).isRegistered()) {

                            // Only WCDMA, GSM and LTE cells give a reading; any other cell type
                            // leaves the strength empty, which the SIM panel later shows as "-".
                            if (cellInfoList.get(i) instanceof CellInfoWcdma) {
                                CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) telephony_.getAllCellInfo().get(i);
                                CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                                // getDbm gives the received power in dBm, for example -95, stored
                                // as the text "-95".
                                int dbm = cellSignalStrengthWcdma.getDbm();
                                signal_strength = String.valueOf(dbm);
                            } else if (cellInfoList.get(i) instanceof CellInfoGsm) {
                                CellInfoGsm cellInfoGsm = (CellInfoGsm) telephony_.getAllCellInfo().get(i);
                                CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
                                int dbm = cellSignalStrengthGsm.getDbm();
                                signal_strength = String.valueOf(dbm);
                            } else if (cellInfoList.get(i) instanceof CellInfoLte) {
                                CellInfoLte cellInfoLte = (CellInfoLte) telephony_.getAllCellInfo().get(i);
                                CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                                int dbm = cellSignalStrengthLte.getDbm();
                                signal_strength = String.valueOf(dbm);
                            }
                        }

                        // A fresh SimInfo is appended for each subscription, so simInfos keeps the
                        // platform's subscription order.
                        simInfo = new SimInfo();
                        simInfo.operatorName = OperatorName;
                        simInfo.country = Country;
                        simInfo.serialNo = SerialNo;
                        simInfo.networkOperatorCode = NetworkOperatorCode;
                        simInfo.networkType = interface_type;
                        simInfo.dataRoaming = DataRoaming;
                        simInfo.signalStrength = signal_strength;
                        simInfos.add(simInfo);
                    }

                    // With two or more records, the first two become SIM 1 and SIM 2 and any
                    // further subscriptions are not shown. SIM 1 gets the slot 0 IMEI and SIM 2
                    // the slot 1 IMEI.
                    if (simInfos.size() > 1) {

                        sim1Infos.clear();
                        sim2Infos.clear();

                        sim1Detail = new Sim1Info();
                        sim1Detail.operatorName = simInfos.get(0).operatorName;
                        sim1Detail.country = simInfos.get(0).country;
                        sim1Detail.serialNo = simInfos.get(0).serialNo;
                        sim1Detail.networkOperatorCode = simInfos.get(0).networkOperatorCode;
                        sim1Detail.networkType = simInfos.get(0).networkType;
                        sim1Detail.dataRoaming = simInfos.get(0).dataRoaming;
                        sim1Detail.imei = IMEI;
                        // signalStrength is set to at least "" on every loop pass, so trim has a
                        // value to work on here.
                        sim1Detail.signalStrength = simInfos.get(0).signalStrength.trim();
                        sim1Infos.add(sim1Detail);

                        sim2Detail = new Sim2Info();
                        sim2Detail.operatorName = simInfos.get(1).operatorName;
                        sim2Detail.country = simInfos.get(1).country;
                        sim2Detail.serialNo = simInfos.get(1).serialNo;
                        sim2Detail.networkOperatorCode = simInfos.get(1).networkOperatorCode;
                        sim2Detail.networkType = simInfos.get(1).networkType;
                        sim2Detail.dataRoaming = simInfos.get(1).dataRoaming;
                        sim2Detail.imei = IMEI2;
                        sim2Detail.signalStrength = simInfos.get(1).signalStrength.trim();
                        sim2Infos.add(sim2Detail);

                        // Both panels are filled now, while only the panel chosen earlier is
                        // visible; the buttons reveal the other.
                        showSim1Details();
                        showSim2Details();

                    } else if (simInfos.size() == 1) {

                        sim1Infos.clear();

                        sim1Detail = new Sim1Info();
                        sim1Detail.operatorName = simInfos.get(0).operatorName;
                        sim1Detail.country = simInfos.get(0).country;
                        sim1Detail.serialNo = simInfos.get(0).serialNo;
                        sim1Detail.networkOperatorCode = simInfos.get(0).networkOperatorCode;
                        sim1Detail.networkType = simInfos.get(0).networkType;
                        sim1Detail.dataRoaming = simInfos.get(0).dataRoaming;
                        sim1Detail.imei = IMEI;
                        sim1Detail.signalStrength = simInfos.get(0).signalStrength.trim();
                        sim1Infos.add(sim1Detail);


                        showSim1Details();
                    }

                } else {

                    // Before API 22 there is no subscription list, so a single SIM is read from
                    // the default TelephonyManager.
                    TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));
                    OperatorName = telephonyManager.getSimOperatorName().toString().trim();
                    Country = telephonyManager.getSimCountryIso().toString().trim();
                    SerialNo = telephonyManager.getSimSerialNumber().toString().trim();
                    NetworkOperatorCode = telephonyManager.getNetworkOperator().toString().trim();
                    // The roaming setting is read by name without a default, so a device lacking
                    // it throws SettingNotFoundException, which the catch below absorbs.
                    int DataRoaming_ = Settings.Secure.getInt(getContentResolver(), Settings.Global.DATA_ROAMING);
                    IMEI = telephonyManager.getDeviceId().trim();
                    String interface_type = getNetworkGeneration(this);

                    // Only the first cell entry is considered on this path, with the same three
                    // cell types giving a reading.
                    List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();
                    if (cellInfoList != null && cellInfoList.size() > 0 && cellInfoList.get(0).isRegistered()) {

                        if (cellInfoList.get(0) instanceof CellInfoWcdma) {
                            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) telephonyManager.getAllCellInfo().get(0);
                            CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                            int dbm = cellSignalStrengthWcdma.getDbm();
                            signal_strength = String.valueOf(dbm);
                        } else if (cellInfoList.get(0) instanceof CellInfoGsm) {
                            CellInfoGsm cellInfoGsm = (CellInfoGsm) telephonyManager.getAllCellInfo().get(0);
                            CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
                            int dbm = cellSignalStrengthGsm.getDbm();
                            signal_strength = String.valueOf(dbm);
                        } else if (cellInfoList.get(0) instanceof CellInfoLte) {
                            CellInfoLte cellInfoLte = (CellInfoLte) telephonyManager.getAllCellInfo().get(0);
                            CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                            int dbm = cellSignalStrengthLte.getDbm();
                            signal_strength = String.valueOf(dbm);
                        }
                    }

                    if (telephonyManager.getLine1Number() != null && telephonyManager.getLine1Number().trim().length() > 0) {
                        String modo = telephonyManager.getLine1Number();
                    }


                    if (DataRoaming_ == 0) {
                        DataRoaming = "OFF";
                    } else if (DataRoaming_ == 1) {
                        DataRoaming = "ON";
                    }

                    // The single record is added to simInfos in the same shape as the records
                    // built on the API 22 path.
                    simInfo = new SimInfo();
                    simInfo.operatorName = OperatorName;
                    simInfo.country = Country;
                    simInfo.serialNo = SerialNo;
                    simInfo.networkOperatorCode = NetworkOperatorCode;
                    simInfo.networkType = interface_type;
                    simInfo.dataRoaming = DataRoaming;
                    simInfo.signalStrength = signal_strength;
                    simInfos.add(simInfo);

                    if (simInfos.size() > 0) {

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Each button shows its own panel and hides the other two, so exactly one panel is
            // visible after any click.
            wifi_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wifi_main.setVisibility(View.VISIBLE);
                    sim1_main.setVisibility(View.GONE);
                    sim2_main.setVisibility(View.GONE);
                }
            });
            sim1_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wifi_main.setVisibility(View.GONE);
                    sim1_main.setVisibility(View.VISIBLE);
                    sim2_main.setVisibility(View.GONE);
                }
            });
            sim2_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    wifi_main.setVisibility(View.GONE);
                    sim1_main.setVisibility(View.GONE);
                    sim2_main.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    /**
     * Fills the Wi‑Fi panel from the current connection. It turns the RSSI into a percentage and
     * puts "-" in place of any empty text field.
     */
    @SuppressLint("WrongConstant")
    public void showWifiDetails() {
        // Get WiFi status
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int iWifi_state = wifiManager.getWifiState();
        WifiInfo info = wifiManager.getConnectionInfo();
        // replaceAll removes every double quote, not just the surrounding pair.
        String WifiName = info.getSSID().replaceAll("\"", "");
        String WifiIpAddress = getWifiIpAddress(wifiManager);
        int level = info.getRssi();

        // The raw RSSI is shown with a " dB" suffix, so -67 becomes "-67 dB".
        String RSSI = level + " dB";

        String SIGNALSTRENGTH;
        int SIGNALSTRENGTH_ = 0;

        // RSSI from -1 to -50 counts as 100%, and -51 to -100 scales linearly: -67 gives 2 * (-67
        // + 100) = 66%, and -100 gives 0%. Values below -100 are 0%, and a level of 0 or above
        // matches no branch and stays at 0%.
        if (level < 0 && level >= -50) {
            SIGNALSTRENGTH_ = 100;
        } else if (level < -50 && level >= -100) {
            SIGNALSTRENGTH_ = 2 * (level + 100);
        } else if (level <= -100) {
            SIGNALSTRENGTH_ = 0;
        }

        SIGNALSTRENGTH = SIGNALSTRENGTH_ + "%";


        // From Android 6.0 the platform returns a fixed address here rather than the device's real
        // hardware address.
        String MACADDRESS = info.getMacAddress();
        String BSSID = info.getBSSID();

        TextView wifidetail_txt_name = findViewById(R.id.wifidetail_txt_name);
        TextView wifidetail_txt_strength = findViewById(R.id.wifidetail_txt_strength);
        TextView wifidetail_txt_issecure = findViewById(R.id.wifidetail_txt_issecure);
        TextView wifidetail_txt_ipaddress = findViewById(R.id.wifidetail_txt_ipaddress);
        TextView wifidetail_txt_macaddress = findViewById(R.id.wifidetail_txt_macaddress);
        TextView wifidetail_txt_bssid = findViewById(R.id.wifidetail_txt_bssid);
        TextView wifidetail_txt_rssi = findViewById(R.id.wifidetail_txt_rssi);

        // Empty fields are shown as "-" so every row of the panel has visible text.
        if (WifiName.length() == 0 || WifiName == null) {
            WifiName = "-";
        }
        if (SIGNALSTRENGTH.length() == 0 || SIGNALSTRENGTH == null) {
            SIGNALSTRENGTH = "-";
        }

        // The security label is always the fixed text "Open"; no security type is read from the
        // connection.
        String isOpenNetwork = "Open";

        if (WifiIpAddress.length() == 0 || WifiIpAddress == null) {
            WifiIpAddress = "-";
        }
        if (MACADDRESS.length() == 0 || MACADDRESS == null) {
            MACADDRESS = "-";
        }
        if (BSSID == null || BSSID.length() == 0) {
            BSSID = "-";
        }
        if (RSSI.length() == 0 || RSSI == null) {
            RSSI = "-";
        }

        wifidetail_txt_name.setText(WifiName);
        wifidetail_txt_strength.setText(SIGNALSTRENGTH);
        wifidetail_txt_issecure.setText(isOpenNetwork);
        wifidetail_txt_ipaddress.setText(WifiIpAddress);
        wifidetail_txt_macaddress.setText(MACADDRESS);
        wifidetail_txt_bssid.setText(BSSID);
        wifidetail_txt_rssi.setText(RSSI);

    }

    /**
     * Formats the connection's IPv4 address as dotted text. Returns "" when the result fails the
     * octet pattern.
     */
    public String getWifiIpAddress(WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();

        int ipInt = wifiManager.getConnectionInfo().getIpAddress();
        String ipString = String.format("%d.%d.%d.%d",
                (ipInt & 0xff),
                (ipInt >> 8 & 0xff),
                (ipInt >> 16 & 0xff),
                (ipInt >> 24 & 0xff));

        if (!Pattern.compile("^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$").matcher(ipString).matches()) {
            ipString = "";
        }

        return ipString;
    }

    /**
     * Writes the single sim1Infos entry into the SIM 1 panel. If the list is empty the views keep
     * whatever the layout gives them.
     */
    public final void showSim1Details() {
        TextView sim1detail_txt_signalstrength = findViewById(R.id.sim1detail_txt_signalstrength);
        TextView sim1detail_txt_imei = findViewById(R.id.sim1detail_txt_imei);
        TextView sim1detail_txt_serialno = findViewById(R.id.sim1detail_txt_serialno);
        TextView sim1detail_txt_operatorname = findViewById(R.id.sim1detail_txt_operatorname);
        TextView sim1detail_txt_networkoperatorcode = findViewById(R.id.sim1detail_txt_networkoperatorcode);
        TextView sim1detail_txt_networktype = findViewById(R.id.sim1detail_txt_networktype);
        TextView sim1detail_txt_country = findViewById(R.id.sim1detail_txt_country);
        TextView sim1detail_txt_dataroaming = findViewById(R.id.sim1detail_txt_dataroaming);

        if (sim1Infos.size() > 0) {
            String signal_strength = sim1Infos.get(0).signalStrength;
            String IMEI = sim1Infos.get(0).imei;
            String SerialNo = sim1Infos.get(0).serialNo;
            String OperatorName = sim1Infos.get(0).operatorName;
            String NetworkOperatorCode = sim1Infos.get(0).networkOperatorCode;
            String NetworkType = sim1Infos.get(0).networkType;
            // The country code is shown upper-case, so "us" is displayed as "US".
            String CountryISO = sim1Infos.get(0).country.toUpperCase();
            String DataRoaming = sim1Infos.get(0).dataRoaming;

            // An empty strength becomes "-"; otherwise the unit is appended, so "-95" is shown as
            // "-95 Dbm".
            if (signal_strength.length() == 0 || signal_strength == null) {
                signal_strength = "-";
            } else {
                signal_strength = signal_strength + " Dbm";
            }


            if (IMEI.length() == 0 || IMEI == null) {
                IMEI = "-";
            }
            if (SerialNo.length() == 0 || SerialNo == null) {
                SerialNo = "-";
            }
            if (OperatorName.length() == 0 || OperatorName == null) {
                OperatorName = "-";
            }
            if (NetworkOperatorCode.length() == 0 || NetworkOperatorCode == null) {
                NetworkOperatorCode = "-";
            }
            if (NetworkType.length() == 0 || NetworkType == null) {
                NetworkType = "-";
            }
            if (CountryISO.length() == 0 || CountryISO == null) {
                CountryISO = "-";
            }
            if (DataRoaming.length() == 0 || DataRoaming == null) {
                DataRoaming = "-";
            }

            sim1detail_txt_signalstrength.setText(signal_strength);
            sim1detail_txt_imei.setText(IMEI);
            sim1detail_txt_serialno.setText(SerialNo);
            sim1detail_txt_operatorname.setText(OperatorName);
            sim1detail_txt_networkoperatorcode.setText(NetworkOperatorCode);
            sim1detail_txt_networktype.setText(NetworkType);
            sim1detail_txt_country.setText(CountryISO);
            sim1detail_txt_dataroaming.setText(DataRoaming);
        }
    }

    /**
     * Same steps as showSim1Details, applied to the sim2Infos entry and the SIM 2 panel views; it
     * is called only when two or more subscriptions were found.
     */
    public final void showSim2Details() {
        TextView sim2detail_txt_signalstrength = findViewById(R.id.sim2detail_txt_signalstrength);
        TextView sim2detail_txt_imei = findViewById(R.id.sim2detail_txt_imei);
        TextView sim2detail_txt_serialno = findViewById(R.id.sim2detail_txt_serialno);
        TextView sim2detail_txt_operatorname = findViewById(R.id.sim2detail_txt_operatorname);
        TextView sim2detail_txt_networkoperatorcode = findViewById(R.id.sim2detail_txt_networkoperatorcode);
        TextView sim2detail_txt_networktype = findViewById(R.id.sim2detail_txt_networktype);
        TextView sim2detail_txt_country = findViewById(R.id.sim2detail_txt_country);
        TextView sim2detail_txt_dataroaming = findViewById(R.id.sim2detail_txt_dataroaming);

        if (sim2Infos.size() > 0) {
            String signal_strength = sim2Infos.get(0).signalStrength;
            String IMEI = sim2Infos.get(0).imei;
            String SerialNo = sim2Infos.get(0).serialNo;
            String OperatorName = sim2Infos.get(0).operatorName;
            String NetworkOperatorCode = sim2Infos.get(0).networkOperatorCode;
            String NetworkType = sim2Infos.get(0).networkType;
            String CountryISO = sim2Infos.get(0).country.toUpperCase();
            String DataRoaming = sim2Infos.get(0).dataRoaming;

            if (signal_strength.length() == 0 || signal_strength == null) {
                signal_strength = "-";
            } else {
                signal_strength = signal_strength + " Dbm";
            }

            if (IMEI.length() == 0 || IMEI == null) {
                IMEI = "-";
            }
            if (SerialNo.length() == 0 || SerialNo == null) {
                SerialNo = "-";
            }
            if (OperatorName.length() == 0 || OperatorName == null) {
                OperatorName = "-";
            }
            if (NetworkOperatorCode.length() == 0 || NetworkOperatorCode == null) {
                NetworkOperatorCode = "-";
            }
            if (NetworkType.length() == 0 || NetworkType == null) {
                NetworkType = "-";
            }
            if (CountryISO.length() == 0 || CountryISO == null) {
                CountryISO = "-";
            }
            if (DataRoaming.length() == 0 || DataRoaming == null) {
                DataRoaming = "-";
            }

            sim2detail_txt_signalstrength.setText(signal_strength);
            sim2detail_txt_imei.setText(IMEI);
            sim2detail_txt_serialno.setText(SerialNo);
            sim2detail_txt_operatorname.setText(OperatorName);
            sim2detail_txt_networkoperatorcode.setText(NetworkOperatorCode);
            sim2detail_txt_networktype.setText(NetworkType);
            sim2detail_txt_country.setText(CountryISO);
            sim2detail_txt_dataroaming.setText(DataRoaming);
        }
    }

    /**
     * Maps the default data network type to a generation label. LTE gives "4G", the listed UMTS,
     * HSPA and EVDO variants give "3G", and GPRS, EDGE, CDMA, 1xRTT and iDEN give "2G". Any other
     * type, including newer ones, gives "Unknown".
     */
    @SuppressLint("WrongConstant")
    public String getNetworkGeneration(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            default:
                return "Unknown";
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * An inner Handler, so it can read the activity's statusItems and call showWifiDetails; it
     * runs on the looper it was created on.
     */
    public class StatisticsHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            // Only message codes 0 and 3 are handled; every other code is ignored.
            switch (msg.what) {

                case 0: {
                    // The Wi‑Fi panel is refreshed from the live connection only when statusItems
                    // has an entry and the platform is API 17 or newer.
                    if (statusItems.size() > 0) {
                        StatusItem item = statusItems.get(0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            showWifiDetails();
                        }
                    }
                }
                break;

                case 3: {
                    // Code 3 only writes an error-level log entry.
                    Log.e("Download Reg ::", "Download Count Register Suceessfully..");
                }
                break;
            }


        }
    }

}
