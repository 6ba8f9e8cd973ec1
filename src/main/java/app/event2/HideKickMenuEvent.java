package app.event2;

/**
 * Carries no data; receipt of this type is the signal.
 */
public class HideKickMenuEvent {
}
