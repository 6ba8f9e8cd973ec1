package app.event2;

/**
 * Marker event with no state; only its type matters.
 */
public class HideRoomMaskEvent {
}
