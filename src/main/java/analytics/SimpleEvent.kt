/*
 * An EventPayload that carries only an event id and up to three optional values. It is serialized
 * with the same device, session and app fields as PageEvent, but without module, page or name.
 * toJson reads the environment on every call, and isUploadNow reports the flag given at
 * construction.
 */
package analytics

import android.os.Build
import app.util.AppInfo

import app.session.SessionManager
import app.util.NetworkType
import app.util.TimeUtils
import java.util.Locale
import com.google.gson.JsonObject

class SimpleEvent(
    val eventId: String,
    val uploadNow: Boolean= false,
    val customerVal1: String? = null,
    val customerVal2: String? = null,
    val customerVal3: String? = null,
) : EventPayload {

    companion object {
        /**
         * Accepts three customer keys with the same signature as PageEvent.create but discards
         * them, so only the values reach the instance, and event is stored whole as eventId
         * without any parsing.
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

    override fun toJson(): JsonObject = JsonObject().apply {
        this.addProperty("language", Locale.getDefault().language)
        this.addProperty("app_time", TimeUtils.formatTime(System.currentTimeMillis()))
        this.addProperty("user_id", SessionManager.getInstance().userId)
        this.addProperty("app_name", AppInfo.getAppName())
        this.addProperty("client", "Android")
        this.addProperty("net", NetworkType.current.name)
        this.addProperty("phone_brand", Build.BRAND ?: "")
        this.addProperty("system_name", Build.MODEL ?: "")
        this.addProperty("system_version", Build.VERSION.RELEASE)
        this.addProperty("app_version", 30010)
        this.addProperty("event_id", eventId)
        // Each value is written only when it is non-null, and no customer_key_N field is ever
        // emitted.
        if (customerVal1 != null) {
            this.addProperty("customer_val_1", this@SimpleEvent.customerVal1)
        }
        if (customerVal2 != null) {
            this.addProperty("customer_val_2", this@SimpleEvent.customerVal2)
        }
        if (customerVal3 != null) {
            this.addProperty("customer_val_3", this@SimpleEvent.customerVal3)
        }
    }

    override fun isUploadNow(): Boolean = uploadNow

}
