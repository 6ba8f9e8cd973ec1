/*
 * Keeps, in one shared object, the room's online gift list, its current gift and a one-second
 * countdown for that gift. Every list request ends in onListLoaded, whether it comes from
 * onUserEnterRoom, a refresh, a finished countdown or a successful claim. onListLoaded stores the
 * response, picks the current item, tells data observers and restarts the timer. Each tick counts
 * the current item down and pushes its remaining time and progress to tick listeners; once it can
 * no longer count down, the list is fetched again. reset clears all of this state.
 */
package app.room.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.config2.ConfigUtils
import app.config2.HttpManager
import app.core.ActivityLifecycleTracker
import app.gift.PackageManager2
import app.gift.LantaRenManager
import app.goods.GoodsNumManager
import app.im3.GiftReporter
import app.rx.IoMainSchedulers
import app.util.AppUtils
import app.util.SoundPlayer
import app.util.ToastHelper
import com.branebex.kuoquan.R
import com.branebex.kuoquan.base.request.exception.ApiException
import com.branebex.kuoquan.lantaren.bean.RoomOnlineListRsp
import observer.ResultObserver

object RoomOnlineHelper {
    private const val countDownMessage = 321
    private const val countDownInterval = 1000L
    /**
     * Runs on the main looper. Each message advances currentItem by one step, notifies tick
     * listeners and schedules the next message only while canCountDown holds; the last tick
     * triggers onCountDownFinish. A missing currentItem ends the chain silently.
     */
    private val countDownHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == countDownMessage) {
                if (currentItem != null) {
                    currentItem?.apply {
                        countDown()
                        notifyTickListeners()
                        if (canCountDown()) {
                            sendEmptyMessageDelayed(countDownMessage, countDownInterval)
                        } else {
                            log("count down finish --------")
                            onCountDownFinish()
                        }
                    }
                }

            }
        }
    }

    var onlineList: RoomOnlineListRsp? = null
    var currentItem: RoomOnlineListRsp.RoomOnlineItem? = null
    /**
     * Set when a list request starts and cleared when it loads or fails.
     */
    var requesting = false

    private val tickListeners = mutableListOf<RoomOnlineTickListener>()
    fun startTimer() {
        log("startTimer -- ${currentItem}")
        // Clearing pending messages first keeps a single tick chain running, even when a new list
        // loads mid-countdown. The immediate notify shows the current value without waiting for
        // the first second.
        countDownHandler.removeCallbacksAndMessages(null)
        if (currentItem == null) return
        if (currentItem?.canCountDown() == false) return
        notifyTickListeners()
        countDownHandler.removeCallbacksAndMessages(null)
        countDownHandler.sendEmptyMessageDelayed(countDownMessage, countDownInterval)
    }

    fun cancelTimer() {
        countDownHandler.removeCallbacksAndMessages(null)
    }

    fun canRefresh(): Boolean {
        if (onlineList != null) {
            return onlineList!!.canRefreshNext()
        }
        return false
    }

    fun isNewYear(): Boolean {
        if (onlineList != null) {
            return onlineList!!.isNewYearTheme()
        }
        return false
    }

    private val dataObservers = mutableListOf<RoomOnlineDataObserver>()
    fun addDataObserver(observer: RoomOnlineDataObserver) {
        if (!dataObservers.contains(observer)) {
            dataObservers.add(observer)
        }
    }

    fun removeDataObserver(observer: RoomOnlineDataObserver) {
        dataObservers.remove(observer)
    }

    fun addTickListener(callBack: RoomOnlineTickListener) {
        if (!tickListeners.contains(callBack)) {
            tickListeners.add(callBack)
        }
    }

    fun removeTickListener(callBack: RoomOnlineTickListener) {
        tickListeners.remove(callBack)
    }

    /**
     * Stops the countdown and drops every listener, observer and stored value. Observers must
     * register again before they hear of later loads.
     */
    fun reset() {
        countDownHandler.removeCallbacksAndMessages(null)
        tickListeners.clear()
        dataObservers.clear()
        onlineList = null
        currentItem = null
        requesting = false
    }

    fun onUserEnterRoom() {
        log("user enter room")
        requestGifts(false)
    }

    /**
     * This is the refresh path. On success it also refreshes goods counts and reports the cost. On
     * error it shows the error and notifies failListener, the only place that listener is called.
     */
    fun requestGiftRefresh() {
        requesting = true
        val roomId = LantaRenManager.getInstance().roomId
        val roomType = LantaRenManager.getInstance().roomType
        HttpManager.getInstance().getApiService()
            .getRoomOnlineList(
                ConfigUtils.getConfigValue("online_gift_refresh"),
                roomId,
                roomType
            ).map(
                HttpManager.DataUnwrapper()
            ).compose(IoMainSchedulers.getTransformer())
            .subscribe(object : ResultObserver<RoomOnlineListRsp?>() {
                override fun onSuccess(t: RoomOnlineListRsp?) {
                    GoodsNumManager.getInstance().refreshFromServer()
                    onListLoaded(t)
                    GiftReporter.reportOnlineGiftCost()
                }

                override fun onApiError(e: ApiException?) {
                    handleRequestError(e)
                    requesting = false
                    failListener?.onRefreshFailed()
                }
            })
    }

    var failListener: RoomRefreshFailListener? = null

    fun clearFailListener() {
        failListener = null
    }

    /**
     * true takes the refresh request; false only queries the current list.
     */
    fun requestGifts(autoStart: Boolean) {
        if (autoStart) {
            requestGiftRefresh()
        } else {
            requestGiftList()
        }
    }

    private fun requestGiftList() {
        requesting = true
        val roomId = LantaRenManager.getInstance().roomId
        val roomType = LantaRenManager.getInstance().roomType
        HttpManager.getInstance().getApiService()
            .queryRoomOnlineList(ConfigUtils.getConfigValue("online_gift_list"), roomId, roomType)
            .map(
                HttpManager.DataUnwrapper()
            ).compose(IoMainSchedulers.getTransformer())
            .subscribe(object : ResultObserver<RoomOnlineListRsp?>() {
                override fun onSuccess(t: RoomOnlineListRsp?) {
                    onListLoaded(t)
                }

                // Query failures only clear requesting: no message is shown and failListener is
                // not called.
                override fun onApiError(e: ApiException?) {
                    requesting = false
                }
            })
    }

    private fun handleRequestError(e: ApiException?) {
        // Codes 60003 and 300 open the balance-insufficient dialog when a live, unfinished
        // activity is available, and fall back to a toast otherwise. Any other error is toasted as
        // its text.
        if (e != null && (e.code == 60003 || e.code == 300)) {
            val activity = ActivityLifecycleTracker.getInstance().currentActivity
            if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                AppUtils.showBalanceInsufficientDialog(activity)
            } else {
                ToastHelper.showLongResource(R.string.text_balance_insufficient)
            }
        } else {
            ToastHelper.showLongFormattedText(e?.toString())
        }
    }

    /**
     * Order matters here: observers see the new list and current item before startTimer restarts
     * or stops the countdown for it.
     */
    private fun onListLoaded(t: RoomOnlineListRsp?) {
        requesting = false
        onlineList = t
        currentItem = onlineList?.getCurrentItem()
        notifyDataObservers()
        startTimer()
    }

    /**
     * canShowPayForGet true sends 0 for a direct claim, and false sends 1 for a claim confirmed in
     * the pay-for-get dialog. The same flag decides which report event GiftReceiveCallback sends.
     */
    fun requestReceiveGift(userGiftId: Int, canShowPayForGet: Boolean) {
        HttpManager.getInstance().getApiService()
            .consumeUserGift(ConfigUtils.getConfigValue("online_gift_get"), userGiftId, if (canShowPayForGet) 0 else 1)
            .map(HttpManager.DataUnwrapper()).compose(IoMainSchedulers.getTransformer())
            .subscribe(GiftReceiveCallback(canShowPayForGet))
    }

    /**
     * On success the package and goods counts are reloaded and the list is requested again, which
     * restarts the timer for whatever item is current then.
     */
    class GiftReceiveCallback(val reportEmpty: Boolean) : ResultObserver<Any?>() {
        override fun onSuccess(t: Any?) {
            ToastHelper.showLongResource(R.string.online_in_room_got_success)
            PackageManager2.getInstance().reloadPackages(false)
            GoodsNumManager.getInstance().refreshFromServer()
            requestGifts(false)
            if (reportEmpty) {
                GiftReporter.reportEmptyEvent()
            } else {
                GiftReporter.reportGiftClick()
            }
        }

        override fun onApiError(e: ApiException?) {
            handleRequestError(e)
        }
    }

    private fun notifyDataObservers() {
        // Observers receive the stored response, which can be null when a load returned nothing.
        val iterator = dataObservers.listIterator()
        while (iterator.hasNext()) {
            val observer = iterator.next()
            observer.onDataChanged(onlineList)
        }
    }

    /**
     * Fetching the list again picks up the gift's new state. The sound is played regardless of how
     * that request ends.
     */
    private fun onCountDownFinish() {
        requestGifts(false)
        SoundPlayer.getInstance().playSoundForced(SoundPlayer.goodsGotSoundId)
    }

    /**
     * With no current item, listeners get 0 remaining time and 0 progress.
     */
    private fun notifyTickListeners() {
        val item = currentItem
        val progress = item?.progress ?: 0
        val remain = item?.remainTime ?: 0L
        val iterator = tickListeners.iterator()
        while (iterator.hasNext()) {
            val tickListener = iterator.next()
            tickListener.onTick(remain, progress)
        }
    }

    interface RoomRefreshFailListener {
        fun onRefreshFailed()
    }

    interface RoomOnlineTickListener {
        fun onTick(remain: Long, progress: Int)
    }

    interface RoomOnlineDataObserver {
        fun onDataChanged(rsp: RoomOnlineListRsp?)
    }

    private fun log(msg: String) {
    }
}
