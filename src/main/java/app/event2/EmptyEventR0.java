/*
 * Declares no fields, so instances never carry values.
 */
package app.event2;

public class EmptyEventR0 {
}
