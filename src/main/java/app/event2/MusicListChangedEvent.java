/*
 * Empty class; instances hold no data, only their type.
 */
package app.event2;

public class MusicListChangedEvent {
}
