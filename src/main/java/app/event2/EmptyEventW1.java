/*
 * Has no members; each instance is equivalent in content.
 */
package app.event2;

public class EmptyEventW1 {
}
