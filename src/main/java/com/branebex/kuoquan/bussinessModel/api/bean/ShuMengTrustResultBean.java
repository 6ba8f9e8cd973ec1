/*
 * Carries the fields of a trust-check response: seven int counters and codes plus a version
 * string. Unset ints stay 0 and ver stays null.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

/**
 * The snake_case field names are kept as they stand, and each getter and setter is named after its
 * field. Renaming a field therefore means renaming its accessor pair too.
 */
public class ShuMengTrustResultBean {

    private int device_type;
    private int duplicate_times;
    private int err;
    private int normal_times;
    private int protocol;
    private int recall_times;
    private int update_times;
    private String ver;

    public int getDevice_type() {
        return device_type;
    }

    public int getDuplicate_times() {
        return duplicate_times;
    }

    /**
     * err is returned exactly as stored, with no check on its value.
     */
    public int getErr() {
        return err;
    }

    public int getNormal_times() {
        return normal_times;
    }

    public int getProtocol() {
        return protocol;
    }

    public int getRecall_times() {
        return recall_times;
    }

    public int getUpdate_times() {
        return update_times;
    }

    public String getVer() {
        return ver;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public void setDuplicate_times(int duplicate_times) {
        this.duplicate_times = duplicate_times;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public void setNormal_times(int normal_times) {
        this.normal_times = normal_times;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setRecall_times(int recall_times) {
        this.recall_times = recall_times;
    }

    public void setUpdate_times(int update_times) {
        this.update_times = update_times;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
