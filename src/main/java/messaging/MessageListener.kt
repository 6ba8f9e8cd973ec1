/*
 * Receives each incoming message as an OriginCallback.
 */
package messaging

import app.mapping.OriginCallback

public interface MessageListener {

    fun onMessageReceived(origin: OriginCallback)
}
