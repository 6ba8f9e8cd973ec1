/*
 * Implements the sender contract by asking LantaRenApi to ban the receiving user's horn messages
 * for the given sku type.
 */
package app.bridge

import app.api.LantaRenApi
import app.contract3.SendRequestContract
import observer.ResultObserver

internal class SendRequestImpl : SendRequestContract.Sender {
    override fun sendRequest(skuType: Int, receiveUserId: Long, callback: ResultObserver<Any>) {
        LantaRenApi.banUserHornMessage(skuType, receiveUserId, callback)
    }
}
