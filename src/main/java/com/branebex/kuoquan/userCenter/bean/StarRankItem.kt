/*
 * One ranking entry whose rank, unlike its other fields, can be reassigned.
 */
package com.branebex.kuoquan.userCenter.bean

data class StarRankItem(
    val cacheUserBaseInfo: StarCacheUserBaseInfo?,
    val starNum: Int,
    var rank: Int
)
