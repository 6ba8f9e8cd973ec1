/*
 * Current user's rank entry plus the ranking list; both may be null.
 */
package com.branebex.kuoquan.userCenter.bean

data class StarRankDetailBean(
    val currentUserRanGoodsStarInfo: StarRankItem?,
    var rankGoodsStarList: ArrayList<StarRankItem>?,
    val preRefreshTime: Long
)
