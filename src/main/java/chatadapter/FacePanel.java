package chatadapter;

/**
 * The face panel of the private chat: page 0 of {@link FaceAdapter} lists plain text faces, and a
 * tap on one is handed to the listener to be put into the input box.
 */
public interface FacePanel {

    interface Listener {
        /** Appends the tapped text face to the input box. */
        void appendText(String face);
    }
}
