package analytics

import com.google.gson.JsonObject

/**
 * An event that serializes itself to JsonObject and says whether to upload immediately.
 */
interface EventPayload {
    fun toJson():JsonObject
    fun isUploadNow():Boolean
}
