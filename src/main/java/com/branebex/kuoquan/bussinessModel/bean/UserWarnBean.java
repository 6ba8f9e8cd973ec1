/*
 * Holds the title, message, button text and a time value for one user warning, with each field
 * public and also reachable through a getter and setter pair.
 */
package com.branebex.kuoquan.bussinessModel.bean;

public class UserWarnBean {

    public String warningTitle;
    public String warningMessage;
    /**
     * Plain int with no unit fixed by this class; setWarningTime stores it unchanged.
     */
    public int warningTime;
    public String warningButtonText;

    public String getWarningButtonText() {
        return warningButtonText;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public int getWarningTime() {
        return warningTime;
    }

    public String getWarningTitle() {
        return warningTitle;
    }

    public void setWarningButtonText(String warningButtonText) {
        this.warningButtonText = warningButtonText;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    public void setWarningTime(int warningTime) {
        this.warningTime = warningTime;
    }

    public void setWarningTitle(String warningTitle) {
        this.warningTitle = warningTitle;
    }
}
