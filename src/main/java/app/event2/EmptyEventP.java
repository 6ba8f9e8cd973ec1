/*
 * Empty type, holding no state to read or set.
 */
package app.event2;

public class EmptyEventP {
}
