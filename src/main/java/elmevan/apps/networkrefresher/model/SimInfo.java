/*
 * Plain public fields of display text, all null until assigned; the subclasses add each slot's
 * IMEI.
 */
package elmevan.apps.networkrefresher.model;

/** What StatisticsActivity reads of one active subscription. */
public class SimInfo {
    public String operatorName;
    public String country;
    public String serialNo;
    public String networkOperatorCode;
    public String networkType;
    public String dataRoaming;
    public String signalStrength;
}
