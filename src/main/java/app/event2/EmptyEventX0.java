/*
 * Stateless marker class with only the default constructor.
 */
package app.event2;

public class EmptyEventX0 {
}
