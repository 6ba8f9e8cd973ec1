/*
 * Stateless type with only the implicit no-argument constructor.
 */
package app.event2;

public class EmptyEventE2 {
}
