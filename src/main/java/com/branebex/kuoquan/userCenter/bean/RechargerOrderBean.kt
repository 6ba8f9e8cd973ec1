/*
 * Holds one recharge order record, including its numeric order state.
 */
package com.branebex.kuoquan.userCenter.bean

data class RechargerOrderBean(
    val balance: Int,
    val createTime: Long,
    val currentPrice: Int,
    val dataState: Int,
    val orderNo: String,
    val rechargeNo: String,
    val orderState: Int,
    val platformType: Int,
    val userId: Int
) {
    /**
     * Only states 5 and 6 have named constants here.
     */
    companion object {
        // 5付款成功待到账 6已到账
        const val ORDER_STATE_ALREADY_PAY = 5
        const val ORDER_STATE_SUCCESS = 6
    }
}
