/*
 * Same shape as Sim1Info, but a separate type for slot 1.
 */
package elmevan.apps.networkrefresher.model;

/** The SIM 2 panel's details: a subscription's and the IMEI of slot 1. */
public class Sim2Info extends SimInfo {
    public String imei;
}
