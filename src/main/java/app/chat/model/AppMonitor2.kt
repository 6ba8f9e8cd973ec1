/*
 * Reports analytics events and other payloads to a trace endpoint taken from configuration, and
 * keeps unsent ones in the local event table for batched sending. An event marked for immediate
 * upload is posted alone and stored if that fails; any other is stored on a single-thread
 * executor, which sends a batch once the table reaches batchSize rows. After startTimer, a Handler
 * on the looper of the thread that first uses this object also queues a batch task every 60
 * seconds, until stopTimer. The volatile uploading flag, set by onUploadStart and cleared by
 * onUploadEnd, keeps the count path and the timer path from having two batches in flight.
 */
package app.chat.model

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.cache.DbManager
import app.config2.ConfigUtils
import app.config2.HttpManager
import app.rx.IoMainSchedulers
import app.session.SessionManager
import app.util.JsonUtil
import app.util.NetworkType
import app.util.TimeUtils
import com.greendao.gen.EventEntityDao
import com.branebex.kuoquan.base.request.exception.ApiException
import analytics.EventPayload
import app.analytics.event.AnalyticsEvent
import tracking.EventReporter
import observer.ResultObserver
import app.util.AppInfo
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppMonitor2 : TimerController, EventReporter {

    override val appChannel: String?
        get() {
            return AppInfo.instance.channel()
        }
    override val appId: String?
        get() {
            return "YOUR_APP_ID"
        }
    override val timestamp: String?
        get() {
            return TimeUtils.formatTimestamp(System.currentTimeMillis())
        }
    override val platform: String?
        get() {
            return   NetworkType.current.name
        }
    override val userId: String?
        get() {
            return SessionManager.getInstance().userId.toString()
        }
    /**
     * Same routing as logEvent: uploadNow events try a direct send first, and all others go
     * straight to storage.
     */
    override fun report(event: AnalyticsEvent) {
        if (event.uploadNow) {
            enqueueSingleUpload(event)
        } else {
            uploadEventAsync(event)
        }
    }

    private val executorLazy: Lazy<ExecutorService> = lazy { Executors.newSingleThreadExecutor() }

    private val executor: ExecutorService
        get() = executorLazy.value

    /**
     * TIMER_WHAT tags the timer's own messages so startTimer and handleMessage act only on them;
     * TIMER_INTERVAL is 60,000 ms.
     */
    private val TIMER_WHAT = 234
    private val TIMER_INTERVAL = 60 * 1000L
    private val TAG = "AppMonitor"
    private fun toJsonArray(list: List<String>): String {
        val buffer = StringBuffer()
        if (!list.isEmpty()) {
            buffer.append("[")
        }
        list.forEach {
            buffer.append(it)
            buffer.append(",")
        }
        if (!list.isEmpty()) {
            buffer.deleteCharAt(buffer.lastIndex)
            buffer.append("]")
        }
        return buffer.toString()
    }

    @Volatile
    private var uploading = false
    private var batchSize = 10
    private fun uploadTrace(json: String, successCallback: () -> Unit, failCallback: () -> Unit, type: String = "single") {
        // Without configuration no request is made and failCallback runs at once, so immediate
        // events fall back to storage and batches just clear the flag.
        if (!ConfigUtils.hasConfig()) {
            failCallback()
            return
        }
        val url = ConfigUtils.getConfigValue("app_trace")
        HttpManager.getInstance().apiService
                .reportAppTrace(url, json)
                .map<Any>(HttpManager.DataUnwrapper<Any>())
                .compose(IoMainSchedulers.getTransformer<Any>())
                .subscribe(object : ResultObserver<Any>() {
                    override fun onApiError(e: ApiException) {
                        failCallback.invoke()
                        // Only count-triggered batches shrink the batch size. On error code -0x0D,
                        // batchSize halves with integer division, 10 to 5 to 2 to 1, and stops at
                        // 1. The timer path passes type "timer" and never shrinks it.
                        if (type == "list") {
                            if (e.code == -0x0D) {
                                if (batchSize > 1) {
                                    updateBatchSize(batchSize / 2)
                                }

                            }
                        }
                    }

                    override fun onSuccess(data: Any?) {
                        successCallback.invoke()
                    }
                })
    }

    private fun log(message: String) {
    }

    private fun enqueueSingleUpload(event: AnalyticsEvent) {
        val list = arrayListOf<String>()
        list.add(event.toJson())
        val json = JsonUtil.toJson(list)
        // On failure the event goes to uploadEventAsync, which stores it for a later batch.
        uploadTrace(json, {}, { uploadEventAsync(event) })
    }

    private fun uploadEventAsync(event: AnalyticsEvent) {
        executor.execute {
            uploadEventTask(event.toJson())
        }
    }

    /**
     * Other payloads (SimpleEvent) go the same way as report: sent at once when isUploadNow, and
     * stored for a later batch otherwise or when that upload fails.
     */
    fun logEvent(event: EventPayload) {
        val json = event.toJson().toString()
        if (event.isUploadNow()) {
            uploadTrace(JsonUtil.toJson(arrayListOf(json)), {}, { executor.execute { uploadEventTask(json) } })
        } else {
            executor.execute { uploadEventTask(json) }
        }
    }

    private fun uploadEventTask(json: String) {
        try {
            val message = Message2(JsonUtil.toJson(json))
            // This is read before the insert so the batch query below can be limited to rows
            // stamped at or before this message.
            val t = message.timestamp
            val eventDao = DbManager.getInstance().daoSession.eventEntityDao
            eventDao.insert(message)

            // The event is already stored, so skipping here only postpones it to a later batch or
            // timer tick.
            if (uploading) {
                log("uploading = true ,wait next call")
                return
            }

            val count = eventDao.count()
            if (count >= batchSize) {
                // Selects rows with Time at or before t, at most batchSize of them, with no
                // ordering clause.
                val list = queryEventsSince(t)
                if (list.isNullOrEmpty()) {
                    return
                }
                val items = list.map { it.content }
                val json = toJsonArray(items)
                onUploadStart("save num more than $batchSize")

                uploadTrace(json, {
                    // Rows are deleted only after the server accepts them; on failure they stay
                    // stored and are sent again by a later batch or timer tick.
                    safeDelete(list)
                    onUploadEnd("request array done")

                }, {
                    onUploadEnd("request array fail")
                }, type = "list")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Clears the flag when storing or querying throws, so later events can still start
            // batches.
            onUploadEnd("request array $e")
        }
    }

    private fun queryEventsSince(time: Long): List<Message2> {
        log("queryLimit $time")
        return DbManager.getInstance().daoSession.eventEntityDao.queryBuilder()
                .where(EventEntityDao.Properties.Time.le(time))
                .limit(batchSize)
                .list()
    }


    private fun safeDelete(list: List<Message2>?) {
        // A null list is skipped; a failed delete is only printed, and those rows stay in the
        // table to be sent again.
        if (list == null) {
            return
        }
        try {
            DbManager.getInstance().daoSession.eventEntityDao.deleteInTx(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        log("safeDelete array ")
    }

    override fun startTimer() {
        // Removing pending timer messages first means a second startTimer call still leaves only
        // one tick queued.
        timerHandler.removeMessages(TIMER_WHAT)
        timerHandler.sendEmptyMessageDelayed(TIMER_WHAT, TIMER_INTERVAL)
        log("onInitTimer $TIMER_INTERVAL")

    }

    override fun stopTimer() {
        // Passing null clears every pending message and callback on this handler, which ends the
        // repeating tick.
        timerHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The Handler is bound to the looper of the thread that first initializes this object; if that
     * thread has no looper, the !! throws during initialization.
     */
    private val timerHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == TIMER_WHAT) {
                scheduleTimerTask()
                // Re-posting after each tick makes the timer repeat every TIMER_INTERVAL until
                // stopTimer.
                sendEmptyMessageDelayed(TIMER_WHAT, TIMER_INTERVAL)
            }
        }
    }

    private fun scheduleTimerTask() {
        executor.execute(TimerTask2())
    }

    /**
     * Runs on the executor, so it is ordered with inserts; onError resets the flag so a throw here
     * does not leave uploading set.
     */
    private class TimerTask2 : SafeRunnable() {
        override fun onError(e: Exception) {
            super.onError(e)
            onUploadEnd("timer request $e")
        }

        override fun execute() {
            log("timer task start -------")
            // Skips this tick while a batch is in flight; the next tick tries again.
            if (uploading) {
                log("is uploading ,wait next loop")
                return
            }
            // Only rows whose Time is at or before the current moment are selected, at most
            // batchSize of them.
            val list = queryEventsSince(System.currentTimeMillis())
            if (list.isNullOrEmpty()) {
                log(" list is empty return")
                return
            }
            val items = list.map { it.content }
            val json = toJsonArray(items)
            onUploadStart("timer upload")

            uploadTrace(json, {
                safeDelete(list)
                onUploadEnd("timer request done")
            }, {
                onUploadEnd("timer request fail")
            }, type = "timer")
        }

    }

    private fun onUploadStart(reason: String = "") {
        uploading = true
        log("uploadStart $reason")
    }

    private fun onUploadEnd(reason: String = "") {
        uploading = false
        log("uploadEnd $reason")
    }

    /**
     * The new size takes effect at the next count check and query; no bounds are applied here.
     */
    fun updateBatchSize(size: Int) {
        batchSize = size
    }

}
