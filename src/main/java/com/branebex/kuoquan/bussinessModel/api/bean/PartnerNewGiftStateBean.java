/*
 * Holds a gift state as a byte code with a user id and two long timestamps, all public fields.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

public class PartnerNewGiftStateBean {
    public byte state;
    public int userId;
    public long createTime;
    public long receiveTime;
}
