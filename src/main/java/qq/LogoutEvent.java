package qq;

/**
 * Posted when the server tells this session to log out. No fields.
 */
public class LogoutEvent {
}
