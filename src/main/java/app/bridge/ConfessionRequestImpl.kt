/*
 * Implements the confession model contract by forwarding both send requests to GiftSender, passing
 * the callback through unchanged.
 */
package app.bridge

import app.api.GiftSender
import app.contract3.ConfessionContract
import com.branebex.kuoquan.login.bean.UserInfo
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean
import observer.ResultObserver

internal class ConfessionRequestImpl : ConfessionContract.Model {
    override fun sendConfessionWithSlot(slot: Int, position: Int, receiver: UserInfo, goodsId: Int, confessionContent: String, callback: ResultObserver<GoodsNumInfoBean>) {
        // The argument order differs from this method's own: goodsId and position swap places, and
        // because both are Int the compiler cannot catch a mix-up.
        GiftSender.sendVoiceConfessionGift(slot, goodsId, receiver, position, confessionContent, callback)
    }

    override fun sendConfession(receiver: UserInfo, goodsId: Int, confessionContent: String, callback: ResultObserver<GoodsNumInfoBean>) {
        GiftSender.sendUserConfessionGift(receiver, goodsId, confessionContent, callback)
    }
}
