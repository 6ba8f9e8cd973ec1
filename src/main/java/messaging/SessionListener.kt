/*
 * Notified on session changes, receiving a Callback2 from app.listener.
 */
package messaging

import app.listener.Callback2

public interface SessionListener {

    fun onSessionChanged(callBack: Callback2)
}
