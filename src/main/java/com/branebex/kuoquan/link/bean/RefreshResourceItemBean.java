package com.branebex.kuoquan.link.bean;

/**
 * One resource of a refresh push: the static resource type to fetch again.
 */
public class RefreshResourceItemBean {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
