/*
 * Holds data only; its fields stay null until something assigns them.
 */
package elmevan.apps.networkrefresher.model;

/** The SIM 1 panel's details: a subscription's and the IMEI of slot 0. */
public class Sim1Info extends SimInfo {
    public String imei;
}
