package weltatra;

/**
 * Posted when the server says the user's goods changed; GoodsNumManager reloads them. No fields.
 */
public class WeltatraEvent {
}
