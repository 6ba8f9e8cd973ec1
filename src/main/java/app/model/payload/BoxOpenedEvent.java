/*
 * Carries no fields, so an instance signals only by its type.
 */
package app.model.payload;

public class BoxOpenedEvent {
    public BoxOpenedEvent() {
    }
}
