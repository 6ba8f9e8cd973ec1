/*
 * Mutable holder for one int, set by the constructor and publicly writable.
 */
package app.model;

public class IntValueD {

    public int value;

    public IntValueD(int value) {
        this.value = value;
    }
}
