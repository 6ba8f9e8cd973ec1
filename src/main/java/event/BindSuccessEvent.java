package event;

/**
 * Posted on the event bus when a phone number has been bound (BindPhoneActivity); carries no data.
 */
public class BindSuccessEvent {
}
