/*
 * Carries no fields; its type is the sole information.
 */
package app.event2;

public class EmptyEventW {
}
