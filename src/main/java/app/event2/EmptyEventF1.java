/*
 * Holds nothing; creating one needs no arguments at all.
 */
package app.event2;

public class EmptyEventF1 {
}
