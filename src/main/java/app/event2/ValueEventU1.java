/*
 * Wraps one int value stored exactly as passed.
 */
package app.event2;

public class ValueEventU1 {
    public int value;

    public ValueEventU1(int value) {
        this.value = value;
    }
}
