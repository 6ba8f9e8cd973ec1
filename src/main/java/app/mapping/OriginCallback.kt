/*
 * Callback interface that hands one PendingMessage to its implementer.
 */
package app.mapping

import app.net.PendingMessage

interface OriginCallback {
    fun onCallback(message:PendingMessage)
}
