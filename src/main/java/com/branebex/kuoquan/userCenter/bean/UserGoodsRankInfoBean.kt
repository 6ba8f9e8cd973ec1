/*
 * Carries goods rank fields: detail list, rank or percent, star count and rank-up values.
 */
package com.branebex.kuoquan.userCenter.bean

data class UserGoodsRankInfoBean constructor(
    val rankGoodsDetailInfoList: List<RankGoodsDetailInfo>?,
    val rankOrPercent: Int,
    val rankStar: Int,
    val upRankNum: Int,
    val upStarRank: Boolean

)
