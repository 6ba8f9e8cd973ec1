/*
 * Forwards room auth and status queries, each with a room id and an optional completion callback,
 * to ReceiptRepository unchanged.
 */
package app.service

import app.callback.CompletionCallback
import app.im2.ReceiptRepository
import messaging.ReceiptCallbacks

object ImRoomBridge : ReceiptCallbacks {
    override fun queryAuth(roomId: String, callback: CompletionCallback?) = delegate.queryAuth(roomId, callback)

    override fun queryStatus(roomId: String, callback: CompletionCallback?) = delegate.queryStatus(roomId, callback)

    private val delegate: ReceiptCallbacks get() = ReceiptRepository
}
