/*
 * Empty class with no fields; an instance carries nothing beyond its type.
 */
package app.event;

public class SignalEvent {
}
