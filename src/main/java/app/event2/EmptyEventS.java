/*
 * Memberless class built with the implicit no-argument constructor.
 */
package app.event2;

public class EmptyEventS {
}
