/*
 * Plain holder for a label's id, icon and name, exposed both as public fields and through getters
 * and setters. The empty constructor leaves all three null so that a mapper can fill them later.
 */
package com.branebex.kuoquan.common.bean;

public class LabelItemBean {
    public String id;
    public String labelIcon;
    public String labelName;

    public LabelItemBean(String id, String labelIcon, String labelName) {
        this.id = id;
        this.labelIcon = labelIcon;
        this.labelName = labelName;
    }

    public LabelItemBean(){

    }

    public String getId() {
        return id;
    }

    public String getLabelIcon() {
        return labelIcon;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
