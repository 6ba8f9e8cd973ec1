/*
 * Empty type; instances differ from one another only by identity.
 */
package app.event2;

public class EmptyEventB1 {
}
