package app.bridge

import app.api.GiftSender
import app.contract3.ConfessionRequestContract
import com.branebex.kuoquan.login.bean.UserInfo
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean
import observer.ResultObserver

internal class ConfessionRequestImpl : ConfessionRequestContract.Requester {
    /**
     * Only forwards to GiftSender. The argument order differs between the voice and user variants,
     * so check it when calling either.
     */
    override fun sendVoiceConfession(skuType: Int, count: Int, receiver: UserInfo, micIndex: Int, confessionContent: String, callback: ResultObserver<GoodsNumInfoBean>) {
        GiftSender.sendVoiceConfessionGift(skuType, count, receiver, micIndex, confessionContent, callback)
    }

    /**
     * Unlike the voice variant, this takes no count or mic index.
     */
    override fun sendUserConfession(receiver: UserInfo, skuType: Int, confessionContent: String, callback: ResultObserver<GoodsNumInfoBean>) {
        GiftSender.sendUserConfessionGift(receiver, skuType, confessionContent, callback)
    }
}
