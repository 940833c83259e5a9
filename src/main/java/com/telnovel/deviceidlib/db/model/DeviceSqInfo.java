/*
 * One row of the deviceinfo table, adding the row id and stored device id to the inherited
 * identifiers.
 */
package com.telnovel.deviceidlib.db.model;

public class DeviceSqInfo extends BaseDeviceInfo {

    private String id;
    private String deviceId;

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // Prints only id and deviceId, not the inherited identifiers.
        return "DeviceSqInfo{" +
                "id='" + id + '\'' +
                ", deviceid='" + deviceId + '\'' +
                '}';
    }
}
