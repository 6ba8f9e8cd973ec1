package analytics

import pb.m_2

/**
 * An event that serializes itself to m_2 and says whether to upload immediately.
 */
interface EventPayload {
    fun toJson():m_2
    fun isUploadNow():Boolean
}
