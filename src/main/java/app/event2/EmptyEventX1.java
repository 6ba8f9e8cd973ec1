/*
 * Empty type whose instances hold no values at all.
 */
package app.event2;

public class EmptyEventX1 {
}
