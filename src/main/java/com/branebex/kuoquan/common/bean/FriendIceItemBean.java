package com.branebex.kuoquan.common.bean;

/**
 * An ice-breaker entry of the emoticon_list static resource, stored by its greenDAO DAO. No field of it is read by the code yet.
 */
public class FriendIceItemBean {

    /** Address of the ice-breaker gif; the chat sends it as a gifType 4 message. */
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
