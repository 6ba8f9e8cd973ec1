/*
 * A member-less class with the implicit default constructor.
 */
package app.event2;

public class EmptyEventI1 {
}
