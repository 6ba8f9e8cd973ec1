package app.event;

/**
 * Posted once the welcome notice is stored in the helper conversation. No fields.
 */
public class WelcomeTipEvent {
}
