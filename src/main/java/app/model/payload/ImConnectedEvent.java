package app.model.payload;

/**
 * Posted each time the IM connection comes up. No fields.
 */
public class ImConnectedEvent {
}
