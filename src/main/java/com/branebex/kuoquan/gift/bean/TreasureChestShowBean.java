/*
 * Flat display model for one item shown from a treasure chest or gift pack. It is built by one of
 * two static factories that copy fields from a GoodsPack.GoodsPackContent or a
 * RollResultBean.LuckListBean. Fields are public and mutable, and showWorth says whether
 * goodsWorth is meant to be displayed.
 */
package com.branebex.kuoquan.gift.bean;

import com.branebex.kuoquan.shop.bean.RollResultBean;

public class TreasureChestShowBean {
    /**
     * Set only by castByGoodsPackContent; items built from a LuckListBean keep the default 0.
     */
    public int goodsPackContentId;
    /**
     * 商品id
     */
    public int goodsId;
    /**
     * 数量
     */
    public int num;
    /**
     * 商品过期时间
     */
    public long goodsExpireTime;
    /**
     * 物品去向
     */
    public int whereabouts;
    /**
     * 物品图片
     */
    public String pic;

    /**
     * 物品名称
     */
    public String goodsName;

    /**
     * 物品类型
     */
    public int goodsType;

    /**
     * 物品价值
     */
    public int goodsWorth;

    /**
     * Copies each pack content field one to one and always turns showWorth off, so pack items are
     * never marked to show their value.
     */
    public static TreasureChestShowBean castByGoodsPackContent(GoodsPack.GoodsPackContent content) {
        TreasureChestShowBean bean = new TreasureChestShowBean();
        bean.goodsId = content.goodsId;
        bean.num = content.num;
        bean.goodsExpireTime = content.goodsExpireTime;
        bean.goodsPackContentId = content.goodsPackContentId;
        bean.whereabouts = content.whereabouts;
        bean.pic = content.pic;
        bean.goodsName = content.goodsName;
        bean.goodsType = content.goodsType;
        bean.goodsWorth = content.goodsWorth;
        // 默认不显示价值
        bean.showWorth = false;
        return bean;
    }

    /**
     * Maps getName() to goodsName and takes showWorth from the caller; goodsPackContentId is not
     * copied and stays 0.
     */
    public static TreasureChestShowBean castByLuckListBean(RollResultBean.LuckListBean bean, boolean showWorth) {
        TreasureChestShowBean result = new TreasureChestShowBean();
        result.goodsId = bean.getGoodsId();
        result.num = bean.getNum();
        result.goodsExpireTime = bean.getGoodsExpireTime();
        result.whereabouts = bean.getWhereabouts();
        result.pic = bean.getPic();
        result.goodsName = bean.getName();
        result.goodsType = bean.getGoodsType();
        result.goodsWorth = bean.getGoodsWorth();
        result.showWorth = showWorth;
        return result;
    }

    /**
     * 是否显示价值
     */
    public boolean showWorth;
}
