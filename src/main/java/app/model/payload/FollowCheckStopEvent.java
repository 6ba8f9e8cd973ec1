package app.model.payload;

/**
 * Cancels FollowCheckTimer's pending follow check.
 */
public class FollowCheckStopEvent {
}
