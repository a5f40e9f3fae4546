/*
 * Pairs a device id with a ys_id and an is_owner value, the row type returned by the DevOwnerDao
 * queries.
 */
package com.ys.myacs.dao.bean;

public class DevOwner {

    private long device_id;

    private String ys_id;

    private int is_owner;

    public long getDeviceId() {
        return device_id;
    }

    public void setDeviceId(long deviceId) {
        this.device_id = deviceId;
    }

    /**
     * The getter is getYs_id but the setter is setYsId, so reflection sees ys_id and ysId as two
     * properties.
     */
    public String getYs_id() {
        return ys_id;
    }

    public void setYsId(String ysId) {
        this.ys_id = ysId;
    }

    public int getIsOwner() {
        return is_owner;
    }

    public void setIsOwner(int is_owner) {
        this.is_owner = is_owner;
    }

    public DevOwner(long device_id, String ys_id, int is_owner) {
        this.device_id = device_id;
        this.ys_id = ys_id;
        this.is_owner = is_owner;
    }

    @Override
    public String toString() {
        return "DevOwner [device_id=" + device_id + ", ys_id=" + ys_id + ", is_owner=" + is_owner + "]";
    }

    public DevOwner() {
    }

}
