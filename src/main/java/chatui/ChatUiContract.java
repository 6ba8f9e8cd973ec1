package chatui;

/**
 * UI callbacks of the private chat page.
 */
public interface ChatUiContract {

    interface ChatUiListener {
        /** The intimacy counter has finished playing its rise animation. */
        void onIntegralPlayFinished();
    }
}
