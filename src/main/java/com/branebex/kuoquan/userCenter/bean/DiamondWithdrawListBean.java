/*
 * Holds one record as public fields: id, creation time, int money and string state, type, number
 * and foreign fields.
 */
package com.branebex.kuoquan.userCenter.bean;

public class DiamondWithdrawListBean {

    public int userExtractId;
    public long createTime;
    public String accountType;
    public int money;
    public String extractState;
    public String extractNo;
    public String foreignType;
    public String foreignKey;
    public String extractGoodsType;

}
