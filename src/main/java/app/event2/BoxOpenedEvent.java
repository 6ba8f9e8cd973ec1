/*
 * Empty marker type: an instance carries nothing but its class.
 */
package app.event2;

public class BoxOpenedEvent {
}
