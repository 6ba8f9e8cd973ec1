package payload;

/**
 * The room's public messages were switched on (MessageSwitchPresenter).
 */
public class MessageOpenedEvent {
}
