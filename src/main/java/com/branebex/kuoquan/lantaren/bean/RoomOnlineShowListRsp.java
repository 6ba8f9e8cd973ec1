/*
 * Pairs a display text with gift items that reuse RoomOnlineListRsp.RoomOnlineItem.
 */
package com.branebex.kuoquan.lantaren.bean;

import java.util.List;

public class RoomOnlineShowListRsp {

    /**
     * 展示文案
     */
    public String showCreative;

    /**
     * 展示列表
     */
    public List<RoomOnlineListRsp.RoomOnlineItem> giftList;
}
