/*
 * Declares no members, so any instance holds no state.
 */
package app.event2;

public class EmptyEventD0 {
}
