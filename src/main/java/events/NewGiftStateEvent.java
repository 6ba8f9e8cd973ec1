package events;

/**
 * Posted when the newcomer gift pack has been taken in a web page (its state set to 2), so views
 * showing that pack can refresh.
 */
public class NewGiftStateEvent {
}
