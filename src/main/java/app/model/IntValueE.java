/*
 * Holds a single public int value given at construction.
 */
package app.model;

public class IntValueE {

    public int value;

    public IntValueE(int value) {
        this.value = value;
    }
}
