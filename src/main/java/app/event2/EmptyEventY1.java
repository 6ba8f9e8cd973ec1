/*
 * Declares nothing, so an instance is just a typed tag.
 */
package app.event2;

public class EmptyEventY1 {
}
