package com.branebex.kuoquan.userCenter.bean

/**
 * goodsNoticeType is a Short, as in LevelRewardInfo, while the other codes are Int.
 */
data class RankGoodsDetailInfo(
    //商品图标
    val goodsIcon: String,
    //商品ID
    val goodsId: Int,
    // 商品类型
    val goodsType: Int,
    // 商品名称
    val goodsName: String,
    //商品公告类型
    val goodsNoticeType: Short,
    // 商品价值
    val goodsWorth: Int,
    // 排名
    val rankNum: Int,
    val starNum: Int
)
