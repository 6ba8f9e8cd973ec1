/*
 * Records a win's creation time, a count, and the goods won, each given as goods id and quantity.
 */
package com.branebex.kuoquan.lantaren.bean;

import java.util.List;

public class WinningHistoryBean {

    public long createTime;

    public int times;

    public List<LuckGoodsInfo>luckGoodsInfos;
    public class LuckGoodsInfo{
        public int goodsId;
        public int goodsNum;
    }
}
