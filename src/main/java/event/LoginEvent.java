package event;

/**
 * Posted on the event bus when an account has been picked and logged in (AccountSelectActivity); carries no data.
 */
public class LoginEvent {
}
