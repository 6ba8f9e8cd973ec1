/*
 * Read-only fields holding a user's profile, levels and VIP state, carried inside each gift
 * ranking entry.
 */
package com.branebex.kuoquan.gift.bean

import com.branebex.kuoquan.login.bean.UserLevelBean

data class CacheUserBaseInfo(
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
) {

}
