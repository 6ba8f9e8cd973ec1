/*
 * No data inside; the class alone is what it conveys.
 */
package app.event2;

public class EmptyEventQ0 {
}
