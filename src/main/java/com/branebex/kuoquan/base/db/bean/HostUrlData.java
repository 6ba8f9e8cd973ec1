/*
 * Plain mutable pair of a URL name and a URL value. It is filled either through the two-argument
 * constructor or through the setters after the no-argument one, and nothing here checks or
 * normalizes either string.
 */
package com.branebex.kuoquan.base.db.bean;

public class HostUrlData {
    // 链接的name
    public String urlName;
    // 链接
    public String urlValue;

    public HostUrlData(String urlName, String urlValue) {
        this.urlName = urlName;
        this.urlValue = urlValue;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public HostUrlData() {
    }

    public String getUrlName() {
        return urlName;
    }

    public String getUrlValue() {
        return urlValue;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public void setUrlValue(String urlValue) {
        this.urlValue = urlValue;
    }


}
