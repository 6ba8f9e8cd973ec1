/*
 * One ranking row that pairs a user's cached profile with their rank and goods count.
 */
package com.branebex.kuoquan.gift.bean

data class GoodsRankInfo(
        val cacheUserBaseInfo: CacheUserBaseInfo,
        val rank: Int,
        val sendGoodsNun: Int
)
