/*
 * No fields or methods; only the class name distinguishes it.
 */
package app.event2;

public class EmptyEventY0 {
}
