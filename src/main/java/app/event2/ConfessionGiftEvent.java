package app.event2;

/**
 * Posted when a confession gift's result arrives. No fields.
 */
public class ConfessionGiftEvent {
}
