/*
 * Holds no state; only its type can be told apart.
 */
package app.event2;

public class EmptyEventS0 {
}
