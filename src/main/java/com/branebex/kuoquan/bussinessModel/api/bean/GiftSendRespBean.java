/*
 * Carries the reply to a gift send: a long id and an int count for the send, plus a
 * GoodsNumInfoBean, all through plain accessors.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

public class GiftSendRespBean {
    /**
     * sendTimesId is a long and sendTimes an int; keep the types apart when copying values between
     * them.
     */
    private long sendTimesId;
    private int sendTimes;
    private GoodsNumInfoBean goodsNumInfo;

    public GoodsNumInfoBean getGoodsNumInfo() {
        return goodsNumInfo;
    }

    public int getSendTimes() {
        return sendTimes;
    }

    public long getSendTimesId() {
        return sendTimesId;
    }

    public void setGoodsNumInfo(GoodsNumInfoBean goodsNumInfo) {
        this.goodsNumInfo = goodsNumInfo;
    }

    public void setSendTimes(int sendTimes) {
        this.sendTimes = sendTimes;
    }

    public void setSendTimesId(long sendTimesId) {
        this.sendTimesId = sendTimesId;
    }
}
