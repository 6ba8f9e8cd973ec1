/*
 * Empty type with no members; only its class carries meaning.
 */
package app.event2;

public class GifLoadEvent {
}
