/*
 * Pairs a list of title strings with an integer version. Both fields are package-private, so
 * classes in this package can read them without the accessors.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import java.util.List;

public class FriendTitleInfoBean {
    List<String> titles;
    int version;

    public List<String> getTitles() {
        return titles;
    }

    public int getVersion() {
        return version;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
