/*
 * Holds two integer single-transaction money limits, kept in separate fields.
 */
package com.branebex.kuoquan.userCenter.bean

data class PayLimitBean(
    val WXSingleTimeMaxMoney: Int,
    val ZFBSingleTimeMaxMoney: Int
)
