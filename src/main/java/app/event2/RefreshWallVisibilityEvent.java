/*
 * Memberless type; any instance is an empty typed tag.
 */
package app.event2;

public class RefreshWallVisibilityEvent {
}
