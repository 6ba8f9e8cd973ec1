/*
 * Empty class; any two instances carry identical, empty content.
 */
package app.event2;

public class EmptyEventG1 {
}
