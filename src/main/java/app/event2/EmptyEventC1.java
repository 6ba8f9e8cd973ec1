/*
 * Carries no data; only the type itself tells receivers anything.
 */
package app.event2;

public class EmptyEventC1 {
}
