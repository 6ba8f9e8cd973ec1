package payload;

/**
 * The room's public messages were switched off (MessageSwitchPresenter).
 */
public class MessageClosedEvent {
}
