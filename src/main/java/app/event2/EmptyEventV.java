/*
 * Empty class: nothing to set when creating an instance.
 */
package app.event2;

public class EmptyEventV {
}
