package event;

/**
 * Result of a WeChat authorisation: on success token is the auth code for the login request, on
 * failure the error code.
 */
public class WeChatAuthEvent {
    public final boolean success;
    public final String token;

    public WeChatAuthEvent(boolean success, String token) {
        this.success = success;
        this.token = token;
    }
}
