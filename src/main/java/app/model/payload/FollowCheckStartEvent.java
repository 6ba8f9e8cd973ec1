package app.model.payload;

/**
 * Starts FollowCheckTimer: unless the user already follows the room, it asks after its delay.
 */
public class FollowCheckStartEvent {
}
