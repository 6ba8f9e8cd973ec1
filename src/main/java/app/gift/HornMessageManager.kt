/*
 * Holds app-wide horn message state in a singleton: a message list published through LiveData, a
 * list of @-mentioned users and a count. requestMessages fetches the list from LantaRenApi and, on
 * success, refills messageList and republishes it. clearMessages empties the same list and
 * republishes it. Observers always receive the same ArrayList instance, so what changes is its
 * content, not the object.
 */
package app.gift

import androidx.lifecycle.MutableLiveData
import app.api.LantaRenApi
import app.util.Logger
import com.branebex.kuoquan.base.request.exception.ApiException
import com.branebex.kuoquan.lantaren.bean.AtUser
import com.branebex.kuoquan.lantaren.bean.VoiceHornMessageBean
import observer.ResultObserver

object HornMessageManager {

    const val TAG = "VoiceHornMessageManager"

    /**
     * Plain field read and written by getCount and setCount; setCount does not update
     * countLiveData.
     */
    private var count: Int = 0

    /**
     * Backing list for every publish through messagesLiveData; it is cleared and refilled in
     * place, never replaced.
     */
    private val messageList = ArrayList<VoiceHornMessageBean>()
    private val messagesLiveData = MutableLiveData<ArrayList<VoiceHornMessageBean>>()

    private var messages = ArrayList<VoiceHornMessageBean>()
    private val cachedMessagesLiveData = MutableLiveData<ArrayList<VoiceHornMessageBean>>()
    private val countLiveData = MutableLiveData<Int>()

    private val atUsers = ArrayList<AtUser>()

    /**
     * LiveData only allows value to be assigned on the main thread, so this must be called from
     * it.
     */
    fun clearMessages() {
        messageList.clear()
        messagesLiveData.value = messageList
    }

    /**
     * Copies the entries, so later changes to the caller's list do not affect atUsers.
     */
    fun setAtUsers(atUserList: ArrayList<AtUser>) {
        atUsers.clear()
        atUsers.addAll(atUserList)
    }

    /**
     * Returns the internal list itself, so a caller that modifies it changes the stored users.
     */
    fun getAtUsers(): ArrayList<AtUser> {
        return atUsers
    }

    fun getMessagesValue(): ArrayList<VoiceHornMessageBean>? {
        return messagesLiveData.value
    }

    fun getMessagesLiveData(): MutableLiveData<ArrayList<VoiceHornMessageBean>> {
        return messagesLiveData
    }

    fun getMessages(): ArrayList<VoiceHornMessageBean> {
        return messages
    }

    fun getCachedMessagesLiveData(): MutableLiveData<ArrayList<VoiceHornMessageBean>> {
        return cachedMessagesLiveData
    }

    fun getCount(): Int {
        return count
    }

    fun getCountLiveData(): MutableLiveData<Int> {
        return countLiveData
    }

    fun setCount(value: Int) {
        count = value
    }

    fun requestMessages() {
        LantaRenApi.getHornMessageList(object : ResultObserver<ArrayList<VoiceHornMessageBean>>() {
            override fun onApiError(e: ApiException?) {
                Logger.error(TAG, e.toString())
            }

            // A null list is ignored and the previous messages stay published; an API error is
            // only logged.
            override fun onSuccess(list: ArrayList<VoiceHornMessageBean>?) {
                list?.let {
                    messageList.clear()
                    messageList.addAll(list)
                    getMessagesLiveData().value = messageList
                }
            }
        })
    }

}
