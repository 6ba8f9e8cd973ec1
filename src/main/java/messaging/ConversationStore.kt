/*
 * Stores drafts and loads conversation data keyed by a nullable domain string. Results come back
 * through optional DataCallbacks rather than return values.
 */
package messaging

import app.callback.DataCallback
import app.conversation.ConversationInfo

interface ConversationStore {

    fun checkDraft(domain:String?, callback: DataCallback<Boolean>?)

    fun saveDraft(domain:String?, draft: String? = "")

    fun loadDraft(domain:String?, callback: DataCallback<String>?)

    fun removeDraft(domain:String?)

    fun deleteDraft(domain: String?)

    fun updateDraftFlag(domain:String?, flag: Boolean, callback: DataCallback<Boolean>?)

    fun loadLastMessage(domain:String?, callBack: DataCallback<ConversationInfo>?)

    /**
     * Unlike the other methods, this one is keyed by a numeric userid and an Int type instead of a
     * domain string.
     */
    fun loadMessages(userid:Long,type:Int,callback:DataCallback<List<ConversationInfo>>?)
}
