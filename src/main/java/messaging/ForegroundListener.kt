package messaging

import androidx.lifecycle.LifecycleObserver

public interface ForegroundListener {

    /**
     * Appear and disappear both receive the same ConversationEvent type.
     */
    fun onAppear(conversationEvent: LifecycleObserver)

    fun onDisappear(conversationEvent: LifecycleObserver)
}
