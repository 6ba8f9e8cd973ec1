/*
 * Holds one recently sent photo and also serves as its comparator. Pinned photos sort before
 * unpinned ones, and within each group later times come first.
 */
package com.branebex.kuoquan.chat.bean;

import java.util.Comparator;

public class RecentSendPhotosBean implements Comparator<RecentSendPhotosBean> {

    private Long id;
    private Long time;

    private boolean isTop;

    private String path;

    /**
     * Public selection flag, also exposed through getIsSelect and setIsSelect.
     */
    public boolean isSelect;

    public RecentSendPhotosBean(Long id, Long time, boolean isTop, String path) {
        this.id = id;
        this.time = time;
        this.isTop = isTop;
        this.path = path;
    }

    /**
     * Uses only its arguments, so an instance made with the no-arg constructor works as the
     * comparator.
     */
    @Override
    public int compare(RecentSendPhotosBean o1, RecentSendPhotosBean o2) {
        // XOR is true only when exactly one photo is pinned, and that one gets -1. Otherwise,
        // times 200 and 100 put 200 first. A null time on either photo throws
        // NullPointerException.
        if (o1.getIsTop() ^ o2.getIsTop()) {
            return o1.getIsTop() ? -1 : 1;
        }
        return o2.getTime().compareTo(o1.getTime());
    }

    public RecentSendPhotosBean() {
    }

    public Long getId() {
        return id;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public String getPath() {
        return path;
    }

    public Long getTime() {
        return time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
