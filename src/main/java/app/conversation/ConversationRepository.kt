/*
 * Keeps one shared in-memory list of conversations and fills it by paging through the bridge with
 * loadHistory. Each successful page is appended, and the last item's lastMessageSentTime becomes
 * the cursor for the next request. Paging stops on an empty first page, a short later page or an
 * error, and then reload runs the chain reload → notifyChanged → onChanged. addToCache replaces an
 * entry that has the same target uid, and removeCache deletes one and notifies.
 */
package app.conversation

import app.callback.DataCallback
import app.net.ImFailEntity
import app.service.ImConversationBridge
import java.util.LinkedList

/** 会话列表缓存 */
object ConversationRepository {

    private val cacheList: LinkedList<ConversationInfo> = LinkedList()

    /**
     * Set to true to stop paging. Each loadHistory call clears it first, so a stop applies only to
     * the current chain.
     */
    private var reloadPending: Boolean = false

    fun reload(){
        notifyChanged()

    }

    fun onChanged(){

    }

    /**
     * since = 0 requests the first page. Each later call passes the previous page's last
     * lastMessageSentTime, and pages are fetched strictly one after another.
     */
    fun loadHistory(since: Long = 0){
        reloadPending = false
        val pageSize = 40
        ImConversationBridge.loadMessages(since, pageSize, object :
            DataCallback<List<ConversationInfo>> {
            override fun onSuccess(list: List<ConversationInfo>) {
                if (list != null) {
                    cacheList.addAll(list)
                }
                // On the first page only an empty result stops paging. A first page of, say, 12
                // items still asks for the next page.
                if (since == 0L) {
                    if (list == null || list.isEmpty()) {
                        reloadPending = true
                    }
                }
                var listSize = 0
                if (list != null) {
                    listSize = list.size
                }
                // Example: since > 0 and 12 items arrive, which is fewer than 40, so paging stops
                // and reload runs.
                if (since > 0 && listSize < pageSize) {
                    reloadPending = true
                }
                if (!reloadPending) {
                    // Reached only with a non-empty list, because an empty page sets reloadPending
                    // on either branch above, so list!!.last() has an item to read.
                    val lastMessageSentTime: Long =
                        list!!.last().lastMessageSentTime()
                    loadHistory(lastMessageSentTime)
                } else {
                    reload()
                }
            }

            // A failure ends paging, and the items already appended stay in cacheList.
            override fun onError(entity: ImFailEntity) {
                reloadPending = true
                reload()
            }
        })
    }


    fun onNewMessage(message: String , fromUid: String){
        refreshFromUid(fromUid)

    }

    fun refreshFromUid(uid: String){
        addToCache(null)
    }

    /**
     * Removes by equality, then notifies; addToCache does not notify.
     */
    fun removeCache(deletedConversation: ConversationInfo) {
        cacheList.remove(deletedConversation)
        notifyChanged()
    }


    // 将会话添加到缓存
    fun addToCache(info: ConversationInfo?) {
        if (info == null) {
            return
        }
        // 判断缓存会话集合是否有该会话，如果有，则更新该会话
        // 如果没有，则添加
        var r: ConversationInfo? = null
        // Scans the whole list and keeps the last entry whose targetUidString matches.
        for (conversationInfo in cacheList.listIterator()) {
            if (conversationInfo.targetUidString() == info.targetUidString()) {
                r = conversationInfo
            }
        }
        // 有原来的会话，需要先清除掉原来的会话，再添加更新后的会话
        if (r != null) {
            cacheList.remove(r) // 原来的会话
        }
        // The new or updated entry is appended, so it moves to the end of the list.
        cacheList.add(info) // 最新的会话
    }


    fun notifyChanged() {
        onChanged()
    }

}
