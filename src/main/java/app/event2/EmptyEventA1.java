/*
 * Has no fields or methods, so its class is its whole meaning.
 */
package app.event2;

public class EmptyEventA1 {
}
