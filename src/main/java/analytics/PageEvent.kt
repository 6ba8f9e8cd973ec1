/*
 * Describes an analytics event identified by a module byte, a page byte and an event id, with up
 * to three optional key/value pairs, and turns it into a Gson JsonObject. The companion parses the
 * ids and the name out of one packed string. toJson then places the current device, session and
 * app context next to the event fields. Callers read uploadNow directly, since this class declares
 * no isUploadNow.
 */
package analytics

import android.os.Build
import app.util.AppInfo
import app.session.SessionManager
import app.util.NetworkType
import app.util.TimeUtils
import java.util.Locale
import com.google.gson.JsonObject

/**
 * The three customer pairs are independent of each other, and each pair is serialized only when
 * its key is non-null.
 */
class PageEvent(
    val moduleId: Byte, // 模块id
    val pageId: Byte,  // 页面id
    val eventId: String, // 事件id
    private val eventName: String, // 事件名称
    val uploadNow: Boolean = false, // 是否立马上传
    val customerKey1: String? = null,
    val customerVal1: String? = null,
    val customerKey2: String? = null,
    val customerVal2: String? = null,
    val customerKey3: String? = null,
    val customerVal3: String? = null,
) {

    /**
     * create splits the same string twice: on "-" for the two byte ids and on "&" for the id and
     * the name, so eventId keeps the numeric prefix. For "3-5-9&Tap", "-" gives ["3","5","9&Tap"],
     * so moduleId is 3 and pageId is 5, while "&" gives ["3-5-9","Tap"], so eventId is "3-5-9" and
     * the name is "Tap". The second "-" segment must be a whole number from -128 to 127 or toByte
     * throws NumberFormatException. A string lacking "-" or "&" fails on the [1] index.
     */
    companion object {
        // "-" separates moduleId and pageId, "&" separates eventId and eventName
        fun create(
            event: String,
            uploadNow: Boolean = false,
            customerKey1: String? = null,
            customerVal1: String? = null,
            customerKey2: String? = null,
            customerVal2: String? = null,
            customerKey3: String? = null,
            customerVal3: String? = null,
        ) = event.split("-").let { array1 ->
            val split1 = event.split("&")
            PageEvent(
                moduleId = array1[0].toByte(),
                pageId = array1[1].toByte(),
                eventId = split1[0],
                eventName = split1[1],
                uploadNow = uploadNow,
                customerKey1 = customerKey1,
                customerVal1 = customerVal1,
                customerKey2 = customerKey2,
                customerVal2 = customerVal2,
                customerKey3 = customerKey3,
                customerVal3 = customerVal3
            )
        }

    }

    /**
     * Builds a new JsonObject on each call, so language, time, user, network and device fields reflect
     * the moment of serialization rather than creation.
     */
    fun toJson(): JsonObject {
        return JsonObject().apply {
            this.addProperty("language", Locale.getDefault().language)
            this.addProperty("app_time", TimeUtils.formatTime(System.currentTimeMillis()))
            this.addProperty("user_id", SessionManager.getInstance().userId)
            this.addProperty("app_name", AppInfo.getAppName())
            this.addProperty("client", "Android")
            this.addProperty("net", NetworkType.current.name)
            this.addProperty("phone_brand", Build.BRAND ?: "")
            this.addProperty("system_name", Build.MODEL ?: "")
            this.addProperty("system_version", Build.VERSION.RELEASE)
            // app_version is a fixed number here and is not read from the installed package.
            this.addProperty("app_version", 30010)
            // Bytes go through the Number overload of addProperty, so module_id and page_id appear
            // as JSON numbers.
            this.addProperty("module_id", this@PageEvent.moduleId)
            this.addProperty("page_id", this@PageEvent.pageId)
            this.addProperty("event_id", this@PageEvent.eventId)
            this.addProperty("name", eventName)
            // The key alone decides whether a pair is written; if the value is null, Gson stores
            // JSON null under customer_val_N.
            if (this@PageEvent.customerKey1 != null) {
                this.addProperty("customer_key_1", this@PageEvent.customerKey1)
                this.addProperty("customer_val_1", this@PageEvent.customerVal1)
            }
            if (this@PageEvent.customerKey2 != null) {
                this.addProperty("customer_key_2", this@PageEvent.customerKey2)
                this.addProperty("customer_val_2", this@PageEvent.customerVal2)
            }
            if (this@PageEvent.customerKey3 != null) {
                this.addProperty("customer_key_3", this@PageEvent.customerKey3)
                this.addProperty("customer_val_3", this@PageEvent.customerVal3)
            }
        }
    }
}
