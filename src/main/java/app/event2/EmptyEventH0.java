/*
 * Declares no members, so it works only as a type tag.
 */
package app.event2;

public class EmptyEventH0 {
}
