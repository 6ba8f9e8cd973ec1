/*
 * Holds an instant-messaging token together with the numeric id of the provider that issued it;
 * isRong and isYun test that id against 1 and 2.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

public class ImToken {
    private int thirdId;// 1融云，2云信
    private String thirdToken;

    public int getThirdId() {
        return thirdId;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public boolean isRong() {
        // Any id other than 1 or 2 makes both checks false.
        return this.thirdId == 1;
    }

    public boolean isYun() {
        return this.thirdId == 2;
    }

    @Override
    public String toString() {
        return "ImToken{" +
                "thirdId=" + thirdId +
                ", thirdToken='" + thirdToken + '\'' +
                '}';
    }
}
