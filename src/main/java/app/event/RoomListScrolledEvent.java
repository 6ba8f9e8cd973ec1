package app.event;

/**
 * Posted by the room list: enabled is true once the list has scrolled past one screen height, and
 * false again after a refresh returns it to the top.
 */
public class RoomListScrolledEvent {
    public boolean enabled;
    public RoomListScrolledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
