/*
 * Holds no fields or logic; an instance carries only its type.
 */
package app.model;

public class PlaceholderMarker {
    public PlaceholderMarker() {
    }
}
