package app.im2

import app.callback.CompletionCallback
import app.net.ImFailEntity
import io.rong.imlib.RongIMClient
import messaging.ReceiptCallbacks

/**
 * Room chat of the IM client: joining and leaving a room's chat room.
 */
object ReceiptRepository : ReceiptCallbacks {

    /** Joins the chat room of roomId. */
    override fun queryAuth(message: String, callback: CompletionCallback?) {
        RongIMClient.getInstance().joinChatRoom(message, -1, Answer(callback))
    }

    /** Leaves the chat room of roomId. */
    override fun queryStatus(message: String, callback: CompletionCallback?) {
        RongIMClient.getInstance().quitChatRoom(message, Answer(callback))
    }

    private class Answer(val callback: CompletionCallback?) : RongIMClient.OperationCallback() {
        override fun onSuccess() {
            callback?.onSuccess()
        }

        override fun onError(errorCode: RongIMClient.ErrorCode) {
            callback?.onError(ImFailEntity(errorCode.code, errorCode.message, null))
        }
    }
}
