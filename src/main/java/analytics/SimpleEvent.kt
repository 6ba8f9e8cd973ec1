package analytics

import android.os.Build
import app.config.AppInfo
import app.report.ReportEvent
import app.session.SessionManager
import app.util.NetworkType
import app.util.TimeUtils
import java.util.Locale
import com.google.gson.JsonObject

/**
 * Flat event without module or page ids. It carries up to three custom values and no keys.
 */
class SimpleEvent(
    val eventId: String,
    val uploadNow: Boolean= false,
    val customerVal1: String? = null,
    val customerVal2: String? = null,
    val customerVal3: String? = null,
) : ReportEvent {

    companion object {
        /**
         * The customerKey arguments are accepted but not stored. Only the values reach the event.
         */
        fun create(
            event: String,
            uploadNow: Boolean= false,
            customerKey1: String? = null,
            customerVal1: String? = null,
            customerKey2: String? = null,
            customerVal2: String? = null,
            customerKey3: String? = null,
            customerVal3: String? = null,
        ) = SimpleEvent(event, uploadNow, customerVal1, customerVal2, customerVal3)
    }

    /**
     * Fields are read fresh on every call. Each custom value is written only when it is non-null.
     */
    override fun toJson(): JsonObject = JsonObject().apply {
        this.C("language", Locale.getDefault().language)
        this.C("app_time", TimeUtils.formatTime(System.currentTimeMillis()))
        this.B("user_id", SessionManager.getInstance().selfUser.userId)
        this.C("app_name", AppInfo.getAppName())
        this.C("client", "Android")
        this.C("net", NetworkType.current.name)
        this.C("phone_brand", Build.BRAND ?: "")
        this.C("system_name", Build.MODEL ?: "")
        this.C("system_version", Build.VERSION.RELEASE)
        this.B("app_version", 30010)
        this.C("event_id", eventId)
        if (customerVal1 != null) {
            this.C("customer_val_1", this@SimpleEvent.customerVal1)
        }
        if (customerVal2 != null) {
            this.C("customer_val_2", this@SimpleEvent.customerVal2)
        }
        if (customerVal3 != null) {
            this.C("customer_val_3", this@SimpleEvent.customerVal3)
        }
    }

    /**
     * Reports the uploadNow flag given at construction, false by default.
     */
    override fun isUploadNow(): Boolean = uploadNow

}
