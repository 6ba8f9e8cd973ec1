/*
 * A ranking result holding the current user's entry and the ranked list; either may be null.
 */
package com.branebex.kuoquan.gift.bean

data class GiftRankGoodsRankBean(
        val currentUserRanGoodsInfo: GoodsRankInfo?,
        val rankGoodsList: List<GoodsRankInfo>?
)
