/*
 * Describes a goods reward bound to a level, plus its claim status.
 */
package com.branebex.kuoquan.userCenter.bean

data class LevelRewardInfo(
    val goodsExpireTime: Long,
    val goodsIcon: String,
    val goodsId: Int,
    val goodsName: String,
    val goodsNoticeType: Short,
    val goodsNum: Int,
    val goodsType: Int,
    val level: Int,
    val levelType: Int,
    var rewardStatus: Int,
    val userRewardId: String
) {
    /**
     * Values for rewardStatus, the sole mutable field, so it can change in place.
     */
    companion object {
        const val REWARD_STATUS_UN_FULL = 0// 0 未满足
        const val REWARD_STATUS_UN_RECEIVE = 1 // 1 未领取
        const val REWARD_STATUS_RECEIVED = 2 // 2 已领取
    }
}
