/*
 * An empty class whose instances hold nothing beyond their type.
 */
package app.event2;

public class EmptyEventD1 {
}
