package chatpanel;

/**
 * Listener side of the photo selection of the chat panel (recent photos, album, camera); the
 * chat page implements it.
 */
public interface PhotoSelectListener {

    interface Listener {
    }
}
