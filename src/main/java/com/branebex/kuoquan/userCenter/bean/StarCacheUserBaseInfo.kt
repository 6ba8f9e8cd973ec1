/*
 * Immutable cached profile of one user, with levels and VIP fields; StarRankItem holds it as a
 * nullable field.
 */
package com.branebex.kuoquan.userCenter.bean

import com.branebex.kuoquan.login.bean.UserLevelBean

data class StarCacheUserBaseInfo(
    val headPic: String,
    val levelList: List<UserLevelBean>,
    val nickName: String,
    val online: Boolean,
    val sex: Int,
    val surfing: Int,
    val userId: Int,
    val vipExpireTime: Long,
    val vipState: Boolean,
    val vipType: Int
)
