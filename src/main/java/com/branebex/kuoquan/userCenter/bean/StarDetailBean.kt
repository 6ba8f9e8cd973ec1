/*
 * Immutable record of one goods item with its worth, rank number and star count.
 */
package com.branebex.kuoquan.userCenter.bean

data class StarDetailBean (
    val goodsIcon: String,
    val goodsId: Int,
    val goodsType: Int,
    val goodsName: String,
    val goodsWorth: Int,
    val goodsNoticeType: Short,
    val rankNum: Int,
    val starNum: Int
)
