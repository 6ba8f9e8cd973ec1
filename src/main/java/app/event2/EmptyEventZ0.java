/*
 * Holds no data; created with the implicit constructor only.
 */
package app.event2;

public class EmptyEventZ0 {
}
