/*
 * No fields or methods; its class is all a receiver gets.
 */
package app.event2;

public class MusicProgressEvent {
}
