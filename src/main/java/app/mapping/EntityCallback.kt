/*
 * Notifies an implementer that conversation data changed, under a nullable key.
 */
package app.mapping

interface EntityCallback {
    fun onEntityUpdated(key: String?, entity: ConversationData)
}
