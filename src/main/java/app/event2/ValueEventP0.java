/*
 * Holds one int value, kept exactly as passed.
 */
package app.event2;

public class ValueEventP0 {
    public int value;

    public ValueEventP0(int value) {
        this.value = value;
    }
}
