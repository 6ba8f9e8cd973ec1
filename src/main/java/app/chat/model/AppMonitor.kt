/*
 * Sends page events to a trace endpoint whose URL comes from configuration. Events marked
 * uploadNow are posted at once, and a failed post stores them instead. All other events are saved
 * to the local event table on one background thread. Once that table holds at least batchSize
 * rows, the oldest rows go out together as one array. The volatile uploading flag allows one batch
 * in flight at a time; it is cleared on failure, after the sent rows are deleted, or when storing
 * throws.
 */
package app.chat.model

import analytics.PageEvent
import app.cache.DbManager
import app.config2.ConfigUtils
import app.config2.HttpManager
import app.rx.IoMainSchedulers
import app.util.JsonUtil
import com.greendao.gen.EventEntityDao
import com.branebex.kuoquan.base.request.exception.ApiException
import observer.ResultObserver
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppMonitor{
    /**
     * The single-thread executor runs every insert, count, query and delete made here in
     * submission order, so these database steps never overlap.
     */
    private val executorLazy= lazy { Executors.newSingleThreadExecutor() }
    private val executor: ExecutorService
        get() = executorLazy.value
    private val TAG = "AppMonitor"
    /**
     * Joins strings that are already JSON without quoting them: items x and y become "x,y,", then
     * the last comma is dropped, giving "[x,y]". An empty list gives an empty string, not "[]".
     */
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
    private fun upload(json: String, successCallback: () -> Unit, failCallback: () -> Unit, type: String = "single") {

        val url = ConfigUtils.getConfigValue("app_trace")
        HttpManager.getInstance().apiService
                .reportAppTrace(url, json)
                .map<Any>(HttpManager.DataUnwrapper<Any>())
                .compose(IoMainSchedulers.getTransformer<Any>())
                .subscribe(object : ResultObserver<Any>() {
                    override fun onApiError(e: ApiException) {
                        failCallback.invoke()
                    }

                    override fun onSuccess(data: Any?) {
                        successCallback.invoke()
                        log("upload success where = $type, json = $json")
                    }
                })
    }

    private fun log(message: String) {
    }

    private fun uploadSingle(event: PageEvent) {
        val list = arrayListOf<Any>()
        list.add(event.toJson())
        val json = JsonUtil.toJson(list)
        // A failed immediate send keeps the event by routing it to the stored batch path.
        upload(json, {}, {
            uploadInBackground(event)
        })
    }

    private fun uploadInBackground(event: PageEvent) {
        executor.execute {
            uploadEvent(event)
        }
    }

    private fun uploadEvent(event: PageEvent) {
        try {
            val message = Message2(JsonUtil.toJson(event.toJson()))
            val eventDao = DbManager.getInstance().daoSession.eventEntityDao
            eventDao.insert(message)
            // The event is already stored at this point, so skipping while a batch is in flight
            // loses nothing; it goes out with a later batch.
            if (uploading) {
                log("uploading = true ,wait next call")
                return
            }
            val count = eventDao.count()
            // With batchSize 10, the tenth stored row makes count 10, which sends up to the 10
            // oldest rows.
            if (count >= batchSize) {
                val list = queryEventsSince(0L)
                if (list.isNullOrEmpty()) {
                    return
                }
                val items = list.map { it.content }
                val json = toJsonArray(items)
                log("upload array ---- ")
                uploading = true
                upload(json, {
                    // The delete is queued on the executor so it stays ordered with inserts, and
                    // the flag clears only after it, so the sent rows cannot be picked up again.
                    executor.execute {
                        deleteArray(eventDao, list)
                    }

                }, {
                    uploading = false

                }, type = "list")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            uploading = false
        }
    }

    private fun queryEventsSince(time: Long): List<Message2> {
        // Time at or after 0, sorted ascending and capped at batchSize, selects the oldest stored
        // rows.
        return DbManager.getInstance().daoSession.eventEntityDao.queryBuilder()
                .where(EventEntityDao.Properties.Time.ge(time))
                .orderAsc(EventEntityDao.Properties.Time)
                .limit(batchSize)
                .list()
    }

    fun dispatchEvent(event: PageEvent) {
        if (event.uploadNow) {
            uploadSingle(event)
        } else {
            uploadInBackground(event)
        }
    }


    private fun deleteArray(dao: EventEntityDao, list: List<Message2>?) {
        try {
            dao.deleteInTx(list)
        } catch (e: Exception) {
            log("e:" + e.toString())
        }
        uploading = false
        log("upload array ---- delete list ")
    }

    fun updateBatchSize(size: Int) {
        batchSize = size
    }

}
