/*
 * No fields or methods; a receiver can only match its class.
 */
package app.event2;

public class EmptyEventE1 {
}
