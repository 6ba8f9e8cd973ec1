package event;

/**
 * Posted on the event bus to close the login screen (LoginPresenter finishes its activity); carries no data.
 */
public class FinishLoginEvent {
}
