/*
 * Carries a user's level, score, reward entries and gift rank resource as a user detail item, and
 * derives reward views from the entry list.
 */
package com.branebex.kuoquan.userCenter.bean

import android.util.SparseArray
import com.branebex.kuoquan.level.bean.GiftRankInfo
import java.util.Collections

data class UserGiftRankBean constructor(
    val level: Int,
    var levelRewardInfoList: List<LevelRewardInfo>?,
    val levelScore: Int,
    val levelType: Int,
    val userGoodsRankInfoBean: UserGoodsRankInfoBean?,
    var levelResource: GiftRankInfo?

) : UserDetailItem {
    override fun getItemType(): Short = 1008

    override fun getDataType(): Short = 2

    fun getRewardListGroup(): SparseArray<ArrayList<LevelRewardInfo>>? {
        // Null or empty gives null; otherwise the list is sorted in place, highest level first.
        if (null == levelRewardInfoList || levelRewardInfoList!!.isEmpty()) {
            return null
        } else {
            //按等级降序排序
            Collections.sort(levelRewardInfoList!!) { o1, o2 -> o2.level.compareTo(o1.level) }
        }
        var sa = SparseArray<ArrayList<LevelRewardInfo>>()
        // Sorted input 3,3,1 yields keys 3 and 1, with key 3 holding two entries in their original
        // order.
        levelRewardInfoList!!.forEach {
            var list = sa.get(it.level)
            if (null == list) {
                list = arrayListOf()
            }
            list.add(it)
            sa.put(it.level, list)
        }
        return sa
    }

    fun isRewardNoGet(): Boolean {
        // Returns true on the first entry with rewardStatus 1; null, empty or no match gives
        // false.
        if (null == levelRewardInfoList || levelRewardInfoList!!.isEmpty()) {
            return false
        }
        for (i in levelRewardInfoList!!) {
            if (i.rewardStatus == 1) {
                return true
            }
        }
        return false
    }

}
