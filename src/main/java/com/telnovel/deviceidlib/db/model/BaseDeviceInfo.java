/*
 * Plain holder for the identifiers gathered by the collector, with setters only and a toString for
 * logging; DeviceSqInfo extends it with the stored row fields.
 */
package com.telnovel.deviceidlib.db.model;

public class BaseDeviceInfo {

    /**
     * Fields are protected so subclasses can read them directly.
     */
    protected String sn;
    protected String mac;
    protected String androidId;
    protected String gaid;

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    @Override
    public String toString() {
        // Values are printed as they are, so a null field shows as 'null'.
        return "DeviceInfo{" +
                ", sn='" + sn + '\'' +
                ", mac='" + mac + '\'' +
                ", android_id='" + androidId + '\'' +
                ", gaid='" + gaid + '\'' +
                '}';
    }
}
