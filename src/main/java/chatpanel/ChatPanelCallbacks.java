package chatpanel;

/**
 * Callbacks of the panels under the chat input (photo panel); the chat page implements them.
 */
public interface ChatPanelCallbacks {

    interface PhotoPanelListener {
    }
}
