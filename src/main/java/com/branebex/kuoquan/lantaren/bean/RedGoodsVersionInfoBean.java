/*
 * Pairs a version number with a list of red goods entries, each a flat set of public fields for
 * ids, type strings, balance bounds, counts and level.
 */
package com.branebex.kuoquan.lantaren.bean;

import java.util.List;

public class RedGoodsVersionInfoBean {

    public long version;
    public List<RedGoodsInfoBean> redGoodsInfoBeanList;

    public class RedGoodsInfoBean {
        public int goodsId;
        public String goodsType;
        public String sceneType;
        public String redNotifyType;
        public int redMinBalance;
        public int redMaxBalance;
        public int redTotalBalance;
        public int redNum;
        public int notifyNum;
        public int redGoodsLevel;
        public String createTime;
    }
}
