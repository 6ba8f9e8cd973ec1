/*
 * A chat screen contract. Because it extends MessageListener, ForegroundListener and
 * SessionListener, an implementation must also handle incoming messages, appear and disappear
 * events, and session changes.
 */
package messaging

import android.content.Context
import app.callback.CompletionCallback
import app.callback.DataCallback

/**
 * 基础对话
 */
interface ChatView : MessageListener, ForegroundListener, SessionListener {

    fun init(context: Context)

    fun clearSession()

    fun reset()

    fun hideLoading()

    fun isSending(): Boolean

    fun updateMessage(domain:String?,message:Any)

    fun queryUnread(callBack: DataCallback<Int>?)

    fun onResume()

    fun sendText(first:String,callBack: CompletionCallback?)
}
